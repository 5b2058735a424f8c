/*
 * Abstract binding for a wallet transaction row. It holds three semi-bold text views for title,
 * subtitle and amount plus the bound WalletTransaction, and leaves the setter and the view updates
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.WalletTransaction;

public abstract class WalletTransactionBinding extends ViewDataBinding {
    public final BaseTextViewSemiBold titleText;
    public final BaseTextViewSemiBold subtitleText;
    public final BaseTextViewSemiBold amountText;
    public WalletTransaction walletTransaction;

    public WalletTransactionBinding(Object _bindingComponent, View _root, BaseTextViewSemiBold titleText, BaseTextViewSemiBold subtitleText, BaseTextViewSemiBold amountText) {
        // Zero reserves no observable field slots, so no change inside the transaction is observed
        // through this base.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    public abstract void setWalletTransaction(WalletTransaction walletTransaction);
}
