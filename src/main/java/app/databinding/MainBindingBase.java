/*
 * Stores final references to the screen's row layouts, check icons and title binding, each set
 * once by the constructor, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_language: one row and one check mark per language, and the title bar.
 */
public abstract class MainBindingBase extends ViewDataBinding {
    public final ImageView enAuCheck;
    public final ImageView enUsCheck;
    public final ImageView esCheck;
    public final ImageView jaCheck;
    public final ImageView koCheck;
    public final ImageView ruCheck;
    public final ImageView zhCnCheck;
    public final ImageView zhTwCheck;
    public final RelativeLayout rowEnAu;
    public final RelativeLayout rowEnUs;
    public final RelativeLayout rowEs;
    public final RelativeLayout rowJa;
    public final RelativeLayout rowKo;
    public final RelativeLayout rowRu;
    public final RelativeLayout rowZhCn;
    public final RelativeLayout rowZhTw;
    /**
     * This is a child binding of the included title, not a view, and its views are reached through
     * it.
     */
    public final CommonTitleBinding toolbar;

    /**
     * Eight ImageView parameters and eight RelativeLayout parameters sit in a row. Two swapped
     * arguments still compile and would bind the wrong language's view, so callers must keep this
     * order.
     */
    public MainBindingBase(Object bindingComponent, View root, ImageView enAuCheck, ImageView enUsCheck, ImageView esCheck, ImageView jaCheck, ImageView koCheck, ImageView ruCheck, ImageView zhCnCheck, ImageView zhTwCheck, RelativeLayout rowEnAu, RelativeLayout rowEnUs, RelativeLayout rowEs, RelativeLayout rowJa, RelativeLayout rowKo, RelativeLayout rowRu, RelativeLayout rowZhCn, RelativeLayout rowZhTw, CommonTitleBinding toolbar) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.enAuCheck = enAuCheck;
        this.enUsCheck = enUsCheck;
        this.esCheck = esCheck;
        this.jaCheck = jaCheck;
        this.koCheck = koCheck;
        this.ruCheck = ruCheck;
        this.zhCnCheck = zhCnCheck;
        this.zhTwCheck = zhTwCheck;
        this.rowEnAu = rowEnAu;
        this.rowEnUs = rowEnUs;
        this.rowEs = rowEs;
        this.rowJa = rowJa;
        this.rowKo = rowKo;
        this.rowRu = rowRu;
        this.rowZhCn = rowZhCn;
        this.rowZhTw = rowZhTw;
        this.toolbar = toolbar;
    }
}
