/*
 * Holds final references to nine views of one layout: a LottieAnimationView, a TextureView, a
 * SimpleDraweeView, a TextView and five ImageViews. A subclass finds these views and passes them
 * in once through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class VideoCardBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final ImageView badgeView;

  public final ImageView closeButton;

  public final LottieAnimationView animationView;

  public final ImageView playIcon;

  public final TextureView videoView;

  public final ImageView thumbnailView;

  public final SimpleDraweeView photoView;

  public final TextView titleView;

  /**
   * Parameter order differs from field order, with animationView first and titleView last. The
   * five ImageView parameters share a type, so argument order decides which view each field gets.
   */
  public VideoCardBinding(Object _bindingComponent, View _root, LottieAnimationView animationView,
      ImageView thumbnailView, ImageView playIcon, ImageView avatarView, ImageView badgeView,
      ImageView closeButton, TextureView videoView, SimpleDraweeView photoView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.closeButton = closeButton;
    this.animationView = animationView;
    this.playIcon = playIcon;
    this.videoView = videoView;
    this.thumbnailView = thumbnailView;
    this.photoView = photoView;
    this.titleView = titleView;
  }
}
