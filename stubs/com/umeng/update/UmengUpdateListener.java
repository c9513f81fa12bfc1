// Stand-in for the Umeng update SDK (not served by any registry here): the check-result listener (status 0 update, 1 no update).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
