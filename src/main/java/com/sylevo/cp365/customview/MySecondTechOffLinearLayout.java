/*
 * Fills a vertical column with one tappable text row per sub-department and forwards each tap to
 * the Handler passed with the list. Each row's colour and click data are fixed when
 * bindDepartments runs, so the caller rebinds the whole list to move the highlight.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AllDepartmentData;

import java.util.List;

/**
 * Column of second-level departments (科室) for the department picker. Tapping one sends message
 * what 0 to the handler with obj "name,subDepartCode"; a sub-department whose isCheck is set is
 * shown highlighted.
 */
public class MySecondTechOffLinearLayout extends LinearLayout {

    public MySecondTechOffLinearLayout(Context context) {
        super(context);
        // LinearLayout lays children out horizontally by default; without this the rows would sit
        // side by side.
        setOrientation(VERTICAL);
    }

    public MySecondTechOffLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows with one per sub-department, in list order.
     */
    public void bindDepartments(List<AllDepartmentData.DataBean.DicSubDepartsBean> departments, final Handler handler) {
        // Clears earlier rows so a rebind replaces the list instead of appending to it.
        removeAllViews();
        // Converts 48dp to pixels for the row height, e.g. 96px at density 2.0; the cast drops any
        // fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        for (final AllDepartmentData.DataBean.DicSubDepartsBean department : departments) {
            TextView row = new TextView(getContext());
            row.setText(department.getSubDepartName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(getResources().getColor(department.isCheck ? R.color.allcolor : R.color.normal_black));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler is captured for each row and must be non-null, or the tap throws
                    // NullPointerException.
                    Message message = handler.obtainMessage(0);
                    message.obj = department.getSubDepartName() + "," + department.getSubDepartCode();
                    handler.sendMessage(message);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }
}
