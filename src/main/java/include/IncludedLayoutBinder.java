package include;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plain layout that a data-binding layout includes: it holds the included
 * root view. The bindings call {@link #bind} for the include's view when the layout has one.
 */
public final class IncludedLayoutBinder implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinder(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IncludedLayoutBinder bind(@NonNull View rootView) {
        return new IncludedLayoutBinder(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
