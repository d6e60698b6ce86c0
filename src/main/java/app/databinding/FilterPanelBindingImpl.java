package app.databinding;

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
   * Keys map to slots 1 to 21, none repeated.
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
   * Starts at 0 and the constructor does not call Y(), so X() reports false until Y() first runs.
   */
  public long dirtyFlags;

  public FilterPanelBindingImpl(Object _bindingComponent, View root, EditText searchField,
      TextView headerText, RelativeLayout emptyLayout, LinearLayout sortLayout,
      LinearLayout filterLayout, ProgressBar loadingBar, ProgressBar pagingBar,
      RadioButton optionRadioOne, RadioButton optionRadioTwo, RadioButton optionRadioThree,
      RadioButton optionRadioFour, RadioButton optionRadioFive, RadioButton optionRadioSix,
      RadioGroup optionGroup, RecyclerView listView, RecyclerView gridView, TabLayout categoryTabs,
      TextView countText, TextView totalText) {
    // Passes every view straight through in FilterPanelBinding's parameter order. The six
    // RadioButtons go One to Six, even though the fields are declared in another order.
    super(_bindingComponent, root, searchField, headerText, emptyLayout, sortLayout, filterLayout, loadingBar, pagingBar, optionRadioOne, optionRadioTwo, optionRadioThree, optionRadioFour, optionRadioFive, optionRadioSix, optionGroup, listView, gridView, categoryTabs, countText, totalText);
  }

  /**
   * Sets the flag to 1 inside the lock and calls b0() after leaving it.
   */
  @Override
  public final void Y() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    b0();
  }

  /**
   * Any nonzero value means dirty, for example 1 after Y(). U() returns it to 0.
   */
  @Override
  public final boolean X() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void U() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
