/*
 * Abstract binding that keeps final references to a layout's Lottie animation view, item
 * RecyclerView and semibold title text, for a subclass to fill from data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

public abstract class AnimatedListBinding extends ViewDataBinding  {

  public final LottieAnimationView animationView;
  public final RecyclerView itemsRecyclerView;
  public final BaseTextViewSemiBold titleView;
  public AnimatedListBinding(Object _bindingComponent, View _root, LottieAnimationView animationView, RecyclerView itemsRecyclerView, BaseTextViewSemiBold titleView) {
      // Zero observable local fields are declared, so no property-change listeners are registered.
      super(_bindingComponent, _root, 0);
      this.animationView = animationView;
      this.itemsRecyclerView = itemsRecyclerView;
      this.titleView = titleView;
  }
}
