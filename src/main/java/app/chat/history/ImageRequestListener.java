/*
 * Handles image-load events from a Fresco drawee controller, but only onFailure acts; the other
 * five callbacks return at once for every kind. The kind chosen at construction decides how data
 * is read: 0 means a GroupChatViewHolder, 1 a CompactMessageViewHolder, and any other value a
 * String image link. On failure the two holder kinds switch the preview to a gradient background
 * and show their failure view, while every other kind logs an analytics event instead.
 */
package app.chat.history;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import app.firebase.AnalyticsHolder;
import com.py.hichat.R;

public final class ImageRequestListener implements ControllerListener<ImageInfo> {
    /**
     * Either a view holder or an image link String, and its runtime type must match kind, because
     * onFailure casts it without checking.
     */
    public final Object data;
    public final int kind;

    public ImageRequestListener(int kind, Object  data) {
        this.kind = kind;
        this.data = data;
    }
    /**
     * Intermediate and final success, submit and release are ignored for all kinds.
     */
    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
    @Override
    public void onFailure(String id, Throwable throwable) {
        switch (kind) {
            case 0:
                final GroupChatViewHolder groupChatViewHolder = (GroupChatViewHolder) this.data;
                groupChatViewHolder.getVideoLinkPic().setBackgroundResource(R.drawable.gradient_background);
                groupChatViewHolder.getPreviewFail().setVisibility(View.VISIBLE);
                return;
            case 1:
                final CompactMessageViewHolder compactMessageViewHolder = (CompactMessageViewHolder) this.data;
                compactMessageViewHolder.getVideoLink().setBackgroundResource(R.drawable.gradient_background);
                compactMessageViewHolder.getPreviewFail().setVisibility(View.VISIBLE);
                return;
            default:
                // Example: with kind 2 and data "a.jpg", a throwable whose message is "timeout"
                // logs img_failed with both image_link and failed_reason, while a null throwable
                // or a null message leaves failed_reason out.
                final Bundle bundle = new Bundle();
                bundle.putString("image_link", (String) this.data);
                if (throwable != null) {
                    String message = throwable.getMessage();
                    if (message != null) {
                        bundle.putString("failed_reason", message);
                    }
                }
                AnalyticsHolder.getAnalytics().logEvent("img_failed", bundle);
                return;
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
    @Override
    public void onRelease(String id) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

}
