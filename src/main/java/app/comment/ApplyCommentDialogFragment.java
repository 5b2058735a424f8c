/*
 * Builds a non-cancelable result dialog whose icon and message depend on the string stored under
 * the "EVALUATION_DIALOG_TEXT" argument key. onCreateView reads that argument, inflates the
 * data-bound layout and fills the icon and title for one of three recognised values. It then wires
 * the confirm button to a ProfileClickListener created with action 0. Callers such as
 * EvaluationDialogClickListener put the argument in a Bundle before showing the dialog, and
 * onDestroyView empties the entries map.
 */
package app.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;

import app.common.AppUtils;

import app.databinding.ActionRowBinding;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

/**
 * Displays a dialog for applying comments.
 * This dialog fragment shows the appropriate icon and message based on the evaluation dialog text
 * passed in its arguments and sets a click listener on the confirmation button.
 */
public final class ApplyCommentDialogFragment extends DialogFragment {
    /**
     * Argument value read in onCreateView; it starts as an empty string, so comparisons never see
     * null even before the view is created.
     */
    public String evaluationText = "";
    /**
     * Assigned in onCreateView; each later read re-checks it and throws an uninitialized-property
     * exception if it is still null, so it is only usable after inflation.
     */
    public ActionRowBinding binding;
    public final LinkedHashMap entries = new LinkedHashMap();
    public static final int DEFAULT_ID = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = this.getArguments();
        // String.valueOf turns a missing bundle or missing key into the text "null", which matches
        // none of the three branches below, so the layout keeps the icon and title it was inflated
        // with.
        this.evaluationText = String.valueOf(arguments != null ? arguments.getString("EVALUATION_DIALOG_TEXT") : null);

        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply_comment_dialog, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…dialog, container, false)");
        this.binding = (ActionRowBinding) viewDataBinding;
        // Comparisons are exact and case-sensitive: the first literal selects the apply icon with
        // the pending message, "Warning" the yellow icon with the two-week edit message, and
        // "WARNING_FOR_THIRTY_DAYS" the yellow icon with the one-month add message.
        if (Intrinsics.areEqual(this.evaluationText, "Succuess")) {
            ActionRowBinding actionRowBinding = this.binding;
            if (actionRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            actionRowBinding.closeIcon.setImageResource(R.drawable.ic_apply);
            actionRowBinding = this.binding;
            if (actionRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            actionRowBinding.titleText.setText(AppUtils.getLocalizedStringFromFragment(this, R.string.rateAcceptPending));
        } else if (Intrinsics.areEqual(this.evaluationText, "Warning")) {
            ActionRowBinding actionRowBinding = this.binding;
            if (actionRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            actionRowBinding.closeIcon.setImageResource(R.drawable.ic_warnning_yellow);
            actionRowBinding = this.binding;
            if (actionRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            actionRowBinding.titleText.setText((CharSequence) AppUtils.getLocalizedStringFromFragment(this, R.string.cantEditYourCommentAfterTwoWeek));
        } else if (Intrinsics.areEqual(this.evaluationText, "WARNING_FOR_THIRTY_DAYS")) {
            ActionRowBinding actionRowBinding = this.binding;
            if (actionRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            actionRowBinding.closeIcon.setImageResource(R.drawable.ic_warnning_yellow);
            actionRowBinding = this.binding;
            if (actionRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            actionRowBinding.titleText.setText((CharSequence) AppUtils.getLocalizedStringFromFragment(this, R.string.cantAddYourCommentAfterOneMonth));
        }

        ActionRowBinding actionRowBinding = this.binding;
        if (actionRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener gets this fragment and action code 0; what that code does on click is
        // decided inside ProfileClickListener.
        actionRowBinding.confirmButton.setOnClickListener(new ProfileClickListener(this, 0));
        // Back presses and touches outside no longer dismiss the dialog, so it stays until code
        // calls dismiss.
        this.setCancelable(false);
        actionRowBinding = this.binding;
        if (actionRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return actionRowBinding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties the entries map when the view is torn down; the fragment instance can outlive
        // its view and build a new one later.
        this.entries.clear();
    }
}
