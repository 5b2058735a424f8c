/*
 * Binds an order-detail screen's views to one OrderDetail. The constructor maps the inflated
 * layout into 65 view slots, hands most of them to the base class and schedules a full bind.
 * setOrderDetail stores the model and marks it dirty under a lock. executeBindings later takes and
 * clears those dirty bits, reads the model's strings and amounts, and writes texts, visibilities
 * and a card background. Discount, refund and cash-on-delivery views are hidden when their amount
 * is missing or zero, and the card turns grey when there is no shipping entry. The fixed text
 * setup runs only on a full rebind.
 */
package app.databinding;

import kotlin.text.StringsKt;

import app.media.MediaUtils;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.Shipping;
import com.belrator.android.network.model.order.DetailRefundPlan;
import com.belrator.android.network.model.order.OrderDetail;
import com.belrator.android.ui.component.SlideDownMessageView;

import java.util.List;

import ro.belrator.global.R;

public final class OrderDetailBinding extends OrderDetailBindingBase {
  /**
   * Maps layout view ids to fixed slots 22 to 64 of the bindings array; slots 0 to 21 are left to
   * views located through their binding tags, so both must stay in step with the 65-slot size
   * passed to mapBindings.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  /**
   * Dirty bits: 0x1 means the order detail changed and 0x2 means a full rebind; starting at -1
   * sets every bit until the constructor's invalidateAll replaces it with 0x2.
   */
  public long pendingFields = -1L;
  /**
   * These three views are held here rather than in the base class, and they come from slots 10, 11
   * and 18.
   */
  public final BaseTextViewBold discountText;
  public final BaseTextViewBold shippingTotalText;
  public final BaseTextViewBold refundTotalText;
  static {
    viewIdToIndex.put(R.id.linearLayout, 22);
    viewIdToIndex.put(R.id.ivBack, 23);
    viewIdToIndex.put(R.id.cardView2, 24);
    viewIdToIndex.put(R.id.slideDownError, 25);
    viewIdToIndex.put(R.id.errorText, 26);
    viewIdToIndex.put(R.id.orderDetailScrollView, 27);
    viewIdToIndex.put(R.id.tvCargoName, 28);
    viewIdToIndex.put(R.id.tvCargoTracking, 29);
    viewIdToIndex.put(R.id.view2, 30);
    viewIdToIndex.put(R.id.guideline, 31);
    viewIdToIndex.put(R.id.view3, 32);
    viewIdToIndex.put(R.id.viewStatusBar, 33);
    viewIdToIndex.put(R.id.view1, 34);
    viewIdToIndex.put(R.id.view, 35);
    viewIdToIndex.put(R.id.rlOrderNo, 36);
    viewIdToIndex.put(R.id.ivCopyOrderNo, 37);
    viewIdToIndex.put(R.id.slideDownMessageView, 38);
    viewIdToIndex.put(R.id.splitOrderShippingInfoImage, 39);
    viewIdToIndex.put(R.id.splitOrderShippingInfoText, 40);
    viewIdToIndex.put(R.id.orderProducts, 41);
    viewIdToIndex.put(R.id.rvProduct, 42);
    viewIdToIndex.put(R.id.constraintLayout3, 43);
    viewIdToIndex.put(R.id.tvEditAddress, 44);
    viewIdToIndex.put(R.id.cvShippingAddress, 45);
    viewIdToIndex.put(R.id.tvShippingAddressTitle, 46);
    viewIdToIndex.put(R.id.tvShippingAddressContent, 47);
    viewIdToIndex.put(R.id.tvShippingAddressPhone, 48);
    viewIdToIndex.put(R.id.cvBillingAddress, 49);
    viewIdToIndex.put(R.id.tvBillingAddressTitle, 50);
    viewIdToIndex.put(R.id.tvBillingAddressContent, 51);
    viewIdToIndex.put(R.id.tvBillingAddressPhone, 52);
    viewIdToIndex.put(R.id.constraintLayout2, 53);
    viewIdToIndex.put(R.id.orderDetailPaymentInfo, 54);
    viewIdToIndex.put(R.id.textTotal, 55);
    viewIdToIndex.put(R.id.baseTextViewRegular, 56);
    viewIdToIndex.put(R.id.baseTextViewRegular1, 57);
    viewIdToIndex.put(R.id.baseTextViewRegular3, 58);
    viewIdToIndex.put(R.id.tvBriroDex, 59);
    viewIdToIndex.put(R.id.tvNetPrice, 60);
    viewIdToIndex.put(R.id.recyclerviewPaymentInfo, 61);
    viewIdToIndex.put(R.id.constraintLayoutPayBackInfo, 62);
    viewIdToIndex.put(R.id.orderDetailPayBackInfo, 63);
    viewIdToIndex.put(R.id.recyclerviewRefundPlan, 64);
  }

