// Stand-in for the Umeng update SDK's UmengUpdateAgent (not served by any registry here). A check
// compares the app's versionCode with the newest one named by the system property
// "esf.update.versionCode" (unset: no update), tells the listener 0 (update) or 1 (no update), and
// with auto popup on shows showUpdateDialog for an update. A forced check's listener answers that check
// alone: it is dropped once told, so a later check does not reach the screen that asked. Nothing is downloaded.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

public class UmengUpdateAgent {

    private static final int BUTTON_UPDATE = 6;
    private static boolean sUpdateAutoPopup = true;
    private static UmengUpdateListener sUpdateListener;
    private static UmengDialogButtonListener sDialogListener;

    public static void setDeltaUpdate(boolean deltaUpdate) {
    }

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean updateAutoPopup) {
        sUpdateAutoPopup = updateAutoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sUpdateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        sDialogListener = listener;
    }

    public static void update(Context context) {
        check(context);
    }

    public static void forceUpdate(Context context) {
        check(context);
        sUpdateListener = null;
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本号：" + updateInfo.versionCode)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sDialogListener != null) {
                            sDialogListener.onClick(BUTTON_UPDATE);
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static void check(Context context) {
        UpdateResponse response = null;
        Integer newest = Integer.getInteger("esf.update.versionCode");
        try {
            int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (newest != null && newest > current) {
                response = new UpdateResponse(newest);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (sUpdateListener != null) {
            sUpdateListener.onUpdateReturned(response != null ? 0 : 1, response);
        }
        if (response != null && sUpdateAutoPopup) {
            showUpdateDialog(context, response);
        }
    }
}
