/*
 * Lets the adapter's rows scroll sideways through the view's own scrollX: populate builds every
 * child at once, and onLayout lines them up from x 0 and, when centerPending is set, scrolls the
 * selected row to the centre. Touches go to a GestureDetector that drags within the clamp limits
 * or starts a Scroller fling. computeScroll drives the scroller and uses the flinging and snapping
 * flags to chain fling, then snap, then selection. Selection changes from setSelection or a
 * finished snap mark the selected child and call the OnItemSelectedListener; populate only marks
 * it.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Horizontal picker strip. The adapter's rows are laid out side by side and can be dragged or
 * flung; when the strip comes to rest the row nearest the centre is snapped to the centre and
 * becomes the selected item, which is reported to the OnItemSelectedListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * INVALID_POSITION while the strip is empty; otherwise populate and setSelection keep it in
     * 0..count-1.
     */
    private int selectedPosition = INVALID_POSITION;
    /** Position waiting to be centred once the strip has been laid out. */
    private boolean centerPending;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /** true while the scroller runs a fling. */
    private boolean flinging;
    /** true while the scroller is moving the strip to centre a row. */
    private boolean snapping;

    /**
     * Any data change or invalidation rebuilds all children, so the adapter's getView runs again
     * for every row.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap in progress and clears both flags, so
                // computeScroll will not snap or select for the interrupted motion; returning true
                // lets the detector see the rest of the gesture.
                scroller.forceFinished(true);
                flinging = false;
                snapping = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Once a drag starts, the parent is asked not to intercept the remaining events of
                // this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous position minus the current one, so adding it moves the
                // content with the finger; clamp keeps the view's centre between the first and
                // last row centres.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // The velocity is negated because scrollX grows as the content moves left;
                // minScroll and maxScroll bound the fling to the same range a drag uses.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, minScroll(), maxScroll(), 0, 0);
                // Schedules a redraw so computeScroll starts stepping the fling.
                postInvalidateOnAnimation();
                return true;
            }
        });
        setClickable(true);
        setWillNotDraw(false);
    }

    /**
     * Shows the adapter's items in the strip.
     */
    public void attachAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // rebuilds this view; a null adapter leaves the strip empty.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        populate();
    }

    /**
     * Rebuilds one child per adapter row and keeps the selection within the new range.
     */
    private void populate() {
        // Children are replaced without a layout request per view; the requestLayout at the end
        // covers the whole rebuild.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Rows are not recycled: each is created with a null convertView, and child index
            // equals adapter position, which getSelectedView, scrollForPosition and the selection
            // code rely on.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        // A previous selection survives a rebuild if it is still in range; otherwise it falls back
        // to row 0, e.g. selection 7 after the data shrinks to 5 rows becomes 0, not 4. The
        // listener is not told.
        if (count == 0) {
            selectedPosition = INVALID_POSITION;
        } else if (selectedPosition == INVALID_POSITION || selectedPosition >= count) {
            selectedPosition = 0;
        }
        // The selected row is centred again on the next layout, since the rebuilt children may
        // have moved.
        centerPending = true;
        updateSelectedState();
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return selectedPosition == INVALID_POSITION ? null : getChildAt(selectedPosition);
    }

    /**
     * Selects the row at position, reports it to the listener and centres it.
     */
    @Override
    public void setSelection(int position) {
        // Out-of-range positions, including any position while the strip is empty, are ignored
        // without telling the listener.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // Stopping the scroller and clearing both flags keeps a running fling or snap from later
        // selecting a different row.
        scroller.forceFinished(true);
        flinging = false;
        snapping = false;
        selectedPosition = position;
        // Centring waits for onLayout, which jumps straight to the row without animation.
        centerPending = true;
        updateSelectedState();
        notifySelected();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // Children get at most the inner height, or any height when the parent sets no limit;
        // their width is left open, so a row takes its natural width unless it declares a fixed
        // pixel width.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(innerHeight, 0), MeasureSpec.AT_MOST);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // Height wraps the tallest row plus padding, capped by an AT_MOST limit, e.g. tallest 40
        // with padding 8 and 8 gives 50 under AT_MOST 50 and 56 under AT_MOST 100.
        if (heightMode != MeasureSpec.EXACTLY) {
            int wanted = tallest + getPaddingTop() + getPaddingBottom();
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Rows are placed left to right from x 0 and centred vertically; scrolling moves them under
     * the strip's centre.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int innerTop = getPaddingTop();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // E.g. a row 30 high in an inner height of 50 starts 10 below the top padding.
            int top = innerTop + (innerHeight - h) / 2;
            child.layout(left, top, left + w, top + h);
            left += w;
        }
        // Until the view has a width the centre cannot be computed, so the flag stays set for a
        // later layout pass.
        if (centerPending && getWidth() > 0 && selectedPosition != INVALID_POSITION) {
            centerPending = false;
            scrollTo(scrollForPosition(selectedPosition), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release with no fling running snaps at once; if onFling started the scroller, the snap
        // waits until computeScroll sees the fling end.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snapToNearest();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Called on each redraw; the scroller reports false once it is done, so the branches below
        // run once after a fling or snap ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (flinging) {
            // A fling that has run out is followed by a snap to the nearest row.
            flinging = false;
            snapToNearest();
        } else if (snapping) {
            // Selection happens only after a snap completes, so the listener is not called during
            // drags or flings.
            snapping = false;
            selectNearest();
        }
    }

    private void snapToNearest() {
        int nearest = nearestPosition();
        if (nearest == INVALID_POSITION) {
            return;
        }
        int target = scrollForPosition(nearest);
        snapping = true;
        // Animates over 200 ms from the current scrollX to the target; a zero distance still runs,
        // so selectNearest still follows.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    private void selectNearest() {
        int nearest = nearestPosition();
        // The listener is called only when the nearest row differs from the current selection.
        if (nearest != INVALID_POSITION && nearest != selectedPosition) {
            selectedPosition = nearest;
            updateSelectedState();
            notifySelected();
        }
    }

    /**
     * The row whose centre is closest to the strip's centre at the current scroll position.
     */
    private int nearestPosition() {
        int best = INVALID_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            // A row is centred when scrollX equals its scrollForPosition, so distances are
            // compared as scroll offsets; on a tie the lower index stays, because only a strictly
            // smaller distance replaces best.
            int distance = Math.abs(scrollForPosition(i) - getScrollX());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** scrollX at which the row at position is centred. */
    private int scrollForPosition(int position) {
        View child = getChildAt(position);
        // E.g. a row spanning 300..400 in a 200-wide strip gives 350 - 100 = 250, which puts x 350
        // at the view's centre.
        return (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
    }

    private int minScroll() {
        // The scroll bounds are the first and last rows' centring offsets and can be negative,
        // e.g. a first row at 0..100 in a 300-wide strip gives 50 - 150 = -100.
        return getChildCount() == 0 ? 0 : scrollForPosition(0);
    }

    private int maxScroll() {
        return getChildCount() == 0 ? 0 : scrollForPosition(getChildCount() - 1);
    }

    private int clamp(int x) {
        return Math.max(minScroll(), Math.min(maxScroll(), x));
    }

    private void updateSelectedState() {
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on child index matching adapter position.
            getChildAt(i).setSelected(i == selectedPosition);
        }
    }

    private void notifySelected() {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null && selectedPosition != INVALID_POSITION) {
            // A valid selectedPosition means the adapter had rows at the last populate, and its
            // item id for that position is passed along.
            listener.onItemSelected(this, getChildAt(selectedPosition), selectedPosition,
                    adapter.getItemId(selectedPosition));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Same default as populate uses for rows without params.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any non-null params are accepted, since only width and height are read.
        return p != null;
    }
}
