package app.network;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plain layout that a data-binding layout includes: it holds the included
 * root view. The bindings call {@link #attach} for the include's view when the layout has one.
 */
public final class RequestBodyFactory implements ViewBinding {
    private final View rootView;

    private RequestBodyFactory(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RequestBodyFactory attach(@NonNull View rootView) {
        return new RequestBodyFactory(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
