/*
 * Gives subclasses a fixed set of final fields that mixes MaterialCardView, CardView,
 * NestedScrollView, RecyclerView, TextView, ImageView and a Fresco SimpleDraweeView with one child
 * binding. Every field is assigned exactly once in the constructor and cannot be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for fifteen views plus a nested CommonTitleBinding in headerView.
 */
public abstract class CardDetailBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final ImageView bigCardImg;
   public final MaterialCardView cardView;
   public final MaterialCardView cardView1;
   public final CardView cardView2;
   public final TextView comment;
   public final TextView desc;
   public final CommonTitleBinding headerView;
   public final NestedScrollView itemSv;
   public final MaterialCardView layoutAction;
   public final SimpleDraweeView mCardImg;
   public final TextView photoItemDesc;
   public final CardView photoItemLayout;
   public final TextView publishState;
   public final MaterialCardView resultLayout;
   public final CardView resultLayout1;
   public final RecyclerView rv;

   public CardDetailBinding(Object bindingComponent, View root, ImageView bigCardImg, MaterialCardView cardView, MaterialCardView cardView1, CardView cardView2, TextView comment, TextView desc, CommonTitleBinding headerView, NestedScrollView itemSv, MaterialCardView layoutAction, SimpleDraweeView mCardImg, TextView photoItemDesc, CardView photoItemLayout, TextView publishState, MaterialCardView resultLayout, CardView resultLayout1, RecyclerView rv) {
      // Passes 1 as the local field count where the other abstract bindings here pass 0, so
      // ViewDataBinding reserves one observer slot for this binding.
      super(bindingComponent, root, 1);
      this.bigCardImg = bigCardImg;
      this.cardView = cardView;
      this.cardView1 = cardView1;
      this.cardView2 = cardView2;
      this.comment = comment;
      this.desc = desc;
      // headerView is a whole child binding, not a view, so callers must build the
      // CommonTitleBinding before this constructor runs.
      this.headerView = headerView;
      this.itemSv = itemSv;
      this.layoutAction = layoutAction;
      this.mCardImg = mCardImg;
      this.photoItemDesc = photoItemDesc;
      this.photoItemLayout = photoItemLayout;
      this.publishState = publishState;
      this.resultLayout = resultLayout;
      this.resultLayout1 = resultLayout1;
      this.rv = rv;
   }
}
