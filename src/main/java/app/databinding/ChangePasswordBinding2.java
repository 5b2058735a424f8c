/*
 * Binds the change-password screen to a ChangePasswordViewModel in both directions.
 * executeBindings copies four LiveData strings into the error view, the title view and the two
 * password inputs, and registers each LiveData in a local slot; changes come back through
 * onFieldChange as dirty bits. Text typed into the two inputs flows back to the view model through
 * the two watchers. A click on hintView runs _internalCallbackOnClick, which checks the entered
 * passwords and launches one of two coroutines in the view model's scope.
 */
package app.databinding;

import app.common.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.changepassword.ChangePasswordFields;
import com.belrator.android.network.request.PrePasswordRequest;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel;

import app.bridge.TaggedHolder;
import app.databinding.ClickCallback;
import click.ClickListener;
import changepassword.ChangePasswordValidationCoroutine;
import changepassword.PrePasswordRequestCoroutine;
import config.ConfigHelper;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import ro.belrator.global.R;

public final class ChangePasswordBinding2 extends ChangePasswordBinding implements ClickCallback {

    /**
     * Covers slots 6 to 14 of the 15-slot array. Slots 0 to 5 are filled without this table, and
     * slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.slideDownMessageView, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.textOldPassword, 10);
        sViewsWithIds.put(R.id.edtPasswordChangeLayout, 11);
        sViewsWithIds.put(R.id.textNewPassword, 12);
        sViewsWithIds.put(R.id.newEditPasswordChangeLayout, 13);
        sViewsWithIds.put(R.id.passwordattention, 14);
    }

    /**
     * This single listener instance is attached to hintView only on passes where bit 0x20 is set.
     * Its clicks reach _internalCallbackOnClick with source id 1.
     */
    public final ClickListener clickCallback;
    /**
     * Bit layout: 0x1 is confirmPasswordLiveData for errorView, 0x2 is oldPasswordLiveData, 0x4 is
     * statusLiveData for titleView, and 0x8 is newPasswordLiveData. 0x10 marks a replaced view
     * model, and 0x20 marks a full invalidate that includes listener setup.
     */
    public long dirtyFlags;
    /**
     * These watchers are attached to oldPasswordInput and confirmPasswordInput on each full invalidate.
     */
    public final TaggedHolder passwordTextWatcher = new TaggedHolder(this, 26);
    /**
     * Writes confirmPasswordInput's text into newPasswordLiveData, and skips the write when the
     * view model or that LiveData is null. The write fires slot 3 and sets bit 0x8, so the next
     * pass sets the same text back into the input.
     */
    public final androidx.databinding.InverseBindingListener newPasswordTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            if (viewModel != null && viewModel.newPasswordLiveData != null) {
                viewModel.newPasswordLiveData.setValue(text);
            }
        }
    };

    public ChangePasswordBinding2(View view, DataBindingComponent component) {
        // Uses 15 slots: the root at 0 and views at 1 to 14.
        this(view, component, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds));
    }

    private ChangePasswordBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // The casts follow the base constructor's parameter order. Each one throws
        // ClassCastException if the layout has another view type in that slot.
        super(component,
                view,
                (BaseTextViewSemiBold) bindings[5],
                (BaseEditText) bindings[2],
                (BaseTextViewRegular) bindings[3],
                (BaseTextViewRegular) bindings[1],
                (ImageView) bindings[8],
                (BaseEditText) bindings[4],
                (ConstraintLayout) bindings[0],
                (SlideDownMessageView) bindings[7]);

        // Views that have ids but no field in the base binding.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
        TextInputLayout edtPasswordChangeLayout = (TextInputLayout) bindings[11];
        TextInputLayout newEditPasswordChangeLayout = (TextInputLayout) bindings[13];
        BaseTextView passwordattention = (BaseTextView) bindings[14];
        BaseTextViewBold textNewPassword = (BaseTextViewBold) bindings[12];
        BaseTextViewBold textOldPassword = (BaseTextViewBold) bindings[10];
        BaseTextViewBold textView2 = (BaseTextViewBold) bindings[9];

        // initialize field attributes
        this.dirtyFlags = -1;

        // Clears the tags on the bound views, except the two password inputs, which receive a
        // fixed tag instead.
        this.hintView.setTag(null);
        this.oldPasswordInput.setTag("0090");
        this.errorView.setTag(null);
        this.titleView.setTag(null);
        this.confirmPasswordInput.setTag("0090");
        this.contentLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(view);

        // listeners
        this.clickCallback = new ClickListener(this, 1);

        // Overwrites the -1 with 0x20, so the first pass reads all four LiveData values and
        // attaches the click listener and both text watchers.
        invalidateAll();
    }

    /**
     * Does nothing without a view model, and never reads sourceId, so every click source behaves
     * the same. Both passwords must be non-empty, with null counted as empty, or the
     * please-enter-password error is posted. Equal passwords post the same-password error and
     * stop. Otherwise the saved SharedPrefsHasValidatedPhoneNumber flag chooses which coroutine
     * runs.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ChangePasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData oldPassword = viewModel.oldPasswordLiveData;
            boolean oldPasswordEntered = !TextUtils.isEmpty((String) oldPassword.getValue());
            Context viewModelContext = viewModel.context;
            if (oldPasswordEntered) {
                LiveData newPassword = viewModel.newPasswordLiveData;
                if (!TextUtils.isEmpty((String) newPassword.getValue())) {
                    // Compares with ignoreCase false. "Abc" and "abc" count as different and go on
                    // to a request, while "abc" and "abc" stop here.
                    if (StringsKt.equals((String) oldPassword.getValue(), (String) newPassword.getValue(), false)) {
                        viewModel.postErrorMessage(ChangePasswordFields.ERROR.getId(), AppUtils.getLocalizedStringFromContext(viewModelContext, R.string.samePasswordError));
                        return;
                    }
                    // A validated phone number requires the pre-password request first.
                    if (Boolean.TRUE.equals(ConfigHelper.getBoolean(viewModelContext, "SharedPrefsHasValidatedPhoneNumber", false))) {
                        // Sends the stored email together with the old password. The new password
                        // is read into a local before launch, so later edits to the LiveData don't
                        // change what the coroutine receives.
                        PrePasswordRequest request = new PrePasswordRequest(ConfigHelper.getEmail(viewModelContext), (String) oldPassword.getValue());
                        String newPasswordValue = (String) newPassword.getValue();
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> new PrePasswordRequestCoroutine(request, viewModel, newPasswordValue).run((Continuation) continuation), 3);
                        return;
                    }
                    // Both values are read into locals before the lambda, so the coroutine uses
                    // the text present at click time.
                    String oldPasswordValue = (String) oldPassword.getValue();
                    String newPasswordValue = (String) newPassword.getValue();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> new ChangePasswordValidationCoroutine(oldPasswordValue, viewModel, newPasswordValue).run((Continuation) continuation), 3);
                    return;
                }
            }
            // Reached whenever either password is empty, because both nested checks fall through
            // to this line.
            viewModel.postErrorMessage(ChangePasswordFields.ERROR.getId(), AppUtils.getLocalizedStringFromContext(viewModelContext, R.string.pleaseEnterPassword));
        }
    }

    /**
     * Routes a change from a registered LiveData slot to its dirty bit. Slot 0 sets 0x1 here, and
     * slots 1 to 3 set 0x2, 0x4 and 0x8 through the helpers below. Only fieldId 0 marks anything;
     * other field ids and unknown slots return false, so no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData data = (MutableLiveData) object;
                    return onRepeatPasswordChanged(fieldId);
                }
                MutableLiveData data = (MutableLiveData) object;
                return onNewPasswordChanged(fieldId);
            }
            MutableLiveData data = (MutableLiveData) object;
            return onPasswordChanged(fieldId);
        }
        MutableLiveData data = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Slot 1 holds oldPasswordLiveData, and bit 0x2 makes the next pass refresh oldPasswordInput.
     */
    public final boolean onPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is registered with statusLiveData in executeBindings, so bit 0x4 refreshes titleView.
     */
    public final boolean onNewPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is registered with newPasswordLiveData, so bit 0x8 refreshes confirmPasswordInput.
     */
    public final boolean onRepeatPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String messageValue;
        String oldPasswordValue;
        String titleValue;
        String newPasswordValue;
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being written therefore sets fresh bits for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChangePasswordViewModel viewModel = this.viewModel;
        // 0x3f covers every bit. Each LiveData mask below is its own bit plus 0x10 and 0x20, so a
        // new view model or a full invalidate re-reads all four values. For example, after
        // setVariable the flags are 0x10: all four masks match, but the 0x20 test below does not,
        // so the listeners are not attached again.
        if ((dirtyFlags & 0x3f) != 0L) {
            if ((dirtyFlags & 0x31) != 0L) {
                LiveData messageText;
                if (viewModel != null) {
                    messageText = viewModel.confirmPasswordLiveData;
                } else {
                    messageText = null;
                }
                // Moves slot 0 onto the current LiveData. A null view model passes null, which
                // leaves the slot without an observed value.
                this.updateLiveDataRegistration(0, messageText);
                if (messageText != null) {
                    messageValue = (String) messageText.getValue();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            if ((dirtyFlags & 0x32) != 0L) {
                LiveData oldPassword;
                if (viewModel != null) {
                    oldPassword = viewModel.oldPasswordLiveData;
                } else {
                    oldPassword = null;
                }
                this.updateLiveDataRegistration(1, oldPassword);
                if (oldPassword != null) {
                    oldPasswordValue = (String) oldPassword.getValue();
                } else {
                    oldPasswordValue = null;
                }
            } else {
                oldPasswordValue = null;
            }
            if ((dirtyFlags & 0x34) != 0L) {
                LiveData titleText;
                if (viewModel != null) {
                    titleText = viewModel.statusLiveData;
                } else {
                    titleText = null;
                }
                this.updateLiveDataRegistration(2, titleText);
                if (titleText != null) {
                    titleValue = (String) titleText.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x38) != 0L) {
                LiveData newPassword;
                if (viewModel != null) {
                    newPassword = viewModel.newPasswordLiveData;
                } else {
                    newPassword = null;
                }
                this.updateLiveDataRegistration(3, newPassword);
                if (newPassword != null) {
                    newPasswordValue = (String) newPassword.getValue();
                } else {
                    newPasswordValue = null;
                }
            } else {
                newPasswordValue = null;
            }
        } else {
            newPasswordValue = null;
            messageValue = null;
            oldPasswordValue = null;
            titleValue = null;
        }

        // Only invalidateAll sets 0x20, so the listeners are attached on the first pass and after
        // each full invalidate, not when the view model changes.
        if ((dirtyFlags & 0x20) != 0L) {
            this.hintView.setOnClickListener(this.clickCallback);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, null, null, null, this.passwordTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.newPasswordTextWatcher);
        }

        if ((dirtyFlags & 0x32) != 0L) {
            // oldPasswordInput mirrors oldPassword and is paired with passwordTextWatcher.
            TextViewBindingAdapter.setText(this.oldPasswordInput, oldPasswordValue);
        }

        if ((dirtyFlags & 0x31) != 0L) {
            // errorView shows messageText.
            TextViewBindingAdapter.setText(this.errorView, messageValue);
        }

        // titleView follows statusLiveData and shows null text when there is no view model.
        if ((dirtyFlags & 0x34) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }

        if ((dirtyFlags & 0x38) != 0L) {
            // confirmPasswordInput mirrors newPassword and is paired with newPasswordTextWatcher.
            TextViewBindingAdapter.setText(this.confirmPasswordInput, newPasswordValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any other pending bits. Nothing is lost,
            // because 0x20 matches every mask in executeBindings.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 86 is accepted; any other id returns false without touching the binding.
        if (variableId != 86) {
            return false;
        }
        // The cast throws if the value is not a ChangePasswordViewModel. A null value is allowed,
        // and the next pass then binds null text and empties all four slots.
        this.viewModel = (ChangePasswordViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        // Bit 0x10 is already set at this point, so the rebind requested next re-reads every
        // LiveData from the new view model.
        this.notifyPropertyChanged(86);
        super.requestRebind();
        return true;
    }

}
