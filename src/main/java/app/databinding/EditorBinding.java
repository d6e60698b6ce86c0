/*
 * Keeps an editor layout's input field, icon, list, avatar and two text views as final fields,
 * filled once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.ViewDataBinding;

public abstract class EditorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SimpleDraweeView avatarView;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order matters here. titleView and subtitleView share a type, so a caller that
     * swaps them still compiles but binds them the wrong way round.
     */
    public EditorBinding(Object _bindingComponent, View _root, EditText editText, ImageView imageView, RecyclerView recyclerView, SimpleDraweeView avatarView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
