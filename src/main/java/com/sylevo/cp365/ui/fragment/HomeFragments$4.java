/*
 * Turns a tap on a row of the home fragment's combined list into navigation to a detail or offer
 * screen. A row position is resolved against pendingQuoteList first and then against
 * appointmentList, so the two lists must be shown in that order for taps to reach the right item.
 * For a pending quote, the item's role code picks the screen. Roles 003, 004 and 005 open only
 * while the order is young, judged by comparing the server time with the creation time. Every row
 * in the appointment range opens ConsultationDetailActivity.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;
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

/**
 * Keeps the fragment passed in at construction and reads its two lists again on every tap, so it
 * always sees whatever the response handlers stored last.
 */
class HomeFragments$4 implements MyClickListener {
    final HomeFragments fragment;

    HomeFragments$4(HomeFragments fragment) {
        this.fragment = fragment;
    }

    /**
     * Receives the adapter position of the tapped row. A position outside both list ranges, or a
     * role code that no branch matches, leaves the tap with no effect. The item's role code must
     * be non-null, because equals is called on it directly.
     */
    @Override
    public final void onItemClick(int position) {
        Intent intent;
        // Stays 0 when createTime fails to parse. The elapsed minutes are then counted from the
        // epoch, which for any present-day server time is far above 30, so the tap opens nothing.
        long millionSeconds = 0;
        Serializable serializable;
        // Positions 0 to pendingQuoteList.size()-1 address pending quotes; with 3 quotes,
        // positions 0, 1 and 2 land here.
        if (position >= 0 && position < fragment.pendingQuoteList.size()) {
            long millionSeconds2;
            // These roles go to quote screens that get the whole item as a Serializable extra,
            // behind the age check below; the other role branches pass only the order id.
            if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("003") || ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("004") || ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("005")) {
                try {
                    // A server time that is missing or fails to parse falls back to the device
                    // clock.
                    millionSeconds2 = HomeFragments.parseTimestamp(((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getSysDate(), "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException | RuntimeException e) {
                    e.printStackTrace();
                    millionSeconds2 = System.currentTimeMillis();
                }
                try {
                    millionSeconds = HomeFragments.parseTimestamp(((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                // minutes passed since the order was created; it only opens within 30 minutes
                int time = (int) (((millionSeconds2 - millionSeconds) / 1000) / 60);
                String minuts = "0";
                // The remaining minutes are 30 - time when time is at most 30, and "0" otherwise;
                // the screen opens only when that text is not "0". For example, created 10:00:00
                // with server time 10:12:30 gives 750000 ms, then 750 s, then 12 min, so the text
                // is "18" and the screen opens. At exactly 30 minutes the text is "0", so nothing
                // opens, the same as at 31. A createTime later than sysDate gives a negative time,
                // a value above 30, and so opens.
                if (!"0".equals(time <= 30 ? "" + (30 - time) : minuts)) {
                    // Role 003 chooses between PzOfferActivity and PzConfirmOrderActivity by
                    // orderType; the other two roles in this group fall through to OfferActivity.
                    if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("003")) {
                        // Only an orderType of exactly "1" opens PzOfferActivity. An empty or null
                        // orderType, "0", "2" or any other value opens PzConfirmOrderActivity
                        // through either of the two branches below.
                        if (!TextUtils.isEmpty(((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderType()) && "1".equals(((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderType())) {
                            intent = new Intent(fragment.getActivity(), PzOfferActivity.class);
                            serializable = (HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position);
                            // The whole item travels as the "info" extra, so
                            // HomeAppointmentListItemDetail has to stay Serializable.
                            intent.putExtra("info", serializable);
                            fragment.startActivity(intent);
                        } else if (TextUtils.isEmpty(((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderType()) || (!"0".equals(((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderType()) && !"2".equals(((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderType()))) {
                            intent = new Intent(fragment.getActivity(), PzConfirmOrderActivity.class);
                            serializable = (HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position);
                            intent.putExtra("info", serializable);
                            fragment.startActivity(intent);
                        } else {
                            intent = new Intent(fragment.getActivity(), PzConfirmOrderActivity.class);
                            serializable = (HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position);
                            intent.putExtra("info", serializable);
                            fragment.startActivity(intent);
                        }
                    } else {
                        // Reached by roles 004 and 005, since 003 is handled above.
                        intent = new Intent(fragment.getActivity(), OfferActivity.class);
                        serializable = (HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position);
                        intent.putExtra("info", serializable);
                        fragment.startActivity(intent);
                    }
                }
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("001")) {
                // Service code 004 selects HomeetMakeAppointmentDetailActivity; any other service
                // code opens MakeAppointmentDetailActivity.
                if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getServiceCode().equals("004")) {
                    intent = new Intent(fragment.getActivity(), HomeetMakeAppointmentDetailActivity.class);
                    intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                    intent.putExtra("flag", "homepage");
                    fragment.startActivity(intent);
                } else {
                    intent = new Intent(fragment.getActivity(), MakeAppointmentDetailActivity.class);
                    intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                    intent.putExtra("flag", "homepage");
                    fragment.startActivity(intent);
                }
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("002")) {
                intent = new Intent(fragment.getActivity(), NurseMakeAppointmentDetailActivity.class);
                intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                intent.putExtra("flag", "homepage");
                fragment.startActivity(intent);
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("007")) {
                intent = new Intent(fragment.getActivity(), OverseasMedicalOrderDetailActivity.class);
                intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                intent.putExtra("flag", "homepage");
                // Branches that use startActivityForResult pass request code 9999, so the finished
                // screen's result is delivered to the fragment's onActivityResult. Plain
                // startActivity calls return no result.
                fragment.startActivityForResult(intent, 9999);
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("006")) {
                intent = new Intent(fragment.getActivity(), HycOrderDetailActivity.class);
                intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                intent.putExtra("flag", "homepage");
                fragment.startActivityForResult(intent, 9999);
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("004") || ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("005")) {
                intent = new Intent(fragment.getActivity(), HyOrderDetailNewActivity.class);
                intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                intent.putExtra("flag", "homepage");
                fragment.startActivityForResult(intent, 9999);
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("008") || ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("009")) {
                intent = new Intent(fragment.getActivity(), MedicineShopAndDeliverDetailActivity.class);
                intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                intent.putExtra("flag", "homepage");
                fragment.startActivityForResult(intent, 9999);
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("011")) {
                intent = new Intent(fragment.getActivity(), MedicallyExamOrderDetailActivity.class);
                intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                intent.putExtra("flag", "homepage");
                fragment.startActivity(intent);
            } else if (((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("016") || ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getRoleCode().equals("017")) {
                intent = new Intent(fragment.getActivity(), MedicalBeautyOrderDetailActivity.class);
                intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.pendingQuoteList.get(position)).getOrderId());
                intent.putExtra("flag", "homepage");
                fragment.startActivity(intent);
            }
        } else if (position >= fragment.pendingQuoteList.size() && position < fragment.pendingQuoteList.size() + fragment.appointmentList.size()) {
            intent = new Intent(fragment.getActivity(), ConsultationDetailActivity.class);
            intent.putExtra("orderid", ((HomeAppointmentListItemDetail) fragment.appointmentList.get(position - fragment.pendingQuoteList.size())).getOrderId());
            intent.putExtra("flag", "homepage");
            fragment.startActivity(intent);
        }
    }
}
