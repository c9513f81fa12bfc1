/*
 * Binds an EarningInfoEntity to a performance screen: four text views show its paid-in amount,
 * receivables, rent order count and sale order count as String.valueOf text, a fifth is handed to
 * DateUtil.currentTime, and an included toolbar binding is nested. setEarning stores the entity,
 * registers for its change callbacks and sets dirty bit 0x1, while invalidateAll sets bit 0x2. On
 * the next rebind executeBindings takes and clears the flags, refreshes only what those bits
 * select, and flushes the toolbar.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.EarningInfoEntity;
import com.dordenor.esf.utils.DateUtil;

public class ActivityPerformanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rlPerformance;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    public final TextView tvPerformanceDate;
    public final RelativeLayout tvPerformanceDateLay;
    public final TextView tvRealMoney;
    public final TextView tvReceivableMoney;
    public final TextView tvRentNumber;
    public final TextView tvSellNumber;
    private final LinearLayout mboundView0;
    /**
     * The entity currently shown; it may be null, in which case the text views show zero values.
     */
    private EarningInfoEntity mEarning;
    private long mDirtyFlags;

    static {
        // Nine slots: 0 is the root, 1 to 5 the tagged text views, 6 the included toolbar binding,
        // and 7 and 8 the views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);

        sIncludes.setIncludes(0, new String[] {"include_widget_toolbar"}, new int[] {6}, new int[] {R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_performance, 7);
        sViewsWithIds.put(R.id.tv_performance_date_lay, 8);
    }
    public ActivityPerformanceBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field, local id 0, which updateRegistration and onFieldChange use for the
        // earning entity.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;


        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.rlPerformance = ((LinearLayout)bindings[7]);
        this.toolbarLayout = ((IncludeWidgetToolbarBinding)bindings[6]);
        this.tvPerformanceDate = ((TextView)bindings[1]);
        this.tvPerformanceDate.setTag(null);
        this.tvPerformanceDateLay = ((RelativeLayout)bindings[8]);
        this.tvRealMoney = ((TextView)bindings[5]);
        this.tvRealMoney.setTag(null);
        this.tvReceivableMoney = ((TextView)bindings[4]);
        this.tvReceivableMoney.setTag(null);
        this.tvRentNumber = ((TextView)bindings[2]);
        this.tvRentNumber.setTag(null);
        this.tvSellNumber = ((TextView)bindings[3]);
        this.tvSellNumber.setTag(null);

        setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 marks a full refresh; it is the only bit that makes executeBindings
                    // rewrite the date view, and it also refreshes the earning text.
                    this.mDirtyFlags = 2L;
        }
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other id returns false.
            case BR.earning :
                setEarning((EarningInfoEntity) variable);
                return true;
        }
        return false;
    }

    public void setEarning(EarningInfoEntity earning) {
        // Moves the change listener from any previously set entity to this one, so later changes
        // to the old object no longer reach this binding.
        updateRegistration(0, earning);
        this.mEarning = earning;
        synchronized(this) {
            // Bit 0x1 refreshes only the four earning text views; the date is left as it is.
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several setEarning calls before
        // the next frame collapse into one pass.
        super.requestRebind();
    }
    public EarningInfoEntity getEarning() {
        return mEarning;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; local id 0 is the only one
        // registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeEarning((EarningInfoEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEarning(EarningInfoEntity Earning, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole entity changed, which sets the earning bit; any other field
            // id returns false and does not trigger a rebind.
            case BR._all:
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String tvRentNumberEarningOrdersRentJavaLangString = null;
        String tvReceivableMoneyEarningReceivablesJavaLangStringTvReceivableMoneyAndroidStringTvReceivableMoney = null;
        double tvReceivableMoneyEarningReceivables = 0.0;
        double tvRealMoneyEarningPaidIn = 0.0;
        String tvSellNumberEarningOrdersSaleJavaLangString = null;
        int tvRentNumberEarningOrdersRent = 0;
        String tvRealMoneyEarningPaidInJavaLangStringTvRealMoneyAndroidStringTvRealMoney = null;
        int tvSellNumberEarningOrdersSale = 0;
        // Flags are taken and reset under the lock, so bits set during the pass survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.dordenor.esf.entities.EarningInfoEntity earning = mEarning;
        // Either bit refreshes the text: 0x1 after setEarning, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                // Re-registers at local id 0 so the listener follows the entity actually being
                // displayed.
                updateRegistration(0, earning);
                // With a null entity the locals keep their defaults, so paid-in and receivables
                // read 0.0 and both order counts read 0.
                if (earning != null) {
                    // read earning.paidIn
                    tvRealMoneyEarningPaidIn = earning.getPaidIn();
                    // read earning.ordersRent
                    tvRentNumberEarningOrdersRent = earning.getOrdersRent();
                    // read earning.ordersSale
                    tvSellNumberEarningOrdersSale = earning.getOrdersSale();
                    // read earning.receivables
                    tvReceivableMoneyEarningReceivables = earning.getReceivables();
                }


                // read String.valueOf(earning.paidIn)
                tvRealMoneyEarningPaidInJavaLangStringTvRealMoneyAndroidStringTvRealMoney = String.valueOf(tvRealMoneyEarningPaidIn);
                // read String.valueOf(earning.ordersRent)
                tvRentNumberEarningOrdersRentJavaLangString = String.valueOf(tvRentNumberEarningOrdersRent);
                // read String.valueOf(earning.ordersSale)
                tvSellNumberEarningOrdersSaleJavaLangString = String.valueOf(tvSellNumberEarningOrdersSale);
                // read String.valueOf(earning.receivables)
                tvReceivableMoneyEarningReceivablesJavaLangStringTvReceivableMoneyAndroidStringTvReceivableMoney = String.valueOf(tvReceivableMoneyEarningReceivables);
        }
        // Only a full invalidate reaches this branch: after setEarning the flags are 0x1, and 0x1
        // & 0x2 is 0, so the date is skipped; after invalidateAll the flags are 0x2 and it runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes the target view and a year-and-month pattern; what text ends up in the view
            // is decided inside DateUtil.currentTime.
            com.dordenor.esf.utils.DateUtil.currentTime(this.tvPerformanceDate, "yyyy年MM月");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Doubles go through String.valueOf, so 1500.5 shows as 1500.5 and 2000 as 2000.0,
            // with no currency sign or digit grouping.
            this.tvRealMoney.setText(tvRealMoneyEarningPaidInJavaLangStringTvRealMoneyAndroidStringTvRealMoney);
            this.tvReceivableMoney.setText(tvReceivableMoneyEarningReceivablesJavaLangStringTvReceivableMoneyAndroidStringTvReceivableMoney);
            this.tvRentNumber.setText(tvRentNumberEarningOrdersRentJavaLangString);
            this.tvSellNumber.setText(tvSellNumberEarningOrdersSaleJavaLangString);
        }
        // The toolbar binding is flushed on every pass, whichever bits were set.
        this.toolbarLayout.executePendingBindings();
    }
    public static ActivityPerformanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPerformanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPerformanceBinding>inflate(inflater, R.layout.activity_performance, root, attachToRoot, bindingComponent);
    }
    public static ActivityPerformanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPerformanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_performance, null, false), bindingComponent);
    }
    public static ActivityPerformanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPerformanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, a null tag included, is rejected with a
        // RuntimeException.
        if (!"layout/activity_performance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPerformanceBinding(bindingComponent, view);
    }
}
