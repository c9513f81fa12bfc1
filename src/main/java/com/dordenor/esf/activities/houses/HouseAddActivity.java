package com.dordenor.esf.activities.houses;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.activities.BasePickActivity;
import com.dordenor.esf.databinding.ActivityHouseAddBinding;
import com.dordenor.esf.entities.paramsentities.HouseAddParamsEntity;
import com.dordenor.esf.fragments.houses.HouseAddBaseFragment;
import com.dordenor.esf.fragments.houses.HouseAddOwnerFragment;

/**
 * Adds a house in two steps: listing fields (HouseAddBaseFragment), then owner and furnishing
 * (HouseAddOwnerFragment), which sends it. House type 0 is a rent, 1 a sale.
 */
public class HouseAddActivity extends BasePickActivity implements HouseAddBaseFragment.OnHouseAddBaseClickListener,
        HouseAddOwnerFragment.OnHouseAddOwnerClickListener {

    private static final String EXTRA_HOUSE_TYPE = "Extra_House_Type";
    private ActivityHouseAddBinding mBinding;

    public static void launch(BaseActivity activity, int houseType) {
        Intent intent = new Intent(activity, HouseAddActivity.class);
        intent.putExtra(EXTRA_HOUSE_TYPE, houseType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_house_add);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        int houseType = getIntent().getIntExtra(EXTRA_HOUSE_TYPE, 0);
        mBinding.toolbarLayout.title.setText(houseType == 1 ? "新增出售房源" : "新增出租房源");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(mBinding.container.getId(), HouseAddBaseFragment.newInstance(houseType, this))
                    .commit();
        }
    }

    @Override
    public void onHouseAddBaseClicked(HouseAddParamsEntity paramsEntity) {
        // Back returns to the first step with its fields kept.
        getSupportFragmentManager().beginTransaction()
                .replace(mBinding.container.getId(), HouseAddOwnerFragment.newInstance(paramsEntity, this))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onHouseAddOwnerClicked() {
        showToastMessage("房源添加成功");
        setResult(RESULT_OK);
        finish();
    }
}
