/*
 * Drives the task tab of MainActivity end to end under Robolectric, after TestServer.main logs in
 * as agent1 or agent2. open clicks the task tab, waits for fragment tab2 and its first load, and
 * keeps its binding in tab. rows lays the window out so the RecyclerView has children, then
 * returns their bindings, and row picks one by user-name prefix. The tests cover button text and
 * state per entrust status, a grab raced by two sessions, paging on pull-up, sending feedback from
 * the detail screen, and adding a task through the customer and house pickers, with next following
 * each started activity. Every refresh or tab switch is followed by waitLoaded before rows are
 * read.
 */
package com.dordenor.esf.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.ChooseHouseActivity;
import com.dordenor.esf.activities.ConsumerListActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.TaskAddActivity;
import com.dordenor.esf.activities.TaskDetailActivity;
import com.dordenor.esf.databinding.ActivityChooseHouseBinding;
import com.dordenor.esf.databinding.ActivityConsumerListBinding;
import com.dordenor.esf.databinding.ActivityMainBinding;
import com.dordenor.esf.databinding.ActivityTaskAddBinding;
import com.dordenor.esf.databinding.ActivityTaskDetailBinding;
import com.dordenor.esf.databinding.FragmentTaskBinding;
import com.dordenor.esf.databinding.ViewHolderTaskBinding;
import com.dordenor.esf.entities.TaskEntity;
import com.dordenor.esf.fragments.TaskFragment;
import com.dordenor.esf.network.ApiConnector;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.views.LvBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task tab against the stand-in server: list, grab, detail with feedback, add through the real pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    private MainActivity main;
    private FragmentTaskBinding tab;
    /**
     * This is the window height rows lays out with. A RecyclerView creates only the children that
     * fit, so 1600 shows the whole first page, while onlyTheSecondTabPagesOnPullUp lowers it to
     * 400 so a scroll can reach the end.
     */
    private int height = 1600;

    private void open(String agent) throws Exception {
        main = TestServer.main(agent);
        // The layout's binding is taken from the first child of the content frame, where the
        // activity's view was set.
        ActivityMainBinding m = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        m.tabTask.performClick();
        // The tab click adds the fragment, but it can be found by tag only once the transaction
        // has run, hence the wait.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentByTag("tab2") != null;
            }
        });
        tab = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("tab2").getView());
        waitLoaded();
    }

    private void waitLoaded() throws Exception {
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Loading counts as done once the pull header is hidden again.
                return !tab.tPullRecyclerview.basePullRecycler.isHeaderShown();
            }
        });
    }

    private <T extends ViewDataBinding> List<T> rows(Activity a, RecyclerView list) {
        View v = a.getWindow().getDecorView();
        // Nothing lays this window out by itself, so the decor view is measured and laid out at
        // 480 px wide to make the RecyclerView create and bind its visible children.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, height);
        List<T> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            T b = DataBindingUtil.getBinding(list.getChildAt(i));
            // Bindings apply changes lazily, so running them now makes the texts, enabled states
            // and backgrounds current for the assertions.
            b.executePendingBindings();
            l.add(b);
        }
        return l;
    }

    private ViewHolderTaskBinding row(String name) {
        for (ViewHolderTaskBinding b : this.<ViewHolderTaskBinding>rows(main, tab.tPullRecyclerview.basePullRecycler.getRefreshableView())) {
            // A prefix match is used because the user text may hold more than the name. A null
            // result means no laid-out row starts with it.
            if (b.itemTaskUser.getText().toString().startsWith(name)) {
                return b;
            }
        }
        return null;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity pops the intent, so each call consumes one start; the activity is
        // then built with that same intent.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }

    @Test
    public void listShowsBothTabsAndMenuOpensAdd() throws Exception {
        open("agent1");
        ViewHolderTaskBinding rob = row("韩梅");
        assertEquals("抢", rob.itemTaskBtn.getText().toString());
        assertTrue(rob.itemTaskBtn.isEnabled());
        assertEquals("东湖花园", rob.itemTaskTitle.getText().toString());
        assertEquals("待审核", row("许可").itemTaskBtn.getText().toString());
        // This customer is listed only under the second tab, which the click on radioButton1
        // shows.
        assertNull(row("宋佳"));
        tab.radioButton1.performClick();
        waitLoaded();
        assertEquals(View.GONE, row("宋佳").itemTaskBtn.getVisibility());
        assertNull(row("韩梅"));
        tab.toolbar.getMenu().performIdentifierAction(R.id.action_add_task, 0);
        assertEquals(TaskAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grabMarksTheRowGrabbedAndALostGrabLeavesItAsItWas() throws Exception {
        open("agent2");
        // Two sessions share one server. agent2's activity and tab are kept here, then agent1
        // opens, and main and tab are swapped back later so row reads agent2's list.
        MainActivity other = main;
        FragmentTaskBinding otherTab = tab;
        open("agent1");
        row("何平").itemTaskBtn.performClick();
        // The button turns disabled once the grab reply is applied, and the text is checked only
        // after that.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !row("何平").itemTaskBtn.isEnabled();
            }
        });
        assertEquals("已抢", row("何平").itemTaskBtn.getText().toString());
        // The grabbed text survives a refresh, so it comes from the reloaded list and not only
        // from the local row.
        tab.tPullRecyclerview.basePullRecycler.beginRefresh();
        waitLoaded();
        assertEquals("已抢", row("何平").itemTaskBtn.getText().toString());
        main = other;
        tab = otherTab;
        // agent2 still shows the row as grabbable. Its grab is refused with an alert, and the
        // button stays enabled as it was.
        row("何平").itemTaskBtn.performClick();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestServer.alertText() != null;
            }
        });
        assertEquals("该任务不能抢", TestServer.alertText().toString());
        assertTrue(row("何平").itemTaskBtn.isEnabled());
    }

    @Test
    public void buttonTextAndStateFollowEntrustStatusAndOnlyGrabbedRowsOpen() throws Exception {
        open("agent1");
        // Each status code is paired with the text it should show. Code 7 has no mapping and gets
        // the unknown text. The last entry repeats status 1 but with rob set, and that row shows
        // "抢" instead of "有效", so rob takes precedence over the status.
        int[] codes = {0, 1, 2, 3, 10, 11, 7, 1};
        String[] texts = {"待审核", "有效", "已抢", "已反馈", "无效", "反馈超时", "未知", "抢"};
        List<TaskEntity> l = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            TaskEntity t = new TaskEntity();
            t.setEntrustStatus(codes[i]);
            t.setRob(i == 7);
            l.add(t);
        }
        RecyclerView list = tab.tPullRecyclerview.basePullRecycler.getRefreshableView();
        ((LvBaseAdapter<TaskEntity>) list.getAdapter()).addData(l, true);
        List<ViewHolderTaskBinding> rows = rows(main, list);
        for (int i = 0; i < codes.length; i++) {
            assertEquals(texts[i], rows.get(i).itemTaskBtn.getText().toString());
            assertEquals(i == 7, rows.get(i).itemTaskBtn.isEnabled());
            // Only the rob row is enabled and uses rob_cust_btn_bg; every other status shares
            // cust_btn_bg.
            assertEquals(i == 7 ? R.drawable.rob_cust_btn_bg : R.drawable.cust_btn_bg,
                    shadowOf(rows.get(i).itemTaskBtn.getBackground()).getCreatedFromResId());
        }
        // Row 1 has status 1 and opens nothing. Row 2 has status 2 (grabbed) and opens the detail
        // screen.
        rows.get(1).getRoot().performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        rows.get(2).getRoot().performClick();
        // The default of true makes this fail if the TASK_IS_FINSH extra is missing, not only if
        // it is true.
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra(TaskFragment.TASK_IS_FINSH, true));
    }

    private int scrollToEnd() throws Exception {
        // The toast is reset so that one from an earlier scroll can't end the wait below early.
        ShadowToast.reset();
        RecyclerView list = tab.tPullRecyclerview.basePullRecycler.getRefreshableView();
        int before = list.getAdapter().getItemCount();
        // Laying out first gives the list its children; without them scrollBy has nothing to move.
        rows(main, list);
        list.scrollBy(0, 100000);
        // Polls up to 30 times, 100 ms apart (about 3 s), until the item count changes or a toast
        // appears. Idling the main looper lets the page reply and the toast be delivered.
        for (int i = 0; i < 30 && list.getAdapter().getItemCount() == before && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The count is returned whether or not a page arrived, so callers can assert both cases
        // the same way.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void onlyTheSecondTabPagesOnPullUp() throws Exception {
        open("agent2");
        ApiConnector api = ResetClient.getConnector();
        Map<String, Object> body = new HashMap<>();
        body.put("customerId", 201);
        body.put("houseId", 4);
        // Eleven tasks are added, one more than the page size of 10 that the later asserts rely
        // on.
        for (int i = 0; i < 11; i++) {
            api.addTask(0, body).toBlocking().single();
        }
        tab.tPullRecyclerview.basePullRecycler.beginRefresh();
        waitLoaded();
        height = 400;
        // In the first tab a scroll to the end leaves 10 items and shows no toast, so this tab
        // does not page.
        assertEquals(10, scrollToEnd());
        assertNull(ShadowToast.getLatestToast());
        // Tasks from two taskList calls are gathered, and each of type 3 gets feedback, so the
        // second tab then holds more than one page.
        List<TaskEntity> mine = new ArrayList<>(api.taskList(1, 1).toBlocking().single());
        mine.addAll(api.taskList(2, 1).toBlocking().single());
        for (TaskEntity t : mine) {
            if (t.getType() == 3) {
                body.put("taskId", t.getTaskId());
                api.taskFeedBack(0, body).toBlocking().single();
            }
        }
        tab.radioButton1.performClick();
        waitLoaded();
        assertEquals(10, tab.tPullRecyclerview.basePullRecycler.getRefreshableView().getAdapter().getItemCount());
        // In the second tab the first pull-up loads the eleventh item. The second finds nothing
        // more and shows the no-more-data toast.
        assertEquals(11, scrollToEnd());
        assertEquals(11, scrollToEnd());
        assertEquals("对不起没有更多数据!", TestServer.toast());
    }

    private static ActivityTaskDetailBinding detail(Activity d) throws Exception {
        final ActivityTaskDetailBinding b = DataBindingUtil.getBinding(((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The detail loads over the network, so the bound taskDetail is awaited before
                // bindings run and the texts are read.
                return b.getTaskDetail() != null;
            }
        });
        b.executePendingBindings();
        return b;
    }

    @Test
    public void detailSendsFeedbackAndTheTaskMovesToTheSecondTab() throws Exception {
        open("agent1");
        row("邓超").getRoot().performClick();
        final TaskDetailActivity d = next(main, TaskDetailActivity.class);
        ActivityTaskDetailBinding b = detail(d);
        assertEquals("邓超", b.taskDetName.getText().toString());
        assertEquals("小区：东湖花园", b.taskDetCommunity.getText().toString());
        // The second look option is chosen and a remark typed; on this screen the menu item with
        // the add-task id sends the feedback.
        b.taskDetIslook.getChildAt(1).performClick();
        b.taskDetRemark.setText("客户还要再看");
        assertTrue(shadowOf(d).clickMenuItem(R.id.action_add_task));
        // The activity finishes on a successful send, and only then is the toast checked.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return d.isFinishing();
            }
        });
        assertEquals("反馈成功", TestServer.toast());
        tab.radioButton1.performClick();
        waitLoaded();
        row("邓超").getRoot().performClick();
        TaskDetailActivity done = next(main, TaskDetailActivity.class);
        assertEquals("客户还要再看", detail(done).taskDetRemark.getText().toString());
        // A task that has had feedback shows the saved remark and offers no send menu item.
        assertNull(shadowOf(done).getOptionsMenu().findItem(R.id.action_add_task));
    }

    private void pick(Activity a, final RecyclerView list) throws Exception {
        // Waits for the picker list to load, clicks its first row, and expects the picker to
        // finish with its result set.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        rows(a, list).get(0).getRoot().performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void addPicksCustomerAndHouseAndTheTaskIsListed() throws Exception {
        open("agent1");
        tab.toolbar.getMenu().performIdentifierAction(R.id.action_add_task, 0);
        final TaskAddActivity add = next(main, TaskAddActivity.class);
        ActivityTaskAddBinding b = DataBindingUtil.getBinding(((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0));
        b.addTaskCust.performClick();
        // The request is peeked rather than popped, so next can still take it, and it is kept to
        // hand the picker's result back to add.
        Intent request = shadowOf(add).peekNextStartedActivity();
        ConsumerListActivity customers = next(add, ConsumerListActivity.class);
        ActivityConsumerListBinding cb = DataBindingUtil.getBinding(((ViewGroup) customers.findViewById(android.R.id.content)).getChildAt(0));
        pick(customers, cb.cPullRecyclerview.basePullRecycler.getRefreshableView());
        // Results don't pass between activities built separately like this, so the picker's result
        // code and intent are delivered by hand.
        shadowOf(add).receiveResult(request, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        String name = b.addTaskCust.getTvValue().getText().toString();
        b.addTaskHouse.performClick();
        request = shadowOf(add).peekNextStartedActivity();
        ChooseHouseActivity houses = next(add, ChooseHouseActivity.class);
        ActivityChooseHouseBinding hb = DataBindingUtil.getBinding(((ViewGroup) houses.findViewById(android.R.id.content)).getChildAt(0));
        pick(houses, hb.cPullRecyclerview.basePullRecycler.getRefreshableView());
        shadowOf(add).receiveResult(request, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        String house = b.addTaskHouse.getTvValue().getText().toString();
        b.segmentGender.getChildAt(1).performClick();
        assertTrue(shadowOf(add).clickMenuItem(R.id.action_add_task));
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals("任务添加成功", TestServer.toast());
        tab.tPullRecyclerview.basePullRecycler.beginRefresh();
        waitLoaded();
        // agent1 added the task itself, so it is listed as grabbed, with the chosen house as its
        // title.
        assertEquals("已抢", row(name).itemTaskBtn.getText().toString());
        assertEquals(house, row(name).itemTaskTitle.getText().toString());
    }
}
