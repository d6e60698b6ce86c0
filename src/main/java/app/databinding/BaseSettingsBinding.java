/*
 * Holds the views of one layout as final fields: seven LinearLayout rows, six RelativeLayout
 * panels, nine SwitchButtons, a RadioGroup and a footer TextView. Each field is set once in the
 * constructor and read directly by subclasses and callers. defaultFlag goes to ViewDataBinding as
 * the count of observed local fields, so none are tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class BaseSettingsBinding extends ViewDataBinding {

	public static final int defaultFlag = 0;

	public final LinearLayout rowOne;

	public final LinearLayout rowTwo;

	public final LinearLayout rowThree;

	public final LinearLayout rowFour;

	public final LinearLayout rowFive;

	public final LinearLayout rowSix;

	public final LinearLayout rowSeven;

	public final RadioGroup optionGroup;

	public final TextView footerText;

	public final RelativeLayout panelOne;

	public final RelativeLayout panelTwo;

	public final RelativeLayout panelThree;

	public final RelativeLayout panelFour;

	public final RelativeLayout panelFive;

	public final RelativeLayout panelSix;

	public final SwitchButton switchOne;

	public final SwitchButton switchTwo;

	public final SwitchButton switchThree;

	public final SwitchButton switchFour;

	public final SwitchButton switchFive;

	public final SwitchButton switchSix;

	public final SwitchButton switchSeven;

	public final SwitchButton switchEight;

	public final SwitchButton switchNine;

	/**
	 * The parameter order is optionGroup first, then the rows, panels and switches, and footerText
	 * last. Rows, panels and switches share a type within each group, so a caller passing views in
	 * the wrong order swaps them with no cast error.
	 */
	public BaseSettingsBinding (Object activity, View root, RadioGroup optionGroup, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree, RelativeLayout panelFour, RelativeLayout panelFive, RelativeLayout panelSix, SwitchButton switchOne, SwitchButton switchTwo, SwitchButton switchThree, SwitchButton switchFour, SwitchButton switchFive, SwitchButton switchSix, SwitchButton switchSeven, SwitchButton switchEight, SwitchButton switchNine, TextView footerText) {
		// Passing 0 allocates no observer slots, so there are no observed fields for a subclass's
		// onFieldChange to receive.
		super(activity, root, defaultFlag);
		this.rowOne = rowOne;
		this.rowTwo = rowTwo;
		this.rowThree = rowThree;
		this.rowFour = rowFour;
		this.rowFive = rowFive;
		this.rowSix = rowSix;
		this.rowSeven = rowSeven;
		this.footerText = footerText;
		this.panelOne = panelOne;
		this.panelTwo = panelTwo;
		this.panelThree = panelThree;
		this.panelFour = panelFour;
		this.panelFive = panelFive;
		this.panelSix = panelSix;
		this.switchOne = switchOne;
		this.switchTwo = switchTwo;
		this.switchThree = switchThree;
		this.switchFour = switchFour;
		this.switchFive = switchFive;
		this.switchSix = switchSix;
		this.switchSeven = switchSeven;
		this.switchEight = switchEight;
		this.switchNine = switchNine;
		this.optionGroup = optionGroup;
	}
}
