/*
 * Shows a fixed title read from the styleable attribute at index 0 of ConsumerItemView, next to a
 * value text that callers fill in through setValue.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordenor.esf.R;

/**
 * 委托人列表处显示详细信息的景栏目View,传入标题和值即可
 */
public class ConsumerItemView extends LinearLayout{
    TextView tvValue;
    public ConsumerItemView(Context context) {
        this(context,null);
    }

    public ConsumerItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The layout is inflated into this view first so the title and value TextViews exist before
     * the attribute is applied; the TypedArray is recycled once read.
     */
    public ConsumerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_layout_consumer_item,this,true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ConsumerItemView);
        String title = array.getString(0);
        TextView tvTtile = (TextView) findViewById(R.id.title);
        tvTtile.setText(title);
        tvValue = (TextView) findViewById(R.id.value);
        array.recycle();
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
