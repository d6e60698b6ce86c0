/*
 * Holds five views as public final fields, each set once in the constructor for a subclass to fill
 * from its mapped views: two SimpleDraweeViews, a ConstraintLayout, a CardView and a TextView.
 * bindingIndex is a static constant set to 0.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProfileCardBindingBase extends ViewDataBinding {
    public final SimpleDraweeView coverImage;
    public final ConstraintLayout rootLayout;
    public final SimpleDraweeView avatarImage;
    public final CardView cardView;
    public final TextView nameView;
    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    public ProfileCardBindingBase(Object component, View root, SimpleDraweeView coverImage,
            ConstraintLayout rootLayout, SimpleDraweeView avatarImage, CardView cardView, TextView nameView) {
        // The 0 declares no observable fields to ViewDataBinding. Each field below keeps its
        // argument, null included, and cannot be reassigned.
        super(component, root, 0);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.nameView = nameView;
    }

}
