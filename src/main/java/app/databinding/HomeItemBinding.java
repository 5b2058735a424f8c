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
  public final CardView cardView;

  public final ConstraintLayout container;

  public final BaseTextViewBold titleText;

  public final AppCompatImageView image;

  /**
   * These variables are filled through the subclass setters and stay null until set.
   */
  public ItemRecyclerHome mItem;

  public HomeActions mListener;

  public HomeItemBinding(Object _bindingComponent, View _root,
      CardView cardView, ConstraintLayout container, BaseTextViewBold titleText,
      AppCompatImageView image) {
    // Reserves one local field id for an observable the concrete binding registers.
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.container = container;
    this.titleText = titleText;
    this.image = image;
  }
}
