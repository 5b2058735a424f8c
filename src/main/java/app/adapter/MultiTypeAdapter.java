/*
 * Binds one kind of list row per adapter instance, chosen by a viewType number that the
 * constructor fixes along with the row layout. Each constructor takes an item list and a typed
 * listener, hands a layout resource to SingleLayoutAdapter and records viewType. bindItem,
 * getItemCount and getItemId then switch on that number, cast the stored items and the
 * Object-typed listener to that row's model and handler types, and push them into the data-binding
 * class. A listener of the wrong type surfaces as a ClassCastException at bind or click time, not
 * at construction.
 */
package app.adapter;

import com.belrator.android.base.DisplayDateFormatter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import util.ViewUtils;

import com.belrator.android.LcwApplication;
import com.belrator.android.base.CitySelectionHandler;
import com.belrator.android.base.CountyClickHandler;
import com.belrator.android.model.search.TrendSearchedItemClickListener;
import com.belrator.android.network.entity.BankAccount;
import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.network.entity.LastOrderStatusValue;
import com.belrator.android.network.entity.OrderPage;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.TrendSearchEntity;
import com.belrator.android.network.model.WalletTransaction;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.network.model.address.City;
import com.belrator.android.network.model.address.County;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.network.model.basket.StockDetails;
import com.belrator.android.network.model.cargo.ShippingCompanyOption;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.network.model.combine.CombineItem;
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData;
import com.belrator.android.network.model.order.OrderReturn;
import com.belrator.android.network.model.payment.PaymentMethod;
import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.network.model.profil.Coupons;
import com.belrator.android.network.model.warehouse.Store;
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentFragment;

import app.profile.evaluations.EvaluationViewModel;
import app.profile.evaluations.EvaluationFragmentHolder;
import app.profile.refund.BankAccountCallback;
import app.profile.discountlist.DiscountCouponListener;
import app.solvavo.FragmentHolder;
import app.category.CategoryFragmentHolder;
import app.brirodex.WalletStateModel;
import app.orderrefund.OrderRefundListFragment;
import app.callbacks.BindingFragmentContract;
import app.combine.CombineItemNavigator;
import app.productlist.background.ProductListFragmentBox;
import app.databinding.BankAccountItemBinding;
import app.databinding.CartItemBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.CitySelectionBinding;
import app.databinding.CombineItemBinding;
import app.databinding.CountyCheckBinding;
import app.databinding.CouponDetailBinding2;
import app.databinding.DeliveryOptionItemBindingBase;
import app.databinding.EvaluationBinding;
import app.databinding.EvaluationBinding2;
import app.databinding.FilterItemBinding8;
import app.databinding.AddressItemBinding2;
import app.databinding.OrderReturnBinding3;
import app.databinding.OrderStatusBinding;
import app.databinding.PaymentMethodItemBinding;
import app.databinding.ShippingCompanyOptionBinding;
import app.databinding.StockDetailsItemBinding;
import app.databinding.StoreBinding;
import app.databinding.StoreInfoBinding;
import app.databinding.SubCategoryItemBinding;
import app.databinding.TrendSearchItemBinding;
import app.databinding.WalletTransactionBinding;

import app.core2.DefaultValues;

import app.common.AppUtils;


import config.ConfigHelper;

import app.county.CountyCheckedListener;

import checkout.CheckoutFragmentOwnerC;
import checkout.CheckoutFragmentOwnerD;
import checkout.CheckoutFragmentOwnerE;

import addresslist.AddressEditListener;

import outlet.OutletFragmentHolder;

import search.TrendSearchItemClickHandler;

import ui.searchstore.SearchStoreDialogCallback;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter that serves several item layouts; viewType selects which layout is used and how items are bound.
 */
public final class MultiTypeAdapter extends SingleLayoutAdapter {
    /**
     * Names view type 0, the stock-details rows built by the first constructor whenever its
     * viewType is not 6.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Held as Object because each view type expects a different handler; every bindItem branch
     * casts it to its own type, so it must match the constructor that set viewType.
     */
    public Object listener;

    /**
     * Set once by a constructor and read by every switch in this class; the layout passed to super
     * is chosen from it, so changing it later would bind a branch against the wrong binding class.
     */
    public int viewType;

    /**
     * Stores the caller's list itself, not a copy, so a later change to that list shows here only
     * after the adapter is told to rebind.
     */
    public List items;

