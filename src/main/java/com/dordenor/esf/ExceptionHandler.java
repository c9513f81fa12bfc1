/*
 * Replaces the process-wide default uncaught-exception handler once init has run, keeping the
 * previous handler as a fallback. On the first crash it shows a toast on a separate thread, sends
 * the stack trace and device details to the server in the background, waits two seconds and then
 * kills the process. The mCrashing flag makes later crashes only print their stack trace. init
 * must run before any crash it is meant to catch; MainApplication calls it first thing in
 * onCreate.
 */
package com.dordenor.esf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dordenor.esf.network.ResetClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import rx.schedulers.Schedulers;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final ExceptionHandler INSTANCE = new ExceptionHandler();
    /**
     * Handler that was installed before init; it is used only when handleException returns false.
     */
    private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;
    private Context mContext;
    /**
     * Volatile so that a crash on a second thread sees the flag set by the first and does not
     * start a second toast, upload and kill.
     */
    private volatile boolean mCrashing = false; // 是否在进行处理崩溃事件中

    public static ExceptionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Application context is kept so the singleton does not hold on to an Activity for the
        // life of the process.
        mContext = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();  //打印出当前调用栈信息
        if (!mCrashing) {
            mCrashing = true;
            // The previous handler runs only when handling is cut short, that is, when the
            // two-second sleep is interrupted.
            if (!handleException(ex) && mDefaultUncaughtExceptionHandler != null) {
                // 交给默认的异常处理器处理
                mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
            }
        }
    }

    /**
     * 处理崩溃事件 返回true实现处理，false不处理
     *
     * @param ex Throwable
     * @return 是否处理
     */
    private boolean handleException(Throwable ex) {
        // 保存，上传异常信息

        new Thread() {
            @Override
            public void run() {
                // The crashing thread may be the main thread, which can no longer show UI, so the
                // toast gets a fresh thread with its own Looper; loop() keeps that thread alive
                // until the process is killed.
                Looper.prepare();
                Toast.makeText(mContext, "很抱歉,程序出现异常", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();

        // The upload is asynchronous, so it and the toast have up to the two-second sleep below to
        // run before the process ends.
        uploadStackTraceToServer(ex);
        // 延迟2000ms后结束进程
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        // Killing the process means uncaughtException never returns normally on this path, and the
        // previous handler is skipped.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        return true;
    }

    private void uploadStackTraceToServer(final Throwable ex) {
        String stackTrace = Log.getStackTraceString(ex);
        // Line breaks become CRLF, to match the CRLF separators used in the device block.
        stackTrace = stackTrace.replaceAll("\n", "\r\n");
        String deviceInfo = "\r\n\r\n设备信息\r\n手机型号：" + Build.BRAND + " " + Build.MODEL + "\r\n系统版本：" + Build.VERSION.RELEASE + "\r\n软件版本：" + BuildConfig.VERSION_NAME + " build " + BuildConfig.VERSION_CODE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("LogUserName", "LogUserName");
        params.put("CategoryName", "esf-android-app");
        params.put("Content", stackTrace + deviceInfo);
        params.put("ServerName", "ServerName");
        // Uses the default locale's date-only format, so the time of the crash is not included in
        // this field.
        params.put("LogCreateDate", SimpleDateFormat.getDateInstance().format(new Date()));
        ResetClient.getClient().uploadStackTrace(params).subscribeOn(Schedulers.io()).subscribe();
    }
}
