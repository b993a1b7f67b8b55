package com.sylevo.cp365.util.climimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;

import java.io.File;

/**
 * Lets the user cut a square out of the picture at extra "PATH": the picture is dragged and
 * pinched under a fixed square frame. 确定 writes the framed part as a JPEG to
 * CropUtil.getCropPath() and returns RESULT_OK; 取消 returns RESULT_CANCELED. The previous crop
 * file is deleted on start, so after a cancel no crop file exists.
 */
public class ClipHeadImgActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The picture is decoded at most this many pixels on its longer side.
     */
    private static final int MAX_DECODE_SIZE = 1280;
    /**
     * The saved crop is at most this many pixels wide and high.
     */
    private static final int MAX_CROP_SIZE = 640;

    ClipImageView clipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_head_img);
        clipImageView = (ClipImageView) findViewById(R.id.clip_head_img_view);
        findViewById(R.id.clip_head_img_cancel).setOnClickListener(this);
        findViewById(R.id.clip_head_img_confirm).setOnClickListener(this);

        new File(CropUtil.getCropPath()).delete();
        String path = getIntent().getStringExtra("PATH");
        Bitmap bitmap = decodeUpright(path);
        if (bitmap == null) {
            showToast("图片未找到");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        clipImageView.setImageBitmap(bitmap);
    }

    /**
     * Decodes the file scaled down by a power of two to fit MAX_DECODE_SIZE and turned by its EXIF
     * orientation; null when the file is not a readable image.
     */
    private static Bitmap decodeUpright(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(path));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clip_head_img_confirm) {
            ImageUtilities.saveBitmap(clipImageView.clip(MAX_CROP_SIZE), CropUtil.getCropPath(), Bitmap.CompressFormat.JPEG);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Shows a bitmap under a centred square frame, with the area outside the frame dimmed. Drag
     * moves the bitmap and pinch scales it; the bitmap always covers the whole frame.
     */
    public static class ClipImageView extends ImageView {
        private final Matrix imageMatrix = new Matrix();
        private final RectF frame = new RectF();
        private final Paint dimPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ScaleGestureDetector scaleDetector;
        private Bitmap bitmap;
        private float lastX;
        private float lastY;

        public ClipImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setScaleType(ScaleType.MATRIX);
            dimPaint.setColor(Color.parseColor("#99000000"));
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                            detector.getFocusX(), detector.getFocusY());
                    keepFrameCovered();
                    return true;
                }
            });
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            super.setImageBitmap(bm);
            bitmap = bm;
            fitToFrame();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The frame's side is 80% of the shorter side of the view.
            float side = Math.min(w, h) * 0.8f;
            frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            fitToFrame();
        }

        /**
         * Scales the bitmap so its shorter side just fills the frame, centred on it.
         */
        private void fitToFrame() {
            if (bitmap == null || frame.isEmpty()) {
                return;
            }
            float scale = frame.width() / Math.min(bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                    frame.centerY() - bitmap.getHeight() * scale / 2);
            setImageMatrix(imageMatrix);
        }

        /**
         * Scales back up when the bitmap became smaller than the frame, then shifts it so no gap
         * shows inside the frame.
         */
        private void keepFrameCovered() {
            RectF bounds = imageBounds();
            float minSide = Math.min(bounds.width(), bounds.height());
            if (minSide < frame.width()) {
                float grow = frame.width() / minSide;
                imageMatrix.postScale(grow, grow, frame.centerX(), frame.centerY());
                bounds = imageBounds();
            }
            float dx = 0;
            float dy = 0;
            if (bounds.left > frame.left) {
                dx = frame.left - bounds.left;
            } else if (bounds.right < frame.right) {
                dx = frame.right - bounds.right;
            }
            if (bounds.top > frame.top) {
                dy = frame.top - bounds.top;
            } else if (bounds.bottom < frame.bottom) {
                dy = frame.bottom - bounds.bottom;
            }
            imageMatrix.postTranslate(dx, dy);
            setImageMatrix(imageMatrix);
        }

        private RectF imageBounds() {
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(bounds);
            return bounds;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Continue the drag from the finger that stays down.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!scaleDetector.isInProgress()) {
                        imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        keepFrameCovered();
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, frame.top, dimPaint);
            canvas.drawRect(0, frame.bottom, w, h, dimPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, dimPaint);
            canvas.drawRect(frame, framePaint);
        }

        /**
         * The part of the bitmap under the frame, scaled down to at most maxSize pixels square.
         */
        public Bitmap clip(int maxSize) {
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            RectF source = new RectF(frame);
            inverse.mapRect(source);
            int left = Math.max(0, Math.round(source.left));
            int top = Math.max(0, Math.round(source.top));
            int size = Math.min(Math.round(source.width()),
                    Math.min(bitmap.getWidth() - left, bitmap.getHeight() - top));
            Bitmap square = Bitmap.createBitmap(bitmap, left, top, size, size);
            if (size > maxSize) {
                return Bitmap.createScaledBitmap(square, maxSize, maxSize, true);
            }
            return square;
        }
    }
}
