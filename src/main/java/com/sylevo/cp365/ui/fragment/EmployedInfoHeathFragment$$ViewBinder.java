/*
 * Connects the views of an EmployedInfoHeathFragment to its fields and click handlers, after the
 * base binder has bound its own views. bind finds each view by resource id, casts it to the type
 * of the field it fills and stores it on the fragment. Views that react to taps also get a nested
 * debounced listener, and each listener forwards the click to exactly one fragment method. unbind
 * clears the same fields again, so a field added to bind also needs a line in unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the health-service form views. Every click handler is one of the debounced listeners
 * nested below.
 */
public class EmployedInfoHeathFragment$$ViewBinder<T extends EmployedInfoHeathFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Called once per inflated view; source is the root that holds every id looked up below, and
   * finder supplies the strategy for searching it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder sets its inherited fields first, so they are already bound when this
    // subclass binds its own; without this call they would stay null.
    super.bind(finder, target, source);

    // One local reused for every lookup; only the field assignment keeps each reference.
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and handler in that error, so a layout without this id fails here at bind time rather
    // than leaving a null field for a later click.
    view = finder.findRequiredView(source, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress' and method 'selectAddress'");
    // castView converts to the declared type of the field; if the layout holds a view of an
    // incompatible class, this throws with the field name.
    target.employedCareTvNowaddress = finder.castView(view, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
    // The listener goes on only after the field is assigned, so the fragment's handler can already
    // read the field on the first tap.
    view.setOnClickListener(new SelectAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_tv_level, "field 'tv_employed_level' and method 'selectLevel'");
    target.tv_employed_level = finder.castView(view, R.id.employed_tv_level, "field 'tv_employed_level'");
    view.setOnClickListener(new SelectLevelClickListener(this, target));
    // Bound as a field only; no click handler is attached to the introduction view.
    view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    target.et_my_introduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    view = finder.findRequiredView(source, R.id.care_list, "field 'mHllist'");
    target.mHllist = finder.castView(view, R.id.care_list, "field 'mHllist'");
    view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    // The add-picture row passes itself to addPicture through its listener, unlike the rows whose
    // handler takes no arguments.
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll' and method 'addPicture'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view.setOnClickListener(new AddPictureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // Each of the four picture views gets its own delete listener, so a tap on slot one always
    // calls deletePicOne, whatever picture the slot shows at the time.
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
    // The default picture view is the one slot wired to choosePic instead of a delete method.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(new ChoosePicClickListener(this, target));
    // The four frames around the picture slots are stored for the fragment but get no click
    // handling here.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    // confirmBtn is only stored; this binder attaches no listener to it, whereas the
    // medical-beauty binder routes the same id to checkProtocal.
    view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    // In this binder the experience row is clickable and passes itself to selectExperience.
    view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl' and method 'selectExperience'");
    target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
    view.setOnClickListener(new SelectExperienceClickListener(this, target));
  }

  /**
   * Releases the view references taken in bind, so the fragment holds no views once its view is
   * destroyed; every field set in bind is cleared here.
   */
  @Override public void unbind(T target) {
    // The base binder clears its own inherited fields as well.
    super.unbind(target);

    target.employedCareTvNowaddress = null;
    target.tv_employed_level = null;
    target.et_my_introduction = null;
    target.mHllist = null;
    target.employedTvExperience = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_default = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
    target.confirmBtn = null;
    target.cuirutishitv = null;
    target.experiencecareLl = null;
  }

  /**
   * Debounced click listener that calls choosePic on the bound fragment when the view is tapped.
   */
  private static class ChoosePicClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    /**
     * Held strongly for as long as the view keeps this listener, so the listener keeps the
     * fragment reachable for that time.
     */
    final EmployedInfoHeathFragment target;

    ChoosePicClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick from onClick only while clicks are enabled; it turns
     * every debounced listener off until a re-enable posted to the view runs, so a second tap in
     * the same frame never reaches the fragment.
     */
    @Override
    public void doClick(View view) {
      // choosePic takes no argument, so the tapped view is not passed on.
      target.choosePic();
    }
  }

  /**
   * Debounced click listener that calls selectLevel on the bound fragment when the view is tapped.
   */
  private static class SelectLevelClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    SelectLevelClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Reached from the level text view, the only view that bind wires to this listener.
      target.selectLevel();
    }
  }

  /**
   * Debounced click listener that calls selectAddress on the bound fragment when the view is tapped.
   */
  private static class SelectAddressClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    SelectAddressClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Reached from the current-address text view; selectAddress takes no argument.
      target.selectAddress();
    }
  }

  /**
   * Debounced click listener that passes the tapped view to selectExperience on the bound fragment.
   */
  private static class SelectExperienceClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    SelectExperienceClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // The view passed on is the experience row, since that is the only view that bind gives this
      // listener.
      target.selectExperience(view);
    }
  }

  /**
   * Debounced click listener that passes the tapped view to addPicture on the bound fragment.
   */
  private static class AddPictureClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    AddPictureClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // The view passed on is employedAddpicll, the only view that bind gives this listener.
      target.addPicture(view);
    }
  }

  /**
   * Debounced click listener that calls deletePicOne, removing the picture at index 0 on the
   * fragment.
   */
  private static class DeletePicOneClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    DeletePicOneClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Fixed to the first picture slot; the tapped view itself is not passed on.
      target.deletePicOne();
    }
  }

  /**
   * Debounced click listener that calls deletePicTwo, removing the picture at index 1 on the
   * fragment.
   */
  private static class DeletePicTwoClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    DeletePicTwoClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Fixed to the second picture slot.
      target.deletePicTwo();
    }
  }

  /**
   * Debounced click listener that calls deletePicThree, removing the picture at index 2 on the
   * fragment.
   */
  private static class DeletePicThreeClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    DeletePicThreeClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Fixed to the third picture slot.
      target.deletePicThree();
    }
  }

  /**
   * Debounced click listener that calls deletePicFour, removing the picture at index 3 on the
   * fragment.
   */
  private static class DeletePicFourClickListener extends DebouncingOnClickListener {
    final EmployedInfoHeathFragment$$ViewBinder binder;
    final EmployedInfoHeathFragment target;

    DeletePicFourClickListener(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Fixed to the fourth picture slot.
      target.deletePicFour();
    }
  }
}
