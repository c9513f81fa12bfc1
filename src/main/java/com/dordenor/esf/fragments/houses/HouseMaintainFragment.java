/*
 * Hosts a three-tab maintenance screen for one house. The tabs show the prospect, comment and
 * status views, and each one swaps a child fragment into frameLayout. The house entity comes from
 * the arguments or saved state and is passed to every child it creates. The prospect child and the
 * prospect-edit child call back through listener interfaces, and this fragment then swaps one for
 * the other in the same container without changing the selected tab. After setup, tab selection
 * drives switchFragment.
 */
package com.dordenor.esf.fragments.houses;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentHouseMaintainBinding;
import com.dordenor.esf.databinding.ViewLayoutTabLeftItemBinding;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.fragments.BaseFragment;

public class HouseMaintainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener,
        HouseProspectFragment.OnProspectClickListener,
        HouseProspectEditFragment.OnProspectEditClickListener {
    public static final String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";

    private FragmentHouseMaintainBinding mBinding;
    private HouseDetailEntity mHouseDetailEntity;

    public static HouseMaintainFragment newInstance(HouseDetailEntity houseDetailEntity) {
        HouseMaintainFragment fragment = new HouseMaintainFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_maintain, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            mHouseDetailEntity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        } else {
            mHouseDetailEntity = savedInstanceState.getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        }

        // setupViews runs after the entity is resolved, because switchFragment hands
        // mHouseDetailEntity to each new child.
        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, mHouseDetailEntity);
    }

    private void setupViews() {
        TabLayout tabLayout = mBinding.tabLayout;

        // Tabs are added in a fixed order, and positions 0, 1 and 2 must match the cases in
        // switchFragment and the indices selected below.
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorView(R.drawable.ic_maintain_prospect_selector, "实勘")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorView(R.drawable.ic_maintain_comment_selector, "评价")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorView(R.drawable.ic_maintain_status_selector, "状态")));

        // The first tab added is already selected before the listener is attached, so no callback
        // fires for it. That is why position 0 is loaded by hand, unless a child restored with
        // this fragment shows already; then its tab is selected before the listener is attached.
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.frameLayout);
        // A restored prospect or prospect-edit child matches neither type, so tab 0 stays selected
        // and, because restored is not null, no new child replaces it.
        if (restored instanceof HouseCommentFragment || restored instanceof HouseStatusFragment) {
            tabLayout.getTabAt(restored instanceof HouseCommentFragment ? 1 : 2).select();
        }
        // Attaching the listener after the select call keeps the restored child from being
        // replaced by a fresh instance.
        tabLayout.setOnTabSelectedListener(this);
        if (restored == null) {
            switchFragment(0);
        }
    }

    /**
     * Builds each tab's custom view. It is inflated with no parent because TabLayout attaches it,
     * and the icon is placed to the left of the title.
     */
    private View indicatorView(int tabIconRes, String tabTitle) {
        ViewLayoutTabLeftItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_layout_tab_left_item,
                null,
                false);
        Drawable drawable = getResources().getDrawable(tabIconRes);
        binding.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.textView.setText(tabTitle);

        return binding.getRoot();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switchFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting does nothing, so tapping tab 0 while the prospect-edit child is showing leaves
     * the edit screen in place.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 根据选中的Tab页切换Fragment
     */
    private void switchFragment(int position) {
        BaseFragment fragment;
        // Position 0 passes this fragment as the listener, which lets the prospect child ask for
        // the edit screen through onProspectClicked.
        switch (position) {
            case 0:
                fragment = HouseProspectFragment.newInstance(mHouseDetailEntity, this);
                break;
            case 1:
                fragment = HouseCommentFragment.newInstance(mHouseDetailEntity);
                break;
            case 2:
                fragment = HouseStatusFragment.newInstance(mHouseDetailEntity);
                break;
            // Any position outside 0 to 2 returns early and leaves the current child in place.
            default:
                return;
        }
        // replace removes whichever child is in frameLayout, and commit only schedules the change,
        // so the new child appears after this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onProspectClicked(boolean isReProspect) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout,
                        HouseProspectEditFragment.newInstance(mHouseDetailEntity, isReProspect, this))
                .commit();
    }

    @Override
    public void onProspectEditedSuccess() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, HouseProspectFragment.newInstance(mHouseDetailEntity, this))
                .commit();
    }
}
