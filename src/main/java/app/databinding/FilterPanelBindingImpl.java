/*
 * Builds a FilterPanelBinding from an inflated view tree and tracks whether it needs rebinding.
 * create() asks mapBindings to collect the views listed in VIEW_IDS into a 22-slot array, casts
 * each slot and passes the views to the constructor. It then tags the root and calls
 * invalidateAll(). dirtyFlags is shared by invalidateAll(), hasPendingBindings() and
 * executeBindings(), each of which reads or writes it under the object's lock. executeBindings()
 * only clears the flag, because no values are bound to the views.
 */
package app.databinding;

import android.widget.ImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class FilterPanelBindingImpl extends FilterPanelBinding {
  /**
   * mapBindings uses each key to place a matching view into the slot given by its value. The 21
   * entries fill slots 1 to 21 exactly once, and slot 0 holds the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363303, 9);
    VIEW_IDS.put(2131363610, 14);
    VIEW_IDS.put(2131362389, 17);
    VIEW_IDS.put(2131362643, 18);
    VIEW_IDS.put(2131362900, 16);
    VIEW_IDS.put(2131363127, 15);
    VIEW_IDS.put(2131362899, 20);
    VIEW_IDS.put(2131363125, 19);
    VIEW_IDS.put(2131361992, 11);
    VIEW_IDS.put(2131363526, 21);
    VIEW_IDS.put(2131362945, 3);
    VIEW_IDS.put(2131362948, 6);
    VIEW_IDS.put(2131362944, 2);
    VIEW_IDS.put(2131362949, 7);
    VIEW_IDS.put(2131362947, 5);
    VIEW_IDS.put(2131362946, 4);
    VIEW_IDS.put(2131362465, 12);
    VIEW_IDS.put(2131362140, 13);
    VIEW_IDS.put(2131362659, 10);
    VIEW_IDS.put(2131362973, 1);
    VIEW_IDS.put(2131362677, 8);
  }

  /**
   * Starts at 0 and the constructor does not call invalidateAll(), so hasPendingBindings() reports false until invalidateAll() first runs.
   */
  public long dirtyFlags;

  /**
   * Passes every view straight to FilterPanelBinding in the same order; dirtyFlags stays 0 until
   * create() sets it.
   */
  public FilterPanelBindingImpl(Object _bindingComponent, View root, EditText searchField,
      TextView headerText, RelativeLayout emptyLayout, LinearLayout sortLayout,
      LinearLayout filterLayout, ProgressBar loadingBar, ProgressBar pagingBar,
      RadioButton optionRadioOne, RadioButton optionRadioTwo, RadioButton optionRadioThree,
      RadioButton optionRadioFour, RadioButton optionRadioFive, RadioButton optionRadioSix,
      RadioGroup optionGroup, RecyclerView listView, RecyclerView gridView, TabLayout categoryTabs,
      TextView countText, TextView totalText) {
    super(_bindingComponent, root, searchField, headerText, emptyLayout, sortLayout, filterLayout, loadingBar, pagingBar, optionRadioOne, optionRadioTwo, optionRadioThree, optionRadioFour, optionRadioFive, optionRadioSix, optionGroup, listView, gridView, categoryTabs, countText, totalText);
  }

  /**
   * Sets the flag to 1 inside the lock and calls requestRebind() after leaving it.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // Called outside the lock; the scheduled rebind runs executeBindings() only while
    // hasPendingBindings() reports true.
    requestRebind();
  }

  /**
   * Any nonzero value means dirty, for example 1 after invalidateAll(). executeBindings() returns it to 0.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so the value passed in never reaches the
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind; with zero local fields,
        // none is registered anyway.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static FilterPanelBindingImpl create(View view) {
        // 22 is the slot count: the root plus the 21 views named in VIEW_IDS. A view that is not
        // found leaves its slot null.
        final Object[] bindings = mapBindings(null, view, 22, null, FilterPanelBindingImpl.VIEW_IDS);
        final RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
        final EditText editText13 = (EditText) bindings[13];
        final TextView textView17 = (TextView) bindings[17];
        final ImageView imageView12 = (ImageView) bindings[12];
        final RelativeLayout relativeLayout18 = (RelativeLayout) bindings[18];
        final LinearLayout linearLayout10 = (LinearLayout) bindings[10];
        final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        final ProgressBar progressBar20 = (ProgressBar) bindings[20];
        final ProgressBar progressBar16 = (ProgressBar) bindings[16];
        final RadioButton radioButton2 = (RadioButton) bindings[2];
        final RadioButton radioButton3 = (RadioButton) bindings[3];
        final RadioButton radioButton4 = (RadioButton) bindings[4];
        final RadioButton radioButton5 = (RadioButton) bindings[5];
        final RadioButton radioButton6 = (RadioButton) bindings[6];
        final RadioButton radioButton7 = (RadioButton) bindings[7];
        final RadioGroup radioGroup1 = (RadioGroup) bindings[1];
        final RecyclerView recyclerView19 = (RecyclerView) bindings[19];
        final RecyclerView recyclerView15 = (RecyclerView) bindings[15];
        final TabLayout tabLayout9 = (TabLayout) bindings[9];
        final TextView textView21 = (TextView) bindings[21];
        final TextView textView14 = (TextView) bindings[14];
        // Slots map to FilterPanelBinding parameters by position, for example slot 13 becomes
        // searchField, slot 21 countText and slot 14 totalText. A wrong view type in any slot
        // throws ClassCastException at the casts above.
        final FilterPanelBindingImpl binding = new FilterPanelBindingImpl(null, view, editText13, textView17,
                relativeLayout18, linearLayout10, linearLayout8, progressBar20, progressBar16, radioButton2,
                radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioGroup1, recyclerView19,
                recyclerView15, tabLayout9, textView21, textView14);
        // invalidateAll() two lines below overwrites -1 with 1. Either value is nonzero, so the
        // binding reads as pending.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(view) can find it later.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
