/*
 * Shared base for the app's fragments. It forwards the loading, alert and toast calls of
 * WidgetInterface and the cache lookup of LogicInterface to the host activity, which must
 * implement both interfaces or the casts throw ClassCastException. It also owns a lazily created
 * CompositeSubscription that subclasses fill through getCompositeSubscription and that onDestroy
 * unsubscribes and drops.
 */
package com.dordenor.esf.fragments;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import com.dordenor.esf.MainApplication;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LogicInterface;
import com.dordenor.esf.views.WidgetInterface;
import com.squareup.leakcanary.RefWatcher;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends AppCompatDialogFragment implements WidgetInterface, LogicInterface {
    private CompositeSubscription mCompositeSubscription;

    /**
     * Unsubscribing stops pending Rx work from calling back into a destroyed fragment. Setting the
     * field to null lets a later getCompositeSubscription build a fresh composite; an unsubscribed
     * one would unsubscribe anything added to it at once. The fragment is then handed to
     * LeakCanary's RefWatcher, which reports it if it is not garbage collected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        RefWatcher refWatcher = MainApplication.getRefWatcher(getActivity());
        refWatcher.watch(this);
    }

    @Override
    public void showLoadingView() {
        // getActivity() returns null while the fragment is detached, so these forwarding calls
        // throw a NullPointerException unless the fragment is attached.
        WidgetInterface widgetInterface = ((WidgetInterface) getActivity());
        widgetInterface.showLoadingView();
    }

    @Override
    public void hideLoadingView() {
        WidgetInterface widgetInterface = ((WidgetInterface) getActivity());
        widgetInterface.hideLoadingView();
    }

    @Override
    public void showAlertMessage(@NonNull String message) {
        WidgetInterface widgetInterface = ((WidgetInterface) getActivity());
        widgetInterface.showAlertMessage(message);
    }

    @Override
    public void showToastMessage(@NonNull String message) {
        WidgetInterface widgetInterface = ((WidgetInterface) getActivity());
        widgetInterface.showToastMessage(message);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    @Override
    public CacheManager getCacheManager() {
        LogicInterface logicInterface = (LogicInterface) getActivity();
        return logicInterface.getCacheManager();
    }
}
