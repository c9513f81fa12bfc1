package com.dordenor.esf.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LogicInterface;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.views.WidgetInterface;
import com.umeng.analytics.MobclickAgent;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: alert, toast and loading views, the subscriptions of the screen and the cache.
 */
public class BaseActivity extends AppCompatActivity implements WidgetInterface, LogicInterface {

    protected Context context;
    private CompositeSubscription mCompositeSubscription;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        hideLoadingView();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        super.onDestroy();
    }

    /** The toolbar's own title view shows the screen's name, so the action bar adds none. */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showAlertMessage(@NonNull String message) {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(message).setPositiveButton("确定", null).show();
    }

    @Override
    public void showToastMessage(@NonNull String message) {
        ToastUtil.textToast(this, message);
    }

    @Override
    public void showLoadingView() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoadingView() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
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
        return CacheManager.Factory.create();
    }
}
