/*
 * Holds typed references to the views of the `item_live_msg_sent` layout as public final fields,
 * each assigned once in the protected constructor. Static `inflate` and `bind` factories create
 * the binding through `ViewDataBinding` using this layout. The overloads without a component fetch
 * `DataBindingUtil`'s default component and forward to the deprecated variants that accept one. A
 * subclass must find each view and pass it to the constructor in the declared parameter order.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ItemLiveMsgSentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * Typed as `SmoothCheckBoxWithBg`, not a platform `CheckBox`, so only that class's own API and
     * listeners apply.
     */
    @NonNull
    public final com.py.hichat.custom_view.SmoothCheckBoxWithBg cbIsSelected;

    /**
     * This is `android.widget.GridLayout`, not the AndroidX `gridlayout` version, so its layout
     * params and attributes follow the platform class.
     */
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
    public final android.widget.ImageView imgReplyService;

    @NonNull
    public final android.widget.ImageView imgSent;

    @NonNull
    public final android.widget.LinearLayout llCallBlock;

    @NonNull
    public final android.widget.LinearLayout llFileInfo;

    @NonNull
    public final android.widget.LinearLayout llNameCard;

    @NonNull
    public final android.widget.LinearLayout llPlayAudio;

    @NonNull
    public final android.widget.LinearLayout llReplyBlock;

    /**
     * A `Chronometer` is a `TextView` that shows time counted from its base. It stays fixed until
     * `start` is called and keeps updating until `stop`.
     */
    @NonNull
    public final android.widget.Chronometer meterTime;

    /**
     * `rlContent` and `rlRoot` are `LinearLayout`s, while `rlDate`, `rlMsgBlock`, `rlMsgRoot` and
     * `rlVideoMsg` are `RelativeLayout`s. Layout params set on their children must match the
     * actual type, not the prefix.
     */
    @NonNull
    public final android.widget.LinearLayout rlContent;

    @NonNull
    public final android.widget.RelativeLayout rlDate;

    @NonNull
    public final android.widget.RelativeLayout rlMsgBlock;

    @NonNull
    public final android.widget.RelativeLayout rlMsgRoot;

    @NonNull
    public final android.widget.LinearLayout rlRoot;

    @NonNull
    public final android.widget.RelativeLayout rlVideoMsg;

    /**
     * The five `SimpleDraweeView` fields are Fresco views that load and show an image from a URI
     * or controller set on them. Image requests go through Fresco, not a plain `ImageView`
     * drawable.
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

    /**
     * Wraps a view for the transformation library's animated transitions between this view and a
     * target.
     */
    @NonNull
    public final com.skydoves.transformationlayout.TransformationLayout transformationLayout;

    @NonNull
    public final android.widget.TextView tvCallTypeText;

    @NonNull
    public final android.widget.TextView tvCallTypeTitle;

    @NonNull
    public final android.widget.TextView tvFileName;

    /**
     * `tvMsgContent`, `tvNameFirst` and `tvReplyMsg` are `EmojiTextView`s, which render emoji
     * through the emoji library. The other text fields are plain `TextView`s.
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

    /**
     * An `EmojiTextView` like `tvMsgContent`, so text set here gets emoji rendering too.
     */
    @NonNull
    public final com.vanniktech.emoji.EmojiTextView tvNameFirst;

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

    /**
     * Typed as a plain `View`, so only the base `View` API is available without a cast.
     */
    @NonNull
    public final android.view.View vLine;

    /**
     * Parameters follow the alphabetical order of the field names, from `cardView` to `vLine`. The
     * implementing class must pass each mapped view in exactly this order. Many parameters share a
     * type (`ImageView`, `LinearLayout`, `TextView`, `SimpleDraweeView`), so a swapped pair would
     * compile but attach the wrong view to a field.
     */
    protected ItemLiveMsgSentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , com.py.hichat.custom_view.SmoothCheckBoxWithBg cbIsSelected
        , android.widget.GridLayout gridLayout
        , android.widget.ImageView imgCallType
        , android.widget.ImageView imgFileIcon
        , android.widget.ImageView imgNameCardService
        , android.widget.ImageView imgPlayAudio
        , android.widget.ImageView imgReplyService
        , android.widget.ImageView imgSent
        , android.widget.LinearLayout llCallBlock
        , android.widget.LinearLayout llFileInfo
        , android.widget.LinearLayout llNameCard
        , android.widget.LinearLayout llPlayAudio
        , android.widget.LinearLayout llReplyBlock
        , android.widget.Chronometer meterTime
        , android.widget.LinearLayout rlContent
        , android.widget.RelativeLayout rlDate
        , android.widget.RelativeLayout rlMsgBlock
        , android.widget.RelativeLayout rlMsgRoot
        , android.widget.LinearLayout rlRoot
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
        , com.vanniktech.emoji.EmojiTextView tvNameFirst
        , android.widget.TextView tvPreviewFail
        , android.widget.TextView tvReplyChatName
        , com.vanniktech.emoji.EmojiTextView tvReplyMsg
        , android.widget.TextView tvSize
        , android.widget.TextView tvVideoTime
        , android.view.View vLine
    ) {
        // `_localFieldCount` tells the base class how many observed fields it tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and is assigned only here, so a field holds the same view for the
        // life of the binding.
        this.cardView = cardView;
        this.cbIsSelected = cbIsSelected;
        this.gridLayout = gridLayout;
        this.imgCallType = imgCallType;
        this.imgFileIcon = imgFileIcon;
        this.imgNameCardService = imgNameCardService;
        this.imgPlayAudio = imgPlayAudio;
        this.imgReplyService = imgReplyService;
        this.imgSent = imgSent;
        this.llCallBlock = llCallBlock;
        this.llFileInfo = llFileInfo;
        this.llNameCard = llNameCard;
        this.llPlayAudio = llPlayAudio;
        this.llReplyBlock = llReplyBlock;
        this.meterTime = meterTime;
        this.rlContent = rlContent;
        this.rlDate = rlDate;
        this.rlMsgBlock = rlMsgBlock;
        this.rlMsgRoot = rlMsgRoot;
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
        this.tvNameFirst = tvNameFirst;
        this.tvPreviewFail = tvPreviewFail;
        this.tvReplyChatName = tvReplyChatName;
        this.tvReplyMsg = tvReplyMsg;
        this.tvSize = tvSize;
        this.tvVideoTime = tvVideoTime;
        this.vLine = vLine;
    }

    @NonNull
    public static ItemLiveMsgSentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from `DataBindingUtil` and forwards to the overload that
        // takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

     @NonNull
     @Deprecated
    public static ItemLiveMsgSentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // `inflateInternal` inflates `item_live_msg_sent` and returns its binding. It adds the
        // view to `root` when `attachToRoot` is true; otherwise `root` only supplies layout
        // params.
        return (ItemLiveMsgSentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_live_msg_sent, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveMsgSentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, again using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

     @NonNull
     @Deprecated
    public static ItemLiveMsgSentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached view, so no parent layout params are applied
        // until it is added somewhere.
        return (ItemLiveMsgSentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_live_msg_sent, null, false, component);
    }

    public static ItemLiveMsgSentBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated rather than inflating a new one; uses the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveMsgSentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast to `ItemLiveMsgSentBinding` holds only for a view inflated from
        // `item_live_msg_sent`.
        return (ItemLiveMsgSentBinding)bind(component, view, R.layout.item_live_msg_sent);
    }

}
