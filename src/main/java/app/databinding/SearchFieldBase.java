/*
 * Holds an edit field, an image view and a text view as final fields for a binding subclass. It
 * also offers inflate, which returns the binding DataBindingUtil builds for fragment_bio_setting,
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SearchFieldBase extends ViewDataBinding {
    public SearchFieldBase(Object component, View root, EditText editText,
                              ImageView imageView, TextView textView) {
        // 0 observed local fields, so the base class watches none.
        super(component, root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final static int FLAG_NONE = 0;

    public final EditText editText;
    public final ImageView imageView;
    public final TextView textView;

    /** Inflates fragment_bio_setting, whose binding the mapper builds as this type. */
    public static SearchFieldBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to SearchFieldBase on return, so a ClassCastException arises
        // here if the layout maps to some other binding type; attachToRoot decides whether the
        // inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bio_setting, root, attachToRoot);
    }
}
