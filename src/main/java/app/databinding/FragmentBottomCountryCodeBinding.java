/*
 * Abstract holder for an EditText, an ImageView and a RecyclerView from one layout. A subclass
 * passes in the looked-up views, and the constructor stores them as final fields and tells
 * ViewDataBinding there are 0 observed local fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBottomCountryCodeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final EditText messageInput;
    public final RecyclerView messageList;
    public final ImageView sendButton;

    public FragmentBottomCountryCodeBinding(Object component, View view, EditText messageInput,
            ImageView sendButton, RecyclerView messageList) {
        super(component, view, 0);
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.messageList = messageList;
    }
}
