/*
 * Tests the settings screen reached from the Mine tab's toolbar menu against the test server:
 * password change, feedback, the introduction page, logout and the update check. settings opens
 * the main screen for a user, waits for the Mine tab's data and starts SettingActivity. open
 * builds whichever activity was started last and checks its class. Password and logout effects are
 * verified with direct ResetClient calls, and the password test sets the old password back at the
 * end. clearSettings resets the system properties that tests set (update version, HTTP proxy) and
 * the update agent's settings after every test.
 */
package com.dordenor.esf.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.EditText;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.FeedbackActivity;
import com.dordenor.esf.activities.IntroductionActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.SettingActivity;
import com.dordenor.esf.activities.UpdatePassActivity;
import com.dordenor.esf.activities.accounts.LoginActivity;
import com.dordenor.esf.databinding.ActivityUpdatePassBinding;
import com.dordenor.esf.databinding.FragmentMineBinding;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.network.ResetClient;
import com.dorvotix.update.UmengUpdate;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from the Mine tab's menu: password, feedback, introduction, update check and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @After
    public void clearSettings() {
        // Runs after every test, so the auto-update flag, update listener, version property and
        // proxy properties set here do not reach the next test.
        UmengUpdate.setIsAutoUpdate(true);
        UmengUpdateAgent.setUpdateListener(null);
        System.clearProperty("esf.update.versionCode");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private SettingActivity settings(String user) throws Exception {
        MainActivity main = TestServer.main(user);
        main.findViewById(R.id.tabMine).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final FragmentMineBinding b = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("tab3").getView());
        // A non-empty name shows the tab's data has loaded before the menu is used.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return b.tvName.getText().length() > 0;
            }
        });
        // Fires the setting item through the toolbar's menu rather than by tapping a view.
        b.toolbarLayout.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        return open(main, SettingActivity.class);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Takes the last intent started from the given activity. The class check fails if another
        // screen opened.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }

    private static void waitAlert() throws Exception {
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Any alert ends the wait; the caller checks its text.
                return TestServer.alertText() != null;
            }
        });
    }

    private static void waitFinish(final Activity a) throws Exception {
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** Taps logout and waits for the screen it starts. */
    private static void logout(final SettingActivity s) throws Exception {
        s.findViewById(R.id.logout).performClick();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Peeking leaves the intent queued, so settingsAndLogout can still read it with
                // getNextStartedActivity.
                return shadowOf(s).peekNextStartedActivity() != null;
            }
        });
    }

    private static void pass(ActivityUpdatePassBinding b, String old, String newPass, String again) {
        b.etOldPass.setText(old);
        b.etNewPass.setText(newPass);
        b.etAffirmNewPass.setText(again);
        // The caller reads the toast or alert that the confirm tap produces.
        b.btnAffirm.performClick();
    }

    private static ActivityUpdatePassBinding passScreen(SettingActivity s) {
        s.findViewById(R.id.updatePass).performClick();
        UpdatePassActivity up = open(s, UpdatePassActivity.class);
        // The binding is taken from the first child of the content view, the inflated layout's
        // root.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) up.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The screen's checks (empty, repeat, the server's old-password check), then a change the login takes. */
    @Test
    public void password() throws Exception {
        ActivityUpdatePassBinding b = passScreen(settings("agent2"));
        // An empty new password, then a mismatched repeat, are each refused with a toast.
        pass(b, "123456", "", "");
        assertEquals("密码不能为空", TestServer.toast());
        pass(b, "123456", "654321", "654322");
        assertEquals("两次输入的新密码不一致", TestServer.toast());
        // A wrong old password passes those checks, so the refusal comes from the server as an
        // alert.
        pass(b, "000000", "654321", "654321");
        waitAlert();
        assertEquals("原密码错误", TestServer.alertText().toString());
        pass(b, "123456", "654321", "654321");
        // The binding's root context is the UpdatePassActivity, which finishes on success.
        waitFinish((Activity) b.getRoot().getContext());
        assertEquals("密码修改成功", TestServer.toast());
        // The new password must log in. The old one is then restored through the client with old
        // and new swapped, so agent2's password is 123456 again.
        assertNotNull(TestServer.login("agent2", "654321"));
        Map<String, String> back = new HashMap<>();
        back.put("oldPassword", "654321");
        back.put("newPassword", "123456");
        ResetClient.getEngineClient().updatePass(back).toBlocking().first();
    }

    /** Empty content only toasts; sent feedback reaches the server through the annotation's absolute URL. */
    @Test
    public void feedback() throws Exception {
        StandInServer server = TestServer.use();
        // The JVM-wide HTTP proxy properties route requests for absolute URLs through the test
        // server's port, so the feedback arrives there. clearSettings removes them afterwards.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        SettingActivity s = settings("agent1");
        s.findViewById(R.id.feedback).performClick();
        FeedbackActivity f = open(s, FeedbackActivity.class);
        // The count taken before sending shows that the empty send added nothing. It is also the
        // index where the real entry lands.
        int before = server.feedbacks().size();
        shadowOf(f).clickMenuItem(R.id.send);
        assertEquals("反馈内容不能为空", TestServer.toast());
        assertEquals(before, server.feedbacks().size());
        ((EditText) f.findViewById(R.id.et_content)).setText("筛选条件太少");
        shadowOf(f).clickMenuItem(R.id.send);
        waitFinish(f);
        assertEquals("反馈内容提交成功", TestServer.toast());
        String sent = server.feedbacks().get(before);
        // The recorded request body must contain the text and "userID":1001; the message shows the
        // body when it does not.
        assertTrue(sent, sent.contains("筛选条件太少") && sent.contains("\"userID\":1001"));
    }

    /** The introduction opens, and logout ends the token on the server, clears it here and opens login. */
    @Test
    public void settingsAndLogout() throws Exception {
        final SettingActivity s = settings("agent1");
        s.findViewById(R.id.introduction).performClick();
        assertEquals("二手房经纪人介绍", ((TextView) open(s, IntroductionActivity.class).findViewById(R.id.title)).getText().toString());
        CacheManager cache = CacheManager.Factory.create();
        // The token is kept before logout so it can be tried again afterwards.
        String token = cache.load(CacheManager.CACHE_ID_AUTH, String.class);
        logout(s);
        // logout only peeked at the started intent, so it is still queued here, and it must be the
        // login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNull(cache.load(CacheManager.CACHE_ID_AUTH, String.class));
        // Puts the old token back in the cache. RxJava's toBlocking().first() rethrows a failed
        // request as a RuntimeException, so reaching fail means the server still accepted the
        // token.
        cache.cache(CacheManager.CACHE_ID_AUTH, token);
        try {
            ResetClient.getEngineClient().profile().toBlocking().first();
            fail("the token still works");
        } catch (RuntimeException expected) {
        }
    }

    /**
     * No newer version: nothing at start, a dialog on the manual check; a newer one: the update dialog. After a manual
     * check, logout and a new sign-in, the start's check answers on the main screen alone.
     */
    @Test
    public void updateCheck() throws Exception {
        SettingActivity s = settings("agent1");
        // Opening settings showed no alert, so the check at start stayed silent when there is no
        // newer version.
        assertNull(TestServer.alertText());
        s.findViewById(R.id.checkUpdate).performClick();
        assertEquals("当前已经是最新版本！", TestServer.alertText().toString());
        // With no newer version, the main screen of a new sign-in shows no dialog either.
        assertEquals(0, dialogsAfterNewLogin(s).size());
        // With this property set to 2, the manual check reports version 2. clearSettings removes
        // it after the test.
        System.setProperty("esf.update.versionCode", "2");
        s = settings("agent1");
        s.findViewById(R.id.checkUpdate).performClick();
        assertEquals("最新版本号：2", TestServer.alertText().toString());
        // The manual check's dialog is dismissed before the new sign-in, whose dialogs are then
        // counted separately.
        ShadowDialog.getLatestDialog().dismiss();
        List<Dialog> shown = dialogsAfterNewLogin(s);
        assertEquals(1, shown.size());
        assertEquals("最新版本号：2", ((TextView) shown.get(0).findViewById(android.R.id.message)).getText().toString());
        Context owner = shown.get(0).getContext();
        // A dialog's context can be a ContextWrapper, so base contexts are unwrapped until an
        // Activity appears, and that Activity must be MainActivity.
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        assertTrue(owner instanceof MainActivity);
    }

    /** Logs out on the settings screen, signs in again and returns the dialogs that the new main screen's start showed. */
    private static List<Dialog> dialogsAfterNewLogin(SettingActivity s) throws Exception {
        // logout waits for the started intent, so the sign-in below comes after the old session
        // has ended.
        logout(s);
        Intent next = TestServer.login("agent1", "123456");
        // Counting before the build keeps only the dialogs shown during the new main screen's
        // setup. For example, 4 before and 5 after returns one dialog, at index 4.
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class, next).setup().visible();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.subList(before, shown.size());
    }
}
