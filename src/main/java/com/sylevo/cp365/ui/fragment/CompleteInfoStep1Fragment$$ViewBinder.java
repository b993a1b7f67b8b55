/*
 * Connects CompleteInfoStep1Fragment's fields to views in its layout and hooks view clicks to
 * fragment methods. bind runs the base binding first, then for each id asks the finder for the
 * required view and casts it to the field's type. For clickable views it attaches a listener that
 * calls one fragment method. The description strings name the field or method involved, so a
 * missing or mistyped view is reported by name. unbind clears, after the base unbinding, every
 * field that bind set; the click listeners stay on the views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;

/**
 * Generic on T, so any subclass of the fragment can be bound with these same lookups and inherits
 * the base fragment's bindings through the superclass.
 */
public class CompleteInfoStep1Fragment$$ViewBinder<T extends CompleteInfoStep1Fragment> extends BaseFragment$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The base binder runs first so the fields it owns are set before this fragment's own views
    // are looked up.
    super.bind(finder, target, source);
    target.completeinfoStep1MaleTv = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.completeinfo_step1_male_tv, "field 'completeinfoStep1MaleTv'"), R.id.completeinfo_step1_male_tv, "field 'completeinfoStep1MaleTv'"));
    target.completeinfoStep1FemaleTv = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.completeinfo_step1_female_tv, "field 'completeinfoStep1FemaleTv'"), R.id.completeinfo_step1_female_tv, "field 'completeinfoStep1FemaleTv'"));
    // For a view that is both a field and a click target it is looked up once, cast into the field
    // and then given its listener; the description names both so a failure points at either.
    View view = (View)finder.findRequiredView(source, R.id.completeinfo_step1_iv_female, "field 'completeinfoStep1IvFemale' and method 'selectPhoto'");
    target.completeinfoStep1IvFemale = ((CircleImageView)finder.castView(view, R.id.completeinfo_step1_iv_female, "field 'completeinfoStep1IvFemale'"));
    // Each listener gets the fragment itself, so a click calls straight into that fragment
    // instance.
    view.setOnClickListener(new AvatarClickListener(this, target));
    target.completeInfoStep1EtUsername = ((MyAutoCompleteTextView)finder.castView((View)finder.findRequiredView(source, R.id.completeInfo_step1_et_username, "field 'completeInfoStep1EtUsername'"), R.id.completeInfo_step1_et_username, "field 'completeInfoStep1EtUsername'"));
    target.completeInfoStep1EtIdcard = ((MyAutoCompleteTextView)finder.castView((View)finder.findRequiredView(source, R.id.completeInfo_step1_et_idcard, "field 'completeInfoStep1EtIdcard'"), R.id.completeInfo_step1_et_idcard, "field 'completeInfoStep1EtIdcard'"));
    view = (View)finder.findRequiredView(source, R.id.male_tv, "field 'tv_male' and method 'selectMale'");
    target.tv_male = ((TextView)finder.castView(view, R.id.male_tv, "field 'tv_male'"));
    view.setOnClickListener(new MaleClickListener(this, target));
    view = (View)finder.findRequiredView(source, R.id.female_tv, "field 'tv_female' and method 'selectFemale'");
    target.tv_female = ((TextView)finder.castView(view, R.id.female_tv, "field 'tv_female'"));
    view.setOnClickListener(new FemaleClickListener(this, target));
    target.tv_emergency_contract = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.emergency_contract_tv, "field 'tv_emergency_contract'"), R.id.emergency_contract_tv, "field 'tv_emergency_contract'"));
    view = (View)finder.findRequiredView(source, R.id.id_card_iv, "field 'iv_id_card' and method 'selectIdcardPhoto'");
    target.iv_id_card = ((ImageView)finder.castView(view, R.id.id_card_iv, "field 'iv_id_card'"));
    view.setOnClickListener(new IdCardPhotoClickListener(this, target));
    view = (View)finder.findRequiredView(source, R.id.delete_iv, "field 'iv_delete' and method 'deleteIdcardPhoto'");
    target.iv_delete = ((ImageView)finder.castView(view, R.id.delete_iv, "field 'iv_delete'"));
    view.setOnClickListener(new IdCardPhotoDeleteClickListener(this, target));
    // This layout is bound only for its click: no field holds it, which is why unbind has nothing
    // to clear for it.
    view = (View)finder.findRequiredView(source, R.id.emergency_contract_rl, "method 'selectEmergencyContract'");
    view.setOnClickListener(new EmergencyContactClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Nulls the same ten fields that bind assigned, in the same order, so the fragment holds no
    // view after its view is torn down.
    super.unbind(target);
    target.completeinfoStep1MaleTv = null;
    target.completeinfoStep1FemaleTv = null;
    target.completeinfoStep1IvFemale = null;
    target.completeInfoStep1EtUsername = null;
    target.completeInfoStep1EtIdcard = null;
    target.tv_male = null;
    target.tv_female = null;
    target.tv_emergency_contract = null;
    target.iv_id_card = null;
    target.iv_delete = null;
  }

  /**
   * Each of these listeners extends ButterKnife's DebouncingOnClickListener, which debounces rapid
   * repeat clicks and then calls doClick.
   */
  private static class AvatarClickListener extends DebouncingOnClickListener {
    final CompleteInfoStep1Fragment$$ViewBinder binder;
    final CompleteInfoStep1Fragment target;

    AvatarClickListener(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
    {
      this.binder = binder;
      this.target = fragment;
    }

    @Override
    public void doClick(View view)
    {
      // Opens the camera-or-gallery choice for the avatar.
      this.target.selectPhoto();
    }
  }

  private static class MaleClickListener extends DebouncingOnClickListener {
    final CompleteInfoStep1Fragment$$ViewBinder binder;
    final CompleteInfoStep1Fragment target;

    MaleClickListener(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
    {
      this.binder = binder;
      this.target = fragment;
    }

    @Override
    public void doClick(View view)
    {
      // The clicked view is passed on because selectMale takes a View parameter.
      this.target.selectMale(view);
    }
  }

  private static class FemaleClickListener extends DebouncingOnClickListener {
    final CompleteInfoStep1Fragment$$ViewBinder binder;
    final CompleteInfoStep1Fragment target;

    FemaleClickListener(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
    {
      this.binder = binder;
      this.target = fragment;
    }

    @Override
    public void doClick(View view)
    {
      // Same as the male case, forwarding the clicked view to selectFemale.
      this.target.selectFemale(view);
    }
  }

  private static class IdCardPhotoClickListener extends DebouncingOnClickListener {
    final CompleteInfoStep1Fragment$$ViewBinder binder;
    final CompleteInfoStep1Fragment target;

    IdCardPhotoClickListener(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
    {
      this.binder = binder;
      this.target = fragment;
    }

    @Override
    public void doClick(View view)
    {
      // The fragment decides whether to show the existing ID card photo or offer a new one.
      this.target.selectIdcardPhoto();
    }
  }

  private static class IdCardPhotoDeleteClickListener extends DebouncingOnClickListener {
    final CompleteInfoStep1Fragment$$ViewBinder binder;
    final CompleteInfoStep1Fragment target;

    IdCardPhotoDeleteClickListener(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
    {
      this.binder = binder;
      this.target = fragment;
    }

    @Override
    public void doClick(View view)
    {
      // The fragment asks for confirmation before anything is removed.
      this.target.deleteIdcardPhoto();
    }
  }

  private static class EmergencyContactClickListener extends DebouncingOnClickListener {
    final CompleteInfoStep1Fragment$$ViewBinder binder;
    final CompleteInfoStep1Fragment target;

    EmergencyContactClickListener(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
    {
      this.binder = binder;
      this.target = fragment;
    }

    @Override
    public void doClick(View view)
    {
      // Opens the contact picker; its answer comes back through the fragment's onActivityResult.
      this.target.selectEmergencyContract();
    }
  }
}
