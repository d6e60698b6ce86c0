/*
 * Abstract binding base for a searchable list screen, holding an input field, an image, a title, a
 * container, a progress bar, a list and a footer text. All of them are supplied by a subclass, and
 * no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListProgressBinding extends ViewDataBinding {
    public static final int sDefaultId = 0;
    public final EditText editText;
    public final TextView footerView;
    public final ImageView imageView;
    public final LinearLayout containerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Two parameters are TextViews (titleView and footerView), so passing them in the wrong order
     * compiles but swaps the views. A subclass must follow the order editText, imageView,
     * titleView, containerLayout, progressBar, recyclerView, footerView.
     */
    public ListProgressBinding(Object component, View root, EditText editText, ImageView imageView, TextView titleView, LinearLayout containerLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView footerView) {
        super(component, root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
