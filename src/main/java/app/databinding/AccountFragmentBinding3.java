/*
 * Binds the account screen layout to three variables, a fragment, an account item and a view
 * model, and pushes their values into the views. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The view model's email, phone and password LiveData fill
 * three input fields, while error strings on the account item choose normal or error backgrounds
 * and fill the error labels. Clicks on eight views go through numbered listeners into
 * _internalCallbackOnClick, which calls the fragment. The two included layouts get the fragment,
 * the lifecycle owner, invalidation and a binding pass along with this one.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.login.AccountViewModel;

import app.media.MediaUtils;
import app.bridge.TaggedHolder;
import app.inject.Dispatcher;
import click.ClickHandler;
import click.ClickListener;

import ro.belrator.global.R;

public final class AccountFragmentBinding3 extends AccountBinding2 implements ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final TaggedHolder emailTextWatcher;
    public final androidx.databinding.InverseBindingListener phoneTextWatcher;
    public final Dispatcher passwordTextWatcher;
    /**
     * Bit map of pending work: 1, 2 and 4 mark changes in the email, phone and password LiveData.
     * 8 marks a new account item or all of its properties, 16 the fragment and 32 the view model.
     * 64 and 128 mark account properties 27 and 28, and 256 a full rebind. Every read and write of
     * this field is inside synchronized(this).
     */
    public long mDirtyFlags;
    public final AccountFragmentBinding5 countryLanguageBinding;
    public final AccountFragmentBinding2 contactCustomerBinding;
    public final ConstraintLayout emailContainer;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on, so the id, not the
     * field name, decides what a click does.
     */
    public final ClickListener imgAccountPhoneCallback;
    public final ClickListener textLanguageCallback;
    public final ClickListener orderCallback;
    public final ClickListener registerNowCallback;
    public final ClickListener textOpenMapCallback;
    public final ClickListener imgChevronAccountCallback;
    public final ClickListener imgAccountEmailCallback;
    public final ClickListener phoneCallback;

    static {
        // 37 is the number of view slots mapBindings fills. setIncludes on root slot 0 puts the
        // two included layouts at slots 19 and 20, which the constructor casts to the included
        // bindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(37);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"contact_customer_layout", "content_country_and_language"}, new int[]{19, 20}, new int[]{R.layout.contact_customer_layout, R.layout.content_country_and_language});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no binding expressions take slots 21 to 36 so mapBindings can
        // find them; the constructor reads only slots 33 and 34 of these.
        sparseIntArray.put(R.id.cardLogin, 21);
        sViewsWithIds.put(R.id.accountRadioGroup, 22);
        sViewsWithIds.put(R.id.radioBtnEmail, 23);
        sViewsWithIds.put(R.id.radioBtnPhone, 24);
        sViewsWithIds.put(R.id.emailLayout, 25);
        sViewsWithIds.put(R.id.phoneLayout, 26);
        sViewsWithIds.put(R.id.countryCode, 27);
        sViewsWithIds.put(R.id.edtPasswordAccountLayout, 28);
        sViewsWithIds.put(R.id.textForgotPassword, 29);
        sViewsWithIds.put(R.id.no_account, 30);
        sViewsWithIds.put(R.id.registerNow, 31);
        sViewsWithIds.put(R.id.orderSummaryLine, 32);
        sViewsWithIds.put(R.id.unLoginNearStoresLayout, 33);
        sViewsWithIds.put(R.id.unLoginNearStoresLine, 34);
        sViewsWithIds.put(R.id.helpLine, 35);
        sViewsWithIds.put(R.id.sessionLayout, 36);
    }

    public AccountFragmentBinding3(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree once and returns an array indexed by slot, so the slot
        // numbers in the tables above must match the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 37, sIncludes, sViewsWithIds));
    }

    private AccountFragmentBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The views are passed in the superclass's parameter order, not in slot order, so each
        // cast must pair the right slot with the right parameter.
        super(dataBindingComponent, view, (BaseMaterialButton) objArr[10], (BaseEditTextRegular) objArr[2], (BaseEditTextRegular) objArr[8], (BaseEditTextRegular) objArr[6], (BaseTextViewRegular) objArr[3], (BaseTextViewRegular) objArr[9], (BaseTextViewRegular) objArr[7], (ImageView) objArr[16], (ImageView) objArr[14], (ImageView) objArr[12], (BaseTextViewBold) objArr[1], (BaseTextViewMedium) objArr[15], (BaseTextViewMedium) objArr[13], (BaseTextViewMedium) objArr[11], (View) objArr[5], (BaseTextViewMedium) objArr[17], (ImageView) objArr[18], (LinearLayout) objArr[33], (View) objArr[34]);
        this.emailTextWatcher = new TaggedHolder(this, 27);
        // Attached to passwordField: on each text change it copies the field's text into
        // viewModel.password. If no view model or password LiveData is set yet, the edit is not
        // stored.
        this.phoneTextWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(passwordField);
                if (viewModel != null && viewModel.password != null) {
                    viewModel.password.setValue(text);
                }
            }
        };
        this.passwordTextWatcher = new Dispatcher(this, 24);
        // -1 marks every bit dirty until invalidateAll at the end narrows the flags to the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.loginButton.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.nameField.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.headerText.setTag(null);
        this.labelText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        linearLayout.setTag(null);
        AccountFragmentBinding5 accountFragmentBinding5 = (AccountFragmentBinding5) objArr[20];
        this.countryLanguageBinding = accountFragmentBinding5;
        // Registers the included binding as a child of this one, so its rebind requests are
        // handled through this binding.
        setContainedBinding(accountFragmentBinding5);
        AccountFragmentBinding2 accountFragmentBinding2 = (AccountFragmentBinding2) objArr[19];
        this.contactCustomerBinding = accountFragmentBinding2;
        setContainedBinding(accountFragmentBinding2);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[4];
        this.emailContainer = constraintLayout;
        constraintLayout.setTag(null);
        this.valueText.setTag(null);
        this.linkText.setTag(null);
        this.divider.setTag(null);
        this.footerText.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(view);
        this.imgAccountPhoneCallback = new ClickListener(this, 4);
        this.textLanguageCallback = new ClickListener(this, 7);
        this.orderCallback = new ClickListener(this, 5);
        this.registerNowCallback = new ClickListener(this, 1);
        this.textOpenMapCallback = new ClickListener(this, 8);
        this.imgChevronAccountCallback = new ClickListener(this, 2);
        this.imgAccountEmailCallback = new ClickListener(this, 6);
        this.phoneCallback = new ClickListener(this, 3);
        // Sets only bit 256 and schedules the first executeBindings, the pass that attaches the
        // watchers and click listeners.
        invalidateAll();
    }

    @Override // click.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        // Ids come in pairs by action. 1 (linkText) and 2 (arrowIcon) navigate to the order-track
        // destination, and 3 (valueText) and 4 (rightIcon) show the country dialog. 5 (labelText)
        // and 6 (leftIcon) open help, and 7 (footerText) and 8 (closeIcon) open the map. Every
        // case does nothing while no fragment is set.
        switch (i) {
            case 1:
                AccountFragment accountFragment = this.fragment;
                if (!(accountFragment == null)) {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, so a click after detach fails here instead of navigating.
                    FragmentActivity activity = accountFragment.requireActivity();
                    Navigation.findNavController(activity, R.id.navHostFragment).navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_orderTrackFragment));
                    return;
                }
                return;
            case 2:
                AccountFragment accountFragment2 = this.fragment;
                if (!(accountFragment2 == null)) {
                    FragmentActivity activity2 = accountFragment2.requireActivity();
                    Navigation.findNavController(activity2, R.id.navHostFragment).navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_orderTrackFragment));
                    return;
                }
                return;
            case 3:
                AccountFragment accountFragment3 = this.fragment;
                if (!(accountFragment3 == null)) {
                    accountFragment3.showCountryDialog();
                    return;
                }
                return;
            case 4:
                AccountFragment accountFragment4 = this.fragment;
                if (!(accountFragment4 == null)) {
                    accountFragment4.showCountryDialog();
                    return;
                }
                return;
            case 5:
                AccountFragment accountFragment5 = this.fragment;
                if (!(accountFragment5 == null)) {
                    accountFragment5.openHelp();
                    return;
                }
                return;
            case 6:
                AccountFragment accountFragment6 = this.fragment;
                if (!(accountFragment6 == null)) {
                    accountFragment6.openHelp();
                    return;
                }
                return;
            case 7:
                AccountFragment accountFragment7 = this.fragment;
                if (!(accountFragment7 == null)) {
                    accountFragment7.openMap();
                    return;
                }
                return;
            case 8:
                AccountFragment accountFragment8 = this.fragment;
                if (!(accountFragment8 == null)) {
                    accountFragment8.openMap();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.databinding.AccountBinding2
    public final void setAccount(ItemRecyclerAccount item) {
        // Registers the item under local id 3 so that its property changes reach
        // onItemFieldChange; a new item replaces the old registration.
        updateRegistration(3, item);
        this.account = item;
        synchronized (this) {
            // Bit 8 makes the next pass recompute both the mail and the password error state. 1 is
            // the id that setVariable maps to the account.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // app.databinding.AccountBinding2
    public final void setFragment(AccountFragment accountFragment) {
        // Bit 16 only controls passing the fragment to the included bindings. Click handlers read
        // this.fragment when clicked, so they see the new value at once.
        this.fragment = accountFragment;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // app.databinding.AccountBinding2
    public final void setViewModel(AccountViewModel accountViewModel) {
        // Bit 32 re-reads all three LiveData fields, which also moves the LiveData registrations
        // to the new view model's objects. The view model itself is not registered.
        this.viewModel = accountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Called for local id 3 with the id of the changed property. 0 marks bit 8, the same as
     * replacing the item; 27 marks 64 and 28 marks 128. Any other id returns false, so no rebind
     * is requested.
     */
    public final boolean onItemFieldChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i != 28) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountFragment accountFragment = this.fragment;
        ItemRecyclerAccount itemRecyclerAccount = this.account;
        AccountViewModel accountViewModel = this.viewModel;
        String errorPassword = null;
        Drawable passwordBackground = null;
        String errorMail = null;
        Drawable emailContainerBackground = null;
        int countryBackgroundColor = 0;
        Drawable emailBackground = null;
        // 0x1c8 is 0x100|0x80|0x40|0x8: any account bit or a full rebind. For example, if only
        // property 28 changes, j is 0x80. That passes 0x188 but not 0x148, so only the password
        // side is redone.
        if ((j & 0x1c8L) != 0) {
            if ((j & 0x188L) != 0) {
                if (itemRecyclerAccount != null) {
                    errorPassword = itemRecyclerAccount.getErrorpassword();
                }
                // Only a non-null empty string counts as valid; a missing account or a null error
                // string selects bg_edittext_error.
                boolean passwordValid = errorPassword != null && errorPassword.equals("");
                j |= passwordValid ? 65536L : 32768L;
                Context context = this.passwordField.getContext();
                passwordBackground = passwordValid ? AppCompatResources.getDrawable(context, R.drawable.bg_edittext) : AppCompatResources.getDrawable(context, R.drawable.bg_edittext_error);
            }
            if ((j & 0x148L) != 0) {
                if (itemRecyclerAccount != null) {
                    errorMail = itemRecyclerAccount.getErrormail();
                }
                boolean mailValid = errorMail != null && errorMail.equals("");
                if (mailValid) {
                    j = j | 0x400L | 0x1000L | 16384L;
                } else {
                    j = j | 0x200L | 0x800L | 8192L;
                }
                Context context = this.emailContainer.getContext();
                emailContainerBackground = mailValid ? AppCompatResources.getDrawable(context, R.drawable.bg_edittext) : AppCompatResources.getDrawable(context, R.drawable.bg_edittext_error);
                // A valid mail colors the divider with lcw_29000000, otherwise lcwLightRed; the
                // color is turned into a drawable when it is applied below.
                countryBackgroundColor = mailValid ? ViewDataBinding.getColorFromResource(this.divider, R.color.lcw_29000000) : ViewDataBinding.getColorFromResource(this.divider, R.color.lcwLightRed);
                emailBackground = mailValid ? AppCompatResources.getDrawable(this.emailField.getContext(), R.drawable.bg_edittext) : AppCompatResources.getDrawable(this.emailField.getContext(), R.drawable.bg_edittext_error);
            }
        }
        String emailValue = null;
        String phoneValue = null;
        String passwordValue = null;
        // 0x127 covers the three LiveData bits plus the view-model and full-rebind bits; each
        // inner mask pairs one LiveData bit with 0x120.
        if ((j & 0x127L) != 0) {
            if ((j & 0x121L) != 0) {
                LiveData emailData = accountViewModel != null ? accountViewModel.email : null;
                // Local id 0 sends this LiveData's updates to onFieldChange case 0 (bit 1).
                // Registering null when there is no view model removes any earlier observer.
                updateLiveDataRegistration(0, emailData);
                if (emailData != null) {
                    emailValue = (String) emailData.getValue();
                }
            }
            if ((j & 0x122L) != 0) {
                LiveData phoneData = accountViewModel != null ? accountViewModel.phone : null;
                // Id 1 sends updates to onPhoneFieldChange (bit 2); the password LiveData below
                // uses id 2 and onPasswordFieldChange (bit 4).
                updateLiveDataRegistration(1, phoneData);
                if (phoneData != null) {
                    phoneValue = (String) phoneData.getValue();
                }
            }
            if ((j & 0x124L) != 0) {
                LiveData passwordData = accountViewModel != null ? accountViewModel.password : null;
                updateLiveDataRegistration(2, passwordData);
                if (passwordData != null) {
                    passwordValue = (String) passwordData.getValue();
                }
            }
        }
        // 0x100 is set by invalidateAll, so watchers and click listeners are attached on the first pass only
        if ((j & 0x100L) != 0) {
            MediaUtils.setButtonTextUpperCase(this.loginButton);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, this.passwordTextWatcher);
            this.leftIcon.setOnClickListener(this.imgAccountEmailCallback);
            this.rightIcon.setOnClickListener(this.imgAccountPhoneCallback);
            this.arrowIcon.setOnClickListener(this.imgChevronAccountCallback);
            MediaUtils.setTextUpperCase(this.headerText);
            this.labelText.setOnClickListener(this.orderCallback);
            this.valueText.setOnClickListener(this.phoneCallback);
            this.linkText.setOnClickListener(this.registerNowCallback);
            this.footerText.setOnClickListener(this.textLanguageCallback);
            this.closeIcon.setOnClickListener(this.textOpenMapCallback);
        }
        // Mail-side error state: errorMail fills both titleText and hintText, and the three
        // backgrounds switch together.
        if ((j & 0x148L) != 0) {
            ViewBindingAdapter.setBackground(this.emailField, emailBackground);
            TextViewBindingAdapter.setText(this.titleText, errorMail);
            TextViewBindingAdapter.setText(this.hintText, errorMail);
            ViewBindingAdapter.setBackground(this.emailContainer, emailContainerBackground);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(countryBackgroundColor));
        }
        if ((j & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, emailValue);
        }
        if ((j & 0x188L) != 0) {
            ViewBindingAdapter.setBackground(this.passwordField, passwordBackground);
            TextViewBindingAdapter.setText(this.subtitleText, errorPassword);
        }
        if ((j & 0x124L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, passwordValue);
        }
        if ((j & 0x122L) != 0) {
            // The phone LiveData fills nameField, while the password LiveData fills passwordField
            // above.
            TextViewBindingAdapter.setText(this.nameField, phoneValue);
        }
        // The fragment goes to both included bindings only when it changed or on a full rebind.
        if ((j & 0x110L) != 0) {
            this.countryLanguageBinding.setFragment(accountFragment);
            this.contactCustomerBinding.setFragment(accountFragment);
        }
        // The included bindings run on every pass, after this binding's own updates, whatever bits
        // were set here.
        ViewDataBinding.executeBindingsOn(this.contactCustomerBinding);
        ViewDataBinding.executeBindingsOn(this.countryLanguageBinding);
    }

    /**
     * Local id 2, the password LiveData: property 0 marks bit 4 and any other id is ignored.
     */
    public final boolean onPasswordFieldChange(int i) {
        long j;
        if (i == 0) {
            synchronized (this) {
                j = this.mDirtyFlags;
                this.mDirtyFlags = j | 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, the phone LiveData: property 0 marks bit 2 and any other id is ignored.
     */
    public final boolean onPhoneFieldChange(int i) {
        long j;
        if (i == 0) {
            synchronized (this) {
                j = this.mDirtyFlags;
                this.mDirtyFlags = j | 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the answer covers the whole
        // screen.
        return this.contactCustomerBinding.hasPendingBindings() || this.countryLanguageBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, because bit 256 alone passes every mask in
            // executeBindings, so no other bit is needed.
            this.mDirtyFlags = 256L;
        }
        this.contactCustomerBinding.invalidateAll();
        this.countryLanguageBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local registration id: 0 the email LiveData, 1 phone, 2 password and 3 the
        // account item.
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onPhoneFieldChange(i2);
            case 2:
                return onPasswordFieldChange(i2);
            case 3:
                return onItemFieldChange(i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.contactCustomerBinding.setLifecycleOwner(lifecycleOwner);
        this.countryLanguageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // 31, 1 and 86 match the ids each setter notifies. An object of the wrong type throws
        // ClassCastException, and an unknown id returns false with no change.
        if (31 == i) {
            setFragment((AccountFragment) obj);
        } else if (1 == i) {
            setAccount((ItemRecyclerAccount) obj);
        } else if (86 != i) {
            return false;
        } else {
            setViewModel((AccountViewModel) obj);
        }
        return true;
    }
}
