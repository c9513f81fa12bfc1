// Stand-in for the Umeng social SDK (not served by any registry here): the SMS handler.
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
}
