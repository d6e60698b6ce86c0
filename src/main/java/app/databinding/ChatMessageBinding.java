/*
 * Builds a DualLayoutBinding for a chat message layout that has selection, reply and forward
 * views. The public constructor runs mapBindings over a 42-slot array. The private constructor
 * passes slots 2 and 1 up as the two kept LinearLayouts and type-checks the rest. It then binds
 * the included layout from slot 4 and the nested layout from slot 3 when each is present, clears
 * the tags and attaches the binding to the root. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.py.hichat.R;
import com.py.hichat.custom_view.SmoothCheckBoxWithBg;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

import includes.IncludedLayoutBinding;
import layouts.NestedLayoutBinding;

public final class ChatMessageBinding extends DualLayoutBinding {

    /**
     * Maps view ids to slots 5 to 41. Slots 0 to 4, which hold the root, the two kept layouts, the
     * nested layout and the include, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending value -1 from the moment the superclass constructor returns; the
     * constructor's closing invalidateAll changes it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_message, 5);
        sViewsWithIds.put(R.id.text_date, 6);
        sViewsWithIds.put(R.id.text_day, 7);
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.check_select, 9);
        sViewsWithIds.put(R.id.image_avatar, 10);
        sViewsWithIds.put(R.id.card_message, 11);
        sViewsWithIds.put(R.id.text_name, 12);
        sViewsWithIds.put(R.id.image_badge, 13);
        sViewsWithIds.put(R.id.layout_body, 14);
        sViewsWithIds.put(R.id.layout_reply, 15);
        sViewsWithIds.put(R.id.text_reply, 16);
        sViewsWithIds.put(R.id.image_reply, 17);
        sViewsWithIds.put(R.id.image_reply_thumb, 18);
        sViewsWithIds.put(R.id.card_forward, 19);
        sViewsWithIds.put(R.id.text_forward, 20);
        sViewsWithIds.put(R.id.image_forward, 21);
        sViewsWithIds.put(R.id.text_status, 22);
        sViewsWithIds.put(R.id.text_message, 23);
        sViewsWithIds.put(R.id.image_photo, 24);
        sViewsWithIds.put(R.id.view_divider, 25);
        sViewsWithIds.put(R.id.image_file, 26);
        sViewsWithIds.put(R.id.layout_file, 27);
        sViewsWithIds.put(R.id.text_file_name, 28);
        sViewsWithIds.put(R.id.text_file_size, 29);
        sViewsWithIds.put(R.id.text_caption, 30);
        sViewsWithIds.put(R.id.transformation_media, 31);
        sViewsWithIds.put(R.id.vw_image, 32);
        sViewsWithIds.put(R.id.grid_media, 33);
        sViewsWithIds.put(R.id.layout_audio, 34);
        sViewsWithIds.put(R.id.image_play, 35);
        sViewsWithIds.put(R.id.button_mode, 36);
        sViewsWithIds.put(R.id.layout_video, 37);
        sViewsWithIds.put(R.id.image_video, 38);
        sViewsWithIds.put(R.id.text_duration, 39);
        sViewsWithIds.put(R.id.text_time, 40);
        sViewsWithIds.put(R.id.text_seen, 41);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is pending, so 1 and the starting -1 act the same for
                // hasPendingBindings.
                mDirtyFlags = 1;
        }
        // Runs outside the synchronized block, so the binding's monitor is not held during
        // scheduling.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views change here; resetting to 0 is all executeBindings does.
            mDirtyFlags = 0;
        }
    }
    /**
     * Both kept layouts must be found, because the private constructor calls setTag on
     * linearLayout1 and linearLayout2 without null checks.
     */
    public ChatMessageBinding(View root) {
      // Views of the layout are looked up once and handed to the private constructor
      this(root, mapBindings(null, root, 42, null, sViewsWithIds));
    }

    private ChatMessageBinding(View root, Object[] bindings) {
      // Slot 2 is passed before slot 1. The order of these two arguments, not their slot numbers,
      // decides which DualLayoutBinding field gets which layout.
      super(null, root, (LinearLayout) bindings[2], (LinearLayout) bindings[1]);
      // Views not kept by the binding; the casts still check their types
      CardView cardMessage = (CardView) bindings[11];
      CardView cardForward = (CardView) bindings[19];
      // The custom checkbox at slot 9 is checked by this cast too; if the view at that id changes
      // type, construction throws ClassCastException.
      SmoothCheckBoxWithBg checkSelect = (SmoothCheckBoxWithBg) bindings[9];
      GridLayout gridMedia = (GridLayout) bindings[33];
      ImageView imageReply = (ImageView) bindings[17];
      ImageView imageFile = (ImageView) bindings[26];
      LinearLayout layoutBody = (LinearLayout) bindings[14];
      ImageView imagePlay = (ImageView) bindings[35];
      ImageView imageForward = (ImageView) bindings[21];
      ImageView imageBadge = (ImageView) bindings[13];
      LinearLayout layoutReply = (LinearLayout) bindings[15];
      LinearLayout layoutFile = (LinearLayout) bindings[27];
      LinearLayout layoutContent = (LinearLayout) bindings[8];
      LinearLayout layoutAudio = (LinearLayout) bindings[34];
      Chronometer chronometer = (Chronometer) bindings[36];
      RelativeLayout layoutMessage = (RelativeLayout) bindings[5];
      RelativeLayout layoutVideo = (RelativeLayout) bindings[37];
      ShapeableImageView imageAvatar = (ShapeableImageView) bindings[10];
      SimpleDraweeView vwImage = (SimpleDraweeView) bindings[32];
      SimpleDraweeView imageReplyThumb = (SimpleDraweeView) bindings[18];
      SimpleDraweeView imagePhoto = (SimpleDraweeView) bindings[24];
      SimpleDraweeView imageVideo = (SimpleDraweeView) bindings[38];
      TransformationLayout transformationMedia = (TransformationLayout) bindings[31];
      TextView textReply = (TextView) bindings[16];
      TextView textFileName = (TextView) bindings[28];
      EmojiTextView textCaption = (EmojiTextView) bindings[30];
      TextView textDate = (TextView) bindings[6];
      TextView textDay = (TextView) bindings[7];
      TextView textSeen = (TextView) bindings[41];
      EmojiTextView textName = (EmojiTextView) bindings[12];
      EmojiTextView textForward = (EmojiTextView) bindings[20];
      TextView textTime = (TextView) bindings[40];
      TextView textStatus = (TextView) bindings[22];
      EmojiTextView textMessage = (EmojiTextView) bindings[23];
      TextView textFileSize = (TextView) bindings[29];
      TextView textDuration = (TextView) bindings[39];
      View viewDivider = (View) bindings[25];
      this.linearLayout1.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      // Slot 4 may be null; the include is bound only when present, and the returned binding is
      // not kept.
      Object includedView = bindings[4];
      if (includedView != null) {
          IncludedLayoutBinding.bind((View) includedView);
      }
      // The nested layout in slot 3 follows the same rule: it is bound only if found, and its
      // binding is discarded.
      Object nestedView = bindings[3];
      if (nestedView != null) {
          NestedLayoutBinding.bind((View) nestedView);
      }
      // This tag is cleared after both inner layouts are bound and before setRootTag.
      this.linearLayout2.setTag(null);
      // Attaches this binding to the root view once all tags are cleared.
      setRootTag(root);
      // invalidateAll is the last step, after the tags are cleared, the includes are bound and setRootTag has run.
      invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change requests a rebind.
        return false;
    }
}
