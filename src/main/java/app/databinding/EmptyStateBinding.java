/*
 * Holds three views for an empty-state layout, a loading animation, the item list and an empty
 * message, and registers zero observable fields with ViewDataBinding. Being abstract, it is only
 * instantiated through a subclass that supplies these views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

public abstract class EmptyStateBinding extends ViewDataBinding {

  public EmptyStateBinding(Object bindingComponent, View root, LottieAnimationView loadingAnimation, RecyclerView itemList, BaseTextViewSemiBold emptyMessage) {
    super(bindingComponent, root, 0);
    this.loadingAnimation = loadingAnimation;
    this.itemList = itemList;
    this.emptyMessage = emptyMessage;
  }
  public final LottieAnimationView loadingAnimation;
  public final RecyclerView itemList;
  public final BaseTextViewSemiBold emptyMessage;
}
