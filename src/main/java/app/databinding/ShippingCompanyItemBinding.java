/*
 * Binds one ShippingCompanyOption to a checkout row showing a checkbox, the company name, the
 * price and an estimated delivery time. setShippingCompany also registers the option as observable
 * field 0, so its later property changes arrive in onFieldChange and set dirty bits.
 * executeBindings then refreshes the checkbox and texts for those bits. The tap handler also logs
 * an analytics event, fills and shows the fragment's shipping summary, and moves on to the payment
 * type step.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import checkout.CheckoutFragmentOwnerD;
import app.analytics.AnalyticsEvents;
import app.common.AppUtils;
import app.generated.callback.OnClickListener;

import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.enums.EstimatedDeliveryTypeEnum;
import com.belrator.android.network.model.cargo.ShippingCompanyOption;
import com.belrator.android.ui.checkout.CheckoutFragment;

import java.util.ArrayList;

import ro.belrator.global.R;

/**
 * Binds one shipping company row. Tapping the row makes it the only selected option and writes its
 * id and name into the checkout view model.
 */
public final class ShippingCompanyItemBinding extends ShippingCompanyOptionBinding implements OnClickListener.Listener {

  // Dirty bits: 1 shipping company, 2 position, 4 selection, 8 selected field, 16 full rebind.
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  /**
   * Generated listener with source id 1 that forwards clicks on rootLayout to
   * _internalCallbackOnClick.
   */
  public final OnClickListener rootClickListener;

  public ShippingCompanyItemBinding(View view, DataBindingComponent bindingComponent) {
    // Five slots and no id map: all five views are found by their layout tags.
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }

