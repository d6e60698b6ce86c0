package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.py.hichat.R;

/**
 * Binding whose views are all passed in by the caller. The class adds only the pending-change flag
 * and the id table.
 */
public final class ItemMediaBinding2 extends ActivityZegoPrivateBinding {

    /**
     * Maps each view id to its slot in the looked-up view array, slots 1 to 28. Slot 0 is not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so X reports nothing pending until Y runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_image, 1);
        sViewsWithIds.put(R.id.header_bar, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.button_less, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.button_mode, 6);
        sViewsWithIds.put(R.id.button_call, 7);
        sViewsWithIds.put(R.id.button_info, 8);
        sViewsWithIds.put(R.id.button_more, 9);
        sViewsWithIds.put(R.id.right_bar, 10);
        sViewsWithIds.put(R.id.button_save, 11);
        sViewsWithIds.put(R.id.button_call_camera, 12);
        sViewsWithIds.put(R.id.button_tap, 13);
        sViewsWithIds.put(R.id.vw_big, 14);
        sViewsWithIds.put(R.id.vw_small, 15);
        sViewsWithIds.put(R.id.button_switch, 16);
        sViewsWithIds.put(R.id.button_cancel_call, 17);
        sViewsWithIds.put(R.id.layout_call, 18);
        sViewsWithIds.put(R.id.button_output, 19);
        sViewsWithIds.put(R.id.button_speaker, 20);
        sViewsWithIds.put(R.id.view_layer, 21);
        sViewsWithIds.put(R.id.button_camera, 22);
        sViewsWithIds.put(R.id.button_mic, 23);
        sViewsWithIds.put(R.id.button_audio, 24);
        sViewsWithIds.put(R.id.flow_layout, 25);
        sViewsWithIds.put(R.id.button_share, 26);
        sViewsWithIds.put(R.id.button_bitrate, 27);
        sViewsWithIds.put(R.id.button_toggle, 28);
    }
    /**
     * Marks everything pending by setting the flag to 1 under the lock, then calls b0 after the
     * lock is released.
     */
    @Override
    public final void Y() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        b0();
    }

    /**
     * Any nonzero flag counts as pending, including the -1 that some bindings start with. It is
     * read under the same lock that Y and U write under.
     */
    @Override
    public final boolean X() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Clears the flag, so X returns false until Y runs again.
     */
    @Override
    public final void U() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Hands every view straight to the superclass, with no lookup or type check done here.
     */
    public ItemMediaBinding2(Object owner, View root, androidx.cardview.widget.CardView buttonBack,
        android.widget.ImageView buttonLess, android.widget.ImageView buttonMode,
        android.widget.ImageView buttonCall, android.widget.ImageView buttonInfo,
        android.widget.ImageView buttonMore, android.widget.ImageView buttonSave,
        android.widget.ImageView buttonCallCamera, android.widget.ImageView buttonTap,
        android.widget.ImageView buttonSwitch, android.widget.ImageView buttonCancelCall,
        android.widget.ImageView buttonOutput, android.widget.ImageView buttonShare,
        android.widget.LinearLayout buttonSpeaker,
        android.widget.LinearLayout buttonCamera, android.widget.LinearLayout buttonMic,
        android.widget.LinearLayout buttonAudio, android.widget.Chronometer buttonBitrate,
        android.widget.Chronometer buttonToggle, android.view.SurfaceView vwBig,
        android.view.TextureView vwSmall, android.widget.RelativeLayout headerBar,
        android.widget.RelativeLayout layoutCall, com.facebook.drawee.view.SimpleDraweeView vwImage,
        android.widget.TextView titleBar, android.widget.TextView rightBar) {
      super(owner, root, buttonBack, buttonLess, buttonMode, buttonCall, buttonInfo, buttonMore,
          buttonSave, buttonCallCamera, buttonTap, buttonSwitch, buttonCancelCall, buttonOutput,
          buttonShare, buttonSpeaker, buttonCamera, buttonMic, buttonAudio, buttonBitrate,
          buttonToggle, vwBig, vwSmall, headerBar, layoutCall, vwImage, titleBar, rightBar);
    }
}
