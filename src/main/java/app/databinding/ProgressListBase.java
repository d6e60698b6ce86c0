/*
 * Holds an image view, a progress bar, a relative layout, a RecyclerView, an emoji text view and a
 * text view as final fields, each set once by the constructor for a binding subclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiTextView;

public abstract class ProgressListBase extends ViewDataBinding {
  public ProgressListBase(Object component, View root, ImageView imageView, ProgressBar progressBar,
                             RelativeLayout listView, RecyclerView recyclerView,
                             EmojiTextView textView, TextView textView2) {
    // No observed local fields are registered with the base class.
    super(component, root, 0);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public final ImageView imageView;
  public final ProgressBar progressBar;
  public final RelativeLayout listView;
  public final RecyclerView recyclerView;
  public final EmojiTextView textView;
  public final TextView textView2;
}
