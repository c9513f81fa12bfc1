// Stand-in for the Umeng social SDK (not served by any registry here): the share service. Nothing leaves the device:
// postShare records the platform and text in lastSharePlatform/lastShareContent and reports
// success (200) to the listener.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

    public static SHARE_MEDIA lastSharePlatform;
    public static String lastShareContent;

    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareMedia(UMediaObject media) {
    }

    public void openShare(Activity activity, boolean forceLogin) {
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        lastSharePlatform = platform;
        lastShareContent = shareContent;
        listener.onStart();
        listener.onComplete(platform, 200, new SocializeEntity());
    }
}
