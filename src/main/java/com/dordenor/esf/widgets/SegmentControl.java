/*
 * Builds one TextView per label in its constructor and lays them out with equal weights. Each
 * segment's text colour and background come from state lists keyed on the selected state, so
 * setSelectedIndex() only has to flip setSelected on the children for the look to change. A tap
 * selects first and notifies after, so the listener already sees the new selection.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of segments whose labels come from android:text split on '|', e.g. "租|购". Nothing is
 * selected until a tap or setSelectedIndex(); a tap selects the segment and reports its index.
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private OnSegmentControlClickListener mListener;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = array.getText(0);
        array.recycle();
        // Without android:text no segments are created, and setSelectedIndex() then has no
        // children to act on.
        if (text == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // The bar is escaped because split takes a regex, where an unescaped | would split between
        // every character; trailing empty labels are dropped, so "租|" gives one segment.
        String[] labels = text.toString().split("\\|");
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView segment = new TextView(context);
            segment.setText(labels[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(padding * 2, padding, padding * 2, padding);
            // Selected segments get white text on a green fill, others green text on white; both
            // keep the one-pixel green border.
            segment.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFFFFFFFF, 0xFF2E7D32}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, shape(0xFF2E7D32));
            background.addState(new int[0], shape(0xFFFFFFFF));
            segment.setBackgroundDrawable(background);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    if (mListener != null) {
                        mListener.onSegmentControlClick(index);
                    }
                }
            });
            // Zero width with weight 1 gives every segment the same share of the row, whatever its
            // label length.
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private GradientDrawable shape(int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(1, 0xFF2E7D32);
        return drawable;
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    public void setSelectedIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to getChildCount() - 1 leaves every segment unselected.
            getChildAt(i).setSelected(i == index);
        }
    }
}
