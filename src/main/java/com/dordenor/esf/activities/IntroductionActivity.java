/*
 * Shows a fixed introduction screen: it binds its layout and sets the toolbar title, and does
 * nothing else.
 */
package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityIntroductionBinding;

public class IntroductionActivity extends BaseActivity {

	private ActivityIntroductionBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);

		setSupportActionBar(mBinding.toolbarLayout.toolbar);
		mBinding.toolbarLayout.title.setText("二手房经纪人介绍");
	}
}
