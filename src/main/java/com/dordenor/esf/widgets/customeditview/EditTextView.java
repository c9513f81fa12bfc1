/*
 * Wraps a single EditText with a left icon, a hint, and top and bottom dividers, all configured
 * from XML attributes when the view is constructed. Callers reach the input through getText or
 * through the EditText itself.
 */
package com.dordenor.esf.widgets.customeditview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dordenor.esf.R;

public class EditTextView extends FrameLayout {

    private EditText mEditText;

    public EditTextView(Context context) {
        this(context, null);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_layout_edit_text, this, true);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextView);
        String hint = array.getString(0);
        // Without the attribute the launcher icon is shown; attribute indices 0 to 4 must follow
        // the order of the EditTextView styleable.
        int leftIconRes = array.getResourceId(1, R.mipmap.ic_launcher);
        boolean showTopDivider = array.getBoolean(2, false);
        boolean showBottomDivider = array.getBoolean(3, true);
        float defaultBottomMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        int bottomMarginLeft = (int) array.getDimension(4, defaultBottomMarginLeft);
        array.recycle();

        mEditText = (EditText) findViewById(R.id.editText);
        mEditText.setHint(hint);
        mEditText.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, 0, 0);
        findViewById(R.id.topDivider).setVisibility(showTopDivider ? VISIBLE : GONE);
        View bottomDividerView = findViewById(R.id.bottomDivider);
        bottomDividerView.setVisibility(showBottomDivider ? VISIBLE : GONE);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) bottomDividerView.getLayoutParams();
        // Only the left margin is set, indenting the bottom divider by the configured pixels,
        // which default to 16dp converted to pixels.
        layoutParams.setMargins(bottomMarginLeft, 0, 0, 0);
    }

    /**
     * Returns the live Editable, so its contents follow later typing and edits made through it
     * change the field directly.
     */
    public Editable getText() {
        return mEditText.getText();
    }

    public EditText getEditText() {
        return mEditText;
    }
}
