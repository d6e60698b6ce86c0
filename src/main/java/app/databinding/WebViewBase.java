/*
 * Holds an image view, a text view and a WebView as final fields, each set once by the
 * constructor, for a binding with no observed fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class WebViewBase extends ViewDataBinding {
  public WebViewBase(Object component, View root, ImageView imageView, TextView textView,
                        WebView webView) {
    // 0 observed local fields are requested from the base class.
    super(component, root, 0);
    this.imageView = imageView;
    this.textView = textView;
    this.webView = webView;
  }

  public final ImageView imageView;
  public final TextView textView;
  public final WebView webView;
}