  public OrderDetailBinding(View root,
      DataBindingComponent bindingComponent) {
    // Inflation path: mapBindings fills a 65-entry array using the id table above, with no
    // included layouts, and the private constructor then unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 65,
        null, viewIdToIndex));
  }
  private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type stored at that slot; a wrong slot index throws
    // ClassCastException during construction.
    super(bindingComponent, root,
        (BaseTextViewRegular) bindings[12],
        (BaseTextViewBold) bindings[19],
        (BaseTextViewBold) bindings[20],
        (ConstraintLayout) bindings[5],
        (ConstraintLayout) bindings[62],
        (Guideline) bindings[31],
        (ImageView) bindings[23],
        (BaseTextViewBold) bindings[6],
        (BaseTextViewBold) bindings[13],
        (BaseTextViewBold) bindings[14],
        (BaseTextViewBold) bindings[7],
        (BaseTextViewRegular) bindings[21],
        (NestedScrollView) bindings[27],
        (BaseTextViewBold) bindings[8],
        (RecyclerView) bindings[61],
        (RecyclerView) bindings[64],
        (RecyclerView) bindings[42],
        (SlideDownMessageView) bindings[38],
        (AppCompatImageView) bindings[39],
        (BaseTextView) bindings[40],
        (BaseTextViewBold) bindings[15],
        (BaseTextViewBold) bindings[16],
        (BaseTextViewRegular) bindings[2],
        (BaseTextViewRegular) bindings[51],
        (BaseTextViewRegular) bindings[52],
        (AppCompatButton) bindings[29],
        (BaseTextViewRegular) bindings[9],
        (BaseTextViewBold) bindings[44],
        (BaseTextViewRegular) bindings[59],
        (BaseTextViewRegular) bindings[60],
        (BaseTextViewBold) bindings[4],
        (BaseTextViewBold) bindings[3],
        (BaseTextViewRegular) bindings[17],
        (BaseTextViewRegular) bindings[47],
        (BaseTextViewRegular) bindings[48],
        (BaseTextViewSemiBold) bindings[1],
        (View) bindings[33]);
    final Object[] bindingProvider = bindings;
    // Clearing the tags on the bound views, and on the root layout in slot 0, drops the binding
    // markers once the views are found; setRootTag then records this binding on the root.
    this.regularTextTwo.setTag(null);
    this.boldTextTitle.setTag(null);
    this.boldTextValue.setTag(null);
    this.contentLayout.setTag(null);
    ((ConstraintLayout) bindingProvider[0]).setTag(null);
    this.discountText = (BaseTextViewBold) bindingProvider[10];
    this.discountText.setTag(null);
    this.shippingTotalText = (BaseTextViewBold) bindingProvider[11];
    this.shippingTotalText.setTag(null);
    this.refundTotalText = (BaseTextViewBold) bindingProvider[18];
    this.refundTotalText.setTag(null);
    this.boldTextOne.setTag(null);
    this.boldTextThree.setTag(null);
    this.boldTextFour.setTag(null);
    this.boldTextNine.setTag(null);
    this.regularTextLabel.setTag(null);
    this.regularTextFive.setTag(null);
    this.boldTextFive.setTag(null);
    this.boldTextSeven.setTag(null);
    this.boldTextTwo.setTag(null);
    this.regularTextEight.setTag(null);
    this.boldTextTen.setTag(null);
    this.boldTextSix.setTag(null);
    this.regularTextNote.setTag(null);
    this.semiBoldText.setTag(null);
    setRootTag(root);
    // Ends construction with a full bind, so the first pass runs with a null order detail. That
    // pass hides the discount, refund and cash-on-delivery views and picks the grey card.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Overwrites rather than ORs, so a pending 0x1 is absorbed into the full rebind, which already
    // covers it.
    synchronized(this) {
        pendingFields = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the initial -1.
        if (pendingFields != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Only variable id 16 is accepted and routed to setOrderDetail. Any other id returns false so
    // the caller knows it was not handled, and an object of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
    if (16 == variableId) {
      setOrderDetail((OrderDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setOrderDetail(OrderDetail OrderDetail) {
    this.mOrderDetail = OrderDetail;
    synchronized(this) {
      pendingFields |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear the dirty bits under the lock, so a setOrderDetail arriving during this
    // pass sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = pendingFields;
      pendingFields = 0;
    }
    // Read the model once into a local so the whole pass sees one object, even if it is replaced
    // meanwhile.
    OrderDetail orderDetail = this.mOrderDetail;
    // Zero equals View.VISIBLE, so the cash-on-delivery views stay visible unless the check below
    // hides them.
    int cashOnDeliveryVisibility = 0;
    String orderDetailCashOnDeliveryPriceStr;
    String orderDetailGrandTotalStr;
    String orderDetailRefundPlanTemplate;
    Drawable contentLayoutBackground;
    String orderDetailLcwParaTotalStr;
    String orderDetailOrderNumber;
    String orderDetailOrderDate;
    String orderDetailOrderStatusMessage;
    String orderDetailTotalDiscountStr;
    String orderDetailNetTotalStr;
    String orderDetailSubTotalStr;
    int refundVisibility;
    int discountVisibility;
    String orderDetailTotalStr;
    String orderDetailCompletedRefundTotalStr;
    String orderDetailShippingTotalStr;

    // Runs when the model changed (0x1) or on a full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        List<Shipping> orderDetailShippingList;
        DetailRefundPlan orderDetailDetailRefundPlan;
        Double orderDetailCashOnDeliveryPrice;
        // A null model leaves every value null; below, that hides the discount, refund and
        // cash-on-delivery views and selects the grey card.
        if (orderDetail != null) {
          orderDetailLcwParaTotalStr = orderDetail.getLcwParaTotalStr();
          orderDetailShippingList = orderDetail.getShippingList();
          orderDetailCashOnDeliveryPriceStr = orderDetail.getCashOnDeliveryPriceStr();
          orderDetailNetTotalStr = orderDetail.getNetTotalStr();
          orderDetailGrandTotalStr = orderDetail.getGrandTotalStr();
          orderDetailOrderNumber = orderDetail.getOrderNumber();
          orderDetailTotalDiscountStr = orderDetail.getTotalDiscountStr();
          orderDetailOrderDate = orderDetail.getOrderDate();
          orderDetailCompletedRefundTotalStr = orderDetail.getCompletedRefundTotalStr();
          orderDetailTotalStr = orderDetail.getTotalStr();
          orderDetailOrderStatusMessage = orderDetail.getOrderStatusMessage();
          orderDetailDetailRefundPlan = orderDetail.getDetailRefundPlan();
          orderDetailSubTotalStr = orderDetail.getSubTotalStr();
          orderDetailCashOnDeliveryPrice = orderDetail.getCashOnDeliveryPrice();
          orderDetailShippingTotalStr = orderDetail.getShippingTotalStr();
        } else {
          orderDetailShippingTotalStr = null;
          orderDetailCompletedRefundTotalStr = null;
          orderDetailTotalStr = null;
          orderDetailTotalDiscountStr = null;
          orderDetailLcwParaTotalStr = null;
          orderDetailShippingList = null;
          orderDetailCashOnDeliveryPriceStr = null;
          orderDetailNetTotalStr = null;
          orderDetailGrandTotalStr = null;
          orderDetailOrderNumber = null;
          orderDetailOrderDate = null;
          orderDetailOrderStatusMessage = null;
          orderDetailDetailRefundPlan = null;
          orderDetailSubTotalStr = null;
          orderDetailCashOnDeliveryPrice = null;
        }

        // A null shipping list counts as zero entries, the same as an empty one.
        int orderDetailShippingCount = orderDetailShippingList != null ? orderDetailShippingList.size() : 0;
        // A missing or zero amount (with either decimal separator) counts as empty
        boolean orderDetailTotalDiscountEmpty = orderDetailTotalDiscountStr == null
            || StringsKt.equals(orderDetailTotalDiscountStr, "0.00", false)
            || StringsKt.equals(orderDetailTotalDiscountStr, "0,00", false);
        // Example: null or "0,00" hides the refund total and its note, while "15,90" shows them;
        // the match is exact, so "0" or " 0,00" counts as non-empty.
        boolean orderDetailCompletedRefundTotalEmpty = orderDetailCompletedRefundTotalStr == null
            || StringsKt.equals(orderDetailCompletedRefundTotalStr, "0.00", false)
            || StringsKt.equals(orderDetailCompletedRefundTotalStr, "0,00", false);
        // The price must be present and strictly positive: null or 0.0 hides the cash-on-delivery
        // views, while 4.99 keeps them visible. Null is checked before unboxing, so a missing
        // price does not throw.
        boolean orderDetailHasCashOnDelivery = orderDetailCashOnDeliveryPrice != null
            && orderDetailCashOnDeliveryPrice > 0.0;

        // These branch bits go only into the local copy and never reach pendingFields.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderDetailTotalDiscountEmpty) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderDetailCompletedRefundTotalEmpty) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderDetailHasCashOnDelivery) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }

        // The template text stays null when the order has no refund plan.
        orderDetailRefundPlanTemplate = orderDetailDetailRefundPlan != null ? orderDetailDetailRefundPlan.getTemplate() : null;
        boolean orderDetailShippingEmpty = orderDetailShippingCount == 0;
        // Discount visibility also drives regularTextEight, and refund visibility drives
        // regularTextNote, so each amount and its companion view appear and disappear together.
        discountVisibility = orderDetailTotalDiscountEmpty ? View.GONE : View.VISIBLE;
        refundVisibility = orderDetailCompletedRefundTotalEmpty ? View.GONE : View.VISIBLE;
        if (!orderDetailHasCashOnDelivery) {
            cashOnDeliveryVisibility = View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (orderDetailShippingEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }

        // No shipping entries selects bg_card_grey, otherwise bg_card_white, both resolved with
        // contentLayout's context; with three shipments the card is white.
        contentLayoutBackground = orderDetailShippingEmpty ? AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.bg_card_grey) : AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.bg_card_white);
    } else {
        // Without the 0x1 or 0x2 bit these defaults are never applied, because the view-writing
        // block below has the same guard.
        discountVisibility = 0;
        refundVisibility = 0;
        contentLayoutBackground = null;
        orderDetailShippingTotalStr = null;
        orderDetailCompletedRefundTotalStr = null;
        orderDetailTotalStr = null;
        orderDetailRefundPlanTemplate = null;
        orderDetailTotalDiscountStr = null;
        orderDetailLcwParaTotalStr = null;
        orderDetailCashOnDeliveryPriceStr = null;
        orderDetailSubTotalStr = null;
        orderDetailGrandTotalStr = null;
        orderDetailNetTotalStr = null;
        orderDetailOrderNumber = null;
        orderDetailOrderDate = null;
        orderDetailOrderStatusMessage = null;
    }

    // Written only when a model or full-rebind bit is set, so a pass with no dirty bits touches no
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
        this.regularTextTwo.setVisibility(cashOnDeliveryVisibility);
        ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
        TextViewBindingAdapter.setText(this.discountText, orderDetailTotalDiscountStr);
        this.discountText.setVisibility(discountVisibility);
        TextViewBindingAdapter.setText(this.shippingTotalText, orderDetailShippingTotalStr);
        TextViewBindingAdapter.setText(this.refundTotalText, orderDetailCompletedRefundTotalStr);
        this.refundTotalText.setVisibility(refundVisibility);
        TextViewBindingAdapter.setText(this.boldTextThree, orderDetailCashOnDeliveryPriceStr);
        this.boldTextThree.setVisibility(cashOnDeliveryVisibility);
        TextViewBindingAdapter.setText(this.boldTextFour, orderDetailGrandTotalStr);
        TextViewBindingAdapter.setText(this.boldTextNine, orderDetailTotalStr);
        TextViewBindingAdapter.setText(this.regularTextLabel, orderDetailRefundPlanTemplate);
        TextViewBindingAdapter.setText(this.regularTextFive, orderDetailSubTotalStr);
        TextViewBindingAdapter.setText(this.boldTextFive, orderDetailLcwParaTotalStr);
        TextViewBindingAdapter.setText(this.boldTextSeven, orderDetailNetTotalStr);
        this.regularTextEight.setVisibility(discountVisibility);
        TextViewBindingAdapter.setText(this.boldTextTen, orderDetailOrderDate);
        TextViewBindingAdapter.setText(this.boldTextSix, orderDetailOrderNumber);
        this.regularTextNote.setVisibility(refundVisibility);
        TextViewBindingAdapter.setText(this.semiBoldText, orderDetailOrderStatusMessage);
    }
    // Runs only on a full rebind (construction or invalidateAll), because these calls use fixed
    // arguments that do not depend on the order detail; setOrderDetail alone skips them.
    if ((dirtyFlags & 0x2L) != 0) {
        MediaUtils.setTextUpperCase(this.boldTextTitle);
        MediaUtils.setTextUpperCase(this.boldTextValue);
        MediaUtils.setTextUpperCase(this.boldTextOne);
        MediaUtils.setFormattedText(this.boldTextTwo, "wordWithColon", "orderNumber", null);
    }
  }
}