  private ShippingCompanyItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view
        , (CheckBox) bindings[1]
        , (BaseTextViewSemiBold) bindings[2]
        , (BaseTextViewLight) bindings[4]
        , (BaseTextViewSemiBold) bindings[3]
        );
    this.checkBox.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // The listener must exist before the full rebind requested by invalidateAll attaches it to
    // rootLayout.
    rootClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    int position = this.position;
    CheckoutFragmentOwnerD selection = this.shippingSelection;
    ShippingCompanyOption shippingCompany = this.shippingCompany;
    // Nothing happens until both the selection and the option are bound; position must be a valid
    // index into shippingCompanyList, or list.get throws.
    if (selection != null && shippingCompany != null) {
      shippingCompany.getSelected();
      CheckoutFragment fragment = selection.fragment;
      int size = fragment.shippingCompanyList.size();
      ArrayList list = fragment.shippingCompanyList;
      // Marks only the row at position as selected. Example: with three options and position 1,
      // the options get false, true, false.
      for (int index = 0; index < size; index++) {
        list = fragment.shippingCompanyList;
        ((ShippingCompanyOption) list.get(index)).setSelected(position == index);
        fragment.getCheckoutViewModel().setShippingCompanyId(((ShippingCompanyOption) list.get(position)).getShippingCompanyId());
      }
      fragment.getCheckoutViewModel().setShippingCompanyId(((ShippingCompanyOption) list.get(position)).getShippingCompanyId());
      fragment.getCheckoutViewModel().setShippingCompanyName(((ShippingCompanyOption) list.get(position)).getShippingCompanyNameKey());
      // requireContext throws when the fragment has no context; the event carries the name just
      // read back from the view model.
      Context context = fragment.requireContext();
      String shippingCompanyName = fragment.getCheckoutViewModel().getShippingCompanyName();
      if (context != null) {
        AnalyticsEvents.logEvent(context, "shipping_company", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("shipping_company", shippingCompanyName)));
      }
      ((BaseTextViewRegular) fragment._$_findCachedViewById(R.id.shippingCompanyContainer)
          .findViewById(R.id.shippingCompanyTitleText))
          .setText(((ShippingCompanyOption) list.get(position)).getShippingCompanyNameKey());
      ((Group) fragment._$_findCachedViewById(R.id.shippingCompanyContainer)
          .findViewById(R.id.shippingCompanyTitleGroup)).setVisibility(0);
      // Order: the summary title is filled and shown, the payment type step is opened, then the
      // shipping list content is hidden with GONE.
      fragment.showPaymentTypeStep();
      ((ConstraintLayout) fragment._$_findCachedViewById(R.id.shippingCompanyContainer)
          .findViewById(R.id.shippingCompanyContent)).setVisibility(8);
    }
  }

  @Override
  public final void setSelection(CheckoutFragmentOwnerD selection) {
    this.shippingSelection = selection;
    synchronized (this) {
      // Selection and position are read only when the row is tapped, so bits 4 and 2 match no mask
      // in executeBindings and change no view.
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setShippingCompany(ShippingCompanyOption shippingCompany) {
    // updateRegistration moves observation from any previous option to this one as local field 0,
    // so only the current option's changes reach onFieldChange.
    updateRegistration(0, shippingCompany);
    this.shippingCompany = shippingCompany;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void setPosition(int position) {
    this.position = position;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    // 60 is the variable id setVariable routes to setPosition.
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ShippingCompanyOption shippingCompany = this.shippingCompany;
    // 0x19 covers the option bit 1, the selected-field bit 8 and the full bit 16. Example: when
    // the option reports field 71, onFieldChange sets bit 8; 8 & 0x19 is nonzero so the checkbox
    // updates, while 8 & 0x11 is zero so the texts are left as they are.
    long selectionFlags = 0x19L & dirtyFlags;
    Integer estimatedDeliveryType = null;
    String shippingCompanyName = null;
    String shippingPriceStr;
    int estimatedDeliveryValue;
    int deliveryTypeValue;
    boolean selected;
    if (selectionFlags != 0L) {
      if ((dirtyFlags & 0x11L) != 0L) {
        Integer estimatedDelivery;
        if (shippingCompany != null) {
          shippingCompanyName = shippingCompany.getShippingCompanyNameKey();
          estimatedDeliveryType = shippingCompany.getEstimatedDeliveryType();
          shippingPriceStr = shippingCompany.getShippingPriceStr();
          estimatedDelivery = shippingCompany.getEstimatedDelivery();
        } else {
          shippingCompanyName = null;
          shippingPriceStr = null;
          estimatedDelivery = null;
        }
        // safeUnbox turns a null delivery type or amount into 0, and that 0 is then compared with
        // the enum ordinals below.
        deliveryTypeValue = ViewDataBinding.safeUnbox(estimatedDeliveryType);
        estimatedDeliveryValue = ViewDataBinding.safeUnbox(estimatedDelivery);
      } else {
        shippingPriceStr = null;
        deliveryTypeValue = 0;
        estimatedDeliveryValue = 0;
      }
      // selected is re-read on every pass that touches bits 1, 8 or 16, and is false when no
      // option is bound.
      selected = shippingCompany != null ? shippingCompany.getSelected() : false;
    } else {
      shippingPriceStr = null;
      selected = false;
      deliveryTypeValue = 0;
      estimatedDeliveryValue = 0;
    }
    if (selectionFlags != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
    }
    if ((dirtyFlags & 0x11L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, shippingCompanyName);
      TextViewBindingAdapter.setText(this.priceText, shippingPriceStr);
      BaseTextViewLight deliveryTimeText = this.subtitleText;
      // Delivery time is shown as "<amount> <unit>"; unknown units hide the text.
      String deliveryUnit;
      // Visibility is reset to VISIBLE first, so a row hidden for an earlier option shows again
      // once its unit is known.
      deliveryTimeText.setVisibility(0);
      if (deliveryTypeValue == EstimatedDeliveryTypeEnum.Hour.ordinal()) {
        deliveryUnit = AppUtils.getLocalizedStringFromView(deliveryTimeText, R.string.hour);
      } else if (deliveryTypeValue == EstimatedDeliveryTypeEnum.Day.ordinal()) {
        deliveryUnit = AppUtils.getLocalizedStringFromView(deliveryTimeText, R.string.day);
      } else {
        deliveryTimeText.setVisibility(8);
        deliveryUnit = "";
      }
      // The amount and the unit go into a two-argument string resource; for an unknown unit the
      // unit is empty and the view stays GONE.
      deliveryTimeText.setText(AppUtils.getLocalizedStringFromView(deliveryTimeText, R.string.spaceBetweenTwoWord_android, Integer.valueOf(estimatedDeliveryValue), deliveryUnit));
    }
    if ((dirtyFlags & 0x10L) != 0L) {
      // Only the full-rebind bit attaches the listener, since rootClickListener itself never
      // changes.
      this.rootLayout.setOnClickListener(this.rootClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the shipping option, is observed.
    if (localFieldId != 0) {
      return false;
    }
    ShippingCompanyOption option = (ShippingCompanyOption) object;
    // Field id 0 means the whole object changed, so bit 1 refreshes texts and checkbox; id 71 sets
    // bit 8, which refreshes only the checkbox; any other id returns false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
    } else {
      if (fieldId != 71) {
        return changed;
      }
      synchronized (this) {
        dirtyFlags |= 8L;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (60 == variableId) {
      setPosition((Integer) variable);
    } else if (8 == variableId) {
      setSelection((CheckoutFragmentOwnerD) variable);
    } else {
      if (16 != variableId) {
        // Unknown ids return false so the caller knows this layout has no such variable.
        return false;
      }
      setShippingCompany((ShippingCompanyOption) variable);
    }
    return true;
  }
}
