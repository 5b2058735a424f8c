/*
 * Holds the card, content, selection, check-icon and title views of a delivery-option list item,
 * together with its bound delivery method, view model, selected index and item count. Subclasses
 * implement the setters that store these values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryOptionItemBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.cardview.widget.CardView mCardView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mSelectionLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mCheckIcon;
  @NonNull
  public final com.belrator.android.base.view.textview.BaseTextViewRegular mTitleTextView;
  // variables
  @Nullable
  public com.belrator.android.network.model.deliveryoption.DeliveryMethodData mDeliveryMethod;
  @Nullable
  public checkout.CheckoutFragmentOwnerE mViewModel;
  /**
   * Both ints are primitives, so they read 0 until setSelectedIndex and setItemCount run.
   */
  public int mSelectedIndex;
  public int mItemCount;

    public abstract void setSelectedIndex(int selectedIndex);
    public abstract void setItemCount(int itemCount);
    public abstract void setDeliveryMethod(@Nullable com.belrator.android.network.model.deliveryoption.DeliveryMethodData model);
  public DeliveryOptionItemBindingBase(Object _bindingComponent, View _root
    , androidx.cardview.widget.CardView cardViewArg, androidx.constraintlayout.widget.ConstraintLayout contentLayoutArg, androidx.constraintlayout.widget.ConstraintLayout selectionLayoutArg, androidx.appcompat.widget.AppCompatImageView checkIconArg, com.belrator.android.base.view.textview.BaseTextViewRegular titleTextViewArg) {
    // The 1 reserves a single local observable-field slot in ViewDataBinding. The five views are
    // passed in by the subclass after it has located them in the layout.
    super(_bindingComponent, _root, 1);
    this.mCardView = cardViewArg;
    this.mContentLayout = contentLayoutArg;
    this.mSelectionLayout = selectionLayoutArg;
    this.mCheckIcon = checkIconArg;
    this.mTitleTextView = titleTextViewArg;
  }
  public abstract void setViewModel(@Nullable checkout.CheckoutFragmentOwnerE viewModel);

}
