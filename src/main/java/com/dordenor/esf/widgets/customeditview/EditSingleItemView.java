/*
 * Builds a white form row that shows a title, a value with a hint, and an optional right arrow,
 * with dividers configured from XML attributes. The value can be set as plain text or from an
 * ExtendSpinnerItem. When it comes from an ExtendSpinnerItem, the item is also kept so callers can
 * read back what was chosen.
 */
package com.dordenor.esf.widgets.customeditview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

public class EditSingleItemView extends FrameLayout {

    /**
     * Only setExtendSpinnerItem changes this; setValue rewrites the text without touching it, so
     * the stored item and the shown text can disagree.
     */
    private ExtendSpinnerItem mExtendSpinnerItem;

    private TextView mValueTextView;

    public EditSingleItemView(Context context) {
        this(context, null);
    }

    public EditSingleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditSingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_layout_edit_single_item, this, true);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.EditSingleItemView);
        String title = array.getString(0);
        String hint = array.getString(1);
        boolean showArrow = array.getBoolean(2, true);
        boolean showTopDivider = array.getBoolean(3, false);
        boolean showBottomDivider = array.getBoolean(4, true);
        // The bottom divider is indented 16dp by default, converted to pixels, e.g. 48px at a
        // density of 3.0; the value is truncated to int.
        float defaultBottomMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        int bottomMarginLeft = (int) array.getDimension(5, defaultBottomMarginLeft);
        array.recycle();


        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        mValueTextView = (TextView) findViewById(R.id.value);
        mValueTextView.setHint(hint);
        // A resource id of 0 means no drawable, so when showArrow is false the value has no end
        // icon.
        mValueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, showArrow ? R.drawable.ic_arrow_right : 0, 0);

        findViewById(R.id.topDivider).setVisibility(showTopDivider ? VISIBLE : GONE);

        View bottomDividerView = findViewById(R.id.bottomDivider);
        bottomDividerView.setVisibility(showBottomDivider ? VISIBLE : GONE);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) bottomDividerView.getLayoutParams();
        layoutParams.setMargins(bottomMarginLeft, 0, 0, 0);

        setBackgroundColor(Color.WHITE);
    }

    public String getValue() {
        // Returns the shown text, which is empty rather than null when nothing was set, since the
        // hint is not part of it.
        return mValueTextView.getText().toString();
    }

    public void setValue(@NonNull String value) {
        mValueTextView.setText(value);
    }


    public ExtendSpinnerItem getExtendSpinnerItem() {
        return mExtendSpinnerItem;
    }

    public void setExtendSpinnerItem(ExtendSpinnerItem extendSpinnerItem) {
        mExtendSpinnerItem = extendSpinnerItem;
        // The item must not be null, since its value is read immediately.
        mValueTextView.setText(extendSpinnerItem.getValue());
    }
}
