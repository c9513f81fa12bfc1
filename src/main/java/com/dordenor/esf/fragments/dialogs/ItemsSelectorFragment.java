/*
 * Shows a titled list of ExtendSpinnerItem values in an AlertDialog and reports the tapped item to
 * a listener. The title and the items travel in the arguments Bundle. The dialog labels come from
 * each item's getValue in list order, so the tapped index maps straight back to the same item in
 * that list.
 */
package com.dordenor.esf.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class ItemsSelectorFragment extends BaseFragment implements DialogInterface.OnClickListener {

    private static final String EXTRA_TITLE = "Extra_Title";
    private static final String EXTRA_ITEMS = "Extra_Items";

    private OnItemsSelectorClickListener mOnItemsSelectorClickListener;

    public static ItemsSelectorFragment newInstance(String title, List<ExtendSpinnerItem> items, OnItemsSelectorClickListener onItemsSelectorClickListener) {
        ItemsSelectorFragment fragment = new ItemsSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        // The items are copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        bundle.putParcelableArrayList(EXTRA_ITEMS, new ArrayList<>(items));
        fragment.setArguments(bundle);
        fragment.mOnItemsSelectorClickListener = onItemsSelectorClickListener;
        return fragment;
    }

    public ItemsSelectorFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // "选择" is used when no title was stored or the stored title is null.
        String title = getArguments().getString(EXTRA_TITLE, "选择");
        ArrayList<ExtendSpinnerItem> items = getArguments().getParcelableArrayList(EXTRA_ITEMS);
        assert items != null;
        // Labels are added in the items' own order, so label index i and items.get(i) always
        // match.
        ArrayList<CharSequence> titles = new ArrayList<>(items.size());
        for (ExtendSpinnerItem item : items) {
            titles.add(item.getValue());
        }

        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setItems(titles.toArray(new CharSequence[titles.size()]), this)
                .setNegativeButton("取消", this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Taps on list rows pass the row index, which is 0 or more; the cancel button passes
        // BUTTON_NEGATIVE and is ignored.
        if (DialogInterface.BUTTON_NEGATIVE != which) {
            if (mOnItemsSelectorClickListener != null) {
                // The items are read again from the arguments, so the index from the dialog maps
                // to the same list the labels were built from.
                ArrayList<ExtendSpinnerItem> items = getArguments().getParcelableArrayList(EXTRA_ITEMS);
                assert items != null;
                mOnItemsSelectorClickListener.onItemsSelectorClicked(items.get(which));
            }
        }
    }

    public interface OnItemsSelectorClickListener {
        void onItemsSelectorClicked(ExtendSpinnerItem item);
    }
}
