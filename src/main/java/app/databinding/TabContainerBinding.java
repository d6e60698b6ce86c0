package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;

/**
 * Abstract holder for two FrameLayouts and a RecyclerView. They are stored as passed, with no null
 * check, in final fields.
 */
public abstract class TabContainerBinding extends BaseBinding {
   public static final int defaultIndex = 0;
   public final FrameLayout layoutActivityAdd;
   public final FrameLayout layoutLocalList;
   public final RecyclerView localListView;

   public TabContainerBinding(Object bindingComponent, View root, FrameLayout layoutActivityAdd, FrameLayout layoutLocalList, RecyclerView localListView) {
      super(bindingComponent, 0, root);
      this.layoutActivityAdd = layoutActivityAdd;
      this.layoutLocalList = layoutLocalList;
      this.localListView = localListView;
   }
}
