/*
 * Builds the personal-centre screen for the signed-in provider and routes taps to the personal
 * pages. On each onResume it first shows the locally stored name, then calls getDoctorInfo. From
 * the reply it fills in the name, the certification text and the head picture, and keeps pwdStatus
 * and doctor for later taps. The head entry and openSetting read that kept state, so before any
 * reply arrives the head tap does nothing and settings receive "0". The bonus and promotion taps
 * call getUserInfo before opening their page.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.DoctorUserData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.IHDataCenterActivity;
import com.sylevo.cp365.ui.activity.IHPersonalAttentionMeActivity;
import com.sylevo.cp365.ui.activity.MBPersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalAboutUsActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.PersonalMyAccountActivity;
import com.sylevo.cp365.ui.activity.PersonalMyPatientActivity;
import com.sylevo.cp365.ui.activity.PersonalMyloveActivity;
import com.sylevo.cp365.ui.activity.PersonalOrderListActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.ServiceDescriptionActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * 我的：当前登录者的头像、姓名和认证状态（取自 getDoctorInfo），以及个人各页面的入口；标题栏的“设置”由
 * MainActivity 转到 openSetting。
 */
public class IHPersonCenterFragment extends BaseFragment implements View.OnClickListener {

    TextView nameTv;
    TextView statusTv;
    ImageView headIv;
    /** "1" when the provider has a login password (from getDoctorInfo; the local account does not keep it). */
    String pwdStatus = "";
    /**
     * Null until a reply carries data; onClick needs it non-null before it opens the real-name
     * page.
     */
    DoctorUserData.DataBean doctor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ih_person_center, container, false);
        nameTv = (TextView) view.findViewById(R.id.person_center_name_tv);
        statusTv = (TextView) view.findViewById(R.id.person_center_status_tv);
        headIv = (ImageView) view.findViewById(R.id.person_center_head_iv);
        // Every id here must exist in the inflated layout: findViewById returns null for a missing
        // id, and the setOnClickListener call below would then throw.
        int[] entries = {R.id.person_center_head_iv, R.id.person_center_detail, R.id.person_center_account, R.id.person_center_bonus,
                R.id.person_center_love, R.id.person_center_promotion, R.id.person_center_data_center,
                R.id.person_center_attention_me, R.id.person_center_my_patient, R.id.person_center_orders,
                R.id.person_center_service_intro, R.id.person_center_about};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no signed-in account nothing is shown or requested, and the views keep the texts
        // they already have.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account == null) {
            return;
        }
        // Shown at once so the name appears before the network reply, which replaces it with the
        // server's real name.
        nameTv.setText(account.trueName);
        // Runs again on every resume, so coming back from the detail or real-name pages picks up a
        // changed status or picture; request errors go to ErrorAction.
        subscribeObservable(appClient.getDoctorInfo(account.userId), new Action1<DoctorUserData>() {
            @Override
            public void call(DoctorUserData data) {
                // A reply without data leaves the local name, the old status text and the old
                // pwdStatus and doctor in place.
                if (data.getData() == null) {
                    return;
                }
                nameTv.setText(data.getData().getDocRealName());
                statusTv.setText(statusText(data.getData().getDocStatus()));
                pwdStatus = data.getData().getIsPwdStatus();
                doctor = data.getData();
                GlideUtil.loadImage(getActivity(), data.getData().getDocHeadPicUrl(), headIv,
                        R.drawable.icon_head_default, R.drawable.icon_head_default);
            }
        }, new ErrorAction(getActivity()));
    }

    /** 认证状态：10 未认证，20 审核中，30 审核未通过，40 已认证。 */
    static String statusText(String docStatus) {
        // The literal is the receiver, so a null status also falls through. For example, "25" or
        // null gives "未认证".
        if ("40".equals(docStatus)) {
            return "已认证";
        } else if ("30".equals(docStatus)) {
            return "审核未通过";
        } else if ("20".equals(docStatus)) {
            return "审核中";
        }
        return "未认证";
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so a view id not listed here is ignored.
        switch (v.getId()) {
            case R.id.person_center_head_iv:
                // 实名信息与头像
                if (doctor != null) {
                    // Passes the fields as they stood at the last loaded reply, not as they are on
                    // the server now.
                    startActivity(PersonalInfoActivity.newIntent(getActivity(), doctor.getDocStatus(),
                            doctor.getDocRealName(), doctor.getDocIdCardNo(), doctor.getDocHeadPicUrl()));
                }
                break;
            case R.id.person_center_detail:
                // 资料页按身份（userPartId：001 医生、002 护士、003、004）显示对应的栏目；医美（016、017）另有资料页
                String partId = CaiboApp.getInstance().getCurrentAccount().userPartId;
                // For a partId of 016 or 017 the activity gets no partId; any other value, null
                // included, goes to PersonalDetailActivity unchanged.
                if ("016".equals(partId) || "017".equals(partId)) {
                    startActivity(new Intent(getActivity(), MBPersonalDetailActivity.class));
                    break;
                }
                startActivity(PersonalDetailActivity.newIntent(getActivity(), partId));
                break;
            case R.id.person_center_account:
                startActivity(new Intent(getActivity(), PersonalMyAccountActivity.class));
                break;
            case R.id.person_center_bonus:
            // Both entries share one fetch; the id is passed along so the reply can pick which
            // page to open.
            case R.id.person_center_promotion:
                openWithUserData(v.getId());
                break;
            case R.id.person_center_love:
                startActivity(new Intent(getActivity(), PersonalMyloveActivity.class));
                break;
            case R.id.person_center_data_center:
                startActivity(new Intent(getActivity(), IHDataCenterActivity.class));
                break;
            case R.id.person_center_attention_me:
                startActivity(new Intent(getActivity(), IHPersonalAttentionMeActivity.class));
                break;
            case R.id.person_center_my_patient:
                startActivity(new Intent(getActivity(), PersonalMyPatientActivity.class));
                break;
            case R.id.person_center_orders:
                startActivity(new Intent(getActivity(), PersonalOrderListActivity.class));
                break;
            case R.id.person_center_service_intro:
                startActivity(new Intent(getActivity(), ServiceDescriptionActivity.class));
                break;
            case R.id.person_center_about:
                startActivity(new Intent(getActivity(), PersonalAboutUsActivity.class));
                break;
        }
    }

    /** 我的奖金、我的推广码：先取本人的奖金、奖金说明页、推广邀请人数和姓名头像（getUserInfo），再带着它们打开。 */
    void openWithUserData(final int id) {
        subscribeObservable(appClient.getUserInfo(CaiboApp.getInstance().getCurrentAccount().userId), new Action1<UserData>() {
            @Override
            public void call(UserData data) {
                // The bonus branch returns early, so any other id, in practice only promotion,
                // opens the QR code page.
                if (id == R.id.person_center_bonus) {
                    startActivity(new Intent(getActivity(), PersonalBonusesActivity.class)
                            .putExtra("h5_url", data.getBonusUrl()).putExtra("myBonus", data.getMyBonus()));
                    return;
                }
                // The promotion page gets the user's head picture and name, the same bonus URL
                // under h5_url, and the invite count.
                startActivity(new Intent(getActivity(), QrCodeActivity.class).putExtra("personal_imgurl", data.getUser().getUserHeadPicUrl())
                        .putExtra("personal_name", data.getUser().getUserRealName()).putExtra("h5_url", data.getBonusUrl())
                        .putExtra("recommedCount", data.getRecommedCount()));
            }
        }, new ErrorAction(getActivity()));
    }

    /**
     * 打开设置页。密码状态 "1" 表示已设过登录密码（显示“修改密码”），否则显示“设置密码”。
     */
    public void openSetting() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // Any pwdStatus other than "1", including the initial empty string, is sent as "0"; the
        // last argument is always empty.
        startActivity(SettingActivity.buildIntent(getActivity(), "1".equals(pwdStatus) ? "1" : "0", account.userStatus, account.userType,
                account.trueName, account.userIdCardNo, ""));
    }
}
