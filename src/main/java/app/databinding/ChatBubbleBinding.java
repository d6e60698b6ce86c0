/*
 * Builds a MessageContainerBinding for a chat bubble layout directly from its root view. The
 * public constructor runs mapBindings with sViewsWithIds to fill a 38-slot array. The private
 * constructor passes slot 1 up as the container and type-checks the other views. It then binds the
 * included layout in slot 2 when present, clears the view tags and attaches the binding to the
 * root. The pending state is one mDirtyFlags value, read and written under the binding's lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.R;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

import includes.IncludedLayoutBinding;

public final class ChatBubbleBinding extends MessageContainerBinding {

    /**
     * Maps view ids to slots 3 to 37. Slots 0 to 2, which hold the root LinearLayout, the
     * container and the included layout, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 lasts only from the end of the superclass constructor until the closing invalidateAll call, which
     * sets 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_message, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.text_day, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.image_avatar, 7);
        sViewsWithIds.put(R.id.card_message, 8);
        sViewsWithIds.put(R.id.text_name, 9);
        sViewsWithIds.put(R.id.image_badge, 10);
        sViewsWithIds.put(R.id.layout_map, 11);
        sViewsWithIds.put(R.id.image_map, 12);
        sViewsWithIds.put(R.id.layout_map_info, 13);
        sViewsWithIds.put(R.id.image_reply_thumb, 14);
        sViewsWithIds.put(R.id.text_status, 15);
        sViewsWithIds.put(R.id.text_message, 16);
        sViewsWithIds.put(R.id.image_photo, 17);
        sViewsWithIds.put(R.id.view_divider, 18);
        sViewsWithIds.put(R.id.layout_body, 19);
        sViewsWithIds.put(R.id.text_reply, 20);
        sViewsWithIds.put(R.id.image_file, 21);
        sViewsWithIds.put(R.id.layout_file, 22);
        sViewsWithIds.put(R.id.text_file_name, 23);
        sViewsWithIds.put(R.id.text_file_size, 24);
        sViewsWithIds.put(R.id.text_caption, 25);
        sViewsWithIds.put(R.id.transformation_media, 26);
        sViewsWithIds.put(R.id.vw_image, 27);
        sViewsWithIds.put(R.id.layout_audio, 28);
        sViewsWithIds.put(R.id.image_play, 29);
        sViewsWithIds.put(R.id.button_mode, 30);
        sViewsWithIds.put(R.id.layout_video, 31);
        sViewsWithIds.put(R.id.image_video, 32);
        sViewsWithIds.put(R.id.text_duration, 33);
        sViewsWithIds.put(R.id.text_time, 34);
        sViewsWithIds.put(R.id.layout_sticker, 35);
        sViewsWithIds.put(R.id.image_sticker, 36);
        sViewsWithIds.put(R.id.text_seen, 37);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 replaces the -1 the field starts with.
                mDirtyFlags = 1;
        }
        // The call is made after the lock is released, so the monitor is not held while the
        // library schedules the rebind.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction on, because the field starts at -1 and the
            // constructor ends with invalidateAll; only executeBindings brings it back to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, since no variable values are kept to apply
            // to views.
            mDirtyFlags = 0;
        }
    }
    /**
     * The root must contain the container at slot 1, because the private constructor calls setTag
     * on it without a null check.
     */
    public ChatBubbleBinding(View root) {
      // Views of the layout are looked up once and handed to the private constructor
      this(root, mapBindings(null, root, 38, null, sViewsWithIds));
    }

    private ChatBubbleBinding(View root, Object[] bindings) {
      // Only the LinearLayout from slot 1 is kept, as the container field of
      // MessageContainerBinding; the owner passed up is null.
      super(null, root, (LinearLayout) bindings[1]);
      // Views not kept by the binding; the casts still check their types
      CardView cardMessage = (CardView) bindings[8];
      ImageView imageFile = (ImageView) bindings[21];
      LinearLayout layoutBody = (LinearLayout) bindings[19];
      ImageView imagePlay = (ImageView) bindings[29];
      ImageView imageBadge = (ImageView) bindings[10];
      ImageView imageSticker = (ImageView) bindings[36];
      ImageView imageMap = (ImageView) bindings[12];
      LinearLayout layoutFile = (LinearLayout) bindings[22];
      LinearLayout layoutContent = (LinearLayout) bindings[6];
      LinearLayout layoutAudio = (LinearLayout) bindings[28];
      LinearLayout layoutMapInfo = (LinearLayout) bindings[13];
      Chronometer chronometer = (Chronometer) bindings[30];
      RelativeLayout layoutMessage = (RelativeLayout) bindings[3];
      RelativeLayout layoutMap = (RelativeLayout) bindings[11];
      RelativeLayout layoutSticker = (RelativeLayout) bindings[35];
      RelativeLayout layoutVideo = (RelativeLayout) bindings[31];
      SimpleDraweeView imageAvatar = (SimpleDraweeView) bindings[7];
      SimpleDraweeView vwImage = (SimpleDraweeView) bindings[27];
      SimpleDraweeView imageReplyThumb = (SimpleDraweeView) bindings[14];
      SimpleDraweeView imagePhoto = (SimpleDraweeView) bindings[17];
      SimpleDraweeView imageVideo = (SimpleDraweeView) bindings[32];
      TransformationLayout transformationMedia = (TransformationLayout) bindings[26];
      TextView textReply = (TextView) bindings[20];
      TextView textFileName = (TextView) bindings[23];
      EmojiTextView textCaption = (EmojiTextView) bindings[25];
      TextView textDate = (TextView) bindings[4];
      TextView textDay = (TextView) bindings[5];
      TextView textSeen = (TextView) bindings[37];
      EmojiTextView textName = (EmojiTextView) bindings[9];
      TextView textTime = (TextView) bindings[34];
      TextView textStatus = (TextView) bindings[15];
      TextView textMessage = (TextView) bindings[16];
      TextView textFileSize = (TextView) bindings[24];
      TextView textDuration = (TextView) bindings[33];
      View viewDivider = (View) bindings[18];
      ((LinearLayout) bindings[0]).setTag(null);
      // Slot 2 is null when no included view was found there. IncludedLayoutBinding.bind therefore
      // runs only when the view is present, and its result is not stored.
      Object includedView = bindings[2];
      if (includedView != null) {
          IncludedLayoutBinding.bind((View) includedView);
      }
      ((LinearLayout) this.container).setTag(null);
      // setRootTag runs after both the root tag and the container tag are cleared, and attaches
      // this binding to the root view.
      setRootTag(root);
      // The pending flag is set last, after the tags, the include and setRootTag.
      invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variableId as handled while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A false result means field changes never trigger a rebind.
        return false;
    }
}
