package com.dordenor.esf.houses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.houses.HouseDetailActivity;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.views.BaseMultiAdapter;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the house tests share: reading and tapping lists, following started screens, answering dialogs.
 */
abstract class HouseScreens {

    /** Waits as TestServer.waitFor does, letting a frame's time pass on each turn so layouts run. */
    static void until(final Callable<Boolean> condition) throws Exception {
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return condition.call();
        });
    }

    static <T extends ViewDataBinding> T binding(View root) {
        return DataBindingUtil.getBinding(root);
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        return binding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static RecyclerView list(View parent) {
        return ((PtrRecyclerView) parent.findViewById(R.id.pullToRefreshRecyclerView)).getRefreshableView();
    }

    @SuppressWarnings("unchecked")
    static List<BaseEntity> rows(RecyclerView rv) throws Exception {
        Field f = BaseMultiAdapter.class.getDeclaredField("mDatas");
        f.setAccessible(true);
        return (List<BaseEntity>) f.get(rv.getAdapter());
    }

    static boolean isEmptyRow(RecyclerView rv) throws Exception {
        List<BaseEntity> rows = rows(rv);
        return rows.size() == 1 && rows.get(0).viewType() == 1;
    }

    static HouseEntity house(RecyclerView rv, int houseID) throws Exception {
        for (BaseEntity e : rows(rv)) {
            if (e instanceof HouseEntity && ((HouseEntity) e).getHouseID() == houseID) {
                return (HouseEntity) e;
            }
        }
        return null;
    }

    /** Scrolls a row into view, as a finger would, and taps it. */
    static void tap(final RecyclerView rv, final int position) throws Exception {
        until(() -> {
            if (rv.findViewHolderForAdapterPosition(position) == null && rv.getChildCount() > 0) {
                rv.scrollBy(0, rv.getChildAdapterPosition(rv.getChildAt(0)) > position ? -40 : 40);
            }
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void scrollToEnd(RecyclerView rv) {
        rv.scrollBy(0, 100000);
    }

    /** Scrolls to the end while the server fails the page asked for, then drags up to ask again. */
    static void failPageThenDragUp(PtrRecyclerView ptr) throws Exception {
        TestServer.use().failNext("GET houses");
        scrollToEnd(ptr.getRefreshableView());
        alert("服务器错误");
        TestServer.drag(ptr, 100, 300, 200, 100);
    }

    /** Drags the list down from its top, as a user pulling to refresh. */
    static void pullDown(View ptr) {
        TestServer.drag(ptr, 100, 10, 60, 400);
    }

    static MainActivity home(String user) throws Exception {
        final MainActivity main = TestServer.main(user);
        until(() -> !rows(list(main.getWindow().getDecorView())).isEmpty());
        return main;
    }

    /** Taps the house's row in the Home list and opens the detail screen it starts. */
    static FragmentActivity openHouse(MainActivity main, int houseID) throws Exception {
        return startHouse(main, houseID).get();
    }

    static ActivityController<HouseDetailActivity> startHouse(MainActivity main, int houseID) throws Exception {
        RecyclerView rv = list(main.getWindow().getDecorView());
        tap(rv, rows(rv).indexOf(house(rv, houseID)));
        return start(main, HouseDetailActivity.class);
    }

    static void tapToolbarNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** The intent started last (for result or not). */
    static Intent started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The request for a result started last, as a picker or camera gets it. */
    static Intent request(Activity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    static void answer(Activity host, Intent request, Intent data) {
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the request started last with RESULT_OK and data; gives the request. */
    static Intent answer(Activity host, Intent data) {
        Intent request = request(host);
        answer(host, request, data);
        return request;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(from, type).get();
    }

    /** Starts the screen started last, keeping its controller (to rotate it, say). */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static <T extends Fragment> T fragment(FragmentManager fm, final Class<T> type) {
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f != null && f.isAdded()) {
                    if (type.isInstance(f) && f.getView() != null) {
                        return type.cast(f);
                    }
                    T child = fragment(f.getChildFragmentManager(), type);
                    if (child != null) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T waitFragment(final FragmentActivity a, final Class<T> type) throws Exception {
        until(() -> fragment(a.getSupportFragmentManager(), type) != null);
        return fragment(a.getSupportFragmentManager(), type);
    }

    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof android.app.ProgressDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Taps a view until a dialog shows (taps before the cached options load are ignored). */
    static Dialog open(final View view) throws Exception {
        until(() -> {
            if (dialog() != null) {
                return true;
            }
            view.performClick();
            return false;
        });
        return dialog();
    }

    /** Picks an entry of the showing list dialog. */
    static void choose(int position) throws Exception {
        ((AlertDialog) dialog()).getListView().performItemClick(null, position, 0);
        until(() -> dialog() == null);
    }

    /** The message of the newest showing alert (a loading view shown after it does not hide it), or "". */
    static String alertText() {
        Dialog d = dialog();
        android.widget.TextView m = d == null ? null : (android.widget.TextView) d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /** Waits for the alert whose message starts with this text and closes it. */
    static void alert(final String message) throws Exception {
        until(() -> alertText().startsWith(message));
        dialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pressOk() throws Exception {
        dialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    static String token() {
        return CacheManager.Factory.create().load(CacheManager.CACHE_ID_AUTH, String.class);
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
