/*
 * Wires the click handling of a phone verification dialog to the fragment stored in state. When
 * bit 2 (set by invalidateAll) is pending, executeBindings attaches three ClickListeners and
 * uppercases the submit button. Each listener carries a source id from 1 to 3 and calls back into
 * _internalCallbackOnClick. Id 1 (clear icon) stops the fragment's timer and dismisses the dialog.
 * Id 2 (submit) starts either an update-phone or a validate-phone coroutine in the view model
 * scope. Id 3 (container) starts email validation, resets the progress views and restarts the
 * timer. state is read only when a click happens, so setState's bit 1 causes no view updates.
 */
package app.databinding;

import app.media.MediaUtils;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.sms.register.PhoneVerificationDialogFragment;
import app.sms.register.UpdatePhoneCoroutineKt;
import app.sms.register.ValidateEmailCoroutineKt;
import app.sms.register.ValidatePhoneCoroutineKt;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;

import ro.belrator.global.R;

public final class PhoneVerificationDialogBindingImpl extends InputFormBinding implements ClickCallback {
    /**
     * Built in the constructor with source id 1, matching case 1 of the click switch.
     */
    public final ClickListener clearIconClickListener;
    public final ClickListener submitClickListener;
    public final ClickListener containerClickListener;
    /**
     * Every bit is set at first, so a rebind counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1;
    /**
     * Maps view ids without binding expressions to slots 4–12. Slots 0–3 are the tagged root,
     * clear icon, submit button and container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialogTitleText, 4);
        sViewsWithIds.put(R.id.dialogDescription, 5);
        sViewsWithIds.put(R.id.timeErrorText, 6);
        sViewsWithIds.put(R.id.activationCode, 7);
        sViewsWithIds.put(R.id.errorActivationCode, 8);
        sViewsWithIds.put(R.id.sendCodeAgainImage, 9);
        sViewsWithIds.put(R.id.sendCodeAgain, 10);
        sViewsWithIds.put(R.id.codeReleaseCounter, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    @Override
    public final void setState(PhoneVerificationDialogFragment state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 31 is the variable id that setVariable checks.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so the listeners and the uppercase text are applied once
        // after construction or a full refresh, not on every setState.
        if ((j & 2) != 0) {
            this.clearIcon.setOnClickListener(this.clearIconClickListener);
            this.container.setOnClickListener(this.containerClickListener);
            MediaUtils.setButtonTextUpperCase(this.submitButton);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No observable local fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (31 != variableId) {
            return false;
        }
        setState((PhoneVerificationDialogFragment) variable);
        return true;
    }

    @Override // app.databinding.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // With no fragment set, the click is ignored.
                PhoneVerificationDialogFragment phoneVerificationDialogFragment = this.state;
                if (phoneVerificationDialogFragment != null) {
                    CountDownTimer countDownTimer = phoneVerificationDialogFragment.timer;
                    if (countDownTimer != null) {
                        // Cancelling first keeps the countdown from firing after the dialog is
                        // gone.
                        countDownTimer.cancel();
                    }
                    phoneVerificationDialogFragment.dismiss();
                    return;
                }
                return;
            case 2:
                PhoneVerificationDialogFragment phoneVerificationDialogFragment2 = this.state;
                if (phoneVerificationDialogFragment2 != null) {
                    BaseBundle arguments = phoneVerificationDialogFragment2.getArguments();
                    // Missing arguments count as not masterPass, so the validate-phone branch
                    // runs.
                    boolean isMasterPass = arguments != null && arguments.getBoolean(phoneVerificationDialogFragment2.masterPassKey);
                    String phoneNumberKey = phoneVerificationDialogFragment2.phoneNumberKey;
                    if (isMasterPass) {
                        PhoneVerificationDialogViewModel phoneViewModel = phoneVerificationDialogFragment2.phoneViewModel();
                        BaseBundle arguments2 = phoneVerificationDialogFragment2.getArguments();
                        // The phone number comes from the fragment arguments and is null when
                        // there are none.
                        String string = arguments2 != null ? arguments2.getString(phoneNumberKey) : null;
                        String str = phoneVerificationDialogFragment2.phoneAreaCode;
                        // The typed code is read from the input field at click time and passed to
                        // the coroutine as a string.
                        String obj = ((InputFormBinding) phoneVerificationDialogFragment2.getBinding()).inputField.getText().toString();
                        Resources resources = phoneVerificationDialogFragment2.getResources();
                        // Launched in the view model's scope, so the call is cancelled if that
                        // view model is cleared.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(phoneViewModel), null,
                                (scope, continuation) -> UpdatePhoneCoroutineKt.updatePhone(phoneViewModel, string, obj, str, resources, (Continuation) continuation), 3);
                        return;
                    }
                    PhoneVerificationDialogViewModel phoneViewModel2 = phoneVerificationDialogFragment2.phoneViewModel();
                    BaseBundle arguments3 = phoneVerificationDialogFragment2.getArguments();
                    String string2 = arguments3 != null ? arguments3.getString(phoneNumberKey) : null;
                    String str2 = phoneVerificationDialogFragment2.phoneAreaCode;
                    String obj2 = ((InputFormBinding) phoneVerificationDialogFragment2.getBinding()).inputField.getText().toString();
                    Resources resources2 = phoneVerificationDialogFragment2.getResources();
                    // Same inputs as the masterPass branch, but they go to phone validation and in
                    // a different argument order.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(phoneViewModel2), null,
                            (scope, continuation) -> ValidatePhoneCoroutineKt.validatePhoneCoroutine(string2, obj2, phoneViewModel2, str2, resources2, (Continuation) continuation), 3);
                    return;
                }
                return;
            case 3:
                PhoneVerificationDialogFragment phoneVerificationDialogFragment3 = this.state;
                if (phoneVerificationDialogFragment3 != null) {
                    PhoneVerificationDialogViewModel phoneViewModel3 = phoneVerificationDialogFragment3.phoneViewModel();
                    // Email validation uses the fragment's stored email, phone number and area
                    // code, not the input field.
                    String str3 = phoneVerificationDialogFragment3.email;
                    String str4 = phoneVerificationDialogFragment3.phoneNumber;
                    String str5 = phoneVerificationDialogFragment3.phoneAreaCode;
                    Resources resources3 = phoneVerificationDialogFragment3.getResources();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(phoneViewModel3), null,
                            (scope, continuation) -> ValidateEmailCoroutineKt.validateEmail(phoneViewModel3, str3, str4, str5, resources3, (Continuation) continuation), 3);
                    ((InputFormBinding) phoneVerificationDialogFragment3.getBinding()).container.setVisibility(8);
                    PhoneVerificationDialogViewModel phoneViewModel4 = phoneVerificationDialogFragment3.phoneViewModel();
                    ProgressBar progressBar = ((InputFormBinding) phoneVerificationDialogFragment3.getBinding()).progressBar;
                    int color = ContextCompat.getColor(phoneVerificationDialogFragment3.requireContext(), R.color.lcwAquaBlue);
                    // Tints the progress bar and resets it to 0, so the new countdown is drawn
                    // from empty.
                    progressBar.setProgressTintList(ColorStateList.valueOf(color));
                    ((InputFormBinding) phoneVerificationDialogFragment3.getBinding()).progressBar.setProgress(0);
                    ((InputFormBinding) phoneVerificationDialogFragment3.getBinding()).hintText.setVisibility(8);
                    CountDownTimer countDownTimer2 = phoneVerificationDialogFragment3.timer;
                    // Cancel then start makes a running timer begin again from its full duration;
                    // a null timer skips both calls.
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    CountDownTimer countDownTimer3 = phoneVerificationDialogFragment3.timer;
                    if (countDownTimer3 != null) {
                        countDownTimer3.start();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public PhoneVerificationDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for 13 slots (0–12): the 4 tagged views plus the 9 ids listed in
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the tag setup.
    private PhoneVerificationDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // Slot order must match the InputFormBinding constructor; a slot with the wrong view type
        // throws ClassCastException here.
        super(bindingComponent, root, (BaseEditText) mapBindings[7], (ImageView) mapBindings[1],
                (LinearLayout) mapBindings[3], (BaseTextViewBold) mapBindings[11], (BaseButton) mapBindings[2],
                (BaseTextViewRegular) mapBindings[5], (BaseTextViewRegular) mapBindings[8],
                (ProgressBar) mapBindings[12], (BaseTextViewRegular) mapBindings[6]);
        BaseTextViewBold baseTextViewBold = (BaseTextViewBold) mapBindings[4];
        BaseTextViewRegular baseTextViewRegular = (BaseTextViewRegular) mapBindings[10];
        ImageView imageView = (ImageView) mapBindings[9];
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // uses.
        this.clearIcon.setTag(null);
        this.container.setTag(null);
        this.submitButton.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 must stay in line with the cases in _internalCallbackOnClick.
        this.clearIconClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 2);
        this.containerClickListener = new ClickListener(this, 3);
        // Sets bit 2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }
}
