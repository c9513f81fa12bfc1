/*
 * Shows an empty-state message and a button, both texts read from the EmptyStatusView styleable
 * attributes at indices 0 and 1, and exposes the two widgets so callers can change them or attach
 * a click handler.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordenor.esf.R;

public class EmptyStatusView extends LinearLayout {

    private TextView mTextView;
    private Button mButton;

    public EmptyStatusView(Context context) {
        this(context,null);
    }

    public EmptyStatusView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflation comes first so both widgets exist before the attribute texts are applied; the
     * TypedArray is recycled once both strings are read.
     */
    public EmptyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater
                .from(context)
                .inflate(R.layout.view_layout_empty_status, this, true);

        mTextView = (TextView) findViewById(R.id.textView);
        mButton = (Button)findViewById(R.id.button);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyStatusView);
        String text = array.getString(0);
        String buttonText = array.getString(1);
        array.recycle();

        mTextView.setText(text);
        mButton.setText(buttonText);
    }

    /**
     * Exposed so the owner can change the message at runtime.
     */
    public TextView getTextView() {
        return mTextView;
    }

    public Button getButton() {
        return mButton;
    }
}
