/*
 * Declares the typed view holder for the received-message item and the ways to obtain one, either
 * by inflating R.layout.item_msg_received or by binding an existing view. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed on that layout id, which returns the concrete
 * binding typed as this class. Overloads without a component argument fill in DataBindingUtil's
 * default component. The constructor takes the views already located by a subclass and stores them
 * once in public final fields, so callers reach each view directly without lookups.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ItemMsgReceivedBinding extends ViewDataBinding {
    /**
     * Each public final field holds one view of the layout, found by its id and fixed after
     * construction. The 40 fields are in alphabetical order, which also fixes the constructor's
     * parameter order that subclasses must follow.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardViewNameCard;
    @NonNull
    public final com.py.hichat.custom_view.SmoothCheckBoxWithBg cbIsSelected;
    @NonNull
    public final android.widget.GridLayout gridLayout;
    @NonNull
    public final android.widget.ImageView imgCallType;
    @NonNull
    public final android.widget.ImageView imgFileIcon;
    @NonNull
    public final android.widget.ImageView imgNameCardService;
    @NonNull
    public final android.widget.ImageView imgPlayAudio;
    @NonNull
    public final android.widget.LinearLayout llCallBlock;
    @NonNull
    public final android.widget.LinearLayout llFileInfo;
    @NonNull
    public final android.widget.LinearLayout llMsgBlock;
    @NonNull
    public final android.widget.LinearLayout llNameCard;
    @NonNull
    public final android.widget.LinearLayout llPlayAudio;
    @NonNull
    public final android.widget.LinearLayout llReplyBlock;
    /**
     * A Chronometer is a TextView that shows elapsed time from its base once started; this class
     * only holds the reference and never starts it.
     */
    @NonNull
    public final android.widget.Chronometer meterTime;
    @NonNull
    public final android.widget.LinearLayout rlContent;
    @NonNull
    public final android.widget.RelativeLayout rlDate;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.RelativeLayout rlVideoMsg;
    /**
     * SimpleDraweeView comes from the Fresco image library and loads images by URI; no image is
     * set here.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvNameCardPic;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvPic;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvReplyContactPic;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvReplyPic;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvVideoLink;
    @NonNull
    public final com.skydoves.transformationlayout.TransformationLayout transformationLayout;
    @NonNull
    public final android.widget.TextView tvCallTypeText;
    @NonNull
    public final android.widget.TextView tvCallTypeTitle;
    @NonNull
    public final android.widget.TextView tvFileName;
    /**
     * The EmojiTextView fields render emoji inside their text; like every other field, they are
     * only held.
     */
    @NonNull
    public final com.vanniktech.emoji.EmojiTextView tvMsgContent;
    @NonNull
    public final android.widget.TextView tvMsgDate;
    @NonNull
    public final android.widget.TextView tvMsgJoin;
    @NonNull
    public final android.widget.TextView tvMsgTime;
    @NonNull
    public final android.widget.TextView tvNameCardCheck;
    @NonNull
    public final android.widget.TextView tvNameCardName;
    @NonNull
    public final com.vanniktech.emoji.EmojiTextView tvNameFirstNameCard;
    @NonNull
    public final android.widget.TextView tvPreviewFail;
    @NonNull
    public final android.widget.TextView tvReplyChatName;
    @NonNull
    public final com.vanniktech.emoji.EmojiTextView tvReplyMsg;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvVideoTime;
    @NonNull
    public final android.view.View vLine;
    /**
     * Only subclasses call this, passing views in the alphabetical field order. Each reference is
     * stored as given, so the caller must supply non-null views of the declared types.
     */
    protected ItemMsgReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardViewNameCard
        , com.py.hichat.custom_view.SmoothCheckBoxWithBg cbIsSelected
        , android.widget.GridLayout gridLayout
        , android.widget.ImageView imgCallType
        , android.widget.ImageView imgFileIcon
        , android.widget.ImageView imgNameCardService
        , android.widget.ImageView imgPlayAudio
        , android.widget.LinearLayout llCallBlock
        , android.widget.LinearLayout llFileInfo
        , android.widget.LinearLayout llMsgBlock
        , android.widget.LinearLayout llNameCard
        , android.widget.LinearLayout llPlayAudio
        , android.widget.LinearLayout llReplyBlock
        , android.widget.Chronometer meterTime
        , android.widget.LinearLayout rlContent
        , android.widget.RelativeLayout rlDate
        , android.widget.RelativeLayout rlRoot
        , android.widget.RelativeLayout rlVideoMsg
        , com.facebook.drawee.view.SimpleDraweeView sdvNameCardPic
        , com.facebook.drawee.view.SimpleDraweeView sdvPic
        , com.facebook.drawee.view.SimpleDraweeView sdvReplyContactPic
        , com.facebook.drawee.view.SimpleDraweeView sdvReplyPic
        , com.facebook.drawee.view.SimpleDraweeView sdvVideoLink
        , com.skydoves.transformationlayout.TransformationLayout transformationLayout
        , android.widget.TextView tvCallTypeText
        , android.widget.TextView tvCallTypeTitle
        , android.widget.TextView tvFileName
        , com.vanniktech.emoji.EmojiTextView tvMsgContent
        , android.widget.TextView tvMsgDate
        , android.widget.TextView tvMsgJoin
        , android.widget.TextView tvMsgTime
        , android.widget.TextView tvNameCardCheck
        , android.widget.TextView tvNameCardName
        , com.vanniktech.emoji.EmojiTextView tvNameFirstNameCard
        , android.widget.TextView tvPreviewFail
        , android.widget.TextView tvReplyChatName
        , com.vanniktech.emoji.EmojiTextView tvReplyMsg
        , android.widget.TextView tvSize
        , android.widget.TextView tvVideoTime
        , android.view.View vLine
    ) {
        // The base class records the component and root view and sizes its table of field
        // observers from _localFieldCount before the view references are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewNameCard = cardViewNameCard;
        this.cbIsSelected = cbIsSelected;
        this.gridLayout = gridLayout;
        this.imgCallType = imgCallType;
        this.imgFileIcon = imgFileIcon;
        this.imgNameCardService = imgNameCardService;
        this.imgPlayAudio = imgPlayAudio;
        this.llCallBlock = llCallBlock;
        this.llFileInfo = llFileInfo;
        this.llMsgBlock = llMsgBlock;
        this.llNameCard = llNameCard;
        this.llPlayAudio = llPlayAudio;
        this.llReplyBlock = llReplyBlock;
        this.meterTime = meterTime;
        this.rlContent = rlContent;
        this.rlDate = rlDate;
        this.rlRoot = rlRoot;
        this.rlVideoMsg = rlVideoMsg;
        this.sdvNameCardPic = sdvNameCardPic;
        this.sdvPic = sdvPic;
        this.sdvReplyContactPic = sdvReplyContactPic;
        this.sdvReplyPic = sdvReplyPic;
        this.sdvVideoLink = sdvVideoLink;
        this.transformationLayout = transformationLayout;
        this.tvCallTypeText = tvCallTypeText;
        this.tvCallTypeTitle = tvCallTypeTitle;
        this.tvFileName = tvFileName;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgDate = tvMsgDate;
        this.tvMsgJoin = tvMsgJoin;
        this.tvMsgTime = tvMsgTime;
        this.tvNameCardCheck = tvNameCardCheck;
        this.tvNameCardName = tvNameCardName;
        this.tvNameFirstNameCard = tvNameFirstNameCard;
        this.tvPreviewFail = tvPreviewFail;
        this.tvReplyChatName = tvReplyChatName;
        this.tvReplyMsg = tvReplyMsg;
        this.tvSize = tvSize;
        this.tvVideoTime = tvVideoTime;
        this.vLine = vLine;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot true the inflated view is
     * added to root; otherwise root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ItemMsgReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through the data-binding machinery, which builds the concrete binding for this
     * layout id and returns it as this type; component is passed through and may be null.
     */
    @Deprecated
    @NonNull
    public static ItemMsgReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMsgReceivedBinding>inflateInternal(inflater, R.layout.item_msg_received, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned view is detached and its layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static ItemMsgReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Behaves like the four-argument form called with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ItemMsgReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMsgReceivedBinding>inflateInternal(inflater, R.layout.item_msg_received, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of creating one; the view should be the root
     * of this layout.
     */
    public static ItemMsgReceivedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Obtains the binding for view against R.layout.item_msg_received through the base class and
     * narrows the result to this type.
     */
    @Deprecated
    public static ItemMsgReceivedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMsgReceivedBinding)bind(component, view, R.layout.item_msg_received);
    }
}
