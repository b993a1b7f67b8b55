/*
 * Measures and places children in rows that wrap when the next child would overflow the width.
 * Each child's size includes its margins, and each row is as tall as its tallest child. onMeasure
 * sums the rows to size the layout; onLayout rebuilds the rows from the measured sizes against the
 * final width and places children top-aligned in each row. The casts need MarginLayoutParams,
 * which the overrides produce for XML children and for children added without parameters.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/*
* Lays out children left to right, wrapping to a new row when the width is used up.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on every layout pass; rows.get(i) pairs with rowHeights.get(i).
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without parameters match the parent in both directions, so each is
        // measured to the layout's size and sits alone in its row.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean b, int l, int t, int r, int bo) {
        rows.clear();
        rowHeights.clear();
        int layoutWidth = getWidth();
        int currentWidth = 0;
        int currentHeight = 0;
        List<View> listTemp = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The wrap test includes margins, and the finished row's height and views are saved
            // before a new row starts. Example: with width 300 and three children 120 wide, the
            // first two fill 240; the third would reach 360, so it starts row two.
            if (currentWidth + marginLayoutParams.leftMargin + childWidth + marginLayoutParams.rightMargin > layoutWidth) {
                rowHeights.add(currentHeight);
                rows.add(listTemp);
                currentWidth = 0;
                currentHeight = 0;
                listTemp = new ArrayList<>();
            }
            currentWidth += marginLayoutParams.leftMargin + childWidth + marginLayoutParams.rightMargin;
            currentHeight = Math.max(currentHeight, marginLayoutParams.topMargin + childHeight + marginLayoutParams.bottomMargin);
            listTemp.add(child);
        }
        // Saves the last row, which the loop never closes.
        rowHeights.add(currentHeight);
        rows.add(listTemp);
        int left = 0;
        int top = 0;
        for (int i = 0, n = rows.size(); i < n; i++) {
            listTemp = rows.get(i);
            currentHeight = rowHeights.get(i);

            for (int j = 0; j < listTemp.size(); j++) {
                View child = listTemp.get(j);
                // GONE children keep their place in the row lists but are not laid out.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits at the row top plus its top margin, so shorter children align to
                // the top; left then moves past the child and both its margins.
                int lc = left + marginLayoutParams.leftMargin;
                int tc = top + marginLayoutParams.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += marginLayoutParams.leftMargin + child.getMeasuredWidth() + marginLayoutParams.rightMargin;
            }
            left = 0;
            top += currentHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the base class set a default measured size, which setMeasuredDimension below
        // replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mModeW = MeasureSpec.getMode(widthMeasureSpec);
        int mModeH = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;//自己测量的
        int height = 0;
        int childCount = getChildCount();
        int lWidth = 0;
        int lHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children are measured with this layout's own specs, so a child can be as wide as the
            // whole layout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            int cHeight = child.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            // Uses the same wrap rule as onLayout, but against the spec size. The finished row's
            // width is folded into width, its height is added, and the child opens the next row.
            if (lWidth + cWidth > mWidth) {//换行
                width = Math.max(width, Math.max(lWidth, cWidth));
                height += lHeight;
                lWidth = cWidth;
                lHeight = cHeight;
            } else {
                lWidth += cWidth;
                lHeight = Math.max(lHeight, cHeight);
            }
            // Closes the last row after the final child; with no children, width and height stay
            // 0.
            if (i == childCount - 1) {
                width = Math.max(width, lWidth);
                height += lHeight;
            }
        }
        //最终的测量自己的值
        int resultH = 0;
        int resultW = 0;
        // EXACTLY takes the parent's size; any other mode uses the wrapped content size.
        if (mModeW == MeasureSpec.EXACTLY) {
            resultW = mWidth;
        } else {
            resultW = width;
        }
        if (mModeH == MeasureSpec.EXACTLY) {
            resultH = mHeight;
        } else {
            resultH = height;
        }
        setMeasuredDimension(resultW, resultH);
    }


}
