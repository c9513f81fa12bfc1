package com.dordenor.esf.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the customer screens: the Mine tab's entries, popups, rows and toasts. */
final class Screens {

    /** Signs in, opens the Mine tab and taps the entry with the given id; returns the screen it starts. */
    static Intent fromMine(String user, int id) throws Exception {
        final MainActivity main = TestServer.main(user);
        main.findViewById(R.id.tabMine).performClick();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.rl_consumer) != null;
            }
        });
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static <B extends android.databinding.ViewDataBinding> B binding(Activity a) {
        return android.databinding.DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Taps the view showing the text in the newest popup window. */
    static void pickInPopup(String text) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            View v = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in popup");
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts of the given view id in the list's laid-out rows, top to bottom. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            l.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return l;
    }

    /** The texts of the given view id in every row of the list, scrolling each into view. */
    static List<String> allRows(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            l.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(id)).getText().toString());
        }
        return l;
    }

}
