/*
 * Connects the care form's layout views to fields on the fragment and attaches debounced click
 * handlers, after the base binder has handled the shared views. Besides the experience, education
 * and research parts, it binds province and address pickers, a drugstore section with its own
 * address picker, delivery-member inputs and four picture slots. Each handler is an anonymous
 * listener that captures the final target and calls a single fragment method. unbind nulls the
 * same fields in the same order once the base binder has cleared its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the care, drugstore and delivery form views and their click handlers after the base
 * fragment's views.
 */
public class EmployedInfoCareFragment$$ViewBinder<T extends EmployedInfoCareFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it, so each click calls straight
   * into this fragment instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base views are bound first, so a missing required id there aborts before any care field is
    // set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'");
    target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
    // Here addPicture is on employed_addpicture_ll, the employedAddpicll view itself. The
    // accompanying binder puts addPicture on a separate view, and the doctor binder puts it on
    // employedClickaddpicll.
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll' and method 'addPicture'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    // The debouncing base drops a click that arrives before its shared flag is reset by a posted
    // runnable, and that flag covers every debounced view, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPicture(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // selectExperience receives the row view employedCareRlExp as its argument.
    view = finder.findRequiredView(source, R.id.employed_care_rl_exp, "field 'employedCareRlExp' and method 'selectExperience'");
    target.employedCareRlExp = finder.castView(view, R.id.employed_care_rl_exp, "field 'employedCareRlExp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectExperience(p0);
      }
    });
    // The education and research rows, containers and inputs are bound as fields only. Unlike the
    // other two binders, none of them gets a click handler here.
    view = finder.findRequiredView(source, R.id.employed_care_rl_edu, "field 'employedCareRlEdu'");
    target.employedCareRlEdu = finder.castView(view, R.id.employed_care_rl_edu, "field 'employedCareRlEdu'");
    view = finder.findRequiredView(source, R.id.employed_care_ll_edu, "field 'employedCareLlEdu'");
    target.employedCareLlEdu = finder.castView(view, R.id.employed_care_ll_edu, "field 'employedCareLlEdu'");
    view = finder.findRequiredView(source, R.id.employed_care_rl_res, "field 'employedCareRlRes'");
    target.employedCareRlRes = finder.castView(view, R.id.employed_care_rl_res, "field 'employedCareRlRes'");
    view = finder.findRequiredView(source, R.id.employed_care_ll_res, "field 'employedCareLlRes'");
    target.employedCareLlRes = finder.castView(view, R.id.employed_care_ll_res, "field 'employedCareLlRes'");
    view = finder.findRequiredView(source, R.id.employed_care_et_edu, "field 'employedCareEtEdu'");
    target.employedCareEtEdu = finder.castView(view, R.id.employed_care_et_edu, "field 'employedCareEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_care_et_res, "field 'employedCareEtRes'");
    target.employedCareEtRes = finder.castView(view, R.id.employed_care_et_res, "field 'employedCareEtRes'");
    view = finder.findRequiredView(source, R.id.employed_care_et_goodat, "field 'employedCareEtGoodat'");
    target.employedCareEtGoodat = finder.castView(view, R.id.employed_care_et_goodat, "field 'employedCareEtGoodat'");
    // mHllist is backed by care_list in this layout, not by the R.id.list that the accompanying
    // binder uses.
    view = finder.findRequiredView(source, R.id.care_list, "field 'mHllist'");
    target.mHllist = finder.castView(view, R.id.care_list, "field 'mHllist'");
    // selectProvince takes no argument, so the clicked row is not passed on.
    view = finder.findRequiredView(source, R.id.employed_care_rl_province, "field 'employedCareRlProvince' and method 'selectProvince'");
    target.employedCareRlProvince = finder.castView(view, R.id.employed_care_rl_province, "field 'employedCareRlProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectProvince();
      }
    });
    view = finder.findRequiredView(source, R.id.employed_tv_care_province, "field 'employedCareTvProvince'");
    target.employedCareTvProvince = finder.castView(view, R.id.employed_tv_care_province, "field 'employedCareTvProvince'");
    // employedTvExperience is filled from employed_tv_care_exp, a different id from the one the
    // same-named field uses in the accompanying layout.
    view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    view = finder.findRequiredView(source, R.id.employed_care_checkedone, "field 'employedCareCheckedone'");
    target.employedCareCheckedone = finder.castView(view, R.id.employed_care_checkedone, "field 'employedCareCheckedone'");
    view = finder.findRequiredView(source, R.id.employed_care_checkedtwo, "field 'employedCareCheckedtwo'");
    target.employedCareCheckedtwo = finder.castView(view, R.id.employed_care_checkedtwo, "field 'employedCareCheckedtwo'");
    // The generic scrollView id backs mScrollView here.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
    target.employedCareTvNowaddress = finder.castView(view, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
    // In this layout each picture frame is itself the delete target: a click on fr_one runs
    // deletePicOne, and there is no separate delete area.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one' and method 'deletePicOne'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicOne();
      }
    });
    // The second slot follows the same pattern. Each frame must stay paired with its own slot's
    // handler, or a tap clears the wrong picture.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two' and method 'deletePicTwo'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three' and method 'deletePicThree'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicThree();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four' and method 'deletePicFour'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicFour();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    // img_default both stores the placeholder image and opens the picker through choosePic; in the
    // accompanying layout, choosePic sits on a separate area instead.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePic();
      }
    });
    // From here the address, drugstore and delivery views are bound. Among them, only ll_address
    // and rl_employed_drugstore get handlers.
    view = finder.findRequiredView(source, R.id.doornum_et, "field 'et_doornum'");
    target.et_doornum = finder.castView(view, R.id.doornum_et, "field 'et_doornum'");
    view = finder.findRequiredView(source, R.id.drugstore_ll, "field 'll_drugstore'");
    target.ll_drugstore = finder.castView(view, R.id.drugstore_ll, "field 'll_drugstore'");
    // selectAddress takes no view, so which address row was tapped is not passed on.
    view = finder.findRequiredView(source, R.id.employed_care_selectaddress_ll, "field 'll_address' and method 'selectAddress'");
    target.ll_address = finder.castView(view, R.id.employed_care_selectaddress_ll, "field 'll_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // This is a second address picker, for the drugstore, separate from selectAddress above; it
    // also takes no argument.
    view = finder.findRequiredView(source, R.id.employed_care_rl_drugstore, "field 'rl_employed_drugstore' and method 'selectDrugstoreAddress'");
    target.rl_employed_drugstore = finder.castView(view, R.id.employed_care_rl_drugstore, "field 'rl_employed_drugstore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDrugstoreAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.address_ll_tab, "field 'll_address_tab'");
    target.ll_address_tab = finder.castView(view, R.id.address_ll_tab, "field 'll_address_tab'");
    view = finder.findRequiredView(source, R.id.employed_et_drugstore, "field 'et_em_drugstore'");
    target.et_em_drugstore = finder.castView(view, R.id.employed_et_drugstore, "field 'et_em_drugstore'");
    view = finder.findRequiredView(source, R.id.drugstore_address_tv, "field 'tv_drugstore_address'");
    target.tv_drugstore_address = finder.castView(view, R.id.drugstore_address_tv, "field 'tv_drugstore_address'");
    view = finder.findRequiredView(source, R.id.employed_care_et_commpany, "field 'employed_company_et'");
    target.employed_company_et = finder.castView(view, R.id.employed_care_et_commpany, "field 'employed_company_et'");
    // The delivery name and ID-card inputs and the member containers are fields only, with no
    // handlers.
    view = finder.findRequiredView(source, R.id.employed_et_delivery_name, "field 'et_delivery_name'");
    target.et_delivery_name = finder.castView(view, R.id.employed_et_delivery_name, "field 'et_delivery_name'");
    view = finder.findRequiredView(source, R.id.employed_et_idcard, "field 'et_delivery_idcard'");
    target.et_delivery_idcard = finder.castView(view, R.id.employed_et_idcard, "field 'et_delivery_idcard'");
    view = finder.findRequiredView(source, R.id.employed_delivery_member_ll, "field 'll_em_delivery_member'");
    target.ll_em_delivery_member = finder.castView(view, R.id.employed_delivery_member_ll, "field 'll_em_delivery_member'");
    view = finder.findRequiredView(source, R.id.employed_delivery_member_rl, "field 'rl_em_delivery_member'");
    target.rl_em_delivery_member = finder.castView(view, R.id.employed_delivery_member_rl, "field 'rl_em_delivery_member'");
    view = finder.findRequiredView(source, R.id.delivery_member_ll, "field 'll_delivery_member'");
    target.ll_delivery_member = finder.castView(view, R.id.delivery_member_ll, "field 'll_delivery_member'");
    view = finder.findRequiredView(source, R.id.photo_tab_tv, "field 'tv_photo_tab'");
    target.tv_photo_tab = finder.castView(view, R.id.photo_tab_tv, "field 'tv_photo_tab'");
    view = finder.findRequiredView(source, R.id.employed_address_tv, "field 'tv_employed_address'");
    target.tv_employed_address = finder.castView(view, R.id.employed_address_tv, "field 'tv_employed_address'");
    // This field is bound with no handler; its name is used here as it stands.
    view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
  }

  /**
   * Runs after the base binder's unbind. Each field set in bind is nulled here, while the
   * listeners stay attached to their views and keep capturing target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // The order matches bind, so a field added to bind can be checked line for line for its
    // clearing here.
    target.experiencecareLl = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
    target.employedCareRlExp = null;
    target.employedCareRlEdu = null;
    target.employedCareLlEdu = null;
    target.employedCareRlRes = null;
    target.employedCareLlRes = null;
    target.employedCareEtEdu = null;
    target.employedCareEtRes = null;
    target.employedCareEtGoodat = null;
    target.mHllist = null;
    target.employedCareRlProvince = null;
    target.employedCareTvProvince = null;
    target.employedTvExperience = null;
    target.employedCareCheckedone = null;
    target.employedCareCheckedtwo = null;
    target.mScrollView = null;
    target.confirmBtn = null;
    target.employedCareTvNowaddress = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_default = null;
    target.et_doornum = null;
    target.ll_drugstore = null;
    target.ll_address = null;
    target.rl_employed_drugstore = null;
    target.ll_address_tab = null;
    target.et_em_drugstore = null;
    target.tv_drugstore_address = null;
    target.employed_company_et = null;
    target.et_delivery_name = null;
    target.et_delivery_idcard = null;
    target.ll_em_delivery_member = null;
    target.rl_em_delivery_member = null;
    target.ll_delivery_member = null;
    target.tv_photo_tab = null;
    target.tv_employed_address = null;
    target.cuirutishitv = null;
  }
}
