/*
 * Shows a dialog whose text view displays the "STATUS_DESC" argument and whose button dismisses
 * it. It extends HiltBaseDialogFragment, which sets up the component-backed context and the
 * one-time attach step before onCreateView runs.
 */
package app.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.LinkedHashMap;

import app.databinding.ButtonTextBinding;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

/**
 * Dialog fragment that shows the status description passed in its arguments.
 */
public final class CommentCriteriaDialogFragment extends HiltBaseDialogFragment {
    public final LinkedHashMap entries = new LinkedHashMap();
    public static final int DEFAULT_ID = 0;

    public ButtonTextBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.comment_criteria_dialog_fragment,
                container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…agment, container, false)");
        // Stored in the field so the later steps, and any code reading binding, use the same
        // inflated view tree.
        binding = ((ButtonTextBinding) viewDataBinding);

        getArguments();

        ButtonTextBinding commentCriteriaDialogFragmentBinding = binding;
        if (commentCriteriaDialogFragmentBinding == null)
            Intrinsics.throwUninitializedPropertyAccessException("commentCriteriaDialogFragmentBinding");

        Bundle arguments = getArguments();
        // With arguments present but no such key the "" default gives empty text; with no
        // arguments at all null reaches setText, which a TextView also shows as empty.
        String statusDescription = arguments != null ? arguments.getString("STATUS_DESC", "") : null;

        commentCriteriaDialogFragmentBinding.text.setText(statusDescription);
        ButtonTextBinding commentCriteriaDialogFragmentBinding2 = binding;
        if (commentCriteriaDialogFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentCriteriaDialogFragmentBinding");
        }
        // The button only dismisses the dialog; no result or event is passed back to the caller.
        commentCriteriaDialogFragmentBinding2.button
                .setOnClickListener(v -> dismiss());

        ButtonTextBinding commentCriteriaDialogFragmentBinding3 = binding;
        if (commentCriteriaDialogFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentCriteriaDialogFragmentBinding");
        }
        return commentCriteriaDialogFragmentBinding3.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the entries map with the view, since the fragment object may be reused for a new
        // view.
        this.entries.clear();
    }
}
