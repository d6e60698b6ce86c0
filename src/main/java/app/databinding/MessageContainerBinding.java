/*
 * Keeps one ViewGroup from a layout as a final field, set once by a subclass, with no observable
 * fields tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class MessageContainerBinding extends ViewDataBinding {
  public final ViewGroup container;

  public MessageContainerBinding(Object _bindingComponent, View _root, ViewGroup container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
