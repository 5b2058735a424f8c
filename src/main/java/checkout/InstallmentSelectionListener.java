package checkout;

import com.belrator.android.network.entity.Options;

/** Told which installment option the user picked in the installment list. */
public interface InstallmentSelectionListener {
    void onInstallmentSelected(Options options);
}
