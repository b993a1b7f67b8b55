package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.SettingActivity;

/**
 * 我的：显示当前登录者的姓名；标题栏的“设置”由 MainActivity 转到 openSetting。
 */
public class IHPersonCenterFragment extends BaseFragment {

    TextView nameTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ih_person_center, container, false);
        nameTv = (TextView) view.findViewById(R.id.person_center_name_tv);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account != null) {
            nameTv.setText(account.trueName);
        }
    }

    /**
     * 打开设置页。密码状态 "1" 表示已设过登录密码（显示“修改密码”），否则显示“设置密码”。
     */
    public void openSetting() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        String pwdStatus = "1".equals(account.passwordStatus) ? "1" : "0";
        startActivity(SettingActivity.buildIntent(getActivity(), pwdStatus, account.userStatus, account.userType,
                account.trueName, account.userIdCardNo, ""));
    }
}
