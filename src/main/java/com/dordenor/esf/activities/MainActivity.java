package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityMainBinding;
import com.dordenor.esf.fragments.HomeFragment;
import com.dordenor.esf.fragments.MessageFragment;
import com.dordenor.esf.fragments.MineFragment;
import com.dordenor.esf.fragments.TaskFragment;
import com.dorvotix.update.UmengUpdate;

/**
 * Hosts the four tabs; each tab's fragment is added once and then shown or hidden.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ActivityMainBinding mBinding;
    private RadioButton[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mTabs = new RadioButton[]{mBinding.tabHome, mBinding.tabMessage, mBinding.tabTask, mBinding.tabMine};
        mBinding.tabs.clearCheck();
        mBinding.tabs.setOnCheckedChangeListener(this);
        mBinding.tabHome.setChecked(true);
        new UmengUpdate(this).checkAutoUpdate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            String tag = "tab" + i;
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (mTabs[i].getId() != checkedId) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment == null) {
                transaction.add(mBinding.container.getId(), newTab(i), tag);
            } else {
                transaction.show(fragment);
            }
        }
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MessageFragment();
            case 2:
                return new TaskFragment();
            default:
                return new MineFragment();
        }
    }
}
