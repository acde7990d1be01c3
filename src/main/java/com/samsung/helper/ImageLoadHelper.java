/*
 * Loads remote images into ImageViews through Picasso, bound to the current activity, with an
 * optional placeholder used for both the loading and error states. loadImage uses Picasso's
 * caches. loadImageWithoutCache evicts the URL first and skips memory and network caching so the
 * image is fetched again.
 */
package com.samsung.helper;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.samsung.ui.activity.BaseActivity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageLoadHelper {

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, 0);
    }

    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholder) {
        if (url == null || url.isEmpty()) {
            // Picasso rejects an empty path, so null or empty input becomes a dummy string. Its
            // load fails and shows the error image when a placeholder is set.
            url = "empty";
        }

        // resize(500, 0) targets a width of 500 px and keeps the height in proportion.
        // onlyScaleDown leaves smaller images, such as one 300 px wide, at their own size.
        RequestCreator requestCreator = Picasso.with(BaseActivity.currentActivity).load(url).resize(500, 0).onlyScaleDown();
        if (placeholder != 0) {
            requestCreator.placeholder(placeholder);
            requestCreator.error(placeholder);
        }
        requestCreator.into(imageView);
    }

    public static void loadImageWithoutCache(ImageView imageView, String url, @DrawableRes int placeholder) {
        if (url == null || url.isEmpty()) {
            url = "empty";
        }

        Picasso.with(BaseActivity.currentActivity).invalidate(url);

        RequestCreator requestCreator = Picasso.with(BaseActivity.currentActivity).load(url).resize(500, 0)
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).onlyScaleDown();
        if (placeholder != 0) {
            requestCreator.placeholder(placeholder);
            requestCreator.error(placeholder);
        }
        requestCreator.into(imageView);
    }
}
