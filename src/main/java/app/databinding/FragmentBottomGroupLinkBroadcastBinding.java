/*
 * Keeps the message input and three text views of a layout in final fields, set once by the
 * constructor in parameter order, with no observable fields tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import com.py.hichat.util.HiChatEditText;

public abstract class FragmentBottomGroupLinkBroadcastBinding
  extends ViewDataBinding
{
  /**
   * Assigned in the static block, not at declaration, so it is not a compile-time constant and
   * other classes read it at run time.
   */
  public static final int DEFAULT_VALUE;
  public final HiChatEditText messageInput;
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public FragmentBottomGroupLinkBroadcastBinding(Object paramObject, View paramView, HiChatEditText paramHiChatEditText, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, 0);
    this.messageInput = paramHiChatEditText;
    this.textView1 = paramTextView1;
    this.textView2 = paramTextView2;
    this.textView3 = paramTextView3;
  }
}
