/*
 * Opens conversations from the Message tab with the helpers in MessageListTest and drives the chat
 * screen against the in-process server. It covers the history the screen loads, the timed poll
 * that appends new rows, and text, photo and house messages sent through the input and the
 * attachment menu. openChat waits for the history and the first poll, and rows reads the messages
 * back out of the list adapter. poll moves the main looper's clock by the five-second interval and
 * then waits for the expected count. An attachment goes out in the order menu, picker activity,
 * answer, poll.
 */
package com.dordenor.esf.chat;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.ChatActivity;
import com.dordenor.esf.activities.ChooseHouseActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.PhotoGraphActivity;
import com.dordenor.esf.activities.PreviewImageActivity;
import com.dordenor.esf.databinding.ItemChooseHouseBinding;
import com.dordenor.esf.entities.ChatEntity;
import com.dordenor.esf.entities.ChooseHouseEntity;
import com.dordenor.esf.entities.HouseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.StandInServer;

import static com.dordenor.esf.chat.MessageListTest.main;
import static com.dordenor.esf.chat.MessageListTest.messageTab;
import static com.dordenor.esf.chat.MessageListTest.next;
import static com.dordenor.esf.chat.MessageListTest.recycler;
import static com.dordenor.esf.chat.MessageListTest.row;
import static com.dordenor.esf.chat.MessageListTest.start;
import static com.dordenor.esf.TestServer.toast;
import static com.dordenor.esf.chat.MessageListTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat: history, polling, text, photo and house messages, the visit log, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {

    /** Opens the conversation from the Message tab as a tap does, once its history has arrived. */
    static ActivityController<ChatActivity> openChat(MainActivity main, String name) throws Exception {
        // The tap makes the main screen start the chat, and next takes that intent, so the chat is
        // built the way the app would start it.
        row(messageTab(main), name).performClick();
        ActivityController<ChatActivity> chat = start(ChatActivity.class, next(main));
        until(() -> !rows(chat.get()).isEmpty());
        Thread.sleep(1000); // lets the first poll, sent with the history, answer before the tests move the clock
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    static List<ChatEntity> rows(ChatActivity chat) {
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.chat_listview)).getAdapter();
        List<ChatEntity> rows = new ArrayList<>();
        // Adapter position 0 is the header view, not a message, so rows start at 1; for example, a
        // count of 4 gives three messages, and a chat with no messages gives an empty list.
        for (int i = 1; i < adapter.getCount(); i++) {
            rows.add((ChatEntity) adapter.getItem(i));
        }
        return rows;
    }

    /** Lets the 5 s poll run and waits until the chat holds that many rows; gives the newest. */
    static ChatEntity poll(ChatActivity chat, int size) throws Exception {
        // Moving the clock five seconds fires one poll. size is the total number of rows expected:
        // with three rows before a new message, poll(chat, 4) returns index 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        until(() -> rows(chat).size() == size);
        return rows(chat).get(size - 1);
    }

    static void send(ChatActivity chat, String text) throws Exception {
        EditText input = (EditText) chat.findViewById(R.id.input_sms);
        input.setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        // The input empties once the chat has taken the send, and this wait uses that as its
        // signal.
        until(() -> input.length() == 0);
    }

    /**
     * The image button opens the attachment menu and the item starts a picker for a result; the
     * returned record holds that intent and its request code for answer.
     */
    static ShadowActivity.IntentForResult menu(ChatActivity chat, int item) {
        chat.findViewById(R.id.chat_send_image).performClick();
        chat.findViewById(item).performClick();
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /** Hands the picker's result to the chat and waits until the server has taken the message, as its menu closes. */
    static void answer(Activity to, ShadowActivity.IntentForResult request, Activity from) throws Exception {
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        until(() -> to.findViewById(R.id.chat_menu).getVisibility() == View.GONE);
    }

    @Test
    public void chatShowsHistoryPollsAndSendsTextAndPhoto() throws Exception {
        ChatActivity chat = openChat(main("agent1").get(), "李先生").get();
        List<ChatEntity> rows = rows(chat);
        int n = rows.size();
        assertEquals("你好，东湖花园还有两居室吗？", rows.get(0).getSummary());
        assertFalse(rows.get(0).isMine());
        assertTrue(rows.get(1).isMine());
        // Adds an incoming message to conversation 5001 on the server; the next poll must append
        // it as one more row.
        TestServer.use().addMessage(5001, null, "在吗？");
        assertEquals("在吗？", poll(chat, ++n).getSummary());
        send(chat, "在的");
        ChatEntity text = poll(chat, ++n);
        assertEquals("在的", text.getSummary());
        assertTrue(text.isMine());

        File photo = new File(chat.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB), "png", photo);
        ShadowActivity.IntentForResult pick = menu(chat, R.id.chat_menu_photo);
        assertEquals(16, pick.requestCode);
        PhotoGraphActivity graph = start(PhotoGraphActivity.class, pick.intent).get();
        graph.findViewById(R.id.btn_photo).performClick();
        // The photo button starts a picker for a result. Answering it with the file's Uri makes
        // the photo screen finish and hand the image on to the chat.
        shadowOf(graph).receiveResult(shadowOf(graph).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertTrue(graph.isFinishing());
        answer(chat, pick, graph);
        ChatEntity image = poll(chat, ++n);
        // The image is fetched from the URL the server returned; a 1024 by 768 picture arriving as
        // 512 by 384 shows it was halved on each side, keeping its 4:3 shape.
        BufferedImage sent = ImageIO.read(new URL(image.getImageName()));
        assertEquals(512, sent.getWidth());
        assertEquals(384, sent.getHeight());

        ListView list = (ListView) chat.findViewById(R.id.chat_listview);
        // The position is the header count plus n - 1, the zero-based index of the last row; for
        // example, one header and six rows give position 6, the image just sent.
        int position = list.getHeaderViewsCount() + n - 1;
        list.performItemClick(null, position, position);
        Intent preview = next(chat);
        // The preview lists the tapped image first, followed by a URL ending in the server's house
        // image.
        ArrayList<String> urls = preview.getStringArrayListExtra("IMAGE_URLS");
        assertEquals(image.getImageName(), urls.get(0));
        assertTrue(urls.get(1).endsWith("/images/house.png"));
        PreviewImageActivity shown = start(PreviewImageActivity.class, preview).get();
        ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(shown.isFinishing());

        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(chat::isFinishing);
        assertNull(TestServer.alertText());
    }

    static ChooseHouseEntity house(RecyclerView list, int row) {
        return ((ItemChooseHouseBinding) DataBindingUtil.getBinding(list.getChildAt(row))).getChooseHouse();
    }

    /** Searches by community and waits until only its houses are listed. */
    static void search(ChooseHouseActivity choose, RecyclerView list, String community) throws Exception {
        EditText search = (EditText) choose.findViewById(R.id.house_search);
        search.setText(community);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Every laid-out row must carry the community name and at least one row must exist, since
        // an empty list would pass the loop and end the wait too early.
        until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (!house(list, i).getHouseName().equals(community)) {
                    return false;
                }
            }
            return list.getChildCount() > 0;
        });
    }

    /**
     * A house is sent only from a row with apply status 2; any other row raises a toast and leaves
     * the picker open. The listed house returns to the chat and arrives as a type 4 message whose
     * subject is the community.
     */
    @Test
    public void chosenHouseIsSentOnlyWhenListed() throws Exception {
        ChatActivity chat = openChat(main("agent1").get(), "赵女士").get();
        int n = rows(chat).size();
        ShadowActivity.IntentForResult pick = menu(chat, R.id.chat_menu_house);
        assertEquals(32, pick.requestCode);
        ChooseHouseActivity choose = start(ChooseHouseActivity.class, pick.intent).get();
        RecyclerView list = recycler(choose.getWindow().getDecorView());
        search(choose, list, "高新公寓");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (house(list, i).getApplyStatus() != 2) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        assertEquals("请选择已上架房源!", toast());
        assertFalse(choose.isFinishing());
        search(choose, list, "西山名苑");
        list.getChildAt(0).performClick();
        assertTrue(choose.isFinishing());
        answer(chat, pick, choose);
        ChatEntity house = poll(chat, n + 1);
        assertEquals("西山名苑", house.getSubject());
        assertEquals(4, house.getConversationType());

        // Opened directly in multiple-choice mode, the picker returns its choice through the menu
        // action instead of sending anything.
        choose = start(ChooseHouseActivity.class, new Intent().putExtra(ChooseHouseActivity.MULTIPLE_CHOICE, true)).get();
        RecyclerView all = recycler(choose.getWindow().getDecorView());
        until(() -> all.getChildCount() > 1);
        all.getChildAt(0).performClick();
        all.getChildAt(1).performClick();
        // The third click on the first row deselects it, so only the second row stays chosen.
        all.getChildAt(0).performClick();
        shadowOf(choose).clickMenuItem(R.id.action_choose_house);
        ArrayList<HouseEntity> chosen = shadowOf(choose).getResultIntent().getParcelableArrayListExtra(ChooseHouseActivity.CHOOSE_HOUSE_RESULT);
        assertEquals(1, chosen.size());
        assertEquals(house(all, 1).getHouseID(), chosen.get(0).getHouseID());
    }

    /**
     * Opening the conversation shows only the newest page of ten rows, out of the fourteen added
     * plus the older history; a poll then appends an eleventh row.
     */
    @Test
    public void olderPagesStayInPlaceWhilePolling() throws Exception {
        StandInServer server = TestServer.use();
        for (int i = 1; i <= 14; i++) {
            server.addMessage(5003, null, "第" + i + "条");
        }
        ChatActivity chat = openChat(main("agent2").get(), "钱先生").get();
        assertEquals(10, rows(chat).size());
        server.addMessage(5003, null, "新来的");
        assertEquals("新来的", poll(chat, 11).getSummary());
        pullDown(chat);
        // Sixteen is the ten rows shown, the one polled and five older messages, so this single
        // pull loads the rest of the history and the first row is the earliest message.
        until(() -> rows(chat).size() == 16);
        List<ChatEntity> rows = rows(chat);
        assertEquals("西山名苑什么价位？", rows.get(0).getSummary());
        // Strictly rising IDs show that the older page went above the other rows, that the polled
        // row stayed last and that nothing was duplicated.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i).getMessageID() > rows.get(i - 1).getMessageID());
        }
        // A second pull, with nothing older left, must not stop polling: the next message still
        // arrives as row 17.
        pullDown(chat);
        server.addMessage(5003, null, "还有一条");
        assertEquals("还有一条", poll(chat, 17).getSummary());
    }

    static void pullDown(ChatActivity chat) throws Exception {
        ListView list = (ListView) chat.findViewById(R.id.chat_listview);
        list.setSelection(0);
        // Scrolls to the top and lets the list settle, then drags down at x 100 from y 20 to y
        // 300, with the last point as the release. The header's label hiding again marks the load
        // as done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestServer.drag(list, 100, 20, 300, 300);
        View label = ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1);
        until(() -> label.getVisibility() == View.GONE);
    }

    /**
     * The send button replaces the image button only while the input holds text, and focusing the
     * input closes the attachment menu.
     */
    @Test
    public void sendButtonShowsOnlyWithText() throws Exception {
        ChatActivity chat = openChat(main("agent1").get(), "赵女士").get();
        View image = chat.findViewById(R.id.chat_send_image), send = chat.findViewById(R.id.chat_send), menu = chat.findViewById(R.id.chat_menu);
        EditText input = (EditText) chat.findViewById(R.id.input_sms);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, send.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        input.requestFocus();
        assertEquals(View.GONE, menu.getVisibility());
        input.setText("好");
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.VISIBLE, send.getVisibility());
        input.setText("");
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, send.getVisibility());
    }
}
