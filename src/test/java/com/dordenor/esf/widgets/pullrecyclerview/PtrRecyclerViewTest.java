/*
 * Exercises PtrRecyclerView's refresh callbacks on their own, with 30 rows 100 px high in an 800
 * px view so the end can be reached by scrolling. The listener counts pull-down and pull-up calls
 * and records whether the header was shown when pull-down fired. The tests check three things.
 * beginRefresh fires pull-down with the header shown until onRefreshComplete. In BOTH mode,
 * reaching the end pages once per completed load. In PULL_FROM_START mode it never pages.
 */
package com.dordenor.esf.widgets.pullrecyclerview;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A plain Application keeps the app's own startup code out of this widget test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PtrRecyclerViewTest {

    private PtrRecyclerView ptr;
    /**
     * Count the pull-down and pull-up callbacks, which the tests compare against expected numbers.
     */
    private int down;
    private int up;
    private boolean headerShownOnDown;

    @Before
    public void setUp() {
        ptr = new PtrRecyclerView(RuntimeEnvironment.getApplication(), null);
        // A layout manager must be set before layout, or the RecyclerView lays out no children.
        ptr.setLinearLayoutManager();
        ptr.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // The fixed 100 px rows make 30 × 100 = 3000 px of content, well past the 800 px
                // view, so the end is a real scroll away.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                down++;
                headerShownOnDown = refreshView.isHeaderShown();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                up++;
            }
        });
        // The view is not attached to a window, so it is measured and laid out by hand.
        ptr.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 480, 800);
    }

    private void scrollToEnd() {
        RecyclerView list = ptr.getRefreshableView();
        // Going back to the top first makes each call arrive at the end anew, so a second pull-up
        // can be told from simply staying there.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    @Test
    public void beginRefreshFiresDownWithHeaderShown() {
        ptr.beginRefresh();
        assertEquals(1, down);
        assertTrue(headerShownOnDown);
        assertTrue(ptr.isHeaderShown());
        ptr.onRefreshComplete();
        assertFalse(ptr.isHeaderShown());
    }

    @Test
    public void scrollingToEndPagesOnceUntilComplete() {
        ptr.setMode(PullToRefreshBase.Mode.BOTH);
        scrollToEnd();
        assertEquals(1, up);
        // Paging from the end does not show the pull-down header.
        assertFalse(ptr.isHeaderShown());
        // While the first load is still open, reaching the end again does not page a second time.
        scrollToEnd();
        assertEquals(1, up);
        ptr.onRefreshComplete();
        scrollToEnd();
        assertEquals(2, up);
        // Reaching the end never fires the pull-down callback.
        assertEquals(0, down);
    }

    @Test
    public void pullFromStartNeverPages() {
        // Only pull-down is enabled, so the end fires nothing, even after a completed load.
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollToEnd();
        ptr.onRefreshComplete();
        scrollToEnd();
        assertEquals(0, up);
    }
}
