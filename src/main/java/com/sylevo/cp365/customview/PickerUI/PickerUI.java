package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Wheel picker of up to three side-by-side columns, each showing five rows with the selected item
 * in the middle between two lines. Scrolling or tapping a column selects the item that comes to
 * rest in the middle and reports it to that column's listener.
 */
public class PickerUI extends LinearLayout {

    /** {@link #setMode} value that shows the picker. */
    public static final int MODE_SHOW = 0;

    public interface PickerUIItemClickListener {
        /** index is the item's position in the column's list, value its text. */
        void onItemSelected(int index, String value);
    }

    private static final int VISIBLE_ROWS = 5;

    public PickerUIListView firstColumn;
    public PickerUIListView secondColumn;
    public PickerUIListView thirdColumn;

    private final int rowHeight;
    private final Paint linePaint = new Paint();
    private boolean autoDismiss;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        firstColumn = addColumn(context);
        secondColumn = addColumn(context);
        thirdColumn = addColumn(context);
        setColumnCount(1);
    }

    private PickerUIListView addColumn(Context context) {
        PickerUIListView column = new PickerUIListView(context, rowHeight);
        addView(column, new LayoutParams(0, rowHeight * VISIBLE_ROWS, 1));
        return column;
    }

    private PickerUIListView column(int number) {
        return number == 1 ? firstColumn : number == 2 ? secondColumn : thirdColumn;
    }

    /** Shows items in column 1, 2 or 3. */
    public void setItems(Context context, List<String> items, int column) {
        column(column).setItems(items);
    }

    /** Shows the first count columns and hides the others. */
    public void setColumnCount(int count) {
        firstColumn.setVisibility(count >= 1 ? VISIBLE : GONE);
        secondColumn.setVisibility(count >= 2 ? VISIBLE : GONE);
        thirdColumn.setVisibility(count >= 3 ? VISIBLE : GONE);
    }

    /** When true the picker hides itself after each selection. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** Redraws every column with its highlighted item moved back to the middle. */
    public void refresh() {
        for (int i = 1; i <= 3; i++) {
            PickerUIListView column = column(i);
            column.getPickerAdapter().notifyDataSetChanged();
            column.setSelection(column.getPickerAdapter().getHighlightedPosition() - PickerUIAdapter.PADDING_ROWS);
        }
    }

    /** {@link #MODE_SHOW} shows the picker; any other mode hides it. */
    public void setMode(int mode) {
        setVisibility(mode == MODE_SHOW ? VISIBLE : GONE);
    }

    public void setSettings(PickerUISettings settings) {
        for (int i = 1; i <= 3; i++) {
            column(i).itemsClickable = settings.itemsClickable;
        }
    }

    /** Listeners of columns 1, 2 and 3; any of them may be null. */
    public void setOnItemSelectedListeners(PickerUIItemClickListener first, PickerUIItemClickListener second,
                                           PickerUIItemClickListener third) {
        firstColumn.setListener(dismissing(first));
        secondColumn.setListener(dismissing(second));
        thirdColumn.setListener(dismissing(third));
    }

    private PickerUIItemClickListener dismissing(final PickerUIItemClickListener listener) {
        return new PickerUIItemClickListener() {
            @Override
            public void onItemSelected(int index, String value) {
                if (listener != null) {
                    listener.onItemSelected(index, value);
                }
                if (autoDismiss) {
                    setVisibility(GONE);
                }
            }
        };
    }

    /** Background of the rows above the selected one (a colour resource). */
    public void setFirstPartColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        for (int i = 1; i <= 3; i++) {
            column(i).getPickerAdapter().firstPartColor = color;
            column(i).getPickerAdapter().notifyDataSetChanged();
        }
    }

    /** Background of the rows below the selected one (a colour resource). */
    public void setLastPartColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        for (int i = 1; i <= 3; i++) {
            column(i).getPickerAdapter().lastPartColor = color;
            column(i).getPickerAdapter().notifyDataSetChanged();
        }
    }

    /** Background of the selected row (a colour resource). */
    public void setCenterItemColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        for (int i = 1; i <= 3; i++) {
            column(i).getPickerAdapter().centerItemColor = color;
            column(i).getPickerAdapter().notifyDataSetChanged();
        }
    }

    /** Colour (a colour value) of the two lines around the middle row. */
    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float top = getPaddingTop() + rowHeight * (VISIBLE_ROWS / 2);
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
    }
}
