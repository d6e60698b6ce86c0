/*
 * Holds final references to a HiChatEditText, an ImageView and two TextViews, each stored once by
 * the constructor from views that a subclass such as MessageInputEditorBinding has mapped. The
 * constructor passes 0 to ViewDataBinding as the count of observed fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.py.hichat.util.HiChatEditText;

public abstract class MessageInputBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final HiChatEditText messageInput;

    public final ImageView sendIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MessageInputBinding(Object _bindingComponent, View _root, HiChatEditText messageInput, ImageView sendIcon, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.messageInput = messageInput;
        this.sendIcon = sendIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }



}
