package helpscreen;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.databinding.HelpFragmentBinding;

import com.belrator.android.network.entity.HelpEntity;
import com.belrator.android.network.model.help.HelpContent;
import com.belrator.android.network.model.help.HelpErrorMessage;
import com.belrator.android.ui.profile.help.HelpFragment;

/**
 * The help screen's observer of its view model's two events: kind 0 shows the error of a failed
 * help load, kind 1 shows the customer-services text of the loaded help contents and lets its
 * call and Telegram icons open the phone number and the Telegram link.
 */
public final class HelpEventObserver implements Observer {
    public final HelpFragment fragment;
    public final int kind;

    public HelpEventObserver(HelpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            Toast.makeText(fragment.requireContext(), ((HelpErrorMessage) value).getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        HelpContent content = ((HelpEntity) value).getHelpContent();
        if (content == null) {
            return;
        }
        HelpFragmentBinding binding = (HelpFragmentBinding) fragment.getBinding();
        binding.titleText.setText(content.getCustomerServicesInfo());
        binding.subtitleText.setText(content.getCustomerServicePhoneNumber());
        binding.callIcon.setOnClickListener(v -> fragment.startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content.getCustomerServicePhoneNumber()))));
        binding.telegramIcon.setOnClickListener(v -> {
            if (content.getTelegram() != null) {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content.getTelegram())));
            }
        });
    }
}
