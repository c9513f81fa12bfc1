package com.dordenor.esf.activities.accounts;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.databinding.ActivityLoginBinding;
import com.dordenor.esf.entities.CurrentUserEntity;
import com.dordenor.esf.entities.DefaultAreaEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.entities.SearchParamsEntity;
import com.dordenor.esf.entities.paramsentities.AccountParamsEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Logs in (the token is cached by TokenInterceptor), then caches the base data, reports the push id
 * and opens the main screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding mBinding;

    /**
     * Also called with the Application context when the session is overdue, so it starts a new task.
     */
    public static void launch(Context context) {
        ResetClient.logout();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        AccountParamsEntity account = getCacheManager().load(CacheManager.CACHE_ID_ACCOUNT_PARAMS, AccountParamsEntity.class);
        if (account != null && account.isForget()) {
            mBinding.userName.setText(account.getUsername());
            mBinding.password.setText(account.getPassword());
            mBinding.remember.setChecked(true);
        }
        mBinding.login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String username = EsfUtil.textViewStr(mBinding.userName);
        final String password = EsfUtil.textViewStr(mBinding.password);
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            showToastMessage("请输入用户名和密码");
            return;
        }
        final boolean remember = mBinding.remember.isChecked();
        final CacheManager cacheManager = getCacheManager();
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        Subscription subscription = ResetClient.getClient().login(body)
                .flatMap(new Func1<Void, Observable<ParamsEntity>>() {
                    @Override
                    public Observable<ParamsEntity> call(Void aVoid) {
                        cacheManager.cache(CacheManager.CACHE_ID_ACCOUNT_PARAMS, new AccountParamsEntity(username, password, remember));
                        return ResetClient.getClient().baseParams();
                    }
                })
                .flatMap(new Func1<ParamsEntity, Observable<SearchParamsEntity>>() {
                    @Override
                    public Observable<SearchParamsEntity> call(ParamsEntity paramsEntity) {
                        cacheManager.cache(CacheManager.CACHE_ID_PARAMS, paramsEntity);
                        return ResetClient.getClient().searchParams();
                    }
                })
                .flatMap(new Func1<SearchParamsEntity, Observable<List<DefaultAreaEntity>>>() {
                    @Override
                    public Observable<List<DefaultAreaEntity>> call(SearchParamsEntity searchParamsEntity) {
                        cacheManager.cache(CacheManager.CACHE_ID_SEARCH_PARAMS, searchParamsEntity);
                        return ResetClient.getClient().defaultArea();
                    }
                })
                .flatMap(new Func1<List<DefaultAreaEntity>, Observable<CurrentUserEntity>>() {
                    @Override
                    public Observable<CurrentUserEntity> call(List<DefaultAreaEntity> defaultAreaEntities) {
                        cacheManager.cache(CacheManager.CACHE_ID_DEFAULT_AREA, defaultAreaEntities);
                        return ResetClient.getConnector().currentUser();
                    }
                })
                .flatMap(new Func1<CurrentUserEntity, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(CurrentUserEntity currentUserEntity) {
                        Map<String, Object> config = new HashMap<>();
                        config.put("erpUserId", currentUserEntity.getErpUserId());
                        config.put("phoneId", JPushInterface.getRegistrationID(context));
                        return ResetClient.getClient().appConfig(config);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
