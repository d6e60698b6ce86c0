/*
 * Builds a binding for a video-chat tile layout through the static create method, which maps the
 * inflated root into a 9-slot array and type-checks every slot. Only slot 0, the root
 * RelativeLayout, is kept as a field, and the other eight casts only verify view types. create
 * marks the binding pending, clears the root's tag, stores the binding on the view under a
 * resource key and calls invalidateAll. invalidateAll sets the flag to 1 and requests a rebind.
 */
package app.databinding;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_group_video_chat, one participant tile of a group video call; the adapter
 * reads the tile views by id.
 */
public final class ItemGroupVideoChatBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public ItemGroupVideoChatBinding(Object bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ItemGroupVideoChatBinding create(View view) {
        // The size 9 covers slots 0 through 8, the highest index read below.
        Object[] bindings = mapBindings(null, view, 9, null, ItemGroupVideoChatBinding.viewsWithIds);
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView7 = (ImageView) bindings[7];
        SurfaceView surfaceView4 = (SurfaceView) bindings[4];
        // This cast also requires the root slot to be a RelativeLayout, because it becomes the
        // rootLayout field.
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
        TextView textView5 = (TextView) bindings[5];
        ItemGroupVideoChatBinding binding = new ItemGroupVideoChatBinding(null, view, relativeLayout0);
        // Makes the flag nonzero before invalidateAll runs, and invalidateAll then overwrites it
        // with 1.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) binding.rootLayout).setTag(null);
        // Attaches the binding to the root view as a keyed tag rather than through setRootTag.
        view.setTag(2131362048, binding);
        binding.invalidateAll();
        return binding;
    }
}
