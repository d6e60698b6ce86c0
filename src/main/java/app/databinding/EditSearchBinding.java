package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditSearchBinding extends ViewDataBinding {
    public final EditText editText;
    public final CommonTitleBinding commonTitle;
    public final ImageView imageView;
    public final RelativeLayout containerLayout;
    public final TextView titleView;

    /**
     * Unlike most abstract bindings here, this passes 1 rather than 0 to the superclass.
     * Subclasses also consult commonTitle in their executeBindings, hasPendingBindings and invalidateAll.
     */
    public EditSearchBinding(Object component, View root, EditText editText, ImageView imageView, RelativeLayout containerLayout, CommonTitleBinding commonTitle, TextView titleView) {
        super(component, root, 1);
        this.editText = editText;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.commonTitle = commonTitle;
        this.titleView = titleView;
    }
}
