// Stand-in for the Umeng social SDK (not served by any registry here): share content for QQ.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
