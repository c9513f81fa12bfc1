/*
 * Receives JPush notification broadcasts and reads the custom extras, a JSON object with an int
 * messageType and a messageInfo payload. When a notification arrives and messageType is 2, it
 * parses messageInfo into a MessageEntity and broadcasts it to ChatActivity. When the user opens a
 * notification and messageType is 1, it launches the chat screen instead. A missing or empty
 * extras string does nothing, and JSON errors are printed and dropped. For example,
 * {"messageType":2,"messageInfo":{...}} is acted on when it arrives but ignored when it is opened.
 */
package com.dordenor.esf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dordenor.esf.activities.ChatActivity;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentUtil.printIntent(intent);
        // JPush's constant comes first in each comparison, so a broadcast without an action does
        // not fail; other actions are logged and ignored.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            disposeNotification(context, intent.getExtras());
        } else if (TextUtils.equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED, intent.getAction())) {
            disposeChatNotification(context, intent.getExtras());
        }
    }

    private void disposeChatNotification(Context context, Bundle notification) {
        try {
            String extras = notification.getString(JPushInterface.EXTRA_EXTRA);
            if (StringUtil.isNotEmpty(extras)) {
                JSONObject jsonObject = new JSONObject(extras);
                // getInt and getString throw JSONException when a key is missing, which the catch
                // below absorbs. getString also turns a nested object into its JSON text, which
                // Gson then parses.
                int messageType = jsonObject.getInt("messageType");
                String messageInfo = jsonObject.getString("messageInfo");
                Gson gson = new Gson();
                if (messageType == 2) {
                    ChatActivity.sendChatBroadcast(context, gson.fromJson(messageInfo, MessageEntity.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and public, so it can be called without a receiver instance, for example from an
     * Activity handed the same extras Bundle.
     */
    public static void disposeNotification(Context context, Bundle notification) {
        try {
            String extras = notification.getString(JPushInterface.EXTRA_EXTRA);
            if (StringUtil.isNotEmpty(extras)) {
                JSONObject jsonObject = new JSONObject(extras);
                int messageType = jsonObject.getInt("messageType");
                String messageInfo = jsonObject.getString("messageInfo");
                Gson gson = new Gson();
                if (messageType == 1) {
                    IntentUtil.launchJpushChatActivity(context, gson.fromJson(messageInfo, MessageEntity.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
