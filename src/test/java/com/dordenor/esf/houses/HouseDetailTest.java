/*
 * Opens a house's detail screen from Home and covers what it offers: the web page loaded with the
 * session token, following, the records and maintain tabs, the edit screen, the apply dialogs and
 * sharing. What apply shows depends on the house and on earlier applies: the owner's contact, a
 * broker's contact for house 5, or a demand for feedback before another viewing. Edits and new
 * records are checked both on the changed entity and on the lists that show it after returning to
 * them.
 */
package com.dordenor.esf.houses;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.ContactsAddConsumerActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.houses.HouseEditActivity;
import com.dordenor.esf.activities.houses.HouseFeedbackActivity;
import com.dordenor.esf.activities.houses.HouseRecordAddActivity;
import com.dordenor.esf.databinding.ActivityHouseEditBinding;
import com.dordenor.esf.databinding.ActivityHouseFeedbackBinding;
import com.dordenor.esf.databinding.ActivityHouseRecordAddBinding;
import com.dordenor.esf.databinding.DialogUmengShareBinding;
import com.dordenor.esf.databinding.FragmentHouseDetailBinding;
import com.dordenor.esf.entities.ContactsEntity;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.entities.HouseRecordEntity;
import com.dordenor.esf.fragments.houses.HouseDetailFragment;
import com.dordenor.esf.fragments.houses.HouseMaintainFragment;
import com.dordenor.esf.fragments.houses.HouseRecordFragment;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ShareFragmentDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screen and what starts from it; the apply dialogs by seeState.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest extends HouseScreens {

    /**
     * Returns the overview fragment's binding once that fragment is present in the detail
     * activity.
     */
    private static FragmentHouseDetailBinding overview(FragmentActivity d) throws Exception {
        return binding(waitFragment(d, HouseDetailFragment.class).getView());
    }

    /**
     * Clicks every child of the popup panel whose text matches; each child is cast to Button, so
     * the panel must hold only buttons.
     */
    private static void popupButton(String text) {
        ViewGroup panel = (ViewGroup) popup().findViewById(R.id.select_pop_panent);
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (text.equals(((Button) panel.getChildAt(i)).getText().toString())) {
                panel.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void detailLoadsPageFollowsAndOpensEdit() throws Exception {
        MainActivity main = home("agent1");
        FragmentActivity d = openHouse(main, 1);
        final FragmentHouseDetailBinding b = overview(d);
        final ShadowWebView web = shadowOf(b.webView);
        until(() -> web.getLastLoadedUrl() != null);
        // The page URL is the client's base URL plus the house id, and the Authorization header
        // carries the same token as the test session.
        assertEquals(ResetClient.getBaseUrl() + "houses/1/page", web.getLastLoadedUrl());
        assertEquals(token(), web.getLastAdditionalHttpHeaders().get("Authorization"));
        // Fetches the same page directly with the same header, so the check covers what the server
        // returns, not only what the web view was asked to load.
        HttpURLConnection page = (HttpURLConnection) new URL(web.getLastLoadedUrl()).openConnection();
        page.setRequestProperty("Authorization", token());
        try (InputStream in = page.getInputStream()) {
            // The "\\A" delimiter makes Scanner return the whole body as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("东湖花园 3栋1单元502"));
        }
        assertEquals("关注", b.followButton.getText().toString());
        // Following flips the button label and makes house 1 the only row of the followed segment
        // on Home; a second click restores the label.
        b.followButton.performClick();
        until(() -> "取消关注".equals(b.followButton.getText().toString()));
        main.findViewById(R.id.radioButton2).performClick();
        final RecyclerView rv = list(main.getWindow().getDecorView());
        until(() -> house(rv, 1) != null && rows(rv).size() == 1);
        b.followButton.performClick();
        until(() -> "关注".equals(b.followButton.getText().toString()));
        waitFragment(d, HouseRecordFragment.class);
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFragment(d, HouseMaintainFragment.class);
        shadowOf(d).clickMenuItem(R.id.edit);
        // The edit screen receives both the list entity and the detail entity, both for house 1.
        Intent edit = started(d);
        assertEquals(HouseEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, ((HouseEntity) edit.getParcelableExtra(HouseEditActivity.EXTRA_HOUSE_ENTITY)).getHouseID());
        assertEquals(1, ((HouseDetailEntity) edit.getParcelableExtra(HouseEditActivity.EXTRA_HOUSE_DETAIL_ENTITY)).getHouseID());
    }

    @Test
    public void applyShowsOwnerThenAsksForFeedback() throws Exception {
        FragmentActivity d = openHouse(home("agent1"), 1);
        FragmentHouseDetailBinding b = overview(d);
        b.applyButton.performClick();
        // The first apply shows the owner's name and phone in one alert.
        alert("业主：陈建国\n业主电话：13911110001");
        b.applyButton.performClick();
        // A second apply is refused until the previous viewing gets feedback, and confirming opens
        // the feedback screen.
        until(() -> "需要对上次带看做出反馈再申请看房".equals(alertText()));
        pressOk();
        HouseFeedbackActivity f = next(d, HouseFeedbackActivity.class);
        ActivityHouseFeedbackBinding fb = binding(f);
        // The feedback screen is prefilled with a name and a date, and an empty feedback text is
        // rejected.
        assertEquals("张伟", fb.nameView.getValue());
        assertTrue(fb.dateView.getValue().length() > 0);
        fb.button.performClick();
        alert("请输入反馈内容");
        fb.editText.setText("客户还在比较");
        fb.button.performClick();
        until(() -> "反馈信息提交成功！".equals(alertText()));
        pressOk();
        assertTrue(f.isFinishing());
        // Once feedback is submitted apply works again, and this time the expected alert holds
        // only the owner line.
        b.applyButton.performClick();
        alert("业主：陈建国");
    }

    @Test
    public void applyOnAnotherAgentsExclusiveHouseShowsTheBroker() throws Exception {
        FragmentHouseDetailBinding b = overview(openHouse(home("agent1"), 5));
        // For house 5, apply shows the broker's name and phone instead of the owner's.
        b.applyButton.performClick();
        alert("经纪人：李娜\n经纪人电话：13800000002");
    }

    @Test
    public void recordsListAndAdd() throws Exception {
        FragmentActivity d = openHouse(home("agent1"), 1);
        HouseRecordFragment page = waitFragment(d, HouseRecordFragment.class);
        final RecyclerView rv = list(page.getView());
        // The starting count is taken only after the first row is a real record, not a
        // placeholder.
        until(() -> !rows(rv).isEmpty() && rows(rv).get(0) instanceof HouseRecordEntity);
        final int before = rows(rv).size();
        page.getView().findViewById(R.id.button).performClick();
        HouseRecordAddActivity r = next(d, HouseRecordAddActivity.class);
        ActivityHouseRecordAddBinding rb = binding(r);
        rb.button.performClick();
        // Validation order is type first, then remark.
        alert("未选择类型");
        open(rb.editSingleItemView);
        choose(1);
        rb.button.performClick();
        alert("未输入备注信息");
        rb.editText.setText("电话回访业主");
        rb.button.performClick();
        until(() -> "跟进记录添加成功".equals(alertText()));
        pressOk();
        assertTrue(r.isFinishing());
        // After the add screen finishes and control returns, the list must grow by exactly one,
        // with the new record on top and its type name taken from choice 1.
        returnTo(d, r);
        until(() -> rows(rv).size() == before + 1);
        HouseRecordEntity top = (HouseRecordEntity) rows(rv).get(0);
        assertEquals("电话回访业主", top.getLookInfo());
        assertEquals("回访", top.getFollowTypeName());
    }

    @Test
    public void editSavesAndTheListRefreshes() throws Exception {
        MainActivity main = home("agent2");
        final FragmentActivity d = openHouse(main, 10);
        overview(d);
        shadowOf(d).clickMenuItem(R.id.edit);
        HouseEditActivity e = next(d, HouseEditActivity.class);
        final ActivityHouseEditBinding eb = binding(e);
        // The edit screen opens showing the house's current source, furniture and decoration
        // values.
        assertEquals("转介绍", eb.houseDetailSource.getTvValue().getText().toString());
        assertEquals("齐全", eb.houseDetailFurniture.getTvValue().getText().toString());
        assertEquals("豪装", eb.houseDetailDecoration.getTvValue().getText().toString());
        // The phone controls are used only once the field is enabled and the phone button is
        // visible.
        until(() -> eb.houseOwnerCellphone.isEnabled() && eb.houseDetailphone.getVisibility() == View.VISIBLE);
        eb.houseDetailphone.performClick();
        // The contacts route starts a request with Contacts_PARAM 1, and the returned phone fills
        // the owner phone field.
        popupButton("通讯录");
        ContactsEntity c = new ContactsEntity();
        c.setPhone("13900000000");
        Intent asked = answer(e, new Intent().putExtra(ContactsAddConsumerActivity.KEY_CONTACTS, c));
        assertEquals(1, asked.getIntExtra(ContactsAddConsumerActivity.Contacts_PARAM, 0));
        assertEquals("13900000000", eb.houseOwnerCellphone.getText().toString());
        eb.houseDetailSource.performClick();
        popupButton("电话");
        assertEquals("电话", eb.houseDetailSource.getTvValue().getText().toString());
        eb.housePrice.setText("289");
        eb.houseOwner.setText("何女士");
        eb.houseRemark.setText("业主已核实");
        // The action_add_task menu item saves here; the editor must finish and show the success
        // toast.
        shadowOf(e).clickMenuItem(R.id.action_add_task);
        until(e::isFinishing);
        assertTrue(ShadowToast.showedCustomToast("修改成功！", R.id.toast_text));
        returnTo(d, e);
        // Back on the detail screen, the overview's bound detail must show the new owner, source
        // id 2 for the source just picked, and the new phone.
        until(() -> {
            HouseDetailFragment f = fragment(d.getSupportFragmentManager(), HouseDetailFragment.class);
            HouseDetailEntity h = f == null ? null : ((FragmentHouseDetailBinding) binding(f.getView())).getHouseDetail();
            return h != null && "何女士".equals(h.getOwner()) && h.getSourceID() == 2 && "13900000000".equals(h.getOwnerCellphone());
        });
        // The detail activity must carry RESULT_OK; after it finishes and Home is back in front,
        // house 10 must show price 289 in the list.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        d.finish();
        returnTo(main, d);
        final RecyclerView rv = list(main.getWindow().getDecorView());
        until(() -> house(rv, 10).getPrice() == 289);
    }

    @Test
    public void shareSendsTheHouseAndButtonsFlyBackToTheSides() throws Exception {
        FragmentActivity d = openHouse(home("agent1"), 1);
        FragmentHouseDetailBinding b = overview(d);
        assertEquals(View.VISIBLE, b.shareButton.getVisibility());
        b.shareButton.performClick();
        final ShareFragmentDialog share = waitFragment(d, ShareFragmentDialog.class);
        DialogUmengShareBinding sb = binding(share.getView());
        sb.wxFriend.performClick();
        // Tapping wxFriend must share to SHARE_MEDIA.WEIXIN with the house name followed directly
        // by its share URL as content, then show the success toast.
        assertEquals(SHARE_MEDIA.WEIXIN, UMSocialService.lastSharePlatform);
        assertEquals(b.getHouseDetail().getHouseName() + b.getHouseDetail().getShareUrl(), UMSocialService.lastShareContent);
        assertTrue(ShadowToast.showedCustomToast("分享成功", R.id.toast_text));
        // Tapping the parent closes the dialog; once it is removed, wxFriend must sit half a
        // screen width to the left within one pixel, e.g. -540 on a 1080 px wide screen.
        sb.parent.performClick();
        until(() -> !share.isAdded());
        assertEquals(-app().getResources().getDisplayMetrics().widthPixels / 2, sb.wxFriend.getTranslationX(), 1);
    }
}
