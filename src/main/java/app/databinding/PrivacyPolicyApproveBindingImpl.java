/*
 * Binds the privacy policy approval screen to an UpdatePrivacyPolicyViewModel. executeBindings
 * observes two LiveData fields of the view model: it loads the policy content from updateAction
 * into the WebView and mirrors accepted onto the checkbox. onFieldChange turns their change
 * notifications into dirty bits, which trigger another pass. A click on the accept text posts an
 * error message when accepted is false and otherwise launches ApprovePolicyCoroutine in the view
 * model's scope.
 */
package app.databinding;

import app.media.MediaUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;

import app.core2.ErrorMessage;
import coroutines.CoroutineLauncher;
import app.policy.ApprovePolicyCoroutine;
import listeners.HashTagId;
import ro.belrator.global.R;

public final class PrivacyPolicyApproveBindingImpl extends UpdatePrivacyPolicyBinding implements click.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.approvePolicyTitleTextView, 5);
        sViewsWithIds.put(R.id.slideDownMessageView, 6);
        sViewsWithIds.put(R.id.approvePolicyReadAndAcceptTextView, 7);
        sViewsWithIds.put(R.id.approvePolicyAcceptEmailCheckBox, 8);
        sViewsWithIds.put(R.id.approvePolicyAcceptEmailTextView, 9);
    }
    // listeners
    public final HashTagId mEmailCheckedListener = new HashTagId(this, 29);
    /**
     * Bit 0x1 marks an updateAction value change, 0x2 an accepted change, 0x4 a replaced view
     * model and 0x8 a full refresh.
     */
    public long mDirtyFlags = -1L;
    public final click.ClickListener mCallback;

    public PrivacyPolicyApproveBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 is the size of the bindings array. Slots 5 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PrivacyPolicyApproveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[3]
            , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.webkit.WebView) bindings[1]
            , (com.belrator.android.ui.component.SlideDownMessageView) bindings[6]
            );
        this.acceptText.setTag(null);
        this.declineText.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.policyWebView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 86 is the view model. Bit 0x4 makes both LiveData blocks run again, so their
        // observers move to the new view model's fields.
        if (86 == variableId) {
            this.viewModel = (com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for updateAction,
        // 1 for accepted. Returning true makes the base class schedule a rebind, and any other
        // fieldId is ignored.
        switch (localFieldId) {
            case 0 :
                // ViewModel.updateAction changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelAccepted(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAccepted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelUpdateAction = null;
        boolean viewModelAcceptedBooleanUnbox = false;
        com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel viewModel = this.viewModel;

        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. Example: a change in accepted sets only 0x2,
        // so the checkbox is updated but the WebView is not reloaded.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.updateAction
                        viewModelUpdateAction = viewModel.updateAction;
                    }
                    // Registration runs even with a null LiveData, which drops any observer left
                    // on the previous view model's field.
                    updateLiveDataRegistration(0, viewModelUpdateAction);
                    if (viewModelUpdateAction != null) {
                        // read ViewModel.updateAction.getValue()
                        com.belrator.android.network.entity.GetPrivacyContractEntity viewModelUpdateActionGetValue = (com.belrator.android.network.entity.GetPrivacyContractEntity) viewModelUpdateAction.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.lifecycle.LiveData viewModelAccepted = null;

                    if (viewModel != null) {
                        // read ViewModel.accepted
                        viewModelAccepted = viewModel.accepted;
                    }
                    updateLiveDataRegistration(1, viewModelAccepted);
                    // read ViewModel.accepted.getValue().booleanValue()
                    viewModelAcceptedBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccepted != null ? (java.lang.Boolean) viewModelAccepted.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.acceptText.setOnClickListener(mCallback);
            MediaUtils.setTextUpperCase(this.acceptText);
            MediaUtils.setTextUpperCase(this.declineText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, mEmailCheckedListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelAcceptedBooleanUnbox);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.belrator.android.network.entity.GetPrivacyContractEntity viewModelUpdateActionGetValue = viewModelUpdateAction != null ? (com.belrator.android.network.entity.GetPrivacyContractEntity) viewModelUpdateAction.getValue() : null;
            java.lang.String viewModelUpdateActionGetValueGetContent;
            // A missing entity or null content loads an empty string, which blanks the WebView
            // instead of keeping the previous policy.
            if (viewModelUpdateActionGetValue == null || (viewModelUpdateActionGetValueGetContent = viewModelUpdateActionGetValue.getContent()) == null) {
                viewModelUpdateActionGetValueGetContent = "";
            }
            this.policyWebView.loadDataWithBaseURL(null, viewModelUpdateActionGetValueGetContent, null, "UTF-8", null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (((viewModel) != (null)));

        if (viewModelJavaLangObjectNull1) {
            // Only an explicit FALSE posts the error. A null accepted value falls through to the
            // else branch and still launches the approval coroutine.
            if (java.lang.Boolean.FALSE.equals(viewModel.accepted.getValue())) {
                viewModel.getAnyErrorMessage().postValue(new ErrorMessage(4, ""));
            } else {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new ApprovePolicyCoroutine(viewModel, null), 3);
            }
        }
    }
}
