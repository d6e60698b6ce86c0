/*
 * Abstract base for a binding that holds an image, a list and two labels in public final fields.
 * inflate builds the concrete binding for fragment_bottom_suggest_group through DataBindingUtil,
 * which gives back the generated binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBottomSuggestGroupBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    /**
     * Matches the 0 that the constructor passes to ViewDataBinding as its local field count.
     */
    public static final int BINDING_COUNT = 0;

    public FragmentBottomSuggestGroupBinding(Object obj, View view, ImageView imageView2, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        // Zero local fields means ViewDataBinding keeps no observed-field listeners for this
        // binding.
        super(obj, view, 0);
        this.imageView = imageView2;
        this.recyclerView = recyclerView2;
        // The first TextView argument goes to titleTextView and the second to subtitleTextView,
        // which is not the order the fields are declared in.
        this.titleTextView = textView;
        this.subtitleTextView = textView2;
    }

    /** Inflates fragment_bottom_suggest_group, whose binding the mapper builds as this type. */
    public static FragmentBottomSuggestGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout, parent and attachToRoot arguments are passed straight to
        // DataBindingUtil.inflate. With attachToRoot false the inflated view is not added to the
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_suggest_group, root, attachToRoot);
    }
}
