/*
 * Puts each view of the nurse form into a field of the fragment, and clears those fields again in
 * unbind. bind lets the BaseFragment binder bind its own views first. It then fetches each
 * required view by id, casts it to the field's type and, for ids that have a handler, attaches a
 * debounced listener that forwards the click to one fragment method. unbind nulls the same 26
 * fields after its superclass does, so the fragment must be bound again before any of them is
 * read. Six listeners pass the clicked view along; the other five call fragment methods that take
 * no arguments.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the nurse form views. Every click handler is one of the debounced listener classes
 * nested at the end of this binder.
 */
public class EmployedInfoNurseFragment$$ViewBinder<T extends EmployedInfoNurseFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is not in the source, and the description
   * string names the field or method. A layout that lacks any of these ids therefore fails here,
   * during binding, not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the BaseFragment fields are in place before any subclass field or listener is
    // set.
    super.bind(finder, target, source);

    // One View local is reused for every lookup, so each setOnClickListener call must follow
    // directly after the lookup it belongs to; the next findRequiredView replaces view.
    View view;
    view = finder.findRequiredView(source, R.id.employed_nurse_selectone_tv, "field 'employedNurseSelectone' and method 'selectHospital'");
    // castView casts to the field's declared type, so a layout element of another type fails here.
    target.employedNurseSelectone = finder.castView(view, R.id.employed_nurse_selectone_tv, "field 'employedNurseSelectone'");
    // The listener gets this binder and the target and keeps both in final fields; its click
    // reaches selectHospital on that same target.
    view.setOnClickListener(new HospitalClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_nurse_tv_hospital, "field 'employedNurseTvHospital'");
    target.employedNurseTvHospital = finder.castView(view, R.id.employed_nurse_tv_hospital, "field 'employedNurseTvHospital'");
    // The select-two view is both a field and a click source. Its listener is attached before the
    // department text view is looked up.
    view = finder.findRequiredView(source, R.id.employed_nurse_selecttwo_tv, "field 'employedNurseSelectTwo' and method 'selectDepartment'");
    target.employedNurseSelectTwo = finder.castView(view, R.id.employed_nurse_selecttwo_tv, "field 'employedNurseSelectTwo'");
    view.setOnClickListener(new DepartmentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_nurse_tv_department, "field 'employedNurseTvDepartment'");
    target.employedNurseTvDepartment = finder.castView(view, R.id.employed_nurse_tv_department, "field 'employedNurseTvDepartment'");
    view = finder.findRequiredView(source, R.id.employed_nurse_tv_work_time, "field 'employedNurseTVWorktime'");
    target.employedNurseTVWorktime = finder.castView(view, R.id.employed_nurse_tv_work_time, "field 'employedNurseTVWorktime'");
    view = finder.findRequiredView(source, R.id.employed_nurses_tv_work_time, "field 'employedNursesTVWorktime'");
    target.employedNursesTVWorktime = finder.castView(view, R.id.employed_nurses_tv_work_time, "field 'employedNursesTVWorktime'");
    view = finder.findRequiredView(source, R.id.employed_nurse_et_goodat, "field 'employedNurseEtGoodat'");
    target.employedNurseEtGoodat = finder.castView(view, R.id.employed_nurse_et_goodat, "field 'employedNurseEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_nurse_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.employed_nurse_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.employed_nurse_et_edu, "field 'employedNurseEtEdu'");
    target.employedNurseEtEdu = finder.castView(view, R.id.employed_nurse_et_edu, "field 'employedNurseEtEdu'");
    // The education row is likewise stored as a field and given a click listener.
    view = finder.findRequiredView(source, R.id.employed_nurse_ll_edu, "field 'employedNurseLlEdu' and method 'eduContent'");
    target.employedNurseLlEdu = finder.castView(view, R.id.employed_nurse_ll_edu, "field 'employedNurseLlEdu'");
    view.setOnClickListener(new EducationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_nurse_checkedone, "field 'employedNurseCheckedone'");
    target.employedNurseCheckedone = finder.castView(view, R.id.employed_nurse_checkedone, "field 'employedNurseCheckedone'");
    view = finder.findRequiredView(source, R.id.employed_nurse_et_res, "field 'employedNurseEtRes'");
    target.employedNurseEtRes = finder.castView(view, R.id.employed_nurse_et_res, "field 'employedNurseEtRes'");
    view = finder.findRequiredView(source, R.id.employed_nurse_ll_res, "field 'employedNurseLlRes'");
    target.employedNurseLlRes = finder.castView(view, R.id.employed_nurse_ll_res, "field 'employedNurseLlRes'");
    view = finder.findRequiredView(source, R.id.employed_nurse_checkedtwo, "field 'employedNurseCheckedtwo'");
    target.employedNurseCheckedtwo = finder.castView(view, R.id.employed_nurse_checkedtwo, "field 'employedNurseCheckedtwo'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    // The add-picture click layout is separate from employedAddpicll bound just above. Only this
    // one forwards clicks to addPicture.
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll' and method 'addPicture'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    view.setOnClickListener(new AddPictureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_nurse_rl_work_time, "field 'employedNurseRlWorktime' and method 'selectWorktime'");
    target.employedNurseRlWorktime = finder.castView(view, R.id.employed_nurse_rl_work_time, "field 'employedNurseRlWorktime'");
    view.setOnClickListener(new WorkTimeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    // img_default is the only image view with a click handler; img_one to img_four are bound as
    // fields only.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(new DefaultPictureClickListener(this, target));
    // The awards row and the four delete buttons below get click handlers but no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.employed_nurse_rl_res, "method 'resContent'");
    view.setOnClickListener(new AwardsClickListener(this, target));
    // Each delete button has its own listener class, and the four differ only in which fragment
    // method they call.
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
    view.setOnClickListener(new DeletePicOneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
    view.setOnClickListener(new DeletePicTwoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
    view.setOnClickListener(new DeletePicThreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
    view.setOnClickListener(new DeletePicFourClickListener(this, target));
  }

  /**
   * Nulls exactly the fields that bind set, after the superclass unbinds its own. Click listeners
   * stay on the views, so a view kept alive elsewhere still forwards clicks to this fragment.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.employedNurseSelectone = null;
    target.employedNurseTvHospital = null;
    target.employedNurseSelectTwo = null;
    target.employedNurseTvDepartment = null;
    target.employedNurseTVWorktime = null;
    target.employedNursesTVWorktime = null;
    target.employedNurseEtGoodat = null;
    target.mScrollView = null;
    target.employedNurseEtEdu = null;
    target.employedNurseLlEdu = null;
    target.employedNurseCheckedone = null;
    target.employedNurseEtRes = null;
    target.employedNurseLlRes = null;
    target.employedNurseCheckedtwo = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
    target.employedNurseRlWorktime = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_default = null;
  }

  /**
   * Debounced click handler bound to the practice time row.
   */
  private static class WorkTimeClickListener extends DebouncingOnClickListener {
      /**
       * The fragment field is the object each doClick forwards to. The binder is stored as passed
       * in by bind.
       */
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * bind passes itself and its target here, and each listener in this binder is built the same
       * way.
       */
      WorkTimeClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          // The base class's onClick calls doClick only while its enabled flag is set and
          // re-enables it from a posted runnable, so a rapid second tap is dropped.
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // Forwards the clicked view unchanged to selectWorktime on the bound fragment.
          fragment.selectWorktime(view);
      }
  }

  /**
   * Debounced click handler bound to the hospital row.
   */
  private static class HospitalClickListener extends DebouncingOnClickListener {
      /**
       * These fields hold the binder and fragment passed in from bind.
       */
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the employedNurseSelectone view.
       */
      HospitalClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // The view passed on is the employedNurseSelectone text view that bind attached this
          // listener to.
          fragment.selectHospital(view);
      }
  }

  /**
   * Debounced click handler bound to the department row.
   */
  private static class DepartmentClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the employedNurseSelectTwo view.
       */
      DepartmentClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // The view passed on is the employedNurseSelectTwo view.
          fragment.selectDepartment(view);
      }
  }

  /**
   * Debounced click handler that opens or closes the education section.
   */
  private static class EducationClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the employedNurseLlEdu layout.
       */
      EducationClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // The view passed on is the employedNurseLlEdu layout.
          fragment.eduContent(view);
      }
  }

  /**
   * Debounced click handler that opens or closes the awards section.
   */
  private static class AwardsClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the employed_nurse_rl_res row, which has no field of its own.
       */
      AwardsClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // The view passed on is the employed_nurse_rl_res row. It is reached only through this
          // argument because bind stores no field for it.
          fragment.resContent(view);
      }
  }

  /**
   * Debounced click handler for the default add-picture slot.
   */
  private static class DefaultPictureClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for img_default.
       */
      DefaultPictureClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // choosePic takes no argument, so the clicked img_default view is dropped here.
          fragment.choosePic();
      }
  }

  /**
   * Debounced click handler for the first picture's delete button.
   */
  private static class DeletePicOneClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the insert_pic_delete_one button.
       */
      DeletePicOneClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // No view is passed; which slot to delete follows only from the method called.
          fragment.deletePicOne();
      }
  }

  /**
   * Debounced click handler for the second picture's delete button.
   */
  private static class DeletePicTwoClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the insert_pic_delete_two button.
       */
      DeletePicTwoClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // The slot follows from the method alone, as with the other delete listeners.
          fragment.deletePicTwo();
      }
  }

  /**
   * Debounced click handler for the third picture's delete button.
   */
  private static class DeletePicThreeClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the insert_pic_delete_three button.
       */
      DeletePicThreeClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // No view reaches the fragment here either.
          fragment.deletePicThree();
      }
  }

  /**
   * Debounced click handler for the fourth picture's delete button.
   */
  private static class DeletePicFourClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the insert_pic_delete_four button.
       */
      DeletePicFourClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // Removes list position 3, the last of the four slots.
          fragment.deletePicFour();
      }
  }

  /**
   * Debounced click handler for the add picture layout shown after pictures are chosen.
   */
  private static class AddPictureClickListener extends DebouncingOnClickListener {
      final EmployedInfoNurseFragment$$ViewBinder binder;
      final EmployedInfoNurseFragment fragment;

      /**
       * Built in bind for the employedClickaddpicll layout.
       */
      AddPictureClickListener(EmployedInfoNurseFragment$$ViewBinder binder,
              EmployedInfoNurseFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // Forwards the clicked view to addPicture, which decides between the dialog and the
          // picker.
          fragment.addPicture(view);
      }
  }
}
