package com.sylevo.cp365.ui.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

/**
 * Input callback for IHChangePassWordActivity. It drives the strength meter for field 2, enables
 * the button for field 3, and undoes upper-case or illegal characters.
 */
class IHChangePassWordActivity$1 implements ICallBack {
    final  IHChangePassWordActivity activity;

    IHChangePassWordActivity$1(IHChangePassWordActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCallBack(int type, Object params[])
    {
        // params[2] must be an EditText; params[0] and params[1] are boxed Integers.
        activity.currentEditText = (EditText)params[2];

        // Any change on the field tagged "3" enables the button, even before the type check.
        if(activity.currentEditText.getTag().equals("3"))
        {
            activity.okBtn.setEnabled(true);

        }
        if(type == 0)
        {
            if((Integer)params[0] == 2)
            {
                int num = ((Integer)params[1]).intValue();
                // Visibility values 0, 4 and 8 are VISIBLE, INVISIBLE and GONE. A count of 1–6
                // shows one bar, 7–13 two bars, 14 or more three bars, and 0 hides the row.
                if(num <= 6 && num > 0)
                {
                    activity.mChagepsdll.setVisibility(0);
                    activity.passWordWeak.setVisibility(0);
                    activity.passWordMidding.setVisibility(4);
                    activity.passWordStrong.setVisibility(4);
                }
                if(num > 6 && num <= 13)
                {
                    activity.mChagepsdll.setVisibility(0);
                    activity.passWordWeak.setVisibility(0);
                    activity.passWordMidding.setVisibility(0);
                    activity.passWordStrong.setVisibility(4);
                }
                if(num > 13)
                {
                    activity.mChagepsdll.setVisibility(0);
                    activity.passWordWeak.setVisibility(0);
                    activity.passWordMidding.setVisibility(0);
                    activity.passWordStrong.setVisibility(0);
                }
                if(num == 0)
                {
                    activity.mChagepsdll.setVisibility(8);
                    activity.passWordWeak.setVisibility(4);
                    activity.passWordMidding.setVisibility(4);
                    activity.passWordStrong.setVisibility(4);
                }
            } else if((Integer)params[0] == 3 && !activity.currentEditText.getText().toString().equals(""))
            {
                // Field 3 enables the button when it has text.
                activity.okBtn.setEnabled(true);
            }
            // Empty text is skipped, which also keeps validatePassword and the substring below
            // from running on an empty string.
            if(!activity.currentEditText.getText().toString().equals(""))
            {
                int result = IHChangePassWordActivity.validatePassword(activity.currentEditText.getText().toString());
                if(result == R.string.password_upper_case)
                {
                    Toast.makeText(activity.context, result, 0).show();
                    // Removes the last character after an upper-case or illegal-character result.
                    // Toast duration 0 is LENGTH_SHORT.
                    activity.currentEditText.setText(activity.currentEditText.getText().toString().substring(0, activity.currentEditText.getText().length() - 1));
                    activity.currentEditText.setSelection(activity.currentEditText.getText().length());
                }
                if(result == R.string.password_feifa)
                {
                    Toast.makeText(activity.context, result, 0).show();
                    activity.currentEditText.setText(activity.currentEditText.getText().toString().substring(0, activity.currentEditText.getText().length() - 1));
                    activity.currentEditText.setSelection(activity.currentEditText.getText().length());
                }
            }
        }
    }
}
