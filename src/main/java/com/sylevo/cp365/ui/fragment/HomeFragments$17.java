/*
 * Response callback passed to AlarmDialog. It ignores the task id and arguments and always returns
 * true.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.callback.IRespCallBack;

class HomeFragments$17 implements IRespCallBack {
    final HomeFragments fragment;

    HomeFragments$17(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResponse(int taskId, Object... args) {
        return true;
    }
}
