// Stand-in for SuspensionIndexBar's SuspensionDecoration (com.mcxtzhang.indexlib, not served by any
// registry): draws a title bar with the index letter above the first row of each letter group, and
// keeps the current group's title stuck to the top of the list. Shortened member names as the
// project calls them.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexPinyinBean> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Context context;
    private int titleHeight;
    private int titleBgColor = Color.parseColor("#FFDFDFDF");
    private int titleFontColor = Color.parseColor("#FF999999");

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.context = context;
        this.datas = datas;
        titleHeight = dp(30);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /** Sets the title bar height for the current display (30dp) and returns this. */
    public SuspensionDecoration a() {
        titleHeight = dp(30);
        return this;
    }

    /** The list the titles are read from (the one the adapter shows). */
    public SuspensionDecoration a(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    /** Title bar background colour. */
    public SuspensionDecoration a(int color) {
        titleBgColor = color;
        return this;
    }

    /** Title text colour. */
    public SuspensionDecoration b(int color) {
        titleFontColor = color;
        return this;
    }

    /** Title text size in pixels. */
    public SuspensionDecoration c(int px) {
        paint.setTextSize(px);
        return this;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Whether the row at position starts a new letter group. */
    private boolean startsGroup(int position) {
        if (position < 0 || position >= datas.size() || !datas.get(position).isShowSuspension()) {
            return false;
        }
        String tag = datas.get(position).getBaseIndexTag();
        return tag != null && (position == 0 || !tag.equals(datas.get(position - 1).getBaseIndexTag()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (startsGroup(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, datas.get(position).getBaseIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position < 0 || position >= datas.size() || !datas.get(position).isShowSuspension()
                || datas.get(position).getBaseIndexTag() == null) {
            return;
        }
        drawTitle(c, parent, parent.getPaddingTop(), datas.get(position).getBaseIndexTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(titleBgColor);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(titleFontColor);
        c.drawText(tag, parent.getPaddingLeft() + dp(16), top + (titleHeight + paint.getTextSize()) / 2 - dp(2), paint);
    }
}
