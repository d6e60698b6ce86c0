/*
 * Supplies the concrete binding for a layout whose views are listed in sViewsWithIds, where each
 * view id maps to a slot of the array that mapBindings fills. create is the entry point: it maps
 * the views, casts each slot to its widget type, hands the views to the constructor and then marks
 * the binding pending. The pending state is the single mDirtyFlags value, shared under the
 * binding's own lock by invalidateAll, hasPendingBindings and executeBindings. invalidateAll sets
 * it, executeBindings clears it, and no variable or observed field feeds into it.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.facebook.drawee.view.SimpleDraweeView;

import android.util.SparseIntArray;
import android.view.View;

import com.py.hichat.R;

public final class ActivityZegoPrivateBindingImpl extends ActivityZegoPrivateBinding {

    /**
     * Maps each layout view id to its slot in the array mapBindings returns. Slots 1 to 28 are
     * listed here; slot 0 holds the root view, which create reads but this map does not list, so
     * the array size asked for is 29.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings reports nothing pending until invalidateAll runs.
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
     * Marks everything pending by setting the flag to 1 under the lock, then calls requestRebind after the
     * lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending, including the -1 that some bindings start with. It is
     * read under the same lock that invalidateAll and executeBindings write under.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Clears the flag, so hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated here: with no variable values stored, clearing the flag is the
            // whole bind step.
            mDirtyFlags = 0;
        }
    }
    /**
     * Passes every view and the owner straight to ActivityZegoPrivateBinding; create always calls
     * this with a null owner.
     */
    public ActivityZegoPrivateBindingImpl(Object owner, View root, androidx.cardview.widget.CardView buttonBack,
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

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ActivityZegoPrivateBindingImpl create(View view) {
        // mapBindings fills a 29-slot array and places views by id through sViewsWithIds. A slot
        // whose view is not found stays null, and casting that null yields null rather than
        // failing.
        Object[] bindings = mapBindings(null, view, 29, null, ActivityZegoPrivateBindingImpl.sViewsWithIds);
        // Each cast throws ClassCastException if the view at that slot has another type, so the
        // layout and these casts must be changed together.
        CardView cardView = (CardView) bindings[12];
        ImageView imageView21 = (ImageView) bindings[21];
        ImageView imageView28 = (ImageView) bindings[28];
        ImageView imageView22 = (ImageView) bindings[22];
        ImageView imageView25 = (ImageView) bindings[25];
        ImageView imageView24 = (ImageView) bindings[24];
        ImageView imageView18 = (ImageView) bindings[18];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView19 = (ImageView) bindings[19];
        ImageView imageView26 = (ImageView) bindings[26];
        ImageView imageView20 = (ImageView) bindings[20];
        ImageView imageView27 = (ImageView) bindings[27];
        ImageView imageView4 = (ImageView) bindings[4];
        ImageView imageView9 = (ImageView) bindings[9];
        LinearLayout linearLayout16 = (LinearLayout) bindings[16];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        LinearLayout linearLayout14 = (LinearLayout) bindings[14];
        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        Chronometer chronometer6 = (Chronometer) bindings[6];
        Chronometer chronometer11 = (Chronometer) bindings[11];
        SurfaceView surfaceView = (SurfaceView) bindings[13];
        TextureView textureView = (TextureView) bindings[7];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
        SimpleDraweeView draweeView = (SimpleDraweeView) bindings[1];
        TextView textView5 = (TextView) bindings[5];
        TextView textView10 = (TextView) bindings[10];
        // Argument position, not the local variable names, decides which superclass field receives
        // each view. For example, the CardView from slot 12 becomes buttonBack and the
        // RelativeLayout root from slot 0 becomes headerBar.
        ActivityZegoPrivateBindingImpl binding = new ActivityZegoPrivateBindingImpl(null, view, cardView, imageView21, imageView28,
                imageView25, imageView24, imageView18, imageView3, imageView19, imageView26, imageView20,
                imageView27, imageView4, imageView9, linearLayout16, linearLayout23, linearLayout14,
                linearLayout8, chronometer6, chronometer11, surfaceView, textureView, rootLayout,
                relativeLayout2, draweeView, textView5, textView10);
        // -1 already counts as pending, and invalidateAll then overwrites it with 1. No lock is
        // taken because the binding has not yet left this method.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the inflated view, after the root's own tag has been
        // cleared.
        binding.setRootTag(view);
        // invalidateAll comes last, so the rebind it requests finds a fully built binding.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId while storing nothing, so no variable can change what
        // executeBindings does.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never requests a rebind.
        return false;
    }
}
