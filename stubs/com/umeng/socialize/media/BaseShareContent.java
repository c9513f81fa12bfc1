// Stand-in for the Umeng social SDK (not served by any registry here): per-platform share content; nothing is sent, so the
// setters keep nothing.
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {

    public void setShareContent(String content) {
    }

    public void setTitle(String title) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setTargetUrl(String url) {
    }
}
