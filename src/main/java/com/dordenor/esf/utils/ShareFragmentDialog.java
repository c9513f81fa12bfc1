/*
 * Presents a full-screen share sheet in which four buttons (wxFriend, wxTimeline, qsms, qsina) fly
 * in from off-screen and fly back out before the dialog closes. onCreateView inflates the binding
 * and records the screen width. initUI then parks those buttons off-screen in pre-draw callbacks,
 * starts the fly-in, and builds an UmengShare from the fragment arguments. Button taps go through
 * onClick to postShare, which sends through the UmengShare controller and toasts the outcome. Back
 * key-downs and taps on the parent go through back(), which plays moveOutAnim and dismisses only
 * when it ends. showShareDialog is the entry point that packs title, content and URL into the
 * arguments.
 */
package com.dordenor.esf.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.DialogUmengShareBinding;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class ShareFragmentDialog extends DialogFragment implements
		View.OnClickListener {

	/**
	 * Created in initUI and also used by onActivityResult, so it is null until the view has been
	 * created.
	 */
	protected UmengShare umengShare;
	/**
	 * Argument keys written by showShareDialog and read by initUI; a missing key falls back to an
	 * empty string.
	 */
	public static final String SHARE_CONTENT = "SHARE_CONTENT";
	public static final String SHARE_TITLE = "SHARE_TITLE";
	public static final String SHARE_URL = "SHARE_URL";

	/**
	 * The hosting activity, cached in onCreateView and used as the context for share calls and
	 * toasts.
	 */
	private Context context;
	/**
	 * Scaled and hidden by the code branches of the two animations; back() checks it for null
	 * before reading it.
	 */
	private TextView tvCode = null;

	private DialogUmengShareBinding mBinding;

	/**
	 * Full display width in pixels, read in onCreateView; half of it is the horizontal off-screen
	 * offset, e.g. 1080 px gives 540 px to each side.
	 */
	private int screenWidth = 0;
	private OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
	/**
	 * Duration in milliseconds for both the fly-in and the fly-out sets.
	 */
	private static final int ANIM_TIME = 500;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses a non-floating, no-title theme so the dialog fills the window; the see-through look
		// comes from the background drawable set in onCreateView.
		setStyle(DialogFragment.STYLE_NORMAL,
				android.R.style.Theme_Black_NoTitleBar);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The binding must exist before initUI and setListenter, which reach every button through
		// it.
		mBinding = DataBindingUtil.inflate(inflater,
				R.layout.dialog_umeng_share, container, false);
		// Replaces the theme's opaque background with a translucent dark color so the activity
		// shows through.
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#b0000000")));
		context = getActivity();
		screenWidth = getResources().getDisplayMetrics().widthPixels;

		initUI();
		setListenter();
		return mBinding.getRoot();
	}

	private void initUI() {
		// Each pre-draw callback removes itself so it runs once, moves its button off-screen using
		// heights that are known by then, and returns false to cancel that frame so the button is
		// not drawn at its laid-out spot.
		mBinding.wxFriend.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						mBinding.wxFriend.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						// Starts up and to the left: e.g. screenWidth 1080 and a wxFriend height
						// of 100 give (-540, -200).
						mBinding.wxFriend.setTranslationX(-screenWidth / 2);
						mBinding.wxFriend
								.setTranslationY(-mBinding.wxFriend.getHeight() * 2);
						return false;
					}
				});
		mBinding.wxTimeline.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						mBinding.wxTimeline.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						mBinding.wxTimeline.setTranslationX(screenWidth / 2);
						// Every Y offset uses wxFriend's height, so all four buttons travel the
						// same vertical distance; positive values start below, negative above.
						mBinding.wxTimeline
								.setTranslationY(-mBinding.wxFriend.getHeight() * 2);
						return false;
					}
				});
		mBinding.qsms.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						mBinding.qsms.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						mBinding.qsms.setTranslationX(-screenWidth / 2);
						mBinding.qsms.setTranslationY(mBinding.wxFriend.getHeight() * 2);
						return false;
					}
				});
		mBinding.qsina.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						mBinding.qsina.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						mBinding.qsina.setTranslationX(screenWidth / 2);
						mBinding.qsina.setTranslationY(mBinding.wxFriend.getHeight() * 2);
						return false;
					}
				});

		// Starts the fly-in that carries the four buttons from their off-screen offsets back to
		// their layout positions.
		mBinding.wxFriend.post(new Runnable() {
			@Override
			public void run() {
				moveInAnim(false);
			}
		});

		// The share payload is configured here; with no arguments at all, a fixed sample title,
		// text and URL is used instead.
		umengShare = new UmengShare(getActivity());
		Bundle mBundle = getArguments();
		if (mBundle == null) {
			umengShare.initShare("我的测试", "测试内容", "http://baidu.com");
		} else {
			umengShare.initShare(mBundle.getString(SHARE_TITLE, ""),
					mBundle.getString(SHARE_CONTENT, ""),
					mBundle.getString(SHARE_URL, ""));
		}

	}

	private void setListenter() {
		mBinding.wxFriend.setOnClickListener(this);
		mBinding.wxTimeline.setOnClickListener(this);
		mBinding.qsms.setOnClickListener(this);
		mBinding.qsina.setOnClickListener(this);
		mBinding.parent.setOnClickListener(this);
		mBinding.qqFriend.setOnClickListener(this);
		mBinding.qzone.setOnClickListener(this);
		// Only the key-down of Back is consumed and routed to back(), so the exit animation plays
		// before dismissal; other keys keep their default handling.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				boolean flag = false;
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						back();
						flag = true;
					}
					break;
				default:
					break;
				}
				return flag;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each share button maps to one SHARE_MEDIA target, and a tap on the parent container acts
		// like Back.
		switch (v.getId()) {
		case R.id.tvScan:
			moveInAnim(true);
			break;
		case R.id.parent:
			back();
			break;
		case R.id.wxFriend:
			postShare(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.wxTimeline:
			postShare(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.qqFriend:
			postShare(SHARE_MEDIA.QQ);
			break;
		case R.id.qzone:
			postShare(SHARE_MEDIA.QZONE);
			break;
		case R.id.qsms:
			postShare(SHARE_MEDIA.SMS);
			break;
		case R.id.qsina:
			postShare(SHARE_MEDIA.SINA);
			break;
		}
	}


	/**
	 * 移入动画
	 * 
	 * @param isHideCode
	 *            是否隐藏二维码
	 */
	private void moveInAnim(boolean isHideCode) {
		// Every target is 0, which returns the buttons from wherever they are to their layout
		// positions, the reverse of moveOutAnim.
		ObjectAnimator friendAnimatorX = ObjectAnimator.ofFloat(
				mBinding.wxFriend, "TranslationX", 0F);
		ObjectAnimator friendAnimatorY = ObjectAnimator.ofFloat(
				mBinding.wxFriend, "TranslationY", 0F);
		ObjectAnimator timelineAnimatorX = ObjectAnimator.ofFloat(
				mBinding.wxTimeline, "TranslationX", 0F);
		ObjectAnimator timelineAnimatorY = ObjectAnimator.ofFloat(
				mBinding.wxTimeline, "TranslationY", 0F);
		ObjectAnimator smsAnimatorX = ObjectAnimator.ofFloat(mBinding.qsms,
				"TranslationX", 0F);
		ObjectAnimator smsAnimatorY = ObjectAnimator.ofFloat(mBinding.qsms,
				"TranslationY", 0F);
		ObjectAnimator sinaAnimatorX = ObjectAnimator.ofFloat(mBinding.qsina,
				"TranslationX", 0F);
		ObjectAnimator sinaAnimatorY = ObjectAnimator.ofFloat(mBinding.qsina,
				"TranslationY", 0F);

		AnimatorSet set = new AnimatorSet();
		set.setDuration(ANIM_TIME);
		// When hiding, tvCode shrinks to 10% scale and becomes invisible only once the whole set
		// ends; this branch keeps the default interpolator.
		if (isHideCode) {
			ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvCode, "ScaleX",
					0.1F);
			ObjectAnimator animatorY = ObjectAnimator.ofFloat(tvCode, "ScaleY",
					0.1F);
			set.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					tvCode.setVisibility(View.INVISIBLE);
				}
			});
			set.playTogether(friendAnimatorX, friendAnimatorY,
					timelineAnimatorX, timelineAnimatorY, smsAnimatorX,
					smsAnimatorY, sinaAnimatorX, sinaAnimatorY, animatorX,
					animatorY);
		} else {
			// Only the opening fly-in uses the fast-out-slow-in curve.
			set.setInterpolator(new FastOutSlowInInterpolator());
			set.playTogether(friendAnimatorX, friendAnimatorY,
					timelineAnimatorX, timelineAnimatorY, smsAnimatorX,
					smsAnimatorY, sinaAnimatorX, sinaAnimatorY);
		}
		set.start();
	}

	/**
	 * 是否分享成功
	 * @param mSHARE_MEDIA
	 */
	private void postShare(SHARE_MEDIA mSHARE_MEDIA) {
		// The send goes through the controller configured by initShare, so initUI must have run
		// first.
		umengShare.getmController().postShare(context, mSHARE_MEDIA,
				new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {
						ToastUtil.textToast(context, "开始分享");
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						// An eCode of 200 counts as success; any other code shows the failure
						// toast.
						if (eCode == 200) {
							ToastUtil.textToast(context, "分享成功");
						} else {
							ToastUtil.textToast(context, "分享失败");
						}
					}
				});
	}

	/**
	 * 移出动画
	 */
	private void moveOutAnim(boolean isFinishActivity, boolean isShowCode) {
		// Targets mirror the pre-draw offsets in initUI, so the fly-out ends exactly where the
		// fly-in began.
		ObjectAnimator friendAnimatorX = ObjectAnimator.ofFloat(
				mBinding.wxFriend, "TranslationX", -screenWidth / 2);
		ObjectAnimator friendAnimatorY = ObjectAnimator.ofFloat(
				mBinding.wxFriend, "TranslationY", -mBinding.wxFriend.getHeight() * 2);
		ObjectAnimator timelineAnimatorX = ObjectAnimator.ofFloat(
				mBinding.wxTimeline, "TranslationX", screenWidth / 2);
		ObjectAnimator timelineAnimatorY = ObjectAnimator.ofFloat(
				mBinding.wxTimeline, "TranslationY", -mBinding.wxFriend.getHeight() * 2);
		ObjectAnimator smsAnimatorX = ObjectAnimator.ofFloat(mBinding.qsms,
				"TranslationX", -screenWidth / 2);
		ObjectAnimator smsAnimatorY = ObjectAnimator.ofFloat(mBinding.qsms,
				"TranslationY", mBinding.wxFriend.getHeight() * 2);
		ObjectAnimator sinaAnimatorX = ObjectAnimator.ofFloat(mBinding.qsina,
				"TranslationX", screenWidth / 2);
		ObjectAnimator sinaAnimatorY = ObjectAnimator.ofFloat(mBinding.qsina,
				"TranslationY", mBinding.wxFriend.getHeight() * 2);

		AnimatorSet set = new AnimatorSet();
		set.setDuration(ANIM_TIME);
		// Showing restores tvCode to full scale with an overshoot, so it briefly grows past 1
		// before settling.
		if (isShowCode) {
			ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(tvCode,
					"ScaleX", 1F);
			ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(tvCode,
					"ScaleY", 1F);
			animatorScaleX.setInterpolator(overshootInterpolator);
			animatorScaleY.setInterpolator(overshootInterpolator);
			set.playTogether(friendAnimatorX, friendAnimatorY,
					timelineAnimatorX, timelineAnimatorY, smsAnimatorX,
					smsAnimatorY, sinaAnimatorX, sinaAnimatorY,
					animatorScaleX, animatorScaleY);
		} else {
			set.playTogether(friendAnimatorX, friendAnimatorY,
					timelineAnimatorX, timelineAnimatorY, smsAnimatorX,
					smsAnimatorY, sinaAnimatorX, sinaAnimatorY);
		}
		// dismiss() closes only this dialog, and only after every animator in the set has ended.
		if (isFinishActivity) {
			set.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					dismiss();
				}
			});
		}
		set.start();
	}

	private void back() {
		// If tvCode is visible, Back first shrinks it away and keeps the dialog open; otherwise
		// the buttons fly out and the dialog dismisses.
		if (tvCode != null && tvCode.isShown()) {
			moveInAnim(true);
		} else {
			moveOutAnim(true, false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the SSO handler registered for this request code so platform
		// sign-in can complete.
		umengShare.setSsoAuthorize(requestCode, resultCode, data);
	}

	/**
	 * Arguments are set before show() so initUI can read them when the view is created; the tag
	 * names the fragment in the manager.
	 */
	public static void showShareDialog(FragmentActivity topActivity,
			String shareTitle, String shareContent, String shareUrl) {
		ShareFragmentDialog mDialog = new ShareFragmentDialog();
		Bundle mBundle = new Bundle();
		mBundle.putString(ShareFragmentDialog.SHARE_TITLE, shareTitle);
		mBundle.putString(ShareFragmentDialog.SHARE_CONTENT, shareContent);
		mBundle.putString(ShareFragmentDialog.SHARE_URL, shareUrl);
		mDialog.setArguments(mBundle);
		mDialog.show(topActivity.getSupportFragmentManager(),
				"ShareFragmentDialog");
	}


}
