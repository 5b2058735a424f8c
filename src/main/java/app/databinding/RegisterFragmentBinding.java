/*
 * Binds the registration form to a RegisterViewModel and a RegisterFragment. A dirtyFlags bit mask
 * records what changed: bits 0x1 to 0x100 stand for LiveData under local ids 0 to 8, 0x200 for the
 * fragment, 0x400 for the view model and 0x800 for a full invalidation. setVariable, setFragment
 * and onFieldChange set bits and request a rebind. executeBindings snapshots and clears the mask,
 * reads and registers only the LiveData whose bits are set, then writes checkbox states, texts and
 * backgrounds. Clicks return through _internalCallbackOnClick, and the included support layout
 * follows this binding's fragment, lifecycle owner, invalidation and execution.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.component.ComboBoxWithHeader;
import com.belrator.android.ui.component.PhoneEditText;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.register.RegisterFragment;
import com.belrator.android.ui.register.RegisterViewModel;

import app.generated.callback.OnClickListener;
import app.media.MediaUtils;
import ro.belrator.global.R;

public final class RegisterFragmentBinding extends RegisterBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 45 matches the array size passed to mapBindings. The include is registered on slot
        // 1, the ConstraintLayout cast in the constructor, and its binding lands in slot 12, which
        // the constructor casts to RegisterBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(1,
                new String[]{"content_register_support_layout"},
                new int[]{12},
                new int[]{R.layout.content_register_support_layout});
        // Views that have ids but no binding tag get slots 13 to 44; slots 0 to 11 are tagged
        // views and slot 12 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileAppBar, 13);
        sViewsWithIds.put(R.id.slideDownMessageView, 14);
        sViewsWithIds.put(R.id.textviewTitleAccount, 15);
        sViewsWithIds.put(R.id.bgAccount, 16);
        sViewsWithIds.put(R.id.imageView2, 17);
        sViewsWithIds.put(R.id.nestedScrollView, 18);
        sViewsWithIds.put(R.id.headerLogin, 19);
        sViewsWithIds.put(R.id.edtPasswordLayout, 20);
        sViewsWithIds.put(R.id.edtPasswordCheck, 21);
        sViewsWithIds.put(R.id.edtPasswordCheckLetter, 22);
        sViewsWithIds.put(R.id.edtPasswordCheckNumber, 23);
        sViewsWithIds.put(R.id.edtPasswordCheckMinLength, 24);
        sViewsWithIds.put(R.id.phoneEditText, 25);
        sViewsWithIds.put(R.id.groupLanguage, 26);
        sViewsWithIds.put(R.id.cbEmailNotification, 27);
        sViewsWithIds.put(R.id.tvLanguageDescription, 28);
        sViewsWithIds.put(R.id.groupContactPermission, 29);
        sViewsWithIds.put(R.id.contactPermissionLayout, 30);
        sViewsWithIds.put(R.id.contactPermisssionTextView, 31);
        sViewsWithIds.put(R.id.contactPermissionImageView, 32);
        sViewsWithIds.put(R.id.kvkk_info, 33);
        sViewsWithIds.put(R.id.clRegisterPermission, 34);
        sViewsWithIds.put(R.id.groupRegisterEmailPermission, 35);
        sViewsWithIds.put(R.id.emailInfo, 36);
        sViewsWithIds.put(R.id.groupRegisterSmsPermission, 37);
        sViewsWithIds.put(R.id.smsInfo, 38);
        sViewsWithIds.put(R.id.groupRegisterCallPermission, 39);
        sViewsWithIds.put(R.id.callInfo, 40);
        sViewsWithIds.put(R.id.contractInfo, 41);
        sViewsWithIds.put(R.id.errorContractInfo, 42);
        sViewsWithIds.put(R.id.privacy_policy_info, 43);
        sViewsWithIds.put(R.id.hasAccount, 44);
    }

    /**
     * Click proxies built in the constructor; their ids 1 and 2 select the branch in
     * _internalCallbackOnClick.
     */
    public final OnClickListener backClickListener;
    public final OnClickListener submitClickListener;
    /**
     * Listener objects created with this binding and an index of 0 or 1. executeBindings attaches
     * them to the checkboxes and text fields only when the 0x800 bit is set, since these final
     * objects never change.
     */
    public final RegisterInverseBindingListener inverseListenerA = new RegisterInverseBindingListener(this, 0);
    public final RegisterCheckedChangeListener checkedListenerA = new RegisterCheckedChangeListener(this, 0);
    public final RegisterInverseBindingListener2 inverseListener2A = new RegisterInverseBindingListener2(this, 0);
    public final RegisterInverseBindingListener inverseListenerB = new RegisterInverseBindingListener(this, 1);
    public final RegisterCheckedChangeListener checkedListenerB = new RegisterCheckedChangeListener(this, 1);
    public final RegisterInverseBindingListener2 inverseListener2B = new RegisterInverseBindingListener2(this, 1);
    /**
     * Starts at -1 so a rebind is reported as pending before the constructor's invalidateAll
     * narrows it to 0x800.
     */
    public long dirtyFlags = -1;

    public RegisterFragmentBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root and fills a 45-entry array using the tagged views, the
        // include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order; a swapped
        // index would cast the wrong view or fail with ClassCastException.
        super(bindingComponent,
                root,
                (BaseMaterialButton) bindings[10],
                (CheckBox) bindings[8],
                (BaseTextViewRegular) bindings[40],
                (ComboBoxWithHeader) bindings[27],
                (RegisterBinding2) bindings[12],
                (AppCompatImageView) bindings[32],
                (CheckBox) bindings[9],
                (BaseTextViewRegular) bindings[41],
                (BaseEditTextRegular) bindings[2],
                (BaseEditTextRegular) bindings[4],
                (LinearLayout) bindings[21],
                (CheckBox) bindings[6],
                (BaseTextViewRegular) bindings[36],
                (BaseTextViewRegular) bindings[42],
                (BaseTextViewRegular) bindings[3],
                (BaseTextViewRegular) bindings[5],
                (Group) bindings[29],
                (Group) bindings[26],
                (Group) bindings[39],
                (Group) bindings[35],
                (Group) bindings[37],
                (BaseMaterialButton) bindings[11],
                (PhoneEditText) bindings[25],
                (BaseTextViewRegular) bindings[43],
                (SlideDownMessageView) bindings[14],
                (CheckBox) bindings[7],
                (BaseTextViewRegular) bindings[38]);
        // Binding tags are removed once the views are mapped, and setContainedBinding links the
        // included support binding to this one as its parent.
        this.registerButton.setTag(null);
        this.callCheckBox.setTag(null);
        setContainedBinding(this.supportLayout);
        this.contractCheckBox.setTag(null);
        this.emailEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.emailCheckBox.setTag(null);
        this.emailErrorText.setTag(null);
        this.passwordErrorText.setTag(null);
        this.backButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.smsCheckBox.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.backClickListener = new OnClickListener(this, 2);
        this.submitClickListener = new OnClickListener(this, 1);
        // Schedules the first pass with bit 0x800, which every mask in executeBindings includes,
        // so all views and listeners get set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any of this binding's bits are set or if the included support layout still
        // has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (supportLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 2048 is 0x800, which is in every mask executeBindings tests
            // (for example 0xddf, 0xc01, 0xa00), so any earlier bits add nothing.
            dirtyFlags = 2048L;
        }
        // The included layout is invalidated too, so a full rebind reaches its views.
        supportLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Called when the LiveData registered under localFieldId changes. Local id n sets bit 1 <<
        // n and returns true, so a rebind follows; for example, id 3 calls onChangeSmsInput and
        // sets 0x8. Only fieldId 0 counts as a change, so other field ids and any local id above 8
        // return false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeLoginInput(fieldId);
            case 2:
                return onChangeCheckbox(fieldId);
            case 3:
                return onChangeSmsInput(fieldId);
            case 4:
                return onChangeNameInput(fieldId);
            case 5:
                return onChangeEmailInput(fieldId);
            case 6:
                return onChangeContactInput(fieldId);
            case 7:
                return onChangePasswordInput(fieldId);
            case 8:
                return onChangeLanguageInput(fieldId);
        }
        return false;
    }

    /**
     * Local id 1 lands here; its bit 0x2 selects the block that reads passwordLiveData into the
     * email error text and background.
     */
    public final boolean onChangeLoginInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2: bit 0x4 re-reads newsletterLiveData for smsCheckBox.
     */
    public final boolean onChangeCheckbox(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3: bit 0x8 re-reads confirmPasswordLiveData for the password error text and
     * background.
     */
    public final boolean onChangeSmsInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4: bit 0x10 re-reads emailLiveData into emailEditText's text.
     */
    public final boolean onChangeNameInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmailInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6: bit 0x40 re-reads phoneLiveData into passwordEditText's text.
     */
    public final boolean onChangeContactInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7: bit 0x80 re-reads termsLiveData for emailCheckBox.
     */
    public final boolean onChangePasswordInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8: bit 0x100 re-reads birthdayLiveData for contractCheckBox.
     */
    public final boolean onChangeLanguageInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids this layout declares; any other id returns false, so a
        // caller can tell the variable was not used.
        boolean variableSet = true;
        // variable ids of the fragment (31) and the view model (86)
        if (31 == variableId) {
            setFragment((RegisterFragment) variable);
        } else if (86 == variableId) {
            // Stores the view model and sets bit 0x400, which is in every LiveData mask, so all
            // eight sources are read and re-registered on the next pass.
            this.mViewModel = (RegisterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes its LiveData against the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.supportLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setFragment(RegisterFragment fragment) {
        // Bit 0x200 is tested only through 0xa00, so a new fragment is handed to the support
        // layout without re-reading any LiveData; click callbacks read mFragment at click time.
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copy and clear under the lock, so a change arriving during this pass sets a fresh bit
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses one fragment and one view model even if a
        // setter runs meanwhile.
        RegisterFragment fragment = this.mFragment;
        RegisterViewModel viewModel = this.mViewModel;
        // Locals keep their defaults (null, false) when a block below is skipped, but each write
        // uses the same mask as its read, so these defaults are never written.
        MutableLiveData<Boolean> viewModelCallPermission = null;
        boolean viewModelCallPermissionGetValue = false;
        MutableLiveData<String> viewModelEmailError = null;
        String viewModelEmailErrorGetValue = null;
        Drawable emailBackground = null;
        MutableLiveData<Boolean> viewModelSmsPermission = null;
        boolean viewModelSmsPermissionGetValue = false;
        MutableLiveData<String> viewModelPasswordError = null;
        String viewModelPasswordErrorGetValue = null;
        Drawable passwordBackground = null;
        MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailGetValue = null;
        MutableLiveData<String> viewModelPassword = null;
        String viewModelPasswordGetValue = null;
        MutableLiveData<Boolean> viewModelEmailPermission = null;
        boolean viewModelEmailPermissionGetValue = false;
        MutableLiveData<Boolean> viewModelContractAccepted = null;
        boolean viewModelContractAcceptedGetValue = false;

        // 0xddf is the union of the masks tested below; a change to only the fragment (0x200)
        // falls outside it and skips every read.
        if ((dirtyFlags & 0xddfL) != 0) {

            // Runs on bit 0x1 (smsLiveData changed), 0x400 (new view model) or 0x800 (invalidate).
            // For example, flags of 0x1 give 0x1 & 0xc01 = 0x1, so only this block and its write
            // step run.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    viewModelCallPermission = viewModel.smsLiveData;
                }
                // Registers smsLiveData under local id 0, so its changes come back through
                // onFieldChange as id 0; with no view model the null clears that registration.
                updateLiveDataRegistration(0, viewModelCallPermission);

                if (viewModelCallPermission != null) {
                    // safeUnbox turns a null Boolean into false, so an unset value leaves the box
                    // unchecked.
                    viewModelCallPermissionGetValue = ViewDataBinding.safeUnbox(viewModelCallPermission.getValue());
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // passwordLiveData, under local id 1, feeds the email field's error text and
                    // background.
                    viewModelEmailError = viewModel.passwordLiveData;
                }
                updateLiveDataRegistration(1, viewModelEmailError);

                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }

                // A null message leaves this false, so it selects bg_edittext_error just as a
                // non-empty one does.
                boolean viewModelEmailErrorEmpty = false;

                if (viewModelEmailErrorGetValue != null) {
                    viewModelEmailErrorEmpty = viewModelEmailErrorGetValue.equals("");
                }
                // Records the chosen branch in the local copy of the flags (0x8000 or 0x4000); the
                // field was already cleared, so these bits are not kept.
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelEmailErrorEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // an empty error message keeps the normal background
                emailBackground = viewModelEmailErrorEmpty
                        ? AppCompatResources.getDrawable(emailEditText.getContext(), R.drawable.bg_edittext)
                        : AppCompatResources.getDrawable(emailEditText.getContext(), R.drawable.bg_edittext_error);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // newsletterLiveData, under local id 2, sets smsCheckBox.
                    viewModelSmsPermission = viewModel.newsletterLiveData;
                }
                updateLiveDataRegistration(2, viewModelSmsPermission);

                if (viewModelSmsPermission != null) {
                    viewModelSmsPermissionGetValue = ViewDataBinding.safeUnbox(viewModelSmsPermission.getValue());
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // confirmPasswordLiveData drives the password field's error text and
                    // background the same way, under local id 3 with branch bits 0x2000 and
                    // 0x1000.
                    viewModelPasswordError = viewModel.confirmPasswordLiveData;
                }
                updateLiveDataRegistration(3, viewModelPasswordError);

                if (viewModelPasswordError != null) {
                    viewModelPasswordErrorGetValue = viewModelPasswordError.getValue();
                }

                boolean viewModelPasswordErrorEmpty = false;

                if (viewModelPasswordErrorGetValue != null) {
                    viewModelPasswordErrorEmpty = viewModelPasswordErrorGetValue.equals("");
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModelPasswordErrorEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                passwordBackground = viewModelPasswordErrorEmpty
                        ? AppCompatResources.getDrawable(passwordEditText.getContext(), R.drawable.bg_edittext)
                        : AppCompatResources.getDrawable(passwordEditText.getContext(), R.drawable.bg_edittext_error);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // emailLiveData, under local id 4, supplies the email field's text.
                    viewModelEmail = viewModel.emailLiveData;
                }
                updateLiveDataRegistration(4, viewModelEmail);

                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // phoneLiveData, under local id 6, supplies passwordEditText's text.
                    viewModelPassword = viewModel.phoneLiveData;
                }
                updateLiveDataRegistration(6, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // termsLiveData, under local id 7, drives emailCheckBox.
                    viewModelEmailPermission = viewModel.termsLiveData;
                }
                updateLiveDataRegistration(7, viewModelEmailPermission);

                if (viewModelEmailPermission != null) {
                    viewModelEmailPermissionGetValue = ViewDataBinding.safeUnbox(viewModelEmailPermission.getValue());
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // birthdayLiveData, under local id 8, drives contractCheckBox; the same 0xd00
                    // mask guards its write below.
                    viewModelContractAccepted = viewModel.birthdayLiveData;
                }
                updateLiveDataRegistration(8, viewModelContractAccepted);

                if (viewModelContractAccepted != null) {
                    viewModelContractAcceptedGetValue = ViewDataBinding.safeUnbox(viewModelContractAccepted.getValue());
                }
            }
        }
        // Runs only on a full invalidation: it attaches the click proxies and the checkbox and
        // text-change listeners, and applies MediaUtils.setButtonTextUpperCase to backButton.
        if ((dirtyFlags & 0x800L) != 0) {
            this.registerButton.setOnClickListener(this.submitClickListener);
            CompoundButtonBindingAdapter.setListeners(this.callCheckBox, null, this.inverseListenerA);
            CompoundButtonBindingAdapter.setListeners(this.contractCheckBox, null, this.checkedListenerA);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.inverseListener2A);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.inverseListenerB);
            CompoundButtonBindingAdapter.setListeners(this.emailCheckBox, null, this.checkedListenerB);
            MediaUtils.setButtonTextUpperCase(this.backButton);
            this.backButton.setOnClickListener(this.backClickListener);
            CompoundButtonBindingAdapter.setListeners(this.smsCheckBox, null, this.inverseListener2B);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Each write below uses the same mask as its read block, so only views whose source
            // changed are touched.
            CompoundButtonBindingAdapter.setChecked(this.callCheckBox, viewModelCallPermissionGetValue);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Hands the fragment to the included layout on a fragment change or a full
            // invalidation.
            this.supportLayout.setFragment(fragment);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.contractCheckBox, viewModelContractAcceptedGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Background and error text are set together from the same passwordLiveData value.
            ViewBindingAdapter.setBackground(this.emailEditText, emailBackground);
            TextViewBindingAdapter.setText(this.emailErrorText, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The data-binding setText adapter skips the write when the text is unchanged, so
            // typing in the field is not disturbed.
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewBindingAdapter.setBackground(this.passwordEditText, passwordBackground);
            TextViewBindingAdapter.setText(this.passwordErrorText, viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.emailCheckBox, viewModelEmailPermissionGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.smsCheckBox, viewModelSmsPermissionGetValue);
        }
        // Runs the included layout's pending bindings last, after it has received the fragment in
        // this pass.
        executeBindingsOn(this.supportLayout);
    }

    // source ids match the click listeners created in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 2 is backClickListener and routes to the activity's back-press dispatcher; id 1 is
        // submitClickListener and calls submitForm. With no fragment set, a click does nothing.
        switch (sourceId) {
            case 2:
                RegisterFragment cFragment = mFragment;
                if (cFragment != null) {
                    cFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            case 1:
                RegisterFragment cFragment1 = mFragment;
                if (cFragment1 != null) {
                    cFragment1.submitForm();
                }
                break;
        }
    }
}
