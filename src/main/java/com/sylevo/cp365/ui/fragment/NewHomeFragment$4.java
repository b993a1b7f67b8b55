/*
 * Routes a tap on the home appointment list to the screen for that order. Positions index the
 * fragment's primaryList first and its pendingList after it, so the handler reads both lists and
 * their sizes at tap time and relies on them matching what the adapter drew. Primary items with
 * role code "003", "004" or "005" open an offer or confirm screen carrying the whole item, but
 * only while a 30-minute window since creation is still open. Other role codes open a detail
 * screen keyed by order id, and in-range pending items open the consultation detail.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;

import java.io.Serializable;
import java.text.ParseException;

class NewHomeFragment$4
  implements MyClickListener
{
  /**
   * Owning fragment: the lists read here and every startActivity call go through it, and this
   * listener keeps a strong reference to it.
   */
  final NewHomeFragment fragment;

  NewHomeFragment$4(NewHomeFragment fragment) {
    this.fragment = fragment;
  }
    
  /**
   * Chooses the target first by which list the position falls in and then by the item's role code.
   * Each branch builds one Intent and starts it from the fragment, so any result comes back to the
   * fragment rather than to this listener.
   */
  @Override
  public final void onItemClick(int position) {
      // Positions 0 to primaryList.size()-1 address primaryList directly. For example, with 3
      // primary and 2 pending items, positions 0-2 land here, 3-4 in the pending branch below, and
      // 5 or -1 do nothing.
      if (position >= 0 && position < this.fragment.primaryList.size()) {

          // getRoleCode() is dereferenced directly, so items are expected to carry a non-null role
          // code. A match on any of these three codes always enters this branch, so once the
          // window has closed the tap is dropped rather than falling through to the detail routes
          // below.
          if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("003") ||
                  ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("004") ||
                  ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("005")) {
              // Both values are epoch milliseconds from NewHomeFragment.parseTimeMillis with the
              // same pattern, so their difference is measured against the item's sysDate rather
              // than the device whenever sysDate parses.
              long sysTime;
              long createTime;

              // A sysDate that is missing or cannot be parsed falls back to the device clock.
              try {
                  sysTime = NewHomeFragment.parseTimeMillis(((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getSysDate(), "yyyy-MM-dd HH:mm:ss");
              } catch (ParseException | RuntimeException e) {
                  sysTime = System.currentTimeMillis();
                  e.printStackTrace();
              }

              // Only ParseException is caught here. On that failure createTime becomes 0, so the
              // elapsed span reaches back to the epoch, the window counts as closed and the tap
              // does nothing.
              try {
                  createTime = NewHomeFragment.parseTimeMillis(((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
              } catch (ParseException e) {
                  createTime = 0;
                  e.printStackTrace();
              }

              // Minutes left of the 30-minute window since the order was created
              int second = (int)((sysTime - createTime) / 1000 / 60);
              // leftTime stays "0" unless minutes remain, and it is this string, not the int, that
              // decides below whether anything opens.
              String leftTime = "0";
              // Integer division truncates. A difference of 760000 ms is 760 s, or 12 whole
              // minutes, so 30 - 12 = 18 and leftTime becomes "18". At 1800000 ms or more, second
              // is 0 or below and leftTime stays "0". A createTime later than sysTime gives
              // negative elapsed minutes, so more than 30 remain and the tap still opens.
              second = 30 - second;
              if (second > 0) {
                  leftTime = "" + second;
              }

              // While the window is open, 003 items route by orderType and 004/005 go to
              // OfferActivity. All of these pass the whole item as the Serializable "info" extra
              // instead of an order id.
              if (!"0".equals(leftTime)) {

                  if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("003")) {
                      // An orderType of "1" opens PzOfferActivity. "0", "2", empty, null or any
                      // other value open PzConfirmOrderActivity through one of the two remaining
                      // branches.
                      if (!TextUtils.isEmpty(((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderType()) && "1".equals(((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderType())) {
                          Intent intent = new Intent(this.fragment.getActivity(), PzOfferActivity.class);
                          intent.putExtra("info", (Serializable)this.fragment.primaryList.get(position));
                          this.fragment.startActivity(intent);
                      } else if (!TextUtils.isEmpty(((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderType()) && ("0".equals(((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderType()) || "2".equals(((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderType()))) {
                          Intent intent = new Intent(this.fragment.getActivity(), PzConfirmOrderActivity.class);
                          intent.putExtra("info", (Serializable)this.fragment.primaryList.get(position));
                          this.fragment.startActivity(intent);
                      } else {
                          Intent intent = new Intent(this.fragment.getActivity(), PzConfirmOrderActivity.class);
                          intent.putExtra("info", (Serializable)this.fragment.primaryList.get(position));
                          this.fragment.startActivity(intent);
                      }
                  } else {
                      Intent intent = new Intent(this.fragment.getActivity(), OfferActivity.class);
                      intent.putExtra("info", (Serializable)this.fragment.primaryList.get(position));
                      this.fragment.startActivity(intent);
                  }
              }
          } else {
              // Remaining role codes open a detail screen with the order id under "orderid" and
              // "homepage" under "flag". A role code matching none of the values listed below does
              // nothing.
              if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("001")) {
                  // Within role 001, service code "004" picks HomeetMakeAppointmentDetailActivity
                  // and any other service code picks MakeAppointmentDetailActivity.
                  if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getServiceCode().equals("004")) {
                      Intent intent = new Intent(this.fragment.getActivity(), HomeetMakeAppointmentDetailActivity.class);
                      intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                      intent.putExtra("flag", "homepage");
                      this.fragment.startActivity(intent);
                  } else {
                      Intent intent = new Intent(this.fragment.getActivity(), MakeAppointmentDetailActivity.class);
                      intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                      intent.putExtra("flag", "homepage");
                      this.fragment.startActivity(intent);
                  }
              } else if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("002")) {
                  Intent intent = new Intent(this.fragment.getActivity(), NurseMakeAppointmentDetailActivity.class);
                  intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                  intent.putExtra("flag", "homepage");
                  this.fragment.startActivity(intent);
              } else if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("007")) {
                  Intent intent = new Intent(this.fragment.getActivity(), OverseasMedicalOrderDetailActivity.class);
                  intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                  intent.putExtra("flag", "homepage");
                  // Request code 9999 makes the fragment's onActivityResult receive this screen's
                  // result. The 006, 004/005 and 008/009 routes reuse the same code, so the
                  // request code alone cannot tell them apart.
                  this.fragment.startActivityForResult(intent, 9999);
              } else if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("006")) {
                  Intent intent = new Intent(this.fragment.getActivity(), HycOrderDetailActivity.class);
                  intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                  intent.putExtra("flag", "homepage");
                  this.fragment.startActivityForResult(intent, 9999);
              } else if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("004") || ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("005")) {
                  Intent intent = new Intent(this.fragment.getActivity(), HyOrderDetailNewActivity.class);
                  intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                  intent.putExtra("flag", "homepage");
                  this.fragment.startActivityForResult(intent, 9999);
              } else if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("008")||((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("009")) {
                  Intent intent = new Intent(this.fragment.getActivity(), MedicineShopAndDeliverDetailActivity.class);
                  intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                  intent.putExtra("flag", "homepage");
                  this.fragment.startActivityForResult(intent, 9999);
              } else if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("011")) {
                  Intent intent = new Intent(this.fragment.getActivity(), MedicallyExamOrderDetailActivity.class);
                  intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                  intent.putExtra("flag", "homepage");
                  // The 011 and 016/017 routes use plain startActivity, so no result returns to
                  // the fragment from them.
                  this.fragment.startActivity(intent);
              } else if (((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("016") || ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getRoleCode().equals("017")) {
                  // Medical beauty, as HomeFragments$4 routes it.
                  Intent intent = new Intent(this.fragment.getActivity(), MedicalBeautyOrderDetailActivity.class);
                  intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.primaryList.get(position)).getOrderId());
                  intent.putExtra("flag", "homepage");
                  this.fragment.startActivity(intent);
              }
          }
      } else if (position >= this.fragment.primaryList.size() && position < this.fragment.primaryList.size() + this.fragment.pendingList.size()) {
          // Pending items follow the primary items, so the pending index is position minus
          // primaryList.size(). For example, with 3 primary items, position 4 reads pendingList
          // index 1, whatever that item's role code.
          Intent intent = new Intent(this.fragment.getActivity(), ConsultationDetailActivity.class);
          intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail)this.fragment.pendingList.get(position - this.fragment.primaryList.size())).getOrderId());
          intent.putExtra("flag", "homepage");
          this.fragment.startActivity(intent);
      }
  }

}
