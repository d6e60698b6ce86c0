/*
 * Holds final references to a LinearLayout container and a RecyclerView from one inflated layout,
 * stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMuteContactBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final LinearLayout container;
   public final RecyclerView recyclerView;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * The 0 passed to ViewDataBinding means no observable local fields are tracked.
    */
   public FragmentMuteContactBinding(Object bindingComponent, View root, LinearLayout container, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.container = container;
      this.recyclerView = recyclerView;
   }
}
