package com.dordenor.esf.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityPhotoGraphBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选择图片. The picture is copied into the cache folder and its path is returned in
 * RESULT_DATA.
 */
public class PhotoGraphActivity extends BaseActivity implements View.OnClickListener {

    public static final String RESULT_DATA = "RESULT_DATA";
    private static final String CAMERA_URI = "CAMERA_URI";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PHOTO = 2;
    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPhotoGraphBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_graph);
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(CAMERA_URI);
        }
        binding.btnCamera.setOnClickListener(this);
        binding.btnPhoto.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAMERA_URI, mCameraUri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                // The camera writes into a new media store entry, so no file Uri leaves the app.
                mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri), REQUEST_CAMERA);
                break;
            case R.id.btn_photo:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = copyToCache(requestCode == REQUEST_CAMERA ? mCameraUri : data.getData());
            if (path != null) {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_DATA, path));
            }
        }
        finish();
    }

    private String copyToCache(Uri uri) {
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            showToastMessage("图片读取失败");
            return null;
        }
    }
}
