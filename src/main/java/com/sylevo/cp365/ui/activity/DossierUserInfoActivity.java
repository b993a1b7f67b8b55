/*
 * Shows a health-record screen with two tabs, personal info and monitoring, each held as a
 * fragment in one shared container. onCreate reads healthInfoId from the intent and requests the
 * record. On a reply with code "0000" it keeps the first data entry in userInfo and asks the info
 * fragment to fill itself; any other code shows the reply's message as a toast. The radio group's
 * listener creates each tab fragment the first time it is picked and passes it to showFragment,
 * which hides the current fragment and adds or shows the new one, tracking it in currentFragment.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.DossierJianCeFragment;
import com.sylevo.cp365.ui.fragment.DossierUserInfoFragment;

import rx.functions.Action1;

/**
 * 健康档案个人信息界面
 */
public class DossierUserInfoActivity extends BaseActivity {

    @Bind(R.id.radiogroup_dossieruserinfo)
    RadioGroup mGroup;
    @Bind(R.id.radio_healuserinfo)
    RadioButton userInfoRadbtn;
    @Bind(R.id.radio_healjiance)
    RadioButton jianCeRadBtn;
    @Bind(R.id.dossier_content_fr)
    FrameLayout mContentFr;

    DossierUserInfoFragment userInfoFragment;
    DossierJianCeFragment jianCeFragment;
    /**
     * The fragment that showFragment last added or showed, and so the one the reply handler
     * checks; null until the first tab is picked.
     */
    Fragment currentFragment;

    /**
     * Overwritten in onCreate with the intent extra, which is null if the caller put none.
     */
    public String healthInfoId = "";

    public String userId = "";
    /**
     * Starts as an empty record so the monitoring tab can read getUserId() before the reply
     * arrives; replaced on success.
     */
    public DossierUserInfoData.DataData userInfo = new DossierUserInfoData.DataData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dossieruserinfo);


        healthInfoId = getIntent().getStringExtra("healthInfoId");

        bindObservable(mAppClient.getDossierUserInfo(healthInfoId), new Action1<DossierUserInfoData>() {
            @Override
            public void call(DossierUserInfoData response) {
                response.toString();
                // Only this code counts as success; the handler takes the first entry of the data
                // list, so it expects at least one.
                if (TextUtils.equals("0000", response.getCode())) {
                    userInfo = response.getData().get(0);
                    userInfoFragment.fillUserInfo();
                    // A monitoring tab opened before this reply has no user id: it is made again.
                    // The reply may come after the screen went to the background, so the state
                    // may already be saved.
                    if (jianCeFragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(jianCeFragment);
                        // A visible monitoring tab is swapped for a new one built with the loaded
                        // id, kept as current. A hidden one is just dropped, so the listener's
                        // null check builds it fresh on the next switch.
                        if (currentFragment == jianCeFragment) {
                            jianCeFragment = DossierJianCeFragment.newInstance(userInfo.getUserId());
                            transaction.add(R.id.dossier_content_fr, jianCeFragment);
                            currentFragment = jianCeFragment;
                        } else {
                            jianCeFragment = null;
                        }
                        transaction.commitAllowingStateLoss();
                    }
                } else {
                    showToast(response.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                throwable.toString();
            }
        });



        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The keyboard is closed on every tab change, before the fragments are swapped.
                hideKeyboard();
                switch (checkedId) {
                    case R.id.radio_healuserinfo:
                        if (userInfoFragment == null) {
                            userInfoFragment = new DossierUserInfoFragment();
                        }

                        showFragment(userInfoFragment);
                        break;
                    case R.id.radio_healjiance:

                        // Only one monitoring fragment is kept; it is rebuilt only by the reply
                        // handler above.
                        if (jianCeFragment == null) {
                            // The user id is read when this tab is first opened. The fragment is
                            // recreated once the user info has been loaded.
                            jianCeFragment = DossierJianCeFragment.newInstance(userInfo.getUserId());
                        }

                        showFragment(jianCeFragment);
                        break;
                    default:
                        break;
                }
            }
        });

        // Checking this button goes through the group's listener, which builds the info fragment
        // and shows it as the first tab.
        userInfoRadbtn.setChecked(true);
    }

    // Hides the current fragment and adds or shows the given one in its place
    private void showFragment(Fragment fragment) {
        // Picking the tab that is already current commits nothing. Example: info, then monitoring,
        // then info adds info; hides info and adds monitoring; hides monitoring and shows the
        // already added info.
        if (currentFragment == null || currentFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // A fragment is added to the container only once; after that it is only shown or
            // hidden, so each tab keeps its views.
            if (!fragment.isAdded()) {
                new StringBuilder("add fragment ").append(fragment);
                transaction.add(R.id.dossier_content_fr, fragment);
            } else {
                new StringBuilder("show fragment ").append(fragment);
                transaction.show(fragment);
            }
            currentFragment = fragment;
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