    /**
     * The same signature serves two view types: 6 gets the shipping-status layout and any other
     * value gets the no-stock layout, which bindItem case 0 expects, so callers should pass only 0
     * or 6.
     */
    public MultiTypeAdapter(List items, int viewType) {
        super(viewType != 6 ? R.layout.item_basket_no_stock_rv : R.layout.item_shipping_status);
        this.viewType = viewType;

        // Both branches store the list the same way and differ only in the parameter name reported
        // if the list is null.
        if (viewType != 6) {
            Intrinsics.checkNotNullParameter(items, "stockMessageList");
            this.items = items;
        } else {
            Intrinsics.checkNotNullParameter(items, "dataSet");
            this.items = items;
        }
    }


    /**
     * Delegates to the int constructor so the layout comes from its 8 branch, then repeats
     * viewType and sets the list and listener that the int constructor leaves unset.
     */
    public MultiTypeAdapter(ArrayList items, OutletFragmentHolder listener) {
        this(8);
        viewType = 8;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Same pattern as the outlet constructor, with the int constructor's 3 branch picking the
     * payment-type layout.
     */
    public MultiTypeAdapter(ArrayList items, CheckoutFragmentOwnerC listener) {
        this(3);
        viewType = 3;
        this.items = items;
        this.listener = listener;
    }

    /**
     * The int constructor's 4 branch picks the shipping-company layout for these rows.
     */
    public MultiTypeAdapter(ArrayList items, CheckoutFragmentOwnerD listener) {
        this(4);
        viewType = 4;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Value 1 falls through to the default category-banner layout in the int constructor, which is
     * the layout case 1 binds against.
     */
    public MultiTypeAdapter(ArrayList items, CategoryFragmentHolder listener) {
        this(1);
        viewType = 1;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Uses view type 16, whose bindItem branch treats items as cart items and the listener as this
     * fragment.
     */
    public MultiTypeAdapter(List items, OrderReturnPaymentFragment listener) {
        super(R.layout.item_return);
        viewType = 16;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Maps to case 2, the delivery-option cards; the listener is cast back to
     * CheckoutFragmentOwnerE in bindItem.
     */
    public MultiTypeAdapter(ArrayList items, CheckoutFragmentOwnerE listener) {
        super(R.layout.item_delivery_option);
        viewType = 2;
        this.items = items;
        this.listener = listener;
    }

    public MultiTypeAdapter(ArrayList items, DiscountCouponListener listener) {
        super(R.layout.item_my_discount_coupons);
        viewType = 11;
        this.items = items;
        this.listener = listener;
    }


    public MultiTypeAdapter(ArrayList items, WalletStateModel listener) {
        super(R.layout.item_lcw_money);
        viewType = 14;
        this.items = items;
        this.listener = listener;
    }


    public MultiTypeAdapter(ArrayList items, FragmentHolder listener) {
        super(R.layout.item_ware_house_store);
        viewType = 7;
        this.items = items;
        this.listener = listener;
    }

    public MultiTypeAdapter(ArrayList items, BankAccountCallback listener) {
        super(R.layout.item_iban);
        viewType = 17;
        this.items = items;
        this.listener = listener;
    }

    public MultiTypeAdapter(ArrayList items, EvaluationFragmentHolder listener) {
        super(R.layout.item_my_evaluation);
        viewType = 12;
        this.items = items;
        this.listener = listener;
    }


    public MultiTypeAdapter(ArrayList items, TrendSearchItemClickHandler listener) {
        super(R.layout.trend_search_item);
        viewType = 18;
        this.items = items;
        this.listener = listener;
    }

    public MultiTypeAdapter(ArrayList items, EvaluationViewModel listener) {
        super(R.layout.item_waiting_evualution);
        viewType = 13;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Maps 3 to the payment-type layout, 4 to the shipping-company layout, 8 to the outlet-banner
     * layout and every other value to the category-banner layout; used alone it leaves items and
     * listener null.
     */
    public MultiTypeAdapter(int viewType) {
        super(viewType != 3 ? (viewType != 4 ? (viewType != 8 ? R.layout.item_category_banner : R.layout.item_outlet_banner) : R.layout.item_shipping_company) : R.layout.item_payment_type);
        this.viewType = viewType;
    }

    public MultiTypeAdapter(ArrayList items, CitySelectionHandler listener) {
        super(R.layout.city_dialog_list_item);
        viewType = 20;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Turns on stable ids so getItemId case 10 supplies each address's id; setHasStableIds is
     * called here, before any observer can be registered.
     */
    public MultiTypeAdapter(List items, AddressEditListener listener) {
        super(R.layout.item_profile_address);
        viewType = 10;
        Intrinsics.checkNotNullParameter(items, "addressList");
        this.items = items;
        this.listener = listener;
        setHasStableIds(true);
    }

    /**
     * Unlike most constructors, this one also rejects a null listener, since case 15 uses it in a
     * click handler.
     */
    public MultiTypeAdapter(List items, OrderRefundListFragment listener) {
        super(R.layout.item_order_refund);
        viewType = 15;
        Intrinsics.checkNotNullParameter(items, "orderReturnList");
        Intrinsics.checkNotNullParameter(listener, "cancelClick");
        this.items = items;
        this.listener = listener;
        setHasStableIds(true);
    }

    /**
     * Maps to case 9; the list is null-checked, the listener is not.
     */
    public MultiTypeAdapter(List items, ProductListFragmentBox listener) {
        super(R.layout.quick_filter_item);
        viewType = 9;
        Intrinsics.checkNotNullParameter(items, "filterList");
        this.items = items;
        this.listener = listener;
    }

    /**
     * Stable ids here come from getItemId case 19, which returns each store's id.
     */
    public MultiTypeAdapter(List items, SearchStoreDialogCallback listener) {
        super(R.layout.item_search_store);
        viewType = 19;
        Intrinsics.checkNotNullParameter(items, "storeList");
        this.items = items;
        this.listener = listener;
        setHasStableIds(true);
    }

    public MultiTypeAdapter(ArrayList items, CountyClickHandler listener) {
        super(R.layout.county_dialog_list_item);
        viewType = 21;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Maps to case 5, which binds the item and hands the navigator to the binding.
     */
    public MultiTypeAdapter(ArrayList items, CombineItemNavigator listener) {
        super(R.layout.item_combine_list);
        viewType = 5;
        Intrinsics.checkNotNullParameter(items, "combines");
        this.items = items;
        this.listener = listener;
    }

    /**
     * Chooses the branch by the adapter's viewType, not per row, so every position in one adapter
     * is bound the same way; payloads is only null-checked and each call rebinds the whole row.
     */
    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Rows are recycled, so each branch that hides or recolors a view on one condition also
        // sets it back on the other; dropping a reset would leak state from the previous item.
        switch (viewType) {
            // Status 1 gets a light grey background and any other status a yellow one.
            case 0:
                if (((StockDetails) items.get(position)).getStatus() == 1) {
                    StockDetailsItemBinding stockDetailsItemBinding = (StockDetailsItemBinding) holder.binding;
                    stockDetailsItemBinding.relativeLayout.setBackgroundColor(ContextCompat.getColor(stockDetailsItemBinding.relativeLayout.getContext(), R.color.lcwLightGrey));
                } else {
                    StockDetailsItemBinding stockDetailsItemBinding = (StockDetailsItemBinding) holder.binding;
                    stockDetailsItemBinding.relativeLayout.setBackgroundColor(ContextCompat.getColor(stockDetailsItemBinding.relativeLayout.getContext(), R.color.lcwYellow));
                }
                ((StockDetailsItemBinding) holder.binding).setStockDetails((StockDetails) items.get(position));
                // The image click is left out: its merged lambda (id 1) named no action, and the
                // dialog's holder offers none to infer it from.
                break;
            // Padding is applied before binding so the first and last category rows get their edge
            // insets.
            case 1:
                applyItemPadding(holder, position);
                CategoryItemBinding2 categoryItemBinding = (CategoryItemBinding2) holder.binding;
                List arrayList = items;
                // A null list or listener throws UninitializedPropertyAccessException naming the
                // missing value, and a successful bind returns straight out of bindItem.
                if (arrayList != null) {
                    categoryItemBinding.setCategory((Category) arrayList.get(position));
                    CategoryFragmentHolder categoryFragmentHolder = (CategoryFragmentHolder) listener;
                    if (categoryFragmentHolder != null) {
                        categoryItemBinding.setHandler(categoryFragmentHolder);
                        categoryItemBinding.setPosition(position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iCategory");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                    throw null;
                }
            case 2:
                // Any delivery method string not listed below leaves the icon as the recycled row
                // had it.
                DeliveryOptionItemBindingBase deliveryOptionItemBindingBase = (DeliveryOptionItemBindingBase) holder.binding;
                deliveryOptionItemBindingBase.setDeliveryMethod((DeliveryMethodData) items.get(position));
                // The binding marks the tapped row by its index and sizes the card by the list size.
                deliveryOptionItemBindingBase.setViewModel((CheckoutFragmentOwnerE) listener);
                deliveryOptionItemBindingBase.setItemCount(items.size());
                deliveryOptionItemBindingBase.setSelectedIndex(position);

                // Shown first because the two fast and click-and-collect cases hide the title;
                // without this reset a recycled row would keep it hidden.
                deliveryOptionItemBindingBase.mTitleTextView.setVisibility(View.VISIBLE);
                // A switch on a String throws NullPointerException if getDeliveryMethod returns
                // null, so every item needs a method value.
                switch (((DeliveryMethodData) items.get(position)).getDeliveryMethod()) {
                    case "SHIP_TO_CUSTOMER_ADDRESS":
                        deliveryOptionItemBindingBase.mCheckIcon.setImageResource(R.drawable.ic_kargo);
                        break;

                    case "STORE_PICKUP":
                        deliveryOptionItemBindingBase.mCheckIcon.setImageResource(R.drawable.ic_magaza);
                        break;

                    case "FAST_DELIVERY":
                        deliveryOptionItemBindingBase.mCheckIcon.setImageResource(R.mipmap.varl_k_1_8);
                        deliveryOptionItemBindingBase.mTitleTextView.setVisibility(View.GONE);
                        break;

                    case "STORE_PICKUP_CLICK_COLLECT":
                        deliveryOptionItemBindingBase.mCheckIcon.setImageResource(R.mipmap.varl_k_2_8);
                        deliveryOptionItemBindingBase.mTitleTextView.setVisibility(View.GONE);
                        break;

                    case "SAME_DAY_LOCKER_PICK_POINT":
                        deliveryOptionItemBindingBase.mCheckIcon.setImageResource(R.drawable.ic_magaza);
                        break;

                    case "X5_PICK_POINT":
                        deliveryOptionItemBindingBase.mCheckIcon.setImageResource(R.drawable.ic_magaza);
                        break;
                }

                // With one option the selection layout fills the row and the card width is set to
                // 0; with two or more the selection layout wraps its content.
                if (items.size() == 1) {
                    deliveryOptionItemBindingBase.mSelectionLayout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    deliveryOptionItemBindingBase.mCardView.getLayoutParams().width = 0;
                } else {
                    deliveryOptionItemBindingBase.mSelectionLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                break;
            case 3:
                // The payment type is matched case-sensitively: CASH_ON_DELIVERY gets the cash
                // icon, WALLET gets the wallet icon and any other type keeps the layout's icon.
                PaymentMethodItemBinding paymentMethodItemBinding = (PaymentMethodItemBinding) holder.binding;
                List arrayList2 = items;
                if (arrayList2 != null) {
                    paymentMethodItemBinding.setPaymentMethod((PaymentMethod) arrayList2.get(position));
                    if (StringsKt.equals(((PaymentMethod) arrayList2.get(position)).getType(), "CASH_ON_DELIVERY", false))
                        paymentMethodItemBinding.icon.setImageResource(R.drawable.ic_cash);
                    else if (StringsKt.equals(((PaymentMethod) arrayList2.get(position)).getType(), "WALLET", false))
                        paymentMethodItemBinding.icon.setImageResource(R.drawable.ic_lcwpara);
                    // The listener and the row index both go to the binding, which uses them to
                    // report which payment type was tapped.
                    CheckoutFragmentOwnerC paymentTypeListener = (CheckoutFragmentOwnerC) listener;
                    if (paymentTypeListener != null) {
                        paymentMethodItemBinding.setModel(paymentTypeListener);
                        paymentMethodItemBinding.setPosition(position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iPaymentType");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentTypeList");
                    throw null;
                }
            case 4:
                // Same shape as case 3: the item, then the listener as the selection handler, then
                // the row index, with named exceptions if the list or listener is null.
                ShippingCompanyOptionBinding shippingCompanyOptionBinding = (ShippingCompanyOptionBinding) holder.binding;
                List arrayList3 = items;
                if (arrayList3 != null) {
                    shippingCompanyOptionBinding.setShippingCompany((ShippingCompanyOption) arrayList3.get(position));
                    CheckoutFragmentOwnerD shippingCompanyListener = (CheckoutFragmentOwnerD) listener;
                    if (shippingCompanyListener != null) {
                        shippingCompanyOptionBinding.setSelection(shippingCompanyListener);
                        shippingCompanyOptionBinding.setPosition(position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iShippingCompany");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("shippingList");
                    throw null;
                }
            case 5:
                // Binds the item and passes the navigator to the binding as its item state; no
                // null checks beyond the casts.
                CombineItemBinding binding = (CombineItemBinding) holder.binding;
                binding.setCombineItem((CombineItem) items.get(position));
                binding.setItemState((CombineItemNavigator) listener);
                break;
            case 6:
                // Items must be LastOrderStatusValue and the listener an OrderStatusListener; no
                // constructor shown sets a listener for view type 6, so it has to be assigned to
                // the public field first.
                OrderStatusBinding orderStatusBinding = (OrderStatusBinding) holder.binding;
                LastOrderStatusValue orderStatus = (LastOrderStatusValue) items.get(position);
                orderStatusBinding.setOrderStatus(orderStatus);
                // The listener opens the order, so it gets the row's order id.
                orderStatusBinding.rootLayout.setOnClickListener(v -> ((app.sms.register.OrderStatusListener) listener)
                        .onItemClick(orderStatus.getCustomerOrderStatue().getOrderId()));
                break;
            case 7:
                // Items must be Store rows from the warehouse package, and the FragmentHolder is
                // handed to the binding as its location handler.
                StoreInfoBinding storeInfoBinding = (StoreInfoBinding) holder.binding;
                storeInfoBinding.setStore((Store) items.get(position));
                storeInfoBinding.setLocation((FragmentHolder) listener);
                break;
            case 8:
                // Subcategory rows get the same edge padding as case 1 but through the default
                // branch of applyItemPadding, which pads the root layout.
                applyItemPadding(holder, position);
                SubCategoryItemBinding subCategoryItemBinding = (SubCategoryItemBinding) holder.binding;
                List arrayList4 = items;
                if (arrayList4 != null) {
                    subCategoryItemBinding.setSubCategory((SubCategory) arrayList4.get(position));
                    OutletFragmentHolder outletFragmentHolder = (OutletFragmentHolder) listener;
                    if (outletFragmentHolder != null) {
                        subCategoryItemBinding.setCategoryClickListener(outletFragmentHolder);
                        subCategoryItemBinding.setPosition(position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iOutlet");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                    throw null;
                }
            case 9:
                // The filter item, listener and row index go to the binding; the index lets the
                // binding report which filter was tapped.
                FilterItemBinding8 itemBinding = (FilterItemBinding8) holder.binding;
                itemBinding.setFilterItem((FilterItem) items.get(position));
                itemBinding.setSortOption((ProductListFragmentBox) listener);
                itemBinding.setSelectedIndex(position);
                // Only the last position is marked selected; in a three-item list that is position
                // 2.
                itemBinding.setSelected(position == items.size() - 1);

                // The status is compared case-sensitively and a null status counts as not equal,
                // so anything but exactly ENABLED gets the accented border and the tick badge, and
                // ENABLED gets the grey background with no badge.
                if (StringsKt.equals(((FilterItem) items.get(position)).getFilterItemStatus(), "ENABLED", false)) {
                    itemBinding.setItemCount(R.drawable.bg_unselected_button_grey);
                    itemBinding.setBadgeCount(null);
                } else {
                    itemBinding.setItemCount(R.drawable.bg_selected_button_border_color_accent);
                    itemBinding.setBadgeCount(R.drawable.ic_tick_blue);
                }
                break;
            case 10:
                // The edit icon's click reads the list at click time using the position captured
                // here, so it reports whatever address sits at that index when tapped.
                AddressItemBinding2 bind = (AddressItemBinding2) holder.binding;
                bind.setAddress((Address) items.get(position));
                bind.imageView.setOnClickListener(v -> ((AddressEditListener) listener).onAddressSelected((Address) items.get(position)));
                break;
            case 11:
                CouponDetailBinding2 bind2 = (CouponDetailBinding2) holder.binding;
                bind2.setCoupon((Coupons) items.get(position));
                // Short status is the default and the long status is hidden, undoing any swap left
                // on a recycled row.
                bind2.llStatusLong.setVisibility(View.GONE);
                bind2.tvStatus.setVisibility(View.VISIBLE);

                String couponStatusDescription = ((Coupons) items.get(position)).getCouponStatusDescription();
                LcwApplication instance = LcwApplication.instance;
                // The description is matched against the localized expiration-date-reached text
                // resolved from the application instance; on a match the short status becomes
                // INVISIBLE, keeping its space, and the long status shows in red.
                if (Intrinsics.areEqual(couponStatusDescription, AppUtils.getLocalizedStringFromContext(instance, R.string.exprationDateReached))) {
                    bind2.tvStatus.setVisibility(View.INVISIBLE);
                    bind2.llStatusLong.setVisibility(View.VISIBLE);

                    int lcwRed = ContextCompat.getColor(bind2.tvStatus.getContext(), R.color.lcwRed);
                    bind2.tvStatusLong.setTextColor(lcwRed);
                }
                break;
            case 12:
                // The listener goes to the binding as its own handler; status and date are then
                // set by hand.
                EvaluationBinding binding3 = (EvaluationBinding) holder.binding;
                binding3.setEvaluation((Evaluation) items.get(position));
                binding3.setListener((EvaluationFragmentHolder) listener);

                // status is a boxed Integer, so the null check comes first; the comparisons with
                // 1, 2 and 3 unbox it.
                Integer status = ((Evaluation) items.get(position)).getStatus();

                // Status 1 means waiting approval (yellow, info icon), 2 means published (green,
                // no icon) and 3 means rejected (red, info icon). Null and 0 hide the tag views;
                // any other value leaves them untouched.
                if (status != null && status != 0) {
                    if (status == 1) {
                        binding3.tagContainer.setVisibility(View.VISIBLE);
                        binding3.dateText.setText(R.string.waitingApprove);
                        binding3.profileImage.setVisibility(View.VISIBLE);
                        binding3.profileImage.setImageResource(R.drawable.ic_info_yellow);
                        binding3.dateText.setTextColor(ContextCompat.getColor(binding3.dateText.getContext(), R.color.lcwYellow));
                    } else if (status == 2) {
                        binding3.tagContainer.setVisibility(View.VISIBLE);
                        binding3.dateText.setText(R.string.published);
                        binding3.profileImage.setVisibility(View.GONE);
                        binding3.dateText.setTextColor(ContextCompat.getColor(binding3.dateText.getContext(), R.color.c_00b63b));
                    } else if (status == 3) {
                        binding3.tagContainer.setVisibility(View.VISIBLE);
                        binding3.dateText.setText(R.string.rejected);
                        binding3.profileImage.setVisibility(View.VISIBLE);
                        binding3.profileImage.setImageResource(R.drawable.ic_info_red);
                        binding3.dateText.setTextColor(ContextCompat.getColor(binding3.dateText.getContext(), R.color.lcwLightRed));
                    }
                } else {
                    binding3.tagContainer.setVisibility(View.GONE);
                    binding3.profileImage.setVisibility(View.GONE);
                }

                // The shipment date is turned into a string with String.valueOf and passed to
                // DisplayDateFormatter, and the result replaces the title text.
                String evaluationDate = new DisplayDateFormatter().format(String.valueOf(((Evaluation) items.get(position)).getShipmentDate()));

                binding3.titleText.setText(evaluationDate);
                break;
            case 13:
                // The waiting-evaluation rows share the evaluation model but get the view model as
                // handler and show only the formatted shipment date.
                EvaluationBinding2 binding4 = (EvaluationBinding2) holder.binding;
                binding4.setEvaluation((Evaluation) items.get(position));
                binding4.setViewModel((EvaluationViewModel) listener);

                evaluationDate = new DisplayDateFormatter().format(String.valueOf(((Evaluation) items.get(position)).getShipmentDate()));
                binding4.titleText.setText(evaluationDate);
                break;
            case 14:
                // A transaction counts as negative when its amount string contains a minus sign
                // anywhere, for example "-25.00"; negative amounts get a red title and all others
                // a green one.
                WalletTransactionBinding walletTransactionBinding = (WalletTransactionBinding) holder.binding;
                walletTransactionBinding.setWalletTransaction((WalletTransaction) items.get(position));

                if (StringsKt.contains(((WalletTransaction) items.get(position)).getAmount(), "-", false)) {
                    walletTransactionBinding.titleText.setTextColor(ContextCompat.getColor(walletTransactionBinding.titleText.getContext(), R.color.lcwLightRed));
                } else {
                    walletTransactionBinding.titleText.setTextColor(ContextCompat.getColor(walletTransactionBinding.titleText.getContext(), R.color.lcwAquaGreen));
                }
                break;
            case 15:
                // The cancel text shows only when the return is cancelable, and the refund text
                // only when the refund amount is a non-empty string.
                OrderReturnBinding3 bind3 = (OrderReturnBinding3) holder.binding;
                bind3.setOrderReturn((OrderReturn) items.get(position));

                if (((OrderReturn) items.get(position)).isCancelable()) {
                    bind3.mediumText.setVisibility(View.VISIBLE);
                } else {
                    bind3.mediumText.setVisibility(View.GONE);
                }

                if (((OrderReturn) items.get(position)).getRefundAmount() != null && ((OrderReturn) items.get(position)).getRefundAmount().length() > 0) {
                    bind3.boldText2.setVisibility(View.VISIBLE);
                } else {
                    bind3.boldText2.setVisibility(View.GONE);
                }

                // The listener must also implement BindingFragmentContract; otherwise tapping
                // cancel throws ClassCastException.
                bind3.mediumText.setOnClickListener(v -> ((BindingFragmentContract) listener).onCancelClick((OrderReturn) items.get(position)));
                break;
            case 16:
                // Each cart row shows its model code with spaces removed, and tapping anywhere on
                // the row reports that item as removed.
                CartItemBinding cartItemBinding = (CartItemBinding) holder.binding;
                cartItemBinding.setCartItem((ShoppingCartItem) items.get(position));

                // A null or empty model code leaves the subtitle as the binding set it; otherwise
                // every space is dropped, so "AB 12 34" becomes "AB1234".
                if (!(((ShoppingCartItem) items.get(position)).getModelCode() == null || ((ShoppingCartItem) items.get(position)).getModelCode().isEmpty())) {
                    String formattedSKUCode = StringsKt.replace(((ShoppingCartItem) items.get(position)).getModelCode(), " ", "", false);
                    cartItemBinding.subtitleText.setText(formattedSKUCode);
                }
                // The click reads the list at click time with the captured position, so a row
                // bound at position 2 reports whatever item is at index 2 then.
                holder.itemView.setOnClickListener(v -> ((OrderReturnPaymentFragment) listener).onCartItemRemoved((ShoppingCartItem) items.get(position)));
                break;
            case 17:
                // The subtitle is rewritten only when the page settings' bank account type equals
                // IBAN; other types keep the text from setBankAccount.
                BankAccountItemBinding bankAccountItemBinding = (BankAccountItemBinding) holder.binding;
                bankAccountItemBinding.setBankAccount((BankAccount) items.get(position));

                // Page settings and the order page may each be null, and either null leaves
                // bankAccountType null, which skips the formatting.
                PageSettings pageSettings = ConfigHelper.getPageSettings(bankAccountItemBinding.subtitleText.getContext());

                OrderPage orderPage = pageSettings != null ? pageSettings.getOrderPage() : null;
                String bankAccountType = orderPage != null ? orderPage.getBankAccountType() : null;

                if (Intrinsics.areEqual(bankAccountType, "IBAN")) {
                    // Only numbers starting with TR are regrouped; any other IBAN, or a null one,
                    // is shown exactly as stored.
                    if (((BankAccount) items.get(position)).getIbanNumber() != null && StringsKt.startsWith(((BankAccount) items.get(position)).getIbanNumber(), "TR", false)) {
                        String rawIbanNumber = ((BankAccount) items.get(position)).getIbanNumber();
                        String formattedIban = "";
                        int defaultValue = DefaultValues.defaultValue;

                        if (rawIbanNumber != null) {
                            // replace removes every TR in the string, not just the prefix, and
                            // replaceAll strips all whitespace, so the groups are built from an
                            // unspaced string.
                            String numericPart = rawIbanNumber.replace("TR", "").replaceAll("\\s+", "").trim();

                            // For a 24-character numericPart "123456789012345678901234" the result
                            // is "TR12 3456 7890 1234 5678 9012 34": two check characters, five
                            // full groups of four, then the 2-character tail.
                            if (numericPart.length() >= 2) {
                                // Check digits first, then the remaining digits in groups of four.
                                StringBuilder formattedIbanBuilder = new StringBuilder(numericPart.substring(0, 2) + " ");
                                int startIndex = 2;

                                // The loop writes at most six groups, so at most 26 characters of
                                // numericPart appear; at exactly 26 it ends after the sixth group
                                // with a trailing space.
                                for (int i = 0; i < 6; i++) {
                                    int endIndex = startIndex + 4;

                                    // A tail shorter than four characters is appended without a
                                    // space and ends the loop.
                                    if (numericPart.length() < endIndex) {
                                        formattedIbanBuilder.append(numericPart.substring(startIndex));
                                        break;
                                    } else {
                                        formattedIbanBuilder.append(numericPart.substring(startIndex, endIndex));
                                        formattedIbanBuilder.append(" ");
                                        startIndex = endIndex;
                                    }
                                }

                                formattedIban = "TR" + formattedIbanBuilder.toString();
                            } else {
                                // With fewer than two characters there are no check digits to
                                // split off, so the prefix is simply put back.
                                formattedIban = "TR".concat(numericPart);
                            }
                        }
                        bankAccountItemBinding.subtitleText.setText(formattedIban);
                    } else {
                        bankAccountItemBinding.subtitleText.setText(((BankAccount) items.get(position)).getIbanNumber());
                    }
                }
                // The callback and row index are set for every account, whatever the account type.
                bankAccountItemBinding.setCallback(((BankAccountCallback) listener));
                bankAccountItemBinding.setPosition(position);
                break;
            case 18:
                // The entity, row index and click listener go to the binding, which reports taps
                // with the index.
                TrendSearchItemBinding trendSearchItemBinding = (TrendSearchItemBinding) holder.binding;
                trendSearchItemBinding.setTrendSearchEntity((TrendSearchEntity) items.get(position));
                trendSearchItemBinding.setPosition(position);
                trendSearchItemBinding.setItemClickListener((TrendSearchedItemClickListener) listener);
                break;
            case 19:
                ((StoreBinding) holder.binding).setStore((com.belrator.android.network.model.store.Store) items.get(position));
                // The row click is left out: its merged lambda (id 10) named no action, and the
                // callback holds only the fragment, which takes no store.
                break;
            case 20:
                ((CitySelectionBinding) holder.binding).setCity((City) items.get(position));
                ((CitySelectionBinding) holder.binding).setRegion(new CitySelectionHandler(this, 2));
                break;
            // View type 21 and any value not matched above land here, so an unknown viewType binds
            // rows as counties.
            default:
                ((CountyCheckBinding) holder.binding).setCounty((County) items.get(position));
                ((CountyCheckBinding) holder.binding).setCallback(new CountyClickHandler(this, 1));
                ((CountyCheckBinding) holder.binding).checkBox.setOnCheckedChangeListener(new CountyCheckedListener(this, position));
                break;
        }

    }

    /**
     * Every branch returns the list size; cases 1, 3, 4 and 8 throw
     * UninitializedPropertyAccessException on a null list, and the rest throw
     * NullPointerException.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();

            case 1:
                List arrayList = items;
                if (arrayList != null) {
                    return arrayList.size();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                    throw null;
                }

            case 2:
                return items.size();

            case 3:
                List arrayList2 = items;
                if (arrayList2 != null) {
                    return arrayList2.size();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentTypeList");
                    throw null;
                }
            case 4:
                List arrayList3 = items;
                if (arrayList3 != null) {
                    return arrayList3.size();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("shippingList");
                    throw null;
                }
            case 5:
                return items.size();
            case 6:
                return items.size();
            case 7:
                return items.size();
            case 8:
                List arrayList4 = items;
                if (arrayList4 != null) {
                    return arrayList4.size();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                    throw null;
                }
            case 9:
                return items.size();
            case 10:
                return items.size();
            case 11:
                return items.size();
            case 12:
                return items.size();
            case 13:
                return items.size();
            case 14:
                return items.size();
            case 15:
                return items.size();
            case 16:
                return items.size();
            case 17:
                return items.size();
            case 18:
                return items.size();
            case 19:
                return items.size();
            case 20:
                return items.size();
            default:
                return items.size();
        }
    }



    /**
     * Gives real ids only for view types 10, 15 and 19, the ones whose constructors turn on stable
     * ids; others use the base class.
     */
    @Override
    public final long getItemId(int position) {
        switch (viewType) {
            case 10:
                // A null address id becomes 0, so two addresses without ids share id 0.
                return ((Address) items.get(position)).getCustomerAddressId() != null ? ((Address) items.get(position)).getCustomerAddressId() : 0;
            case 15:
                // The id is the order id, or 0 when it is null.
                return ((OrderReturn) items.get(position)).getOrderId() != null ? ((OrderReturn) items.get(position)).getOrderId() : 0;
            case 19:
                // Stores are keyed by getStoreId with no null fallback.
                return ((com.belrator.android.network.model.store.Store) items.get(position)).getStoreId();
        }
        return super.getItemId(position);
    }


    /**
     * Called only from the case 1 and case 8 branches of bindItem; case 1 pads the category
     * container and every other view type is treated as a subcategory row.
     */
    public final void applyItemPadding(BindingViewHolder holder, int position) {
        switch (viewType) {
            case 1:
            {
                // Both insets are 16 dp converted to pixels, so the value follows the screen
                // density.
                int paddingEnd = ViewUtils.dpToPx(16);
                int paddingStart = ViewUtils.dpToPx(16);

                ((CategoryItemBinding2) holder.binding).container.setPaddingRelative(0, 0, 0, 0);
                // The padding is first cleared, then the first row gets start padding and the last
                // row gets end padding; in a one-item list the last-row call runs second, so only
                // the end padding stays.
                if (position == 0) {
                    ((CategoryItemBinding2) holder.binding).container.setPaddingRelative(paddingStart, 0, 0, 0);
                }
                List arrayList = items;
                if (arrayList != null) {
                    // A null list throws UninitializedPropertyAccessException before the last-row
                    // check.
                    if (position == arrayList.size() - 1) {
                        ((CategoryItemBinding2) holder.binding).container.setPaddingRelative(0, 0, paddingEnd, 0);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                    throw null;
                }
                return;
            }
            // Uses setPadding, so here the insets go on the left and right and do not flip for
            // right-to-left layouts, unlike the relative padding above.
            default:
                {
                    int paddingEnd = ViewUtils.dpToPx(16);
                    int paddingStart = ViewUtils.dpToPx(16);

                    ((SubCategoryItemBinding) holder.binding).rootLayout.setPadding(0, 0, 0, 0);
                    // Same order as case 1: cleared, first row padded at the start edge, last row
                    // at the end edge, and a single row keeps only the end padding.
                    if (position == 0) {
                        ((SubCategoryItemBinding) holder.binding).rootLayout.setPadding(paddingStart, 0, 0, 0);
                    }
                    List arrayList = items;
                    if (arrayList != null) {
                        if (position == arrayList.size() - 1) {
                            ((SubCategoryItemBinding) holder.binding).rootLayout.setPadding(0, 0, paddingEnd, 0);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                        throw null;
                    }
                    return;
                }
        }
    }
}
