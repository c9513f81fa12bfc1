/*
 * A dialog for searching projects by name and picking one. Once the view exists, setupViews titles
 * the dialog, wires the search button, sets up a two-type adapter and runs a first search with a
 * null name. Each result replaces the adapter contents; an empty result is shown as a single
 * placeholder entity of view type 1, so the empty holder renders. Tapping a ProjectEntity hands it
 * to the listener and dismisses the dialog; taps on the placeholder do nothing.
 */
package com.dordenor.esf.fragments.dialogs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentProjectSelectorBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.ProjectEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.views.BaseMultiAdapter;
import com.dordenor.esf.views.EmptyViewHolder;
import com.dordenor.esf.views.ProjectSelectorViewHolder;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择小区对话框
 */
public class ProjectSelectorFragment extends BaseFragment implements View.OnClickListener, BaseMultiAdapter.OnItemClickListener {

    /**
     * Passed in newInstance and kept only in this field; while null, tapping a project neither
     * reports it nor closes the dialog.
     */
    private OnProjectSelectorClickListener mOnProjectSelectorClickListener;
    private FragmentProjectSelectorBinding mBinding;
    private BaseMultiAdapter mBaseMultiAdapter;

    public static ProjectSelectorFragment newInstance(OnProjectSelectorClickListener onProjectSelectorClickListener) {
        ProjectSelectorFragment fragment = new ProjectSelectorFragment();
        fragment.mOnProjectSelectorClickListener = onProjectSelectorClickListener;
        return fragment;
    }

    public ProjectSelectorFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so setupViews and the button handler can reach the edit text, the
        // button and the list.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_selector, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

    }

    private void setupViews() {
        // getDialog() is non-null only while the fragment is shown as a dialog; setupViews depends
        // on that.
        getDialog().setTitle("请选择小区");

        // setup view:
        mBinding.button.setOnClickListener(this);

        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // setup adapter (view type 1: empty placeholder, view type 0: project item)
        mBaseMultiAdapter = new BaseMultiAdapter() {{
            // Type 1 is the placeholder that onNext builds when the search returns nothing; type 0
            // is bound by ProjectSelectorViewHolder.
            registerViewHolder(1, EmptyViewHolder.class);
            registerViewHolder(0, ProjectSelectorViewHolder.class);
        }};
        mBaseMultiAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mBaseMultiAdapter);

        // search by project name
        searchProjectsByName(null);
    }

    @Override
    public void onClick(View v) {
        final String projectName = mBinding.editText.getText().toString();
        // A blank or whitespace-only entry shows a toast and sends no request; any other input is
        // sent as typed, without trimming.
        if ("".equals(projectName.trim())) {
            showToastMessage("请输入搜索内容");
        } else {
            searchProjectsByName(projectName);
        }
    }

    private void searchProjectsByName(String projectName) {
        Subscription subscription = ResetClient.getClient().projects(projectName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<ProjectEntity>>(this, true, true) {
                    @Override
                    public void onNext(List<ProjectEntity> projectEntities) {
                        if (projectEntities.isEmpty()) {
                            // A one-element list whose anonymous BaseEntity reports view type 1,
                            // which makes the adapter use EmptyViewHolder.
                            mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(1) {{
                                add(new BaseEntity() {
                                    @Override
                                    public int viewType() {
                                        return 1;
                                    }
                                });
                            }});
                        } else {
                            // The projects are copied into a new list typed as BaseEntity, which
                            // is what updateDatas receives.
                            mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(projectEntities));
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void onItemClicked(int position, BaseEntity entity) {
        // The instanceof test filters out the placeholder row, so only real projects are reported.
        if (mOnProjectSelectorClickListener != null && entity instanceof ProjectEntity) {
            mOnProjectSelectorClickListener.onProjectSelectorClicked((ProjectEntity) entity);
            dismiss();
        }
    }

    public interface OnProjectSelectorClickListener {
        /**
         * onItemClicked passes a ProjectEntity here, so ProjectEntity has to be a subtype of
         * ExtendSpinnerItem.
         */
        void onProjectSelectorClicked(ExtendSpinnerItem item);
    }
}
