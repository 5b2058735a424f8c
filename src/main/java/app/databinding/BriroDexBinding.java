/*
 * Binds a BriroDexEntity to a wallet screen: valueText shows the available wallet balance, and
 * actionButton and labelText are hidden when the balance is not available or no entity is set.
 * setMoney and invalidateAll only mark bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates just the views whose bits
 * are set, attaching the text watcher only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.Dispatcher;
import app.brirodex.WalletStateModel;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.BriroDexEntity;

import ro.belrator.global.R;

public final class BriroDexBinding extends MoneyBinding {

    /**
     * Maps ids of views that carry no binding expression to slots 4 to 9 of the array built by
     * mapBindings; slots 0 to 3 are the tagged views passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Passed to setTextWatcher in executeBindings as valueText's inverse-binding listener.
     */
    public final Dispatcher walletTextWatcher = new Dispatcher(this, 27);
    // Dirty bits: 4 money, 8 full rebind.
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.llTitle, 7);
        sViewsWithIds.put(R.id.tvUsableTitle, 8);
        sViewsWithIds.put(R.id.recyclerBriroDexList, 9);
    }

    public BriroDexBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills a 10-slot array, one slot per bound or
        // id-mapped view.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private BriroDexBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view
                , (BaseAppCompatButton) bindings[2]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[9]
                , (BaseTextViewMedium) bindings[3]
                , (BaseTextViewSemiBold) bindings[1]
        );
        // Clears the layout tag that mapBindings used to locate this view.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 8 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void setMoney(BriroDexEntity money) {
        this.moneyEntity = money;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // 16 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step means a setter running during
            // binding adds its bit to the fresh value and triggers another pass instead of being
            // lost.
            this.dirtyFlags = 0L;
        }
        BriroDexEntity money = this.moneyEntity;
        // 0xc covers bit 4 and bit 8: a setMoney call on a clean binding leaves 4, and 4 & 0xc is
        // nonzero, so the balance views refresh while the watcher, which needs bit 8, is left
        // alone.
        long moneyFlags = dirtyFlags & 0xcL;
        int balanceVisibility = 0;
        String availableWalletBalance;
        if (moneyFlags != 0L) {
            boolean walletBalanceAvailable;
            if (money != null) {
                availableWalletBalance = money.getAvailableWalletBalance();
                walletBalanceAvailable = money.isWalletBalanceAvailable();
            } else {
                walletBalanceAvailable = false;
                availableWalletBalance = null;
            }
            if (moneyFlags != 0L) {
                dirtyFlags |= walletBalanceAvailable ? 32L : 16L;
            }
            if (!walletBalanceAvailable) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                balanceVisibility = 8;
            }
        } else {
            availableWalletBalance = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.actionButton.setVisibility(balanceVisibility);
            this.labelText.setVisibility(balanceVisibility);
            TextViewBindingAdapter.setText(this.valueText, availableWalletBalance);
        }
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, walletTextWatcher);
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
            // Assigns rather than ORs, but bit 8 lies inside the 0xc mask, so the money views
            // still refresh.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (60 == variableId) {
            ((Integer) variable).intValue();
        } else if (8 == variableId) {
            WalletStateModel state = (WalletStateModel) variable;
        } else {
            if (16 != variableId) {
                return false;
            }
            setMoney((BriroDexEntity) variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled here.
        return false;
    }
}
