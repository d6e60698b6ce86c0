package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a web content layout's views. Subclasses locate them and pass them in; the fields are
 * final and set only here.
 */
public abstract class WebContentBinding extends F0.j {

    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final TextView titleText;
    public final WebView webView;

    public WebContentBinding(Object component, View view, ImageView imageFirst, 
            ImageView imageSecond, ImageView imageThird, TextView titleText, WebView webView) {
        super(component, 0, view);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.titleText = titleText;
        this.webView = webView;
    }
}
