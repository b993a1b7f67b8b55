/*
 * Reacts to typing in one of the password fields of IHChangePassWordActivity, reading and updating
 * the activity's package-private fields directly. Each call first records the edited field and may
 * enable the OK button. When the event comes from field 2, it redraws the strength bars from a
 * count. It then checks the field's whole text with validatePassword, trimming the last character
 * when the result is the upper-case or illegal-character message.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

class IHChangePassWordActivity$1 implements ICallBack {
    /**
     * The activity whose views and fields this callback changes; it is fixed at construction.
     */
    final  IHChangePassWordActivity activity;

    IHChangePassWordActivity$1(IHChangePassWordActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCallBack(int type, Object params[])
    {
        // params needs at least three entries. params[0] is an Integer field number, params[1] is
        // an Integer count that is read only for field 2, and params[2] is the EditText that
        // changed. The casts throw ClassCastException if other types arrive.
        activity.currentEditText = (EditText)params[2];

        // A field tagged "3" enables the OK button on every event, before the type is checked and
        // even with empty text.
        if(activity.currentEditText.getTag().equals("3"))
        {
            activity.okBtn.setEnabled(true);

        }
        // Only type 0 is handled further; any other type stops after the tag check.
        if(type == 0)
        {
            // The four ranges cover every count from 0 up, so exactly one branch runs. A negative
            // count matches none of them and leaves the row as it was.
            if((Integer)params[0] == 2)
            {
                int num = ((Integer)params[1]).intValue();
                // A count of 1–6 shows one bar, 7–13 two bars, 14 or more three bars, and 0 hides
                // the row.
                if(num <= 6 && num > 0)
                {
                    activity.mChagepsdll.setVisibility(View.VISIBLE);
                    activity.passWordWeak.setVisibility(View.VISIBLE);
                    activity.passWordMidding.setVisibility(View.INVISIBLE);
                    activity.passWordStrong.setVisibility(View.INVISIBLE);
                }
                if(num > 6 && num <= 13)
                {
                    activity.mChagepsdll.setVisibility(View.VISIBLE);
                    activity.passWordWeak.setVisibility(View.VISIBLE);
                    activity.passWordMidding.setVisibility(View.VISIBLE);
                    activity.passWordStrong.setVisibility(View.INVISIBLE);
                }
                if(num > 13)
                {
                    activity.mChagepsdll.setVisibility(View.VISIBLE);
                    activity.passWordWeak.setVisibility(View.VISIBLE);
                    activity.passWordMidding.setVisibility(View.VISIBLE);
                    activity.passWordStrong.setVisibility(View.VISIBLE);
                }
                if(num == 0)
                {
                    activity.mChagepsdll.setVisibility(View.GONE);
                    activity.passWordWeak.setVisibility(View.INVISIBLE);
                    activity.passWordMidding.setVisibility(View.INVISIBLE);
                    activity.passWordStrong.setVisibility(View.INVISIBLE);
                }
            } else if((Integer)params[0] == 3 && !activity.currentEditText.getText().toString().equals(""))
            {
                activity.okBtn.setEnabled(true);
            }
            // Empty text skips validation, which also keeps substring from getting an end index of
            // -1 below.
            if(!activity.currentEditText.getText().toString().equals(""))
            {
                int result = IHChangePassWordActivity.validatePassword(activity.currentEditText.getText().toString());
                // Example: typing "abC" returns the upper-case message, so the text becomes "ab"
                // and the cursor moves to its end. Results such as the length or
                // consecutive-number messages are not acted on here.
                if(result == R.string.password_upper_case)
                {
                    Toast.makeText(activity.context, result, Toast.LENGTH_SHORT).show();
                    // Removes the last character after an upper-case or illegal-character result.
                    activity.currentEditText.setText(activity.currentEditText.getText().toString().substring(0, activity.currentEditText.getText().length() - 1));
                    activity.currentEditText.setSelection(activity.currentEditText.getText().length());
                }
                if(result == R.string.password_feifa)
                {
                    Toast.makeText(activity.context, result, Toast.LENGTH_SHORT).show();
                    activity.currentEditText.setText(activity.currentEditText.getText().toString().substring(0, activity.currentEditText.getText().length() - 1));
                    activity.currentEditText.setSelection(activity.currentEditText.getText().length());
                }
            }
        }
    }
}
