/*
 * Lets the user edit an existing house listing and save the changes. onCreate reads the house and
 * detail entities from the intent into the binding and loads the cached ParamsEntity into a static
 * field. It then wires the click listeners, adds tag icons and fetches the current user to decide
 * whether the owner fields unlock. The binding adapter houseEdit and the popup in onClick both
 * write a selected id into the value view's tag, which getInputParam reads back. The menu action
 * sends the collected map to houseUpdate, returns RESULT_OK and finishes.
 */
package com.dordenor.esf.activities.houses;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.activities.ContactsAddConsumerActivity;
import com.dordenor.esf.databinding.ActivityHouseEditBinding;
import com.dordenor.esf.entities.ContactsEntity;
import com.dordenor.esf.entities.CurrentUserEntity;
import com.dordenor.esf.entities.HouseContactsEntity;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.widgets.SelectPopupWindow;
import com.dordenor.esf.widgets.TableTextView;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Compared with the logged-in user's station key in httpGetUserInfo; a match unlocks the owner
     * name, owner cellphone and phone picker views.
     */
    public final static String STATIONKEY = "SHH-ERP_SHOPKEEPER";
    public final static String EXTRA_HOUSE_ENTITY = "EXTRA_HOUSE_ENTITY";
    public final static String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";
    /**
     * One LayoutParams instance shared by every tag icon; getImageView creates it on first use.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Static so the static binding adapter houseEdit can reach it through getExtendSpinnerItems.
     * It is shared by all instances, and it must be loaded before that adapter or onClick runs on
     * a tagged view.
     */
    private static ParamsEntity entity;
    private ActivityHouseEditBinding mBinding;
    /**
     * Choices shown when an untagged view (the phone picker) is clicked; the chosen item's id goes
     * to ContactsAddConsumerActivity.newIntent.
     */
    private List<ExtendSpinnerItem> items;
    private HouseEntity houseEntity;
    private HouseDetailEntity houseDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before setTags and httpGetUserInfo, because both read houseEntity and
        // houseDetailEntity.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_house_edit);
        initData();
        loadCache();
        setOnClickListener();
        setTags();
        httpGetUserInfo();
    }

    /**
     * All five views route to onClick, which tells them apart by the outer view tag. A tagged view
     * gets its list from the params cache, and an untagged one gets the contact-source list.
     */
    private void setOnClickListener() {
        mBinding.houseDetailphone.setOnClickListener(this);
        mBinding.houseDetailAppliance.setOnClickListener(this);
        mBinding.houseDetailSource.setOnClickListener(this);
        mBinding.houseDetailFurniture.setOnClickListener(this);
        mBinding.houseDetailDecoration.setOnClickListener(this);
    }

    private void loadCache() {
        CacheManager cacheManager = CacheManager.Factory.create();
        entity = cacheManager.load(CacheManager.CACHE_ID_PARAMS, ParamsEntity.class);
    }

    private void initData() {
        houseEntity = getIntent().getParcelableExtra(EXTRA_HOUSE_ENTITY);
        houseDetailEntity = getIntent().getParcelableExtra(EXTRA_HOUSE_DETAIL_ENTITY);
        mBinding.setHouseDetail(houseDetailEntity);
        mBinding.setHouseEntity(houseEntity);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("编辑房源");
        items = new ArrayList<>();
        // Ids 2 and 1 are passed unchanged to ContactsAddConsumerActivity.newIntent when picked.
        items.add(new HouseContactsEntity(2, "最近通话"));
        items.add(new HouseContactsEntity(1, "通讯录"));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_task_add, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        // getInputParam always returns a map, so an edit with every field blank still sends an
        // empty map.
        if (item.getItemId() == R.id.action_add_task) {
            Map<String, String> param = getInputParam();
            if (param != null) {
                httpPutUpdateHouse(param);
            }
            // The save item counts as handled whether or not a request was sent.
            b = true;
        } else {
            b = super.onOptionsItemSelected(item);
        }

        return b;
    }


    /**
     * The plain text fields are read as text, and the four selection fields as the id stored in
     * their value view tag. putParam drops blank values and the literal "******", so only filled
     * fields reach the server. For example, an owner cellphone showing "******" is left out.
     */
    private Map<String, String> getInputParam() {

        String price = EsfUtil.textViewStr(mBinding.housePrice);
        String owner = EsfUtil.textViewStr(mBinding.houseOwner);
        String ownerCellphone = EsfUtil.textViewStr(mBinding.houseOwnerCellphone);
        String sourceID = EsfUtil.tableTextViewTagStr(mBinding.houseDetailSource);
        String furnitureID = EsfUtil.tableTextViewTagStr(mBinding.houseDetailFurniture);
        String applianceID = EsfUtil.tableTextViewTagStr(mBinding.houseDetailAppliance);
        String decorationID = EsfUtil.tableTextViewTagStr(mBinding.houseDetailDecoration);
        String remark = EsfUtil.textViewStr(mBinding.houseRemark);


        Map<String, String> param = new HashMap<>();
        putParam(param, "price", price);
        putParam(param, "owner", owner);
        putParam(param, "ownerCellphone", ownerCellphone);
        putParam(param, "sourceID", sourceID);
        putParam(param, "furnitureID", furnitureID);
        putParam(param, "applianceID", applianceID);
        putParam(param, "decorationID", decorationID);
        putParam(param, "remark", remark);
        return param;

    }


    /**
     * Adds the pair only when val is non-empty and differs from "******", then returns the same
     * map it was given.
     */
    public Map<String, String> putParam(Map<String, String> param, String key, String val) {
        if (!TextUtils.equals("******", val) & StringUtil.isNotEmpty(val)) {
            param.put(key, val);
        }

        return param;
    }

    /**
     * Runs houseUpdate for the current house id on the io scheduler and delivers on the main
     * thread. On success it toasts, sets RESULT_OK with an empty intent and finishes. The
     * subscription goes into the activity's composite subscription.
     */
    private void httpPutUpdateHouse(Map<String, String> param) {
        getCompositeSubscription().add(ResetClient.getClient().houseUpdate(houseEntity.getHouseID(), param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                        ToastUtil.textToast(HouseEditActivity.this.context, "修改成功！");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));
    }


    /**
     * Always stores val as the tag, even when no label is shown. The label is that of the item
     * whose id is val; a negative val or an id not in the list leaves the text as it is.
     */
    @BindingAdapter("bind:houseEditVal")
    public static void houseEdit(TableTextView view, int val) {
        // This tag on the inner value view is the id that getInputParam later reads. It is a
        // different tag from the outer view's tag, which chooses the list.
        view.getTvValue().setTag(val);
        List<ExtendSpinnerItem> items;
        if (val >= 0) {
            items = getExtendSpinnerItems(view);
            if (ArrayUtil.isNotEmpty(items)) {
                for (ExtendSpinnerItem item : items)
                    if (item.getId() == val)
                        view.setTvValue(item.getValue());
            }

        }
    }

    /**
     * Maps the outer view's integer tag to a ParamsEntity list: 0 status, 1 sources, 2 furnitures,
     * 3 appliances, 4 decorations. For example, tag 2 yields getFurnitures(). It returns null when
     * the tag is missing, not an integer, or outside 0 to 4.
     */
    private static List<ExtendSpinnerItem> getExtendSpinnerItems(TableTextView view) {
        List<ExtendSpinnerItem> items = null;
        if (view.getTag() != null) {
            Integer viewTagInt = EsfUtil.viewTagInt(view);
            if (viewTagInt != null) {
                // the view tag selects which parameter list feeds the popup
                switch (viewTagInt) {
                    case 0:
                        items = entity.getHouseStatus();
                        break;
                    case 1:
                        items = entity.getHouseSources();
                        break;
                    case 2:
                        items = entity.getFurnitures();
                        break;
                    case 3:
                        items = entity.getAppliances();
                        break;
                    case 4:
                        items = entity.getDecorations();
                        break;
                }
            }

        }
        return items;
    }


    @Override
    public void onClick(final View v) {

        // Hides the keyboard before the popup opens.
        EsfUtil.hiddenKeyBoard(v);
        List<ExtendSpinnerItem> items;
        if (v.getTag() == null) {
            items = this.items;
        } else {
            // A tagged view is cast to TableTextView here, so every clickable view that carries a
            // tag must be one.
            items = getExtendSpinnerItems((TableTextView) v);
        }


        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(context, null, items, new SelectPopupWindow.SelectPopupBack() {
            @Override
            public void selectPopupBack(ExtendSpinnerItem item) {
                // For a TableTextView, the label and id are written the same way houseEdit writes
                // them, so the save path sees the new choice. Any other view starts the contact
                // picker with request code 1.
                if (v instanceof TableTextView) {
                    TableTextView view = (TableTextView) v;
                    view.setTvValue(item.getValue());
                    view.getTvValue().setTag(item.getId());
                } else {
                    HouseEditActivity.this.startActivityForResult(

                            ContactsAddConsumerActivity.newIntent(HouseEditActivity.this.context, item.getId()), 1);


                }
            }
        });
        // The popup is anchored to the toolbar title.
        selectPopupWindow.showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER_VERTICAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any OK result with data is read as the "key_contacts"
        // ContactsEntity, and its phone fills the owner cellphone field.
        if (resultCode == RESULT_OK & data != null) {
            ContactsEntity contactsEntity = (ContactsEntity) data.getSerializableExtra("key_contacts");
            EsfUtil.setEditText(mBinding.houseOwnerCellphone, contactsEntity.getPhone());
        }
    }


    /**
     * Fetches the current user. The phone picker and owner fields unlock when the detail has no
     * owner cellphone, or when the user's station key equals STATIONKEY. Otherwise they keep the
     * state the layout gives them.
     */
    private void httpGetUserInfo() {
        Subscription subscription = ResetClient.getConnector().currentUser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<CurrentUserEntity>(this) {
                    @Override
                    public void onNext(CurrentUserEntity userEntity) {

                        if (StringUtil.isEmpty(houseDetailEntity.getOwnerCellphone()) || TextUtils.equals(STATIONKEY, userEntity.getLoginUser().getStationKey())) {
                            EsfUtil.showView(mBinding.houseDetailphone, true);
                            mBinding.houseOwner.setEnabled(true);
                            mBinding.houseOwnerCellphone.setEnabled(true);
                        }
                    }
                });
        getCompositeSubscription().add(subscription);

    }


    /**
     * Adds one icon per true flag, in the order key, real prospect, exclusive, lock.
     */
    private void setTags() {
        if (houseEntity.isKey()) {
            mBinding.houseTags.addView(getImageView(R.mipmap.icon_house_key));
        }
        if (houseEntity.isRealProspect()) {
            mBinding.houseTags.addView(getImageView(R.mipmap.icon_house_image));
        }
        if (houseEntity.isExclusive()) {
            mBinding.houseTags.addView(getImageView(R.mipmap.icon_house_exclusive));
        }
        if (houseEntity.isLock()) {
            mBinding.houseTags.addView(getImageView(R.mipmap.icon_house_lock));
        }

    }

    /**
     * The icon is set as a background rather than an image source. The shared params give each
     * icon a right margin of 10 pixels.
     */
    private ImageView getImageView(int res) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 10, 0);
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundResource(res);
        return imageView;
    }


}
