/*
 * Holds typed references to the views of one chat screen layout, so callers reach them as fields
 * instead of looking them up. A concrete subclass maps the inflated view tree and passes each view
 * into the constructor, which only stores them. No variables or observable fields are tracked
 * here. The static inflate goes through DataBindingUtil, which builds the concrete binding for the
 * layout and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ChatInputBaseBinding extends ViewDataBinding {
    /**
     * Number of observable fields this binding tracks. The static block sets it to 0, so no field
     * listeners exist.
     */
    public static final int LOCAL_FIELD_COUNT;
    // views
    public final EmojiTextView emojiText;
    public final HiChatEditText editText;
    public final CardView cardRoot;
    public final SimpleDraweeView avatarImage;
    public final RecyclerView messageList;
    public final ProgressBar progressBar;
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final ImageView imageSixth;
    public final ImageView imageSeventh;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameter order differs from the order the fields are declared in, for example cardRoot
     * comes third and textFourth last. Seven ImageView parameters share a type, so a subclass that
     * swaps two of them still compiles but puts the wrong view in the field.
     */
    public ChatInputBaseBinding(Object bindingComponent, View root
        , CardView cardRoot
        , HiChatEditText editText
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , ImageView imageFourth
        , SimpleDraweeView avatarImage
        , ImageView imageFifth
        , ImageView imageSixth
        , ImageView imageSeventh
        , RelativeLayout layoutFirst
        , ProgressBar progressBar
        , RelativeLayout layoutSecond
        , RecyclerView messageList
        , TextView textFirst
        , EmojiTextView emojiText
        , TextView textSecond
        , TextView textThird
        , TextView textFourth
        ) {
        // The 0 is the local field count handed to ViewDataBinding, so it allocates no slots for
        // observed fields. bindingComponent may be null, which is what the concrete create passes.
        super(bindingComponent, root, 0);
        this.cardRoot = cardRoot;
        this.editText = editText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.avatarImage = avatarImage;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.layoutFirst = layoutFirst;
        this.progressBar = progressBar;
        this.layoutSecond = layoutSecond;
        this.messageList = messageList;
        this.textFirst = textFirst;
        this.emojiText = emojiText;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    /** Inflates fragment_assistant_chat, whose binding the mapper builds as this type. */
    public static ChatInputBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result takes this method's return type. With
        // attachToRoot false, adding the view to root is left to the caller, while root still
        // supplies the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_chat, root, attachToRoot);
    }
}
