package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.py.hichat.R;

/**
 * Views arrive already bound through the constructor. sViewIds maps resource ids to slots 1 to 6.
 */
public final class WebImagesBinding extends WebViewBinding3 {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.tabBarLeft, 1);
        sViewIds.put(R.id.tabBarMiddle, 2);
        sViewIds.put(R.id.tabBarRight, 3);
        sViewIds.put(R.id.tabHiddenLeft, 4);
        sViewIds.put(R.id.tabHiddenMiddle, 5);
        sViewIds.put(R.id.webMast, 6);
    }

    public WebImagesBinding(Object bindingComponent, View root, ImageView imageLeft, ImageView imageCenter, ImageView imageRight, WebView webView) {
        super(bindingComponent, root, imageLeft, imageCenter, imageRight, webView);
    }

    /**
     * Clears the dirty flag, so X reports false until Y runs again.
     */
    @Override
    public final void U() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set under the lock, and b0 is called only after the lock is released.
     */
    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        b0();
    }
}
