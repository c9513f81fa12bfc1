/*
 * Edits an existing customer record and saves it to the server. newIntent puts a
 * ConsumerDetailsEntity into the launching intent, and initData copies that entity into the form.
 * Each picker field holds two things: visible text, and a value tag with the chosen option's id.
 * Both come from two cached option lists, first when the form is prefilled and again whenever the
 * user picks from a SelectPopupWindow. The save menu item runs editCustomers, which rebuilds
 * mParams from the form, sends it through the engine client and, on a response, returns RESULT_OK
 * and closes the screen.
 */
package com.dordenor.esf.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityEditConsumerBinding;
import com.dordenor.esf.entities.ConsumerDetailsEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.entities.SearchParamsEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DLog;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.widgets.SegmentControl;
import com.dordenor.esf.widgets.SelectPopupWindow;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditConsumerActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * initData reads the entity back with getSerializableExtra under this same key, so newIntent
	 * and initData must keep using it together.
	 */
	public static final String KEY_CONSUMER = "ConsumerDetailsEntity";

	/**
	 * editCustomers reports success only through setResult(RESULT_OK), so a caller that needs to
	 * refresh after a save should start this intent for a result.
	 */
	public static Intent newIntent(Context context, ConsumerDetailsEntity consumerDetailsEntity) {
		Intent intent = new Intent(context, EditConsumerActivity.class);
		intent.putExtra(KEY_CONSUMER, consumerDetailsEntity);
		return intent;
	}

	private ActivityEditConsumerBinding mBinding;

	/**
	 * The request body for a save. It is created in initData, then cleared and refilled on every
	 * save, and only non-empty values enter it, through putParam.
	 */
	private Map<String, Object> mParams;
	/**
	 * Set only in initData, and only when the intent carries an entity. editCustomers takes
	 * customerId, telphone and name from it unchanged, because the form has no fields for them.
	 */
	private ConsumerDetailsEntity.CustomerBasicInfoEntity mCustomerBasicInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_consumer);

		setSupportActionBar(mBinding.toolbarLayout.toolbar);
		mBinding.toolbarLayout.title.setText("编辑客户资料");

		setLinstener();

		// Runs after setContentView because it writes straight into mBinding's views.
		initData();
	}

	private void setLinstener() {
		mBinding.editGrade.setOnClickListener(this);
		mBinding.editPay.setOnClickListener(this);
		// The clicked index is stored as the control's tag, and editCustomers sends that tag as
		// customerType. If the control is never clicked and was never prefilled, the tag stays
		// null and customerType is left out of the save.
		mBinding.segmentType.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
			@Override
			public void onSegmentControlClick(int index) {
				mBinding.segmentType.setTag(index);
			}
		});
		mBinding.editIntentDeadline.setOnClickListener(this);
		mBinding.editEntrustDate.setOnClickListener(this);

		mBinding.editBuildingType.setOnClickListener(this);
		mBinding.editOrientation.setOnClickListener(this);
		mBinding.editDecoration.setOnClickListener(this);
		mBinding.editBedroomNum.setOnClickListener(this);
		mBinding.editRooms.setOnClickListener(this);
		mBinding.edittoilets.setOnClickListener(this);
		mBinding.editFurniture.setOnClickListener(this);
		mBinding.editAppliance.setOnClickListener(this);
	}

	/**
	 * Both are loaded from cache in initData and reused by the popups in onClick. ParamsEntity
	 * supplies orientation, decoration, hall, room and toilet options; SearchParamsEntity supplies
	 * customer level, intent deadline, pay type, building type, furniture and appliance options.
	 */
	private ParamsEntity mParamsEntity;
	private SearchParamsEntity mSearchParamsEntity;

	private void initData() {
		mParams = new HashMap<>();

		mParamsEntity = getCacheManager().load(CacheManager.CACHE_ID_PARAMS, ParamsEntity.class);
		mSearchParamsEntity = getCacheManager().load(CacheManager.CACHE_ID_SEARCH_PARAMS, SearchParamsEntity.class);

		// With no entity in the intent the form stays blank and mCustomerBasicInfo stays null.
		ConsumerDetailsEntity data = (ConsumerDetailsEntity) getIntent().getSerializableExtra(KEY_CONSUMER);
		if (data != null) {
			mCustomerBasicInfo = data.getCustomerBasicInfo();
			mBinding.etName.setText(mCustomerBasicInfo.getContactPerson());
			mBinding.etTel.setText(mCustomerBasicInfo.getContactTelphone());

			//客户分类：0租/1售
			String type = mCustomerBasicInfo.getCustomerType();
			// Any type containing "租" maps to index 0 and any other non-empty text maps to 1; for
			// example, "出租" gives 0 and "出售" gives 1. The tag is set together with the selected
			// index so that saving without touching the control still sends the type.
			if (!StringUtil.isEmpty(type)) {
				mBinding.segmentType.setSelectedIndex(type.contains("租") ? 0 : 1);
				mBinding.segmentType.setTag(type.contains("租") ? 0 : 1);
			}

			//客户等级
			mBinding.editGrade.setTvValue(mCustomerBasicInfo.getCustomerLevel());
			// Each such loop finds the option whose display text equals the stored text and keeps
			// that option's id as the value tag. The loop does not break, so if several options
			// match, the last one wins. If no option matches, the tag stays unset and the field is
			// omitted when saving.
			for (ExtendSpinnerItem item : mSearchParamsEntity.getCustomerLevel()) {
				if (item.getValue().equals(mCustomerBasicInfo.getCustomerLevel())) {
					mBinding.editGrade.setValueTag(String.valueOf(item.getId()));
				}
			}
			//意向期限
			mBinding.editIntentDeadline.setTvValue(mCustomerBasicInfo.getIntentDeadline());
			for (ExtendSpinnerItem item : mSearchParamsEntity.getIntentionDeadline()) {
				if (item.getValue().equals(mCustomerBasicInfo.getIntentDeadline())) {
					mBinding.editIntentDeadline.setValueTag(String.valueOf(item.getId()));
				}
			}
			//委托日期
			String entrustDate = DateUtil.strToTime(mCustomerBasicInfo.getEntrustDate(), "yyyy-MM-dd");
			mBinding.editEntrustDate.setTvValue(entrustDate);

			//付款方式
			mBinding.editPay.setTvValue(mCustomerBasicInfo.getPayType());
			for (ExtendSpinnerItem item : mSearchParamsEntity.getPayType()) {
				if (item.getValue().equals(mCustomerBasicInfo.getPayType())) {
					mBinding.editPay.setValueTag(String.valueOf(item.getId()));
				}
			}

			//备注
			mBinding.etRemark.setText(mCustomerBasicInfo.getRemarks());

			/*-------------------客户意向----------------*/

			ConsumerDetailsEntity.CustomerIntentInfoEntity customerIntentInfo = data.getCustomerIntentInfo();
			// The intent section is filled only when present. Floor is plain text with no tag, and
			// the room, hall and toilet pickers get no prefill here, so they are omitted from the
			// save unless the user picks them.
			if (customerIntentInfo != null) {
				//建筑类别
				mBinding.editBuildingType.setTvValue(customerIntentInfo.getBuildingType());
				for (ExtendSpinnerItem item : mSearchParamsEntity.getBuildingType()) {
					if (item.getValue().equals(customerIntentInfo.getBuildingType())) {
						mBinding.editBuildingType.setValueTag(String.valueOf(item.getId()));
					}
				}
				//楼层
				mBinding.editFloor.setText(customerIntentInfo.getFloor());
				//朝向
				mBinding.editOrientation.setTvValue(customerIntentInfo.getOrientation());
				// Orientation and decoration match against mParamsEntity, the same lists their
				// popups use, so prefilled ids and picked ids come from one source.
				for (ExtendSpinnerItem item : mParamsEntity.getOrientation()) {
					if (item.getValue().equals(customerIntentInfo.getOrientation())) {
						mBinding.editOrientation.setValueTag(String.valueOf(item.getId()));
					}
				}
				//装修
				mBinding.editDecoration.setTvValue(customerIntentInfo.getRenovation());
				for (ExtendSpinnerItem item : mParamsEntity.getDecorations()) {
					if (item.getValue().equals(customerIntentInfo.getRenovation())) {
						mBinding.editDecoration.setValueTag(String.valueOf(item.getId()));
					}
				}
				//家具
				mBinding.editFurniture.setTvValue(customerIntentInfo.getFurniture());
				for (ExtendSpinnerItem item : mSearchParamsEntity.getFurniture()) {
					if (item.getValue().equals(customerIntentInfo.getFurniture())) {
						mBinding.editFurniture.setValueTag(String.valueOf(item.getId()));
					}
				}
				//家电
				mBinding.editAppliance.setTvValue(customerIntentInfo.getHouseholdElectrical());
				for (ExtendSpinnerItem item : mSearchParamsEntity.getAppliance()) {
					if (item.getValue().equals(customerIntentInfo.getHouseholdElectrical())) {
						mBinding.editAppliance.setValueTag(String.valueOf(item.getId()));
					}
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_edit_consumer, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.customersSave:
				editCustomers();
				break;
			default:
				break;
		}
		// The save item is handled first, then the event still goes to the superclass, whose
		// result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Hides the soft keyboard for the clicked view before any picker opens.
		EsfUtil.hiddenKeyBoard(v);
		switch (v.getId()) {
			case R.id.editGrade: {
				//客户等级
				List<ExtendSpinnerItem> gradItems = mSearchParamsEntity.getCustomerLevel();
				// Every picker case follows this pattern: a SelectPopupWindow over the field's
				// option list is shown centred, anchored on the toolbar title. Its callback writes
				// the chosen option's value as text and its id as the value tag, and editCustomers
				// sends the tag.
				new SelectPopupWindow(this, "客户等级", gradItems, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editGrade.setTvValue(item.getValue());
						mBinding.editGrade.setValueTag(String.valueOf(item.getId()));
						DLog.d("editGrade.setTag = " + item.getId());
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editIntentDeadline: {
				//意向期限
				List<ExtendSpinnerItem> deadline = mSearchParamsEntity.getIntentionDeadline();
				new SelectPopupWindow(this, "意向期限", deadline, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editIntentDeadline.setTvValue(item.getValue());
						mBinding.editIntentDeadline.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editEntrustDate: {
				//委托日期
				Calendar objTime = Calendar.getInstance();
				int iYear = objTime.get(Calendar.YEAR);
				int iMonth = objTime.get(Calendar.MONTH);
				int iDay = objTime.get(Calendar.DAY_OF_MONTH);
				new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// DatePicker months are zero-based, hence the +1. For example, month index
						// 2 and day 5 give "year-3-5", with no zero padding. Only the text is set;
						// no value tag is used for this field.
						mBinding.editEntrustDate.setTvValue(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
					}
				}, iYear, iMonth, iDay).show();
			}
			break;
			case R.id.editPay: {
				//付款方式
				List<ExtendSpinnerItem> payItems = mSearchParamsEntity.getPayType();
				new SelectPopupWindow(EditConsumerActivity.this, "付款方式", payItems, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editPay.setTvValue(item.getValue());
						mBinding.editPay.setValueTag(String.valueOf(item.getId()));
						DLog.d("editPay.setTag = " + item.getId());
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editBuildingType: {
				//建筑类别
				List<ExtendSpinnerItem> buildingType = mSearchParamsEntity.getBuildingType();
				new SelectPopupWindow(EditConsumerActivity.this, "建筑类别", buildingType, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editBuildingType.setTvValue(item.getValue());
						mBinding.editBuildingType.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editOrientation: {
				//朝向
				List<ExtendSpinnerItem> orientation = mParamsEntity.getOrientation();
				new SelectPopupWindow(EditConsumerActivity.this, "朝向", orientation, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editOrientation.setTvValue(item.getValue());
						mBinding.editOrientation.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editDecoration: {
				//装修
				List<ExtendSpinnerItem> decorations = mParamsEntity.getDecorations();
				new SelectPopupWindow(EditConsumerActivity.this, "装修", decorations, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editDecoration.setTvValue(item.getValue());
						mBinding.editDecoration.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			// Despite its id, this field holds the hall count from getHalls, and editCustomers
			// sends its tag under "hall".
			case R.id.editBedroomNum: {
				//厅
				List<ExtendSpinnerItem> halls = mParamsEntity.getHalls();
				new SelectPopupWindow(EditConsumerActivity.this, "厅", halls, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editBedroomNum.setTvValue(item.getValue());
						mBinding.editBedroomNum.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editRooms: {
				//室
				List<ExtendSpinnerItem> rooms = mParamsEntity.getRooms();
				new SelectPopupWindow(EditConsumerActivity.this, "室", rooms, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editRooms.setTvValue(item.getValue());
						mBinding.editRooms.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.edittoilets: {
				//卫
				List<ExtendSpinnerItem> toilets = mParamsEntity.getToilets();
				new SelectPopupWindow(EditConsumerActivity.this, "卫", toilets, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.edittoilets.setTvValue(item.getValue());
						mBinding.edittoilets.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editFurniture: {
				//家具
				List<ExtendSpinnerItem> furnitures = mSearchParamsEntity.getFurniture();
				new SelectPopupWindow(EditConsumerActivity.this, "家具", furnitures, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editFurniture.setTvValue(item.getValue());
						mBinding.editFurniture.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
			case R.id.editAppliance: {
				//家电
				List<ExtendSpinnerItem> appliances = mSearchParamsEntity.getAppliance();
				new SelectPopupWindow(EditConsumerActivity.this, "家电", appliances, new SelectPopupWindow.SelectPopupBack() {
					@Override
					public void selectPopupBack(ExtendSpinnerItem item) {
						mBinding.editAppliance.setTvValue(item.getValue());
						mBinding.editAppliance.setValueTag(String.valueOf(item.getId()));
					}
				}).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
			}
			break;
		}
	}

	private void editCustomers() {
		// Starts empty, so a field cleared since an earlier failed save is not sent again.
		mParams.clear();
		// These three values come from the original entity, not from the form.
		putParam("customerId", mCustomerBasicInfo.getCustomerId());
		putParam("telphone", mCustomerBasicInfo.getTelphone());
		putParam("customerName", mCustomerBasicInfo.getName());
		putParam("contactName", mBinding.etName.getText().toString());
		putParam("contactTelphone", mBinding.etTel.getText().toString());
		// Sends the segment tag, an index of 0 or 1, as the customer type.
		putParam("customerType", mBinding.segmentType.getTag());
		putParam("customerLevel", mBinding.editGrade.getValueTag());
		putParam("intentDeadline", mBinding.editIntentDeadline.getValueTag());
		// Sends the displayed date text as it is, whether it was prefilled or picked.
		putParam("entrustDate", mBinding.editEntrustDate.getTvValue().getText().toString());
		putParam("payType", mBinding.editPay.getValueTag());
		putParam("remarks", mBinding.etRemark.getText().toString());
		putParam("buildingType", mBinding.editBuildingType.getValueTag());
		putParam("floor", mBinding.editFloor.getText().toString());
		putParam("orientation", mBinding.editOrientation.getValueTag());
		putParam("decoration", mBinding.editDecoration.getValueTag());
		// Room and hall are crossed relative to the view ids: editRooms supplies bedroomNum and
		// editBedroomNum supplies hall.
		putParam("bedroomNum", mBinding.editRooms.getValueTag());
		putParam("hall", mBinding.editBedroomNum.getValueTag());
		putParam("toilet", mBinding.edittoilets.getValueTag());
		putParam("furniture", mBinding.editFurniture.getValueTag());
		putParam("appliance", mBinding.editAppliance.getValueTag());

		// The request runs on the IO scheduler and its result is observed on the main thread. The
		// subscription is kept in the activity's composite subscription.
		Subscription subscription = ResetClient.getEngineClient().editCustomers(mParams)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadingSubscriber<String>(this) {
					@Override
					public void onNext(String s) {
						Intent intent = new Intent();
						setResult(RESULT_OK, intent);
						finish();
					}
				});
		getCompositeSubscription().add(subscription);
	}

	/**
	 * Skips null values and values whose text form is empty. For example, an empty floor field is
	 * not sent, while an Integer tag of 0 becomes "0" and is sent.
	 */
	private void putParam(String key, Object val) {
		if (val != null && StringUtil.isNotEmpty(val.toString())) {
			mParams.put(key, val);
		}
	}
}
