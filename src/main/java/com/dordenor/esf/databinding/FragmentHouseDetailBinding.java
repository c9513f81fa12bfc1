/*
 * Binds a HouseDetailEntity to the fragment_house_detail layout and keeps two buttons in step with
 * it. applyButton gets a color background and enabled state from isSeeOwner, and followButton gets
 * one of two labels from isFollow. Setting the entity, or a change the entity reports, ORs bits
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * writes only the views whose bits are set. The shareButton and webView fields are plain
 * references, with nothing bound to them.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.widgets.STWebView;

public class FragmentHouseDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only webView (slot 3) and shareButton (slot 4) are found by id. followButton (slot 1) and
     * applyButton (slot 2) carry binding expressions, so mapBindings locates them by their binding
     * tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton applyButton;
    public final AppCompatButton followButton;
    private final LinearLayout mboundView0;
    public final AppCompatButton shareButton;
    public final STWebView webView;
    /**
     * The current entity, which may be null. It is the single observed local field, with id 0.
     */
    private HouseDetailEntity mHouseDetail;

    static {
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.shareButton, 4);
    }

    public FragmentHouseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, reserves one observable slot; slot 0 is used for houseDetail.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.applyButton = (AppCompatButton) bindings[2];
        // After mapping, the binding tags on both expression-bearing buttons and on the root are
        // cleared.
        this.applyButton.setTag(null);
        this.followButton = (AppCompatButton) bindings[1];
        this.followButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton = (AppCompatButton) bindings[4];
        this.webView = (STWebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It is covered by both masks that
                // executeBindings tests (0x7 and 0x5), so every bound view is refreshed.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // houseDetail
            case BR.houseDetail :
                // The cast throws ClassCastException if the value for BR.houseDetail is not a
                // HouseDetailEntity.
                setHouseDetail((HouseDetailEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHouseDetail(HouseDetailEntity HouseDetail) {
        // Moves the change listener from the previous entity to this one, so later property
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, HouseDetail);
        this.mHouseDetail = HouseDetail;
        synchronized(this) {
            // Bit 0x1 records that the entity reference itself was replaced.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public HouseDetailEntity getHouseDetail() {
        return mHouseDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id falls through to false.
                return onChangeHouseDetail((HouseDetailEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouseDetail(HouseDetailEntity HouseDetail, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // isFollow changed
            case BR.follow: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and trigger a later rebind.
            mDirtyFlags = 0;
        }
        boolean houseDetailIsSeeOwner = false;
        String houseDetailIsFollow = null;
        int houseDetailIsSeeOwnerColor = 0;
        com.dordenor.esf.entities.HouseDetailEntity houseDetail = mHouseDetail;
        boolean houseDetailIsFollow1 = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Registers again for the entity read at the start of this pass, which keeps the
            // listener on the object the views are computed from.
            updateRegistration(0, houseDetail);

            if ((dirtyFlags & 0x5L) != 0) {
                // A null entity leaves isSeeOwner false. applyButton then gets the GRAY color and
                // is disabled.
                if (houseDetail != null) {
                    // read houseDetail.isSeeOwner
                    houseDetailIsSeeOwner = houseDetail.isSeeOwner();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (houseDetailIsSeeOwner) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Example: isSeeOwner true gives COLOR_TEXT_LIGHT_ORANGE; false, or no entity,
                // gives GRAY.
                houseDetailIsSeeOwnerColor = ((houseDetailIsSeeOwner) ? (getRoot().getResources().getColor(R.color.COLOR_TEXT_LIGHT_ORANGE)) : (getRoot().getResources().getColor(R.color.GRAY)));
            }
            // read houseDetail.isFollow
            if (houseDetail != null) {
                houseDetailIsFollow1 = houseDetail.isFollow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (houseDetailIsFollow1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // The first label is shown when isFollow is true, and the second when it is false or
            // there is no entity.
            houseDetailIsFollow = ((houseDetailIsFollow1) ? ("取消关注") : ("关注"));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs for bits 0x1 or 0x4. A follow-only change (0x2) skips it and keeps the
            // previous background and enabled state.
            ViewBindingAdapter.setBackground(this.applyButton, Converters.convertColorToDrawable(houseDetailIsSeeOwnerColor));
            this.applyButton.setEnabled(houseDetailIsSeeOwner);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.followButton.setText(houseDetailIsFollow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHouseDetailBinding>inflate(inflater, R.layout.fragment_house_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentHouseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_house_detail, null, false), bindingComponent);
    }
    public static FragmentHouseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match exactly. A null or different tag throws a RuntimeException.
        if (!"layout/fragment_house_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseDetailBinding(bindingComponent, view);
    }
}
