/*
 * Shows a no-search-result dialog whose texts can be overridden by a GenericNetworkPopUp passed
 * under NO_SEARCH_RESULT_NETWORK_POUP_UP. A non-empty header replaces subtitleText and a non-empty
 * body replaces titleText. Without a popup the layout's own texts stay. The action button only
 * dismisses.
 */
package app.sms.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding.ButtonTextsBinding;
import com.belrator.android.network.data.GenericNetworkPopUp;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

public final class NoSearchResultDialogFragment extends DialogFragment {

    public ButtonTextsBinding binding;

    /**
     * Null when no arguments or no popup were passed; it is read again on every onCreateView.
     */
    public GenericNetworkPopUp networkPopUp;

    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.no_search_result_dialog_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf…          false\n        )");
        this.binding = (ButtonTextsBinding) inflate;
        Bundle arguments = getArguments();
        // A missing bundle or key gives null, which skips every text override below.
        this.networkPopUp = (GenericNetworkPopUp) (arguments != null ? arguments.getSerializable("NO_SEARCH_RESULT_NETWORK_POUP_UP") : null);
        if (this.networkPopUp != null) {
            GenericNetworkPopUp genericNetworkPopUp = this.networkPopUp;
            // A non-empty header gives TRUE. An empty header, a null header or a null popup all
            // give FALSE, never null, so checkNotNull below cannot fail. E.g. header "" gives
            // FALSE and the subtitle is unchanged.
            Boolean valueOf = genericNetworkPopUp != null && genericNetworkPopUp.getHeader() != null ? Boolean.valueOf(genericNetworkPopUp.getHeader().length() > 0) : Boolean.FALSE;
            // A null header keeps the layout's default subtitle, and a null body below keeps the
            // default title.
            Intrinsics.checkNotNull(valueOf);
            if (valueOf.booleanValue()) {
                ButtonTextsBinding buttonTextsBinding2 = this.binding;
                if (buttonTextsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GenericNetworkPopUp genericNetworkPopUp2 = this.networkPopUp;
                buttonTextsBinding2.subtitleText.setText(genericNetworkPopUp2 != null ? genericNetworkPopUp2.getHeader() : null);
            }
            GenericNetworkPopUp genericNetworkPopUp3 = this.networkPopUp;
            // Unlike the header, a missing body yields null rather than FALSE, giving three
            // outcomes. Body "x" gives TRUE and sets the text. Body "" gives FALSE and hides
            // titleText. A null body gives null and skips both branches.
            Boolean valueOf2 = genericNetworkPopUp3 != null && genericNetworkPopUp3.getBody() != null ? Boolean.valueOf(genericNetworkPopUp3.getBody().length() > 0) : null;
            // With a popup present, an empty body hides the title view instead of
            // keeping default text.
            if (valueOf2 != null && valueOf2.booleanValue()) {
                ButtonTextsBinding buttonTextsBinding3 = this.binding;
                if (buttonTextsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GenericNetworkPopUp genericNetworkPopUp4 = this.networkPopUp;
                buttonTextsBinding3.titleText.setText(genericNetworkPopUp4 != null ? genericNetworkPopUp4.getBody() : null);
            } else if (valueOf2 != null) {
                ButtonTextsBinding buttonTextsBinding4 = this.binding;
                if (buttonTextsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE also removes the view's space from the layout, unlike INVISIBLE.
                buttonTextsBinding4.titleText.setVisibility(View.GONE);
            }
        }
        ButtonTextsBinding buttonTextsBinding5 = this.binding;
        if (buttonTextsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The only action is closing the dialog.
        buttonTextsBinding5.actionButton.setOnClickListener(v -> dismiss());
        ButtonTextsBinding buttonTextsBinding6 = this.binding;
        if (buttonTextsBinding6 != null) {
            return buttonTextsBinding6.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases cached views after the hierarchy is destroyed.
        this.viewCache.clear();
    }
}
