/*
 * Inflates a list screen and binds its progress bar, RecyclerView and title text, throwing if any
 * of them is absent. inflate resolves the children in that order and wraps them with the root
 * ConstraintLayout, which getRoot returns for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.py.hichat.R;

public final class RecyclerListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public RecyclerListBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    public static RecyclerListBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root is not attached and gets no parent layout params; the caller
        // must attach getRoot itself.
        View inflate = layoutInflater.inflate(2131558645, null, false);
        int i = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
        if (progressBar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                // i tracks the ID under lookup, here a numeric ID used directly, so
                // getResourceName in the exception reports whichever of the three views was
                // missing first.
                i = 2131363558;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363558);
                if (textView != null) {
                    return new RecyclerListBinding((ConstraintLayout) inflate, progressBar, recyclerView, textView);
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
