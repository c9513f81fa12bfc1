/*
 * Static helpers that give an ImageView to Glide, using the view's own context, to load a URL, a
 * drawable resource, or a circular crop.
 */
package com.dordenor.esf.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Image loading through Glide.
 */
public class BindingImageUtil {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * A nonzero resId (a fixed icon) wins over the url.
     */
    public static void loadImage(ImageView imageView, String url, int resId) {
        // 0 means no resource: (url, 0) loads the url, while any nonzero resId ignores the url.
        if (resId != 0) {
            loadImage(imageView, resId);
        } else {
            loadImage(imageView, url);
        }
    }

    /**
     * Loads the image cropped to a circle (avatars).
     */
    public static void loadRoundIamge(final ImageView imageView, String url) {
        // asBitmap makes Glide deliver a Bitmap to the target instead of a drawable, and
        // centerCrop fills the view's bounds before the rounding.
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // setCircular uses the smaller side as the diameter, so a non-square bitmap shows
                // only its centred circle.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
