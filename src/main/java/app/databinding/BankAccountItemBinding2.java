/*
 * Binds one bank account card. The bank account, its list position and a callback are set through
 * setVariable or the typed setters; each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits to decide which views to refresh. The account
 * supplies the card's texts and its selected look, while position and callback matter only when a
 * click arrives. Three ClickListener instances route clicks on the card, arrow and logo into
 * _internalCallbackOnClick by source id, which acts on the fragment held by the callback:
 * selecting an account, loading banks into its bank selection, or showing a delete confirmation.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.BankAccount;
import com.belrator.android.network.model.SelectBank;
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment;
import com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel;

import java.util.ArrayList;

import app.callbacks.AddressSelectionCallback;
import app.common.AppUtils;
import dialog.ConfirmDialog;
import click.ClickHandler;
import click.ClickListener;
import app.profile.refund.BankAccountCallback;
import app.profile.refund.BankListLoader;
import app.profile.refund.DeleteIbanCallback;
import util.ViewUtils;
import ro.belrator.global.R;

public final class BankAccountItemBinding2 extends BankAccountItemBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor builds these listeners with source ids 3 for the delete listener, 2 for the
     * edit listener and 1 for the card listener. executeBindings attaches them to logoImage,
     * arrowImage and cardView, and the id picks the branch in _internalCallbackOnClick.
     */
    public final ClickListener deleteCallback;
    public final ClickListener editCallback;
    public final ClickListener cardClickCallback;
    /**
     * executeBindings reads these bits. 0x1 means the account was replaced or wholly changed, 0x2
     * the position, 0x8 the callback, 0x10 a change to account field id 71, and 0x20 full
     * invalidation. The value stays -1 until the constructor's invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1;
    public final CardView cardView;
    public final ConstraintLayout rootLayout;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // The address image is mapped by id into slot 7 of the eight slots that mapBindings fills.
        sViewsWithIds.put(R.id.imageAddress, 7);
    }

    public BankAccountItemBinding2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // map the layout's views first so they can be passed to the superclass
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BankAccountItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (BaseTextViewRegular) bindings[4]
                , (BaseTextViewRegular) bindings[3]
                , (BaseTextViewSemiBold) bindings[2]
                , bindingComponent);
        AppCompatImageView imageAddress = (AppCompatImageView) bindings[7];
        this.logoImage.setTag(null);
        this.arrowImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first bind pass, which sees flag
        // 0x20, has them ready to attach.
        editCallback = new ClickListener(this, 2);
        deleteCallback = new ClickListener(this, 3);
        cardClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 60 goes to setPosition, 8 to setCallback and 16 to setBankAccount, and 12 is accepted
        // as well. Any other id returns false, which tells the caller the variable does not belong
        // to this layout.
        if (60 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            // accepted, but not used by this layout
            AddressSelectionCallback addCallback = (AddressSelectionCallback) variable;
        }
        else if (8 == variableId) {
            setCallback((BankAccountCallback) variable);
        }
        else if (16 == variableId) {
            setBankAccount((BankAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCallback(@Nullable BankAccountCallback Callback) {
        // This sets bit 0x8, but no branch in executeBindings tests it, so a new callback causes a
        // pass that updates no view. The callback is read only when a click arrives.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setBankAccount(@Nullable BankAccount BankAccount) {
        // updateRegistration(0, ...) moves observation of local field 0 to the new account, so
        // that account's property changes reach onFieldChange with localFieldId 0. Passing null
        // stops observing the previous account.
        updateRegistration(0, BankAccount);
        this.mBankAccount = BankAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int Position) {
        // Only the card click uses the position, to pick which list entry stays selected. Like the
        // callback, it sets a bit that no bind branch tests.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        java.lang.String unwrappedValueA = null;
        java.lang.String unwrappedValueB = null;
        java.lang.String isSelectedBankName = null;
        android.graphics.drawable.Drawable isSelectedCardViewBackgroundAndroidDrawablePopularProductBackgroundAndroidDrawableBgChcekoutSelectItem = null;
        float isSelectedCardViewElevationCardViewResourcesGetDimensionR_dimenDp5CardViewResourcesGetDimensionR_dimenDp0 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankAccount bankAccount = mBankAccount;

        // Mask 0x31 covers a new account (0x1), a field 71 change (0x10) and full invalidation
        // (0x20). For example, a field 71 change alone gives 0x10: the background and elevation
        // are refreshed, but the text block below is skipped because 0x10 & 0x21 is 0.
        if ((dirtyFlags & 0x31L) != 0) {



                // Texts are read only when the account itself was set or everything was
                // invalidated. With a null account they stay null, so the three text views receive
                // null.
                if ((dirtyFlags & 0x21L) != 0 && bankAccount != null) {
                    // read bankAccount.bankName
                    isSelectedBankName = bankAccount.getBankName();
                    // read bankAccount.ibanNumber
                    unwrappedValueA = bankAccount.getIbanNumber();
                    // read bankAccount.accountOwner
                    unwrappedValueB = bankAccount.getAccountOwner();
                }


                // read bankAccount.selected
                boolean isSelected1 = ((bankAccount) != (null)) && (bankAccount.getSelected());
            // A null account counts as unselected, so the card then gets the
            // bg_chcekout_select_item background and the dp_0 elevation.
            if((dirtyFlags & 0x31L) != 0) {
                if(isSelected1) {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }



                // read isSelected1 ? R.drawable.bg_checkout_select_address : R.drawable.bg_chcekout_select_item
                isSelectedCardViewBackgroundAndroidDrawablePopularProductBackgroundAndroidDrawableBgChcekoutSelectItem = isSelected1 ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_checkout_select_address) : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_chcekout_select_item);
                // read isSelected1 ? @dimen/dp_5 : @dimen/dp_0
                isSelectedCardViewElevationCardViewResourcesGetDimensionR_dimenDp5CardViewResourcesGetDimensionR_dimenDp0 = isSelected1 ? cardView.getResources().getDimension(R.dimen.dp_5) : cardView.getResources().getDimension(R.dimen.dp_0);
        }
        // Listeners are attached only on full invalidation. They read position, callback and
        // account at click time, so later setter calls never need them reattached.
        if ((dirtyFlags & 0x20L) != 0) {

            this.arrowImage.setOnClickListener(editCallback);
            this.cardView.setOnClickListener(cardClickCallback);
            this.logoImage.setOnClickListener(deleteCallback);
        }
        // A selected account raises the card to dp_5 elevation and gives the root layout the
        // bg_checkout_select_address background.
        if ((dirtyFlags & 0x31L) != 0) {

            this.cardView.setCardElevation(isSelectedCardViewElevationCardViewResourcesGetDimensionR_dimenDp5CardViewResourcesGetDimensionR_dimenDp0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, isSelectedCardViewBackgroundAndroidDrawablePopularProductBackgroundAndroidDrawableBgChcekoutSelectItem);
        }
        // The subtitle shows the bank name, the title shows the IBAN, and the number view shows
        // the account owner.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, isSelectedBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, unwrappedValueA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, unwrappedValueB);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // position
                int callbackPosition = mPosition;
                // callback
                BankAccountCallback callback = mCallback;
                // bankAccount
                BankAccount bankAccount = mBankAccount;



                // Without a callback a card click does nothing. For example, with three accounts
                // and position 1, entries 0 and 2 are set unselected and entry 1 selected; a
                // position outside 0 to size-1 leaves none selected. The account id, or 0 when it
                // is null, is then stored, and TRUE is posted to accountSelected.
                if ((callback) != (null)) {
                    RefundAmoundFragment fragment = callback.fragment;
                    ArrayList bankAccounts = fragment.bankAccounts;
                    int size = bankAccounts.size();
                    // only the clicked position stays selected
                    for (int index = 0; index < size; index++) {
                        ((BankAccount) fragment.bankAccounts.get(index)).setSelected(callbackPosition == index);
                    }
                    java.lang.Integer bankAccountId = bankAccount.getBankAccountId();
                    fragment.selectedBankAccountId = bankAccountId != null ? bankAccountId.intValue() : 0;
                    fragment.getViewModel().accountSelected.postValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                // bankAccount
                BankAccount bankAccount = mBankAccount;
                // callback
                BankAccountCallback callback = mCallback;



                // Without a callback this does nothing. Otherwise it starts a BankListLoader in
                // the view model's scope, then copies the account into fragment.selectBank,
                // turning each null string into "" and each null number into 0.
                if ((callback) != (null)) {
                    RefundAmoundFragment fragment = callback.fragment;
                    RefundAmoundViewModel model = fragment.getViewModel();
                    coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new BankListLoader(model, null), 3);
                    // copy the account into the fragment's bank selection, missing texts as empty
                    java.lang.String ibanNumber = bankAccount.getIbanNumber();
                    SelectBank selectBank = fragment.selectBank;
                    selectBank.setIban(ibanNumber == null ? "" : ibanNumber);
                    java.lang.String accountOwner = bankAccount.getAccountOwner();
                    selectBank.setCustomerName(accountOwner == null ? "" : accountOwner);
                    java.lang.String bankName = bankAccount.getBankName();
                    selectBank.setBankName(bankName == null ? "" : bankName);
                    java.lang.Integer bankId = bankAccount.getBankId();
                    selectBank.setBankId(bankId != null ? bankId.intValue() : 0);
                    java.lang.String bankCode = bankAccount.getBankCode();
                    selectBank.setBankCode(bankCode == null ? "" : bankCode);
                    java.lang.Integer bankCountryId = bankAccount.getBankCountryId();
                    selectBank.setBankCountryId(bankCountryId != null ? bankCountryId.intValue() : 0);
                    java.lang.Integer bankAccountId = bankAccount.getBankAccountId();
                    // A missing account id becomes 0 here, as a card click stores for the
                    // same case.
                    selectBank.setBankAccountId(bankAccountId != null ? bankAccountId.intValue() : 0);
                    java.lang.String accountFatherName = bankAccount.getAccountFatherName();
                    selectBank.setFatherName(accountFatherName == null ? "" : accountFatherName);
                    java.lang.String taxNumber = bankAccount.getTaxNumber();
                    selectBank.setTaxNumber(taxNumber == null ? "" : taxNumber);
                    java.lang.String accountNumber = bankAccount.getAccountNumber();
                    selectBank.setAccountNumber(accountNumber != null ? accountNumber : "");
                }
                break;
            }
            case 3: {
                // bankAccount
                BankAccount bankAccount = mBankAccount;
                // callback
                BankAccountCallback callback = mCallback;



                // Deletion needs both a callback and an account, and an account without an id
                // passes 0 to DeleteIbanCallback. When the fragment has no context, no dialog is
                // shown.
                if ((callback) != (null) && (bankAccount) != (null)) {
                    int bankAccountId = bankAccount.getBankAccountId() != null ? bankAccount.getBankAccountId().intValue() : 0;
                    RefundAmoundFragment fragment = callback.fragment;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // ask for confirmation before deleting the saved IBAN
                        ConfirmDialog dialog = new ConfirmDialog(context, new DeleteIbanCallback(fragment, bankAccountId));
                        // The message and both button labels are fetched as localized strings
                        // through the fragment on each click. Both labels are styled against the
                        // hosting activity before the dialog is shown.
                        dialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.deleteYourRegisterIban);
                        java.lang.String cancelLabel = AppUtils.getLocalizedStringFromFragment(fragment, R.string.cancel);
                        FragmentActivity activity = fragment.requireActivity();
                        dialog.negativeText = ViewUtils.styleText(activity, cancelLabel);
                        java.lang.String deleteLabel = AppUtils.getLocalizedStringFromFragment(fragment, R.string.delete);
                        FragmentActivity activity1 = fragment.requireActivity();
                        dialog.positiveText = ViewUtils.styleText(activity1, deleteLabel);
                        dialog.show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the registered account, is observed. Any other id returns false,
            // so no rebind is requested.
            case 0 :
                return onChangeBankAccount((BankAccount) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankAccount(BankAccount BankAccount, int fieldId) {
        // Field id 0 means the whole account changed and sets the text bit 0x1, while field id 71
        // sets 0x10, which refreshes only the selection look. Returning true makes the base class
        // request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
