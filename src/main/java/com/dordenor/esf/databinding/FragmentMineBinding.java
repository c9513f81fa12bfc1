/*
 * Shows an agent's profile, earnings, daily customer totals and customer count in the
 * fragment_mine layout, with a toolbar from an included layout. setAgent stores the AgentEntity
 * and sets a dirty bit, and listeners registered on the agent and on its EarningInfo,
 * DailyCustomerTotal and UserInfo children set their own bits when they report that all their
 * fields changed. executeBindings then copies and clears the bits under the lock, re-reads only
 * the groups whose bits are set, moves the listeners to the current child objects, and writes the
 * views. The nested toolbar binding is invalidated, queried and executed along with this one.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.AgentEntity;
import com.dordenor.esf.entities.DailyCustomerTotalEntity;
import com.dordenor.esf.entities.EarningInfoEntity;
import com.dordenor.esf.entities.UserInfoEntity;
import com.dordenor.esf.utils.BindingImageUtil;
import com.dordenor.esf.utils.DateUtil;

public class FragmentMineBinding extends ViewDataBinding {

    /**
     * 27 slots: 0 is the root, 1 to 17 are views with bound values, 18 is the toolbar include, and
     * 19 to 26 are views found only by ID.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(27);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0 contains the include_widget_toolbar layout, whose
        // binding is stored in slot 18.
        sIncludes.setIncludes(0, new String[]{"include_widget_toolbar"}, new int[]{18}, new int[]{R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlUserinfo, 19);
        sViewsWithIds.put(R.id.userInfo, 20);
        sViewsWithIds.put(R.id.iv_gender, 21);
        sViewsWithIds.put(R.id.rl_performance, 22);
        sViewsWithIds.put(R.id.rl_consumer, 23);
        sViewsWithIds.put(R.id.tv_my_consumer_title, 24);
        sViewsWithIds.put(R.id.ll_add_consumer, 25);
        sViewsWithIds.put(R.id.rl_attention_house, 26);
    }
    // views
    public final ImageView ivAvatar;
    public final ImageView ivGender;
    public final LinearLayout llAddConsumer;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final FrameLayout rlAttentionHouse;
    public final LinearLayout rlConsumer;
    public final LinearLayout rlPerformance;
    public final RelativeLayout rlUserinfo;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    public final TextView tvAddedNumber;
    public final TextView tvConsumerDate;
    public final TextView tvConsumerNumber;
    public final TextView tvLookNumber;
    public final TextView tvMyConsumerTitle;
    public final TextView tvName;
    public final TextView tvPerformanceDate;
    public final TextView tvPost;
    public final TextView tvPurchasedNumber;
    public final TextView tvRealMoney;
    public final TextView tvReceivableMoney;
    public final TextView tvRefreshStores;
    public final TextView tvRentNumber;
    public final TextView tvRentedNumber;
    public final TextView tvSellNumber;
    public final TextView tvTel;
    public final FrameLayout userInfo;
    // variables
    private AgentEntity mAgent;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots: 0 EarningInfo, 1 DailyCustomerTotal, 2 the
        // agent, 3 UserInfo, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[2];
        // Views located through binding tags in the layout have those tags cleared once mapped;
        // views found only by ID keep theirs.
        this.ivAvatar.setTag(null);
        this.ivGender = (ImageView) bindings[21];
        this.llAddConsumer = (LinearLayout) bindings[25];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlAttentionHouse = (FrameLayout) bindings[26];
        this.rlConsumer = (LinearLayout) bindings[23];
        this.rlPerformance = (LinearLayout) bindings[22];
        this.rlUserinfo = (RelativeLayout) bindings[19];
        // Slot 18 holds the nested binding for the included toolbar, not a View.
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[18];
        this.tvAddedNumber = (TextView) bindings[14];
        this.tvAddedNumber.setTag(null);
        this.tvConsumerDate = (TextView) bindings[13];
        this.tvConsumerDate.setTag(null);
        this.tvConsumerNumber = (TextView) bindings[12];
        this.tvConsumerNumber.setTag(null);
        this.tvLookNumber = (TextView) bindings[15];
        this.tvLookNumber.setTag(null);
        this.tvMyConsumerTitle = (TextView) bindings[24];
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvPerformanceDate = (TextView) bindings[7];
        this.tvPerformanceDate.setTag(null);
        this.tvPost = (TextView) bindings[4];
        this.tvPost.setTag(null);
        this.tvPurchasedNumber = (TextView) bindings[16];
        this.tvPurchasedNumber.setTag(null);
        this.tvRealMoney = (TextView) bindings[11];
        this.tvRealMoney.setTag(null);
        this.tvReceivableMoney = (TextView) bindings[10];
        this.tvReceivableMoney.setTag(null);
        this.tvRefreshStores = (TextView) bindings[6];
        this.tvRefreshStores.setTag(null);
        this.tvRentNumber = (TextView) bindings[8];
        this.tvRentNumber.setTag(null);
        this.tvRentedNumber = (TextView) bindings[17];
        this.tvRentedNumber.setTag(null);
        this.tvSellNumber = (TextView) bindings[9];
        this.tvSellNumber.setTag(null);
        this.tvTel = (TextView) bindings[5];
        this.tvTel.setTag(null);
        this.userInfo = (FrameLayout) bindings[20];
        setRootTag(root);
        // Sets bit 0x10 so the first executeBindings fills every view, the dates included, even
        // when no agent has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit legend: 0x1 EarningInfo, 0x2 DailyCustomerTotal, 0x4 the agent itself, 0x8
            // UserInfo, 0x10 full refresh. This assignment replaces any other bits, but 0x10 is in
            // every mask in executeBindings, so all groups rebind anyway.
            mDirtyFlags = 0x10L;
        }
        // Without this the included toolbar would keep its old bindings after a full refresh.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending work here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false and changes nothing.
            case BR.agent :
                setAgent((AgentEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setAgent(AgentEntity agent) {
        // Moves the slot-2 listener from the old agent to the new one before the field is stored;
        // passing null only removes the listener.
        updateRegistration(2, agent);
        this.mAgent = agent;
        synchronized(this) {
            // Only bit 0x4 is set, so the two date views, which need bit 0x10, are not refreshed
            // by a new agent.
            mDirtyFlags |= 0x4L;
        }
        // Schedules the rebind instead of running it now; call executePendingBindings to apply it
        // immediately.
        super.requestRebind();
    }
    public AgentEntity getAgent() {
        return mAgent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each cast matches the object
        // registered in that slot; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentGetEarn((EarningInfoEntity) object, fieldId);
            case 1 :
                return onChangeAgentGetDail((DailyCustomerTotalEntity) object, fieldId);
            case 2 :
                return onChangeAgent((AgentEntity) object, fieldId);
            case 3 :
                return onChangeAgentGetUser((UserInfoEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentGetEarn(EarningInfoEntity agentGetEarn, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the group dirty; any other fieldId returns false and sets no bit,
            // so the views stay as they are.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAgentGetDail(DailyCustomerTotalEntity agentGetDail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAgent(AgentEntity agent, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x4 is in every mask in executeBindings, so a change to the agent
                    // recomputes all four groups.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAgentGetUser(UserInfoEntity agentGetUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during the rebind sets fresh
        // bits for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when a child object is null, so counts then show as "0" and the
        // two money amounts as "0.0".
        double agentEarningInfoPaidIn = 0;
        double agentEarningInfoReceivables = 0;
        int agentEarningInfoOrdersRent = 0;
        int agentEarningInfoOrdersSale = 0;
        EarningInfoEntity agentEarningInfo = null;
        java.lang.String agentEarningInfoPaidInString = null;
        java.lang.String agentEarningInfoReceivablesString = null;
        java.lang.String agentEarningInfoOrdersRentString = null;
        java.lang.String agentEarningInfoOrdersSaleString = null;
        int agentDailyCustomerTotalDragSee = 0;
        int agentDailyCustomerTotalRented = 0;
        int agentDailyCustomerTotalNewlyAdded = 0;
        int agentDailyCustomerTotalBought = 0;
        DailyCustomerTotalEntity agentDailyCustomerTotal = null;
        java.lang.String agentDailyCustomerTotalDragSeeString = null;
        java.lang.String agentDailyCustomerTotalRentedString = null;
        java.lang.String agentDailyCustomerTotalNewlyAddedString = null;
        java.lang.String agentDailyCustomerTotalBoughtString = null;
        UserInfoEntity agentUserInfo = null;
        java.lang.String agentUserInfoNickName = null;
        java.lang.String agentUserInfoStoreName = null;
        java.lang.String agentUserInfoTelphone = null;
        java.lang.String agentUserInfoPhoto = null;
        java.lang.String agentUserInfoLevel = null;
        int agentCustomerCount = 0;
        java.lang.String agentCustomerCountString = null;
        AgentEntity agent = mAgent;

        // 0x1f covers every bit; whenever any bit is set, the agent is re-registered in slot 2
        // first.
        if ((dirtyFlags & 0x1fL) != 0) {
                updateRegistration(2, agent);

                // 0x15 = 0x10|0x4|0x1, meaning a full refresh, an agent change or an EarningInfo
                // change. Example: after setAgent alone the flags are 0x4, and 0x4 & 0x15 = 0x4,
                // so this group runs.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (agent != null) {
                            // read agent.EarningInfo
                            agentEarningInfo = agent.getEarningInfo();
                        }
                        // Moves the slot-0 listener to whatever EarningInfo the agent holds now,
                        // so a replaced child object is watched instead of the old one; a null
                        // child just unregisters.
                        updateRegistration(0, agentEarningInfo);

                        if (agentEarningInfo != null) {
                            agentEarningInfoPaidIn = agentEarningInfo.getPaidIn();
                            agentEarningInfoReceivables = agentEarningInfo.getReceivables();
                            agentEarningInfoOrdersRent = agentEarningInfo.getOrdersRent();
                            agentEarningInfoOrdersSale = agentEarningInfo.getOrdersSale();
                        }
                        // String.valueOf on a double always has a decimal part, for example a
                        // paid-in amount of 1500 becomes "1500.0".
                        agentEarningInfoPaidInString = java.lang.String.valueOf(agentEarningInfoPaidIn);
                        agentEarningInfoReceivablesString = java.lang.String.valueOf(agentEarningInfoReceivables);
                        agentEarningInfoOrdersRentString = java.lang.String.valueOf(agentEarningInfoOrdersRent);
                        agentEarningInfoOrdersSaleString = java.lang.String.valueOf(agentEarningInfoOrdersSale);
                }

                // 0x16 = 0x10|0x4|0x2; a change to EarningInfo alone (0x1) skips this group.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (agent != null) {
                            // read agent.DailyCustomerTotal
                            agentDailyCustomerTotal = agent.getDailyCustomerTotal();
                        }
                        updateRegistration(1, agentDailyCustomerTotal);

                        if (agentDailyCustomerTotal != null) {
                            agentDailyCustomerTotalDragSee = agentDailyCustomerTotal.getDragSee();
                            agentDailyCustomerTotalRented = agentDailyCustomerTotal.getRented();
                            agentDailyCustomerTotalNewlyAdded = agentDailyCustomerTotal.getNewlyAdded();
                            agentDailyCustomerTotalBought = agentDailyCustomerTotal.getBought();
                        }
                        agentDailyCustomerTotalDragSeeString = java.lang.String.valueOf(agentDailyCustomerTotalDragSee);
                        agentDailyCustomerTotalRentedString = java.lang.String.valueOf(agentDailyCustomerTotalRented);
                        agentDailyCustomerTotalNewlyAddedString = java.lang.String.valueOf(agentDailyCustomerTotalNewlyAdded);
                        agentDailyCustomerTotalBoughtString = java.lang.String.valueOf(agentDailyCustomerTotalBought);
                }

                // 0x1c = 0x10|0x8|0x4. The strings stay null when the agent or its UserInfo is
                // null, and TextView shows null text as empty.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (agent != null) {
                            // read agent.UserInfo
                            agentUserInfo = agent.getUserInfo();
                        }
                        updateRegistration(3, agentUserInfo);

                        if (agentUserInfo != null) {
                            agentUserInfoNickName = agentUserInfo.getNickName();
                            agentUserInfoStoreName = agentUserInfo.getStoreName();
                            agentUserInfoTelphone = agentUserInfo.getTelphone();
                            agentUserInfoPhoto = agentUserInfo.getPhoto();
                            agentUserInfoLevel = agentUserInfo.getLevel();
                        }
                }

                // 0x14 = 0x10|0x4: the customer count has no listener of its own, so it only
                // refreshes on a full refresh or an agent change.
                if ((dirtyFlags & 0x14L) != 0) {

                        if (agent != null) {
                            // read agent.CustomerCount
                            agentCustomerCount = agent.getCustomerCount();
                        }
                        // A leading space is added, so a count of 12 is shown as " 12".
                        agentCustomerCountString = " " + java.lang.String.valueOf(agentCustomerCount) + "";
                }
            }
        // Each view write below uses the same mask as its read above, so a view is written only
        // when its values were just recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {
                // The photo value is null here when the agent or its UserInfo is null.
                BindingImageUtil.loadRoundIamge(this.ivAvatar, agentUserInfoPhoto);
                this.tvName.setText(agentUserInfoNickName);
                this.tvPost.setText(agentUserInfoLevel);
                this.tvRefreshStores.setText(agentUserInfoStoreName);
                this.tvTel.setText(agentUserInfoTelphone);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                this.tvAddedNumber.setText(agentDailyCustomerTotalNewlyAddedString);
                this.tvLookNumber.setText(agentDailyCustomerTotalDragSeeString);
                this.tvPurchasedNumber.setText(agentDailyCustomerTotalBoughtString);
                this.tvRentedNumber.setText(agentDailyCustomerTotalRentedString);
        }
        // Only invalidateAll, including the call in the constructor, sets bit 0x10, so these dates
        // are written only at construction and on full refreshes.
        if ((dirtyFlags & 0x10L) != 0) {
                DateUtil.currentTime(this.tvConsumerDate, "MM月dd日");
                DateUtil.currentTime(this.tvPerformanceDate, "yyyy年MM月");
        }
        if ((dirtyFlags & 0x14L) != 0) {
                this.tvConsumerNumber.setText(agentCustomerCountString);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.tvRealMoney.setText(agentEarningInfoPaidInString);
                this.tvReceivableMoney.setText(agentEarningInfoReceivablesString);
                this.tvRentNumber.setText(agentEarningInfoOrdersRentString);
                this.tvSellNumber.setText(agentEarningInfoOrdersSaleString);
        }
        // Runs the toolbar's own pending bindings once this binding's views have been written.
        toolbarLayout.executePendingBindings();
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for fragment_mine; any other view throws before any view is
        // cast.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
