package com.sylevo.cp365;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.ui.activity.TzMedicineSearchActivity;
import com.sylevo.cp365.ui.fragment.MessageFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.text;
import static org.junit.Assert.assertEquals;

/** The 消息 tab: system and order messages, one message opened. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /** Picks the 消息 tab and answers its list once the first page is there. */
    private static View messagesTab(MainActivity main) throws Exception {
        // The tab click also starts TzMedicineSearchActivity, which the helper expects before it
        // looks for the list.
        click(main, R.id.maintab_rbtn_demander);
        started(main, TzMedicineSearchActivity.class);
        View tab = null;
        // Keeps the view of the last MessageFragment the manager lists; if there is none, tab
        // stays null and the lookup below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof MessageFragment ? fragment.getView() : tab;
        }
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.messagecenter_list_recyclerview);
        // Waits until the first page has laid out at least one row.
        StandIn.until("messages", () -> list.getChildCount() > 0);
        return tab;
    }

    private static RecyclerView list(View tab) {
        return (RecyclerView) tab.findViewById(R.id.messagecenter_list_recyclerview);
    }

    /** The row showing the content, or null. */
    private static View row(View tab, String content) {
        RecyclerView list = list(tab);
        // Only attached children are searched, so a message scrolled out of view gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (content.equals(text(list.getChildAt(i), R.id.message_item_content))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The unread rows of the whole list, each bound as the list binds it. */
    private static int redDots(View tab) {
        RecyclerView list = list(tab);
        RecyclerView.Adapter adapter = list.getAdapter();
        int dots = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 is created and bound for each position, so every item in
            // the adapter is counted, not just the laid-out ones.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            dots += holder.itemView.findViewById(R.id.reddot).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return dots;
    }

    /** Pulls the list down to refresh it; the header moves at once, as the test's clock stands still. */
    private static void pull(View tab) {
        ((PtrFrameLayout) tab.findViewById(R.id.ptrframelayout)).autoRefresh(true, 0);
    }

    private static int unreadCount(MainActivity main) {
        // parseInt throws if the badge text is empty or not a number, which fails the test rather
        // than reading zero.
        return Integer.parseInt(main.tv_message_number.getText().toString());
    }

    /** Newest first, ten a page, the next page on scrolling to the end; the count is the unread rows listed. */
    @Test
    public void listsPagesAndCountsUnread() throws Exception {
        MainActivity main = signIn("13800000001", "hospital8");
        View tab = messagesTab(main);
        // The first page holds ten messages, newest first; the badge must equal the red dots
        // counted across those ten.
        assertEquals(10, list(tab).getAdapter().getItemCount());
        View newest = list(tab).getChildAt(0);
        assertEquals("12月15日0:00至2:00系统升级维护，期间暂停接单", text(newest, R.id.message_item_content));
        assertEquals("2026-12-12 09:00", text(newest, R.id.message_item_time));
        assertEquals("系统消息", text(newest, R.id.message_item_type));
        assertEquals("普通消息", text(row(tab, "患者陈红向您发起了问诊：血压偏高，头晕两天"), R.id.message_item_type));
        int firstPage = unreadCount(main);
        assertEquals(redDots(tab), firstPage);
        assertEquals(View.VISIBLE, main.rl_message_number.getVisibility());

        // Scrolling far past the end loads the next page; the seed has two more messages, so the
        // count reaches twelve.
        list(tab).scrollBy(0, 100000);
        StandIn.until("second page", () -> list(tab).getAdapter().getItemCount() == 12);
        assertEquals(firstPage + 1, unreadCount(main));   // the oldest one is unread
        assertEquals(redDots(tab), unreadCount(main));
    }

    /** Tapping a message opens it; once shown it counts as read. */
    @Test
    public void openingAMessageReadsIt() throws Exception {
        MainActivity main = signIn("13800000002", "nurse_li");
        View tab = messagesTab(main);
        int unread = unreadCount(main);
        View row = row(tab, "刘伟预约了上门换药服务，请及时处理");
        assertEquals(View.VISIBLE, row.findViewById(R.id.reddot).getVisibility());

        // The content area opens the detail with the message's order id; the read state reaches
        // the list only after the pull below.
        row.findViewById(R.id.layout_content).performClick();
        Intent detail = started(main, MessageDetailActivity.class);
        assertEquals("3002", detail.getStringExtra("orderId"));
        MessageDetailActivity shown = open(MessageDetailActivity.class, detail);
        StandIn.until("message", () -> "订单提醒".equals(text(shown.getWindow().getDecorView(), R.id.messagedetail_title)));
        assertEquals("刘伟预约了上门换药服务，请及时处理", text(shown.getWindow().getDecorView(), R.id.messagedetail_content));
        assertEquals("2026-12-12 14:01", text(shown.getWindow().getDecorView(), R.id.messagedetail_time));

        // The refresh reloads from the server, which now counts the message as read, so the badge
        // drops by one and the row's dot is GONE.
        pull(tab);
        StandIn.until("read", () -> unreadCount(main) == unread - 1);
        assertEquals(View.GONE, row(tab, "刘伟预约了上门换药服务，请及时处理").findViewById(R.id.reddot).getVisibility());
    }

    /** A deleted message leaves the list and, with the next pull, the server; system messages cannot be deleted. */
    @Test
    public void deletingRemovesTheMessage() throws Exception {
        MainActivity main = signIn("13800000002", "nurse_li");
        View tab = messagesTab(main);
        // A system message shows no delete control.
        assertEquals(View.GONE, row(tab, "欢迎加入互联网医院").findViewById(R.id.tv_delete).getVisibility());
        int rows = list(tab).getAdapter().getItemCount();
        int unread = unreadCount(main);

        // The list and badge change at once on delete; message 4102 is expected gone from the
        // server's array only after the next pull.
        row(tab, "护理技能线上培训报名已开始").findViewById(R.id.tv_delete).performClick();
        assertEquals(rows - 1, list(tab).getAdapter().getItemCount());
        assertEquals(unread - 1, unreadCount(main));

        pull(tab);
        StandIn.until("deleted on the server", () -> {
            // The array is iterated inside the same synchronized block on the server that the
            // other tests use when they change it.
            synchronized (StandIn.server()) {
                for (JsonElement message : StandIn.server().db.getAsJsonArray("messages")) {
                    if (message.getAsJsonObject().get("msgId").getAsString().equals("4102")) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** The only message is deleted elsewhere (another device); the next pull shows none, not the old row. */
    @Test
    public void pullAfterTheLastMessageLeftShowsNone() throws Exception {
        MainActivity main = signIn("13800000003", "review_z");
        View tab = messagesTab(main);
        // The seeded 4002 record is taken out of the server's array directly, as if deleted on
        // another device, and the same object is added back in finally so other tests keep the
        // seed.
        JsonObject only = record("messages", "msgId", "4002");
        synchronized (StandIn.server()) {
            StandIn.server().db.getAsJsonArray("messages").remove(only);
        }
        try {
            pull(tab);
            // Both the empty view and an empty adapter are required, so a pull that keeps the old
            // row when the server sends none fails here.
            StandIn.until("none", () -> tab.findViewById(R.id.ll_none_message).getVisibility() == View.VISIBLE);
            assertEquals(0, list(tab).getAdapter().getItemCount());
        } finally {
            synchronized (StandIn.server()) {
                StandIn.server().db.getAsJsonArray("messages").add(only);
            }
        }
    }
}
