package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * Small loading dialog: a spinning progress indicator with a message beside it on a white rounded
 * card.
 */
public class MDProgressDialog extends Dialog {

    private final TextView messageView;

    public MDProgressDialog(Context context) {
        super(context, R.style.noTitleDialog);
        int padding = dp(context, 20);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 4));
        card.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        card.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));

        messageView = new TextView(context);
        messageView.setTextColor(context.getResources().getColor(R.color.normal_black));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(context, 16);
        card.addView(messageView, textParams);
        setContentView(card);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
