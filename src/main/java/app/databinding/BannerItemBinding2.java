/*
 * Base for a banner item binding: it exposes the card, its layouts and two icons as final view
 * fields, and declares fields for the listener, banner and position, which subclasses fill through
 * the three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.GetNowListener;

import com.belrator.android.network.model.banner.OmniBanner;

public abstract class BannerItemBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout imageContainer;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  /**
   * Takes the constructor's rootLayout argument, so the layout root is reachable under this name.
   */
  public final ConstraintLayout mboundView0;

  public GetNowListener selectedItem;

  public OmniBanner banner;

  /**
   * Plain int, so it reads 0 until a value is stored.
   */
  public int position;

  public BannerItemBinding2(Object _bindingComponent, View _root, CardView cardView,
      ConstraintLayout contentLayout, ConstraintLayout imageContainer, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.imageContainer = imageContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.mboundView0 = rootLayout;
  }

  public abstract void setItem(GetNowListener item);

  public abstract void setBanner(OmniBanner banner);

  public abstract void setPosition(int position);
}
