/*
 * Binds one of four kinds of order information list, picked by a type fixed at construction:
 * payment methods (0), refund plans (1), cargo tracking steps (2) and order steps (3). The first
 * constructor picks the layout from the type, and the second always builds the order-step form.
 * bindItem switches on the same type to cast the binding and fill it, and getItemCount returns the
 * list size.
 */
package app.orderdetail.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import com.belrator.android.base.ProgressInfo;
import com.belrator.android.network.entity.OrderStep;
import com.belrator.android.network.model.order.PaymentInfo;
import com.belrator.android.network.model.order.RefundPlan;

import app.databinding.ListItemBinding;
import app.databinding.OrderStepBinding;
import app.databinding.PaymentInfoBinding;
import app.databinding.RefundPlanBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

import util.ViewUtils;

public final class OrderInfoAdapter extends SingleLayoutAdapter {
    public final int type;
    public final List items;

    public OrderInfoAdapter(List items, int type) {
        // Types 1 and 2 pick the refund and cargo layouts; every other value gets the payment
        // layout.
        super(type == 1 ? R.layout.item_refund_plan : type == 2 ? R.layout.cargo_tracking_item : R.layout.item_payment_info);
        this.type = type;
        this.items = items;
    }

    /**
     * Order-step list: type 3 reaches the default branch of bindItem.
     */
    public OrderInfoAdapter(ArrayList steps) {
        super(R.layout.item_order_step);
        this.type = 3;
        this.items = steps;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position, List payloads) {
        AppCompatImageView imageView;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                PaymentInfoBinding paymentBinding = (PaymentInfoBinding) holder.binding;
                paymentBinding.setPaymentInfo((PaymentInfo) items.get(position));
                String methodEnum = ((PaymentInfo) this.items.get(position)).getMethodEnum();
                String creditCardInfo = ((PaymentInfo) this.items.get(position)).getCreditCardInfo();
                // The icon is picked from the method name. The switch on hashCode narrows the
                // choice and each branch confirms with equals, so only the three exact names
                // change the icon, and the card method also replaces titleText with the card info.
                // A null or unknown method leaves the icon unchanged.
                if (methodEnum != null) {
                    int hashCode = methodEnum.hashCode();
                    AppCompatImageView iconView = paymentBinding.iconImageView;
                    if (hashCode != -1338170402) {
                        if (hashCode != -156161289) {
                            if (hashCode == -135763068 && methodEnum.equals("svc_ECommerce_CashOnDelivery")) {
                                iconView.setImageResource(R.drawable.ic_icon_lcw_cash);
                            }
                        } else if (methodEnum.equals("svc_ECommerce_Wallet")) {
                            iconView.setImageResource(R.drawable.ic_icon_lcw_money);
                        }
                    } else if (methodEnum.equals("svc_ECommerce_PaymentWithCard")) {
                        iconView.setImageResource(R.drawable.ic_icon_lcw_card);
                        paymentBinding.titleText.setText(creditCardInfo);
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                RefundPlanBinding refundBinding = (RefundPlanBinding) holder.binding;
                refundBinding.setRefundPlan((RefundPlan) this.items.get(position));
                String refundPlanMethod = ((RefundPlan) this.items.get(position)).getRefundPlanMethod();
                // areEqual is null-safe, so a null method, like any name besides CREDIT_CARD and
                // WALLET, leaves the icon unchanged.
                if (Intrinsics.areEqual(refundPlanMethod, "CREDIT_CARD")) {
                    imageView = refundBinding.imageView;
                    imageView.setImageResource(R.drawable.ic_icon_lcw_card);
                    break;
                } else if (Intrinsics.areEqual(refundPlanMethod, "WALLET")) {
                    imageView = refundBinding.imageView;
                    imageView.setImageResource(R.drawable.ic_icon_lcw_money);
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                final ViewDataBinding viewDataBinding = holder.binding;
                final ProgressInfo cargoStatusItem = (ProgressInfo) this.items.get(position);
                // Each cargo row is bound together with its predecessor: at position 3 the primary
                // item is items[3], the secondary is items[2] and secondaryCount is 3, while row 0
                // uses itself as both. primaryCount comes from ViewUtils.countOf over the whole
                // list.
                final ProgressInfo secondaryItem = position == 0 ? cargoStatusItem : (ProgressInfo) this.items.get(position - 1);
                final ListItemBinding listItemBinding = (ListItemBinding) viewDataBinding;
                listItemBinding.setSecondaryCount(position);
                listItemBinding.setSecondaryItem(secondaryItem);
                listItemBinding.setPrimaryItem(cargoStatusItem);
                listItemBinding.setPrimaryCount(ViewUtils.countOf(this.items));
                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                OrderStepBinding stepBinding = (OrderStepBinding) holder.binding;
                stepBinding.setOrderStep((OrderStep) this.items.get(position));
                // The step index is 1-based, so position 0 shows as step 1.
                stepBinding.setStepIndex(position + 1);
                // Orders 0, 1 and 2 select the three step icons; any other order leaves the icon
                // as it was.
                int order = ((OrderStep) this.items.get(position)).getOrder();
                if (order != 0) {
                    switch (order) {
                        case 1:
                            imageView = stepBinding.iconView;
                            imageView.setImageResource(R.drawable.vector_smart_object_2);
                            break;
                        case 2:
                            imageView = stepBinding.iconView;
                            imageView.setImageResource(R.drawable.vector_smart_object_3);
                            break;
                    }
                } else {
                    imageView = stepBinding.iconView;
                    imageView.setImageResource(R.drawable.vector_smart_object);
                    break;
                }
        }
    }

    @Override
    public int getItemCount() {
        // Every type returns the size of the same items list.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
