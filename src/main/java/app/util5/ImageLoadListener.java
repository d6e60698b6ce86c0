/*
 * Image-loading callback that, when a load fails, hides the image view, shows the placeholder view
 * and logs an img_failed analytics event with the normalized image link.
 */
package app.util5;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import app.firebase.AnalyticsHolder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Image load callbacks. Only onFailure acts; every other callback is empty.
 */
public final class ImageLoadListener implements ControllerListener<ImageInfo> {

    /**
     * Hidden when the load fails.
     */
    public final View imageView;
    /**
     * Made visible when the load fails.
     */
    public final View placeholderView;
    /**
     * Raw link, read only when a failure is logged.
     */
    public final String imageLink;

    public ImageLoadListener(View imageView, View placeholderView, String imageLink) {
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.imageLink = imageLink;
    }

    @Override
    public final void onRelease(String id) {
    }

    @Override
    public final void onIntermediateImageSet(String id, ImageInfo imageInfo) {
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
    }

    @Override
    public final void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        // Both views are changed before logging, so the placeholder appears even if the analytics
        // call throws.
        imageView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        Bundle params = new Bundle();
        // makes sure MediaHelperHolder is initialized
        ChatUtils helper = MediaHelperHolder.helper;
        // The link goes through ChatUtils.normalizeUrl and is stored under the key image_link. A
        // null link goes to normalizeUrl as is.
        params.putString("image_link", ChatUtils.normalizeUrl(imageLink));
        AnalyticsHolder.getAnalytics().logEvent("img_failed", params);
    }

    @Override
    public final void onSubmit(String id, Object callerContext) {
    }

}
