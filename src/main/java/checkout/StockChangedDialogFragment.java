/*
 * Shows a dialog with a stock reservation message taken from its arguments. The message's text
 * replaces the layout's default label and button text, and pressing the button only dismisses the
 * dialog.
 */
package checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.belrator.android.network.model.basket.ReservationMessage;

import app.databinding.ButtonLabelBinding;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

public final class StockChangedDialogFragment extends DialogFragment {
    public static final int TAG_UNUSED = 0;

    public ButtonLabelBinding binding;
    public ReservationMessage reservationMessage;
    public final LinkedHashMap<String, Object> pendingArgs = new LinkedHashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments, or no value under the key, leave reservationMessage null, so the
        // layout's own texts stay.
        reservationMessage = args != null ? (ReservationMessage) args.getSerializable("BASE_DIALOG_NETWORK_POUP_UP") : null;
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.stock_changed_dialog_fragment, container, false);
        // The cast requires the layout's generated binding to be a ButtonLabelBinding; otherwise
        // it throws ClassCastException.
        binding = (ButtonLabelBinding) inflated;
        ReservationMessage msg = reservationMessage;
        if (msg != null) {
            // message
            if (msg.getMessage().length() > 0) {
                // An empty message keeps the layout text, but a null one would throw
                // NullPointerException at the length check.
                binding.label.setText(msg.getMessage());
            }
            // label/button text
            if (msg.getLabel().length() > 0) {
                // Same rule as for the message: only non-empty label text replaces the button
                // text.
                binding.button.setText(msg.getLabel());
            }
        }
        // button click listener
        binding.button.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        pendingArgs.clear();
    }
}
