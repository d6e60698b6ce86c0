package app.databinding;

import android.view.View;

public abstract class TitleIncludeBase extends F0.j {
  public TitleIncludeBase(Object component, View root, CommonTitleBinding commonTitle) {
    // Passes 1 where the other bases here pass 0. This base holds an included binding.
    super(component, 1, root);
    this.commonTitle = commonTitle;
  }

  public final CommonTitleBinding commonTitle;
}
