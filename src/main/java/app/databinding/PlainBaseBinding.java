package app.databinding;

import android.view.View;

import app.databinding.base.ViewBinding;

/**
 * Adds no views. It passes localFieldCount to ViewBinding unchanged.
 */
public abstract class PlainBaseBinding extends ViewBinding {

    public PlainBaseBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, localFieldCount, root);
    }

}
