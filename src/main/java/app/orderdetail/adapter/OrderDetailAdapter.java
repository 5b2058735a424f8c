/*
 * Binds order-detail rows in one of two modes, chosen by whether the shipping list is non-empty.
 * With shipments, each row is one Shipping with tracking and action buttons, shipping, company and
 * payment texts, and a nested RecyclerView. That nested list gets a new OrderDetailAdapter built
 * with a null shipping list, so it runs in cart-item mode over that shipment's items. Without
 * shipments, each row is one ShoppingCartItem showing its name, size, quantity, discount and
 * return texts. getItemCount follows the same choice, and buttons and rows pass their position and
 * a click type to OrderDetailClickListener, which reads this adapter's fields back when clicked.
 */
package app.orderdetail.adapter;

import app.basket.actions.OrderItemActions;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import app.callbacks.ShoppingCartCallback;

import com.belrator.android.model.order.OrderStatusEnum;
import com.belrator.android.network.entity.Shipping;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;

import app.databinding.BasketItemBindingBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.orderdetail.OrderDetailFragmentHolder;

import app.databinding.SplitOrderItemBinding;

import ro.belrator.global.R;

import text.StringUtils;

/**
 * OrderDetailClickListener reads shippings, cartItems, presenter and actionListener straight from
 * these fields at click time, so the bound positions must still index into those lists then.
 */
public final class OrderDetailAdapter extends SingleLayoutAdapter {
    public final ShoppingCartCallback actionListener;
    /**
     * Items shown in cart-item mode; getItemCount and bindItem read this list without a null check
     * whenever shippings is null or empty, so it must be non-null then.
     */
    public final List cartItems;
    public final Context context;
    public final OrderDetailFragment fragment;
    public final String orderStatus;
    public final OrderDetailFragmentHolder presenter;
    /**
     * A non-empty list switches the adapter to shipment mode; nested adapters pass null here to
     * get cart-item mode.
     */
    public final List shippings;

