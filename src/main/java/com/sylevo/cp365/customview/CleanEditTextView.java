/*
 * Wraps an inflated text field with a clear button and shows the button only while the field has
 * focus and holds text. Each text change is reported to an ICallBack with the row index given at
 * construction. The public text and mode fields mirror the latest content and its length.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class CleanEditTextView extends LinearLayout {


    ICallBack callBack;
    private LayoutInflater inflater;
    public EditText passwordEdit;
    public String text = "";
    ImageButton cleanButton;

    LinearLayout passwordLayout;
    boolean passwordVisible;
    int index;

    public int mode;


    public CleanEditTextView(Context context, ICallBack callback, int index, String hint) {
        super(context);
        this.callBack = callback;
        this.index = index;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the root's own XML layout parameters are not applied;
        // params1 gives full width and wrap-content height when the view is added.
        View view = inflater.inflate(R.layout.clean_edittext_view, null);
        passwordEdit = (EditText) view.findViewById(R.id.password);
        passwordEdit.setHint(hint);
        passwordLayout = (LinearLayout) view.findViewById(R.id.password_lin);
        // The row index is also stored as the tag of the EditText, which is the same view passed
        // to the callback.
        passwordEdit.setTag(index);
        cleanButton = (ImageButton) view.findViewById(R.id.password_clean);
        // Reads the cached text field rather than the EditText itself; losing focus always hides
        // the button.
        passwordEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(text)) {
                        cleanButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    cleanButton.setVisibility(View.GONE);
                }
            }
        });


        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                text = s.toString();
                // 0 while the field is empty; IHChangePassWordActivity reads 0 as missing input.
                mode = text.length();
                if (TextUtils.isEmpty(text)) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Runs after every change, including clearing: type 0, then the row index, the
                // text length and the EditText.
                callBack.onCallBack(0, index, arg0.length(), passwordEdit);
            }
        });
        // Clearing goes through setText, so the watcher still runs: the button hides and the
        // callback reports length 0.
        cleanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEdit.setText("");
            }
        });

        addView(view, params1);

    }


    //设置输入框为密码模式。
    public final void setPasswordMode() {
        // Only changes what is shown; text, mode and the callback still carry the plain content.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Like the clear button, this triggers the text watcher and therefore the callback.
     */
    public final void clearText() {
        passwordEdit.setText("");
    }


}
