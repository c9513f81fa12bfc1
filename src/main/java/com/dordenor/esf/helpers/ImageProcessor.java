package com.dordenor.esf.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.ByteArrayOutputStream;

/**
 * Turns a local image file into JPEG bytes small enough to upload.
 */
public class ImageProcessor {

    private static final int JPEG_QUALITY = 80;

    /**
     * Decodes the file scaled down to fit within maxSize (keeping its aspect ratio) and returns it
     * JPEG-compressed.
     */
    public byte[] loadNaviteImageToByteArray(String path, Point maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Power-of-two subsampling while the image stays at least maxSize, then exact scaling.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxSize.x && options.outHeight / (sampleSize * 2) >= maxSize.y) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float scale = Math.min((float) maxSize.x / bitmap.getWidth(), (float) maxSize.y / bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
