/*
 * Declares an EditText, two ImageViews, a LinearLayout, a RecyclerView and a TextView as public
 * final fields. SearchBarBindingImpl is the concrete subclass that looks these views up in an
 * inflated layout and passes them up through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAssistantListBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final EditText backCamera;
   public final ImageView cameraLabel;
   public final ImageView flipCamera;
   public final LinearLayout footerLayout;
   public final RecyclerView listView;
   public final TextView pickerLabel;

   public FragmentAssistantListBinding(Object bindingComponent, View root, EditText backCamera, ImageView cameraLabel, ImageView flipCamera, LinearLayout footerLayout, RecyclerView listView, TextView pickerLabel) {
      // A local field count of 0 means nothing observable is tracked for this binding.
      super(bindingComponent, root, 0);
      this.backCamera = backCamera;
      this.cameraLabel = cameraLabel;
      this.flipCamera = flipCamera;
      this.footerLayout = footerLayout;
      this.listView = listView;
      this.pickerLabel = pickerLabel;
   }
}
