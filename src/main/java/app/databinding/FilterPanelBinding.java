/*
 * Holds final references to nineteen views of one layout: an EditText, two ProgressBars, six
 * RadioButtons, a RadioGroup, two RecyclerViews, a TabLayout, three TextViews and three layouts.
 * FilterPanelBindingImpl locates the views and passes them up through the constructor, and this
 * class only stores them.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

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

public abstract class FilterPanelBinding extends ViewDataBinding {
  /**
   * A blank final, so the static block below must assign it exactly once; it is set to 0.
   */
  public static final int DEFAULT_VALUE;

  public final ProgressBar pagingBar;

  public final ProgressBar loadingBar;

  public final LinearLayout filterLayout;

  public final LinearLayout sortLayout;

  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final RelativeLayout emptyLayout;

  public final TabLayout categoryTabs;

  public final TextView headerText;

  public final TextView totalText;

  public final TextView countText;

  /**
   * The six RadioButton fields are declared out of number order, but the constructor assigns each
   * by name, so declaration order has no effect.
   */
  public final RadioButton optionRadioOne;

  public final RadioButton optionRadioThree;

  public final RadioButton optionRadioFour;

  public final RadioButton optionRadioSix;

  public final RadioButton optionRadioFive;

  public final RadioButton optionRadioTwo;

  public final EditText searchField;

  public final RadioGroup optionGroup;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters come in a different order from the fields, starting with searchField and ending
   * with totalText. Callers must match this order exactly, because several parameters share a type
   * and a swap would still compile.
   */
  public FilterPanelBinding(Object _bindingComponent, View _root, EditText searchField,
      TextView headerText, RelativeLayout emptyLayout, LinearLayout sortLayout,
      LinearLayout filterLayout, ProgressBar loadingBar, ProgressBar pagingBar,
      RadioButton optionRadioOne, RadioButton optionRadioTwo, RadioButton optionRadioThree,
      RadioButton optionRadioFour, RadioButton optionRadioFive, RadioButton optionRadioSix,
      RadioGroup optionGroup, RecyclerView listView, RecyclerView gridView, TabLayout categoryTabs,
      TextView countText, TextView totalText) {
    // 0 declares no observable local fields, so the base class registers no field listeners.
    super(_bindingComponent, _root, 0);
    this.pagingBar = pagingBar;
    this.loadingBar = loadingBar;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.emptyLayout = emptyLayout;
    this.categoryTabs = categoryTabs;
    this.headerText = headerText;
    this.totalText = totalText;
    this.countText = countText;
    this.optionRadioOne = optionRadioOne;
    this.optionRadioThree = optionRadioThree;
    this.optionRadioFour = optionRadioFour;
    this.optionRadioSix = optionRadioSix;
    this.optionRadioFive = optionRadioFive;
    this.optionRadioTwo = optionRadioTwo;
    this.searchField = searchField;
    this.optionGroup = optionGroup;
  }
}
