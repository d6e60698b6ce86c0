/*
 * Abstract holder that keeps a ConstraintLayout as mainLayout and a FrameLayout as contentLayout,
 * with 0 observable fields. Subclasses such as ImagePagerBinding map the views and supply the
 * rebinding methods.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class HolderBinding extends ViewDataBinding {
  public final ConstraintLayout mainLayout;

  public final FrameLayout contentLayout;

  public HolderBinding(Object _bindingComponent, View _root,
      ConstraintLayout mainLayout, FrameLayout contentLayout) {
    super(_bindingComponent, _root, 0);
    this.mainLayout = mainLayout;
    this.contentLayout = contentLayout;
  }
}
