/*
 * Drives the buttons of the SMS code dialog in SmsFragment, with one listener per button and the
 * action fixed at construction. Submitting and resending read the fragment's fields and the code
 * typed into activationCode, then launch a coroutine in the SmsViewModel scope. The fragment's
 * verificationType, mapped through VerificationFlowSwitchMap, decides which request is made.
 * Resending also resets the countdown and re-enables input, and closing cancels the countdown
 * before dismissing.
 */
package app.sms.register;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.core2.FlaggedLiveData;
import app.core2.VerificationFlow;
import coroutines.CoroutineLauncher;
import util.ViewUtils;
import checkout.ObserverCallback;

import com.belrator.android.network.request.PrePasswordRequest;
import com.belrator.android.network.request.ValidatePasswordRequest;
import com.belrator.android.ui.dialogfragment.SmsFragment;
import com.belrator.android.ui.dialogfragment.SmsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class SmsClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; fixed for the life of the listener.
     */
    public final int action;
    public final SmsFragment fragment;

    // action: 0 clears the input, 1 submits the code, 2 resends the code, otherwise closes the dialog
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays -1 when verificationType is null, which matches neither flow branch, so no request
        // is sent.
        int flow = -1;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Clears both the typed code and any error shown under it.
                this.fragment.getBinding().activationCode.setText("");
                this.fragment.getBinding().errorActivationCode.setText("");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Old error text is cleared before the new attempt's result arrives.
                this.fragment.getBinding().errorActivationCode.setText("");
                VerificationFlow verificationFlow = this.fragment.verificationType;
                if (verificationFlow != null) {
                    // Example: a verificationType with ordinal 0 maps to 2 and takes the
                    // registration submit below; ordinal 1 maps to 1 and takes the
                    // password-validation branch; any other ordinal maps to 0 and sends nothing.
                    flow = VerificationFlowSwitchMap.VALUES[verificationFlow.ordinal()];
                }
                if (flow != 1) {
                    if (flow == 2) {
                        SmsViewModel smsViewModel = this.fragment.getSmsViewModel();
                        String email = this.fragment.email;
                        String password = this.fragment.password;
                        String phoneNumber = this.fragment.phoneNumber;
                        // The code is taken as typed, with no trimming or length check before
                        // sending.
                        String code = this.fragment.getBinding().activationCode.getText().toString();
                        Boolean alertWithEmail = this.fragment.alertWithEmail;
                        // A null alert preference counts as false.
                        boolean withEmail = alertWithEmail != null ? alertWithEmail.booleanValue() : false;
                        Boolean alertWithSms = this.fragment.alertWithSms;
                        boolean withSms = alertWithSms != null ? alertWithSms.booleanValue() : false;
                        Boolean alertWithCall = this.fragment.alertWithCall;
                        boolean withCall = alertWithCall != null ? alertWithCall.booleanValue() : false;
                        Resources resources = this.fragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        Context context = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // privacyPolicyLog, languageId, cultureCode and phoneAreaCode are passed
                        // through without any check here.
                        String privacyPolicyLog = this.fragment.privacyPolicyLog;
                        Integer languageId = this.fragment.languageId;
                        String cultureCode = this.fragment.cultureCode;
                        String phoneAreaCode = this.fragment.phoneAreaCode;
                        smsViewModel.getClass();
                        // Every value is read into a local before launch, so the coroutine uses
                        // the fragment's state as it was at the click.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(smsViewModel), null,
                                (scope, continuation) -> SmsRegisterSubmitKt.smsRegisterSubmit(email, smsViewModel, resources, password, phoneNumber, code,
                                        withEmail, withSms, withCall, privacyPolicyLog, languageId, cultureCode,
                                        phoneAreaCode, context, (Continuation) continuation), 3);
                        // Failures for this flow are delivered on smsErrorEvent to an
                        // SmsResultHandler built with 2, observed through the view lifecycle
                        // owner.
                        FlaggedLiveData smsErrorEvent = this.fragment.getSmsViewModel().smsErrorEvent;
                        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        SmsResultHandler smsResultHandler = new SmsResultHandler(this.fragment, 2);
                        smsErrorEvent.observe(viewLifecycleOwner, new ObserverCallback(20, smsResultHandler));
                    }
                } else {
                    SmsViewModel smsViewModel = this.fragment.getSmsViewModel();
                    // Sends the phone number with the typed code for validation; results arrive on
                    // resendEvent and go to an SmsResultHandler built with 0.
                    ValidatePasswordRequest validatePasswordRequest = new ValidatePasswordRequest(this.fragment.phoneNumber,
                            this.fragment.getBinding().activationCode.getText().toString());
                    Resources resources = this.fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    smsViewModel.getClass();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(smsViewModel), null,
                            (scope, continuation) -> ValidatePasswordCoroutineKt.validatePassword(smsViewModel, validatePasswordRequest, resources, (Continuation) continuation), 3);
                    FlaggedLiveData resendEvent = this.fragment.getSmsViewModel().resendEvent;
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    SmsResultHandler smsResultHandler = new SmsResultHandler(this.fragment, 0);
                    resendEvent.observe(viewLifecycleOwner, new ObserverCallback(19, smsResultHandler));
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Runs before the flow check, so it applies whichever request follows.
                ViewUtils.preventDoubleClick(view, 1000L);
                VerificationFlow verificationFlow = this.fragment.verificationType;
                if (verificationFlow != null) {
                    flow = VerificationFlowSwitchMap.VALUES[verificationFlow.ordinal()];
                }
                if (flow != 1) {
                    if (flow == 2) {
                        SmsViewModel smsViewModel = this.fragment.getSmsViewModel();
                        String email = this.fragment.email;
                        String phoneNumber = this.fragment.phoneNumber;
                        String password = this.fragment.password;
                        Boolean contractChecked = this.fragment.contractChecked;
                        // A null contractChecked throws NullPointerException here, before any
                        // request is launched.
                        Intrinsics.checkNotNull(contractChecked);
                        // Unboxed only after the null check above.
                        boolean contractAccepted = contractChecked;
                        Resources resources = this.fragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        String privacyPolicyLog = this.fragment.privacyPolicyLog;
                        String phoneAreaCode = this.fragment.phoneAreaCode;
                        smsViewModel.getClass();
                        // Registration flow: resending goes through emailPasswordRegister with the
                        // contract flag, policy log and area code.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(smsViewModel), null,
                                (scope, continuation) -> EmailPasswordRegisterKt.emailPasswordRegister(email, smsViewModel, resources, password, phoneNumber,
                                        contractAccepted, privacyPolicyLog, phoneAreaCode, (Continuation) continuation), 3);
                    }
                } else {
                    SmsViewModel smsViewModel = this.fragment.getSmsViewModel();
                    PrePasswordRequest prePasswordRequest = new PrePasswordRequest(this.fragment.email, this.fragment.password);
                    smsViewModel.getClass();
                    // Password flow: resending builds a PrePasswordRequest from email and password
                    // alone.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(smsViewModel), null,
                            (scope, continuation) -> PrePasswordSubmitKt.prePasswordSubmit(smsViewModel, prePasswordRequest, (Continuation) continuation), 3);
                }
                // Everything from here on runs for every flow, including a null or unmapped
                // verificationType: the progress bar, countdown, input and complete button are
                // reset for a fresh code.
                SmsViewModel smsViewModel = this.fragment.getSmsViewModel();
                ProgressBar progressBar = this.fragment.getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                int color = ContextCompat.getColor(this.fragment.requireContext(), R.color.lcwAquaBlue);
                smsViewModel.getClass();
                // Tints the progress bar with the lcwAquaBlue colour resource, the same one
                // applied to the complete button below.
                progressBar.setProgressTintList(ColorStateList.valueOf(color));
                // The timer text and hint take no space.
                this.fragment.getBinding().codeReleaseCounter.setVisibility(View.GONE);
                // Progress drops to 0 so the bar restarts empty for the new code.
                this.fragment.getBinding().progressBar.setProgress(0);
                this.fragment.getBinding().timeErrorText.setVisibility(View.GONE);
                CountDownTimer countDownTimer = this.fragment.countDownTimer;
                // Cancelling before start restarts the countdown from its full length instead of
                // leaving an old run going; with no timer set, both steps are skipped.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                CountDownTimer countDownTimer2 = this.fragment.countDownTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.start();
                }
                // Input and the complete button are re-enabled and made clickable for the new
                // code.
                this.fragment.getBinding().activationCode.setEnabled(true);
                this.fragment.getBinding().errorActivationCode.setText("");
                this.fragment.getBinding().completeButton.setEnabled(true);
                this.fragment.getBinding().completeButton.setClickable(true);
                Context context = this.fragment.getContext();
                // getContext may be null once detached, in which case the button keeps its current
                // colour.
                if (context != null) {
                    int buttonColor = ContextCompat.getColor(context, R.color.lcwAquaBlue);
                    this.fragment.getBinding().completeButton.setBackgroundColor(buttonColor);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Cancelling first stops the countdown from running after the dialog is gone.
                CountDownTimer countDownTimer = this.fragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                this.fragment.dismiss();
                return;
            }
        }
    }

    /**
     * Parameter order is fragment then action, the reverse of field order.
     */
    public SmsClickListener(SmsFragment smsFragment, int i) {
        this.action = i;
        this.fragment = smsFragment;
    }
}
