/*
 * Keeps a search input, a clear image and a result RecyclerView as public final fields;
 * DEFAULT_ROW is a constant 0 set in a static block.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding6 extends ViewDataBinding {

    public static final int DEFAULT_ROW;
    public final EditText inputField;
    public final android.widget.ImageView clearButton;
    public final RecyclerView resultList;

    static {
        DEFAULT_ROW = 0;
    }

    public SearchBarBinding6(Object dataBindingComponent, View root, EditText inputField,
        android.widget.ImageView clearButton, RecyclerView resultList) {
      // A local field count of 0 means no observable fields are tracked.
      super(dataBindingComponent, root, 0);
      this.inputField = inputField;
      this.clearButton = clearButton;
      this.resultList = resultList;
    }

}
