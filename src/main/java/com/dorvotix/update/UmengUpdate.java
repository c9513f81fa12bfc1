/*
 * Checks for a newer app version through the Umeng update agent and reads a key_update parameter
 * through the online-config agent. The constructor refreshes online config. checkAutoUpdate lets
 * the agent pop up its own dialog and registers the button listener. checkforceUpdate turns the
 * popup off and handles the result in the update listener. A button code of 6 leads, on WiFi only,
 * to the key_update lookup, which can close the activity.
 */
package com.dorvotix.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.utils.Log;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UmengUpdate {

    /**
     * Must be an Activity when the key_update check runs, because that path casts it in order to
     * finish it.
     */
    private Context mContext;
    private static final String KEY_UPDATE = "key_update";
    private static final String YES = "Y";
    /**
     * Static, so one setting covers every instance. The default true keeps the no-update and
     * timeout results silent.
     */
    private static boolean isAutoUpdate = true;

    public static void setIsAutoUpdate(boolean isAutoUpdate) {
        UmengUpdate.isAutoUpdate = isAutoUpdate;
    }

    public UmengUpdate(Context context) {
        this.mContext = context;
        OnlineConfigAgent.getInstance().setDebugMode(false);
        // Requested at construction, ahead of any update check, so the key_update value read after
        // a dialog button press comes from this refresh.
        OnlineConfigAgent.getInstance().updateOnlineConfig(mContext);
    }

    private void checkConfigParamsIsForceUpdate() {
        // WiFi网络状态下检查配置更新
        if (isWifi(mContext)) {
            String value = OnlineConfigAgent.getInstance().getConfigParams(mContext, KEY_UPDATE);
            Log.d("value = " + value);
            // Only the exact value "Y" closes the screen. For example, null, "" or "y" all leave
            // it open.
            if (!TextUtils.isEmpty(value) && YES.equals(value)) {
                // The toast is shown first, then the activity is finished.
                Toast.makeText(mContext, "请立即更新App", Toast.LENGTH_SHORT).show();
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * 检测更新，非强制更新
     */
    public void checkAutoUpdate() {
        UmengUpdateAgent.setDeltaUpdate(false);
        // With the popup on, the agent shows the update dialog itself; the update listener below
        // is not registered on this path.
        UmengUpdateAgent.setUpdateAutoPopup(true);
        // 非WiFi网络下也检查更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDialogListener(mUmengDialogButtonListener);
        UmengUpdateAgent.update(mContext);
    }

    /**
     * 强制更新
     */
    public void checkforceUpdate() {
        UmengUpdateAgent.setDeltaUpdate(false);
        // With the popup off, nothing is shown automatically; the listener registered next shows
        // the dialog for case 0.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // This is the only place the status listener is registered, so its no-update and timeout
        // dialogs appear only after checkforceUpdate.
        UmengUpdateAgent.setUpdateListener(mUmengUpdateListener);
        UmengUpdateAgent.forceUpdate(mContext);
    }

    private UmengUpdateListener mUmengUpdateListener = new UmengUpdateListener() {

        @Override
        public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
            switch (updateStatus) {
                case 0: // has update
                    UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
                    break;
                case 1: // has no update
                    // Shows the confirmation only once setIsAutoUpdate(false) has been called.
                    if (!isAutoUpdate) {
                        showDialog();
                    }
                    break;
                case 3: // time out
                    if (!isAutoUpdate) {
                        showTimeoutDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private UmengDialogButtonListener mUmengDialogButtonListener = new UmengDialogButtonListener() {

        @Override
        public void onClick(int dialogButton) {
            switch (dialogButton) {
                // Every other button code does nothing.
                case 6:
                    checkConfigParamsIsForceUpdate();
                    break;
                default:
                    break;
            }

        }
    };

    private void showDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("当前已经是最新版本！");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void showTimeoutDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("检查超时，请重新检查！");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 判断设备wifi网络状态
     */
    private boolean isWifi(Context context) {
        // 获取连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取活动网络信息对象
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // 判断当前网络是否建立连接
        if (activeNetInfo != null) {
            // 判断网络类型是否为WIFI
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                return true;
            } else {

                return false;
            }

        } else {// 当前网络没有连接
            // No active network counts as not WiFi, so the key_update lookup is skipped.
            return false;
        }
    }

}
