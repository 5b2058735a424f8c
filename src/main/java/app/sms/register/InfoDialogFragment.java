/*
 * Shows a one-button information dialog whose title and description come from the arguments
 * INFO_DIALOG_TITLE and INFO_DIALOG_DESCRIPTION. onCreateView reads both and inflates the layout.
 * It overwrites the layout's bold and regular texts only for non-empty strings, and wires the
 * button to dismiss.
 */
package app.sms.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding.ButtonTitleBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

public final class InfoDialogFragment extends DialogFragment {

    public ButtonTitleBinding binding;

    /**
     * Kept as an empty string rather than null, so the length checks in onCreateView need no null
     * test.
     */
    public String title = "";

    public String description = "";

    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = getArguments();
        String text = arguments != null ? arguments.getString("INFO_DIALOG_TITLE") : null;
        // A missing argument bundle and a missing key both end as an empty string.
        this.title = text != null ? text : "";
        Bundle arguments2 = getArguments();
        text = arguments2 != null ? arguments2.getString("INFO_DIALOG_DESCRIPTION") : null;
        this.description = text != null ? text : "";
        final ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.info_dialog_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…agment, container, false)");
        this.binding = (ButtonTitleBinding) inflate;
        // An empty title leaves whatever text the layout defines for boldText; the same holds for
        // description and regularText.
        if (this.title.length() > 0) {
            ButtonTitleBinding buttonTitleBinding2 = this.binding;
            // Throws UninitializedPropertyAccessException naming binding if it is null; it was
            // assigned just above.
            if (buttonTitleBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            buttonTitleBinding2.boldText.setText(this.title);
        }
        if (this.description.length() > 0) {
            ButtonTitleBinding buttonTitleBinding3 = this.binding;
            if (buttonTitleBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            buttonTitleBinding3.regularText.setText(this.description);
        }
        ButtonTitleBinding buttonTitleBinding4 = this.binding;
        if (buttonTitleBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A click only closes the dialog; nothing is passed back to the caller.
        buttonTitleBinding4.button.setOnClickListener(v -> dismiss());
        ButtonTitleBinding buttonTitleBinding5 = this.binding;
        if (buttonTitleBinding5 != null) {
            return buttonTitleBinding5.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so they are not held after the view hierarchy is destroyed.
        this.viewCache.clear();
    }
}
