/*
 * Lets the user pick one or several houses from a paged, pull-to-refresh list fetched from the
 * server, and hands the pick back to the caller. onCreate sets up the binding, then initData reads
 * the MULTIPLE_CHOICE and HOUSE_STATUS extras and builds the shared query map. initAdapter and
 * setListener attach the adapter and the search box, and beginRefresh starts the first load.
 * Pull-down, pull-up and search all go through httpGetHouseList, which sends param with the
 * current pageno. Taps go through businessLogic, which either returns one house at once or toggles
 * it in result; the toolbar action returns result and is shown only in multiple-choice mode.
 */
package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityChooseHouseBinding;
import com.dordenor.esf.entities.ChooseHouseEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.views.LvBaseAdapter;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择房源Activity
 */
public class ChooseHouseActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{

    /**
     * Request code and intent extra keys shared with screens that open this one.
     */
    public static int CHOOSE_HOUSE_REQUEST = 0x0020; //跳转到房源选择页面
    public static String MULTIPLE_CHOICE = "MULTIPLE_CHOICE"; //是否多选
    public static String CHOOSE_HOUSE_RESULT = "CHOOSE_HOUSE_RESULT";
    public static String HOUSE_STATUS = "HOUSE_STATUS"; //房源状态

    private ActivityChooseHouseBinding houseBinding;
    protected PtrRecyclerView basePullRecycler;
    protected RecyclerView refreshableView;
    protected LvBaseAdapter<ChooseHouseEntity> baseAdapter;
    /**
     * Next page to request. It starts at 1 and is reset to 1 on pull-down and search. It only
     * advances after a non-empty page arrives, so after an empty page the next pull-up asks for
     * the same page again.
     */
    protected int pageno = 1;
    private boolean multipleChoice; //多选
    private boolean houseStatus; //房源状态
    /**
     * Query map reused by every request. The "community" filter set by a search stays in it for
     * later pulls until the next search replaces it, and "pageNo" is overwritten on each call.
     */
    private Map<String, Object> param;
    /**
     * Houses checked in multiple-choice mode, in the order they were checked; the toolbar action
     * returns this list.
     */
    private ArrayList<HouseEntity> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        houseBinding = DataBindingUtil.setContentView(this,R.layout.activity_choose_house);
        setSupportActionBar(houseBinding.toolbarLayout.toolbar);
        houseBinding.toolbarLayout.title.setText("选择房源");
        initData();
        initAdapter();
        setListener();
        // Runs last so that the adapter, param and the refresh listener are all in place before
        // the first load.
        basePullRecycler.beginRefresh();
    }

    private void setListener() {
        basePullRecycler.setOnRefreshListener(this);
        houseBinding.houseSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is handled; any other action returns false so
                // the default handling goes on.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){ //点击搜索按钮
                    houseBinding.houseSearch.clearFocus();
                    EsfUtil.hiddenKeyBoard(houseBinding.houseSearch);
                    String community = EsfUtil.textViewStr(houseBinding.houseSearch);
                    // An empty box stores null under "community" instead of removing the key,
                    // which replaces any earlier search term.
                    if(StringUtil.isNotEmpty(community)){
                        param.put("community",community);
                    }else{
                        param.put("community",null);
                    }
                    // A new search always starts again from the first page.
                    pageno = 1;
                    basePullRecycler.beginRefresh();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void initAdapter() {
        baseAdapter = new LvBaseAdapter<ChooseHouseEntity>(R.layout.item_choose_house,
                BR.chooseHouse){
            @Override
            protected void recyclerItemClick(ChooseHouseEntity houseEntity) {
                businessLogic(houseEntity);
            }
        };
        // The adapter shows this view through showNoDataView after each load finishes.
        baseAdapter.setEmptyView(houseBinding.cPullRecyclerview.noData);
        basePullRecycler.setAdapter(baseAdapter);
    }

    private void businessLogic(ChooseHouseEntity houseEntity){
        // When HOUSE_STATUS was set, only items with apply status 2 can be picked; any other item
        // shows a toast and nothing is selected.
        if(houseStatus) { //如果房源状态存在, 则判断所选房源状态.
            if(houseEntity.getApplyStatus() != 2){
                ToastUtil.textToast(context, "请选择已上架房源!");
                return;
            }
        }
        // The item is removed first and appended again only if it is now checked, so result never
        // holds it twice. For example, tapping a checked item unchecks and drops it, and tapping
        // it again checks it and appends it at the end.
        if(multipleChoice){
            if(result.contains(houseEntity))
                result.remove(houseEntity);
            houseEntity.setCheck(!houseEntity.isCheck());
            baseAdapter.notifyItemChanged(houseEntity);
            if(houseEntity.isCheck())
                result.add(houseEntity);
        }else{
            // In single-choice mode the tapped house is returned to the caller at once.
            IntentUtil.hosueSetResult(this,houseEntity);
        }
    }

    private void initData() {
        basePullRecycler = houseBinding.cPullRecyclerview.basePullRecycler;
        refreshableView = basePullRecycler.getRefreshableView();
        basePullRecycler.setLinearLayoutManager();
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        basePullRecycler.setMode(PullToRefreshBase.Mode.BOTH);
        param = new HashMap<>();
        multipleChoice = getIntent().getBooleanExtra(MULTIPLE_CHOICE,false);
        houseStatus = getIntent().getBooleanExtra(HOUSE_STATUS,false);
        result = new ArrayList<>();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageno = 1;
        httpGetHouseList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageno is left as it is, so pull-up asks for the page after the last non-empty one.
        httpGetHouseList();
    }

    private void httpGetHouseList(){
        // For example, after two non-empty pages pageno is 3, so the next pull-up sends pageNo 3.
        param.put("pageNo",pageno);
        // The request runs on the io scheduler, and the callbacks are delivered on the main thread
        // because they touch views.
        ResetClient.getConnector().houseList(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<ChooseHouseEntity>>(this,false) {
                    @Override
                    public void onFinish() {
                        // Ends the refresh indicator and lets the adapter show the no-data view if
                        // it has no items.
                        basePullRecycler.onRefreshComplete();
                        baseAdapter.showNoDataView();
                    }

                    @Override
                    public void onNext(List<ChooseHouseEntity> chooseHouseEntities) {
                        // Passes whether the pull-down header is showing, so addData can tell a
                        // pull-down reload from a pull-up append.
                        baseAdapter.addData(chooseHouseEntities, basePullRecycler.isHeaderShown());
                        if(ArrayUtil.isNotEmpty(chooseHouseEntities)) {
                            pageno++;
                        }else{
                            ToastUtil.textToast(context, "对不起没有更多数据!");
                        }
                    }
                });

    }


    /**
     * The confirm menu is inflated only in multiple-choice mode, so action_choose_house can only
     * be selected there.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if(multipleChoice)
            getMenuInflater().inflate(R.menu.activity_choose_house, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns the whole checked list, which may be empty if nothing was checked.
        if (item.getItemId() == R.id.action_choose_house) {
            IntentUtil.hosueSetResult(this,result);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
