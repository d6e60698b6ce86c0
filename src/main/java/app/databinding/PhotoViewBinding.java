/*
 * Declares twelve views of one layout as final fields set once by the constructor: four
 * ImageViews, a LinearLayout, four RelativeLayouts, a ZoomableDraweeView and two TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.py.hichat.util.ZoomableDraweeView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoViewBinding extends ViewDataBinding {
   public final ImageView bottomImage;
   public final LinearLayout layoutAction;
   public final RelativeLayout layoutBottom;
   public final RelativeLayout layoutMid;
   public final RelativeLayout layoutTop;
   public final RelativeLayout layoutTop2;
   public final ImageView leftImage;
   public final ImageView rightImage;
   public final ZoomableDraweeView surfaceV;
   public final TextView text;
   public final ImageView topImage;
   public final TextView tvExportName;

   /**
    * Parameters run in a different order from the field declarations, with the four ImageViews
    * first. Subclasses must pass views in constructor order; swapping two ImageViews still
    * compiles but binds the wrong view.
    */
   public PhotoViewBinding(Object bindingComponent, View root, ImageView bottomImage, ImageView leftImage, ImageView rightImage, ImageView topImage, LinearLayout layoutAction, RelativeLayout layoutBottom, RelativeLayout layoutMid, RelativeLayout layoutTop, RelativeLayout layoutTop2, ZoomableDraweeView surfaceV, TextView text, TextView tvExportName) {
      // Zero observable local fields are registered.
      super(bindingComponent, root, 0);
      this.bottomImage = bottomImage;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.topImage = topImage;
      this.layoutAction = layoutAction;
      this.layoutBottom = layoutBottom;
      this.layoutMid = layoutMid;
      this.layoutTop = layoutTop;
      this.layoutTop2 = layoutTop2;
      this.surfaceV = surfaceV;
      this.text = text;
      this.tvExportName = tvExportName;
   }
}
