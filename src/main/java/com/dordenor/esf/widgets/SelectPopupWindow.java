/*
 * Shows a full-screen popup with a title, a button for each given item and a cancel button over a
 * semi-transparent dark background. Item buttons carry their item as a tag; tapping one passes it
 * to the SelectPopupBack and closes the popup, while cancel or a tap above the panel closes it
 * without a callback.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.SelectPopBinding;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.UIHelper;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.List;

public class SelectPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface SelectPopupBack {
        void selectPopupBack(ExtendSpinnerItem item);
    }

    private Context mContext;
    private SelectPopupBack popupBack;

    private SelectPopBinding popBinding;

    /**
     * The title is replaced only when non-empty, otherwise the layout's own text stays. The root's
     * touch listener dismisses on a release above the panel's top edge and consumes every touch,
     * so touches never pass through the full-screen window.
     */
    public SelectPopupWindow(Context context, String title, List<ExtendSpinnerItem> spinnerItems, SelectPopupBack popupBack) {
        super(context);
        this.mContext = context;
        this.popupBack = popupBack;
        popBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.select_pop, null, false);
        if (StringUtil.isNotEmpty(title)) {
            popBinding.btnTakeTitle.setText(title);
        }
        addItem(spinnerItems);
        popBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(popBinding.getRoot());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        popBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = popBinding.popLayout.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Does nothing for an empty list; each item becomes a 45dp full-width button whose tag holds
     * the item for onClick to read back.
     */
    void addItem(List<ExtendSpinnerItem> spinnerItemst) {
        if (ArrayUtil.isNotEmpty(spinnerItemst)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(mContext, 45));
            for (ExtendSpinnerItem item : spinnerItemst) {
                Button itemBtn = new Button(mContext);
                itemBtn.setLayoutParams(params);
                itemBtn.setText(item.getValue());
                itemBtn.setTag(item);
                itemBtn.setOnClickListener(this);
                itemBtn.setBackgroundResource(R.drawable.background_border_bottom_gray_selector);
                popBinding.selectPopPanent.addView(itemBtn);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getTag() != null && popupBack != null) {
            popupBack.selectPopupBack((ExtendSpinnerItem) v.getTag());
        }
        dismiss();
    }
}
