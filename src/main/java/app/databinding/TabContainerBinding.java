/*
 * Declares two FrameLayouts and a RecyclerView of one layout as final fields that a subclass
 * supplies once through the constructor. It passes 0 as the local field count, so ViewDataBinding
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class TabContainerBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final FrameLayout layoutActivityAdd;
   public final FrameLayout layoutLocalList;
   public final RecyclerView localListView;

   public TabContainerBinding(Object bindingComponent, View root, FrameLayout layoutActivityAdd, FrameLayout layoutLocalList, RecyclerView localListView) {
      super(bindingComponent, root, 0);
      this.layoutActivityAdd = layoutActivityAdd;
      this.layoutLocalList = layoutLocalList;
      this.localListView = localListView;
   }
}
