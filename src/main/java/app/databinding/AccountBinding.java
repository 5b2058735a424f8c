/*
 * Binds an account screen made of four included child bindings and a slide-down message view, and
 * feeds the children a fragment, an account item and a view model. Each setter stores its value,
 * ORs a bit into mDirtyFlags under the object's lock and calls requestRebind. executeBindings
 * later pushes only the values whose bits are set, then runs each child's own pending bindings.
 * Changes reported by the children or by the observed item come back through onFieldChange, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to all four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.login.AccountViewModel;

import ro.belrator.global.R;

public final class AccountBinding extends AccountFragmentBinding {
    /**
     * Describes the included layouts: the root in slot 0 contains one include bound into slot 5,
     * and the frame in slot 1 contains three includes bound into slots 2, 3 and 4; 12 is the total
     * slot count.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id, with no binding tag, are placed by mapBindings into slots 6 to
     * 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"contact_customer_layout"}, new int[] {5}, new int[] {R.layout.contact_customer_layout});
        sIncludes.setIncludes(1, new String[] {"content_account_profile", "content_account_login", "content_account_forgot_password"},
            new int[] {2, 3, 4},
            new int[] {R.layout.content_account_profile, R.layout.content_account_login, R.layout.content_account_forgot_password});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileAppBar, 6);
        sViewsWithIds.put(R.id.slideDownMessageView, 7);
        sViewsWithIds.put(R.id.textviewTitleAccount, 8);
        sViewsWithIds.put(R.id.loginScroll, 9);
        sViewsWithIds.put(R.id.bgAccount, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
    }

    public AccountBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns a 12-slot array filled per sIncludes
        // and sViewsWithIds; the private constructor picks its views and child bindings out of
        // that array by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (AccountFragmentBinding2) bindings[5]
        , (LoginBinding) bindings[4]
        , (AccountBinding2) bindings[3]
        , (AccountFragmentBinding4) bindings[2]
        , (SlideDownMessageView) bindings[7]
        );
        // Registering each child as a contained binding routes its change notifications into
        // onFieldChange.
        setContainedBinding(this.headerView);
        setContainedBinding(this.formView);
        setContainedBinding(this.buttonsView);
        setContainedBinding(this.footerView);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // The root and frame tags served only mapBindings and are cleared above; setRootTag
        // records this binding on the root view, and invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves just bit 0x80, which every mask tested in
                // executeBindings includes, so the next pass pushes all three variables.
                mDirtyFlags = 0x80L;
        }
        footerView.invalidateAll();
        buttonsView.invalidateAll();
        formView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (buttonsView.hasPendingBindings()) {
            return true;
        }
        if (formView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 31, 1 and 86 select fragment, item and view model; any other id changes nothing and
        // returns false.
        if (31 == variableId) {
            setFragment((AccountFragment) variable);
        }
        else if (1 == variableId) {
            setItem((ItemRecyclerAccount) variable);
        }
        else if (86 == variableId) {
            // The view model is stored directly, flagged with 0x40 and announced as property 86
            // before a rebind is requested.
            this.viewModel = (AccountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(AccountFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setItem(ItemRecyclerAccount Item) {
        // Registering the item under local field id 2 makes its change notifications reach
        // onFieldChange case 2, replacing whatever item was registered there before.
        updateRegistration(2, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        buttonsView.setLifecycleOwner(lifecycleOwner);
        formView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names which registered object changed; only fieldId 0, the whole-object
        // notification, sets a flag and returns true, and any other field id returns false so no
        // rebind follows.
        switch (localFieldId) {
            case 0 : {
                LoginBinding formBinding = (LoginBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                AccountFragmentBinding4 footerBinding = (AccountFragmentBinding4) object;
                return onChangeFooterView(fieldId);
            }
            case 2 : {
                ItemRecyclerAccount changedItem = (ItemRecyclerAccount) object;
                return onChangeItem(fieldId);
            }
            case 3 : {
                AccountBinding2 buttonsBinding = (AccountBinding2) object;
                return onChangeButtonsView(fieldId);
            }
            case 4 : {
                AccountFragmentBinding2 headerBinding = (AccountFragmentBinding2) object;
                return onChangeHeaderView(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeFooterView(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeItem(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeButtonsView(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeHeaderView(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshot and clear happen in one locked step, so a setter running while bindings
            // execute sets fresh bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountFragment fragment = this.fragment;
        ItemRecyclerAccount item = this.item;
        AccountViewModel viewModel = this.viewModel;
        // Example: after setItem alone the flags are 0x4, so only the 0x84 test passes and
        // buttonsView gets the new account while view model and fragment are not pushed again;
        // after invalidateAll (0x80) all three tests pass.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.formView.setViewModel(viewModel);
            this.buttonsView.setViewModel(viewModel);
            this.footerView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.buttonsView.setAccount(item);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.buttonsView.setFragment(fragment);
            this.footerView.setFragment(fragment);
        }
        // Children run their pending bindings last, after receiving any new variables above, so
        // they render the values just set.
        ViewDataBinding.executeBindingsOn(footerView);
        ViewDataBinding.executeBindingsOn(buttonsView);
        ViewDataBinding.executeBindingsOn(formView);
        ViewDataBinding.executeBindingsOn(headerView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formView
        flag 1 (0x2L): footerView
        flag 2 (0x4L): item
        flag 3 (0x8L): buttonsView
        flag 4 (0x10L): headerView
        flag 5 (0x20L): fragment
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
