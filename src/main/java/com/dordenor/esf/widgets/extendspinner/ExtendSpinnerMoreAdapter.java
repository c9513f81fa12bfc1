/*
 * Creates a fresh tag view for each item the flow layout asks for, with padding, margins and
 * background all derived from one 6 dp unit. Text colour and outline colour are both state lists
 * keyed on the checked state, so the tag's look follows whatever sets its checked state, with no
 * further code here.
 */
package com.dordenor.esf.widgets.extendspinner;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tags of the "more" popup: a checkable tag showing getValue(), outlined grey, orange when checked.
 */
public class ExtendSpinnerMoreAdapter extends TagAdapter<ExtendSpinnerItem> {

    public ExtendSpinnerMoreAdapter(List<ExtendSpinnerItem> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ExtendSpinnerItem item) {
        // At density 2 the unit is 12 pixels: tags get 24 pixels of side padding and 12 above and
        // below, and neighbouring tags sit 24 pixels apart through their two margins.
        int unit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, parent.getResources().getDisplayMetrics());
        CheckedTextView textView = new CheckedTextView(parent.getContext());
        textView.setText(item.getValue());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(unit * 2, unit, unit * 2, unit);
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{0xFFFF6F00, 0xFF212121}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, outline(0xFFFF6F00));
        background.addState(new int[0], outline(0xFFDDDDDD));
        textView.setBackgroundDrawable(background);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(unit, unit, unit, unit);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Every outline has a white fill, a 2-pixel stroke and 4-pixel corners; only the stroke colour
     * differs between the two states.
     */
    private static GradientDrawable outline(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        drawable.setStroke(2, color);
        drawable.setCornerRadius(4);
        return drawable;
    }
}
