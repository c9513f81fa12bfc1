/*
 * Checks the Home house list by segment, by filter spinner and across pages, plus the separate
 * search screen. The all helper is the shared check that every row is a house with the expected
 * price unit and area prefix, while spin and more drive the filter popups. The paging tests need
 * more than one page of data. They check that an appended page brings no duplicate ids, and that
 * pulling down or a new search starts again from a page of ten rows.
 */
package com.dordenor.esf.houses;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.houses.HouseSearchActivity;
import com.dordenor.esf.databinding.ActivityHouseSearchBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.entities.paramsentities.HouseAddParamsEntity;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Home list with its segments, filters and paging, and the search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest extends HouseScreens {

    /**
     * Returns false for an empty list, so a list that is still loading or has no rows cannot pass;
     * any non-house row, or a row with another unit or area, also fails.
     */
    private static boolean all(RecyclerView rv, String priceUnit, String area) throws Exception {
        List<BaseEntity> rows = rows(rv);
        for (BaseEntity e : rows) {
            if (!(e instanceof HouseEntity) || !priceUnit.equals(((HouseEntity) e).getPriceUnit())
                    || !((HouseEntity) e).getArea().startsWith(area)) {
                return false;
            }
        }
        return !rows.isEmpty();
    }

    /** Picks an entry (and a sub-entry) of a filter spinner. */
    private static void spin(View spinner, int... positions) throws Exception {
        spinner.performClick();
        // positions[0] picks in the first column, and a second position, if given, picks in the
        // second column of the same popup.
        tap((RecyclerView) popup().findViewById(R.id.recyclerView0), positions[0]);
        if (positions.length > 1) {
            tap((RecyclerView) popup().findViewById(R.id.recyclerView1), positions[1]);
        }
    }

    /** Picks tags of the "more" spinner (order, feature, decoration; -1 for none) and confirms. */
    private static void more(View spinner, int... tags) {
        spinner.performClick();
        // tags must hold three entries in the order of these groups; a negative entry leaves that
        // group untouched.
        int[] groups = {R.id.tagFlowLayout0, R.id.tagFlowLayout1, R.id.tagFlowLayout2};
        for (int i = 0; i < 3; i++) {
            if (tags[i] >= 0) {
                ((TagFlowLayout) popup().findViewById(groups[i])).getChildAt(tags[i]).performClick();
            }
        }
        // The picked tags are confirmed together with okButton.
        popup().findViewById(R.id.okButton).performClick();
    }

    @Test
    public void browseSegments() throws Exception {
        MainActivity main = home("agent1");
        final RecyclerView rv = list(main.getWindow().getDecorView());
        // The default segment lists sale houses priced in 万 from 东城区; the rent segment switches
        // the unit to 元/月.
        assertTrue(all(rv, "万", "东城区"));
        main.findViewById(R.id.radioButton1).performClick();
        until(() -> all(rv, "元/月", "东城区"));
        main.findViewById(R.id.radioButton2).performClick();
        // agent1's followed segment is empty, and linearLayout is hidden on it.
        until(() -> isEmptyRow(rv));
        assertEquals(View.GONE, main.findViewById(R.id.linearLayout).getVisibility());
    }

    @Test
    public void filtersNarrowTheList() throws Exception {
        MainActivity main = home("agent1");
        final RecyclerView rv = list(main.getWindow().getDecorView());
        // Area column 2, sub-entry 0, must leave only 西城区 rows.
        spin(main.findViewById(R.id.extendSpinnerView0), 2, 0);
        until(() -> all(rv, "万", "西城区"));
        spin(main.findViewById(R.id.extendSpinnerView10), 3);
        // Price entry 3 must keep every price between 200 and 300 inclusive while the area filter
        // still holds.
        until(() -> {
            for (BaseEntity e : rows(rv)) {
                if (((HouseEntity) e).getPrice() < 200 || ((HouseEntity) e).getPrice() > 300) {
                    return false;
                }
            }
            return all(rv, "万", "西城区");
        });
        // Setting a spinner back to entry 0 before trying the next one isolates each filter's
        // effect.
        spin(main.findViewById(R.id.extendSpinnerView10), 0);
        spin(main.findViewById(R.id.extendSpinnerView2), 2);
        // Entry 2 of extendSpinnerView2 keeps house 9 and drops house 10.
        until(() -> house(rv, 9) != null && house(rv, 10) == null);
        spin(main.findViewById(R.id.extendSpinnerView2), 0);
        // Order tag 1 puts house 9 before house 10, feature tag 2 then drops house 10, and
        // decoration tag 3 leaves nothing.
        more(main.findViewById(R.id.extendSpinnerView3), 1, -1, -1);
        until(() -> house(rv, 10) != null && rows(rv).indexOf(house(rv, 9)) < rows(rv).indexOf(house(rv, 10)));
        more(main.findViewById(R.id.extendSpinnerView3), -1, 2, -1);
        until(() -> house(rv, 9) != null && house(rv, 10) == null);
        more(main.findViewById(R.id.extendSpinnerView3), -1, -1, 3);
        until(() -> isEmptyRow(rv));
    }

    @Test
    public void pagingAppendsAndPullDownRestarts() throws Exception {
        MainActivity main = home("agent1");
        // Adds three more houses through the client so that area filter entry 0 yields more than
        // one page.
        for (int i = 0; i < 3; i++) {
            HouseAddParamsEntity p = new HouseAddParamsEntity();
            p.setHouseType(1);
            p.setProjectID(5);
            p.setPropertyType(1);
            p.setPrice(100 + i);
            ResetClient.getClient().houseAdd(p).toBlocking().subscribe();
        }
        final RecyclerView rv = list(main.getWindow().getDecorView());
        spin(main.findViewById(R.id.extendSpinnerView0), 0);
        // Page one holds ten rows.
        until(() -> rows(rv).size() == 10);
        failPageThenDragUp((PtrRecyclerView) main.findViewById(R.id.pullToRefreshRecyclerView));
        until(() -> rows(rv).size() > 10);
        HashSet<Integer> ids = new HashSet<>();
        for (BaseEntity e : rows(rv)) {
            ids.add(((HouseEntity) e).getHouseID());
        }
        // A set of ids as large as the row count shows the appended page repeats no house.
        assertEquals(rows(rv).size(), ids.size());
        // Scrolls far past the top so the pull-down gesture starts at the first row.
        rv.scrollBy(0, -100000);
        pullDown(main.findViewById(R.id.pullToRefreshRecyclerView));
        // Pulling down reloads page one alone.
        until(() -> rows(rv).size() == 10);
    }

    @Test
    public void searchRestartsAtPageOne() throws Exception {
        MainActivity main = home("agent1");
        tapToolbarNavigation((Toolbar) main.findViewById(R.id.toolbar));
        HouseSearchActivity search = next(main, HouseSearchActivity.class);
        ActivityHouseSearchBinding b = binding(search);
        final RecyclerView rv = b.pullToRefreshRecyclerView.getRefreshableView();
        b.imageButton.performClick();
        // An empty keyword is refused with an alert.
        alert("未输入搜索关键字");
        b.editText.setText("区");
        b.imageButton.performClick();
        until(() -> rows(rv).size() == 10);
        failPageThenDragUp(b.pullToRefreshRecyclerView);
        until(() -> rows(rv).size() > 10);
        // A new keyword must replace the paged results: fewer than ten rows, each area containing
        // the keyword, house 1 among them.
        b.editText.setText("东湖");
        b.imageButton.performClick();
        until(() -> house(rv, 1) != null && rows(rv).size() < 10);
        for (BaseEntity e : rows(rv)) {
            assertTrue(((HouseEntity) e).getArea().contains("东湖"));
        }
        b.editText.setText("无此小区");
        b.imageButton.performClick();
        // An unmatched keyword leaves only the empty row.
        until(() -> isEmptyRow(rv));
    }
}
