/*
 * Draws a TextView's text turned 45 degrees clockwise about the view's centre, while its measured
 * size and layout stay unrotated.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned 45 degrees clockwise about its centre, for a corner ribbon tag.
 */
public class TextView45 extends TextView {

    public TextView45(Context context) {
        super(context);
    }

    public TextView45(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView45(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring the canvas keeps the rotation from affecting anything drawn after
        // this view.
        canvas.save();
        canvas.rotate(45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
