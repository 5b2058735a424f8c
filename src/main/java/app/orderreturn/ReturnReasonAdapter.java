/*
 * Binds list rows in one of two modes chosen by the constructor: a checkout address list on
 * item_address, or an order return form on item_order_return. The same fields hold different
 * things per mode. In address mode addressList holds Address objects, iAddress the
 * CheckoutFragmentOwner and differ the edit callback. In return mode addressList holds reason
 * names, iAddress the diff callback and differ an AsyncListDiffer whose current list supplies the
 * cart items. getItemCount and bindItem switch on mode, and return-mode rows read and write the
 * ReturnItem at the same index in the view model's returnItems.
 */
package app.orderreturn;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.callbacks.AddressSelectionCallback;
import app.comment.ProfileClickListener;
import app.common.AppUtils;
import app.databinding.AddressBinding;
import app.databinding.ReturnItemFormBinding;
import app.orderreturn.listener.BasketRemoveClickListener;
import app.orderreturn.listener.SpinnerSelectionListener;

import checkout.CheckoutCallbackListener;
import checkout.CheckoutFragmentOwner;
import checkout.OptionsDiffCallback;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.network.model.order.ReturnItem;
import com.belrator.android.network.model.order.ReturnReason;
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnReasonAdapter extends SingleLayoutAdapter {
    public static final int MODE_ADDRESS = 0;
    // 0 lists addresses, 1 lists the items of an order return
    public int mode;
    /**
     * Return mode: the ReturnReason list given to the constructor, whose names are copied into
     * addressList.
     */
    public final Object reasons;
    /**
     * Address mode: the CheckoutFragmentOwner bound as the row's address state; return mode: the
     * OptionsDiffCallback handed to the differ.
     */
    public Object iAddress;
    /**
     * Address mode: the Address rows; return mode: one String per reason name, in reason order.
     * When it is null in address mode, getItemCount and bindItem throw.
     */
    public ArrayList addressList;
    /**
     * Address mode: the CheckoutCallbackListener used by the edit icon; return mode: the
     * AsyncListDiffer whose current list holds the ShoppingCartItem rows.
     */
    public Object differ;
    /**
     * Return mode: the OrderReturnViewModel whose returnItems must line up by index with the
     * differ's list, because bindItem reads both at the same position.
     */
    public final Object viewModel;

    /**
     * Uses the address layout and leaves addressList, iAddress and differ null, so the
     * three-argument constructor must fill them before the list is counted or bound.
     */
    public ReturnReasonAdapter() {
        super(R.layout.item_address);
        this.mode = MODE_ADDRESS;
        this.reasons = "-";
        this.viewModel = ":";
    }

    /**
     * The address list is held by reference, not copied, so changes to it show up on the next
     * count or bind.
     */
    public ReturnReasonAdapter(ArrayList addresses, CheckoutFragmentOwner iAddress, CheckoutCallbackListener iAddressEdit) {
        this();
        this.mode = MODE_ADDRESS;
        this.addressList = addresses;
        this.iAddress = iAddress;
        this.differ = iAddressEdit;
    }

    public ReturnReasonAdapter(List list, OrderReturnViewModel viewModel) {
        super(R.layout.item_order_return);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.reasons = list;
        this.viewModel = viewModel;
        this.addressList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // String.valueOf turns a null reason name into the text "null" rather than failing.
            this.addressList.add(String.valueOf(((ReturnReason) it.next()).getReasonName()));
        }
        OrderReturnViewModel orderReturnViewModel = (OrderReturnViewModel) this.viewModel;
        // Drops return lines left from an earlier form and posts step 0; postValue delivers on the
        // main thread later, so observers do not see 0 during construction.
        orderReturnViewModel.returnItems.clear();
        orderReturnViewModel.stepLiveData.postValue(0);
        this.iAddress = new OptionsDiffCallback(1);
        // The differ dispatches its computed updates to this adapter, so rows change only after a
        // list is submitted to it and the diff finishes.
        this.differ = new AsyncListDiffer(this, (DiffUtil.ItemCallback) this.iAddress);
    }

    @Override
    public final int getItemCount() {
        // Address mode counts addressList; return mode counts the differ's last submitted list,
        // which is empty before any submission.
        switch (this.mode) {
            case MODE_ADDRESS:
                ArrayList addresses = this.addressList;
                if (addresses != null) {
                    return addresses.size();
                }
                Intrinsics.throwUninitializedPropertyAccessException("addressList");
                throw null;
            default:
                return getCurrentList2().size();
        }
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List list) {
        // The fields are read once into locals; the click lambda below captures items and position
        // as they were when the row was bound.
        int currentMode = this.mode;
        ArrayList items = this.addressList;
        switch (currentMode) {
            case MODE_ADDRESS:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(list, "payloads");
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addressList");
                    throw null;
                }
                String estimatedStartDate = ((Address) items.get(position)).getEstimatedStartDate();
                boolean isEmpty = estimatedStartDate == null || estimatedStartDate.length() == 0;
                AddressBinding addressBinding = (AddressBinding) holder.binding;
                String estimatedEndDate;
                // The primary text shows only when both estimated start and end dates are
                // non-empty.
                if (isEmpty || (estimatedEndDate = ((Address) items.get(position)).getEstimatedEndDate()) == null || estimatedEndDate.length() == 0) {
                    // Example: a start date of "X" with a null end date takes this branch and
                    // hides the text.
                    addressBinding.primaryText.setVisibility(View.GONE);
                } else {
                    addressBinding.primaryText.setVisibility(View.VISIBLE);
                }
                addressBinding.setAddress((Address) items.get(position));
                // Both store pickup delivery methods title the row with the recipient, and any
                // other method, including null, uses the address description. Example: first name
                // A, last name B and phone 555 give "A B - 555"; an empty phone gives "A B".
                if (Intrinsics.areEqual(((Address) items.get(position)).getDeliveryMethod(), "STORE_PICKUP") || Intrinsics.areEqual(((Address) items.get(position)).getDeliveryMethod(), "STORE_PICKUP_CLICK_COLLECT")) {
                    String phoneNumber = ((Address) items.get(position)).getPhoneNumber();
                    if (phoneNumber == null || phoneNumber.length() == 0) {
                        addressBinding.setTitle(((Address) items.get(position)).getFirstName() + " " + ((Address) items.get(position)).getLastName());
                    } else {
                        addressBinding.setTitle(((Address) items.get(position)).getFirstName() + " " + ((Address) items.get(position)).getLastName() + " - " + ((Address) items.get(position)).getPhoneNumber());
                    }
                } else {
                    addressBinding.setTitle(((Address) items.get(position)).getAddressDescription());
                }
                // Both the owner and the edit callback are required: a missing owner throws as
                // iAddress and a missing callback as iAddressEdit, after the texts above are
                // already set.
                Object addressOwner = this.iAddress;
                if (addressOwner != null) {
                    addressBinding.setAddressState((CheckoutFragmentOwner) addressOwner);
                    Object addressEdit = this.differ;
                    if (addressEdit != null) {
                        addressBinding.setViewModel((AddressSelectionCallback) addressEdit);
                        addressBinding.setIndex(position);
                        // The edit icon hands its address to the edit callback.
                        addressBinding.rightIcon.setOnClickListener(view -> ((CheckoutCallbackListener) addressEdit).onAddressSelected((Address) items.get(position)));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("iAddressEdit");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("iAddress");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(list, "payloads");
                // Each bind resets this line's reason id to 0, so a reason chosen earlier is not
                // kept when the row is bound again.
                OrderReturnViewModel orderReturnViewModel = (OrderReturnViewModel) this.viewModel;
                ((ReturnItem) orderReturnViewModel.returnItems.get(position)).setReasonId(0);
                ReturnItemFormBinding returnItemFormBinding = (ReturnItemFormBinding) holder.binding;
                // Both text fields are cleared before their listeners are attached; the stored
                // values are written back at the end of the bind.
                returnItemFormBinding.noteInput.setText("");
                BaseEditText descriptionInput = returnItemFormBinding.descriptionInput;
                descriptionInput.setText("");
                BaseEditText reasonInput = returnItemFormBinding.noteInput;
                Intrinsics.checkNotNullExpressionValue(reasonInput, "holder.binding.etReason");
                reasonInput.setHint(AppUtils.getLocalizedStringFromView(reasonInput, R.string.reasonForReturn));
                returnItemFormBinding.setCartItem((ShoppingCartItem) getCurrentList2().get(position));
                returnItemFormBinding.checkBox.setChecked(((ReturnItem) orderReturnViewModel.returnItems.get(position)).getSelected());
                returnItemFormBinding.setReturnItem((ReturnItem) orderReturnViewModel.returnItems.get(position));
                Boolean isPromotionItem = ((ShoppingCartItem) getCurrentList2().get(position)).isPromotionItem();
                // A row is selectable only when the item is returnable and its promotion flag is
                // present and false; example: a returnable item with a null flag gives false.
                returnItemFormBinding.setSelected(((ShoppingCartItem) getCurrentList2().get(position)).isReturnable() && isPromotionItem != null && !isPromotionItem.booleanValue());
                // The size adapter lists the reason-name strings held in addressList.
                returnItemFormBinding.setSizeAdapter(new ArrayAdapter(holder.itemView.getContext(), android.R.layout.simple_list_item_1, items));
                Context context = holder.itemView.getContext();
                int quantity = ((ShoppingCartItem) getCurrentList2().get(position)).getQuantity();
                // Builds the choices 1 to quantity for the reason adapter; example: quantity 3
                // gives 1, 2, 3, quantity 0 gives an empty list, and a negative quantity throws
                // NegativeArraySizeException here.
                int[] quantities = new int[quantity];
                for (int index = 0; index < quantity; index++) {
                    quantities[index] = index + 1;
                }
                ArrayList quantityOptions = new ArrayList();
                for (int index = 0; index < quantity; index++) {
                    quantityOptions.add(Integer.valueOf(quantities[index]));
                }
                returnItemFormBinding.setReasonAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, quantityOptions));
                // Tapping the reason field refills the reason names and opens their list.
                reasonInput.setOnClickListener(new com.google.android.material.snackbar.SharedClickListener(14, this, holder));
                ProfileClickListener profileClickListener = new ProfileClickListener(holder, 3);
                BaseEditText quantityInput = returnItemFormBinding.quantityInput;
                quantityInput.setOnClickListener(profileClickListener);
                // The typed reason is kept on the line when the field loses focus.
                descriptionInput.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus) {
                        ((ReturnItem) orderReturnViewModel.returnItems.get(position)).setCustomerReturnReason(descriptionInput.getText().toString());
                    }
                });
                // Each listener is built with this adapter, the bound position and the holder; the
                // two spinner listeners differ only in their last argument.
                returnItemFormBinding.checkBox.setOnCheckedChangeListener(new BasketRemoveClickListener(this, position, holder));
                returnItemFormBinding.sizeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, position, holder, 0));
                returnItemFormBinding.reasonSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, position, holder, 1));
                // Restores the stored quantity and typed reason after the clears above, so a
                // rebound row shows the values held in the view model.
                quantityInput.setText(String.valueOf(((ReturnItem) orderReturnViewModel.returnItems.get(position)).getQuantity()));
                descriptionInput.setText(((ReturnItem) orderReturnViewModel.returnItems.get(position)).getCustomerReturnReason());
                return;
        }
    }

    /**
     * Valid only in return mode, where differ is an AsyncListDiffer; in address mode this cast
     * throws ClassCastException.
     */
    public final List getCurrentList2() {
        List currentList = ((AsyncListDiffer) this.differ).getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList;
    }
}
