/*
 * Holds an emoji text input and two text views as final fields, each set once in the constructor.
 * inflate builds an instance from the fragment_edit_contact layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Views of an emoji text input with its two labels.
 */
public abstract class EmojiEditBindingBase extends ViewDataBinding {
    public final EmojiEditText editText;
    public final TextView textView;
    public final TextView textView2;

    public EmojiEditBindingBase(Object bindingComponent, View root, EmojiEditText editText, TextView textView, TextView textView2) {
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.textView = textView;
        this.textView2 = textView2;
    }

    /** Inflates fragment_edit_contact, whose binding the mapper builds as this type. */
    public static EmojiEditBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type on return, so it throws ClassCastException if
        // the layout's binding is another type. When attachToRoot is true, the view is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_contact, root, attachToRoot);
    }
}
