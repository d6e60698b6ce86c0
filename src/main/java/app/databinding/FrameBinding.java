package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class FrameBinding extends F0.j {
  public final FrameLayout frameContainer;

  public final ImageView imageView;

  /**
   * Both views are stored as given. The fields are final and never reassigned after construction.
   */
  public FrameBinding(Object _bindingComponent, View _root, FrameLayout frameContainer,
      ImageView imageView) {
    super(_bindingComponent, 0, _root);
    this.frameContainer = frameContainer;
    this.imageView = imageView;
  }
}
