package app.network;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plain layout that a data-binding layout includes: it holds the included
 * root view. The bindings call {@link #attach} for the include's view when the layout has one.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IncludedLayoutBinding attach(@NonNull View rootView) {
        return new IncludedLayoutBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
