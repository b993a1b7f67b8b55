package com.sylevo.cp365;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.BoundPhoneActivity;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.o2o.hulianwangyy_guizhou.provider.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.lastCode;
import static com.sylevo.cp365.Steps.launcher;
import static com.sylevo.cp365.Steps.loginScreen;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with WeChat, QQ or a Huawei ID. The seed binds 王明's WeChat
 * (code 061Wm8…) to 1001 and a QQ and a Huawei ID to 1002; 赵雪's WeChat (code 071Zx5…) is bound
 * to nobody, 白云's (code 081By6…) too.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdSignInTest {
    @Rule
    public final Quiet quiet = new Quiet();

    private static final String WECHAT_ANSWER = "com.sylevo.o2o.hulianwangyy_guizhou.provider.weixinauth.RECEIVER_ACTION";
    private static final String[] SETTINGS = {"tencent.wechat.installed", "tencent.wechat.code", "tencent.qq.login", "huawei.openid"};

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @After
    public void tearDown() {
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
        HuaweiUtil.signOut();
    }

    @Test
    public void wechatOnLoginScreenOpensMainScreen() throws Exception {
        IHNewLoginActivity activity = launcher();
        System.setProperty("tencent.wechat.installed", "false");
        click(activity, R.id.login_third_wechat);
        toast("未安装微信");

        System.setProperty("tencent.wechat.installed", "true");
        System.setProperty("tencent.wechat.code", "061Wm8Ga1qXk2Hj3LwangmingQ");
        click(activity, R.id.login_third_wechat);
        open(WXEntryActivity.class, started(activity, WXEntryActivity.class));
        MainActivity main = open(MainActivity.class, started(activity, MainActivity.class));
        assertEquals("王明", CaiboApp.getInstance().getCurrentAccount().trueName);
        assertTrue(((RadioButton) main.findViewById(R.id.maintab_rbtn_home)).isChecked());
    }

    @Test
    public void legacyLoginScreenSendsUnboundWechatToBindingAndSignsInWithHuawei() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.sendBroadcast(new Intent(WECHAT_ANSWER).putExtra("code", "061Wm8Ga1qXk2Hj3LwangmingQ"));   // another app's: no state
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());   // no 正在登录
        System.setProperty("tencent.wechat.code", "071Zx5Hb2rYm3Kk4NzhaoxueP");
        click(activity, R.id.login_third_wechat);
        open(WXEntryActivity.class, started(activity, WXEntryActivity.class));
        Intent bind = started(activity, BoundPhoneActivity.class);
        assertEquals("0", bind.getStringExtra("thirdLoginSource"));
        assertEquals("oWx8Tz4Rb6Yc1zhaoxue", bind.getStringExtra("thirdLoginId"));
        assertNull(CaiboApp.getInstance().getCurrentAccount());

        System.setProperty("huawei.openid", "890086000102459731");
        click(activity, R.id.login_third_huawei);
        started(activity, MainActivity.class);
        Account account = CaiboApp.getInstance().getCurrentAccount();
        assertEquals("1002", account.userId);
        assertEquals("示例联合诊所", account.hospitalName);
    }

    /** 绑定手机号, opened by the sign-in screen: the mobile verified by SMS code is bound, and its provider is signed in on the main screen. */
    private static String bound(Activity login, String mobile) throws Exception {
        BoundPhoneActivity bind = open(BoundPhoneActivity.class, started(login, BoundPhoneActivity.class));
        type(bind, R.id.bound_phone_et_mobile, mobile);
        click(bind, R.id.bound_phone_tv_getcode);
        StandIn.until("SMS sent", () -> lastCode(mobile) != null);
        type(bind, R.id.bound_phone_et_code, lastCode(mobile));
        click(bind, R.id.bound_phone_btn_confirm);
        open(MainActivity.class, started(bind, MainActivity.class));
        chatConnected();
        String userId = record("providers", "docMobile", mobile).get("docId").getAsString();
        assertEquals(userId, CaiboApp.getInstance().getCurrentAccount().userId);
        return userId;
    }

    /** 绑定手机号: 白云's unbound WeChat is tied to a new mobile by SMS code and signs in, then signs in directly. */
    @Test
    public void legacyLoginBindsUnboundWechatThenSignsInWithIt() throws Exception {
        LoginActivity login = loginScreen();
        System.setProperty("tencent.wechat.code", "081By6Kc3sZn4Lm5PbaiyunR");
        click(login, R.id.login_third_wechat);
        open(WXEntryActivity.class, started(login, WXEntryActivity.class));
        String userId = bound(login, "13700000092");

        LoginActivity again = loginScreen();
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        click(again, R.id.login_third_wechat);
        open(WXEntryActivity.class, started(again, WXEntryActivity.class));
        started(again, MainActivity.class);
        assertEquals(userId, CaiboApp.getInstance().getCurrentAccount().userId);
    }

    /** On the start screen, a Huawei ID bound to nobody goes to 绑定手机号; bound to a mobile, it signs in. */
    @Test
    public void launcherBindsUnboundHuaweiIdAndSignsIn() throws Exception {
        IHNewLoginActivity activity = launcher();
        System.setProperty("huawei.openid", "890086000109939001");
        click(activity, R.id.login_third_huawei);
        bound(activity, "13700000093");
    }

    /** Backing out of QQ and WeChat, or another app's WeChat code, leaves the login screen as it was. */
    @Test
    public void cancelledSignInLeavesLoginScreenAsItWas() throws Exception {
        IHNewLoginActivity activity = launcher();
        activity.sendBroadcast(new Intent(WECHAT_ANSWER).putExtra("code", "061Wm8Ga1qXk2Hj3LwangmingQ"));   // another app's: no state
        click(activity, R.id.login_third_qq);   // the QQ stand-in's default answer: the user backs out

        click(activity, R.id.login_third_wechat);   // no code: the user backs out of WeChat
        open(WXEntryActivity.class, started(activity, WXEntryActivity.class));
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();   // time for the other app's code to sign in, were it taken
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertTrue(activity.findViewById(R.id.fast_login_et_mobile).isShown());
    }
}
