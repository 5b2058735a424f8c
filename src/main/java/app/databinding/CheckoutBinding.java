/*
 * Binds the checkout screen, which nests five included layouts (delivery type, delivery address,
 * shipping company, payment type and order contract) inside the view at slot 1 and drives them
 * from the parent. Each included binding reports changes through onFieldChange, which sets one
 * dirty bit per child. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each fan out to all five children in the same order. The parent's own views change only on a
 * full rebind, when both title texts are upper-cased. The constructor also fails fast with a
 * NullPointerException when the credit card container lacks a required child view.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.CreditCardView;

import ro.belrator.global.R;

public final class CheckoutBinding extends CheckoutBindingBase {
  /**
   * Describes the five layouts included under the view at slot 1 and the binding slots their child
   * bindings take in a 48-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(48);
    String[] includes0 = {
        "delivery_type_fragment", "delivery_address_fragment", "shipping_company_fragment", "payment_type_fragment",
        "order_contract_fragment",
    };
    int[] includeLayouts0 = {
        R.layout.delivery_type_fragment, R.layout.delivery_address_fragment,
        R.layout.shipping_company_fragment, R.layout.payment_type_fragment,
        R.layout.order_contract_fragment,
    };
    // Pairs by position: delivery_type_fragment goes to slot 5, delivery_address_fragment to 6,
    // shipping_company_fragment to 7, payment_type_fragment to 8 and order_contract_fragment to 9,
    // and both the constructor's casts and onFieldChange depend on this order.
    includedLayouts.setIncludes(
        1, includes0, new int[] {5, 6, 7, 8, 9}, includeLayouts0);
  }
  /**
   * Maps view IDs to slot 4 and slots 10 to 47 of the bindings array; slots 0 to 3 and the
   * included slots 5 to 9 are not listed here.
   */
  public static final SparseIntArray viewIndexMap;
  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.creditCardContainer, 4);
    viewIndexMap.put(R.id.checkoutLayout, 10);
    viewIndexMap.put(R.id.toolbarTop, 11);
    viewIndexMap.put(R.id.toolbarLayout, 12);
    viewIndexMap.put(R.id.toolbarBack, 13);
    viewIndexMap.put(R.id.ivClose, 14);
    viewIndexMap.put(R.id.scroll, 15);
    viewIndexMap.put(R.id.checkoutSummary, 16);
    viewIndexMap.put(R.id.summaryCollapsingLayout, 17);
    viewIndexMap.put(R.id.totalLayout, 18);
    viewIndexMap.put(R.id.totalLabelText, 19);
    viewIndexMap.put(R.id.totalValueText, 20);
    viewIndexMap.put(R.id.discountLayout, 21);
    viewIndexMap.put(R.id.discountLabelText, 22);
    viewIndexMap.put(R.id.discountValueText, 23);
    viewIndexMap.put(R.id.subTotalLayout, 24);
    viewIndexMap.put(R.id.subtotalLabelText, 25);
    viewIndexMap.put(R.id.subtotalValueText, 26);
    viewIndexMap.put(R.id.shippingLayout, 27);
    viewIndexMap.put(R.id.shippingLabelText, 28);
    viewIndexMap.put(R.id.infoMessageForShipping, 29);
    viewIndexMap.put(R.id.shippingValueText, 30);
    viewIndexMap.put(R.id.processFeeLayout, 31);
    viewIndexMap.put(R.id.processFeeText, 32);
    viewIndexMap.put(R.id.processFeeValueText, 33);
    viewIndexMap.put(R.id.lcwParaLayout, 34);
    viewIndexMap.put(R.id.briroDexValueText, 35);
    viewIndexMap.put(R.id.briroDexWarningTextView, 36);
    viewIndexMap.put(R.id.checkoutSummaryLine, 37);
    viewIndexMap.put(R.id.grandTotalLabelText, 38);
    viewIndexMap.put(R.id.grandTotalValueText, 39);
    viewIndexMap.put(R.id.checkoutSummaryArrow, 40);
    viewIndexMap.put(R.id.basketCampaignCardView, 41);
    viewIndexMap.put(R.id.checkoutOrderCompleteLayout, 42);
    viewIndexMap.put(R.id.orderComplete, 43);
    viewIndexMap.put(R.id.checkoutGuidline, 44);
    viewIndexMap.put(R.id.checkoutGuidlineNextView, 45);
    viewIndexMap.put(R.id.checkoutTitleText, 46);
    viewIndexMap.put(R.id.embedded, 47);
  }

  // Bits 0-4: an included binding changed; bit 5: full rebind requested.
  public long dirtyFlags = -1L;

  public CheckoutBinding(View root, DataBindingComponent bindingComponent) {
    // The same 48-slot count and both tables must be passed, so that every index the private
    // constructor reads exists.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 48, includedLayouts, viewIndexMap));
  }

  private CheckoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 5 to 9 hold the child bindings of the included layouts, so each cast must match the
    // layout that includedLayouts places at that slot.
    super(bindingComponent, root, (CheckBoxTextBinding) bindings[6],
        (RelativeLayoutBinding2) bindings[5], (BaseTextViewSemiBold) bindings[3],
        (SingleViewBinding) bindings[9], (BaseTextViewBold) bindings[2],
        (PaymentMethodBinding) bindings[8], (BaseConstraintBinding) bindings[7]);
    // Each cast throws ClassCastException during construction if its slot holds a view of another
    // type, so a mismatched layout fails as soon as the screen is inflated.
    CardView basketCampaignCardView = (CardView) bindings[41];
    Guideline checkoutGuidline = (Guideline) bindings[44];
    View checkoutGuidlineNextView = (View) bindings[45];
    ConstraintLayout checkoutLayout = (ConstraintLayout) bindings[10];
    RelativeLayout checkoutOrderCompleteLayout = (RelativeLayout) bindings[42];
    LinearLayout checkoutSummary = (LinearLayout) bindings[16];
    AppCompatImageView checkoutSummaryArrow = (AppCompatImageView) bindings[40];
    ConstraintLayout checkoutSummaryLine = (ConstraintLayout) bindings[37];
    BaseTextViewSemiBold checkoutTitleText = (BaseTextViewSemiBold) bindings[46];
    // The included credit card layout must contain all of its required views.
    Object creditCardContainerView = bindings[4];
    // The labeled block walks the required IDs in order and sets missingId to each one before
    // looking it up, so a failure names the first absent view; when all five are found it breaks
    // out past the throw, and when slot 4 is null the whole check is skipped.
    creditCardCheck: {
      if (creditCardContainerView != null) {
        View creditCardRoot = (View) creditCardContainerView;
        int missingId = R.id.creditCardContentLayout;
        if ((ConstraintLayout) ViewBindings.findChildViewById(creditCardRoot, R.id.creditCardContentLayout) != null) {
          missingId = R.id.creditCardTitleLayout;
          if ((ConstraintLayout) ViewBindings.findChildViewById(creditCardRoot, R.id.creditCardTitleLayout) != null) {
            missingId = R.id.creditCardView;
            if ((CreditCardView) ViewBindings.findChildViewById(creditCardRoot, R.id.creditCardView) != null) {
              missingId = R.id.creditCardViewTitle;
              if ((CardView) ViewBindings.findChildViewById(creditCardRoot, R.id.creditCardViewTitle) != null) {
                missingId = R.id.installmentNameText;
                if ((BaseTextViewRegular) ViewBindings.findChildViewById(creditCardRoot,
                    R.id.installmentNameText) != null) {
                  // Reached only when every required child exists; this cast also checks that the
                  // container itself is a ConstraintLayout.
                  ConstraintLayout creditCardContainer = (ConstraintLayout) creditCardRoot;
                  break creditCardCheck;
                }
              }
            }
          }
        }
        // Example: if the content and title layouts are found but creditCardView is not, missingId
        // is still creditCardView here, and the message ends with that view's resource name.
        String resourceName = creditCardRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    BaseTextViewSemiBold discountLabelText = (BaseTextViewSemiBold) bindings[22];
    RelativeLayout discountLayout = (RelativeLayout) bindings[21];
    BaseTextViewSemiBold discountValueText = (BaseTextViewSemiBold) bindings[23];
    FrameLayout embedded = (FrameLayout) bindings[47];
    BaseTextViewSemiBold grandTotalLabelText = (BaseTextViewSemiBold) bindings[38];
    BaseTextViewSemiBold grandTotalValueText = (BaseTextViewSemiBold) bindings[39];
    AppCompatImageView infoMessageForShipping = (AppCompatImageView) bindings[29];
    AppCompatImageView ivClose = (AppCompatImageView) bindings[14];
    BaseTextViewSemiBold briroDexValueText = (BaseTextViewSemiBold) bindings[35];
    BaseTextViewSemiBold briroDexWarningTextView = (BaseTextViewSemiBold) bindings[36];
    RelativeLayout lcwParaLayout = (RelativeLayout) bindings[34];
    ConstraintLayout orderComplete = (ConstraintLayout) bindings[43];
    RelativeLayout processFeeLayout = (RelativeLayout) bindings[31];
    BaseTextViewSemiBold processFeeText = (BaseTextViewSemiBold) bindings[32];
    BaseTextViewSemiBold processFeeValueText = (BaseTextViewSemiBold) bindings[33];
    NestedScrollView scroll = (NestedScrollView) bindings[15];
    BaseTextViewSemiBold shippingLabelText = (BaseTextViewSemiBold) bindings[28];
    RelativeLayout shippingLayout = (RelativeLayout) bindings[27];
    BaseTextViewSemiBold shippingValueText = (BaseTextViewSemiBold) bindings[30];
    RelativeLayout subTotalLayout = (RelativeLayout) bindings[24];
    BaseTextViewRegular subtotalLabelText = (BaseTextViewRegular) bindings[25];
    BaseTextViewRegular subtotalValueText = (BaseTextViewRegular) bindings[26];
    ConstraintLayout summaryCollapsingLayout = (ConstraintLayout) bindings[17];
    AppCompatImageView toolbarBack = (AppCompatImageView) bindings[13];
    RelativeLayout toolbarLayout = (RelativeLayout) bindings[12];
    AppBarLayout toolbarTop = (AppBarLayout) bindings[11];
    BaseTextViewRegular totalLabelText = (BaseTextViewRegular) bindings[19];
    RelativeLayout totalLayout = (RelativeLayout) bindings[18];
    BaseTextViewRegular totalValueText = (BaseTextViewRegular) bindings[20];
    // Makes this binding the container of each child, so a rebind requested by a child is routed
    // through this parent.
    setContainedBinding(this.deliveryAddressBinding);
    setContainedBinding(this.deliveryTypeBinding);
    this.toolbarTitleText.setTag(null);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    LinearLayout mboundView1 = (LinearLayout) bindings[1];
    mboundView1.setTag(null);
    setContainedBinding(this.orderContractBinding);
    this.checkoutSummaryTitle.setTag(null);
    setContainedBinding(this.paymentTypeBinding);
    setContainedBinding(this.shippingCompanyBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any included binding counts as pending for the whole screen; the checks stop
    // at the first child that reports true.
    if (deliveryTypeBinding.hasPendingBindings()) {
        return true;
    }
    if (deliveryAddressBinding.hasPendingBindings()) {
        return true;
    }
    if (shippingCompanyBinding.hasPendingBindings()) {
        return true;
    }
    if (paymentTypeBinding.hasPendingBindings()) {
        return true;
    }
    if (orderContractBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning the flag, rather than OR-ing it, drops any child bits; executeBindings reads
        // only bit 5, and every child is invalidated next anyway.
        dirtyFlags = 0x20L;
    }
    // Children are invalidated before requestRebind, so the single scheduled pass finds all of
    // them dirty.
    deliveryTypeBinding.invalidateAll();
    deliveryAddressBinding.invalidateAll();
    shippingCompanyBinding.invalidateAll();
    paymentTypeBinding.invalidateAll();
    orderContractBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId picks the child: 0 is delivery type, 1 delivery address, 2 payment type, 3
    // order contract and 4 shipping company. Each sets its own bit only for fieldId 0 and
    // otherwise returns false; returning true asks the binding library to schedule a rebind.
    switch (localFieldId) {
        case 0 : {
            RelativeLayoutBinding2 deliveryType = (RelativeLayoutBinding2) object;
            // Example: a deliveryType change with fieldId 0 sets bit 0x1, while any other fieldId
            // flags nothing.
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case 1 : {
            CheckBoxTextBinding deliveryAddress = (CheckBoxTextBinding) object;
            return onChangeDeliveryAddress(fieldId);
        }
        case 2 : {
            PaymentMethodBinding paymentType = (PaymentMethodBinding) object;
            return onChangePaymentType(fieldId);
        }
        case 3 : {
            SingleViewBinding orderContract = (SingleViewBinding) object;
            return onChangeOrderContract(fieldId);
        }
        case 4 : {
            BaseConstraintBinding shippingCompany = (BaseConstraintBinding) object;
            return onChangeShippingCompany(fieldId);
        }
    }
    return false;
  }
  /**
   * Delivery address changes map to bit 0x2; order contract (0x8), payment type (0x4) and shipping
   * company (0x10) follow the same pattern below.
   */
  public final boolean onChangeDeliveryAddress(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onChangeOrderContract(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onChangePaymentType(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onChangeShippingCompany(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only a full rebind (bit 5) touches the parent's views; child bits 0 to 4 are cleared above
    // and have no other effect here.
    if ((dirtyFlags & 0x20L) != 0) {
        MediaUtils.setTextUpperCase(this.toolbarTitleText);
        MediaUtils.setTextUpperCase(this.checkoutSummaryTitle);
    }
    // The children are run on every pass, whatever the parent's flags.
    ViewDataBinding.executeBindingsOn(deliveryTypeBinding);
    ViewDataBinding.executeBindingsOn(deliveryAddressBinding);
    ViewDataBinding.executeBindingsOn(shippingCompanyBinding);
    ViewDataBinding.executeBindingsOn(paymentTypeBinding);
    ViewDataBinding.executeBindingsOn(orderContractBinding);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    // The owner is handed to each included binding as well, so the children observe with the same
    // lifecycle as the parent.
    super.setLifecycleOwner(owner);
    deliveryTypeBinding.setLifecycleOwner(owner);
    deliveryAddressBinding.setLifecycleOwner(owner);
    shippingCompanyBinding.setLifecycleOwner(owner);
    paymentTypeBinding.setLifecycleOwner(owner);
    orderContractBinding.setLifecycleOwner(owner);
  }
}
