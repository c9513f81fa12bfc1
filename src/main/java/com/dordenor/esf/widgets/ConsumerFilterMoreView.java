/*
 * Provides a filter tab that, when tapped, drops a popup below itself holding two tag groups, one
 * for sort choices and one for finish-state choices, plus reset and confirm buttons. The view's
 * checked state drives its right-hand icon: clicking sets it, and the popup's dismiss callback
 * clears it. The popup and both adapters are built lazily on the first click from the lists filled
 * by setDatas. Confirm reads each group's selected index back into those lists and hands the
 * chosen items to the listener before dismissing. Reset empties both groups' selections.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description 委托人、竞拍者点击筛选多余的栏目,比如排序和事是否完结
 */
public class ConsumerFilterMoreView extends CheckedTextView implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Created on the first click and reused afterwards, so its content, adapters and selections
     * survive between openings.
     */
    private PopupWindow mPopupWindow;

    private TagFlowLayout mTypeTagFlowLayout;
    private TagAdapter<ExtendSpinnerItem> mTypeAdapter;

    private TagFlowLayout mLevelTagFlowLayout;
    private TagAdapter<ExtendSpinnerItem> mLevelAdapter;

    /**
     * Backing lists shared with the adapters built in createContentView; selected indices from the
     * tag layouts index straight into them.
     */
    private final ArrayList<ExtendSpinnerItem> mSortDatas = new ArrayList<>();
    private final ArrayList<ExtendSpinnerItem> mFinishDatas = new ArrayList<>();

    private OnConsumerFilterMoreViewSelectListener mOnConsumerFilterMoreViewSelectListener;

    public ConsumerFilterMoreView(Context context) {
        this(context, null);
    }

    public ConsumerFilterMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The check mark drawable is a selector, so toggling setChecked swaps the icon; the view
     * registers itself as its own click listener.
     */
    public ConsumerFilterMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setCheckMarkDrawable(R.drawable.ic_mark_checkedtextview_selector);//通过此设置右侧图标
        setSingleLine();
        setOnClickListener(this);
    }

    /**
     * One handler serves the view itself and the popup's reset and confirm buttons; any id other
     * than those two is treated as a click on this view and opens the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resetButton: //重置
                resetAllSelectDatas();
                break;
            case R.id.okButton: //确定并隐藏PopupWindow
                dismissPopupWindowAndCheckSelectItems();
                break;
            default:
                setChecked(true);//用来改变checked状态,用来更改右侧图标
                showPopupWindow();
                break;
        }
    }

    @Override
    public void onDismiss() {
        setChecked(false);//用来改变checked状态,用来更改右侧图标
    }

    /**
     * 添加筛选的内容:排序（如:智能排序、价格由高到低、价格由低到高）和
     * 筛选事件（如：进行中的、已完结的）
     */
    public void setDatas(@NonNull List<ExtendSpinnerItem> sortItems, @NonNull List<ExtendSpinnerItem> finishItems) {
        mSortDatas.addAll(sortItems);
        mFinishDatas.addAll(finishItems);
    }

    /**
     * The window is half the screen height, full width and focusable; an empty bitmap background
     * is set alongside outside-touchable so that touches outside the window can dismiss it. It is
     * shown 1 pixel below this view.
     */
    private void showPopupWindow() {
        if (null == mPopupWindow) {//初始化PopupWindow
            int screenHeight = getResources().getDisplayMetrics().heightPixels;//获取屏幕高度
            mPopupWindow = new PopupWindow(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            mPopupWindow.setOnDismissListener(this);
        }
        mPopupWindow.showAsDropDown(this, 0, 1);
    }

    @SuppressWarnings("unchecked")
    private View createContentView() {
        LinearLayout linearLayout = new LinearLayout(getContext()) {
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                inflater.inflate(R.layout.view_popupwindow_consumer_more, this, true);
            }
        };

        mTypeTagFlowLayout = (TagFlowLayout) linearLayout.findViewById(R.id.tagFlowLayout0);
        mTypeAdapter = new ConsumerSpinnerMoreAdapter(mSortDatas);
        mTypeTagFlowLayout.setAdapter(mTypeAdapter);

        mLevelTagFlowLayout = (TagFlowLayout) linearLayout.findViewById(R.id.tagFlowLayout2);
        mLevelAdapter = new ConsumerSpinnerMoreAdapter(mFinishDatas);
        mLevelTagFlowLayout.setAdapter(mLevelAdapter);

        linearLayout.findViewById(R.id.resetButton).setOnClickListener(this);
        linearLayout.findViewById(R.id.okButton).setOnClickListener(this);
        return linearLayout;
    }

    /**
     * Only reachable from the reset button, which exists only after createContentView has set both
     * layouts and adapters.
     */
    private void resetAllSelectDatas() {//通过反射修改底层
        resetSelectedViewField(mTypeTagFlowLayout);
        mTypeAdapter.notifyDataChanged();//设置数据后修改本地样式

        resetSelectedViewField(mLevelTagFlowLayout);
        mLevelAdapter.notifyDataChanged();//设置数据后修改本地样式
    }

    /**
     * Replaces the tag layout's private selected-index set with an empty one through reflection;
     * the following notifyDataChanged redraws the tags unselected. If the field cannot be found or
     * set, the exception is printed and the selection stays as it was.
     */
    private void resetSelectedViewField(TagFlowLayout tagFlowLayout) {
        try {
            Field mSelectedViewField = TagFlowLayout.class.getDeclaredField("mSelectedView");
            mSelectedViewField.setAccessible(true);
            mSelectedViewField.set(tagFlowLayout, new HashSet<Integer>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each selected index is mapped to its item; an empty set leaves the item null. If a set held
     * several indices, the one iterated last would win. With no listener the popup is still
     * dismissed, which triggers onDismiss and unchecks the view.
     */
    private void dismissPopupWindowAndCheckSelectItems() {//隐藏PopupWindow,并将数据返回给调用者
        if (null != mOnConsumerFilterMoreViewSelectListener) {
            ExtendSpinnerItem sortItem = null;
            Set<Integer> sortSet = mTypeTagFlowLayout.getSelectedList();
            if (!sortSet.isEmpty()) {
                for (int index : sortSet) {
                    sortItem = mSortDatas.get(index);
                }
            }

            ExtendSpinnerItem finishItem = null;
            Set<Integer> finishSet = mLevelTagFlowLayout.getSelectedList();
            if (!finishSet.isEmpty()) {
                for (int index : finishSet) {
                    finishItem = mFinishDatas.get(index);
                }
            }
            //将选择排序和完结的信息返回给调用者
            mOnConsumerFilterMoreViewSelectListener.onFilterMoreSelected(ConsumerFilterMoreView.this, sortItem, finishItem);
        }
        mPopupWindow.dismiss();
    }

    public interface OnConsumerFilterMoreViewSelectListener {
        void onFilterMoreSelected(ConsumerFilterMoreView v, ExtendSpinnerItem sortItem, ExtendSpinnerItem finishItem);
    }

    public void setConsumerFilterMoreViewSelectListener(OnConsumerFilterMoreViewSelectListener listener) {
        mOnConsumerFilterMoreViewSelectListener = listener;
    }
}
