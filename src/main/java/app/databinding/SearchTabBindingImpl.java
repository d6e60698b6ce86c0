package app.databinding;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SearchTabBindingImpl extends SearchTabBinding {
  /**
   * Keys map to slots 1 to 8 with no repeats.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362546, 1);
    VIEW_IDS.put(2131363355, 2);
    VIEW_IDS.put(2131363500, 3);
    VIEW_IDS.put(2131362465, 4);
    VIEW_IDS.put(2131362139, 5);
    VIEW_IDS.put(2131362357, 6);
    VIEW_IDS.put(2131363303, 7);
    VIEW_IDS.put(2131363302, 8);
  }

  /**
   * Starts at 0 and the constructor does not call invalidateAll(), so hasPendingBindings() is false until invalidateAll() is first called.
   */
  public long dirtyFlags;

  public SearchTabBindingImpl(Object _bindingComponent, View root, EditText searchInput,
      ImageView clearIcon, ViewPager2 pager, TabLayout tabs, TextView emptyText) {
    super(_bindingComponent, root, searchInput, clearIcon, pager, tabs, emptyText);
  }

  /**
   * Sets the flag under the lock, then calls requestRebind() outside it.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Clears all bits, so hasPendingBindings() returns false until the next invalidateAll().
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static SearchTabBindingImpl create(View view) {
        Object[] bindings = mapBindings(null, view, 9, null, SearchTabBindingImpl.VIEW_IDS);
        EditText editText = (EditText) bindings[5];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        ViewPager2 viewPager = (ViewPager2) bindings[8];
        TabLayout tabLayout = (TabLayout) bindings[7];
        TextView textView2 = (TextView) bindings[2];
        TextView textView3 = (TextView) bindings[3];
        SearchTabBindingImpl binding = new SearchTabBindingImpl(null, view, editText, imageView6, viewPager,
                tabLayout, textView3);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
