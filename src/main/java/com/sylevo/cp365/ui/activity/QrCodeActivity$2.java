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
    final QrCodeActivity this$0;

    QrCodeActivity$2(QrCodeActivity this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = (int) (172 * this$0.density);
        return Bitmap.createScaledBitmap(toTransform, size, size, false);
    }

    @Override
    public String getId() {
        return "qrcode";
    }
}
