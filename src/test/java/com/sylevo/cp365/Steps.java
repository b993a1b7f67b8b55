package com.sylevo.cp365;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.fragment.HandleAppointFragment;
import com.sylevo.cp365.ui.fragment.NewHomeFragment;
import com.sylevo.cp365.util.climimg.CropUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.rong.app.ui.activity.ConversationListActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does in the tests (start the program, type, tap, sign in, fill the wizard), what the tests wait for and read on screen, and the stand-in server's records. */
public final class Steps {
    private Steps() {
    }

    /** The program's start: the launcher activity that the manifest declares. */
    public static IHNewLoginActivity launcher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (IHNewLoginActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** The legacy login screen, as a signed-out user reaches it from the program's start: a tapped chat notification opens the patients' conversations, which send to it. */
    public static LoginActivity loginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launcher();
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(app.getPackageName()));
        Intent[] list = new Intent[1];
        StandIn.until("conversation list", () -> (list[0] = shadowOf(app).getNextStartedActivity()) != null
                && Uri.parse("rong://com.sylevo.cp365/conversationlist").equals(list[0].getData()));
        return open(LoginActivity.class, started(open(ConversationListActivity.class, list[0]), LoginActivity.class));
    }

    /** Types the text into the activity's field with the id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run (ButterKnife takes no second tap before that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the activity to start the given screen and returns its intent. */
    public static Intent started(final Activity activity, final Class<?> screen) throws Exception {
        final Intent[] next = new Intent[1];
        StandIn.until(screen.getSimpleName(), () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(screen.getName());
        });
        return next[0];
    }

    /** Taps the activity's view with the id and opens the screen it starts. */
    public static <T extends Activity> T entry(Activity activity, int id, Class<T> screen) throws Exception {
        click(activity, id);
        return open(screen, started(activity, screen));
    }

    /** Starts the screen from the intent another screen started it with. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Application toastsOf;
    private static int toastsSeen;

    /**
     * Waits for a toast with this text shown since the one the test last waited for (a late reply
     * of an earlier test may show another toast right after it).
     */
    public static void toast(String text) throws Exception {
        if (toastsOf != RuntimeEnvironment.getApplication()) {
            toastsOf = RuntimeEnvironment.getApplication();
            toastsSeen = 0;
        }
        StandIn.until("toast " + text, () -> {
            List<Toast> shown = shadowOf(toastsOf).getShownToasts();
            for (int i = toastsSeen; i < shown.size(); i++) {
                if (text.equals(ReflectionHelpers.getField(Shadow.extract(shown.get(i)), "text"))) {
                    toastsSeen = i + 1;
                    return true;
                }
            }
            return false;
        });
    }

    /** Taps the view and lets the main looper run. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text the activity's view with the id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text the view's child with the id shows. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of the recycler list whose view with the id shows the text, or null. */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row of the recycler list at the position, laid out as on a tall screen. */
    public static void tapItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The last shown dialog of this type that is still showing; waits for it. */
    public static <T extends Dialog> T dialog(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        StandIn.until(type.getSimpleName(), () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                found[0] = type.isInstance(shown) && shown.isShowing() ? shown : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The shown AlarmDialog with this title, or null. */
    public static AlarmDialog shownAlarm(String title) {
        AlarmDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlarmDialog && dialog.isShowing() && title.equals(((AlarmDialog) dialog).titleView.getText().toString())) {
                found = (AlarmDialog) dialog;
            }
        }
        return found;
    }

    /** The shown AlarmDialog with this title; waits for it. */
    public static AlarmDialog alarm(String title) throws Exception {
        StandIn.until("dialog " + title, () -> shownAlarm(title) != null);
        return shownAlarm(title);
    }

    /** Picks the item of the shown list dialog (拍照 0, 相册 1). */
    public static void item(int which) throws Exception {
        dialog(AlertDialog.class).getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    /** A small real JPEG at the path, as the camera or the crop screen writes it. */
    public static void photo(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** The next screen the activity started for a result. */
    public static Intent next(Activity activity) throws Exception {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        StandIn.until("a screen started for a result", () -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        shadowOf(activity).getNextStartedActivity();
        return next[0].intent;
    }

    /** Answers that screen as it would (RESULT_OK with the data). */
    public static void reply(Activity activity, Intent request, Intent data) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity started for a result, answered at once. */
    public static Intent answer(Activity activity, Intent data) throws Exception {
        Intent request = next(activity);
        reply(activity, request, data);
        return request;
    }

    /** The camera: writes the picture where the request asks (EXTRA_OUTPUT), then answers RESULT_OK. */
    public static void camera(Activity activity) throws Exception {
        Intent request = next(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        photo(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        reply(activity, request, new Intent());
    }

    /** Taps the photo slot, chooses 拍照 in the list dialog and lets the camera answer. */
    public static void cameraPhoto(Activity activity, int slot) throws Exception {
        click(activity, slot);
        item(0);
        camera(activity);
    }

    /** The code in the last SMS the stand-in server sent to the number, or null. */
    public static String lastCode(String mobile) throws Exception {
        String code = null;
        synchronized (StandIn.server().sms) {
            for (String[] sms : StandIn.server().sms) {
                Matcher matcher = Pattern.compile("验证码是 (\\d{6})").matcher(sms[1]);
                if (sms[0].equals(mobile) && matcher.find()) {
                    code = matcher.group(1);
                }
            }
        }
        return code;
    }

    /** The stand-in server's record of the section whose field has the value (live, not a copy), or null. */
    public static JsonObject record(String section, String field, String value) throws Exception {
        synchronized (StandIn.server()) {
            if (!StandIn.server().db.has(section)) {
                return null;
            }
            for (JsonElement element : StandIn.server().db.getAsJsonArray(section)) {
                JsonElement own = element.getAsJsonObject().get(field);
                if (own != null && !own.isJsonNull() && own.getAsString().equals(value)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Waits until the chat (RongIM) is connected after a sign-in. */
    public static void chatConnected() throws Exception {
        StandIn.until("chat connected", () -> RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    /** Pulls the home tab's order feed (NewHomeFragment) down: it loads again. */
    public static MainActivity pulled(MainActivity main) {
        PtrFrameLayout pull = (PtrFrameLayout) main.findViewById(R.id.myptrframelayout);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        return main;
    }

    /** The position of the order in the list (by orderId) once it holds it. */
    private static int position(Object owner, Class<?> type, String list, String orderId) throws Exception {
        Field field = type.getDeclaredField(list);
        field.setAccessible(true);
        int[] at = {-1};
        StandIn.until(orderId + " in " + list, () -> {
            List<?> items = (List<?>) field.get(owner);
            for (int i = 0; i < items.size(); i++) {
                at[0] = orderId.equals(((HomeAppointmentListItemDetail) items.get(i)).getOrderId()) ? i : at[0];
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    /** Taps the row of the pulled feed's order open to the provider and opens the screen the row starts. */
    public static <T extends Activity> T feedOrder(MainActivity main, String orderId, Class<T> screen) throws Exception {
        Object feed = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        tapItem((RecyclerView) main.findViewById(R.id.fragment_main_recycleView), position(feed, NewHomeFragment.class, "primaryList", orderId));
        return open(screen, started(main, screen));
    }

    /** Opens the 我的预约 tab (its 未完成 page), taps the row of the order taken by the provider and opens the screen it starts. */
    public static <T extends Activity> T myOrder(MainActivity main, String orderId, Class<T> screen) throws Exception {
        click(main, R.id.maintab_rbtn_home_medicine_contract);
        Fragment page = null;
        for (Fragment shown : main.getSupportFragmentManager().findFragmentById(R.id.main_content).getChildFragmentManager().getFragments()) {
            page = shown.isVisible() ? shown : page;
        }
        tapItem((RecyclerView) page.getView().findViewById(R.id.handle_appoint_list), position(page, HandleAppointFragment.class, "appointments", orderId));
        return open(screen, started(main, screen));
    }

    /** Signs in and opens the 我的 tab. */
    public static MainActivity mine(String mobile, String password) throws Exception {
        MainActivity main = signIn(mobile, password);
        click(main, R.id.maintab_rbtn_mine);
        return main;
    }

    /** An account not yet certified signs in and follows the main screen's prompt to the certification wizard. */
    public static CompleteInfoActivity wizard(String mobile, String password) throws Exception {
        MainActivity main = signIn(mobile, password);
        tap(dialog(ReviewinitialDialog.class).findViewById(R.id.completeinfo_reviewfail_btn));
        return open(CompleteInfoActivity.class, started(main, CompleteInfoActivity.class));
    }

    /** The wizard's step 1 filled as a user does (head photo by camera and crop, name, ID number, contact, ID-card photo), then 下一步. */
    public static void stepOne(CompleteInfoActivity wizard, String name, String idCard) throws Exception {
        cameraPhoto(wizard, R.id.completeinfo_step1_iv_female);
        Intent crop = next(wizard);
        photo(CropUtil.getCropPath());
        reply(wizard, crop, new Intent());
        type(wizard, R.id.completeInfo_step1_et_username, name);
        type(wizard, R.id.completeInfo_step1_et_idcard, idCard);
        click(wizard, R.id.emergency_contract_rl);
        answer(wizard, new Intent().putExtra("name", "周敏").putExtra("phone", "13900000073"));
        cameraPhoto(wizard, R.id.id_card_iv);
        click(wizard, R.id.completeInfo_btn_nextstep);
    }

    /** The wizard's step 2: the role list once the server's roles are in it. */
    public static RecyclerView roles(CompleteInfoActivity wizard) throws Exception {
        RecyclerView roles = (RecyclerView) wizard.findViewById(R.id.include_recyclerview);
        StandIn.until("roles", () -> roles.getAdapter() != null && roles.getAdapter().getItemCount() == 14);
        return roles;
    }

    /** An account not yet certified at the wizard's form of the role at this position of step 2 (医生 0, 陪诊 2, 护工 3, 健康管理师 9, 美容师 12). */
    public static CompleteInfoActivity roleForm(String mobile, String password, int role) throws Exception {
        CompleteInfoActivity wizard = wizard(mobile, password);
        stepOne(wizard, "赵宁", "520102199202020027");
        tapItem(roles(wizard), role);
        return wizard;
    }

    /** Signs in from the program's start with the password form (chosen first unless it shows already) and answers the main screen it opens. */
    public static MainActivity signIn(String mobile, String password) throws Exception {
        StandIn.server();
        IHNewLoginActivity activity = launcher();
        if (activity.findViewById(R.id.password_login_et_mobile) == null) {
            click(activity, R.id.fast_login_tv_switch);
        }
        StandIn.until("password form", () -> activity.findViewById(R.id.password_login_et_mobile) != null);
        type(activity, R.id.password_login_et_mobile, mobile);
        type(activity, R.id.password_login_et_password, password);
        click(activity, R.id.login_btn_confirm);
        return open(MainActivity.class, started(activity, MainActivity.class));
    }
}
