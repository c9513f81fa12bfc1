// Stand-in for the Umeng social SDK (not served by any registry here): share content for QZone.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
