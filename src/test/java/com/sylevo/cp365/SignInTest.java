/*
 * Robolectric tests of every sign-in path run from the program's start against the StandIn server:
 * the new login screen with its password form and its SMS-code form, the legacy LoginActivity with
 * register and forgot-password, a session the server drops, and a database upgrade. setUp takes
 * the server and the application before each test. assertSignedIn checks the app's current account
 * and session id, waits for the chat connection, then builds MainActivity from the intent it is
 * given and checks its tabs. SMS codes are read back from the server with lastCode, so wrong codes
 * can be made to differ from the real one.
 */
package com.sylevo.cp365;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.RadioButton;

import com.sylevo.cp365.provider.CaiboContract;
import com.sylevo.cp365.provider.CaiboProvider;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.ui.activity.IHFindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.activity.IHSetPasswordActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;
import com.sylevo.cp365.util.AccountManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongContext;

import standin.StandInServer;

import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.lastCode;
import static com.sylevo.cp365.Steps.launcher;
import static com.sylevo.cp365.Steps.loginScreen;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final Quiet quiet = new Quiet();

    /**
     * Kept so a test can reach the server's sessions, as lostSessionLeadsBackToLogin does when it
     * clears them.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // The application is needed for its started services and for the database path.
        app = RuntimeEnvironment.getApplication();
    }

    /** The new login screen starts the background work. */
    private void assertBackgroundWorkStarted() {
        boolean background = false;
        // Every started service is scanned and any match sets the flag; an intent without a
        // component is skipped.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            background |= service.getComponent() != null && service.getComponent().getClassName().equals(BackGroundService.class.getName());
        }
        assertTrue(background);
    }

    /** After a sign-in: the account and session are kept, chat is connected, the main screen shows its tabs. */
    private void assertSignedIn(String userId, Intent main) throws Exception {
        assertEquals(userId, CaiboApp.getInstance().getCurrentAccount().userId);
        assertFalse(CaiboApp.getInstance().getSessionId().isEmpty());
        chatConnected();
        // started returns only the intent, so MainActivity is built and set up here before its
        // tabs can be checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.maintab_rbtn_home)).isChecked());
        assertTrue(activity.findViewById(R.id.maintab_rbtn_mine).isShown());
    }

    @Test
    public void passwordLoginOpensMainScreen() throws Exception {
        IHNewLoginActivity activity = launcher();
        click(activity, R.id.fast_login_tv_switch);
        // The password form appears only after the switch, so the wait lasts until its mobile
        // field exists.
        StandIn.until("password form", () -> activity.findViewById(R.id.password_login_et_mobile) != null);

        // A ten-digit number is refused on the device before any request is sent.
        type(activity, R.id.password_login_et_mobile, "1380000000");
        click(activity, R.id.login_btn_confirm);
        toast("请输入正确的手机号");

        type(activity, R.id.password_login_et_mobile, "13800000001");
        type(activity, R.id.password_login_et_password, "wrong_pw");
        click(activity, R.id.login_btn_confirm);
        toast("手机号或密码错误");
        // A refused password leaves the app without a current account.
        assertEquals(null, CaiboApp.getInstance().getCurrentAccount());

        type(activity, R.id.password_login_et_password, "hospital8");
        click(activity, R.id.login_btn_confirm);
        assertSignedIn("1001", started(activity, MainActivity.class));
        assertBackgroundWorkStarted();
    }

    @Test
    public void smsCodeLoginOfNewNumberSetsPasswordThenOpensMainScreen() throws Exception {
        IHNewLoginActivity activity = launcher();
        type(activity, R.id.fast_login_et_mobile, "13700000009");
        click(activity, R.id.fast_login_tv_get_code);
        // Sending the SMS is asynchronous, so the wait ends once the server has recorded a code
        // for this number.
        StandIn.until("SMS sent", () -> lastCode("13700000009") != null);
        String code = lastCode("13700000009");

        // Picks a code that cannot be right: if the real one is 000000 it types 000001, otherwise
        // 000000; a real 482913, for example, gives 000000.
        type(activity, R.id.fast_login_et_code, code.equals("000000") ? "000001" : "000000");
        click(activity, R.id.login_btn_confirm);
        toast("验证码错误");

        click(activity, R.id.fast_login_tv_get_code);
        // A second request makes a new code, and the wait lasts until the stored code differs from
        // the first one.
        StandIn.until("second SMS", () -> !code.equals(lastCode("13700000009")));
        type(activity, R.id.fast_login_et_code, lastCode("13700000009"));
        click(activity, R.id.login_btn_confirm);
        Intent setPassword = started(activity, IHSetPasswordActivity.class);
        // The set-password screen is opened with type "1" after an SMS sign-in of a new number.
        assertEquals("1", setPassword.getStringExtra("type"));

        IHSetPasswordActivity set = Robolectric.buildActivity(IHSetPasswordActivity.class, setPassword).setup().get();
        type(set, R.id.set_password_et_new, "fresh_pw");
        type(set, R.id.set_password_et_repeat, "fresh_pw");
        click(set, R.id.set_password_btn_confirm);
        // The new number's user id comes from the server, so it is read from the current account
        // instead of being fixed in the test.
        assertSignedIn(CaiboApp.getInstance().getCurrentAccount().userId, started(set, MainActivity.class));
        assertBackgroundWorkStarted();
    }

    /** Signs in on the legacy login screen and answers the main screen's intent; a password against its rule is refused first. */
    private static Intent legacyLogin(String mobile, String password) throws Exception {
        LoginActivity activity = loginScreen();
        type(activity, R.id.login_et_username, mobile);
        // "123456" is a run of digits, which the password rule refuses, so the first attempt must
        // fail with that message.
        type(activity, R.id.login_et_password, "123456");
        click(activity, R.id.login_btn_confirm);
        // The latest toast is read directly instead of through Steps.toast, since only the rule's
        // message is checked here.
        assertEquals("密码不符合规则", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.login_et_password, password);
        click(activity, R.id.login_btn_confirm);
        return started(activity, MainActivity.class);
    }

    @Test
    public void legacyLoginOpensMainScreen() throws Exception {
        assertSignedIn("1002", legacyLogin("13800000002", "nurse_li"));
    }

    /** 注册: a wrong SMS code is refused; the new number is signed in on the main screen, the login screen closes, and its password signs in. */
    @Test
    public void legacyRegisterSignsInNewNumber() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register_tv);
        // Registration is started from the login screen; its intent is kept so the result can be
        // handed back below.
        Intent request = next(login);
        RegisterActivity register = open(RegisterActivity.class, request);
        type(register, R.id.register_et_mobile, "13700000091");
        click(register, R.id.register_tv_getcode);
        StandIn.until("SMS sent", () -> lastCode("13700000091") != null);
        String code = lastCode("13700000091");
        type(register, R.id.register_et_code, code.equals("000000") ? "000001" : "000000");
        type(register, R.id.register_et_password, "reg_pw91");
        type(register, R.id.register_et_repeat, "reg_pw91");
        click(register, R.id.register_btn_confirm);
        toast("验证码错误");

        type(register, R.id.register_et_code, code);
        click(register, R.id.register_btn_confirm);
        Intent main = started(register, MainActivity.class);
        // The new provider's id is looked up in the server's providers records by mobile number
        // and must match the signed-in account.
        String userId = record("providers", "docMobile", "13700000091").get("docId").getAsString();
        assertEquals(userId, CaiboApp.getInstance().getCurrentAccount().userId);
        // Passing register's result code back to the login screen makes it finish, as the next
        // line checks.
        shadowOf(login).receiveResult(request, shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());
        // The main screen is opened and the chat connection awaited before signing in again with
        // the registered password.
        open(MainActivity.class, main);
        chatConnected();
        assertSignedIn(userId, legacyLogin("13700000091", "reg_pw91"));
    }

    /** 忘记密码: an empty new password is refused; the SMS code sets a new password; the old one is refused after, the new one signs in, and the chat gets the provider's name. */
    @Test
    public void legacyForgotPasswordSetsNewOne() throws Exception {
        IHFindPasswordConfirmActivity reset = entry(loginScreen(), R.id.login_tv_forgetpassword, IHFindPasswordConfirmActivity.class);
        type(reset, R.id.find_password_et_mobile, "13800000090");
        click(reset, R.id.find_password_tv_getcode);
        // The reset screen confirms by toast that the code was sent before the code is read back
        // from the server.
        toast("验证码已发送");
        type(reset, R.id.find_password_et_code, lastCode("13800000090"));
        click(reset, R.id.find_password_btn_confirm);
        // A correct code with an empty new password is refused.
        toast("请输入密码");
        type(reset, R.id.find_password_et_new, "bai_lu_new");
        type(reset, R.id.find_password_et_repeat, "bai_lu_new");
        click(reset, R.id.find_password_btn_confirm);
        started(reset, MainActivity.class);

        LoginActivity login = loginScreen();
        type(login, R.id.login_et_username, "13800000090");
        // The password from before the reset no longer signs in.
        type(login, R.id.login_et_password, "bai_lu90");
        click(login, R.id.login_btn_confirm);
        toast("手机号或密码错误");
        assertSignedIn("1090", legacyLogin("13800000090", "bai_lu_new"));
        // After the new sign-in, the chat library's user cache holds the provider's name under its
        // id.
        assertEquals("白露", RongContext.getInstance().getUserInfoFromCache("1090").getName());
    }

    @Test
    public void lostSessionLeadsBackToLogin() throws Exception {
        Intent main = legacyLogin("13800000001", "hospital8");
        server.sessions.clear();   // as when the server restarts
        // Building MainActivity with sessions the server no longer knows sends the app back to the
        // new login screen with a toast.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        started(activity, IHNewLoginActivity.class);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** An update over the previous database version (4) keeps the signed-in account. */
    @Test
    public void signedInAccountStaysAfterAnUpdateFromTheLastDatabaseVersion() throws Exception {
        Steps.signIn("13800000001", "hospital8");
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // Sign-in has written caibo.db; it is reopened here so its stored schema version can be
        // lowered to 4.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("caibo.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.setVersion(4);   // as the app's previous version left it
        db.close();
        // Setting up the content provider opens the database again, so the upgrade from version 4
        // runs here.
        Robolectric.setupContentProvider(CaiboProvider.class, CaiboContract.AUTHORITY);   // the updated app starts
        // A new AccountManager reads the account back after the upgrade, so the signed-in account
        // survived it.
        assertEquals(userId, new AccountManager(app).getAccount(userId).userId);
    }
}
