/*
 * Exercises the main screen's Mine tab with real requests to the test server: the dashboard fields
 * for agent2, editing agent1's profile, changing the performance month, and switching stores.
 * openMine logs in through TestServer and opens the tab. It keeps the activity controller in main
 * and the tab's binding in b, which every test then reads. next builds whichever activity main
 * started last. The profile test writes its values back through ResetClient when it ends, and
 * storeSwitch ends with a direct store-switch call.
 */
package com.dordenor.esf.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.ChooseStoresActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.PerformanceActivity;
import com.dordenor.esf.activities.UserInfoActivity;
import com.dordenor.esf.databinding.ActivityPerformanceBinding;
import com.dordenor.esf.databinding.ActivityUserInfoBinding;
import com.dordenor.esf.databinding.FragmentMineBinding;
import com.dordenor.esf.entities.EditUserEntity;
import com.dordenor.esf.entities.UserInfoEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.SPfHelper;
import com.dordenor.esf.widgets.ScrollerNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab against the stand-in server: dashboard, profile, performance and store switch. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Kept as a controller, so storeSwitch can pause and resume the main screen.
     */
    private ActivityController<MainActivity> main;
    private FragmentMineBinding b;

    private void openMine(String user) throws Exception {
        // The intent that TestServer.login returns is what MainActivity is built with.
        main = Robolectric.buildActivity(MainActivity.class, TestServer.login(user, "123456")).setup().visible();
        main.get().findViewById(R.id.tabMine).performClick();
        // Idling runs the tab switch, so the fragment tagged tab3 exists with a view before its
        // binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        b = DataBindingUtil.getBinding(main.get().getSupportFragmentManager().findFragmentByTag("tab3").getView());
        // A non-empty name means the dashboard's data has arrived.
        waitText(b.tvName, null);
    }

    /** Waits until the view shows the text, or any text when it is null. */
    private static void waitText(final TextView v, final String text) throws Exception {
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A null text matches any non-empty text, such as the name once loaded; otherwise
                // the match must be exact.
                return text == null ? v.getText().length() > 0 : text.equals(v.getText().toString());
            }
        });
    }

    private <T extends Activity> T next(Class<T> type) {
        // Reads the next activity started from main, which includes those its fragments start. The
        // class check fails if a different screen opened.
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }

    private static <T extends android.databinding.ViewDataBinding> T binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static boolean loading() {
        // Only the latest dialog is checked, so a progress dialog under a newer dialog counts as
        // not loading.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    @Test
    public void dashboard() throws Exception {
        openMine("agent2");
        assertEquals("李娜", b.tvName.getText().toString());
        assertEquals("西山店", b.tvRefreshStores.getText().toString());
        // The gender icon is checked by the resource it was created from.
        assertEquals(R.mipmap.girl, shadowOf(b.ivGender.getDrawable()).getCreatedFromResId());
        assertEquals("9000.0", b.tvRealMoney.getText().toString());
        // Loading the dashboard also caches the user info with agent2's user id, 1002.
        assertEquals(1002, CacheManager.Factory.create().load(CacheManager.CACHE_ID_USER_INFO, UserInfoEntity.class).getUserId());
    }

    @Test
    public void profile() throws Exception {
        openMine("agent1");
        b.rlUserinfo.performClick();
        final UserInfoActivity info = next(UserInfoActivity.class);
        ActivityUserInfoBinding ub = binding(info);
        waitText(ub.tableTel, "13800000001");
        ub.tableTel.setText("13900000009");
        // Gender segment 1 ends up saved as gender 2, as the read-back below checks.
        ub.segmentGender.getChildAt(1).performClick();
        // The item action_add_task acts as the save action here; a successful save finishes the
        // screen.
        shadowOf(info).clickMenuItem(R.id.action_add_task);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return info.isFinishing();
            }
        });
        // The saved values are read back from the server, not from the screen.
        UserInfoEntity saved = ResetClient.getEngineClient().profile().toBlocking().first();
        assertEquals("13900000009", saved.getTelphone());
        assertEquals(2, saved.getGender());
        // Writes back the phone and gender that the test waited for at the start.
        EditUserEntity back = new EditUserEntity();
        back.setTelPhone("13800000001");
        back.setGender(1);
        ResetClient.getEngineClient().edit(back).toBlocking().first();
    }

    @Test
    public void performance() throws Exception {
        openMine("agent1");
        b.rlPerformance.performClick();
        ActivityPerformanceBinding pb = binding(next(PerformanceActivity.class));
        waitText(pb.tvRealMoney, "30000.0");
        pb.tvPerformanceDateLay.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        ((ScrollerNumberPicker) d.findViewById(R.id.choose_year)).setDefault(c.get(Calendar.YEAR) - 1960);
        ((ScrollerNumberPicker) d.findViewById(R.id.choose_month)).setDefault(c.get(Calendar.MONTH));
        d.findViewById(R.id.choose_time_confirm).performClick();
        // The previous month's amount replaces this month's 30000.0, and the label uses the same
        // yyyy年MM月 pattern as c's date.
        waitText(pb.tvRealMoney, "25000.0");
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(c.getTime()), pb.tvPerformanceDate.getText().toString());
    }

    /** Picking a store changes it on the server; the dashboard reloads on the next resume, and only once. */
    @Test
    public void storeSwitch() throws Exception {
        openMine("agent1");
        assertEquals("东湖店", b.tvRefreshStores.getText().toString());
        b.tvRefreshStores.performClick();
        // Pausing main mirrors leaving it for the store screen, so the later resume is what
        // triggers the reload.
        main.pause();
        final ChooseStoresActivity cs = next(ChooseStoresActivity.class);
        final RecyclerView rv = (RecyclerView) cs.findViewById(R.id.recyclerView);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The list is measured and laid out on each poll so its rows become child views.
                // Two children means both stores are shown.
                rv.measure(0, 0);
                rv.layout(0, 0, 480, 800);
                return rv.getChildCount() == 2;
            }
        });
        rv.getChildAt(1).performClick();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cs.isFinishing();
            }
        });
        // Choosing a store leaves a true flag in preferences by the time the chooser finishes.
        assertTrue(SPfHelper.getBoolean(cs, ChooseStoresActivity.CHOOSE_STORES_RESULT));
        main.resume();
        // That resume shows a loading dialog and clears the flag in the same step. The new store
        // name follows once the data arrives.
        assertTrue(loading());
        assertFalse(SPfHelper.getBoolean(cs, ChooseStoresActivity.CHOOSE_STORES_RESULT));
        waitText(b.tvRefreshStores, "北苑店");
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !loading();
            }
        });
        // A second pause and resume, with the flag already cleared, shows no loading, so the
        // dashboard reloads once.
        main.pause().resume();
        assertFalse(loading());
        // Ends with a direct, blocking store-switch call for erpUserId 2001, made outside the UI.
        ResetClient.getEngineClient().refreshStores(Collections.<String, Object>singletonMap("erpUserId", 2001)).toBlocking().first();
    }
}
