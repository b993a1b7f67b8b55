/*
 * Builds one single-line TextView per carousel entry when the ViewPager asks for a page, and
 * removes it when the pager discards that page. Each page is both the view and the key returned to
 * the pager, which is why isViewFromObject compares by identity and destroyItem removes the object
 * it receives. The list is kept by reference, not copied, so the pager sees changes to it only
 * through getCount at its next update.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;

import java.util.List;

/**
 * Pages of the home screen's "who just got an appointment" ticker, one line per entry, e.g.
 * "13:45张三抢到上门护理80元预约"; a tap on a line goes to onClick.
 */
public class FanRotationAdapter extends PagerAdapter {

    private final Context context;
    private final List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> items;
    private final View.OnClickListener onClick;

    /**
     * items must not be null, since getCount reads its size straight away. onClick may be shared
     * by every page.
     */
    public FanRotationAdapter(Context context, List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> items, View.OnClickListener onClick) {
        this.context = context;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the view itself, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail item = items.get(position);
        // The time is the "HH:mm" of scrambleTime's second, space-separated part, when there is one.
        String time = "";
        String scrambleTime = item.getScrambleTime();
        if (!TextUtils.isEmpty(scrambleTime)) {
            // Example: with scrambleTime "x 13:45:20", split gives ["x", "13:45:20"] and the first
            // five characters give "13:45". With no space, or a second part shorter than five
            // characters, time stays empty and the line starts with the name. Two spaces in a row
            // make parts[1] empty, which also leaves time empty.
            String[] parts = scrambleTime.split(" ");
            if (parts.length > 1 && parts[1].length() >= 5) {
                time = parts[1].substring(0, 5);
            }
        }
        TextView line = new TextView(context);
        // String concatenation shows a null field as the text null.
        line.setText(time + item.getServerName() + "抢到" + item.getService() + item.getPrice() + "元预约");
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setTextColor(context.getResources().getColor(R.color.text_102));
        // Every page shares the one listener and carries no tag, so the listener receives only the
        // tapped TextView.
        line.setOnClickListener(onClick);
        container.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return line;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so removing it undoes the addView in instantiateItem.
        container.removeView((View) object);
    }
}
