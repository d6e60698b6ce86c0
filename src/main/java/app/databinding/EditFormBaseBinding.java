/*
 * Abstract holder for a form layout's four EditTexts, three ImageViews, three RelativeLayouts and
 * two TextViews, exposed as public final fields. A concrete subclass looks the views up and calls
 * the constructor, which stores each one once. Nothing here reads or changes the views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class EditFormBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    // views
    public final EditText editFirst;
    public final EditText editSecond;
    public final EditText editThird;
    public final EditText editFourth;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final RelativeLayout layoutThird;
    public final TextView textFirst;
    public final TextView textSecond;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters arrive in the same order as the fields are declared. Several parameters share a
     * type, so a subclass that swaps two EditTexts still compiles but fills the wrong field.
     */
    public EditFormBaseBinding(Object bindingComponent, View root
        , EditText editFirst
        , EditText editSecond
        , EditText editThird
        , EditText editFourth
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , RelativeLayout layoutFirst
        , RelativeLayout layoutSecond
        , RelativeLayout layoutThird
        , TextView textFirst
        , TextView textSecond
        ) {
        // Zero observed local fields, matching LOCAL_FIELD_COUNT, so ViewDataBinding sets up no
        // field listeners.
        super(bindingComponent, root, 0);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.editFourth = editFourth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
