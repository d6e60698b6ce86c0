/*
 * Stores a FrameLayout and an ImageView from one layout as final fields, set once by a subclass
 * through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class FrameBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final ImageView imageView;

  public FrameBinding(Object _bindingComponent, View _root, FrameLayout frameContainer,
      ImageView imageView) {
    // 0 declares no observable local fields.
    super(_bindingComponent, _root, 0);
    this.frameContainer = frameContainer;
    this.imageView = imageView;
  }
}
