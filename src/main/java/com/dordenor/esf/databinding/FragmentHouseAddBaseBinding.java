/*
 * Holds direct references to the views of the fragment_house_add_base layout and links them to the
 * data binding runtime, with no bound variables or expressions. Every inflate or bind path ends in
 * the constructor. The constructor maps the root and the nineteen id-bearing views into one array
 * and casts each slot to its field. The only state is mDirtyFlags, which executeBindings clears
 * without touching any view, so callers read and fill the public view fields themselves.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.customeditview.EditSingleItemView;

public class FragmentHouseAddBaseBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 19, and the constructor's casts must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText blockNameView;
    public final AppCompatEditText buildYearView;
    public final AppCompatEditText bulidAreaView;
    public final Button button;
    public final EditSingleItemView dateView;
    public final EditText floorCountView;
    public final EditText floorView;
    public final EditSingleItemView hallView;
    private final NestedScrollView mboundView0;
    public final EditSingleItemView orientationView;
    public final EditSingleItemView payTypeView;
    public final TextView priceUnitView;
    public final AppCompatEditText priceView;
    public final EditSingleItemView projectView;
    public final EditSingleItemView propertyTypeView;
    public final EditText roomNumberView;
    public final EditSingleItemView roomView;
    public final EditSingleItemView seeTypeView;
    public final EditSingleItemView toiletView;
    public final EditText unitView;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.projectView, 1);
        sViewsWithIds.put(R.id.propertyTypeView, 2);
        sViewsWithIds.put(R.id.buildYearView, 3);
        sViewsWithIds.put(R.id.payTypeView, 4);
        sViewsWithIds.put(R.id.seeTypeView, 5);
        sViewsWithIds.put(R.id.dateView, 6);
        sViewsWithIds.put(R.id.priceView, 7);
        sViewsWithIds.put(R.id.priceUnitView, 8);
        sViewsWithIds.put(R.id.bulidAreaView, 9);
        sViewsWithIds.put(R.id.orientationView, 10);
        sViewsWithIds.put(R.id.roomView, 11);
        sViewsWithIds.put(R.id.hallView, 12);
        sViewsWithIds.put(R.id.toiletView, 13);
        sViewsWithIds.put(R.id.floorView, 14);
        sViewsWithIds.put(R.id.floorCountView, 15);
        sViewsWithIds.put(R.id.blockNameView, 16);
        sViewsWithIds.put(R.id.unitView, 17);
        sViewsWithIds.put(R.id.roomNumberView, 18);
        sViewsWithIds.put(R.id.button, 19);
    }

    public FragmentHouseAddBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array size of 20 covers slot 0 for the root plus the 19 slots from sViewsWithIds. A
        // view missing from the inflated layout leaves its slot null, so the matching field is
        // null.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.blockNameView = (EditText) bindings[16];
        this.buildYearView = (AppCompatEditText) bindings[3];
        this.bulidAreaView = (AppCompatEditText) bindings[9];
        this.button = (Button) bindings[19];
        this.dateView = (EditSingleItemView) bindings[6];
        this.floorCountView = (EditText) bindings[15];
        this.floorView = (EditText) bindings[14];
        this.hallView = (EditSingleItemView) bindings[12];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the layout tag that bind and mapBindings used to find the root, now that
        // mboundView0 holds the reference.
        this.mboundView0.setTag(null);
        this.orientationView = (EditSingleItemView) bindings[10];
        this.payTypeView = (EditSingleItemView) bindings[4];
        this.priceUnitView = (TextView) bindings[8];
        this.priceView = (AppCompatEditText) bindings[7];
        this.projectView = (EditSingleItemView) bindings[1];
        this.propertyTypeView = (EditSingleItemView) bindings[2];
        this.roomNumberView = (EditText) bindings[18];
        this.roomView = (EditSingleItemView) bindings[11];
        this.seeTypeView = (EditSingleItemView) bindings[5];
        this.toiletView = (EditSingleItemView) bindings[13];
        this.unitView = (EditText) bindings[17];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout uses. Setting it keeps hasPendingBindings
                // true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every variableId is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component, which attaches the new view to
     * root only when attachToRoot is true.
     */
    public static FragmentHouseAddBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseAddBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHouseAddBaseBinding>inflate(inflater, com.dordenor.esf.R.layout.fragment_house_add_base, root, attachToRoot, bindingComponent);
    }
    public static FragmentHouseAddBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the result to bind, which checks
     * its tag.
     */
    public static FragmentHouseAddBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordenor.esf.R.layout.fragment_house_add_base, null, false), bindingComponent);
    }
    public static FragmentHouseAddBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseAddBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this root tag. Any other view, or one with a null tag, fails
        // with a RuntimeException that shows the tag found.
        if (!"layout/fragment_house_add_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseAddBaseBinding(bindingComponent, view);
    }
}
