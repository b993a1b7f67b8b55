package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.util.GlideUtil;

class ShowPicActivity$1 implements Runnable {
    final ShowPicActivity activity;

    ShowPicActivity$1(ShowPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // url is read when this runs, so it is whatever value the activity holds at that moment.
        GlideUtil.loadImage(activity, activity.url, activity.photoView);
    }
}
