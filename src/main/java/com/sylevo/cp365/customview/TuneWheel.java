package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.sylevo.cp365.R;

/**
 * Horizontal ruler that is dragged or flung under a fixed centre mark. The ruler has one tick per
 * step; every mod-th tick is long and labelled with its value in whole units (tick / mod). When
 * the ruler comes to rest it snaps to the nearest tick, and every change of the tick under the
 * mark is reported to the OnValueChangeListener.
 */
public class TuneWheel extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private OnValueChangeListener listener;
    /** Range and current value, counted in ticks. */
    private int minTick;
    private int maxTick = 100;
    private int valueTick;
    /** Ticks per labelled division. */
    private int mod = 10;
    /** Divisor that turns the tick count into the value reported to the listener. */
    private int reportDivisor = 1;
    /** Current position in ticks; fractional while the ruler moves. */
    private float position;

    private final float density;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private boolean flinging;

    public TuneWheel(Context context) {
        this(context, null);
    }

    public TuneWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(getResources().getColor(R.color.text_153));
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(getResources().getColor(R.color.allcolor));
        markPaint.setStrokeWidth(2 * density);
        textPaint.setColor(getResources().getColor(R.color.text_102));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                flinging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveTo(position + distanceX / spacing());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                scroller.fling(Math.round(position * spacing()), 0, (int) -velocityX, 0,
                        toPixels(minTick), toPixels(maxTick), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /**
     * Ruler from 0 to max ticks starting at value, with a label every mod ticks. The listener
     * receives the tick count, e.g. 125 with mod 10 (labels in tens of ticks).
     */
    public void setup(int value, int max, int mod) {
        this.mod = mod;
        this.reportDivisor = 1;
        minTick = 0;
        maxTick = max;
        valueTick = Math.max(minTick, Math.min(maxTick, value));
        position = valueTick;
        invalidate();
    }

    /**
     * Ruler from min to max whole units, each unit split into mod ticks, starting at min. The
     * listener receives the value in units, e.g. 72.5 with mod 2.
     */
    public void setRange(int min, int max, int mod) {
        this.mod = mod;
        this.reportDivisor = mod;
        minTick = min * mod;
        maxTick = max * mod;
        valueTick = minTick;
        position = valueTick;
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (72 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            snap();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX() / spacing());
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            snap();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = spacing();
        float centerX = getWidth() / 2f;
        float height = getHeight();
        float longTick = height * 0.45f;
        float shortTick = height * 0.25f;
        int halfCount = (int) (centerX / spacing) + 2;
        int first = (int) Math.floor(position) - halfCount;
        for (int i = 0; i <= 2 * halfCount; i++) {
            long tick = (long) first + i;
            if (tick < minTick || tick > maxTick) {
                continue;
            }
            float x = centerX + (tick - position) * spacing;
            if (tick % mod == 0) {
                canvas.drawLine(x, 0, x, longTick, tickPaint);
                canvas.drawText(String.valueOf(tick / mod), x, longTick + textPaint.getTextSize() * 1.2f, textPaint);
            } else {
                canvas.drawLine(x, 0, x, shortTick, tickPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, markPaint);
    }

    /**
     * Pixels between ticks: 8dp, widened when a division would leave less than 40dp between
     * labels.
     */
    private float spacing() {
        return Math.max(8 * density, 40 * density / Math.max(mod, 1));
    }

    private int toPixels(int tick) {
        long px = (long) Math.floor(tick * (double) spacing());
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, px));
    }

    private void moveTo(float newPosition) {
        position = Math.max(minTick, Math.min(maxTick, newPosition));
        int tick = Math.round(position);
        if (tick != valueTick) {
            valueTick = tick;
            if (listener != null) {
                listener.onValueChange(valueTick / (float) reportDivisor);
            }
        }
        invalidate();
    }

    private void snap() {
        moveTo(Math.round(position));
    }
}
