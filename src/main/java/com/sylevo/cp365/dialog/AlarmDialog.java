/*
 * Shows an alert with a title, a message, an optional small message and one or two buttons, and
 * reports the pressed button to an IRespCallBack. The constructor inflates the layout, finds the
 * views and decides button visibility from type. The texts are applied only in show(), so the
 * button-text setters must be called before show() to take effect. The callback's boolean result
 * decides whether a click closes the dialog.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;

public class AlarmDialog extends BaseDialog implements View.OnClickListener {
    private Button okButton;
    private Button cancelButton;
    private TextView lineView;
    private int type = 1;
    public TextView titleView;
    public TextView messageView;
    public TextView smallMessageView;
    public LinearLayout dialogLayout;
    public LinearLayout contentLayout;
    private IRespCallBack callback;
    private String title;
    private String message;
    private String smallMessage;
    private String positiveText;
    private String negativeText;
    private LinearLayout titleLayout;
    private ScrollView scrollView;

    public final void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public final void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    private boolean outsideTouchEnabled = false;

    public AlarmDialog(Context context, int type, IRespCallBack callback,
                       String title, String message) {
        super(context);
        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.control_alarmdialog);
        // The content view must be set before the findViewById calls below, because the dialog
        // looks views up inside it.
        setContentView(getContentView());
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.type = type;

        titleLayout = (LinearLayout) findViewById(R.id.title_ll);
        okButton = (Button) findViewById(R.id.control_alarmdialog_ok);
        cancelButton = (Button) findViewById(R.id.control_alarmdialog_cancel);
        lineView = (TextView) findViewById(R.id.xbp_view_line);
        scrollView = (ScrollView) findViewById(R.id.control_alarmdialog_scrollview);
        // type 1 shows both buttons, any other type only the OK button
        if (this.type == 1) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            // With only OK left, lineView is hidden as well and OK switches to the
            // newdialog_bottombtn_bg background.
            cancelButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            okButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);
        }
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.control_alarmdialog_title);
        messageView = (TextView) findViewById(R.id.control_alarmdialog_message);
        dialogLayout = (LinearLayout) findViewById(R.id.control_alarmdialog_lin);
        contentLayout = (LinearLayout) findViewById(R.id.control_content_ll);
        smallMessageView = (TextView) findViewById(R.id.control_alarmdialog_smallmessage);
    }

    @Override
    public void onClick(View v) {
        // OK sends 0 and cancel sends -1. The dialog closes only when the callback returns true,
        // so a false result keeps it open.
        if (v.equals(okButton)) {
            if (callback.onResponse(0))
                dismiss();
        } else if (v.equals(cancelButton)) {
            if (callback.onResponse(-1))
                dismiss();
        }
    }

    @Override
    public void show() {
        super.show();

        // Titles longer than six characters use 13sp and others use 17sp. For example, "Warning!"
        // (8 characters) gets 13 and "Notice" (6) gets 17. A null title also gets 17.
        if (title != null && title.length() > 6) {
            titleView.setTextSize(13);
        } else {
            titleView.setTextSize(17);
        }
        titleView.setText(title);
        // Only an empty title hides the title row. A null title leaves the row visible with no
        // text.
        if ("".equals(title)) {
            titleLayout.setVisibility(View.GONE);
        }

        messageView.setText(message);

        // A null or empty small message sets its view to GONE, so it takes no space in the layout.
        if (!StringUtil.isNullOrEmpty(smallMessage)) {
            smallMessageView.setText(smallMessage);
        } else {
            smallMessageView.setVisibility(View.GONE);
        }

        // Null or empty button texts keep the labels from the layout.
        if (!StringUtil.isNullOrEmpty(positiveText)) {
            okButton.setText(positiveText);
        }

        if (!StringUtil.isNullOrEmpty(negativeText)) {
            cancelButton.setText(negativeText);
        }
    }
}
