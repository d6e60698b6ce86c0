package app.util5;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import app.firebase.AnalyticsHolder;

/**
 * Image load callbacks. Only e acts; every other callback is empty.
 */
public final class ImageLoadListener implements R4.h_2 {

    public final View imageView;
    public final View placeholderView;
    public final String imageLink;

    public ImageLoadListener(View imageView, View placeholderView, String imageLink) {
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.imageLink = imageLink;
    }

    @Override
    public final void a(String id) {
    }

    @Override
    public final void b(String id, w5.h_2 imageInfo) {
    }

    @Override
    public final void c(String id, w5.h_2 imageInfo, Animatable anim) {
    }

    @Override
    public final void d(String id, Throwable throwable) {
    }

    @Override
    public final void e(String id, Throwable throwable) {
        // Hides the image and shows the placeholder, so a failed load leaves no blank view on
        // screen.
        imageView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        Bundle params = new Bundle();
        // makes sure MediaHelperHolder is initialized
        ChatUtils helper = MediaHelperHolder.helper;
        // Logs the normalized link under the "img_failed" event, not the raw link as passed in.
        params.putString("image_link", ChatUtils.normalizeUrl(imageLink));
        AnalyticsHolder.getAnalytics().logEvent(params, "img_failed");
    }

    @Override
    public final void f(Object callerContext, String id) {
    }

}
