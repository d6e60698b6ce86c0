package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Concrete but extends ViewDataBinding directly with one view. The constructor does not call invalidateAll.
 */
public final class FrameHolderBinding extends ViewDataBinding {
  public static final int INIT_MARKER;

  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll is first called.
   */
  public long mDirtyFlags;

  public final FrameLayout frameHolderContainer;

  static {
    INIT_MARKER = 0;
  }

  public FrameHolderBinding(Object bindingComponent, View root,
      FrameLayout frameHolderContainer) {
    super(bindingComponent, root, 0);
    this.frameHolderContainer = frameHolderContainer;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
    public static FrameHolderBinding create(View view) {
        FrameLayout frameLayout = (FrameLayout) mapBindings(null, view, 1, null, null)[0];
        FrameHolderBinding binding = new FrameHolderBinding(null, view, frameLayout);
        binding.mDirtyFlags = -1L;
        frameLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /** Inflates fragment_bottom_assistant, whose binding the mapper builds as this type. */
    public static FrameHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_assistant, root, attachToRoot);
    }
}
