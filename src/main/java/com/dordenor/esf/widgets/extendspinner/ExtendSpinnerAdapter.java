/*
 * Builds each row in code as a CheckedTextView and binds it from mDatas. A click stores the row's
 * item in mSelectedItem, rebinds all rows so only that item shows as checked, then hands the item
 * to the listener given at construction. The selection is matched by reference and is not cleared
 * by updateDatas(), so it stays checked only if the same object appears in the new list.
 */
package com.dordenor.esf.widgets.extendspinner;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of the spinner popup: a row per item showing getValue(); the clicked item is
 * remembered (checked) and reported.
 */
public class ExtendSpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClicked(ExtendSpinnerAdapter adapter, ExtendSpinnerItem item);
    }

    private final List<ExtendSpinnerItem> mDatas = new ArrayList<>();
    /**
     * Called without a null check on every click, so the constructor needs a non-null listener.
     */
    private final OnItemClickListener mListener;
    private ExtendSpinnerItem mSelectedItem;

    public ExtendSpinnerAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    public void updateDatas(List<ExtendSpinnerItem> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public ExtendSpinnerItem getSelectedItem() {
        return mSelectedItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView textView = new CheckedTextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        // Checked rows show orange text, the others near-black.
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{0xFFFF6F00, 0xFF212121}));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(textView) {
        };
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, since a
                // holder is reused for different rows.
                mSelectedItem = mDatas.get(holder.getAdapterPosition());
                // A full rebind is what unchecks the previously chosen row.
                notifyDataSetChanged();
                mListener.onItemClicked(ExtendSpinnerAdapter.this, mSelectedItem);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView textView = (CheckedTextView) holder.itemView;
        ExtendSpinnerItem item = mDatas.get(position);
        textView.setText(item.getValue());
        textView.setChecked(item == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
