/*
 * Collects feedback text and submits it along with the app version, the app name, the cached
 * user's identity and the device model and OS version. The send menu item calls feedBack, which
 * refuses empty content, builds a FeedBack object and posts it through the engine client. A
 * response shows a success toast, and completion closes the screen.
 */
package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityFeedbackBinding;
import com.dordenor.esf.entities.FeedBack;
import com.dordenor.esf.entities.UserInfoEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {

	private ActivityFeedbackBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);

		setSupportActionBar(mBinding.toolbarLayout.toolbar);
		mBinding.toolbarLayout.title.setText("意见反馈");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_feedback, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.send:
				feedBack();
				break;
			default:
				// Items other than send go to the superclass; send returns true as consumed.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	private void feedBack() {
		// The user info comes from cache and may be null. In that case the feedback user object is
		// sent with none of its fields set.
		CacheManager cacheManager = CacheManager.Factory.create();
		UserInfoEntity userInfoEntity = cacheManager.load(CacheManager.CACHE_ID_USER_INFO, UserInfoEntity.class);

		// Empty content only shows a toast, and no request is made.
		if (StringUtil.isEmpty(mBinding.etContent.getText().toString())) {
			ToastUtil.textToast(this, "反馈内容不能为空");
		} else {
			FeedBack feedBack = new FeedBack();
			feedBack.setVer(EsfUtil.getAppVersionName(this));
			feedBack.setFeedbackApplication(getString(R.string.app_name));
			feedBack.setContent(mBinding.etContent.getText().toString());

			FeedBack.FeedbackUserEntity feedbackUserEntity = new FeedBack.FeedbackUserEntity();
			if (userInfoEntity != null) {
				feedbackUserEntity.setUserID(userInfoEntity.getUserId());
				feedbackUserEntity.setUserName(userInfoEntity.getNickName());
				feedbackUserEntity.setContactInfo(userInfoEntity.getTelphone());
			}
			feedBack.setFeedbackUser(feedbackUserEntity);

			FeedBack.FeedbackDeviceEntity feedbackDeviceEntity = new FeedBack.FeedbackDeviceEntity();
			// The device details are read from android.os.Build at send time.
			feedbackDeviceEntity.setModel(Build.MODEL);
			feedbackDeviceEntity.setOsVersion(Build.VERSION.RELEASE);
			feedBack.setFeedbackDevice(feedbackDeviceEntity);

			Subscription subscription = ResetClient.getEngineClient().feedBack(feedBack)
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new LoadingSubscriber<String>(this) {
						@Override
						public void onNext(String data) {
							showToastMessage("反馈内容提交成功");
						}

						// super.onCompleted runs before finish, so the screen closes only when the
						// stream completes.
						@Override
						public void onCompleted() {
							super.onCompleted();
							finish();
						}
					});
			getCompositeSubscription().add(subscription);
		}
	}
}
