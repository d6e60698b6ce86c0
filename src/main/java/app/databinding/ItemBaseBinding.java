/*
 * Abstract holder for a row layout with a LinearLayout, three ImageViews and a TextView.
 * Subclasses resolve the views and pass them in, and the constructor stores them. The 0 passed to
 * ViewDataBinding means no observed fields. The layoutRoot parameter comes fourth, though the
 * field is declared first.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemBaseBinding extends ViewDataBinding {
    // views
    public final LinearLayout layoutRoot;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final TextView textView;

    public ItemBaseBinding(Object bindingComponent, View root
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , LinearLayout layoutRoot
        , TextView textView
        ) {
        super(bindingComponent, root, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.layoutRoot = layoutRoot;
        this.textView = textView;
    }
}
