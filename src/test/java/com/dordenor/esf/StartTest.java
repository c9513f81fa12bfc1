/*
 * Drives the app's real activities under Robolectric against the in-process server from
 * TestServer, and checks what each screen starts next, what the app cached and what the server
 * recorded. Each test points the app at the server, either through TestServer.use or through
 * TestServer.login, and after a click runs the main looper with TestServer.waitFor so background
 * calls can finish and post their results. Started intents, toasts and dialogs are read from
 * Robolectric shadows. The crash test changes JVM-wide settings and restores them in a finally
 * block so later tests start clean.
 */
package com.dordenor.esf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.WelcomeActivity;
import com.dordenor.esf.activities.accounts.LoginActivity;
import com.dordenor.esf.databinding.ActivityLoginBinding;
import com.dordenor.esf.databinding.ActivityMainBinding;
import com.dordenor.esf.entities.DefaultAreaEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.entities.SearchParamsEntity;
import com.dordenor.esf.entities.paramsentities.AccountParamsEntity;
import com.dordenor.esf.fragments.HomeFragment;
import com.dordenor.esf.fragments.MessageFragment;
import com.dordenor.esf.fragments.MineFragment;
import com.dordenor.esf.fragments.TaskFragment;
import com.dordenor.esf.helpers.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start against the in-process stand-in server: launcher, login, the four tabs, session expiry and crash upload.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final CacheManager cache = CacheManager.Factory.create();

    /**
     * Finds the login binding on the content frame's first child, which is the root the layout was
     * inflated into; because the return is generic, a non-login activity fails with a cast error
     * at the caller.
     */
    private static ActivityLoginBinding binding(Activity a) {
        return android.databinding.DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Takes the next started intent off the shadow, so a second call sees the intent after it; if
     * nothing was started, the intent is null and target fails on it.
     */
    private static Class<?> startedBy(Activity a) {
        return target(shadowOf(a).getNextStartedActivity());
    }

    private static Class<?> target(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * With no token cached, the manifest's launcher is the welcome screen, which forwards to login
     * and finishes itself so that back can't return to it.
     */
    @Test
    public void startWithoutTokenLandsOnLogin() {
        TestServer.use();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(WelcomeActivity.class, target(launcher));
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertEquals(LoginActivity.class, startedBy(welcome));
        assertTrue(welcome.isFinishing());
    }

    /**
     * Logs in as agent2 with remember checked and waits until the login screen finishes. It then
     * checks the screen that login started, every cache the login fills, the area taken from the
     * server's data and the push registration ID the server stored.
     */
    @Test
    public void goodLoginFillsCachesAndOpensMain() throws Exception {
        StandInServer server = TestServer.use();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(login);
        b.userName.setText("agent2");
        b.password.setText("123456");
        b.remember.setChecked(true);
        b.login.performClick();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MainActivity.class, startedBy(login));
        assertNotNull(cache.load(CacheManager.CACHE_ID_AUTH, String.class));
        assertNotNull(cache.load(CacheManager.CACHE_ID_PARAMS, ParamsEntity.class));
        assertNotNull(cache.load(CacheManager.CACHE_ID_SEARCH_PARAMS, SearchParamsEntity.class));
        assertEquals("西城区", cache.load(CacheManager.CACHE_ID_DEFAULT_AREA, DefaultAreaEntity[].class)[0].getTradingName());
        // The registration ID the app obtained from JPush must match the phone ID the server
        // stored for agent2 during login.
        assertEquals(JPushInterface.getRegistrationID(login), server.phoneId("agent2"));
        // Remembered account fills the next login screen.
        assertTrue(cache.load(CacheManager.CACHE_ID_ACCOUNT_PARAMS, AccountParamsEntity.class).isForget());
        assertEquals("agent2", binding(Robolectric.buildActivity(LoginActivity.class).setup().get()).userName.getText().toString());
    }

    /**
     * A refused login leaves the activity open, so TestServer.login stops waiting when the alert
     * dialog shows and returns null; the alert must carry the server's error text and no token may
     * be cached.
     */
    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        assertNull(TestServer.login("agent2", "bad"));
        assertEquals("用户名或密码错误", String.valueOf(TestServer.alertText()));
        assertNull(cache.load(CacheManager.CACHE_ID_AUTH, String.class));
    }

    @Test
    public void fourTabsSwitch() throws Exception {
        MainActivity main = TestServer.main("agent2");
        ActivityMainBinding b = android.databinding.DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        Class<?>[] types = {HomeFragment.class, MessageFragment.class, TaskFragment.class, MineFragment.class};
        View[] tabs = {b.tabHome, b.tabMessage, b.tabTask, b.tabMine};
        // The order ends on the first tab again, so a tab whose fragment already exists is shown a
        // second time after the others.
        for (int i : new int[]{0, 1, 2, 3, 0}) {
            tabs[i].performClick();
            // The condition holds at once, so this idles the main looper a single time, which runs
            // what the click posted.
            TestServer.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return true;
                }
            });
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertTrue(types[i].isInstance(f));
            // Only the chosen tab's view shows in the container.
            for (int k = 0; k < b.container.getChildCount(); k++) {
                View v = b.container.getChildAt(k);
                assertEquals(v == f.getView(), v.isShown());
            }
        }
    }

    /**
     * Logs in to fill the caches, then overwrites the token so that the main screen's request is
     * refused; the app must return to login, warn with a toast and clear the token.
     */
    @Test
    public void rejectedTokenReturnsToLogin() throws Exception {
        TestServer.login("agent2", "123456");
        cache.cache(CacheManager.CACHE_ID_AUTH, "forged");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().visible();
        final android.app.Application app = RuntimeEnvironment.getApplication();
        // The return to login is started from the application rather than from the main activity,
        // so the wait peeks at the application's shadow without taking the intent.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class, target(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(cache.load(CacheManager.CACHE_ID_AUTH, String.class));
    }

    @Test
    public void crashLogReachesServerThenProcessEnds() throws Exception {
        final StandInServer server = TestServer.use();
        // With the server as the plain HTTP proxy, the crash upload reaches it whatever host the
        // upload names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        final int[] exit = {-1};
        // The manager permits every check except exit, which it records and refuses, so the app's
        // exit call can't end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit refused in test");
            }
        });
        try {
            // Thrown on a thread of its own, the exception goes uncaught and reaches the default
            // uncaught-exception handler instead of failing the test.
            new Thread() {
                @Override
                public void run() {
                    throw new IllegalStateException("crash for the log");
                }
            }.start();
            TestServer.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return exit[0] != -1 && server.lastCrashLog() != null;
                }
            });
        } finally {
            // These are restored whatever happens, so later tests in this JVM run with exit
            // allowed and no proxy.
            System.setSecurityManager(null);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals(0, exit[0]);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        String log = server.lastCrashLog();
        assertTrue(log, log.contains("esf-android-app") && log.contains("IllegalStateException: crash for the log"));
    }
}
