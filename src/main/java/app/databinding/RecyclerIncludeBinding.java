/*
 * Abstract binding base for a list under an included title layout, whose binding is held as
 * commonTitle.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerIncludeBinding extends ViewDataBinding {
    public final CommonTitleBinding commonTitle;
    public final RecyclerView recyclerView;

    public RecyclerIncludeBinding(Object component, View root, RecyclerView recyclerView, CommonTitleBinding commonTitle) {
        // Reserves one local field slot, where the sibling bases here reserve none.
        super(component, root, 1);
        this.recyclerView = recyclerView;
        this.commonTitle = commonTitle;
    }
}
