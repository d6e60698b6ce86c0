package app.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding with a single container view, assigned once in the constructor.
 */
public abstract class ContainerBinding2 extends F0.j {
  public final ViewGroup container;

  public ContainerBinding2(Object _bindingComponent, View _root, ViewGroup container) {
    super(_bindingComponent, 0, _root);
    this.container = container;
  }
}
