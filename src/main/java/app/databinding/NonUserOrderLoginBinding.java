/*
 * Binds the guest-checkout login layout to a NonUserOrderFragment, an ItemRecyclerAccount and a
 * NonUserOrderViewModel, and handles the submit click. Setters and change callbacks only OR bits
 * into dirtyFlags under a lock and request a rebind; executeBindings then takes and clears those
 * bits and refreshes only the views whose mask matches. Three LiveData values from the view model
 * fill three inputs, and phoneInput writes its edits back into addressResult, giving two-way text.
 * The item's error texts choose normal or error backgrounds and label texts. A click needs the
 * agreement checkbox, then a well-formed email, before the view-model coroutine starts.
 */
package app.databinding;

import app.media.MediaUtils;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel;

import java.util.regex.Pattern;

import app.common.AppUtils;
import app.bridge.TaggedHolder;
import app.databinding.ClickCallback;
import click.ClickListener;
import coroutines.CoroutineLauncher;
import app.guestcheckout.listeners.GuestOrderKt;
import app.inject.Dispatcher;
import text.StringUtils;
import util.ViewUtils;
import ro.belrator.global.R;

/**
 * The fragment, item, viewModel and view fields come from the NonUserOrderFragmentBinding
 * superclass; this class adds the change tracking, the binding pass and the click handling.
 */
public final class NonUserOrderLoginBinding extends NonUserOrderFragmentBinding implements ClickCallback {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEW_IDS;

    /**
     * Installed as the text-change listener of orderNumberInput during the first full binding
     * pass.
     */
    public final Dispatcher emailTextWatcher;

    /**
     * Installed as the text-change listener of nameInput during the first full binding pass.
     */
    public final TaggedHolder passwordTextWatcher;

    /**
     * Copies phoneInput's current text into the view model's addressResult, doing nothing when the
     * view model or that LiveData is null.
     */
    public final androidx.databinding.InverseBindingListener phoneTextWatcher;

    /**
     * Built with this binding and the id 1, and set on submitButton during the first full binding
     * pass.
     */
    public final ClickListener sendClickListener;

    // Bit set of the bindings that still have to be executed
    public long dirtyFlags;

    /**
     * Taken from slot 4 of the mapped views and kept here so the email-error background can be
     * applied to it.
     */
    public final ConstraintLayout constraintLayout;

    @Override
    public final void _internalCallbackOnClick(int i12, View view) {
        // The id argument is not consulted, so every click delivered here runs the same checks in
        // the same order.
        NonUserOrderFragment nonUserOrderFragment = this.fragment;
        // A click that arrives before setFragment, or after the fragment was set to null, does
        // nothing.
        if (!(nonUserOrderFragment != null)) {
            return;
        }

        // Agreement must be accepted first; if the box is unchecked a cancelable dialog shows the
        // privacy-contract message and the email is not read at all.
        if (!((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).agreeCheckbox.isChecked()) {
            Context context = nonUserOrderFragment.getContext();
            final AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true).setMessage(R.string.mPassConfirmPrivacyContract);

            final String reqString = AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.okey);
            final FragmentActivity activity = nonUserOrderFragment.requireActivity();
            // requireActivity throws IllegalStateException when the fragment has no activity, so
            // the dialog button text is never styled against a missing activity.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            final CharSequence localizedString = ViewUtils.styleText(activity, reqString);

            // A null listener means the OK button only dismisses the dialog.
            builder.setPositiveButton(localizedString, null);
            builder.show();
            return;
        }

