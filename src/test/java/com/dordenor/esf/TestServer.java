package com.dordenor.esf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dordenor.esf.activities.accounts.LoginActivity;
import com.dordenor.esf.databinding.ActivityLoginBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one stand-in server per test JVM on a free port, the app's API_URL pointed at it, and a wait that
 * runs the main looper while the app's background calls finish.
 */
public final class TestServer {

    private static StandInServer server;

    public static synchronized StandInServer use() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("API_URL", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Signs in as the agent and opens the main screen that the login started. */
    public static com.dordenor.esf.activities.MainActivity main(String user) throws Exception {
        Intent next = login(user, "123456");
        return Robolectric.buildActivity(com.dordenor.esf.activities.MainActivity.class, next).setup().visible().get();
    }

    /** Drags a finger over the view at x: down at the first y, moves through the middle ones, up at the last. */
    public static void drag(View view, int x, int... ys) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, action, x, ys[i], 0));
        }
    }

    /** The message of the newest alert that shows, or null. */
    public static CharSequence alertText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d instanceof android.app.ProgressDialog) {
            return null;
        }
        android.widget.TextView message = (android.widget.TextView) d.findViewById(android.R.id.message);
        return message != null ? message.getText() : null;
    }

    /** The text of the newest toast that ToastUtil showed, or null. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null
                : ((android.widget.TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Signs in through the real login screen and returns the activity it started next. */
    public static Intent login(String user, String password) throws Exception {
        use();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        final LoginActivity login = c.get();
        View root = login.findViewById(android.R.id.content);
        ActivityLoginBinding b = android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) root).getChildAt(0));
        b.userName.setText(user);
        b.password.setText(password);
        b.login.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return login.isFinishing() || (d != null && !(d instanceof android.app.ProgressDialog) && d.isShowing());
            }
        });
        return shadowOf(login).getNextStartedActivity();
    }
}
