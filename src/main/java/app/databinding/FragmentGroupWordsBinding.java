/*
 * Has the same fields as the group manager binding: a search input, an image and a list.
 * SearchListItemFragmentBinding.create supplies slots 2, 3 and 4 and only type-checks slot 1.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGroupWordsBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final EditText searchInput;
  public final ImageView iconImage;
  public final RecyclerView itemList;

  public FragmentGroupWordsBinding(Object bindingComponent, View root,
      EditText arg0, ImageView arg1, RecyclerView arg2) {
    super(bindingComponent, root, 0);
    this.searchInput = arg0;
    this.iconImage = arg1;
    this.itemList = arg2;
  }
}
