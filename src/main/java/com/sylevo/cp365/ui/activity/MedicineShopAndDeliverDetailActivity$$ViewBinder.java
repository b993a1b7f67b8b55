/*
 * Connects MedicineShopAndDeliverDetailActivity to its layout. bind looks up each required view id
 * in the source, casts it to the type of the matching field on the target and stores it, and
 * attaches click handlers that call the target's methods; unbind later clears those fields. Both
 * methods run the BaseActivity binder first, so the base fields are set before these and are
 * cleared before these. The source must already hold the layout, since every lookup here is
 * required and a missing id stops binding with an error that names the field. A view may be both a
 * field and a click source, as the receive button and the four chufang images are, or a click
 * source only, as bt_delivery and bt_user_refuse are.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds MedicineShopAndDeliverDetailActivity's @Bind fields and @OnClick methods after BaseActivity's
 * own, in the form ButterKnife's processor writes (the first commit has no binder for this screen).
 */
public class MedicineShopAndDeliverDetailActivity$$ViewBinder<T extends MedicineShopAndDeliverDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * finder hides where views are looked up, and source is that container; target is the activity
   * whose fields receive the views and whose methods the handlers call, which is why the handlers
   * can capture it as final.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so if it throws on a missing view, none of the fields below are
    // set.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each castView reads it right after
    // findRequiredView fills it, so each pair of lines must stay together and in order.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the source, and the
    // quoted text names the field in that message.
    view = finder.findRequiredView(source, R.id.order_details_delivery_name, "field 'orderDetailsDeliveryName'");
    // castView takes its target type from the field being assigned, so a layout view of another
    // class fails here with an error naming the field rather than later at first use.
    target.orderDetailsDeliveryName = finder.castView(view, R.id.order_details_delivery_name, "field 'orderDetailsDeliveryName'");
    // The id medical_detail_ll is bound to the field orderDetailsLL; id and field names differ
    // here, so search by id when changing the layout.
    view = finder.findRequiredView(source, R.id.medical_detail_ll, "field 'orderDetailsLL'");
    target.orderDetailsLL = finder.castView(view, R.id.medical_detail_ll, "field 'orderDetailsLL'");
    view = finder.findRequiredView(source, R.id.order_details_delivery_phone, "field 'orderDetailsDeliveryPhone'");
    target.orderDetailsDeliveryPhone = finder.castView(view, R.id.order_details_delivery_phone, "field 'orderDetailsDeliveryPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_phone_iv, "field 'orderDetailDelieryPhoneIv'");
    target.orderDetailDelieryPhoneIv = finder.castView(view, R.id.order_detail_phone_iv, "field 'orderDetailDelieryPhoneIv'");
    view = finder.findRequiredView(source, R.id.order_details_medicalshop_addess, "field 'orderDetailsMedeicalshopAddess'");
    target.orderDetailsMedeicalshopAddess = finder.castView(view, R.id.order_details_medicalshop_addess, "field 'orderDetailsMedeicalshopAddess'");
    view = finder.findRequiredView(source, R.id.order_detail_location_iv, "field 'orderDetailMedLocationIv'");
    target.orderDetailMedLocationIv = finder.castView(view, R.id.order_detail_location_iv, "field 'orderDetailMedLocationIv'");
    view = finder.findRequiredView(source, R.id.order_detail_delivery_info, "field 'orderDetailDeliveryInfo'");
    target.orderDetailDeliveryInfo = finder.castView(view, R.id.order_detail_delivery_info, "field 'orderDetailDeliveryInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_delivery_rl, "field 'orderDetailDeliveryRl'");
    target.orderDetailDeliveryRl = finder.castView(view, R.id.order_detail_delivery_rl, "field 'orderDetailDeliveryRl'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_allmoney_tip, "field 'orderDetailGoodsAllmoneyTip'");
    target.orderDetailGoodsAllmoneyTip = finder.castView(view, R.id.order_detail_goods_allmoney_tip, "field 'orderDetailGoodsAllmoneyTip'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_allmoney, "field 'orderDetailGoodsAllmoney'");
    target.orderDetailGoodsAllmoney = finder.castView(view, R.id.order_detail_goods_allmoney, "field 'orderDetailGoodsAllmoney'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_reacher, "field 'orderDetailReacher'");
    target.orderDetailReacher = finder.castView(view, R.id.order_detail_reacher, "field 'orderDetailReacher'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_phone, "field 'orderDetailReachPhone'");
    target.orderDetailReachPhone = finder.castView(view, R.id.order_detail_reach_phone, "field 'orderDetailReachPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_phone_iv, "field 'orderDetailReachPhoneIv'");
    target.orderDetailReachPhoneIv = finder.castView(view, R.id.order_detail_reach_phone_iv, "field 'orderDetailReachPhoneIv'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_address, "field 'orderDetailReachAddress'");
    target.orderDetailReachAddress = finder.castView(view, R.id.order_detail_reach_address, "field 'orderDetailReachAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_location_iv, "field 'orderDetailReachLocationIv'");
    target.orderDetailReachLocationIv = finder.castView(view, R.id.order_detail_reach_location_iv, "field 'orderDetailReachLocationIv'");
    view = finder.findRequiredView(source, R.id.order_detail_delivery_info_ll, "field 'orderDetailDeliveryInfoLl'");
    target.orderDetailDeliveryInfoLl = finder.castView(view, R.id.order_detail_delivery_info_ll, "field 'orderDetailDeliveryInfoLl'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_num, "field 'orderDetailMedicalNum'");
    target.orderDetailMedicalNum = finder.castView(view, R.id.order_detail_medical_num, "field 'orderDetailMedicalNum'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_totalprice, "field 'orderDetailMedicalTotalprice'");
    target.orderDetailMedicalTotalprice = finder.castView(view, R.id.order_detail_medical_totalprice, "field 'orderDetailMedicalTotalprice'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_arrow, "field 'orderDetailMedicalArrow'");
    target.orderDetailMedicalArrow = finder.castView(view, R.id.order_detail_medical_arrow, "field 'orderDetailMedicalArrow'");
    view = finder.findRequiredView(source, R.id.order_detail_listshow, "field 'orderDetailListshow'");
    target.orderDetailListshow = finder.castView(view, R.id.order_detail_listshow, "field 'orderDetailListshow'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_list_ll, "field 'orderDetailMedicalListLl'");
    target.orderDetailMedicalListLl = finder.castView(view, R.id.order_detail_medical_list_ll, "field 'orderDetailMedicalListLl'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    // The description names both the field and the method, so an error for a missing receive
    // button reports both bindings.
    view = finder.findRequiredView(source, R.id.order_detail_receive_btn, "field 'orderDetailReceiveBtn' and method 'ClickReceiveBtn'");
    target.orderDetailReceiveBtn = finder.castView(view, R.id.order_detail_receive_btn, "field 'orderDetailReceiveBtn'");
    // DebouncingOnClickListener ignores further taps on any debounced view until its re-enable
    // runs on the main thread, so a quick double tap calls ClickReceiveBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickReceiveBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_memo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tv_memo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.ll_bt_for_delivery, "field 'llButtonsForDelivery'");
    target.llButtonsForDelivery = finder.castView(view, R.id.ll_bt_for_delivery, "field 'llButtonsForDelivery'");
    // Each of the four chufang images gets its own field and its own handler; the view passed to
    // doClick is ignored, so the activity tells them apart only by which onChufangNClick runs.
    view = finder.findRequiredView(source, R.id.im_chufang_1, "field 'imChufang1' and method 'onChufang1Click'");
    target.imChufang1 = finder.castView(view, R.id.im_chufang_1, "field 'imChufang1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.im_chufang_2, "field 'imChufang2' and method 'onChufang2Click'");
    target.imChufang2 = finder.castView(view, R.id.im_chufang_2, "field 'imChufang2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.im_chufang_3, "field 'imChufang3' and method 'onChufang3Click'");
    target.imChufang3 = finder.castView(view, R.id.im_chufang_3, "field 'imChufang3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.im_chufang_4, "field 'imChufang4' and method 'onChufang4Click'");
    target.imChufang4 = finder.castView(view, R.id.im_chufang_4, "field 'imChufang4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang4Click();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chufang, "field 'llChufang'");
    target.llChufang = finder.castView(view, R.id.ll_chufang, "field 'llChufang'");
    // bt_delivery gets a handler but no field, so unbind has nothing to clear for it and its
    // listener stays on the view.
    view = finder.findRequiredView(source, R.id.bt_delivery, "method 'onDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDelivery();
      }
    });
    // bt_user_refuse is bound the same way as bt_delivery, as a click source only.
    view = finder.findRequiredView(source, R.id.bt_user_refuse, "method 'onUserRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUserRefuse();
      }
    });
  }

  /**
   * Clears every field that bind set, after the base binder clears its own, so the activity no
   * longer holds these views; the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // This list mirrors the field assignments in bind; a field added there must also be nulled
    // here, or the activity keeps holding that view.
    target.orderDetailsDeliveryName = null;
    target.orderDetailsLL = null;
    target.orderDetailsDeliveryPhone = null;
    target.orderDetailDelieryPhoneIv = null;
    target.orderDetailsMedeicalshopAddess = null;
    target.orderDetailMedLocationIv = null;
    target.orderDetailDeliveryInfo = null;
    target.orderDetailDeliveryRl = null;
    target.orderDetailGoodsAllmoneyTip = null;
    target.orderDetailGoodsAllmoney = null;
    target.orderDetailStatus = null;
    target.orderDetailReacher = null;
    target.orderDetailReachPhone = null;
    target.orderDetailReachPhoneIv = null;
    target.orderDetailReachAddress = null;
    target.orderDetailReachLocationIv = null;
    target.orderDetailDeliveryInfoLl = null;
    target.orderDetailMedicalNum = null;
    target.orderDetailMedicalTotalprice = null;
    target.orderDetailMedicalArrow = null;
    target.orderDetailListshow = null;
    target.orderDetailMedicalListLl = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.orderDetailReceiveBtn = null;
    target.tvMemo = null;
    target.llButtonsForDelivery = null;
    target.imChufang1 = null;
    target.imChufang2 = null;
    target.imChufang3 = null;
    target.imChufang4 = null;
    target.llChufang = null;
  }
}
