/*
 * Handles a change of the e-mail or phone choice for two host screens picked by kind: 0 for
 * NonUserOrderFragment, any other value for AccountFragment. For each checked id it tints the
 * chosen button and its text blue and the other grey, and swaps which of two containers is
 * visible. It also posts an empty string to the matching input LiveData and clears the errormail
 * text on the bound item. The first host reaches its views through binding fields, while the
 * second finds them by id on requireView each time. A checked id that matches neither radio button
 * changes nothing.
 */
package app.guestcheckout.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.login.AccountFragment;

import app.databinding.AccountFragmentBinding;
import app.databinding.NonUserOrderFragmentBinding;

import ro.belrator.global.R;

// Switches between e-mail and phone input: highlights the checked option, shows its layout and clears the input.
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Chooses the host cast in onCheckedChanged; a host of the other type makes the first check
     * change throw ClassCastException.
     */
    public final int kind;
    public final BaseFragment host;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when the group is cleared with clearCheck; that id matches neither
        // branch in either host, so the screen is left as it was.
        switch (kind) {
            case 0:
                {
                    NonUserOrderFragment fragment = (NonUserOrderFragment) host;
                    // Both choices in this host post into this one LiveData, so switching between
                    // e-mail and phone discards whatever was entered in either.
                    MutableLiveData contactInput = fragment.statusLiveData;
                    // In this host the e-mail choice highlights the binding's radioYes, shows
                    // formContainer and hides bottomContainer; the phone choice below does the
                    // opposite with radioNo.
                    if (checkedId == R.id.radioBtnEmail) {
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioYes
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwBlue));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioYes
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwBlue));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioNo
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwGrey));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioNo
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwGrey));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).formContainer.setVisibility(View.VISIBLE);
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).bottomContainer.setVisibility(View.GONE);
                        // postValue is delivered later on the main thread, so code that reads
                        // contactInput right after this call still sees the old text.
                        contactInput.postValue("");
                        // item stays null until a value is set on the binding; in that case only
                        // the error clearing is skipped.
                        ItemRecyclerAccount account = ((NonUserOrderFragmentBinding) fragment.getBinding()).item;
                        if (account != null) {
                            account.setErrormail("");
                        }
                    } else if (checkedId == R.id.radioBtnPhone) {
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioNo
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwBlue));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioNo
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwBlue));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioYes
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwGrey));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).radioYes
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwGrey));
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).formContainer.setVisibility(View.GONE);
                        ((NonUserOrderFragmentBinding) fragment.getBinding()).bottomContainer.setVisibility(View.VISIBLE);
                        contactInput.postValue("");
                        ItemRecyclerAccount account = ((NonUserOrderFragmentBinding) fragment.getBinding()).item;
                        if (account != null) {
                            // The phone choice clears the same errormail field as the e-mail
                            // choice, so one error value serves both inputs.
                            account.setErrormail("");
                        }
                    }
                    break;
                }
            default:
                {
                    // This branch must run only while the fragment has a view, since requireView
                    // throws IllegalStateException otherwise.
                    AccountFragment fragment = (AccountFragment) host;
                    // Each view is looked up by id again on every call; radioBtnEmail and
                    // emailLayout belong to the e-mail choice, and radioBtnPhone and phoneLayout
                    // to the phone choice.
                    if (checkedId == R.id.radioBtnEmail) {
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnEmail))
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwBlue));
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnEmail))
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwBlue));
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnPhone))
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwGrey));
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnPhone))
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwGrey));
                        ((LinearLayout) fragment.requireView().findViewById(R.id.emailLayout)).setVisibility(View.VISIBLE);
                        ((LinearLayout) fragment.requireView().findViewById(R.id.phoneLayout)).setVisibility(View.GONE);
                        // Here the inputs live on the view model (e-mail and phone apart). They
                        // are still posted asynchronously, as in the other host.
                        fragment.getViewModelDelegate().getValue().email.postValue("");
                        // As in the other host, a null item skips only the error clearing.
                        ItemRecyclerAccount account = ((AccountFragmentBinding) fragment.getBinding()).item;
                        if (account != null) {
                            account.setErrormail("");
                        }
                    } else if (checkedId == R.id.radioBtnPhone) {
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnPhone))
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwBlue));
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnPhone))
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwBlue));
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnEmail))
                                .setButtonTintList(ContextCompat.getColorStateList(fragment.requireContext(),
                                R.color.lcwGrey));
                        ((RadioButton) fragment.requireView().findViewById(R.id.radioBtnEmail))
                                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwGrey));
                        ((LinearLayout) fragment.requireView().findViewById(R.id.emailLayout)).setVisibility(View.GONE);
                        ((LinearLayout) fragment.requireView().findViewById(R.id.phoneLayout)).setVisibility(View.VISIBLE);
                        // Only the phone LiveData is cleared here, and only the e-mail one in the
                        // branch above, so unlike the first host the value of the input not chosen
                        // is kept on the view model.
                        fragment.getViewModelDelegate().getValue().phone.postValue("");
                        ItemRecyclerAccount account = ((AccountFragmentBinding) fragment.getBinding()).item;
                        if (account != null) {
                            account.setErrormail("");
                        }
                    }
                    break;
                }
        }
    }

    /**
     * kind and host are stored without checks; the pairing of the two is checked only by the casts
     * when a choice changes.
     */
    public RadioCheckListener(BaseFragment host, int i) {
        this.kind = i;
        this.host = host;
    }
}
