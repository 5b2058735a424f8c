/*
 * Handles clicks in the evaluation update dialog, with the branch fixed by the action code given
 * to the constructor. Code 0 dismisses the dialog. Code 1 checks how many days remain to change
 * the comment: if some remain it dismisses and posts an EvaluationEvent on the default EventBus,
 * otherwise it shows an ApplyCommentDialogFragment with the "Warning" text. Any other code opens a
 * ConfirmDialog asking whether to delete the comment. Every branch acts on the
 * UpdateEvaluationDialogFragment passed in.
 */
package app.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import checkout.FragmentDialogClickListener;

import com.belrator.android.network.entity.Evaluation;

import app.common.AppUtils;

import dialog.ConfirmDialog;

import event.EvaluationEvent;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class EvaluationDialogClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 and 1 have their own cases and every other value falls to the
     * delete confirmation.
     */
    public final int action;
    /**
     * The dialog each branch reads the evaluation from and dismisses or uses as context.
     */
    public final UpdateEvaluationDialogFragment fragment;

    /**
     * Constructor for EvaluationDialogClickListener.
     *
     * @param fragment The UpdateEvaluationDialogFragment the click listener acts on.
     * @param action   The action to perform when the view is clicked.
     */
    public EvaluationDialogClickListener(UpdateEvaluationDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Called when the view is clicked.
     *
     * @param view The View that was clicked.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = UpdateEvaluationDialogFragment.FLAG_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            case 1:
                // Check if the comment change days left is greater than 0
                int j = UpdateEvaluationDialogFragment.FLAG_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Evaluation evaluation = fragment.getEvaluation();
                Integer commentChangeDaysLeft;
                if (evaluation != null) {
                    commentChangeDaysLeft = evaluation.getCommentChangeDaysLeft();
                } else {
                    commentChangeDaysLeft = null;
                }
                // A null evaluation or a null days-left count throws a NullPointerException here,
                // before the dialog is touched.
                Intrinsics.checkNotNull(commentChangeDaysLeft);
                // If the days left is greater than 0
                if (commentChangeDaysLeft.intValue() > 0) {
                    // Example: with 3 days left the dialog closes and the evaluation goes out in
                    // an EvaluationEvent to whatever subscriber handles edits; with 0 or fewer the
                    // else branch shows the warning instead.
                    fragment.dismiss();
                    // Post an evaluation event
                    EventBus.getDefault().post(new EvaluationEvent(fragment.getEvaluation()));
                } else {
                    Bundle bundle = new Bundle();
                    ApplyCommentDialogFragment fragmentEvaluation = new ApplyCommentDialogFragment();
                    // "Warning" makes ApplyCommentDialogFragment show the yellow icon and the
                    // message that the comment can no longer be edited.
                    bundle.putString("EVALUATION_DIALOG_TEXT", "Warning");
                    fragmentEvaluation.setArguments(bundle);
                    // Shown through the parent fragment manager rather than this dialog's own, so
                    // the warning is not tied to the dialog dismissed on the next line.
                    fragmentEvaluation.show(fragment.getParentFragmentManager(), fragmentEvaluation.getTag());
                    fragment.dismiss();
                }

                break;
            default:
                int k = UpdateEvaluationDialogFragment.FLAG_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // FragmentDialogClickListener with action code 2 gets the confirm dialog's button
                // callbacks; the delete itself happens there, not in this class.
                ConfirmDialog confirmDialog = new ConfirmDialog(context, new FragmentDialogClickListener(fragment, 2));
                // Message and both button labels are localized through the fragment before show is
                // called.
                confirmDialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.areYouSureDeleteComment);
                confirmDialog.negativeText = AppUtils.getLocalizedStringFromFragment(fragment, R.string.cancel);
                confirmDialog.positiveText = AppUtils.getLocalizedStringFromFragment(fragment, R.string.okey);

                confirmDialog.show();
                break;
        }
    }
}
