// Stand-in for the Umeng social SDK (not served by any registry here): the QQ handler.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
