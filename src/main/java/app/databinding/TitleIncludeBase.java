/*
 * Holds one included CommonTitleBinding as a final field and asks its base class for one observed
 * local field slot, where the other bases here ask for none.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class TitleIncludeBase extends ViewDataBinding {
  public TitleIncludeBase(Object component, View root, CommonTitleBinding commonTitle) {
    super(component, root, 1);
    this.commonTitle = commonTitle;
  }

  public final CommonTitleBinding commonTitle;
}
