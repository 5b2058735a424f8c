package networkcallbacks;

import com.belrator.android.network.INetworkResponseHandling;
import com.belrator.android.network.data.GenericNetworkPopUp;

import tc.x_2;

/**
 * Checks its arguments but shows no error popups or session errors, and ignores loading state.
 */
public final class NoOpNetworkResponseHandler implements INetworkResponseHandling {
    @Override
    public final void onGenericErrorTaken(GenericNetworkPopUp genericNetworkPopUp, boolean cached) {
        x_2.i(genericNetworkPopUp, "message");
    }

    @Override
    public final void onSessionErrorTaken(GenericNetworkPopUp genericNetworkPopUp, boolean cached) {
        x_2.i(genericNetworkPopUp, "message");
    }

    /**
     * Loading state changes are ignored.
     */
    @Override
    public final void loading(boolean cached) {

    }

    @Override
    public final void onErrorPopUp(String header, String body, boolean hasButton) {
        x_2.i(header, "header");
        x_2.i(body, "body");
    }
}
