/*
 * Drives the maintenance part of the house detail screen for agent1 under Robolectric. It covers
 * prospect photos from the camera and the gallery, a posted comment, and a status change. Each
 * test reaches its sub-tab through maintain, which opens the house from the home list, selects the
 * detail screen's third tab and then a tab inside HouseMaintainFragment. The HouseScreens helpers
 * wait for fragments and alerts and answer started activities with results. Outcomes are checked
 * in the views and also on the server, through page or the client.
 */
package com.dordenor.esf.houses;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.houses.HouseDetailActivity;
import com.dordenor.esf.databinding.FragmentHouseCommentBinding;
import com.dordenor.esf.databinding.FragmentHouseProspectBinding;
import com.dordenor.esf.databinding.FragmentHouseProspectEditBinding;
import com.dordenor.esf.databinding.FragmentHouseStatusBinding;
import com.dordenor.esf.fragments.houses.HouseCommentFragment;
import com.dordenor.esf.fragments.houses.HouseMaintainFragment;
import com.dordenor.esf.fragments.houses.HouseProspectEditFragment;
import com.dordenor.esf.fragments.houses.HouseProspectFragment;
import com.dordenor.esf.fragments.houses.HouseStatusFragment;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.views.GridImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The maintenance page's prospect photos, comment and status.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseMaintainTest extends HouseScreens {

    private static ActivityController<HouseDetailActivity> maintain(int houseID, int tab) throws Exception {
        ActivityController<HouseDetailActivity> c = startHouse(home("agent1"), houseID);
        ((TabLayout) c.get().findViewById(R.id.tabLayout)).getTabAt(2).select();
        tab(c.get(), tab);
        return c;
    }

    private static void tab(FragmentActivity d, int tab) throws Exception {
        HouseMaintainFragment m = waitFragment(d, HouseMaintainFragment.class);
        ((TabLayout) m.getView().findViewById(R.id.tabLayout)).getTabAt(tab).select();
    }

    private static File photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 800x600 bitmap as a JPEG at quality 90 into the given file, and returns
            // that file so a caller can pass it straight to Uri.fromFile.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps a grid's add cell and then a button of the picture popup. */
    private static void add(GridView grid, int button) {
        // The add cell is taken as the last adapter position, count minus one. The button is then
        // looked up in the latest popup window, so the tap must open that popup.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        popup().findViewById(button).performClick();
    }

    private static int count(GridView grid) {
        // Counts the adapter's image list instead of getCount, so the add cell tapped by add() is
        // not counted.
        return ((GridImageAdapter) grid.getAdapter()).getDatas().size();
    }

    private static String page(int houseID) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ResetClient.getBaseUrl() + "houses/" + houseID + "/page").openConnection();
        // Sends the cached login token, so the page is fetched as the signed-in user.
        c.setRequestProperty("Authorization", token());
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the whole body one token. An empty body makes next throw
            // NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void prospectPhotosFromCameraAndGallery() throws Exception {
        ActivityController<HouseDetailActivity> c = maintain(3, 0);
        FragmentActivity d = c.get();
        final FragmentHouseProspectBinding p = binding(waitFragment(d, HouseProspectFragment.class).getView());
        // The empty view shows while house 3 has no prospect. Its button opens the edit form,
        // where the text field is hidden for a first prospect and shown only after a reset, as the
        // last line checks.
        until(() -> p.emptyStatusView.getVisibility() == View.VISIBLE);
        p.emptyStatusView.getButton().performClick();
        FragmentHouseProspectEditBinding e = binding(waitFragment(d, HouseProspectEditFragment.class).getView());
        assertEquals(View.GONE, e.editText.getVisibility());
        // Saving with no photos must be refused with the first grid's minimum-count alert.
        e.saveButton.performClick();
        alert("小区图不能少于1张");
        add(e.noScrollGridView0, R.id.takePhotoButton);
        Intent camera = request(d);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the JPEG itself into the cache directory, named after the last path
        // segment of the EXTRA_OUTPUT URI. It then answers with null data, so the screen has to
        // read the photo from that file.
        photo(new File(d.getCacheDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        answer(d, camera, null);
        assertEquals(1, count(e.noScrollGridView0));
        // Recreating the activity checks that the edit fragment and its one photo survive. d and e
        // are replaced because later requests and bindings belong to the new instance.
        d = c.recreate().get();
        HouseProspectEditFragment kept = waitFragment(d, HouseProspectEditFragment.class);
        // Idling lets the restored fragment finish attaching before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(kept.isAdded());
        e = binding(kept.getView());
        assertEquals(1, count(e.noScrollGridView0));
        e.saveButton.performClick();
        alert("室内图不能少于3张");
        // Each of the three gallery picks answers the latest request with a file URI and checks
        // that the request was ACTION_PICK. Together they reach the three interior images that the
        // previous alert asked for.
        for (int i = 0; i < 3; i++) {
            add(e.noScrollGridView1, R.id.pickPhotoButton);
            Uri picked = Uri.fromFile(photo(File.createTempFile("gallery", ".jpg")));
            assertEquals(Intent.ACTION_PICK, answer(d, new Intent().setData(picked)).getAction());
        }
        assertEquals(3, count(e.noScrollGridView1));
        e.saveButton.performClick();
        alert("房源实勘提交成功");
        // After the success alert, the read-only prospect view must show one image in the first
        // grid and three in the second.
        final FragmentHouseProspectBinding shown = binding(waitFragment(d, HouseProspectFragment.class).getView());
        until(() -> shown.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(1, shown.noScrollGridView0.getAdapter().getCount());
        assertEquals(3, shown.noScrollGridView1.getAdapter().getCount());
        // Item 2 of the shown grid is a URL string. Getting image/jpeg back from it shows the
        // server serves the uploaded file.
        HttpURLConnection img = (HttpURLConnection) new URL((String) shown.noScrollGridView1.getAdapter().getItem(2)).openConnection();
        assertEquals("image/jpeg", img.getContentType());
        shown.resetButton.performClick();
        FragmentHouseProspectEditBinding redo = binding(waitFragment(d, HouseProspectEditFragment.class).getView());
        assertEquals(View.VISIBLE, redo.editText.getVisibility());
    }

    @Test
    public void commentPostsAndClears() throws Exception {
        // Inner tab 1 is the comment form of house 3.
        FragmentActivity d = maintain(3, 1).get();
        FragmentHouseCommentBinding c = binding(waitFragment(d, HouseCommentFragment.class).getView());
        c.button.performClick();
        alert("输入评价信息");
        c.editText.setText("小区绿化很好");
        c.button.performClick();
        alert("评论信息提交成功");
        // After success the field is cleared, and the server's HTML page for house 3 lists the
        // comment as a list item.
        assertEquals("", c.editText.getText().toString());
        assertTrue(page(3).contains("<li>小区绿化很好</li>"));
    }

    @Test
    public void statusPicksFromTheCachedListAndSaves() throws Exception {
        FragmentActivity d = maintain(4, 2).get();
        final FragmentHouseStatusBinding s = binding(waitFragment(d, HouseStatusFragment.class).getView());
        // Waits until the loaded tag list has position 0 selected. Clicking that tag again
        // deselects it, so saving gives the nothing-chosen alert.
        until(() -> s.tagFlowLayout.getSelectedList().contains(0));
        s.tagFlowLayout.getChildAt(0).performClick();
        s.button.performClick();
        alert("未选择状态");
        // Position 1 with no reason gives the missing-reason alert. With a reason the save
        // succeeds, and the server then reports statusID 2 for house 4.
        s.tagFlowLayout.getChildAt(1).performClick();
        s.button.performClick();
        alert("未输入原因");
        s.editText.setText("业主出差一个月");
        s.button.performClick();
        alert("房源状态更新成功");
        assertEquals(2, ResetClient.getClient().houseDetail(4).toBlocking().first().getStatusID());
        // With the cached parameter list cleared, leaving the status tab and coming back makes it
        // load again. This time the load ends in the failure alert.
        CacheManager.Factory.create().clear(CacheManager.CACHE_ID_PARAMS);
        tab(d, 0);
        tab(d, 2);
        alert("房源状态加载失败");
    }
}
