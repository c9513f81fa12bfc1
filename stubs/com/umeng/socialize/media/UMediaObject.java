// Stand-in for the Umeng social SDK (not served by any registry here): anything that can be set as share media.
package com.umeng.socialize.media;

public interface UMediaObject {
}
