/*
 * Abstract holder for a list screen's views: an empty-state text, a hint layout, a progress bar,
 * the RecyclerView and a TabLayout. It stores each one once in a final field and leaves every
 * rebinding method to a subclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class EmptyListBinding extends ViewDataBinding {
  public static final int INIT_MARKER;

  public final TextView emptyText;

  public final LinearLayout hintLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  static {
    INIT_MARKER = 0;
  }

  public EmptyListBinding(Object _bindingComponent, View _root,
      TextView emptyText, LinearLayout hintLayout, ProgressBar progressBar,
      RecyclerView recyclerView, TabLayout tabLayout) {
    // Zero local fields, so nothing in this binding is observed for changes.
    super(_bindingComponent, _root, 0);
    this.emptyText = emptyText;
    this.hintLayout = hintLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
