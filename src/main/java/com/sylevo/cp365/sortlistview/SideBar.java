package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Column of section letters beside a sorted list. Touching or sliding over a letter reports it to
 * the listener and shows it large in the overlay TextView until the finger is lifted.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /** Letters shown by every side bar; A-Z and "#" until updateLetters is called. */
    private static volatile String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private TextView overlay;
    private int touchedIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * Shows only the section letters that occur in the rows, "#" first and then A-Z. Safe to call
     * off the main thread; the bar needs a (post)invalidate to redraw.
     */
    public static void updateLetters(List<SortModel> rows) {
        List<String> found = new ArrayList<>();
        for (SortModel row : rows) {
            if (!found.contains(row.getSortLetters())) {
                found.add(row.getSortLetters());
            }
        }
        Collections.sort(found);
        letters = found.toArray(new String[found.size()]);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The view that shows the touched letter while the bar is pressed. */
    public void setTextView(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String[] shown = letters;
        if (shown.length == 0) {
            return;
        }
        float rowHeight = getHeight() / (float) shown.length;
        for (int i = 0; i < shown.length; i++) {
            paint.setColor(getResources().getColor(i == touchedIndex ? R.color.allcolor : R.color.text_102));
            float y = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(shown[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String[] shown = letters;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            if (overlay != null) {
                overlay.setVisibility(INVISIBLE);
            }
            invalidate();
            return true;
        }
        if (shown.length == 0) {
            return true;
        }
        int index = (int) (event.getY() / getHeight() * shown.length);
        index = Math.max(0, Math.min(shown.length - 1, index));
        if (index != touchedIndex) {
            touchedIndex = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(shown[index]);
            }
            if (overlay != null) {
                overlay.setText(shown[index]);
                overlay.setVisibility(VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
