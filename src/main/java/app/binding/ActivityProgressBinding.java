/*
 * Groups a progress screen's root ConstraintLayout, progress bar and toolbar, all handed
 * ready-made to the constructor; getRoot returns the ConstraintLayout so the host can use it as
 * its content view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityProgressBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    public ActivityProgressBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, Toolbar toolbar) {
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
