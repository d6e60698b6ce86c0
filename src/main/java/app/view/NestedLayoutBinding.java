package app.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plain layout that a data-binding layout includes: it holds the included
 * root view. The bindings call {@link #apply} for the include's view when the layout has one.
 */
public final class NestedLayoutBinding implements ViewBinding {
    private final View rootView;

    private NestedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NestedLayoutBinding apply(@NonNull View rootView) {
        return new NestedLayoutBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
