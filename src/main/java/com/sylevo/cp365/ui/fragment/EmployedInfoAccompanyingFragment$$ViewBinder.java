/*
 * Wires the accompanying-service form's layout views into the fragment's fields and attaches click
 * handlers, after the base binder has handled the shared views. bind looks up each id in the
 * source, casts the view to the field's declared type and stores it. Where a method is also bound,
 * bind attaches one of the nested listeners, which hold the fragment and call the matching handler
 * on a click. unbind clears the same fields in the same order, after the base class clears its
 * own. bind must have run before any handler can fire, and once unbind runs every field it touches
 * is null again.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the escort form views. Every click handler is one of the debounced listener classes
 * nested below.
 */
public class EmployedInfoAccompanyingFragment$$ViewBinder<T extends EmployedInfoAccompanyingFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Runs once per inflated layout, and source is whatever the finder searches for each id. Every
   * lookup is required, so a layout that lacks any of these ids makes findRequiredView throw
   * partway through. Fields after the failing one are then left unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields exist before this class fills in the
    // fragment-specific ones; unbind mirrors this by calling the base first as well.
    super.bind(finder, target, source);

    // A single local is reused for every lookup; it keeps the raw View for setOnClickListener,
    // while each field receives the cast result.
    View view;
    // The description string only feeds the exception message. Naming both the field and the
    // method here means a missing view reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.employed_acc_addhospital, "field 'hosaddRl' and method 'addHospital'");
    // The cast follows the field's declared type, so the layout must use a compatible view class
    // for this id or binding fails at this assignment.
    target.hosaddRl = finder.castView(view, R.id.employed_acc_addhospital, "field 'hosaddRl'");
    // addHospital is attached to the same view just stored in hosaddRl, so the field and the click
    // source are one view.
    view.setOnClickListener(new AddHospitalClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_acc_deletehospital, "field 'deleteHospitalLl'");
    target.deleteHospitalLl = finder.castView(view, R.id.employed_acc_deletehospital, "field 'deleteHospitalLl'");
    view = finder.findRequiredView(source, R.id.employed_accompanying_checkedhos, "field 'employedAccCheckedHosIv'");
    target.employedAccCheckedHosIv = finder.castView(view, R.id.employed_accompanying_checkedhos, "field 'employedAccCheckedHosIv'");
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view = finder.findRequiredView(source, R.id.employed_tv_experience, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_experience, "field 'employedTvExperience'");
    // The generic R.id.list id backs mHllist in this layout; the care binder fills a field of the
    // same name from R.id.care_list instead.
    view = finder.findRequiredView(source, R.id.list, "field 'mHllist'");
    target.mHllist = finder.castView(view, R.id.list, "field 'mHllist'");
    view = finder.findRequiredView(source, R.id.experience_Ll, "field 'experienceLl'");
    target.experienceLl = finder.castView(view, R.id.experience_Ll, "field 'experienceLl'");
    view = finder.findRequiredView(source, R.id.employed_accompanying_checkedone, "field 'employedAccompanyingCheckedone'");
    target.employedAccompanyingCheckedone = finder.castView(view, R.id.employed_accompanying_checkedone, "field 'employedAccompanyingCheckedone'");
    view = finder.findRequiredView(source, R.id.employed_acc_ll_edu, "field 'employedAccLlEdu'");
    target.employedAccLlEdu = finder.castView(view, R.id.employed_acc_ll_edu, "field 'employedAccLlEdu'");
    view = finder.findRequiredView(source, R.id.employed_accompanying_checkedtwo, "field 'employedAccompanyingCheckedtwo'");
    target.employedAccompanyingCheckedtwo = finder.castView(view, R.id.employed_accompanying_checkedtwo, "field 'employedAccompanyingCheckedtwo'");
    view = finder.findRequiredView(source, R.id.employed_acc_et_res, "field 'employedAccEtRes'");
    target.employedAccEtRes = finder.castView(view, R.id.employed_acc_et_res, "field 'employedAccEtRes'");
    view = finder.findRequiredView(source, R.id.employed_acc_ll_res, "field 'employedAccLlRes'");
    target.employedAccLlRes = finder.castView(view, R.id.employed_acc_ll_res, "field 'employedAccLlRes'");
    // The experience, education and research rows are each stored and given a handler, while their
    // text inputs and containers are bound as plain fields.
    view = finder.findRequiredView(source, R.id.employed_acc_rl_experience, "field 'employedAccRlExperience' and method 'selectExperience'");
    target.employedAccRlExperience = finder.castView(view, R.id.employed_acc_rl_experience, "field 'employedAccRlExperience'");
    view.setOnClickListener(new ExperienceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_acc_rl_edu, "field 'employedAccRlEdu' and method 'eduContent'");
    target.employedAccRlEdu = finder.castView(view, R.id.employed_acc_rl_edu, "field 'employedAccRlEdu'");
    view.setOnClickListener(new EducationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_acc_rl_res, "field 'employedAccRlRes' and method 'resContent'");
    target.employedAccRlRes = finder.castView(view, R.id.employed_acc_rl_res, "field 'employedAccRlRes'");
    view.setOnClickListener(new ResearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_acc_rl_hos, "field 'employedHosRl'");
    target.employedHosRl = finder.castView(view, R.id.employed_acc_rl_hos, "field 'employedHosRl'");
    view = finder.findRequiredView(source, R.id.employed_acc_et_goodat, "field 'employedAccEtGoodat'");
    target.employedAccEtGoodat = finder.castView(view, R.id.employed_acc_et_goodat, "field 'employedAccEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_acc_et_edu, "field 'employedAccEtEdu'");
    target.employedAccEtEdu = finder.castView(view, R.id.employed_acc_et_edu, "field 'employedAccEtEdu'");
    // mScrollView comes from employed_acc_scrollview here; each binder in this package maps the
    // same field name to its own id.
    view = finder.findRequiredView(source, R.id.employed_acc_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.employed_acc_scrollview, "field 'mScrollView'");
    // Four picture slots are bound as image and frame pairs, plus img_default. None of these views
    // gets a handler in this layout; picture clicks go to the separate choose and delete areas
    // bound at the end.
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    view = finder.findRequiredView(source, R.id.select_hos_ll, "field 'selectHosLl'");
    target.selectHosLl = finder.castView(view, R.id.select_hos_ll, "field 'selectHosLl'");
    view = finder.findRequiredView(source, R.id.confirm_acc_dialog_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_acc_dialog_btn, "field 'confirmBtn'");
    // From here on, views are bound for clicks only and get no field, so unbind has nothing of
    // theirs to clear. addPicture fires from employed_acc_addpic_ll, not from the employedAddpicll
    // or employedClickaddpicll views stored above.
    view = finder.findRequiredView(source, R.id.employed_acc_addpic_ll, "method 'addPicture'");
    view.setOnClickListener(new AddPictureClickListener(this, target));
    // choosePic is reachable only through the first slot's choose area.
    view = finder.findRequiredView(source, R.id.insert_pic_one_choosepic_ll, "method 'choosePic'");
    view.setOnClickListener(new ChoosePicClickListener(this, target));
    // Each delete area maps to the handler for its own slot number: one to deletePicOne, two to
    // deletePicTwo, and so on. Swapping these ids would make a tap clear the wrong picture.
    view = finder.findRequiredView(source, R.id.insert_pic_one_deletepic_ll, "method 'deletePicOne'");
    view.setOnClickListener(new DeletePicOneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_two_deletepic_ll, "method 'deletePicTwo'");
    view.setOnClickListener(new DeletePicTwoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_three_deletepic_ll, "method 'deletePicThree'");
    view.setOnClickListener(new DeletePicThreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_four_deletepic_ll, "method 'deletePicFour'");
    view.setOnClickListener(new DeletePicFourClickListener(this, target));
  }

  /**
   * Called when the fragment releases its views. After it returns, each field bound above is null,
   * so fragment code that dereferences them later gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    // Base fields are cleared first, mirroring the order in bind.
    super.unbind(target);

    // Only fields are cleared here. The listeners set in bind stay on their views and keep their
    // fragment reference for as long as those views keep the listener.
    target.hosaddRl = null;
    target.deleteHospitalLl = null;
    target.employedAccCheckedHosIv = null;
    target.employedClickaddpicll = null;
    target.employedAddpicll = null;
    target.employedTvExperience = null;
    target.mHllist = null;
    target.experienceLl = null;
    target.employedAccompanyingCheckedone = null;
    target.employedAccLlEdu = null;
    target.employedAccompanyingCheckedtwo = null;
    target.employedAccEtRes = null;
    target.employedAccLlRes = null;
    target.employedAccRlExperience = null;
    target.employedAccRlEdu = null;
    target.employedAccRlRes = null;
    target.employedHosRl = null;
    target.employedAccEtGoodat = null;
    target.employedAccEtEdu = null;
    target.mScrollView = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_default = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
    target.selectHosLl = null;
    target.confirmBtn = null;
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to selectExperience.
   */
  private static class ExperienceClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      /**
       * This is the fragment whose handler runs. The listener keeps it reachable for as long as
       * the view holds this listener.
       */
      final EmployedInfoAccompanyingFragment target;

      /**
       * bind creates one instance per view, passing itself and the fragment.
       */
      ExperienceClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      /**
       * ButterKnife's DebouncingOnClickListener.onClick calls doClick only while its shared
       * enabled flag is set. It then clears the flag until a posted runnable resets it, so a
       * second click on any debounced view before that runnable runs is dropped.
       */
      @Override
      public void doClick(View view) {
          // The clicked view is passed on; here it is employedAccRlExperience, the view bind
          // attached this listener to.
          this.target.selectExperience(view);
      }
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to eduContent.
   */
  private static class EducationClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment target;

      EducationClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      @Override
      public void doClick(View view) {
          // eduContent receives employedAccRlEdu, the row view that bind attached this listener
          // to.
          this.target.eduContent(view);
      }
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to resContent.
   */
  private static class ResearchClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment target;

      ResearchClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      @Override
      public void doClick(View view) {
          // resContent receives employedAccRlRes as its argument.
          this.target.resContent(view);
      }
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to addHospital.
   */
  private static class AddHospitalClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment target;

      AddHospitalClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      @Override
      public void doClick(View view) {
          // addHospital receives hosaddRl, the same view the fragment holds in that field.
          this.target.addHospital(view);
      }
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to choosePic.
   */
  private static class ChoosePicClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment target;

      ChoosePicClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      @Override
      public void doClick(View view) {
          // choosePic takes no argument, so the clicked view is dropped here.
          this.target.choosePic();
      }
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to addPicture.
   */
  private static class AddPictureClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment target;

      AddPictureClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      @Override
      public void doClick(View view) {
          // addPicture receives the employed_acc_addpic_ll view, which no field of the fragment
          // holds.
          this.target.addPicture(view);
      }
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to deletePicOne.
   */
  private static class DeletePicOneClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment target;

      DeletePicOneClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      @Override
      public void doClick(View view) {
          // deletePicOne takes no view, so the slot to clear is fixed by which method is called,
          // not by the view that was clicked.
          this.target.deletePicOne();
      }
  }

  /**
   * Debounced click handler for the second picture's delete area.
   */
  private static class DeletePicTwoClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      /**
       * This class and the next name the field fragment rather than target; it holds the same kind
       * of object the other listeners call target.
       */
      final EmployedInfoAccompanyingFragment fragment;

      DeletePicTwoClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder,
              EmployedInfoAccompanyingFragment fragment) {
          // Java would insert this no-argument super() call anyway, so the debouncing base is set
          // up exactly as in the listeners that omit it.
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // Bound to insert_pic_two_deletepic_ll in bind; the clicked view is not passed on.
          fragment.deletePicTwo();
      }
  }

  /**
   * Debounced click handler for the third picture's delete area.
   */
  private static class DeletePicThreeClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment fragment;

      DeletePicThreeClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder,
              EmployedInfoAccompanyingFragment fragment) {
          super();
          this.binder = binder;
          this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
          // Bound to insert_pic_three_deletepic_ll in bind; it clears the third slot through the
          // fragment.
          fragment.deletePicThree();
      }
  }

  /**
   * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
   * before forwarding to deletePicFour.
   */
  private static class DeletePicFourClickListener extends DebouncingOnClickListener {
      final EmployedInfoAccompanyingFragment$$ViewBinder binder;
      final EmployedInfoAccompanyingFragment target;

      DeletePicFourClickListener(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
          this.binder = binder;
          this.target = target;
      }

      @Override
      public void doClick(View view) {
          // The last of the four delete handlers, bound to insert_pic_four_deletepic_ll.
          this.target.deletePicFour();
      }
  }
}
