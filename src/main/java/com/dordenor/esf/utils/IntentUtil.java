/*
 * Builds intents for the app's screens and starts them. Screens that return data are started with
 * startActivityForResult. The house picker sends its result back through hosueSetResult, which
 * also finishes it. Extra keys are constants declared on the receiving screens or their fragments,
 * so sender and receiver stay matched only through those constants.
 */
package com.dordenor.esf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dordenor.esf.activities.AddConsumerActivity;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.activities.ChatActivity;
import com.dordenor.esf.activities.ChooseHouseActivity;
import com.dordenor.esf.activities.ConsumerListActivity;
import com.dordenor.esf.activities.PerformanceActivity;
import com.dordenor.esf.activities.PhotoGraphActivity;
import com.dordenor.esf.activities.RobCustActivity;
import com.dordenor.esf.activities.SecretaryActivity;
import com.dordenor.esf.activities.TaskAddActivity;
import com.dordenor.esf.activities.TaskDetailActivity;
import com.dordenor.esf.activities.UserInfoActivity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.fragments.MessageFragment;
import com.dordenor.esf.fragments.TaskFragment;

import java.util.ArrayList;

/**
 * 页面跳转
 */
public class IntentUtil {

    /**
     * Logs the action, then one DLog line per extra key and its value. Nothing more is logged when
     * there are no extras.
     */
    public static void printIntent(Intent intent) {
        DLog.d("action: " + intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                DLog.d(key + ": " + extras.get(key));
            }
        }
    }

    /**
     * 推送打开聊天，receiver的context需要NEW_TASK
     */
    public static void launchJpushChatActivity(Context context, MessageEntity messageEntity) {
        Intent intent = new Intent(context, ChatActivity.class);
        // Uses the same extra key as launchChatActivity.
        intent.putExtra(MessageFragment.MESSAGE_ENTITY, messageEntity);
        // Without this flag, startActivity from a non-Activity context throws
        // AndroidRuntimeException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchChatActivity(Activity activity, MessageEntity messageEntity) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(MessageFragment.MESSAGE_ENTITY, messageEntity);
        // No flag is needed because an Activity context starts the screen in the caller's task.
        activity.startActivity(intent);
    }

    public static void launchRobCustActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RobCustActivity.class));
    }

    public static void launchSecretaryActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SecretaryActivity.class));
    }

    public static void launchTaskAddActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, TaskAddActivity.class));
    }

    public static void launchTaskDetailActivity(BaseActivity activity, int taskId, int type, boolean isFinish) {
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        // Three extras keyed by TaskFragment constants: the task id, its type, and whether it is
        // finished.
        intent.putExtra(TaskFragment.TASK_ENTITY_ID, taskId);
        intent.putExtra(TaskFragment.TASK_ENTITY_TYPE, type);
        intent.putExtra(TaskFragment.TASK_IS_FINSH, isFinish);
        activity.startActivity(intent);
    }

    public static void launchTaskPerformanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PerformanceActivity.class));
    }

    public static void launchTaskUserInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    public static void launchTaskConsumerListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ConsumerListActivity.class));
    }

    public static void launchTaskAddConsumerActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddConsumerActivity.class));
    }

    /**
     * 拍照或相册选图，结果在onActivityResult(16)的RESULT_DATA中
     */
    public static void launchPhotoGraphActivity(Activity activity, boolean isChat) {
        activity.startActivityForResult(new Intent(activity, PhotoGraphActivity.class), 16);
    }

    public static void launchChooseHouseActivity(Activity activity, boolean multipleChoice, boolean houseStatus) {
        Intent intent = new Intent(activity, ChooseHouseActivity.class);
        // The two booleans travel under ChooseHouseActivity's keys, and the result comes back to
        // the caller with CHOOSE_HOUSE_REQUEST as the request code.
        intent.putExtra(ChooseHouseActivity.MULTIPLE_CHOICE, multipleChoice);
        intent.putExtra(ChooseHouseActivity.HOUSE_STATUS, houseStatus);
        activity.startActivityForResult(intent, ChooseHouseActivity.CHOOSE_HOUSE_REQUEST);
    }

    public static void hosueSetResult(Activity activity, ArrayList<HouseEntity> houseEntities) {
        Intent intent = new Intent();
        // Multi-choice result: the list goes in as a Parcelable ArrayList, so the caller must read
        // it with getParcelableArrayListExtra.
        intent.putParcelableArrayListExtra(ChooseHouseActivity.CHOOSE_HOUSE_RESULT, houseEntities);
        // setResult must come before finish for RESULT_OK and the data to reach the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void hosueSetResult(Activity activity, HouseEntity houseEntity) {
        Intent intent = new Intent();
        // Single-choice result uses the same key, so the caller must know which form to expect:
        // one Parcelable here, a list in the other overload.
        intent.putExtra(ChooseHouseActivity.CHOOSE_HOUSE_RESULT, houseEntity);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
