/*
 * Supplies a RecyclerView to PullToRefreshBase and answers its top-of-list check with
 * canScrollVertically(-1). A scroll listener covers the other end, calling onReachEnd() when a
 * downward scroll can go no further, and the base decides from mode and refresh state whether
 * anything fires.
 */
package com.dordenor.esf.widgets.pullrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh RecyclerView; scrolling down to the last item, or dragging up at the end, pages
 * (pull-up) where the mode allows it.
 */
public class PtrRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Requiring dy > 0 ignores layout passes and upward scrolls that happen to leave
                // the list at its end.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onReachEnd();
                }
            }
        });
    }

    @Override
    protected RecyclerView createRefreshableView(Context context) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    public void setLinearLayoutManager() {
        // LinearLayoutManager defaults to a vertical list, which the scroll checks here assume.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getRefreshableView().setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
