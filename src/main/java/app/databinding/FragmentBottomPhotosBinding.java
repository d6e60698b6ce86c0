/*
 * Keeps final references to the eleven views of one fragment layout: a HiChatEditText input, three
 * ImageView buttons, a LinearLayout action row, two RecyclerViews, a ScrollView and three
 * TextViews. A subclass gathers these views and hands them to the constructor, which stores each
 * one once. The static inflate lets a caller get a typed binding straight from a LayoutInflater,
 * and callers then read the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomPhotosBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final LinearLayout actionLayout;
   public final ImageView attachButton;
   public final TextView counterText;
   public final ImageView emojiButton;
   public final HiChatEditText inputText;
   public final RecyclerView messageList;
   public final RecyclerView replyList;
   public final ScrollView scrollContainer;
   public final TextView subtitleText;
   public final TextView titleText;
   public final ImageView voiceButton;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * Subclasses such as FragmentBottomPhotosBindingImpl forward views in exactly this parameter order, which differs
    * from the field order. Swapping two views of the same type still compiles but binds the wrong
    * view.
    */
   public FragmentBottomPhotosBinding(Object bindingComponent, View root, HiChatEditText inputText, ImageView emojiButton, ImageView attachButton, ImageView voiceButton, LinearLayout actionLayout, RecyclerView messageList, RecyclerView replyList, ScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView counterText) {
      // The 0 tells ViewDataBinding that no observable local fields are tracked, so only explicit
      // invalidation can mark this binding dirty.
      super(bindingComponent, root, 0);
      this.inputText = inputText;
      this.emojiButton = emojiButton;
      this.attachButton = attachButton;
      this.voiceButton = voiceButton;
      this.actionLayout = actionLayout;
      this.messageList = messageList;
      this.replyList = replyList;
      this.scrollContainer = scrollContainer;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.counterText = counterText;
   }

    /** Inflates fragment_bottom_photos, whose binding the mapper builds as this type. */
    public static FragmentBottomPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to DataBindingUtil. With attachToRoot true the new
        // view is added to root, and a non-null root also supplies its layout params. The generic
        // result is cast to this type, so a different binding registered for the layout would
        // throw ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_photos, root, attachToRoot);
    }
}
