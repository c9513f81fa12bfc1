package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.DialogPreviewImageBinding;
import com.dordenor.esf.utils.BindingImageUtil;

/**
 * Shows the tapped chat image, the first of "IMAGE_URLS"; a tap closes it.
 */
public class PreviewImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPreviewImageBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_preview_image);
        BindingImageUtil.loadImage(binding.imageView, getIntent().getStringArrayListExtra("IMAGE_URLS").get(0));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
