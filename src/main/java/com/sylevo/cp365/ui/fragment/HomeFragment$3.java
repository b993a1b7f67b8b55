/*
 * Routes a tap on a home-screen appointment row to one of three screens, reading the tapped entry
 * from the fragment's appointmentList by position. Entries with no price, service time, distance
 * or role code open the consultation detail. Entries whose service is one of two named queue-type
 * services open the offer screen, but only within 30 minutes of creation. Every other entry opens
 * the appointment detail.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;

import java.io.Serializable;
import java.text.ParseException;

class HomeFragment$3
        implements MyClickListener {
    final HomeFragment fragment;

    HomeFragment$3(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        // All four fields must be null for this branch. If even one is set, the entry falls
        // through to the service-name check, and getService() is then called with no null guard.
        if ((((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getPrice() == null) && (((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getServiceTime() == null) && (((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getDistance() == null) && (((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getRoleCode() == null)) {
            Intent intent = new Intent(this.fragment.getActivity(), ConsultationDetailActivity.class);
            intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getOrderId());
            intent.putExtra("flag", "homepage");
            this.fragment.startActivity(intent);
        } else if ((((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getService().equals("排队挂号")) || (((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getService().equals("陪诊挂号"))) {
            long createTime = 0L;
            long sysTime;
            try {
                // Both stamps are parsed as "yyyy-MM-dd HH:mm:ss". If sysDate is missing or fails
                // to parse, sysTime falls back to the device clock.
                sysTime = HomeFragment.dateToMillis(((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException | RuntimeException e) {
                e.printStackTrace();
                sysTime = System.currentTimeMillis();
            }
            // If createTime fails to parse, it stays 0. The elapsed minutes then come out huge,
            // remaining becomes "0" and nothing opens.
            try {
                createTime = HomeFragment.dateToMillis(((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Integer division drops partial minutes. For example, 750000 ms between the stamps
            // gives 12 minutes and remaining "18", so the offer opens; 1800000 ms gives 30 minutes
            // and remaining "0".
            int minutes = (int) ((sysTime - createTime) / 1000L / 60L);
            // the offer page is only opened while some of the 30 minutes are left
            String remaining = 30 - minutes <= 0 ? "0" : "" + (30 - minutes);
            if (!"0".equals(remaining)) {
                Intent intent = new Intent(this.fragment.getActivity(), OfferActivity.class);
                intent.putExtra("info", (Serializable) this.fragment.appointmentList.get(position));
                this.fragment.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this.fragment.getActivity(), MakeAppointmentDetailActivity.class);
            intent.putExtra("orderid", ((HomeAppointmentListData.HomeAppointmentListItemDetail) this.fragment.appointmentList.get(position)).getOrderId());
            intent.putExtra("flag", "homepage");
            this.fragment.startActivity(intent);
        }
    }
}
