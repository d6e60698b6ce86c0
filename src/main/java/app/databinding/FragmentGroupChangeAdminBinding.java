/*
 * Abstract base that keeps an EditText, an ImageView, a RecyclerView and a TextView as final
 * nullable fields, each set once by the constructor, for a subclass to fill from a mapped layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentGroupChangeAdminBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as its count of observable local fields; zero means none are
     * tracked.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Nullable
    public final EditText searchInput;

    @Nullable
    public final ImageView clearButton;

    @Nullable
    public final RecyclerView resultList;

    @Nullable
    public final TextView hintText;

    public FragmentGroupChangeAdminBinding(@Nullable Object component, @NonNull View anchor, @Nullable EditText searchInput, @Nullable ImageView clearButton, @Nullable RecyclerView resultList, @Nullable TextView hintText) {
        super(component, anchor, DEFAULT_FLAGS);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.resultList = resultList;
        this.hintText = hintText;
    }
}
