/*
 * Abstract binding base for a home-screen item layout. It stores the card, root layout, title and
 * image views it receives, and declares the item and homeActions variables for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeActions;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.model.home.ItemRecyclerHome;

public abstract class HomeItemBinding extends ViewDataBinding {
  public final CardView categoryCard;

  public final ConstraintLayout rootLayout;

  public final BaseTextViewBold categoryTitle;

  public final AppCompatImageView categoryImage;

  public ItemRecyclerHome item;

  public HomeActions homeActions;

  public HomeItemBinding(Object _bindingComponent, View _root,
      CardView categoryCard, ConstraintLayout rootLayout, BaseTextViewBold categoryTitle,
      AppCompatImageView categoryImage) {
    // Reserves one observable-field slot for the subclass's change tracking.
    super(_bindingComponent, _root, 1);
    this.categoryCard = categoryCard;
    this.rootLayout = rootLayout;
    this.categoryTitle = categoryTitle;
    this.categoryImage = categoryImage;
  }
}
