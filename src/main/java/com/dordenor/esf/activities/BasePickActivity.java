package com.dordenor.esf.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dordenor.esf.entities.ContactsEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Picks an image (camera or gallery), a contact's phone or a call log number for its fragments,
 * which listen through the setters below.
 */
public class BasePickActivity extends BaseActivity {

    private static final int REQUEST_TAKE_PHOTO = 101;
    private static final int REQUEST_PICK_PHOTO = 102;
    private static final int REQUEST_PICK_PHONE = 103;
    private static final int REQUEST_PICK_CALL_LOG = 104;

    private OnImageSelectListener mOnImageSelectListener;
    private OnPhoneSelectListener mOnPhoneSelectListener;
    private OnCallLogSelectListener mOnCallLogSelectListener;
    private String mPhotoPath;

    public interface OnImageSelectListener {
        void onImageSelected(String imgPath);
    }

    public interface OnPhoneSelectListener {
        void onPhoneSelected(List<String> phoneNumbers);
    }

    public interface OnCallLogSelectListener {
        void onCallLogSelected(String phoneNumber);
    }

    public void setOnImageSelectListener(OnImageSelectListener onImageSelectListener) {
        mOnImageSelectListener = onImageSelectListener;
    }

    public void setOnPhoneSelectListener(OnPhoneSelectListener onPhoneSelectListener) {
        mOnPhoneSelectListener = onPhoneSelectListener;
    }

    public void setOnCallLogSelectListener(OnCallLogSelectListener onCallLogSelectListener) {
        mOnCallLogSelectListener = onCallLogSelectListener;
    }

    /**
     * The camera writes into a cache file, shared through the FileProvider declared in the manifest.
     */
    public void takePhoto() {
        File file = newImageFile();
        mPhotoPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void pickPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO);
    }

    public void pickPhone() {
        startActivityForResult(ContactsAddConsumerActivity.newIntent(this, 1), REQUEST_PICK_PHONE);
    }

    public void pickCallLog() {
        startActivityForResult(ContactsAddConsumerActivity.newIntent(this, 2), REQUEST_PICK_CALL_LOG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO && mOnImageSelectListener != null) {
            mOnImageSelectListener.onImageSelected(mPhotoPath);
        } else if (requestCode == REQUEST_PICK_PHOTO && data != null && mOnImageSelectListener != null) {
            String path = copyToFile(data.getData());
            if (path != null) {
                mOnImageSelectListener.onImageSelected(path);
            }
        } else if (requestCode == REQUEST_PICK_PHONE && data != null && mOnPhoneSelectListener != null) {
            ContactsEntity contacts = (ContactsEntity) data.getSerializableExtra(ContactsAddConsumerActivity.KEY_CONTACTS);
            mOnPhoneSelectListener.onPhoneSelected(Collections.singletonList(contacts.getPhone()));
        } else if (requestCode == REQUEST_PICK_CALL_LOG && data != null && mOnCallLogSelectListener != null) {
            ContactsEntity contacts = (ContactsEntity) data.getSerializableExtra(ContactsAddConsumerActivity.KEY_CONTACTS);
            mOnCallLogSelectListener.onCallLogSelected(contacts.getPhone());
        }
    }

    private File newImageFile() {
        return new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A gallery Uri need not be a readable file, so its content is copied into a cache file.
     */
    private String copyToFile(Uri uri) {
        File file = newImageFile();
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
