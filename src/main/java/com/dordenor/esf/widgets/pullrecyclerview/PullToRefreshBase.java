/*
 * Drives refresh and paging for a child view created by the subclass. onInterceptTouchEvent
 * watches each gesture and takes it over only for a downward drag at the top, after which
 * onTouchEvent updates the header label and, on a long enough release, calls beginRefresh(); an
 * upward drag at the end, or the subclass's own end check, calls onReachEnd() without showing the
 * header. mRefreshing is shared by both paths, so only one refresh runs at a time, and
 * onRefreshComplete() must be called before the next. mHeaderShown tells listeners which path
 * started the current refresh.
 */
package com.dordenor.esf.widgets.pullrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordenor.esf.R;

/**
 * A vertical LinearLayout holding a small loading header and the refreshable view. Dragging down
 * at the top (or beginRefresh()) refreshes from the start; dragging up at the end, also when the view
 * can't scroll, pages, as subclasses do through onReachEnd().
 * The mode comes from app:ptrMode or setMode(); the default is PULL_FROM_START.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements ILoadingLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final LinearLayout mHeader;
    private final ProgressBar mProgressBar;
    private final TextView mLabel;
    private final T mRefreshableView;
    private final int mTouchSlop;
    private final int mReleaseDistance;

    private Mode mMode;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private boolean mHeaderShown;
    private boolean mDragging;
    private float mDownY;

    private CharSequence mPullLabel = "下拉刷新";
    private CharSequence mReleaseLabel = "松开刷新";
    private CharSequence mRefreshingLabel = "正在加载...";
    private CharSequence mLastUpdatedLabel;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullToRefreshBase);
        // The attribute value is used as an ordinal of Mode, so 1 is PULL_FROM_START and the
        // enum's constant order must match the attribute's values.
        mMode = Mode.values()[array.getInt(R.styleable.PullToRefreshBase_ptrMode, 1)];
        array.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp is the release threshold, e.g. 192 pixels at density 3; an eighth of it, 24
        // pixels, pads the header.
        mReleaseDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());

        int padding = mReleaseDistance / 8;
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeader.addView(mProgressBar);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setPadding(padding, 0, 0, 0);
        mHeader.addView(mLabel);
        mHeader.setVisibility(GONE);
        addView(mHeader, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // This runs inside the base constructor, before a subclass's own field initializers, so
        // createRefreshableView must not depend on them.
        mRefreshableView = createRefreshableView(context);
        // Zero height with weight 1 lets the refreshable view fill whatever space the header
        // leaves.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context);

    /**
     * True when the refreshable view cannot scroll further up.
     */
    protected abstract boolean isReadyForPullStart();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        // Setting either listener kind clears the other, so at most one of them is called on any
        // refresh.
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /**
     * True while the current refresh came from the start (pull-down or beginRefresh()).
     */
    public boolean isHeaderShown() {
        return mHeaderShown;
    }

    /**
     * Shows the header and fires onRefresh / onPullDownToRefresh.
     */
    public void beginRefresh() {
        mRefreshing = true;
        mHeaderShown = true;
        showHeader(mRefreshingLabel, true);
        if (mOnRefreshListener2 != null) {
            mOnRefreshListener2.onPullDownToRefresh(this);
        } else if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    public void onRefreshComplete() {
        // Clearing both flags lets the next pull-down or end-of-list event fire again, and the
        // header is hidden whichever path started the refresh.
        mRefreshing = false;
        mHeaderShown = false;
        mHeader.setVisibility(GONE);
    }

    /**
     * Called by subclasses when the list reached its end: fires one pull-up per refresh.
     */
    protected void onReachEnd() {
        if (mRefreshing || (mMode != Mode.PULL_FROM_END && mMode != Mode.BOTH)) {
            return;
        }
        mRefreshing = true;
        // OnRefreshListener gets onRefresh for both directions; only OnRefreshListener2 tells them
        // apart, otherwise callers check isHeaderShown().
        if (mOnRefreshListener2 != null) {
            mOnRefreshListener2.onPullUpToRefresh(this);
        } else if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing
                && (mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH)
                && ev.getY() - mDownY > mTouchSlop && isReadyForPullStart()) {
            // Once this returns true the child gets a cancel, and the rest of the gesture goes to
            // onTouchEvent here.
            mDragging = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop
                && !mRefreshableView.canScrollVertically(1)) {
            // An upward drag past the slop at the end pages without intercepting, so it also works
            // when the content is too short to scroll; mDragging stays false and the child keeps
            // the events.
            onReachEnd();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        // mDownY still holds the ACTION_DOWN position recorded in onInterceptTouchEvent, so this
        // is the whole drag, e.g. 200 pixels against a 192-pixel threshold shows the release label
        // and refreshes on lift.
        float distance = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(distance > mReleaseDistance ? mReleaseLabel : mPullLabel, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance > mReleaseDistance) {
                    beginRefresh();
                } else {
                    // A short or cancelled drag only hides the header; no listener is called.
                    mHeader.setVisibility(GONE);
                }
                break;
        }
        return true;
    }

    private void showHeader(CharSequence label, boolean refreshing) {
        // A last-updated label, when set, appears on a second line under every header label.
        mLabel.setText(mLastUpdatedLabel == null ? label : label + "\n" + mLastUpdatedLabel);
        mProgressBar.setVisibility(refreshing ? VISIBLE : GONE);
        mHeader.setVisibility(VISIBLE);
    }

    @Override
    public void setLoadingDrawable(Drawable imageDrawable) {
        mProgressBar.setIndeterminateDrawable(imageDrawable);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // New labels take effect the next time the header is shown.
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence updatedLabel) {
        mLastUpdatedLabel = updatedLabel;
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        mLabel.setTypeface(tf);
    }
}
