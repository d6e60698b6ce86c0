/*
 * Inflates a chat list row and binds its avatar, thumbnail, title, time and divider views, failing
 * fast when any of them is absent. inflate builds the row, attaches it to the parent if asked,
 * then resolves each child by ID in a fixed order before calling the constructor. getRoot returns
 * the row's ConstraintLayout for use as the item view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.py.hichat.R;

public final class ChatItemBinding implements ViewBinding {
    public final ImageView avatarImage;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView thumbnail;
    public final TextView timeText;
    public final TextView titleText;

    public ChatItemBinding(ConstraintLayout constraintLayout, ImageView imageView, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, View view) {
        this.rootLayout = constraintLayout;
        this.avatarImage = imageView;
        this.thumbnail = appCompatImageView;
        this.titleText = textView;
        this.timeText = textView2;
        this.divider = view;
    }

    /**
     * Passing the parent with attachToRoot false lets the inflater apply the parent's layout
     * params without attaching; z then decides attachment. The row is attached before the child
     * checks run, so a failed check still leaves it in the parent.
     */
    public static ChatItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558706, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID being looked up, so the exception names the first missing view: if
        // avatarImage is found but thumbnail is null, i is R.id.thumbnail and the message reports
        // that name.
        int i = R.id.avatarImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.avatarImage);
        if (imageView != null) {
            i = R.id.thumbnail;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
            if (appCompatImageView != null) {
                i = R.id.titleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleText);
                if (textView != null) {
                    i = R.id.timeText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.timeText);
                    if (textView2 != null) {
                        i = R.id.divider;
                        View dividerView = ViewBindings.findChildViewById(inflate, R.id.divider);
                        if (dividerView != null) {
                            return new ChatItemBinding((ConstraintLayout) inflate, imageView, appCompatImageView, textView, textView2, dividerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
