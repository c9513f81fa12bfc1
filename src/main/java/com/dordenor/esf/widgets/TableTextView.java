/*
 * Inflates a two-column row, with a title on the left and a value on the right between optional
 * top and bottom divider lines, and configures it from XML attributes when it is constructed.
 * After that, the public setters and the three static data-binding adapters write straight into
 * the two inner TextViews, so layouts can bind the text and the value's tag. The value view's tag
 * holds an extra payload, which getValueTag reads back as a string.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordenor.esf.R;

public class TableTextView extends FrameLayout {

    private TextView tvTitle;

    private TextView tvValue;

    public TableTextView(Context context) {
        this(context, null);
    }

    public TableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_layout_table, this, true);
        // Attributes are read by position, so indices 0 to 8 must match the order in which the
        // TableTextView styleable declares them; the array is recycled once all nine values are
        // read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TableTextView);
        // Sizes are read in pixels; the default is 14sp in pixels.
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, getResources().getDisplayMetrics());
        String txtTitle = array.getString(0);
        float txtSize = array.getDimension(1, defaultSize);
        Drawable txtTitleDrawableLeft = array.getDrawable(2);
        String txtValue = array.getString(3);
        float txtValueSize = array.getDimension(4, defaultSize);
        Drawable txtValueDrawableRight = array.getDrawable(5);
        boolean topLineVisible = array.getBoolean(6, true);
        boolean bottomLineVisible = array.getBoolean(7, true);
        // A missing left margin yields 0, so the bottom line spans the full width; the fractional
        // pixel value is truncated, e.g. 12.6 becomes 12.
        int bottomMarginLeft = (int) array.getDimension(8, 0.0F);
        array.recycle();
        tvTitle = (TextView) findViewById(R.id.txtTitle);
        tvTitle.setText(txtTitle);
        // The size is already in pixels, so the PX unit keeps it from being scaled a second time;
        // with a scaled density of 2.0 the 14sp default arrives as 28px.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(txtTitleDrawableLeft, null, null, null);
        tvValue = (TextView) findViewById(R.id.txtValue);
        tvValue.setText(txtValue);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtValueSize);
        tvValue.setCompoundDrawablesWithIntrinsicBounds(null, null, txtValueDrawableRight, null);
        View topLine = findViewById(R.id.topLine);
        topLine.setVisibility(topLineVisible ? VISIBLE : GONE);

        View bottomLine = findViewById(R.id.bottomLine);
        bottomLine.setVisibility(bottomLineVisible ? VISIBLE : GONE);
        FrameLayout.LayoutParams bottomLineParams = (LayoutParams) bottomLine.getLayoutParams();
        bottomLineParams.setMargins(bottomMarginLeft, 0, 0, 0);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public void setTvValue(String value) {
        tvValue.setText(value);
    }

    public void setValueTag(String tag) {
        tvValue.setTag(tag);
    }

    public String getValueTag() {
        // A missing tag reads back as an empty string rather than null, so callers can compare the
        // result without a null check.
        return tvValue.getTag() != null ? String.valueOf(tvValue.getTag()) : "";
    }


    @BindingAdapter("bind:tvTitle")
    public static void bindTvTitle(TableTextView tableTextView, String val) {
        tableTextView.setTvTitle(val);
    }

    @BindingAdapter("bind:tvValue")
    public static void bindTvValue(TableTextView tableTextView, String val) {
        tableTextView.setTvValue(val);
    }


    /**
     * Unlike setValueTag this accepts any object, which getValueTag later hands back only in its
     * String.valueOf form.
     */
    @BindingAdapter("bind:tvTag")
    public static void bindTvTag(TableTextView tableTextView, Object tag) {
        tableTextView.getTvValue().setTag(tag);
    }


}
