/*
 * Connects the views of an EmployedInfoMedicalBeautyFragment to its fields and click handlers,
 * after the base binder has bound its own views. bind finds each required view by id, casts it to
 * the type of its field and stores it. The interactive views get a nested debounced listener that
 * forwards each tap to one fragment method. Unlike the health form, the confirm button here is
 * clickable and calls checkProtocal, the hospital text view drives selectLevel, and the experience
 * row is stored with no handler. unbind nulls each field that bind set.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the medical-beauty form views. Every click handler is one of the debounced listener
 * classes nested below.
 */
public class EmployedInfoMedicalBeautyFragment$$ViewBinder<T extends EmployedInfoMedicalBeautyFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Called once per inflated view; every id below must exist under source, or the first missing
   * one ends binding with an exception.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound first, so they are set before any subclass view; leaving out this
    // call would leave them null.
    super.bind(finder, target, source);

    View view;
    // The quoted text names both the field and its click method, so an error for a missing id
    // shows which handler is also lost.
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll' and method 'addPicture'");
    // castView converts to the field's declared type and throws, naming the field, if the layout
    // view has an incompatible class.
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    // The listener is attached after the field assignment, so addPicture can already use
    // employedAddpicll on the first tap.
    view.setOnClickListener(new AddPictureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // Bound as a field only; no click handling is attached to the introduction view.
    view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    target.et_my_introduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    // Here the experience row is only stored, whereas the health binder routes it to
    // selectExperience.
    view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'");
    target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
    // The confirm button is the one view wired to checkProtocal.
    view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn' and method 'checkProtocal'");
    target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    view.setOnClickListener(new ConfirmClickListener(this, target));
    // The protocol text view and the checkbox below are bound as fields without listeners.
    view = finder.findRequiredView(source, R.id.employed_tv_protocal, "field 'mTvEmployed_protocal'");
    target.mTvEmployed_protocal = finder.castView(view, R.id.employed_tv_protocal, "field 'mTvEmployed_protocal'");
    view = finder.findRequiredView(source, R.id.employed_cb_beauty, "field 'mCbEmployed_beauty'");
    target.mCbEmployed_beauty = finder.castView(view, R.id.employed_cb_beauty, "field 'mCbEmployed_beauty'");
    // selectLevel is reached from the hospital text view here, a different id from the level view
    // that the health binder uses for the same method name.
    view = finder.findRequiredView(source, R.id.employed_hospital_tv_selectone, "field 'tv_employed_hospital' and method 'selectLevel'");
    target.tv_employed_hospital = finder.castView(view, R.id.employed_hospital_tv_selectone, "field 'tv_employed_hospital'");
    view.setOnClickListener(new SelectLevelClickListener(this, target));
    // Each picture slot has its own delete listener, so slot one always calls deletePicOne
    // whatever it currently shows.
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one' and method 'deletePicOne'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view.setOnClickListener(new DeletePicOneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two' and method 'deletePicTwo'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view.setOnClickListener(new DeletePicTwoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three' and method 'deletePicThree'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view.setOnClickListener(new DeletePicThreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four' and method 'deletePicFour'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view.setOnClickListener(new DeletePicFourClickListener(this, target));
    // The default slot calls choosePic instead of a delete method.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(new ChoosePicClickListener(this, target));
    // The four frames around the picture slots are stored but have no click handling here.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
  }

  /**
   * Every field bound above is set back to null, so the fragment holds no view references after
   * its view is torn down; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    // The base binder clears its own inherited fields as well.
    super.unbind(target);

    target.employedAddpicll = null;
    target.cuirutishitv = null;
    target.employedClickaddpicll = null;
    target.et_my_introduction = null;
    target.employedTvExperience = null;
    target.experiencecareLl = null;
    target.confirmBtn = null;
    target.mTvEmployed_protocal = null;
    target.mCbEmployed_beauty = null;
    target.tv_employed_hospital = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_default = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
  }

  /**
   * Debounced click listener that forwards clicks to the target fragment's checkProtocal. It keeps
   * the binder and target passed in.
   */
  private static class ConfirmClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      /**
       * Held strongly while the view keeps this listener, which keeps the fragment reachable for
       * that time.
       */
      final EmployedInfoMedicalBeautyFragment target;

      ConfirmClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          // The explicit super() is the no-argument constructor of DebouncingOnClickListener; the
          // health binder's listeners get the same call implicitly.
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      /**
       * DebouncingOnClickListener runs doClick only while clicks are enabled and disables every
       * debounced listener until a re-enable posted to the view runs, so a double tap in one frame
       * calls checkProtocal once.
       */
      @Override
      public void doClick(View view) {
          // The tapped view is not passed on; checkProtocal takes no argument.
          this.target.checkProtocal();
      }
  }

  /**
   * Debounced click listener that sends a click on the default picture slot to choosePic, which
   * opens the camera/gallery chooser.
   */
  private static class ChoosePicClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      final EmployedInfoMedicalBeautyFragment target;

      ChoosePicClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      @Override
      public void doClick(View view) {
          // Reached only from the default picture slot, the one view that bind gives this
          // listener.
          this.target.choosePic();
      }
  }

  /**
   * Debounced click listener that forwards clicks to selectLevel, which starts institution selection
   * with request code 6.
   */
  private static class SelectLevelClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      final EmployedInfoMedicalBeautyFragment target;

      SelectLevelClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      @Override
      public void doClick(View view) {
          // Reached only from tv_employed_hospital, the one view that bind gives this listener.
          this.target.selectLevel();
      }
  }

  /**
   * Debounced click listener that calls addPicture with the clicked view. Picture adding starts from
   * here.
   */
  private static class AddPictureClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      final EmployedInfoMedicalBeautyFragment target;

      AddPictureClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      @Override
      public void doClick(View view) {
          // The view passed on is always employedAddpicll, the only view bound to this listener.
          this.target.addPicture(view);
      }
  }

  /**
   * Debounced click listener that calls deletePicOne, removing the picture at index 0 from both
   * parallel lists.
   */
  private static class DeletePicOneClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      final EmployedInfoMedicalBeautyFragment target;

      DeletePicOneClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      @Override
      public void doClick(View view) {
          // Tied to the first picture slot by bind; which slot the tap came from is fixed here,
          // not read from the view.
          this.target.deletePicOne();
      }
  }

  /**
   * Debounced click listener that calls deletePicTwo, removing the picture at index 1 from both
   * parallel lists.
   */
  private static class DeletePicTwoClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      final EmployedInfoMedicalBeautyFragment target;

      DeletePicTwoClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      @Override
      public void doClick(View view) {
          // Tied to the second picture slot.
          this.target.deletePicTwo();
      }
  }

  /**
   * Debounced click listener that calls deletePicThree, removing the picture at index 2 from both
   * parallel lists.
   */
  private static class DeletePicThreeClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      final EmployedInfoMedicalBeautyFragment target;

      DeletePicThreeClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      @Override
      public void doClick(View view) {
          // Tied to the third picture slot.
          this.target.deletePicThree();
      }
  }

  /**
   * Debounced click listener that calls deletePicFour, removing the picture at index 3 from both
   * parallel lists.
   */
  private static class DeletePicFourClickListener extends DebouncingOnClickListener {
      final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
      final EmployedInfoMedicalBeautyFragment target;

      DeletePicFourClickListener(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
          super();
          this.binder = binder;
          this.target = employedInfoMedicalBeautyFragment;
      }

      @Override
      public void doClick(View view) {
          // Tied to the fourth picture slot.
          this.target.deletePicFour();
      }
  }
}
