package io.rong.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

/**
 * IM state of the app: the preferences holding the IM sign-in (DEMO_TOKEN, DEMO_USERID,
 * DEMO_USER_NAME, DEMO_USER_PORTRAIT) and the user infos the chat asks RongCloudEvent for.
 */
public class DemoContext {
    private static DemoContext mDemoContext;
    private final SharedPreferences mPreferences;
    private final Map<String, UserInfo> mUserInfos = new HashMap<>();

    private DemoContext(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        mDemoContext = new DemoContext(context);
    }

    /**
     * Null until init has run.
     */
    public static DemoContext getInstance() {
        return mDemoContext;
    }

    public SharedPreferences getSharedPreferences() {
        return mPreferences;
    }

    public void deleteUserInfos() {
        mUserInfos.clear();
    }

    /**
     * Loads the signed-in doctor's own entry, so the chat shows his name and portrait.
     */
    public void loadAllUserInfos() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account != null) {
            mUserInfos.put(account.userId, new UserInfo(account.userId, account.trueName,
                    Uri.parse(TextUtils.isEmpty(account.overallHeadImg) ? "" : account.overallHeadImg)));
        }
    }

    /**
     * Loads the entries when this id has none yet, then returns its entry (null if still unknown).
     */
    public UserInfo getUserInfosById(String userId) {
        if (!mUserInfos.containsKey(userId)) {
            loadAllUserInfos();
        }
        return mUserInfos.get(userId);
    }

    public UserInfo getUserInfoById(String userId) {
        return mUserInfos.get(userId);
    }
}
