/*
 * Abstract holder that keeps one RecyclerView in a final field and passes 0 observable fields to
 * ViewDataBinding. Subclasses supply the rebinding methods.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolderBinding extends ViewDataBinding {
  public static final int INIT_MARKER;

  public final RecyclerView recyclerView;

  static {
    INIT_MARKER = 0;
  }

  public RecyclerHolderBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
