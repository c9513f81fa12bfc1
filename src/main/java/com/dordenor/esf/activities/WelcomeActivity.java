package com.dordenor.esf.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.accounts.LoginActivity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.utils.StringUtil;

/**
 * Launcher: goes to login without a cached token (id 2), otherwise to the main screen.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        if (StringUtil.isEmpty(getCacheManager().load(CacheManager.CACHE_ID_AUTH, String.class))) {
            LoginActivity.launch(this);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
