/*
 * Binds the delete-account screen. It keeps references to the screen's views and takes a
 * DeleteAccountViewModel through setVariable. On each rebind it shows the e-mail stored in the
 * view model's preferences. The button and description text are made upper case once per full
 * invalidate. The view model is not registered as an observable, so a changed e-mail shows only
 * after the variable is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media.MediaUtils;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel;

import ro.belrator.global.R;

public final class DeleteAccountFragmentBinding extends DeleteAccountBinding  {

    /**
     * Views with layout ids get slots 4 to 13; slots 0 to 3 hold the root and the three tagged
     * text views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.slideDownMessageView, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.deleteAccountTitle, 8);
        sViewsWithIds.put(R.id.deleteAccountDescription, 9);
        sViewsWithIds.put(R.id.edtPasswordDeleteAccountLayout, 10);
        sViewsWithIds.put(R.id.deleteAccountEditText, 11);
        sViewsWithIds.put(R.id.errorTextPassword, 12);
        sViewsWithIds.put(R.id.textForgotPasswordDeleteAccount, 13);
    }

    public DeleteAccountFragmentBinding(View root, DataBindingComponent bindingComponent) {
        // Fourteen slots are allocated, matching the highest mapped index of 13.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DeleteAccountFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Of the fourteen slots, only 1, 2, 3, 5, 7, 11 and 13 become superclass fields. The root
        // in slot 0 is only untagged below.
        super(bindingComponent, root
            , (BaseTextViewBold) bindings[2]
            , (BaseEditText) bindings[11]
            , (BaseTextViewRegular) bindings[1]
            , (BaseTextViewBold) bindings[3]
            , (ImageView) bindings[7]
            , (SlideDownMessageView) bindings[5]
            , (BaseTextViewRegular) bindings[13]
            );
        this.deleteAccountButton.setTag(null);
        this.deleteAccountTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is set only here, and it forces both the upper-case step and the e-mail text
                // on the next pass.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 86 is the only variable. Storing it sets 0x1, so the next pass refreshes the e-mail
        // text.
        if (86 == variableId) {
            this.mDeleteAccountViewModel = (DeleteAccountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelPreferencesUserEmail = null;
        DeleteAccountViewModel viewModel = mDeleteAccountViewModel;

        // 0x3 covers a new view model (0x1) and a full invalidate (0x2). With a null view model
        // the e-mail stays null and the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read deleteAccountViewModel.preferences.userEmail
                    viewmodelPreferencesUserEmail = viewModel.preferences.getUserEmail();
                }
        }
        // Upper-casing runs only under 0x2. Setting a new view model alone (flags 0x1) sets the
        // e-mail again but does not reapply the upper case.
        if ((dirtyFlags & 0x2L) != 0) {
            MediaUtils.setTextUpperCase(this.deleteAccountButton);
            MediaUtils.setTextUpperCase(this.descriptionTextView);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.deleteAccountTextView, viewmodelPreferencesUserEmail);
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deleteAccountViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
