package helpscreen;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.belrator.android.network.model.help.HelpErrorMessage;
import com.belrator.android.ui.profile.help.HelpFragment;

/**
 * The help screen's observer of its view model's two events: kind 0 shows the error of a failed
 * help load; kind 1 (the loaded help contents) changes nothing here, the contents stay in
 * HelpViewModel.helpEvent for the contact and consumer-protection screens that read them.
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
        }
    }
}