        final String email = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).codeInput.getText().toString();
        final Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
        final boolean isEmailValid = emailPattern.matcher(email).matches();

        // Same dialog shape as above but with the enterValidEmail text; no request is sent.
        if (!isEmailValid)  {
            Context context = nonUserOrderFragment.getContext();
            final String message = AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.enterValidEmail);
            final AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true).setMessage(message);

            final String reqString = AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.okey);
            final FragmentActivity activity = nonUserOrderFragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            final CharSequence localizedString = ViewUtils.styleText(activity, reqString);

            builder.setPositiveButton(localizedString, null);
            builder.show();
            return;
        }


        final NonUserOrderViewModel nonUserOrderViewModel = nonUserOrderFragment.getOrderViewModel();
        // The text is trimmed only now, and this trimmed copy is what the view model receives.
        final String email1 = StringUtils.trim(((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).codeInput.getText().toString()).toString();
        // getClass() throws NullPointerException here if getOrderViewModel returned null, before
        // any coroutine is launched.
        nonUserOrderViewModel.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email1, "email");
        // The work runs in the view model's viewModelScope, so it is cancelled when the view model
        // is cleared rather than when the fragment's view goes away.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(nonUserOrderViewModel), null, (scope, continuation) -> GuestOrderKt.guestContinueWithEmail(nonUserOrderViewModel, email1, (kotlin.coroutines.Continuation) continuation), 3);
    }

    /**
     * Handles changes on the item registered at slot 3. Property id 0, a whole-object change, sets
     * bit 8, which both error blocks in executeBindings test; 27 sets 64 and re-runs only the
     * mask-328 block; 28 sets 128 and re-runs only the mask-392 block. Any other id returns false
     * and no rebind is scheduled.
     */
    public final boolean onAccountFieldChanged(int i12) {
        if (i12 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (i12 == 27) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (i12 == 28) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 2, summaryResult: bit 4 lies only in mask 276, so only nameInput's text is
     * refreshed.
     */
    public final boolean onEmailFieldChanged(int i12) {
        if (i12 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Called for slot 4, the view model: bit 16 lies in masks 273, 274 and 276, so all three
     * LiveData reads and their registrations are redone.
     */
    public final boolean onModelFieldChanged(int i12) {
        if (i12 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Called for slot 1, addressResult: bit 2 lies only in mask 274, which refreshes phoneInput's
     * text.
     */
    public final boolean onPasswordFieldChanged(int i12) {
        if (i12 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    static {
        // Slots 12 to 43 are views found by id; slots 0 to 11 are left for views that mapBindings
        // finds through their binding tags, and the array size 44 covers every slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_top, 12);
        sparseIntArray.put(R.id.slideDownMessageView, 13);
        sparseIntArray.put(R.id.toolbarTitle, 14);
        sparseIntArray.put(R.id.ivClose, 15);
        sparseIntArray.put(R.id.bgAccount, 16);
        sparseIntArray.put(R.id.imageView2, 17);
        sparseIntArray.put(R.id.layoutLogin, 18);
        sparseIntArray.put(R.id.cardForgotPassword, 19);
        sparseIntArray.put(R.id.forgotTitle, 20);
        sparseIntArray.put(R.id.editText, 21);
        sparseIntArray.put(R.id.buttonSend, 22);
        sparseIntArray.put(R.id.buttonBack, 23);
        sparseIntArray.put(R.id.cardLogin, 24);
        sparseIntArray.put(R.id.accountRadioGroup, 25);
        sparseIntArray.put(R.id.radioBtnEmail, 26);
        sparseIntArray.put(R.id.radioBtnPhone, 27);
        sparseIntArray.put(R.id.emailLayout, 28);
        sparseIntArray.put(R.id.phoneLayout, 29);
        sparseIntArray.put(R.id.countryCode, 30);
        sparseIntArray.put(R.id.edtPasswordAccountLayout, 31);
        sparseIntArray.put(R.id.textForgotPassword, 32);
        sparseIntArray.put(R.id.no_account, 33);
        sparseIntArray.put(R.id.registerNow, 34);
        sparseIntArray.put(R.id.nounUserRelative, 35);
        sparseIntArray.put(R.id.headerGuestCheckout, 36);
        sparseIntArray.put(R.id.headerGuestCheckoutDescription, 37);
        sparseIntArray.put(R.id.tvEmailLabel, 38);
        sparseIntArray.put(R.id.etEmail, 39);
        sparseIntArray.put(R.id.guestContractInfo, 40);
        sparseIntArray.put(R.id.tvPrivacyPolicy, 41);
        sparseIntArray.put(R.id.cbPrivacyPolicy, 42);
        sparseIntArray.put(R.id.guestPrivacyPolicyInfo, 43);
    }

    public NonUserOrderLoginBinding(View view, DataBindingComponent component) {
        // mapBindings walks the view tree once and returns the views in slot order; the private
        // constructor casts them and hands them to the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 44, null, VIEW_IDS));
    }

    private NonUserOrderLoginBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Each cast must match the view type at its slot; if a view moved to another slot in the
        // layout this would throw ClassCastException.
        super(component, view, (RadioGroup) objArr[25], (BaseMaterialButton) objArr[11], (BaseTextViewBold) objArr[23],
                (BaseMaterialButton) objArr[10], (BaseMaterialButton) objArr[22], (CardView) objArr[19],
                (CardView) objArr[24], (CheckBox) objArr[42], (BaseTextView) objArr[30],
                (BaseEditTextRegular) objArr[21], (BaseEditTextRegular) objArr[2], (BaseEditTextRegular) objArr[8],
                (BaseEditTextRegular) objArr[6], (LinearLayout) objArr[28], (BaseTextViewRegular) objArr[3],
                (BaseTextViewRegular) objArr[9], (BaseTextViewRegular) objArr[7], (BaseEditTextRegular) objArr[39],
                (BaseTextView) objArr[43], (BaseTextViewBold) objArr[1], (AppCompatImageView) objArr[15],
                (RelativeLayout) objArr[35], (LinearLayout) objArr[29], (View) objArr[5], (RadioButton) objArr[26],
                (RadioButton) objArr[27], (BaseMaterialButton) objArr[34], (SlideDownMessageView) objArr[13],
                (BaseTextViewRegular) objArr[32], (BaseTextViewRegular) objArr[41]);
        this.emailTextWatcher = new Dispatcher(this, 25);
        this.passwordTextWatcher = new TaggedHolder(this, 28);
        this.phoneTextWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(phoneInput);
                if (viewModel != null && viewModel.addressResult != null) {
                    viewModel.addressResult.setValue(text);
                }
            }
        };
        this.dirtyFlags = -1L;
        // Removes the binding tags now that the views are mapped, leaving each view's tag free for
        // other use.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.orderNumberInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailLabel.setTag(null);
        this.orderLabel.setTag(null);
        this.errorLabel.setTag(null);
        this.headerText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        relativeLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[4];
        this.constraintLayout = constraintLayout;
        this.constraintLayout.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(view);
        this.sendClickListener = new ClickListener(this, 1);
        // Schedules the first pass with bit 256, which also runs the one-time listener and
        // upper-case setup.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 256 is part of every mask in executeBindings, so this bit
            // alone makes every block run.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i12, Object obj, int i13) {
        // i12 is the slot the object was registered at and i13 the property id that changed on it;
        // returning true tells the framework a rebind is needed.
        switch (i12) {
            case 0:
                boolean z = false;
                // Slot 0 is paymentResult; only a whole-value change (id 0) sets bit 1, which
                // refreshes orderNumberInput's text.
                if (i13 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        z = true;
                    }
                }
                return z;
            case 1:
                return onPasswordFieldChanged(i13);
            case 2:
                return onEmailFieldChanged(i13);
            case 3:
                return onAccountFieldChanged(i13);
            case 4:
                return onModelFieldChanged(i13);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i12, Object obj) {
        // Variable id 31 goes to setFragment, 1 to setItem and 86 stores the view model; any other
        // id is rejected with false.
        if (31 == i12) {
            setFragment((NonUserOrderFragment) obj);
        } else if (1 == i12) {
            setItem((ItemRecyclerAccount) obj);
        } else if (86 != i12) {
            return false;
        } else {
            NonUserOrderViewModel nonUserOrderViewModel = (NonUserOrderViewModel) obj;
            // Registering at slot 4 replaces the listener on any previous view model, so changes
            // from the old one no longer reach onFieldChange.
            updateRegistration(4, nonUserOrderViewModel);
            this.viewModel = nonUserOrderViewModel;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j12;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a change made during this pass
            // sets fresh bits and causes another pass instead of being lost.
            j12 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NonUserOrderFragment nonUserOrderFragment = this.fragment;
        ItemRecyclerAccount itemRecyclerAccount = this.item;
        NonUserOrderViewModel nonUserOrderViewModel = this.viewModel;
        boolean z13;
        // Mask 288 is 256 plus 32, a full pass or a new fragment; the submit button is enabled
        // only while a fragment is set.
        if ((j12 & 288) != 0) {
            z13 = nonUserOrderFragment != null;
            j12 |= z13 ? 65536L : 32768L;
        } else {
            z13 = false;
        }
        // Mask 392 is 256, 128 and 8. With no item, errorpassword is null, which is not equal to
        // "", so the error background is used; only an error text equal to "" picks bg_edittext.
        long j13 = j12 & 392;
        Drawable drawable;
        String str2;
        if (j13 != 0) {
            String errorpassword = itemRecyclerAccount != null ? itemRecyclerAccount.getErrorpassword() : null;
            boolean z12 = errorpassword != null ? errorpassword.equals("") : false;
            if (j13 != 0) {
                j12 |= z12 ? 262144L : 131072L;
            }
            Context context = this.nameInput.getContext();
            drawable = z12 ? AppCompatResources.getDrawable(context, R.drawable.bg_edittext) : AppCompatResources.getDrawable(context, R.drawable.bg_edittext_error);
            str2 = errorpassword;
        } else {
            drawable = null;
            str2 = null;
        }
        // Mask 328 is 256, 64 and 8. The same test on errormail chooses the backgrounds of
        // orderNumberInput and constraintLayout and the divider colour, so all three switch
        // together.
        long j14 = j12 & 328;
        String str3;
        Drawable layoutDrawable;
        Drawable emailDrawable;
        int i12;
        if (j14 != 0) {
            String errormail = itemRecyclerAccount != null ? itemRecyclerAccount.getErrormail() : null;
            boolean equals = errormail != null ? errormail.equals("") : false;
            if (j14 != 0) {
                j12 |= equals ? 1024L | 4096L | 16384L : 512L | 2048L | 8192L;
            }
            Context context = this.constraintLayout.getContext();
            layoutDrawable = equals ? AppCompatResources.getDrawable(context, R.drawable.bg_edittext) : AppCompatResources.getDrawable(context, R.drawable.bg_edittext_error);
            int i13 = equals ? R.color.lcw_29000000 : R.color.lcwLightRed;
            View view = this.divider;
            // The colour id is resolved through the divider's context, and the int is turned into
            // a drawable for the divider's background further down.
            i12 = ViewDataBinding.getColorFromResource(view, i13);
            emailDrawable = equals ? AppCompatResources.getDrawable(this.orderNumberInput.getContext(), R.drawable.bg_edittext) : AppCompatResources.getDrawable(this.orderNumberInput.getContext(), R.drawable.bg_edittext_error);
            str3 = errormail;
        } else {
            layoutDrawable = null;
            emailDrawable = null;
            i12 = 0;
            str3 = null;
        }
        String paymentText;
        // Mask 273 is 256, 16 and 1. Re-registering at slot 0 on each pass moves the observer to
        // whichever paymentResult the current view model holds, or clears it when there is none.
        if ((j12 & 273) != 0) {
            LiveData paymentData = nonUserOrderViewModel != null ? nonUserOrderViewModel.paymentResult : null;
            updateLiveDataRegistration(0, paymentData);
            paymentText = paymentData != null ? (String) paymentData.getValue() : null;
        } else {
            paymentText = null;
        }
        // Mask 274 (256, 16 and 2) does the same for addressResult at slot 1.
        long j15 = j12 & 274;
        String addressText;
        if (j15 != 0) {
            LiveData addressData = nonUserOrderViewModel != null ? nonUserOrderViewModel.addressResult : null;
            updateLiveDataRegistration(1, addressData);
            addressText = addressData != null ? (String) addressData.getValue() : null;
        } else {
            addressText = null;
        }
        // Mask 276 (256, 16 and 4) does the same for summaryResult at slot 2.
        long j16 = j12 & 276;
        String summaryText;
        if (j16 != 0) {
            LiveData summaryData = nonUserOrderViewModel != null ? nonUserOrderViewModel.summaryResult : null;
            updateLiveDataRegistration(2, summaryData);
            summaryText = summaryData != null ? (String) summaryData.getValue() : null;
        } else {
            summaryText = null;
        }
        // Runs only on a full pass, so the click listener, text listeners and upper-case setup are
        // installed once per invalidateAll rather than on every data change.
        if ((j12 & 256) != 0) {
            MediaUtils.setButtonTextUpperCase(this.submitButton);
            this.submitButton.setOnClickListener(this.sendClickListener);
            MediaUtils.setButtonTextUpperCase(this.cancelButton);
            TextViewBindingAdapter.setTextWatcher(this.orderNumberInput, null, null, null, this.emailTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.passwordTextWatcher);
            // Edits made here flow back into addressResult, which reports through slot 1 and sets
            // phoneInput's text again; TextViewBindingAdapter.setText leaves an equal text
            // untouched, which stops an edit loop.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneTextWatcher);
            MediaUtils.setTextUpperCase(this.headerText);
        }
        if ((j12 & 288) != 0) {
            this.submitButton.setEnabled(z13);
        }
        if (j14 != 0) {
            // Views are updated only after all values are computed, each guarded by the mask that
            // computed its value.
            ViewBindingAdapter.setBackground(this.orderNumberInput, emailDrawable);
            // Both emailLabel and errorLabel show the errormail text.
            TextViewBindingAdapter.setText(this.emailLabel, str3);
            TextViewBindingAdapter.setText(this.errorLabel, str3);
            ViewBindingAdapter.setBackground(this.constraintLayout, layoutDrawable);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(i12));
        }
        if ((j12 & 273) != 0) {
            TextViewBindingAdapter.setText(this.orderNumberInput, paymentText);
        }
        if (j13 != 0) {
            // nameInput's background and orderLabel's text both follow errorpassword.
            ViewBindingAdapter.setBackground(this.nameInput, drawable);
            TextViewBindingAdapter.setText(this.orderLabel, str2);
        }
        if (j16 != 0) {
            TextViewBindingAdapter.setText(this.nameInput, summaryText);
        }
        if (j15 != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, addressText);
        }
    }

    @Override
    public final void setFragment(NonUserOrderFragment nonUserOrderFragment) {
        // The fragment is not observed, only stored; bit 32 re-runs just the submit-button enable
        // block.
        this.fragment = nonUserOrderFragment;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setItem(ItemRecyclerAccount itemRecyclerAccount) {
        // Registering at slot 3 lets the item's property changes reach onAccountFieldChanged; bit
        // 8 re-runs both error blocks.
        updateRegistration(3, itemRecyclerAccount);
        this.item = itemRecyclerAccount;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
