/*
 * Abstract base holding an EditText, two ImageViews, a RecyclerView and a TextView as final
 * nullable fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    @Nullable
    public final EditText inputField;

    @Nullable
    public final ImageView leftIcon;

    @Nullable
    public final ImageView rightIcon;

    @Nullable
    public final RecyclerView resultList;

    @Nullable
    public final TextView emptyText;

    public SearchInputBinding(@Nullable Object component, @NonNull View anchor, @Nullable EditText inputField, @Nullable ImageView leftIcon, @Nullable ImageView rightIcon, @Nullable RecyclerView resultList, @Nullable TextView emptyText) {
        // Zero tells ViewDataBinding that there are no observable local fields, so none can
        // trigger a rebind.
        super(component, anchor, 0);
        this.inputField = inputField;
        // leftIcon and rightIcon share a type, so only argument position decides which ImageView
        // lands in which field.
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }
}
