/*
 * Implements INetworkResponseHandling with no effects. Each callback ignores its arguments, and
 * those taking objects only check that they are non-null, so a null popup, header or body throws
 * NullPointerException instead of being dropped.
 */
package networkcallbacks;

import com.belrator.android.network.INetworkResponseHandling;
import com.belrator.android.network.data.GenericNetworkPopUp;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpNetworkResponseHandler implements INetworkResponseHandling {
    @Override
    public final void onGenericErrorTaken(GenericNetworkPopUp genericNetworkPopUp, boolean cached) {
        Intrinsics.checkNotNullParameter(genericNetworkPopUp, "message");
    }

    @Override
    public final void onSessionErrorTaken(GenericNetworkPopUp genericNetworkPopUp, boolean cached) {
        Intrinsics.checkNotNullParameter(genericNetworkPopUp, "message");
    }

    /**
     * Has only a boolean parameter, so there is nothing to check.
     */
    @Override
    public final void loading(boolean cached) {

    }

    @Override
    public final void onErrorPopUp(String header, String body, boolean hasButton) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(body, "body");
    }
}
