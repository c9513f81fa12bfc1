/*
 * Configures one social share controller for the share dialog. The constructor fetches the
 * controller, drops the TENCENT platform and turns off its built-in toasts. initShare then
 * attaches the launcher icon and per-platform content, and registers a handler for QQ, QZone,
 * Sina, WeChat, WeChat circle and SMS. share opens the controller's share board, and
 * setSsoAuthorize relays activity results back to the matching handler.
 */
package com.dordenor.esf.utils;

import android.app.Activity;
import android.content.Intent;

import com.dordenor.esf.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UmengShare {

	/**
	 * App IDs and secrets passed to the QQ, QZone and WeChat handlers.
	 */
	private static final String qqKey = "YOUR_QQ_APP_ID";
	private static final String wxKey = "YOUR_WX_APP_ID";
	private static final String qqSecret = "YOUR_QQ_APP_SECRET";
	private static final String wxSecret = "YOUR_WX_APP_SECRET";
	private Activity context;
	UMSocialService mController;

	public UmengShare(Activity mContext) {

		this.context = mContext;
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
		mController.getConfig().closeToast();
	}

	public void initShare(String title, String content, String tagetUrl) {
		UMImage umImage = new UMImage(context, R.mipmap.ic_launcher);
		// The default text is the content with the URL appended directly, e.g. "Hi" and "u" give
		// "Hiu"; the platform-specific content below carries title and URL separately.
		mController.setShareContent(content + tagetUrl);
		mController.setShareMedia(umImage);

		// QQ
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(context,
				qqKey, qqSecret);
		qqSsoHandler.addToSocialSDK();
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(umImage);
		qqShareContent.setTargetUrl(tagetUrl);
		mController.setShareMedia(qqShareContent);

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context,
				qqKey, qqSecret);
		qZoneSsoHandler.addToSocialSDK();
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTargetUrl(tagetUrl);
		qzone.setTitle(title);
		qzone.setShareImage(umImage);
		mController.setShareMedia(qzone);

		// 新浪微博
		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		// 微信
		UMWXHandler wxHandler = new UMWXHandler(context, wxKey, wxSecret);
		wxHandler.addToSocialSDK();
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content + tagetUrl);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(tagetUrl);
		weixinContent.setShareImage(umImage);
		mController.setShareMedia(weixinContent);

		// 微信朋友圈
		UMWXHandler circleHandler = new UMWXHandler(context, wxKey, wxSecret);
		CircleShareContent circleMedia = new CircleShareContent(umImage);
		circleMedia.setShareContent(content + tagetUrl);
		// The circle title is the same concatenated text as the body, not the title argument.
		circleMedia.setTitle(content + tagetUrl);
		circleMedia.setTargetUrl(tagetUrl);
		mController.setShareMedia(circleMedia);
		// This handler is marked for the circle before it is added to the SDK, which sets it apart
		// from the plain WeChat handler above.
		circleHandler.setToCircle(true);
		circleHandler.addToSocialSDK();

		// 短信
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
	}

	public void share() {
		mController.openShare(context, false);
	}

	public void setSsoAuthorize(int requestCode, int resultCode, Intent data){
		// A request code with no registered handler returns null, and the result is then ignored.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode,resultCode,data);
		}
	}

	public UMSocialService getmController() {
		return mController;
	}

}
