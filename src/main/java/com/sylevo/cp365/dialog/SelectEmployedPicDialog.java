/*
 * Shows a shooting-tips panel chosen by a tag and reports the chosen photo source through
 * IRespCallBack as an integer. The constructor inflates the layout and binds the views. It then
 * picks one of two panel groups from the tag and sets that group's title and sample image. It also
 * fills both hint texts with a two-colour HTML line sized from the screen's scaled density. The
 * three click handlers only report a code and do not dismiss, so the callback owner must close the
 * dialog.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.HtmlFontUtil;

public class SelectEmployedPicDialog extends BaseDialog {
    private IRespCallBack callBack;
    @Bind(R.id.zhiyezheng_tv)
    TextView tv_zhiyezheng;
    @Bind(R.id.zigezheng_tv)
    TextView tv_zigezheng;
    @Bind(R.id.zhiyezheng_center_ll)
    LinearLayout ll_zhiyezheng;
    @Bind(R.id.zigezheng_center_ll)
    LinearLayout ll_zigezheng;
    @Bind(R.id.zhiyezheng_first_tv)
    TextView tv_zhiyezheng_first;
    @Bind(R.id.zigezheng_first_tv)
    TextView tv_zigezheng_first;

    @Bind(R.id.zhiyezheng_iv)
    ImageView iv_zhiyezheng;
    @Bind(R.id.zigezheng_iv)
    ImageView iv_zigezheng;

    private Context context2;
    public DisplayMetrics displayMetrics;

    public SelectEmployedPicDialog(Context context, IRespCallBack callBack, String tag) {
        super(context);
        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.dialog_select_employed_pic);
        setContentView(getContentView());
        // Binding must follow setContentView because the views are looked up in the dialog's
        // content; binding earlier would fail before the tag branch below runs.
        ButterKnife.bind(this);
        this.callBack = callBack;
        context2 = context;

        // tag must be non-null because equals is called on it; a tag outside the five listed
        // values changes neither group's visibility, text or image, leaving the layout's defaults.
        if (tag.equals("zhiyezheng") || tag.equals("yiyuanpinshu")) {
            ll_zhiyezheng.setVisibility(View.VISIBLE);
            tv_zhiyezheng.setVisibility(View.VISIBLE);
            ll_zigezheng.setVisibility(View.GONE);
            tv_zigezheng.setVisibility(View.GONE);
            if (tag.equals("zhiyezheng")) {
                tv_zhiyezheng.setText("执业证拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.icon_employed_zhiyezheng);
            } else {
                tv_zhiyezheng.setText("医院聘书拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.icon_employed_c);
            }
        } else if (tag.equals("qianmingzhao")||tag.equals("zigezheng")||tag.equals("xuelizhengming")) {
            ll_zhiyezheng.setVisibility(View.GONE);
            tv_zhiyezheng.setVisibility(View.GONE);
            ll_zigezheng.setVisibility(View.VISIBLE);
            tv_zigezheng.setVisibility(View.VISIBLE);
            if (tag.equals("zigezheng")) {
                tv_zigezheng.setText("资格证拍摄技巧");
                iv_zigezheng.setImageResource(R.drawable.icon_employed_zhigezheng_new);
            } else if (tag.equals("qianmingzhao")) {
                tv_zigezheng.setText("签名照片拍摄技巧");
                iv_zigezheng.setImageResource(R.drawable.icon_employed_qianming);
            } else if(tag.equals("xuelizhengming")){
                tv_zigezheng.setText("学历证明拍摄技巧");
                iv_zigezheng.setImageResource(R.drawable.icon_employed_xueli);
            }
        }


        // Both hint lines get the same text whichever group is shown: a white fragment followed by
        // an orange one, each at getFontSizePx pixels, joined as HTML and turned into styled text
        // by HtmlFontUtil.
        tv_zhiyezheng_first.setText(new HtmlFontUtil().toSpanned(new HtmlFontUtil().buildFontHtml("#ffffff", getFontSizePx(), "1、确保重要信息区域") + new HtmlFontUtil().buildFontHtml("#e8890f", getFontSizePx(), "拍摄清晰")));
        tv_zigezheng_first.setText(new HtmlFontUtil().toSpanned(new HtmlFontUtil().buildFontHtml("#ffffff", getFontSizePx(), "1、确保重要信息区域") + new HtmlFontUtil().buildFontHtml("#e8890f", getFontSizePx(), "拍摄清晰")));
    }

    /**
     * Converts a 15 sp size to whole pixels, e.g. a scaledDensity of 2.75 gives 41.25, truncated
     * to 41; it also stores the metrics in the public displayMetrics field as a side effect.
     */
    private int getFontSizePx() {
        displayMetrics = context2.getResources().getDisplayMetrics();
        int fontSize = (int) (15.0F * displayMetrics.scaledDensity);
        return fontSize;
    }

    /**
     * Codes sent to the callback are 0 for camera, 1 for album and 2 for cancel.
     */
    @OnClick(R.id.camera_tv)
    public void takePhoto() {
        callBack.onResponse(0);
    }

    @OnClick(R.id.album_tv)
    public void selectFromAlbum() {
        callBack.onResponse(1);
    }

    /**
     * Overrides the dialog's own cancel without calling super, so any call to cancel() reports 2
     * instead of running the superclass cancel.
     */
    @Override
    @OnClick(R.id.cancel_tv)
    public void cancel() {
        callBack.onResponse(2);
    }

}
