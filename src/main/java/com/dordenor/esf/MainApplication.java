/*
 * Sets up process-wide services when the application starts and registers one local broadcast
 * receiver for session expiry. onCreate stores the singleton first, then installs the crash
 * handler before LeakCanary, the logger, JPush and the analytics settings. The expiry receiver
 * shows the message carried by an OVERDUE broadcast and opens the login screen; onTerminate
 * unregisters it.
 */
package com.dordenor.esf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.dordenor.esf.activities.accounts.LoginActivity;
import com.dordenor.esf.utils.IntentUtil;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

public class MainApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null only if it is called before the Application has
     * been created.
     */
    private static MainApplication sInstance;
    private BroadcastReceiver mBroadcastReceiver;
    private RefWatcher mRefWatcher;

    public static MainApplication getInstance() {
        return sInstance;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // The cast requires that the application context passed in is this class, which holds
        // whenever the manifest names MainApplication as the application.
        MainApplication application = (MainApplication) context.getApplicationContext();
        return application.mRefWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ExceptionHandler.getInstance().init(this);
        mRefWatcher = LeakCanary.install(this);
        Logger.init("ESF");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // parseBoolean(null) returns false, so BuildConfig.DEBUG is false, and both this log
        // switch and analytics debug mode are turned off.
        Log.LOG = BuildConfig.DEBUG;
        MobclickAgent.setDebugMode(BuildConfig.DEBUG);
        // Stops the analytics SDK from capturing uncaught exceptions itself, so crashes go through
        // ExceptionHandler.
        MobclickAgent.setCatchUncaughtExceptions(false);
        registerLocalBroadcastReceivers();
    }

    private void registerLocalBroadcastReceivers() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentUtil.printIntent(intent);
                // sInstance is used as the context, so the toast and the login launch do not
                // depend on which Activity is in front.
                Toast.makeText(sInstance, intent.getStringExtra("Extra_Overdue_Message"), Toast.LENGTH_LONG).show();
                LoginActivity.launch(sInstance);
            }
        };

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("com.dordenor.esf.intent.action.OVERDUE"));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }
}
