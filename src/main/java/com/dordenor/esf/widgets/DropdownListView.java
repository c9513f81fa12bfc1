/*
 * Uses its header row as a pull indicator. dispatchTouchEvent sees each gesture before the list
 * does, switches the header label between pull and release text while the finger drags down from
 * the top, and on a long enough release shows a spinner and calls the listener. mRefreshing blocks
 * further pulls until onRefreshCompleteHeader() collapses the header again. Events are always
 * passed on, so the list keeps scrolling normally during the gesture.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with a pull-down header: dragging down at the top past a distance and releasing
 * fires the refresh listener once, until onRefreshCompleteHeader().
 */
public class DropdownListView extends ListView {

    public interface OnRefreshListenerHeader {
        void onRefresh();
    }

    private final LinearLayout mHeader;
    private final ProgressBar mProgressBar;
    private final TextView mLabel;
    private final int mTouchSlop;
    private final int mReleaseDistance;
    private OnRefreshListenerHeader mOnRefreshListenerHeader;
    private boolean mRefreshing;
    private boolean mPulling;
    private float mDownY;

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp sets the release threshold, e.g. 128 pixels at density 2; an eighth of it, 16
        // pixels, pads the label.
        mReleaseDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeader.addView(mProgressBar);
        mLabel = new TextView(context);
        mLabel.setPadding(mReleaseDistance / 8, mReleaseDistance / 8, 0, mReleaseDistance / 8);
        mHeader.addView(mLabel);
        showHeader(null, false);
        // With label and spinner both hidden the header is an empty row, and passing false keeps
        // it from being selectable.
        addHeaderView(mHeader, null, false);
    }

    public void setOnRefreshListenerHead(OnRefreshListenerHeader listener) {
        mOnRefreshListenerHeader = listener;
    }

    public void onRefreshCompleteHeader() {
        mRefreshing = false;
        showHeader(null, false);
    }

    /**
     * Shows the header with the label (hidden when null), the spinner only while refreshing.
     */
    private void showHeader(CharSequence label, boolean refreshing) {
        mLabel.setText(label);
        mLabel.setVisibility(label == null ? GONE : VISIBLE);
        mProgressBar.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Computed for every action but only meaningful once ACTION_DOWN has stored mDownY.
        float distance = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull starts only when the finger has moved down past the touch slop while the
                // list is at its top; once started it goes on until the finger lifts, even if the
                // list has moved.
                if (!mRefreshing && (mPulling || distance > mTouchSlop && !canScrollVertically(-1))) {
                    mPulling = true;
                    showHeader(distance > mReleaseDistance ? "松开加载更多" : "下拉加载更多", false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // A cancelled gesture never refreshes, however far it dragged; it only hides
                    // the header.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance > mReleaseDistance) {
                        mRefreshing = true;
                        showHeader("正在加载...", true);
                        if (mOnRefreshListenerHeader != null) {
                            mOnRefreshListenerHeader.onRefresh();
                        }
                    } else {
                        showHeader(null, false);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
