/*
 * Draws 27 labels stacked in equal cells over the view's height and maps the touch position back
 * to a cell. mTouchedIndex, shared by drawing and touch handling, highlights the touched label and
 * suppresses repeat callbacks, and is reset to -1 when the gesture ends.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z (and #) letter bar; touching or sliding over it reports each newly touched letter.
 */
public class FancyIndexer extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangedListener mListener;
    private int mTouchedIndex = -1;

    public FancyIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mTouchedIndex ? 0xFFFF6F00 : 0xFF757575);
            // Subtracting half of ascent plus descent centres each glyph vertically in its cell,
            // since ascent is negative.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 0.5f) - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchedIndex = -1;
            setBackgroundColor(0);
            invalidate();
            return true;
        }
        setBackgroundColor(0x22000000);
        // Clamping keeps a finger that slides past either end on the first or last cell; e.g. a
        // height of 540 gives 20-pixel cells, so y = 45 maps to index 2, "C".
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        // The listener fires only when the cell changes, so sliding within one cell reports it
        // once, while a new touch after a release reports it again.
        if (index != mTouchedIndex) {
            mTouchedIndex = index;
            invalidate();
            if (mListener != null) {
                mListener.onTouchLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }
}
