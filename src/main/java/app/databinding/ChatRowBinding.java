/*
 * Data binding for a chat row layout with 44 slots: the root in slot 0 and 43 id'd views in slots
 * 1 to 43. The private constructor casts each slot to its widget type into a local, tags the root,
 * then marks the binding dirty. Only the root is passed to PlainBaseBinding, so the typed views
 * are not exposed as fields from this class. With no variables or observed fields, executeBindings
 * just clears the dirty flag that invalidateAll sets.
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
import com.py.hichat.R;
import com.py.hichat.custom_view.SmoothCheckBoxWithBg;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

import androidx.databinding.ViewDataBinding;

public final class ChatRowBinding extends PlainBaseBinding {
    /**
     * Maps each view id to its slot index from 1 to 43; the root in slot 0 has no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * This starts with every bit set; the invalidateAll call at the end of the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.chronoText, 1);
        sViewIds.put(R.id.subtitleProfile, 2);
        sViewIds.put(R.id.titleProfile, 3);
        sViewIds.put(R.id.overlayRow, 4);
        sViewIds.put(R.id.badgeCard, 5);
        sViewIds.put(R.id.overlayMessage, 6);
        sViewIds.put(R.id.onlineMenu, 7);
        sViewIds.put(R.id.onlineText, 8);
        sViewIds.put(R.id.chronoLeft, 9);
        sViewIds.put(R.id.chronielLayout, 10);
        sViewIds.put(R.id.sticker, 11);
        sViewIds.put(R.id.avatarCard, 12);
        sViewIds.put(R.id.titleText, 13);
        sViewIds.put(R.id.replyPhoto, 14);
        sViewIds.put(R.id.photoImage, 15);
        sViewIds.put(R.id.replyText, 16);
        sViewIds.put(R.id.chatImage, 17);
        sViewIds.put(R.id.voiceBin, 18);
        sViewIds.put(R.id.videoPlayer, 19);
        sViewIds.put(R.id.fileImage, 20);
        sViewIds.put(R.id.videoButton, 21);
        sViewIds.put(R.id.seekerChat, 22);
        sViewIds.put(R.id.seekerInlineText, 23);
        sViewIds.put(R.id.messageText, 24);
        sViewIds.put(R.id.divTwo, 25);
        sViewIds.put(R.id.captionText, 26);
        sViewIds.put(R.id.editedText, 27);
        sViewIds.put(R.id.transformationLayout, 28);
        sViewIds.put(R.id.avatarImage, 29);
        sViewIds.put(R.id.chatAnim, 30);
        sViewIds.put(R.id.dateProfile, 31);
        sViewIds.put(R.id.subjectChat, 32);
        sViewIds.put(R.id.siteProfile, 33);
        sViewIds.put(R.id.linkIcon, 34);
        sViewIds.put(R.id.linkBadge, 35);
        sViewIds.put(R.id.linkImage, 36);
        sViewIds.put(R.id.linkHeadProfile, 37);
        sViewIds.put(R.id.linkBodyProfile, 38);
        sViewIds.put(R.id.fileLayout, 39);
        sViewIds.put(R.id.fileMenu, 40);
        sViewIds.put(R.id.fileSizeText, 41);
        sViewIds.put(R.id.fileSpinner, 42);
        sViewIds.put(R.id.replyLine, 43);
    }

    public ChatRowBinding(View root) {
        // 44 is the 43 id'd views plus the root, so the array has room for slot 43.
        this(root, mapBindings(null, root, 44, null, sViewIds));
    }

    private ChatRowBinding(View root, Object[] bindings) {
        // No views are passed to the superclass here, only the component, a zero count and the
        // root.
        super(null, 0, root);
        // Each cast relies on the slot number in sViewIds matching a view of that class in the
        // layout; for example, slot 12 must be a CardView and slot 5 a SmoothCheckBoxWithBg.
        // Otherwise construction fails with ClassCastException.
        CardView avatarCard = (CardView) bindings[12];
        SmoothCheckBoxWithBg badgeCard = (SmoothCheckBoxWithBg) bindings[5];
        GridLayout chatAnim = (GridLayout) bindings[30];
        ImageView editedText = (ImageView) bindings[27];
        ImageView videoPlayer = (ImageView) bindings[19];
        ImageView linkImage = (ImageView) bindings[36];
        ImageView subjectChat = (ImageView) bindings[32];
        ImageView replyPhoto = (ImageView) bindings[14];
        ImageView replyLine = (ImageView) bindings[43];
        LinearLayout messageText = (LinearLayout) bindings[24];
        LinearLayout fileImage = (LinearLayout) bindings[20];
        LinearLayout linkIcon = (LinearLayout) bindings[34];
        LinearLayout dateProfile = (LinearLayout) bindings[31];
        LinearLayout chronielLayout = (LinearLayout) bindings[10];
        // Slot 33 is cast to Chronometer, so the view registered under that id must be one.
        Chronometer siteProfile = (Chronometer) bindings[33];
        LinearLayout chronoLeft = (LinearLayout) bindings[9];
        RelativeLayout chronoText = (RelativeLayout) bindings[1];
        RelativeLayout overlayMessage = (RelativeLayout) bindings[6];
        RelativeLayout overlayRow = (RelativeLayout) bindings[4];
        LinearLayout onlineMenu = (LinearLayout) bindings[7];
        RelativeLayout fileLayout = (RelativeLayout) bindings[39];
        SimpleDraweeView linkBadge = (SimpleDraweeView) bindings[35];
        SimpleDraweeView avatarImage = (SimpleDraweeView) bindings[29];
        SimpleDraweeView sticker = (SimpleDraweeView) bindings[11];
        SimpleDraweeView chatImage = (SimpleDraweeView) bindings[17];
        SimpleDraweeView fileMenu = (SimpleDraweeView) bindings[40];
        TransformationLayout transformationLayout = (TransformationLayout) bindings[28];
        TextView captionText = (TextView) bindings[26];
        TextView divTwo = (TextView) bindings[25];
        TextView videoButton = (TextView) bindings[21];
        EmojiTextView seekerInlineText = (EmojiTextView) bindings[23];
        TextView subtitleProfile = (TextView) bindings[2];
        TextView titleProfile = (TextView) bindings[3];
        TextView onlineText = (TextView) bindings[8];
        TextView linkBodyProfile = (TextView) bindings[38];
        TextView linkHeadProfile = (TextView) bindings[37];
        EmojiTextView titleText = (EmojiTextView) bindings[13];
        TextView fileSpinner = (TextView) bindings[42];
        TextView photoImage = (TextView) bindings[15];
        EmojiTextView replyText = (EmojiTextView) bindings[16];
        TextView seekerChat = (TextView) bindings[22];
        TextView fileSizeText = (TextView) bindings[41];
        // Slot 18 is cast only to View, so any widget type at that id is accepted.
        View voiceBin = (View) bindings[18];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Runs after setRootTag, so the new binding reports dirty from hasPendingBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding consists only of clearing the flag back to
            // 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks the flag under the same lock that executeBindings and invalidateAll use, so a
            // concurrent clear or set is seen whole.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag to 1 under the lock; requestRebind runs after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never make the row dirty.
        return false;
    }
}
