/*
 * Wraps an RxJava subscriber with UI feedback for a widget. The loading view is shown on start and
 * hidden on completion or error, and errors become a toast or an alert. The widget is held weakly,
 * so calls to it are skipped once it is gone. Subclasses implement onNext and may override
 * onCompleted or onFinish, which runs after either terminal event.
 */
package com.dordenor.esf.helpers;

import com.dordenor.esf.views.WidgetInterface;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 界面处理类
 * 处理请求的开始，成功或者失败时对界面的处理
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T>
{
    private WeakReference<WidgetInterface> mWidgetInterfaceRef;

    private boolean mShowLoadingView;

    private boolean mShowMessageByToast;

    /**
     * Defaults to showing the loading view and reporting errors as an alert.
     */
    public LoadingSubscriber(WidgetInterface widgetInterface)
    {
        this(widgetInterface, true);
    }

    public LoadingSubscriber(WidgetInterface widgetInterface, boolean showLoadingView)
    {
        this(widgetInterface, showLoadingView, false);
    }

    public LoadingSubscriber(WidgetInterface widgetInterface, boolean showLoadingView, boolean toast)
    {
        // A weak reference keeps a pending request from holding the widget in memory.
        mWidgetInterfaceRef = new WeakReference<>(widgetInterface);
        mShowLoadingView = showLoadingView;
        mShowMessageByToast = toast;
    }

    @Override
    public void onStart()
    {
        WidgetInterface widgetInterface = mWidgetInterfaceRef.get();
        if (widgetInterface != null && mShowLoadingView) {
            widgetInterface.showLoadingView();
        }
    }

    @Override
    public void onError(Throwable e)
    {
        showMessageAndHideLoadingView(e);
        onFinish();
    }

    @Override
    public void onCompleted()
    {
        showMessageAndHideLoadingView(null);
        onFinish();
    }

    private void showMessageAndHideLoadingView(Throwable e)
    {
        WidgetInterface widgetInterface = mWidgetInterfaceRef.get();
        if (widgetInterface != null) {
            // Completion passes null, so only errors produce a message; the loading view is hidden
            // in both cases.
            if (e != null) {
                if (mShowMessageByToast) {
                    widgetInterface.showToastMessage(parseMessageFromError(e));
                } else {
                    widgetInterface.showAlertMessage(parseMessageFromError(e));
                }
            }
            if (mShowLoadingView) {
                widgetInterface.hideLoadingView();
            }
        }
    }

    private String parseMessageFromError(Throwable e)
    {
        String alertMessage;
        // Connection refusals and timeouts get fixed messages. Other errors use their own message,
        // with a generic fallback when it is null or the text "null".
        if (e instanceof ConnectException) {
            alertMessage = "服务器连接错误，请稍后重试。";
        } else if (e instanceof SocketTimeoutException) {
            alertMessage = "服务器连接超时，请稍后重试。";
        } else {
            alertMessage = e.getMessage();
            if (alertMessage == null || "null".equals(alertMessage)) {
                alertMessage = "未知错误，请稍后重试";
            }
        }
        return alertMessage;
    }

    public void onFinish()
    {
    }
}
