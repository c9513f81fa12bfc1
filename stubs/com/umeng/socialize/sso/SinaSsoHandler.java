// Stand-in for the Umeng social SDK (not served by any registry here): the Sina Weibo handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
