/*
 * Abstract base for a binding that keeps an avatar image and two text labels in public final
 * fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AvatarTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView nameTextView;
    public final TextView statusTextView;

    public AvatarTextBinding(Object obj, View view, ImageView imageView2, TextView textView, TextView textView2) {
        // The constructor's first TextView goes to nameTextView and the second to statusTextView,
        // so swapping the arguments swaps the two labels.
        super(obj, view, 0);
        this.imageView = imageView2;
        this.nameTextView = textView;
        this.statusTextView = textView2;
    }
}
