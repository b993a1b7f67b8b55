package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * QrCodeActivity's transformation of the loaded QR image: scaled to 172 dp square without
 * filtering, so the module edges stay hard (as IHQrCodeActivity does with its QR image).
 */
class QrCodeActivity$2 extends BitmapTransformation {
    final QrCodeActivity activity;

    QrCodeActivity$2(QrCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = (int) (172 * activity.density);
        return Bitmap.createScaledBitmap(toTransform, size, size, false);
    }

    @Override
    public String getId() {
        return "qrcode";
    }
}
