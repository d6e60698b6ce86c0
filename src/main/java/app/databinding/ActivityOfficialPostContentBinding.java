/*
 * Holds final references to three ImageViews and a WebView taken from one inflated layout, each
 * set once by the constructor, and adds a static inflate for callers that have only a
 * LayoutInflater. The concrete binding object comes out of DataBindingUtil, and this class only
 * supplies the typed view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.qy.hailiao.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOfficialPostContentBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final ImageView imageCenter;
   public final ImageView imageLeft;
   public final ImageView imageRight;
   public final WebView webView;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * The 0 passed to ViewDataBinding is the count of observed local fields, so this binding
    * registers nothing to watch for changes.
    */
   public ActivityOfficialPostContentBinding(Object bindingComponent, View root, ImageView imageLeft, ImageView imageCenter, ImageView imageRight, WebView webView) {
      super(bindingComponent, root, 0);
      this.imageLeft = imageLeft;
      this.imageCenter = imageCenter;
      this.imageRight = imageRight;
      this.webView = webView;
   }

    /** Inflates activity_official_post_content, whose binding the mapper builds as this type. */
    public static ActivityOfficialPostContentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root stays detached and takes no
        // layout params from a parent, so the caller must add it to a view tree.
        return DataBindingUtil.inflate(inflater, R.layout.activity_official_post_content, null, false);
    }
}
