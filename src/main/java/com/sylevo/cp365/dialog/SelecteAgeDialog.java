/*
 * Sex picker dialog: tapping a sex image shows that image's check mark and hides the other one. It
 * also records the choice in sex and offers it to a SelectSexCallBack.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.SelectSexCallBack;

public class SelecteAgeDialog extends BaseDialog implements View.OnClickListener {
    @Bind(R.id.sex_selected_iv_male)
    ImageView sexSelectedIvMale;
    @Bind(R.id.sex_selected_iv_check_male)
    ImageView sexSelectedIvCheckMale;
    @Bind(R.id.sex_selected_iv_female)
    ImageView sexSelectedIvFemale;
    @Bind(R.id.sex_selected_iv_check_female)
    ImageView sexSelectedIvCheckFemale;
    String sex;
    private SelectSexCallBack sexCallBack;

    @Override
    public void onClick(View v) {

        // A click from any view other than the two sex images matches neither branch and changes
        // nothing.
        if (v.equals(this.sexSelectedIvMale)) {
            sexSelectedIvCheckMale.setVisibility(View.VISIBLE);
            sexSelectedIvCheckFemale.setVisibility(View.GONE);
            sex = "男";
            // The dialog closes only when a callback is set and accepts the value; otherwise the
            // check marks stay updated and the dialog stays open so the user can pick again.
            if (sexCallBack != null && sexCallBack.isSexSelected(sex)) {
                dismiss();
            }
        } else if (v.equals(this.sexSelectedIvFemale)) {
            sexSelectedIvCheckMale.setVisibility(View.GONE);
            sexSelectedIvCheckFemale.setVisibility(View.VISIBLE);
            sex = "女";
            if (sexCallBack != null && sexCallBack.isSexSelected(sex)) {
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();

    }

    protected SelecteAgeDialog() {
        super(null);
    }
}
