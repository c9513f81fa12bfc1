/*
 * Tests the customer list reached from the Mine tab: paging, swipe-to-reveal rows, the four filter
 * dropdowns and picker mode. open starts the screen, and settle waits until its request has ended
 * and its layout is done. filter picks popup items and then settles. assertNames checks both the
 * shown names and the header total, so every filter check also checks the count.
 */
package com.dordenor.esf.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.ConsumerListActivity;
import com.dordenor.esf.databinding.ActivityConsumerListBinding;
import com.dordenor.esf.entities.ConsumerListEntity;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsumerListTest {

    private ConsumerListActivity a;
    private RecyclerView list;

    private void open(Intent intent) throws Exception {
        a = Screens.open(ConsumerListActivity.class, intent);
        list = ((PtrRecyclerView) a.findViewById(R.id.basePullRecycler)).getRefreshableView();
        settle();
    }

    /** Waits until the list's request has ended and its rows are laid out. */
    private void settle() throws Exception {
        final PtrRecyclerView ptr = (PtrRecyclerView) a.findViewById(R.id.basePullRecycler);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !ptr.isHeaderShown() && !list.isLayoutRequested();
            }
        });
    }

    /**
     * Strips the 客户合计： prefix, so 客户合计：12 gives 12; parseInt throws if anything other than digits
     * is left.
     */
    private int total() {
        return Integer.parseInt(Screens.<ActivityConsumerListBinding>binding(a).totalCount.getText().toString().replace("客户合计：", ""));
    }

    /**
     * Each pick is made in order, in whatever popup is open at that moment, and the list settles
     * only after the last one.
     */
    private void filter(int spinner, String... picks) throws Exception {
        a.findViewById(spinner).performClick();
        for (String p : picks) {
            Screens.pickInPopup(p);
        }
        settle();
    }

    /**
     * With no names given, it expects no rows and a total of 0.
     */
    private void assertNames(String... names) {
        assertEquals(Arrays.asList(names), Screens.rows(list, R.id.tv_name));
        assertEquals(names.length, total());
    }

    @Test
    public void listsPagesAndClosesTheSwipedRow() throws Exception {
        open(Screens.fromMine("agent1", R.id.rl_consumer));
        final int total = total();
        assertTrue(total > 10);
        // The first page shows 10 of the more than 10 customers.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("钱进", Screens.rows(list, R.id.tv_name).get(0));
        assertEquals("购", Screens.rows(list, R.id.tv_type).get(0));

        // One scroll past the end is expected to load the rest until the count matches the header
        // total; the second scroll finds nothing more.
        list.scrollBy(0, 100000);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == total;
            }
        });
        list.scrollBy(0, 100000);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "对不起没有更多数据!".equals(TestServer.toast());
            }
        });

        // Child 1 of the row is its front layer, whose translation shows whether the row is swiped
        // open.
        View row = list.getChildAt(list.getChildCount() - 1), front = ((android.view.ViewGroup) row).getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // All events share one time and y = 20. x goes from 400 to 300 to 100, a 300-pixel drag to
        // the left, and the finger lifts at 100.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 20, 0));
        }
        // Gives the row's settle animation 500 ms of main-looper time before the translation is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(front.getTranslationX() < 0);
        // Tapping delete is expected to slide the front layer back to 0.
        row.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, front.getTranslationX(), 0);
    }

    @Test
    public void filtersByTimeTypePriceHouseTypeStatusAndLevel() throws Exception {
        open(Screens.fromMine("agent1", R.id.rl_consumer));
        filter(R.id.dropTime, "近一周");
        filter(R.id.dropType, "购", "100-200万");
        assertNames("钱进");
        filter(R.id.dropTime, "不限");
        filter(R.id.dropType, "不限");
        filter(R.id.dropHouseType, "二室");
        assertNames("钱进", "冯雪", "陈晨");
        filter(R.id.dropHouseType, "不限");
        // In the dropMore panel, status and level take effect on 确定, and 重置 clears the earlier
        // picks first.
        filter(R.id.dropMore, "无效", "D", "确定");
        assertNames("郑欣");
        filter(R.id.dropMore, "重置", "已成交", "确定");
        assertNames("王磊");
        filter(R.id.dropMore, "重置", "无效", "A", "确定");
        // The 无效 status combined with level A is expected to match no customer.
        assertNames();
    }

    @Test
    public void pickerReturnsTheTappedCustomer() throws Exception {
        // With OTHER_ACTIVITY set, tapping a row sets RESULT_OK and returns that customer under
        // CHOOSE_CONSU.
        open(new Intent(Screens.fromMine("agent1", R.id.rl_consumer)).putExtra("OTHER_ACTIVITY", true));
        list.getChildAt(0).performClick();
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals(Screens.rows(list, R.id.tv_name).get(0),
                ((ConsumerListEntity.CustomerIntentEntity) s.getResultIntent().getSerializableExtra("CHOOSE_CONSU")).getName());
    }
}
