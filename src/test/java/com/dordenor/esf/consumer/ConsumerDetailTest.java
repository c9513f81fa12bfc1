/*
 * Tests the customer detail screen, reached as a user reaches it: the Mine tab opens agent2's
 * customer list and a row tap starts the detail. The detail runs under an ActivityController so
 * its lifecycle can be paused and resumed. openDetail fills controller, a and b, and each test
 * calls it first. next, back and waitFinished then open the screens the detail starts for result
 * and hand their results back. The tests cover follow-up paging, calling and texting, adding a
 * follow-up and editing the customer.
 */
package com.dordenor.esf.consumer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.AddFollowLogActivity;
import com.dordenor.esf.activities.ConsumerDetailActivity;
import com.dordenor.esf.activities.ConsumerListActivity;
import com.dordenor.esf.activities.EditConsumerActivity;
import com.dordenor.esf.databinding.ActivityAddFollowBinding;
import com.dordenor.esf.databinding.ActivityConsumerDetailBinding;
import com.dordenor.esf.databinding.ActivityEditConsumerBinding;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsumerDetailTest {

    /**
     * Kept so a test can move the detail through pause, stop, restart and resume.
     */
    private ActivityController<ConsumerDetailActivity> controller;
    private ConsumerDetailActivity a;
    private ActivityConsumerDetailBinding b;

    /** Opens agent2's customer list from the Mine tab, taps the named customer and waits for the detail. */
    private void openDetail(String name, Runnable beforeList) throws Exception {
        Intent intent = Screens.fromMine("agent2", R.id.rl_consumer);
        // Runs after the Mine-tab intent is made and before the list opens, so records it creates
        // are on the server when the list and detail load.
        beforeList.run();
        final ConsumerListActivity list = Screens.open(ConsumerListActivity.class, intent);
        final RecyclerView rows = ((PtrRecyclerView) list.findViewById(R.id.basePullRecycler)).getRefreshableView();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getChildCount() > 0 && !rows.isLayoutRequested();
            }
        });
        // The row to tap is found by its displayed name, not by its position.
        rows.getChildAt(Screens.rows(rows, R.id.tv_name).indexOf(name)).performClick();
        // The detail starts from the intent the list tap produced and is made visible so its views
        // get laid out.
        controller = Robolectric.buildActivity(ConsumerDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible();
        a = controller.get();
        b = Screens.binding(a);
        final PtrRecyclerView follows = (PtrRecyclerView) a.findViewById(R.id.basePullRecycler);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The detail counts as loaded once the name field has a value, the follow-up
                // refresh header is gone and the follow-up list has finished layout.
                return value(R.id.eivName).length() > 0 && !follows.isHeaderShown() && !follows.getRefreshableView().isLayoutRequested();
            }
        });
    }

    private RecyclerView follows() {
        return ((PtrRecyclerView) a.findViewById(R.id.basePullRecycler)).getRefreshableView();
    }

    private String value(int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.value)).getText().toString();
    }

    /** Starts the screen the detail started for result and returns it with its request. */
    private <T extends Activity> T next(Class<T> type, int requestCode) {
        // The request code is asserted before the screen opens, so a wrong code fails here.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Screens.open(type, started.intent);
    }

    private void back(Activity from) {
        // Passes from's own intent as the request, so Robolectric can match it to the earlier
        // start for result and recover the request code.
        shadowOf(a).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void waitFinished(final Activity x) throws Exception {
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return x.isFinishing();
            }
        });
    }

    @Test
    public void showsTheCustomerPagesFollowUpsAndCallsAndTexts() throws Exception {
        openDetail("蒋涛", new Runnable() {
            public void run() {
                // Adds ten follow-ups for customer 201; with that customer's existing follow-up
                // this is more than one page of 10.
                for (int i = 0; i < 10; i++) {
                    Map<String, Object> f = new HashMap<>();
                    f.put("customerId", "201");
                    f.put("followUpType", "2");
                    f.put("description", "回访" + i);
                    f.put("date", "2020-01-0" + i);
                    ResetClient.getEngineClient().followup(f).toBlocking().first();
                }
            }
        });
        assertEquals(Arrays.asList("蒋涛", "男", "13700000021"),
                Arrays.asList(b.tvName.getText().toString(), b.tvGender.getText().toString(), b.tvTel.getText().toString()));
        assertTrue(b.tvInTime.getText().toString().matches("录入时间：\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(3, b.tabLayout.getTabCount());
        assertEquals(Arrays.asList("购", "A", "贷款", "3室2厅1卫"),
                Arrays.asList(value(R.id.eivType), value(R.id.eivGrade), value(R.id.eivPayment), value(R.id.eivHouseType)));

        final RecyclerView follows = follows();
        assertEquals(10, follows.getAdapter().getItemCount());
        // Scrolling far past the end loads the next page; a second scroll finds nothing more and
        // shows the toast.
        follows.scrollBy(0, 100000);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return follows.getAdapter().getItemCount() > 10;
            }
        });
        follows.scrollBy(0, 100000);
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "对不起没有更多数据!".equals(TestServer.toast());
            }
        });
        assertTrue(Screens.allRows(follows, R.id.tv_content).containsAll(Arrays.asList("客户急购", "回访0")));
        b.tabLayout.getTabAt(2).select();
        assertEquals(Arrays.asList("带看记录", 2), Arrays.asList(b.tabLayout.getTabAt(2).getText(), b.viewpager.getCurrentItem()));

        b.ivSendMsg.performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "smsto:13700000021"), Arrays.asList(sms.getAction(), sms.getDataString()));
        b.ivCallPhone.performClick();
        ShadowActivity.IntentForResult call = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "tel:13700000021"), Arrays.asList(call.intent.getAction(), call.intent.getDataString()));
        // The call was started for result. Stopping the detail, returning RESULT_CANCELED and
        // restarting it is expected to show the follow-up prompt.
        controller.pause().stop();
        shadowOf(a).receiveResult(call.intent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        assertEquals("是否添加跟进记录？", TestServer.alertText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return true;
            }
        });
        // Confirming the prompt is expected to start the follow-up form with request code 1 and
        // customer ID 201.
        assertEquals("201", next(AddFollowLogActivity.class, 1).getIntent().getStringExtra(ConsumerDetailActivity.KEY_CONSUMER_ID));
    }

    @Test
    public void addsAFollowUpThatThePageShows() throws Exception {
        openDetail("蒋涛", new Runnable() {
            public void run() {
            }
        });
        b.addFollowLog.performClick();
        AddFollowLogActivity f = next(AddFollowLogActivity.class, 1);
        ActivityAddFollowBinding fb = Screens.binding(f);
        fb.followUpType.performClick();
        Screens.pickInPopup("面谈");
        fb.etRemark.setText("约周六看房");
        // Saving from the menu closes the form, and back then delivers its result to the detail.
        shadowOf(f).clickMenuItem(R.id.action_add_task);
        waitFinished(f);
        back(f);
        // After the result, the detail is expected on page 1, the follow-up list, where the new
        // entry appears with type 面谈.
        assertEquals(1, b.viewpager.getCurrentItem());
        final RecyclerView follows = follows();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Screens.allRows(follows, R.id.tv_content).contains("约周六看房");
            }
        });
        int row = Screens.allRows(follows, R.id.tv_content).indexOf("约周六看房");
        assertEquals("面谈", Screens.allRows(follows, R.id.tv_type).get(row));
    }

    @Test
    public void editsTheCustomerWithRoomsAndHallsUnderTheirKeys() throws Exception {
        openDetail("沈梅", new Runnable() {
            public void run() {
            }
        });
        shadowOf(a).clickMenuItem(R.id.edit);
        EditConsumerActivity e = next(EditConsumerActivity.class, 2);
        ActivityEditConsumerBinding eb = Screens.binding(e);
        assertEquals("沈梅", eb.etName.getText().toString());
        eb.etName.setText("沈梅梅");
        eb.editRooms.performClick();
        // The editRooms popup sets rooms and the editBedroomNum popup sets halls; 3室 and 2厅 read
        // back in the detail as 3室2厅1卫.
        Screens.pickInPopup("3室");
        eb.editBedroomNum.performClick();
        Screens.pickInPopup("2厅");
        shadowOf(e).clickMenuItem(R.id.customersSave);
        waitFinished(e);
        back(e);
        // Waits for the reloaded detail to show the new name before checking the house type.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return value(R.id.eivName).equals("沈梅梅");
            }
        });
        assertEquals("3室2厅1卫", value(R.id.eivHouseType));
    }
}
