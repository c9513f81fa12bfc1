// Stand-in for the Umeng social SDK (not served by any registry here): a platform handler; the stand-in signs in nowhere.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

    public void addToSocialSDK() {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
