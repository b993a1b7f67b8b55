/*
 * Hosts the two earnings lists in one container, starting with the promotion list, and swaps in a
 * new fragment whenever either tab is tapped.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.QrTuiGuangFragment;
import com.sylevo.cp365.ui.fragment.QrYuYueFragment;

/**
 * 推广收益: the earnings from the promotion QR code, in two lists: from promotion
 * (QrTuiGuangFragment, shown first) and from appointments (QrYuYueFragment).
 */
public class QREarnListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_earn_list);
        setTitle("推广收益");
        findViewById(R.id.qr_earn_tuiguang).setOnClickListener(this);
        findViewById(R.id.qr_earn_yuyue).setOnClickListener(this);
        // addFragment is used only for this first list; later tab taps go through replaceFragment
        // on the same container.
        addFragment(R.id.qr_earn_content, new QrTuiGuangFragment());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_earn_tuiguang) {
            replaceFragment(R.id.qr_earn_content, new QrTuiGuangFragment());
        } else {
            replaceFragment(R.id.qr_earn_content, new QrYuYueFragment());
        }
    }
}
