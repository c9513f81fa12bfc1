// Stand-in for the Umeng social SDK (not served by any registry here): the service's settings. The stand-in opens no SSO
// flow, so it holds no handlers and getSsoHandler finds none.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public void removePlatform(SHARE_MEDIA... platforms) {
    }

    public void closeToast() {
    }

    public void setSsoHandler(UMSsoHandler handler) {
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
