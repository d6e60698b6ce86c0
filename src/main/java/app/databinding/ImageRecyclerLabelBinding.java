package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.R;

public final class ImageRecyclerLabelBinding extends ImageRecyclerTextBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.pinImage, 1);
        sViewIds.put(R.id.rvPin, 2);
        sViewIds.put(R.id.textLabel, 3);
    }

    /**
     * Views are passed in already bound, and sViewIds maps three ids to slots 1 to 3. mDirtyFlags
     * starts at 0 and no invalidateAll call happens here.
     */
    public ImageRecyclerLabelBinding(Object bindingComponent, View root, ImageView imageView, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, imageView, recyclerView, titleView);
    }

    /** Binds image_recycler_text (the chat background picker): its views found by id, root tagged. */
    public static ImageRecyclerLabelBinding create(View root) {
        Object[] bindings = mapBindings(null, root, 4, null, sViewIds);
        ImageRecyclerLabelBinding binding = new ImageRecyclerLabelBinding(null, root,
            (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag to 1, then calls requestRebind outside the lock.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
