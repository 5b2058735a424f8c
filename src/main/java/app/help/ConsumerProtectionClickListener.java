/*
 * Handles taps on the consumer protection screen using a kind code fixed at construction. Kinds 0,
 * 1 and 2 each take one link from the help entity held in the static HelpViewModel.helpEvent and
 * open it in a Custom Tab over the fragment's activity, and every other kind performs a back
 * press. For kinds 0 to 2 nothing happens when the entity, its help content or the chosen link is
 * null.
 */
package app.help;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.belrator.android.network.entity.HelpEntity;
import com.belrator.android.network.model.help.HelpContent;
import com.belrator.android.ui.profile.help.HelpViewModel;
import com.belrator.android.ui.profile.help.consumerProtection.ConsumerProtectionFragment;

public final class ConsumerProtectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the anpc URL, 1 the online solution URL, 2 the
     * alternative solution URL, and anything else goes back.
     */
    public final int kind;
    public final ConsumerProtectionFragment fragment;

    public ConsumerProtectionClickListener(ConsumerProtectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Makes sure the view model has been created
                this.fragment.getViewModel();
                // The entity comes from a static LiveData, so this reads whatever value was last
                // set there rather than state held by this fragment; before any value is set it is
                // null and the tap does nothing.
                HelpEntity value = (HelpEntity) HelpViewModel.helpEvent.getValue();
                if (value != null) {
                    HelpContent helpContent = value.getHelpContent();
                    if (helpContent != null) {
                        String anpcUrl = helpContent.getAnpcUrl();
                        if (anpcUrl != null) {
                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached when the tap arrives.
                            new CustomTabsIntent.Builder().build()
                                    .launchUrl(this.fragment.requireActivity(), Uri.parse(anpcUrl));
                        }
                    }
                }
                return;
            }
            case 1: {
                this.fragment.getViewModel();
                HelpEntity value = (HelpEntity) HelpViewModel.helpEvent.getValue();
                if (value != null) {
                    HelpContent helpContent = value.getHelpContent();
                    if (helpContent != null) {
                        String anpcOnlineSolutionUrl = helpContent.getAnpcOnlineSolutionUrl();
                        if (anpcOnlineSolutionUrl != null) {
                            new CustomTabsIntent.Builder().build()
                                    .launchUrl(this.fragment.requireActivity(), Uri.parse(anpcOnlineSolutionUrl));
                        }
                    }
                }
                return;
            }
            case 2: {
                this.fragment.getViewModel();
                HelpEntity value = (HelpEntity) HelpViewModel.helpEvent.getValue();
                if (value != null) {
                    HelpContent helpContent = value.getHelpContent();
                    if (helpContent != null) {
                        String anpcAlternativeSolutionUrl = helpContent.getAnpcAlternativeSolutionUrl();
                        if (anpcAlternativeSolutionUrl != null) {
                            new CustomTabsIntent.Builder().build()
                                    .launchUrl(this.fragment.requireActivity(), Uri.parse(anpcAlternativeSolutionUrl));
                        }
                    }
                }
                return;
            }
            // Goes through the activity's OnBackPressedDispatcher, so enabled back callbacks get
            // the press before the default back handling.
            default: this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
