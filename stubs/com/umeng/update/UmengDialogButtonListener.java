// Stand-in for the Umeng update SDK (not served by any registry here): the update dialog's button listener (6 = update now).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int dialogButton);
}
