/*
 * Declares the data-binding holder for an account screen, whose root view is split into header,
 * form, button and footer child bindings plus a slide-down message view, all fixed once by the
 * constructor. The fragment, view model and item are mutable variables, and a concrete subclass
 * implements the fragment and item setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.login.AccountViewModel;

public abstract class AccountFragmentBinding extends ViewDataBinding {
    public final AccountFragmentBinding2 headerView;
    public final LoginBinding formView;
    public final AccountBinding2 buttonsView;
    public final AccountFragmentBinding4 footerView;
    public final SlideDownMessageView messageView;
    public AccountFragment fragment;
    public AccountViewModel viewModel;
    public ItemRecyclerAccount item;

    public AccountFragmentBinding(Object obj, View view, AccountFragmentBinding2 accountFragmentBinding2, LoginBinding loginBinding, AccountBinding2 accountBinding2, AccountFragmentBinding4 accountFragmentBinding4, SlideDownMessageView slideDownMessageView) {
        // The 5 tells the base binding how many observable local fields it must track for change
        // listeners.
        super(obj, view, 5);
        this.headerView = accountFragmentBinding2;
        this.formView = loginBinding;
        this.buttonsView = accountBinding2;
        this.footerView = accountFragmentBinding4;
        this.messageView = slideDownMessageView;
    }

    public abstract void setFragment(AccountFragment accountFragment);

    public abstract void setItem(ItemRecyclerAccount itemRecyclerAccount);
}
