/*
 * Drives the app's push receiver with broadcasts and checks how chat pushes affect screens. push
 * sends one broadcast and drains the main looper, and chatPush builds the payload. Both tests
 * combine them with helpers from the other chat tests to log in, open a chat and read its title
 * and rows. The first test checks which opened notifications start a chat; the second checks which
 * received pushes retitle a chat that is already open.
 */
package com.dordenor.esf.chat;

import android.content.Intent;
import android.os.Looper;

import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.ChatActivity;
import com.dordenor.esf.utils.SPfHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static com.dordenor.esf.chat.ChatTest.openChat;
import static com.dordenor.esf.chat.ChatTest.poll;
import static com.dordenor.esf.chat.ChatTest.rows;
import static com.dordenor.esf.chat.ChatTest.send;
import static com.dordenor.esf.chat.MessageListTest.main;
import static com.dordenor.esf.chat.MessageListTest.start;
import static com.dordenor.esf.chat.MessageListTest.title;
import static com.dordenor.esf.chat.MessageListTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPushReceiver, sent the stand-in SDK's broadcasts: an opened chat notification and a received chat update. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The intent carries the app's package as its category and the payload under the SDK's extra
     * key. Idling the main looper afterwards lets the receiver, and any work it posts, run before
     * the caller asserts.
     */
    static void push(String action, String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).addCategory("com.dordenor.esf")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * messageInfo is put as a JSON string, not a nested object. So chatPush(1, 5003, "dev-5003",
     * n) gives messageType 1 and a messageInfo string that holds userID 5003, deviceID dev-5003
     * and the nick name.
     */
    static String chatPush(int type, int userID, String deviceID, String nickName) throws Exception {
        JSONObject info = new JSONObject().put("userID", userID).put("deviceID", deviceID).put("nickName", nickName);
        return new JSONObject().put("messageType", type).put("messageInfo", info.toString()).toString();
    }

    @Test
    public void openedChatNotificationOpensThatChat() throws Exception {
        TestServer.login("agent2", "123456");
        // When opened, neither a type 2 push, nor a payload without messageInfo, nor text that is
        // not JSON is expected to start anything; the null check below covers all three.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, chatPush(2, 5003, "dev-5003", "钱先生"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"messageType\":1}");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "not json");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only the type 1 payload opens the chat. FLAG_ACTIVITY_NEW_TASK is expected because the
        // start comes from a receiver rather than from an activity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, chatPush(1, 5003, "dev-5003", "钱先生"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ChatActivity chat = start(ChatActivity.class, opened).get();
        until(() -> !rows(chat).isEmpty());
        assertEquals("钱先生", title(chat));
    }

    @Test
    public void receivedChatPushRebindsTheOpenVisitorChat() throws Exception {
        ChatActivity chat = openChat(main("agent2").get(), "访客9900").get();
        // Saves a name under the device ID key, and the server links that device to user 5200, so
        // the push below has a stored name to apply.
        SPfHelper.putString(chat, "dev-9900", "小赵");
        TestServer.use().bindDevice("dev-9900", 5200);
        // Neither a type 1 push for the open device nor a type 2 push for another device may
        // change the title.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, chatPush(1, 5200, "dev-9900", "访客9900"));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, chatPush(2, 5300, "dev-0000", "访客0000"));
        assertEquals("访客9900", title(chat));
        // A type 2 push for dev-9900 retitles the chat with the stored name and also saves that
        // name under the user ID key 5200.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, chatPush(2, 5200, "dev-9900", "访客9900"));
        assertEquals("小赵", title(chat));
        assertEquals("小赵", SPfHelper.getString(chat, "5200"));
        until(() -> rows(chat).size() == 1);
        send(chat, "您好，随时可以看房");
        assertEquals("您好，随时可以看房", poll(chat, 2).getSummary());
    }
}
