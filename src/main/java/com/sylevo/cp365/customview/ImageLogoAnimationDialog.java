package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylevo.cp365.R;

/**
 * Loading dialog that shows the app's logo (its launcher icon) turning round for as long as the
 * dialog is shown.
 */
public class ImageLogoAnimationDialog extends Dialog {

    private final ImageView logoView;
    private final Animation turn;

    public ImageLogoAnimationDialog(Context context) {
        super(context, R.style.noTitleDialog);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        logoView = new ImageView(context);
        logoView.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        FrameLayout root = new FrameLayout(context);
        root.addView(logoView, new FrameLayout.LayoutParams(size, size));
        setContentView(root);

        turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(1000);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void show() {
        super.show();
        logoView.startAnimation(turn);
    }

    @Override
    public void dismiss() {
        logoView.clearAnimation();
        super.dismiss();
    }
}
