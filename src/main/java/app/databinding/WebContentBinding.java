/*
 * Abstract holder for three ImageViews, a title TextView and a WebView, which a subclass looks up
 * and passes in to be kept as final fields. It registers 0 observed fields with ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class WebContentBinding extends ViewDataBinding {

    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final TextView titleText;
    public final WebView webView;

    /**
     * Subclasses must pass the views in exactly this order; the three ImageView parameters share a
     * type, so swapping two of them still compiles.
     */
    public WebContentBinding(Object component, View view, ImageView imageFirst, 
            ImageView imageSecond, ImageView imageThird, TextView titleText, WebView webView) {
        super(component, view, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.titleText = titleText;
        this.webView = webView;
    }
}