    /**
     * Only fragment is null-checked, and a null fragment throws; the other arguments are stored as
     * given. Stable ids are enabled, so RecyclerView relies on the item id reported for each
     * position.
     */
    public OrderDetailAdapter(OrderDetailFragment fragment, String orderStatus, List cartItems, List shippings, Context context, OrderItemActions actionListener, OrderDetailFragmentHolder presenter) {
        super(R.layout.item_order_product);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.orderStatus = orderStatus;
        this.cartItems = cartItems;
        this.shippings = shippings;
        this.context = context;
        this.actionListener = actionListener;
        this.presenter = presenter;
        setHasStableIds(true);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int i, List payloads) {
        String modelCodeText;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Reads the saved country id, defaulting to "1" when the key is absent; null, empty or the
        // literal text "null" also fall back to "1", so a stored "null" counts as the default
        // country.
        String countryId = this.context.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1");
        if (countryId == null || countryId.length() == 0 || Intrinsics.areEqual(countryId, "null")) {
            countryId = "1";
        }
        boolean isDefaultCountry = Intrinsics.areEqual(countryId, "1");
        ViewDataBinding viewDataBinding = holder.binding;
        // Only a non-default country sets the icon view to visible (0); nothing here sets it back.
        if (!isDefaultCountry) {
            ((BasketItemBindingBase) viewDataBinding).iconView.setVisibility(View.VISIBLE);
        }
        List shippings = this.shippings;
        // Shipment mode needs a non-empty list. Otherwise contentView is hidden and emptyView
        // shown, but the cart-item code further down may show contentView again for discount
        // messages.
        if (shippings == null || shippings.isEmpty()) {
            BasketItemBindingBase itemBinding = (BasketItemBindingBase) viewDataBinding;
            itemBinding.contentView.setVisibility(View.GONE);
            itemBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            // The tracking button appears only for a non-empty tracking URL, which is what the
            // type-0 click later reads.
            if (((Shipping) shippings.get(i)).getTrackingUrl() == null || ((Shipping) shippings.get(i)).getTrackingUrl().length() == 0) {
                ((BasketItemBindingBase) viewDataBinding).trackingButton.setVisibility(View.GONE);
            } else {
                ((BasketItemBindingBase) viewDataBinding).trackingButton.setVisibility(View.VISIBLE);
            }
            if (((Shipping) shippings.get(i)).getShippingListInfo() == null || ((Shipping) shippings.get(i)).getShippingListInfo().length() == 0) {
                BasketItemBindingBase itemBinding = (BasketItemBindingBase) viewDataBinding;
                itemBinding.shippingInfoText.setVisibility(View.GONE);
                itemBinding.shippingInfoLabel.setVisibility(View.GONE);
            } else {
                BasketItemBindingBase itemBinding = (BasketItemBindingBase) viewDataBinding;
                itemBinding.shippingInfoText.setVisibility(View.VISIBLE);
                itemBinding.shippingInfoLabel.setVisibility(View.VISIBLE);
                // From API 24 (N) on, HtmlCompat in legacy mode parses the shipping info HTML;
                // older versions use the one-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemBinding.shippingInfoText.setText(androidx.core.text.HtmlCompat.fromHtml(((Shipping) shippings.get(i)).getShippingListInfo(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    itemBinding.shippingInfoText.setText(Html.fromHtml(((Shipping) shippings.get(i)).getShippingListInfo()));
                }
            }
            BasketItemBindingBase itemBinding = (BasketItemBindingBase) viewDataBinding;
            // Click type 0 routes this shipment's position to the tracking handler in
            // OrderDetailClickListener.
            itemBinding.trackingButton.setOnClickListener(new OrderDetailClickListener(this, i, 0));
            String status = this.orderStatus;
            // The action button is shown and wired to click type 1 only for the seven listed
            // statuses; a null status or any other value leaves its visibility and listener
            // untouched here.
            if (status != null && (Intrinsics.areEqual(status, OrderStatusEnum.DELIVERED.getOrderType()) || Intrinsics.areEqual(status, OrderStatusEnum.RETURN_REQUESTED.getOrderType()) || Intrinsics.areEqual(status, OrderStatusEnum.SHIPPING_CONFIRMED.getOrderType()) || Intrinsics.areEqual(status, OrderStatusEnum.NOT_DELIVERED.getOrderType()) || Intrinsics.areEqual(status, OrderStatusEnum.ALL_ITEMS_RETURNED.getOrderType()) || Intrinsics.areEqual(status, OrderStatusEnum.SHIPPED.getOrderType()) || Intrinsics.areEqual(status, OrderStatusEnum.WAITING_FOR_SHIPMENT.getOrderType()))) {
                itemBinding.actionButton.setVisibility(View.VISIBLE);
                itemBinding.actionButton.setOnClickListener(new OrderDetailClickListener(this, i, 1));
            }
            itemBinding.contentView.setVisibility(View.VISIBLE);
            itemBinding.emptyView.setVisibility(View.GONE);
            // Any adapter already on the nested list from a previous binding is notified before a
            // new adapter replaces it below.
            RecyclerView.Adapter adapter = itemBinding.view27.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            RecyclerView recyclerView = itemBinding.view27;
            Context context = this.context;
            // A null item list becomes an empty one, so the nested adapter's getItemCount returns
            // 0 instead of failing on null.
            List items = ((Shipping) shippings.get(i)).getItems();
            if (items == null) {
                items = new ArrayList();
            }
            // Null shippings puts the nested adapter in cart-item mode; its action listener is an
            // OrderItemActions built around this adapter with the argument 2.
            recyclerView.setAdapter(new OrderDetailAdapter(this.fragment, this.orderStatus, items, null, context, new OrderItemActions(this, 2), this.presenter));
        }
        List cartItems = this.cartItems;
        // Same mode test as above: shipment rows fill their text fields here and cart-item rows
        // take the else branch.
        if (shippings != null && !shippings.isEmpty()) {
            BasketItemBindingBase itemBinding = (BasketItemBindingBase) viewDataBinding;
            itemBinding.shippingListNoText.setText(((Shipping) shippings.get(i)).getShippingListNo());
            itemBinding.shippingDescriptionText.setText(((Shipping) shippings.get(i)).getShippingDescription());
            // Company and payment texts are hidden together with their labels when empty, and set
            // and shown otherwise.
            if (((Shipping) shippings.get(i)).getShippingCompanyName() == null || ((Shipping) shippings.get(i)).getShippingCompanyName().length() == 0) {
                itemBinding.companyNameText.setVisibility(View.GONE);
                itemBinding.companyLabel.setVisibility(View.GONE);
            } else {
                itemBinding.companyNameText.setText(((Shipping) shippings.get(i)).getShippingCompanyName());
                itemBinding.companyNameText.setVisibility(View.VISIBLE);
                itemBinding.companyLabel.setVisibility(View.VISIBLE);
            }
            if (((Shipping) shippings.get(i)).getPaymentInfo() == null || ((Shipping) shippings.get(i)).getPaymentInfo().length() == 0) {
                itemBinding.paymentInfoLabel.setVisibility(View.GONE);
                itemBinding.paymentInfoText.setVisibility(View.GONE);
            } else {
                itemBinding.paymentInfoText.setText(((Shipping) shippings.get(i)).getPaymentInfo());
                itemBinding.paymentInfoLabel.setVisibility(View.VISIBLE);
                itemBinding.paymentInfoText.setVisibility(View.VISIBLE);
            }
        } else {
            // Cart-item mode: the binding is also a SplitOrderItemBinding, which receives the
            // whole item before the individual views are set.
            BasketItemBindingBase itemBinding = (BasketItemBindingBase) viewDataBinding;
            ((SplitOrderItemBinding) itemBinding).setItem((ShoppingCartItem) cartItems.get(i));
            // The model code goes through StringUtils.replace with a space and an empty
            // replacement before being joined to the color, so a result of "AB12" with color "Red"
            // shows "AB12 - Red"; a null model code leaves modelCodeText null.
            String modelCode = ((ShoppingCartItem) cartItems.get(i)).getModelCode();
            if (modelCode == null || (modelCodeText = StringUtils.replace(modelCode, " ", "")) == null) {
                modelCodeText = null;
            }
            String color = ((ShoppingCartItem) cartItems.get(i)).getColor();
            // Clicking the row uses click type 2, which the listener's default branch handles by
            // passing the item to onCartItemRemoved.
            holder.itemView.setOnClickListener(new OrderDetailClickListener(this, i, 2));
            itemBinding.productNameText.setText(modelCodeText + " - " + color);
            // Height is appended only when non-empty: size "M" with height "170" shows "M - 170",
            // while an empty height shows just "M".
            if (((ShoppingCartItem) cartItems.get(i)).getHeight() != null && ((ShoppingCartItem) cartItems.get(i)).getHeight().length() > 0) {
                itemBinding.shippingListNoText.setText(((ShoppingCartItem) cartItems.get(i)).getSize() + " - " + ((ShoppingCartItem) cartItems.get(i)).getHeight());
            } else {
                itemBinding.shippingListNoText.setText(((ShoppingCartItem) cartItems.get(i)).getSize());
            }
            itemBinding.quantityText.setText(String.valueOf(((ShoppingCartItem) cartItems.get(i)).getStock()));
            // With no discount messages contentView is hidden. Otherwise each message gets a
            // trailing space and "| " goes between messages, so ["A", "B"] becomes "A | B " after
            // the two passes.
            if (((ShoppingCartItem) cartItems.get(i)).getDiscountMessages() == null || ((ShoppingCartItem) cartItems.get(i)).getDiscountMessages().isEmpty()) {
                itemBinding.contentView.setVisibility(View.GONE);
            } else {
                String discountText = "";
                int size = ((ShoppingCartItem) cartItems.get(i)).getDiscountMessages().size();
                for (int messageIndex = 0; messageIndex < size; messageIndex++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(discountText);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append((String) ((ShoppingCartItem) cartItems.get(i)).getDiscountMessages().get(messageIndex));
                    sb2.append(' ');
                    sb.append(sb2.toString());
                    discountText = sb.toString();
                    if (messageIndex < ((ShoppingCartItem) cartItems.get(i)).getDiscountMessages().size() - 1) {
                        discountText = discountText + "| ";
                    }
                }
                itemBinding.contentView.setText(discountText);
                itemBinding.contentView.setVisibility(View.VISIBLE);
            }
            // The label text is picked in priority order: the returnable message when the item is
            // returnable and that message is non-empty; else the waiting text when the item is not
            // returnable and that text is non-empty; else the approved text. A returnable item
            // with an empty returnable message therefore falls through to the approved text.
            if (((ShoppingCartItem) cartItems.get(i)).getReturnableMessage() == null || ((ShoppingCartItem) cartItems.get(i)).getReturnableMessage().length() == 0 || !((ShoppingCartItem) cartItems.get(i)).isReturnable()) {
                if (((ShoppingCartItem) cartItems.get(i)).getReturnItemWaitingText() == null || ((ShoppingCartItem) cartItems.get(i)).getReturnItemWaitingText().length() == 0 || ((ShoppingCartItem) cartItems.get(i)).isReturnable()) {
                    itemBinding.shippingInfoLabel.setVisibility(View.VISIBLE);
                    itemBinding.shippingInfoLabel.setText(((ShoppingCartItem) cartItems.get(i)).getReturnItemApprovedText());
                } else {
                    itemBinding.shippingInfoLabel.setVisibility(View.VISIBLE);
                    itemBinding.shippingInfoLabel.setText(((ShoppingCartItem) cartItems.get(i)).getReturnItemWaitingText());
                }
            } else {
                itemBinding.shippingInfoLabel.setVisibility(View.VISIBLE);
                itemBinding.shippingInfoLabel.setText(((ShoppingCartItem) cartItems.get(i)).getReturnableMessage());
            }
            // A non-empty out-of-stock text overrides whatever return text was just set; an empty
            // one ends the bind with that return text in place.
            if (((ShoppingCartItem) cartItems.get(i)).getProductOutOfStockText() == null || ((ShoppingCartItem) cartItems.get(i)).getProductOutOfStockText().length() == 0) {
                return;
            }
            itemBinding.shippingInfoLabel.setVisibility(View.VISIBLE);
            itemBinding.shippingInfoLabel.setText(((ShoppingCartItem) cartItems.get(i)).getProductOutOfStockText());
        }
    }

    @Override
    public int getItemCount() {
        // Count follows the same mode choice as bindItem: the shipment count when shippings is
        // non-empty, otherwise the cart item count.
        List shippings = this.shippings;
        if (shippings == null || shippings.isEmpty()) {
            List cartItems = this.cartItems;
            return cartItems.size();
        }
        return shippings.size();
    }
}
