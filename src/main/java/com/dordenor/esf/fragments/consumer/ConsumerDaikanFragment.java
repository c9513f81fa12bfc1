/*
 * Fragment that only inflates fragment_consumer_daikan through data binding and returns its root;
 * it sets no binding variables and loads no data.
 */
package com.dordenor.esf.fragments.consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentConsumerDaikanBinding;
import com.dordenor.esf.fragments.BaseFragment;

/**
 * 带看记录 (no server call for it exists yet)
 */
public class ConsumerDaikanFragment extends BaseFragment {

    /**
     * Takes no arguments, so no Bundle is attached.
     */
    public static ConsumerDaikanFragment newInstance() {
        return new ConsumerDaikanFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentConsumerDaikanBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consumer_daikan, container, false);
        return binding.getRoot();
    }
}
