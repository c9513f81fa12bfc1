/*
 * Tests the Message tab and the screens it opens, and holds helpers that ChatTest imports. A test
 * logs in with main, shows the tab with messageTab, finds a titled row with row and clicks it. It
 * then takes the started intent with next and builds that screen with start. The tab's fragment is
 * found by the tag tab1, and every wait goes through TestServer.waitFor so the main looper keeps
 * running.
 */
package com.dordenor.esf.chat;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.ChatActivity;
import com.dordenor.esf.activities.ChatCustActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.RobCustActivity;
import com.dordenor.esf.activities.SecretaryActivity;
import com.dordenor.esf.databinding.ItemMessageBinding;
import com.dordenor.esf.databinding.ItemRobCustBinding;
import com.dordenor.esf.databinding.ItemSecretaryBinding;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message tab: the list, remark names, rob customers and the secretary; helpers for the chat tests. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    static ActivityController<MainActivity> main(String user) throws Exception {
        // Returns the controller rather than the activity, so tests can pause and resume the main
        // screen.
        return Robolectric.buildActivity(MainActivity.class, TestServer.login(user, "123456")).setup().visible();
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // The activity is made visible so its views are attached and laid out, which the
        // child-count waits depend on.
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    static void until(Callable<Boolean> condition) throws Exception {
        TestServer.waitFor(condition);
    }

    static RecyclerView recycler(View root) {
        // The lists sit inside a PtrRecyclerView with this ID, and the inner RecyclerView holds
        // the rows.
        return ((PtrRecyclerView) root.findViewById(R.id.basePullRecycler)).getRefreshableView();
    }

    static RecyclerView messageTab(MainActivity main) throws Exception {
        main.findViewById(R.id.tabMessage).performClick();
        // The idle commits the tab change so the fragment tagged tab1 exists. More than two
        // children means the two fixed rows plus at least one conversation.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = recycler(main.getSupportFragmentManager().findFragmentByTag("tab1").getView());
        until(() -> list.getChildCount() > 2);
        return list;
    }

    /** The message row titled so, scrolled into view; null when none. */
    static View row(RecyclerView list, String title) {
        // Scrolls to each adapter position in turn and idles so that position is laid out and
        // bound, then checks every attached child and returns the first match. A title found
        // nowhere in the list gives null, which until can poll on.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (title.equals(((TextView) list.getChildAt(c).findViewById(R.id.item_title)).getText().toString())) {
                    return list.getChildAt(c);
                }
            }
        }
        return null;
    }

    static Intent next(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        // The lambda stores into an array because captured locals must be effectively final; the
        // shadow's queue is consumed, so each intent is taken only once.
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    /**
     * The first two rows are fixed entries with their own icons, while conversation rows carry
     * icon resource 0.
     */
    @Test
    public void listsConversationsAfterRobAndSecretary() throws Exception {
        RecyclerView list = messageTab(main("agent1").get());
        int[] icons = {R.mipmap.message_rob_cust, R.mipmap.message_secretary};
        String[] names = {"抢客户", "搜淘小秘书"};
        for (int i = 0; i < 2; i++) {
            ItemMessageBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            assertEquals(names[i], b.itemTitle.getText().toString());
            assertEquals(icons[i], b.getItemMes().getResId());
        }
        for (String name : new String[]{"访客7788", "赵女士", "李先生"}) {
            assertEquals(0, ((ItemMessageBinding) DataBindingUtil.getBinding(row(list, name))).getItemMes().getResId());
        }
    }

    @Test
    public void remarkNameTitlesChatAndList() throws Exception {
        ActivityController<MainActivity> main = main("agent1");
        RecyclerView list = messageTab(main.get());
        ActivityController<ChatActivity> chat = ChatTest.openChat(main.get(), "访客7788");
        // The chat's menu action opens the customer screen, where the remark name is set.
        shadowOf(chat.get()).clickMenuItem(R.id.action_chat_cust);
        ChatCustActivity cust = start(ChatCustActivity.class, next(chat.get())).get();
        // Pausing the chat while the customer screen is on top lets the later resume refresh its
        // title, as real navigation would.
        chat.pause();
        // An empty remark name is refused with a toast, and the screen stays open.
        shadowOf(cust).clickMenuItem(R.id.action_add_task);
        assertEquals("备注名不能为空", TestServer.toast());
        assertFalse(cust.isFinishing());
        ((EditText) cust.findViewById(R.id.chat_cust_note)).setText("小王");
        shadowOf(cust).clickMenuItem(R.id.action_add_task);
        assertEquals("设置备注名成功", TestServer.toast());
        assertTrue(cust.isFinishing());
        chat.resume();
        assertEquals("小王", title(chat.get()));
        // Pausing and resuming the main screen reloads the list, and the wait ends when a row
        // bears the new name.
        main.pause().resume();
        until(() -> row(list, "小王") != null);
    }

    /**
     * Grabbing the first of three customers opens a chat for them and passes a MessageEntity. The
     * row shows the masked number while its entity keeps the full one, and after the grab its
     * button shows the taken text.
     */
    @Test
    public void grabbedCustomerOpensItsChat() throws Exception {
        MainActivity main = main("agent1").get();
        row(messageTab(main), "抢客户").performClick();
        RobCustActivity rob = start(RobCustActivity.class, next(main)).get();
        RecyclerView list = recycler(rob.getWindow().getDecorView());
        until(() -> list.getChildCount() == 3);
        ItemRobCustBinding b = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("韩先生  135****0001", b.itemRobUser.getText().toString());
        assertEquals("13500000001", b.getItemRob().getCellPhone());
        b.itemRobBtn.performClick();
        Intent chat = next(rob);
        assertEquals("韩先生", ((MessageEntity) chat.getSerializableExtra("MessageEntity")).getNickName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row's change animation
        assertEquals("已抢光", ((ItemRobCustBinding) DataBindingUtil.getBinding(list.getChildAt(0))).itemRobBtn.getText().toString());
        assertEquals("韩先生", title(start(ChatActivity.class, chat).get()));
    }

    /** Page 1 (ten rows of 110dp) fits the screen, so the list can't scroll: a drag up at its end pages. */
    @Test
    @Config(qualifiers = "w480dp-h1280dp")
    public void secretaryPagesOnDragUp() throws Exception {
        MainActivity main = main("agent1").get();
        row(messageTab(main), "搜淘小秘书").performClick();
        SecretaryActivity secretary = start(SecretaryActivity.class, next(main)).get();
        PtrRecyclerView ptr = (PtrRecyclerView) secretary.findViewById(R.id.basePullRecycler);
        RecyclerView list = ptr.getRefreshableView();
        until(() -> list.getChildCount() > 0);
        assertEquals("本周签约喜报", ((ItemSecretaryBinding) DataBindingUtil.getBinding(list.getChildAt(0))).getItemSecretay().getTitle());
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(list.canScrollVertically(1));
        // The drag starts 20 pixels above the bottom, moves up 150 and then 300, and releases in
        // place. Page 2 adds two rows, giving 12. Scrolling far past the end then asks for a
        // further page, which the server answers with the no-more-data toast and no new rows.
        int y = ptr.getHeight() - 20;
        TestServer.drag(ptr, ptr.getWidth() / 2, y, y - 150, y - 300, y - 300);
        until(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        until(() -> "对不起没有更多数据!".equals(TestServer.toast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
