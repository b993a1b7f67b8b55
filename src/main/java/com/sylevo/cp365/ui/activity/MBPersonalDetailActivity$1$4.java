package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class MBPersonalDetailActivity$1$4 implements View.OnClickListener {
    final MBPersonalDetailActivity$1 outer;
    final String imageUrl;

    MBPersonalDetailActivity$1$4(MBPersonalDetailActivity$1 outer, String url) {
        this.outer = outer;
        this.imageUrl = url;
    }

    /**
     * Opens ShowPicActivity under the "url" extra, with the fourth photo's URL as captured when
     * the listener was set.
     */
    public void onClick(View v) {
        Intent intent = new Intent(this.outer.activity, ShowPicActivity.class);
        intent.putExtra("url", this.imageUrl);
        this.outer.activity.startActivity(intent);
    }
}
