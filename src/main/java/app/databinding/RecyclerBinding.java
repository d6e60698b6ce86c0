/*
 * Abstract base for a binding that keeps one RecyclerView in a public final field.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public static final int BINDING_COUNT = 0;

    public RecyclerBinding(Object obj, View view, RecyclerView recyclerView) {
        // Zero local fields, matching BINDING_COUNT, so no field of this binding is observed.
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
