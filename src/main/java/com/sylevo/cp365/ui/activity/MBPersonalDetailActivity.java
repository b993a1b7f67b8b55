package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.AlarmDialog;

/**
 * Shows the signed-in user's services, organization, introduction and up to four certificate
 * photos. Only the introduction can be edited and submitted.
 */
public class MBPersonalDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.employed_doctor_tip)
    TextView employed_tip;
    //已经开通服务
    @Bind(R.id.employed_services_content)
    TextView employed_content;
    //签约机构
    @Bind(R.id.organize_services_content)
    TextView organize_content;
    @Bind(R.id.employed_my_introduction_et)
    EditText employedintroduction;
    @Bind(R.id.employed_doctor_rl_picture_content)
    LinearLayout picture_list_ll;
    @Bind(R.id.employed_commit_btn)
    Button mCommitBtn;
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;

    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;

    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

    //存放数据用
    String userId = "";
    String serviceNames = "";
    String serviceIntroductionUrl = "";
    String organizeName = "";
    String introduction = "";
    /**
     * Set by the TextWatcher once the text differs from the loaded introduction. Nothing in this
     * class resets it.
     */
    boolean introductionEdited = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mbpersonaldetail);
        // Delete badges are hidden on this screen, and the photo frames only open a viewer.
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // The success callback and the error callback both close this dialog.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userId), new MBPersonalDetailActivity$1(this),
                new MBPersonalDetailActivity$2(this, this));
        mCommitBtn.setOnClickListener(this);
        employedintroduction.addTextChangedListener(new MBPersonalDetailActivity$6(this));
        // On first creation introductionEdited is still false, so the button starts disabled and
        // grey. The TextWatcher enables it later.
        if (introductionEdited) {
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundResource(R.color.light_green);
        } else {
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
        }
    }

    Menu optionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_service_introduce, menu);
        // Kept so the data callback can show or hide item 0. If the response arrives before this
        // runs, the callback skips the menu and the item keeps its inflated state.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_service_introduce:
                if (!TextUtils.isEmpty(serviceIntroductionUrl)) {
                    Intent intent = new Intent(MBPersonalDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", serviceIntroductionUrl);
                    startActivity(intent);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mCommitBtn)) {
            if (!TextUtils.isEmpty(employedintroduction.getText().toString())) {
                showDialog("正在联网，请稍后...");
                // Only the introduction is sent. The six other fields go as empty strings.
                bindObservable(mAppClient.updateUserInfo(userId, "",
                                "", "",
                                "", "",
                                "", employedintroduction.getText().toString()),
                        new MBPersonalDetailActivity$3(this), new MBPersonalDetailActivity$4(this, this));
            } else {
                // An empty introduction is refused here and no request is made.
                new AlarmDialog(MBPersonalDetailActivity.this, 2, new MBPersonalDetailActivity$5(this),
                        "提示", "个人简介为必填项").show();
            }
        }
    }
}
