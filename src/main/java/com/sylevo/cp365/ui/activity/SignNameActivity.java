/*
 * Collects a finger-drawn signature. SignPad gathers touch points into one Path and redraws it on
 * each event. The confirm button renders the pad into a bitmap of its current size and writes it
 * as PNG into the cache directory. It then returns that file path under "filepath".
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.ImageUtilities;

import java.io.File;

/**
 * 手写签名: the user signs on the pad with a finger; 确定 saves the signature as a picture and
 * answers RESULT_OK with its path under "filepath" (ConsentActivity, EvaluationActivity).
 */
public class SignNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_name);
        getSupportActionBar().setTitle("手写签名");
        final SignPad pad = (SignPad) findViewById(R.id.sign_pad);
        findViewById(R.id.sign_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pad must be laid out with nonzero width and height, or createBitmap throws.
                // pad.draw paints whatever the view shows onto the new bitmap.
                Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
                pad.draw(new Canvas(bitmap));
                // The millisecond timestamp gives each confirm a new file name rather than
                // overwriting an earlier signature.
                String path = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png").getAbsolutePath();
                ImageUtilities.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
                setResult(RESULT_OK, new Intent().putExtra("filepath", path));
                finish();
            }
        });
    }

    /** The pad: draws the strokes the finger makes. */
    public static class SignPad extends View {
        /**
         * A single path holds every stroke and is never reset, so strokes stay until the view is
         * recreated.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SignPad(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Strokes are drawn 6 pixels wide.
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new stroke with moveTo, so separate strokes are not joined.
            // Every other action, including MOVE, UP and CANCEL, extends the current stroke.
            // Example: down at (10,10), then a move to (20,15), draws one segment.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps the gesture, so the later MOVE and UP events keep reaching this
            // view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
