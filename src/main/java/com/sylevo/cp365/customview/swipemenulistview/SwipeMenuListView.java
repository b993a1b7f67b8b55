/*
 * Touch handling and row wrapping share state through the fields below. dispatchTouchEvent records
 * each ACTION_DOWN point, the row under it and that row's offset, and closes any other open row. A
 * mostly sideways move past the touch slop is then taken from the children by
 * onInterceptTouchEvent, or recognised in onTouchEvent, which drags the row and settles it open or
 * closed on release. MenuAdapter wraps the caller's adapter so each list row is a MenuRow holding
 * the caller's view plus a menu built once per row view. MenuRow places both children by its
 * offset, which setOffset keeps between 0 and the menu's width.
 */
package com.sylevo.cp365.customview.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows slide left to reveal a menu of buttons built by the SwipeMenuCreator. A row
 * released with more than half its menu showing stays open; touching another row closes it.
 * Tapping a menu button reports the row's position to the OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Only the row position is reported, so all buttons of one row give the listener the same
     * value.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Distance in pixels the finger must travel sideways before a gesture counts as a swipe; both
     * constructors read it from ViewConfiguration.
     */
    private final int touchSlop;
    /**
     * Where the current gesture's ACTION_DOWN landed, in list coordinates; drag distances are
     * measured from this point.
     */
    private float downX;
    private float downY;
    /** Row under the finger since ACTION_DOWN, or null. */
    private MenuRow touchedRow;
    /** Row left open, or null. */
    private MenuRow openRow;
    /**
     * Offset of the touched row at ACTION_DOWN, so dragging an open row continues from where it
     * is. Example: menu 200 px wide and open, finger moves 50 px right, offset becomes 200 - 50 =
     * 150.
     */
    private int startOffset;
    /**
     * True once the current gesture has been taken as a row swipe; cleared on every ACTION_DOWN
     * and on release.
     */
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Rows of the previous adapter are thrown away, so none of them may stay marked as open.
        openRow = null;
        // The list only ever sees the wrapper, so getAdapter returns the MenuAdapter rather than
        // the adapter passed in; null is passed straight through.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before interception and before any child sees the event, so this state is ready for
        // onInterceptTouchEvent and onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            touchedRow = rowAt((int) ev.getX(), (int) ev.getY());
            startOffset = touchedRow == null ? 0 : touchedRow.offset;
            // Touching the open row itself leaves it open, so it can be dragged shut or its
            // buttons tapped.
            if (openRow != null && openRow != touchedRow) {
                openRow.animateTo(0);
                openRow = null;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true moves the rest of the gesture to this list's onTouchEvent, and the child
        // that had the touch receives ACTION_CANCEL.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            swiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Catches a swipe when no child took the touch, because then events reach
                // onTouchEvent directly and interception never returns true.
                if (!swiping && startsSwipe(ev)) {
                    swiping = true;
                    // The list drops its own press and scroll handling for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Moving left makes ev.getX() - downX negative, so the offset grows. Example:
                    // startOffset 0, finger 60 px left of downX, offset 0 - (-60) = 60, clamped by
                    // setOffset to the menu width.
                    touchedRow.setOffset(startOffset - (int) (ev.getX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // More than half the menu showing opens it fully. Example: menu 160 px, offset
                    // 90 > 80 opens to 160; offset 80 closes to 0.
                    if (touchedRow.offset > touchedRow.menuWidth() / 2) {
                        touchedRow.animateTo(touchedRow.menuWidth());
                        openRow = touchedRow;
                    } else {
                        touchedRow.animateTo(0);
                        if (openRow == touchedRow) {
                            openRow = null;
                        }
                    }
                    // The release is consumed so the list does not also treat the swipe as an item
                    // click.
                    return true;
                }
                break;
        }
        // Gestures that never became a swipe keep the list's normal scrolling and item clicks.
        return super.onTouchEvent(ev);
    }

    /** A mainly sideways move past the touch slop on a row that has a menu. */
    private boolean startsSwipe(MotionEvent ev) {
        // Rows with no buttons have a menu width of 0, and touches outside any MenuRow leave
        // touchedRow null; neither can swipe.
        if (touchedRow == null || touchedRow.menuWidth() == 0) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // Equal or mainly vertical movement is left to the list so it can scroll.
        return dx > touchSlop && dx > dy;
    }

    private MenuRow rowAt(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return null;
        }
        // pointToPosition gives an adapter position, while child indexes start at the first
        // visible row; header or footer views are not MenuRows and give null.
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    /**
     * Wraps each row of the caller's adapter in a MenuRow that carries the row's menu.
     */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final DataSetObserver forwarder;
        /**
         * Number of observers registered on this wrapper; the forwarder stays registered on the
         * caller's adapter only while this is above zero.
         */
        private int observerCount;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Re-announces each change of the caller's adapter to this wrapper's observers, which
            // include the list itself.
            forwarder = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            // Post-increment: the forwarder is registered only on the change from 0 to 1
            // observers.
            if (observerCount++ == 0) {
                adapter.registerDataSetObserver(forwarder);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            // The forwarder is removed only when the last observer of this wrapper goes away.
            if (--observerCount == 0) {
                adapter.unregisterDataSetObserver(forwarder);
            }
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            // View types pass through unchanged, so the list hands back a recycled row whose
            // content was built for the same type.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                // The old content goes back to the caller as its convertView; setContent replaces
                // it only if the caller returns a different view.
                View content = adapter.getView(position, row.content, parent);
                row.setContent(content);
                // A recycled row may have been open for another position, so it is closed at once
                // and no longer counted as open.
                if (openRow == row) {
                    openRow = null;
                }
                row.setOffset(0);
            } else {
                // A row's menu is built only here, so it stays the same for every position that
                // row view later shows.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(getContext(), menu);
                row.setContent(adapter.getView(position, null, parent));
            }
            // Kept current on every bind so button clicks report the position the row shows now.
            row.position = position;
            return row;
        }
    }

    /**
     * A list row: the caller's row view with the menu buttons to its right. The offset is how far
     * the row is slid left, from 0 (closed) to the menu's width (open).
     */
    private class MenuRow extends ViewGroup {
        /**
         * Kept at child index 0; menuView is the other child.
         */
        View content;
        final LinearLayout menuView;
        int offset;
        int position;
        /**
         * The running settle animation, cancelled before a new one starts so two animations never
         * drive the offset at once.
         */
        private ValueAnimator animator;

        MenuRow(Context context, SwipeMenu menu) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (SwipeMenuItem item : menu.getMenuItems()) {
                TextView button = new TextView(context);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a button closes its row before the click is reported.
                        animateTo(0);
                        if (openRow == MenuRow.this) {
                            openRow = null;
                        }
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position);
                        }
                    }
                });
                // Each button takes its item's width in pixels and the row's full height.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        void setContent(View newContent) {
            // The caller returned the same view, so remove and re-add are skipped.
            if (content == newContent) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = newContent;
            // Index 0 keeps the content ahead of menuView in child order.
            addView(content, 0);
        }

        int menuWidth() {
            int width = 0;
            // Sums the declared layout widths, not measured ones, so the width is known before the
            // first layout.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                width += menuView.getChildAt(i).getLayoutParams().width;
            }
            return width;
        }

        void setOffset(int newOffset) {
            // Example: menu 160 px; -30 becomes 0 and 500 becomes 160.
            offset = Math.max(0, Math.min(menuWidth(), newOffset));
            // onLayout positions both children from the offset, so a new offset needs a new
            // layout.
            requestLayout();
        }

        void animateTo(int target) {
            if (animator != null) {
                animator.cancel();
            }
            // Starts from the current offset, so an interrupted animation carries on from where it
            // stopped.
            animator = ValueAnimator.ofInt(offset, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The row's own view always takes the full width; its height is its own.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            // The row is as tall as its content, and the menu is stretched to that height.
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getWidth();
            // Both children slide left by offset. Example: width 1080, offset 160: content spans
            // -160 to 920 and the menu 920 to 1080.
            content.layout(-offset, 0, content.getMeasuredWidth() - offset, content.getMeasuredHeight());
            menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), getHeight());
        }
    }
}
