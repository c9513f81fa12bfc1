// Stand-in for the Umeng social SDK's WeChat callback activity (not served by any registry here): a
// plain Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
