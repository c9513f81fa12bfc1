/*
 * Handles one touch sequence at a time. startTouch records the down point and the front view's
 * offset. checkDragStart turns the gesture into a horizontal drag once it passes the slop.
 * onTouchEvent moves the front view with the finger. On release, slideTo animates to fully open or
 * fully closed, and its end listener updates mOpened. Interception and onTouchEvent share
 * mDragging, so either path can start the drag.
 */
package com.dordenor.esf.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A swipe-to-reveal row: the first child is the action view (laid out at the right end), the last
 * child the front view. Swiping the front view left opens the row, swiping right or
 * closeWithAnim() closes it. The delegate hears of opened/closed when the slide ends.
 */
public class BGASwipeItemLayout extends FrameLayout {

    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    /**
     * Distance in pixels a finger must move before a drag counts, scaled for the screen.
     */
    private final int mTouchSlop;
    private BGASwipeItemLayoutDelegate mDelegate;
    private boolean mOpened;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * Front view offset at touch down. Drags are measured from it, so an open row can be pulled
     * back from minus the action width.
     */
    private float mStartTranslation;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void closeWithAnim() {
        slideTo(0);
    }

    private View frontView() {
        return getChildAt(getChildCount() - 1);
    }

    private int actionWidth() {
        return getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View action = getChildAt(0);
        // Overrides FrameLayout's placement: the action child sits flush with the right edge at
        // full height whatever its gravity, so the front view uncovers it as it slides left.
        action.layout(getWidth() - action.getMeasuredWidth(), 0, getWidth(), getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDragStart(ev);
        }
        // Returning true once a drag starts takes the rest of the gesture from the children, which
        // then receive ACTION_CANCEL.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                super.onTouchEvent(ev);
                // Returning true on DOWN keeps the gesture's later events coming here even when no
                // child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && checkDragStart(ev)) {
                    // When the drag starts here, the view's own press and click handling gets a
                    // CANCEL copy, so no click fires after the swipe.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // Offset is the start offset plus finger movement, clamped between minus the
                    // action width and 0. With width 200 and a closed row, 50 px left gives -50,
                    // 300 px left gives -200, and any move right gives 0.
                    frontView().setTranslationX(Math.max(-actionWidth(), Math.min(0, mStartTranslation + ev.getX() - mDownX)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Snaps at the halfway point: with width 200, -120 opens to -200 and -80
                    // closes to 0.
                    slideTo(frontView().getTranslationX() < -actionWidth() / 2 ? -actionWidth() : 0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        // Cancels a running slide so the offset read next is where the finger actually catches the
        // view.
        frontView().animate().cancel();
        mStartTranslation = frontView().getTranslationX();
    }

    private boolean checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // A drag needs more than the slop horizontally and more horizontal than vertical movement,
        // so vertical scrolling still goes to the parent.
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            // Stops the parent from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            // StartOpen is reported only for a leftward drag of a closed row.
            if (!mOpened && dx < 0 && mDelegate != null) {
                mDelegate.onBGASwipeItemLayoutStartOpen(this);
            }
        }
        return mDragging;
    }

    private void slideTo(float translation) {
        frontView().animate().translationX(translation).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Any non-zero final offset counts as open. The delegate hears only of a state
                // change, so sliding an already closed row to 0 reports nothing.
                boolean opened = frontView().getTranslationX() != 0;
                if (opened != mOpened) {
                    mOpened = opened;
                    if (mDelegate != null) {
                        if (opened) {
                            mDelegate.onBGASwipeItemLayoutOpened(BGASwipeItemLayout.this);
                        } else {
                            mDelegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                        }
                    }
                }
            }
        });
    }
}
