/*
 * Handles the order-tracking screen's two kinds of click, picked by the type given at
 * construction. Type 0 goes back through the activity's back-press dispatcher. Any other type
 * validates the e-mail and order-number fields and, when both pass, logs an analytics event and
 * starts the tracking request on the view model's coroutine scope. Validation reads the fields
 * from the fragment's binding on each click. It marks each failing field with a localized message,
 * an error background and padding, and never clears a mark; OrderTrackFocusListener clears marks
 * when focus moves. A valid order number has at least 13 characters, and a valid e-mail matches
 * the platform e-mail pattern.
 */
package app.ordertrack;

import android.content.Context;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsEvents;
import app.common.AppUtils;
import app.util.PhoneLengthRule;

import util.ViewUtils;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.ui.profile.ordertrack.OrderTrackFragment;
import com.belrator.android.ui.profile.ordertrack.OrderTrackViewModel;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentOrderTrackBinding;

import coroutines.CoroutineLauncher;

public final class OrderTrackClickListener implements View.OnClickListener {

    /**
     * Type value that selects the back action; every other value selects the submit action.
     */
    public static final int DEFAULT_INT = 0;
    public final int type;
    public final OrderTrackFragment fragment;

    @Override
    public final void onClick(View view) {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        if (type == DEFAULT_INT) {
            OrderTrackFragment trackFragment = this.fragment;
            Intrinsics.checkNotNullParameter(trackFragment, "this$0");
            trackFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else {
            OrderTrackFragment trackFragment = this.fragment;
            Intrinsics.checkNotNullParameter(trackFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Called before validation, so the 1000 ms guard also covers taps that end in
            // validation errors.
            ViewUtils.preventDoubleClick(view, 1000L);
            boolean emailEmpty;
            // Starts true and is set false only when the order field has text, inside each branch
            // that reads it.
            boolean orderNumberEmpty = true;
            if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.length() == 0) {
                emailEmpty = true;
            } else {
                emailEmpty = false;
            }
            // With an empty e-mail field the order field is still checked, so both errors can
            // appear after a single tap.
            if (emailEmpty) {
                if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() != 0) {
                    orderNumberEmpty = false;
                }
                // An empty order field gets the enter-number message, 1 to 12 characters get the
                // format message, and 13 or more leave the field unmarked.
                if (orderNumberEmpty) {
                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterOrderNumber));
                    BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                    Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                    ViewUtils.showErrorBackground(orderNoField);
                    ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                } else if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() < 13) {
                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.orderNumberErrorMessage));
                    BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                    Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                    ViewUtils.showErrorBackground(orderNoField);
                    ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                }

                ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.pleaseEnterEmail));
                BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                ViewUtils.showErrorBackground(emailField);
                ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
            } else {
                // A non-empty e-mail that fails the pattern, such as "abc", goes through the same
                // order-number checks and then gets the valid-e-mail message instead of the
                // empty-e-mail one.
                if (!Patterns.EMAIL_ADDRESS.matcher(((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.getText().toString()).matches()) {
                    if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() != 0) {
                        orderNumberEmpty = false;
                    }
                    if (orderNumberEmpty) {
                        ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterOrderNumber));
                        BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                        Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                        ViewUtils.showErrorBackground(orderNoField);
                        ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                    } else if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() < 13) {
                        ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.orderNumberErrorMessage));
                        BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                        Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                        ViewUtils.showErrorBackground(orderNoField);
                        ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                    }

                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterValidEmail));
                    BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                    Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                    ViewUtils.showErrorBackground(emailField);
                    ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                } else if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() == 0) {
                    boolean emailNotEmpty;
                    if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.length() == 0) {
                        emailNotEmpty = false;
                    } else {
                        emailNotEmpty = true;
                    }
                    if (emailNotEmpty) {
                        String email = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.getText().toString();
                        Intrinsics.checkNotNullParameter(email, "email");
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterValidEmail));
                            BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                            Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                            ViewUtils.showErrorBackground(emailField);
                            ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                        }
                    } else {
                        ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.pleaseEnterEmail));
                        BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                        Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                        ViewUtils.showErrorBackground(emailField);
                        ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                    }

                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterOrderNumber));
                    BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                    Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                    ViewUtils.showErrorBackground(orderNoField);
                    ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                } else if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() < 13) {
                    boolean emailNotEmpty;
                    if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.length() == 0) {
                        emailNotEmpty = false;
                    } else {
                        emailNotEmpty = true;
                    }
                    if (emailNotEmpty) {
                        String email = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.getText().toString();
                        Intrinsics.checkNotNullParameter(email, "email");
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterValidEmail));
                            BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                            Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                            ViewUtils.showErrorBackground(emailField);
                            ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                        }
                    } else {
                        ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.pleaseEnterEmail));
                        BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                        Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                        ViewUtils.showErrorBackground(emailField);
                        ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                    }

                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.orderNumberErrorMessage));
                    BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                    Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                    ViewUtils.showErrorBackground(orderNoField);
                    ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                } else {
                    // Reached only when the e-mail matches the pattern and the order number has 13
                    // or more characters.
                    Context context = trackFragment.getContext();
                    String orderNo = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.getText().toString();
                    // Without a context the analytics event is skipped, but the request below is
                    // still started.
                    if (context != null) {
                        AnalyticsEvents.logEvent(context, "order_tracking", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("order_number", orderNo), new kotlin.Pair("screen_name", "Order Tracking")));
                    }
                    OrderTrackViewModel orderTrackViewModel = trackFragment.getViewModel();
                    String orderNumber = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.getText().toString();
                    String email = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.getText().toString();
                    Resources resources = trackFragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    orderTrackViewModel.getClass();
                    Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
                    Intrinsics.checkNotNullParameter(email, "email");
                    // Launched in the view model's scope, so the request's lifetime follows the
                    // view model rather than the fragment's view.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderTrackViewModel), null, new OrderTrackCoroutine(orderTrackViewModel, orderNumber, email, null), 3);
                }
            }

        }
    }

    /**
     * Only the fragment and the type are kept; the binding is read on every click, so the current
     * field text is always used.
     */
    public OrderTrackClickListener(OrderTrackFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
