/*
 * Fills the private-call binding from a layout that has twenty-eight id-bearing views under a
 * RelativeLayout root. The static table gives ids the slots 1 to 28, and mapBindings walks the
 * root into a 29-slot array. The private constructor casts each slot and passes it to
 * ActivityZegoPrivateBinding in that class's field order, with slot 0 becoming rlRoot. No
 * expressions are bound, so the dirty-flag cycle only records whether an executeBindings pass has
 * run since the last invalidateAll.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class ActivityZegoPrivateBindingImpl extends ActivityZegoPrivateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because mapBindings keeps slot 0 for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdvPic, 1);
        sViewsWithIds.put(R.id.rlVoiceCallInfo, 2);
        sViewsWithIds.put(R.id.imgDefaultFace, 3);
        sViewsWithIds.put(R.id.imgVoiceCallMic, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.meterTime, 6);
        sViewsWithIds.put(R.id.remoteUserView, 7);
        sViewsWithIds.put(R.id.llVideoInfo, 8);
        sViewsWithIds.put(R.id.imgVoiceCallMicTop, 9);
        sViewsWithIds.put(R.id.tvNameTop, 10);
        sViewsWithIds.put(R.id.meterTimeTop, 11);
        sViewsWithIds.put(R.id.cvPreview, 12);
        sViewsWithIds.put(R.id.preview, 13);
        sViewsWithIds.put(R.id.llCameraNotOpen, 14);
        sViewsWithIds.put(R.id.llBottomRoot, 15);
        sViewsWithIds.put(R.id.llBottomMenu, 16);
        sViewsWithIds.put(R.id.llCamera, 17);
        sViewsWithIds.put(R.id.imgCameraOn, 18);
        sViewsWithIds.put(R.id.imgMic, 19);
        sViewsWithIds.put(R.id.imgSound, 20);
        sViewsWithIds.put(R.id.imgCallOff, 21);
        sViewsWithIds.put(R.id.imgCallStart, 22);
        sViewsWithIds.put(R.id.llBottomMenuVideo, 23);
        sViewsWithIds.put(R.id.imgCameraFlip, 24);
        sViewsWithIds.put(R.id.imgCamera, 25);
        sViewsWithIds.put(R.id.imgMicVideo, 26);
        sViewsWithIds.put(R.id.imgSoundVideo, 27);
        sViewsWithIds.put(R.id.imgCallOffVideo, 28);
    }

    public ActivityZegoPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root slot plus 28 table entries, so the highest index, 28 for imgCallOffVideo,
        // is the array's last element.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityZegoPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, cvPreview
        // comes first from slot 12, imgCallOff second from slot 21, and the root RelativeLayout
        // from slot 0 lands in rlRoot.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Chronometer) bindings[6]
            , (android.widget.Chronometer) bindings[11]
            , (android.view.SurfaceView) bindings[13]
            , (android.view.TextureView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // The root is already a public field here, so its layout marker tag is cleared through
        // rlRoot rather than through a separate private field, before the binding is attached to
        // root.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0 instead of keeping the all-ones starting value, then requestRebind queues
     * executeBindings. A second call before that pass runs just writes the same bit again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id, including unknown ones, gets true back, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returns false for every notification, because zero local fields were registered with the
     * superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
