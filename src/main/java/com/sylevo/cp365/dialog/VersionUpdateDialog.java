/*
 * Update prompt that shows a version title and one inflated text row per update line. It reports
 * the user's choice through IRespCallBack as 0 for OK or -1 for cancel, without dismissing itself.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.callback.IRespCallBack;

import java.util.ArrayList;
import java.util.List;

public class VersionUpdateDialog extends BaseDialog {
    @Bind(R.id.title_tv)
    TextView tv_title;
    @Bind(R.id.ok_btn)
    public Button btn_ok;

    @Bind(R.id.cancel_btn)
    public Button btn_cancel;

    @Bind(R.id.update_content)
    LinearLayout update_content;
    private IRespCallBack callBack;
    private Context context3;
    private List<UpdateData.UpdateInfo> updateInfos;

    {
        // The constructor replaces this empty list with the caller's list, which must be non-null
        // because it is iterated directly.
        updateInfos = new ArrayList<UpdateData.UpdateInfo>();
    }

    public VersionUpdateDialog(Context context, IRespCallBack callBack, String versionStr, List<UpdateData.UpdateInfo> updateinfos) {
        super(context);
        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.dialog_version_update);
        setContentView(getContentView());
        ButterKnife.bind(this);

        context3 = context;
        this.callBack = callBack;
        tv_title.setText(versionStr);
        updateInfos = updateinfos;
        for (UpdateData.UpdateInfo info : updateInfos) {
            // Rows are added in list order; inflating with a null parent means the row root's own
            // layout attributes are not applied and the container's defaults are used.
            View view = LayoutInflater.from(context).inflate(R.layout.item_update_content, null);
            ((TextView)view.findViewById(R.id.content_line)).setText(info.getLine());
            update_content.addView(view);
        }
    }

    @OnClick(R.id.ok_btn)
    public void clickOk() {
        callBack.onResponse(0);
    }

    @OnClick(R.id.cancel_btn)
    public void clickCancel() {
        callBack.onResponse(-1);
    }
}
