/*
 * Pull-to-refresh handler for the home fragment. A pull is allowed whenever the library's default
 * check says the content can be pulled down, and a refresh that starts reloads both home lists.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.CaiboApp;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class HomeFragments$5 implements PtrHandler {
    final HomeFragments fragment;

    HomeFragments$5(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Without a current account whose userStatus is "2", nothing is loaded, so the spinner is
        // stopped here straight away. Otherwise nothing in this method stops it.
        if (CaiboApp.getInstance().getCurrentAccount() == null || !CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            if (fragment.myHomePtrFrameLayout != null && fragment.myHomePtrFrameLayout.isRefreshing()) {
                fragment.myHomePtrFrameLayout.refreshComplete();
                return;
            }
            return;
        }
        fragment.loadPendingQuotes();
        fragment.loadAppointments();
    }
}
