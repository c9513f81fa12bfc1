// Stand-in for the Umeng social SDK (not served by any registry here): a share image; nothing is sent, so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    public UMImage(Context context, int resId) {
    }
}
