/*
 * Closes one of two combine screens, chosen by the type given at construction. Type 0 treats the
 * host as a BelneToFragment. Inside HomeActivity it goes back through the back-press dispatcher;
 * elsewhere it finishes the activity. Any other type treats the host as a ShopToLookFragment and
 * always goes back through the dispatcher.
 */
package app.combine;

import android.app.Activity;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.network.model.product.ICloseBelneToClick;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.combine.BelneToFragment;
import com.belrator.android.ui.combine.ShopToLookFragment;

public final class CombineCloseListener implements ICloseBelneToClick {

    // Selects which host fragment this listener serves.
    public final int type;
    /**
     * Cast on each click to the fragment class that type selects, so a host of another class
     * throws ClassCastException.
     */
    public final BaseFragment host;

    public CombineCloseListener(BaseFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onCloseBelneToClicked() {
        switch (type) {
            case 0:
                BelneToFragment fragment2 = (BelneToFragment) host;
                // In HomeActivity the back press goes through the dispatcher, so registered back
                // callbacks get their turn. In any other activity the whole activity is finished
                // instead.
                if (fragment2.getActivity() instanceof HomeActivity) {
                    fragment2.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } else {
                    // getActivity returns null once the fragment is detached, and then nothing
                    // happens.
                    Activity activity13 = fragment2.getActivity();
                    if (activity13 != null) {
                        activity13.finish();
                    }
                }
                break;
            default:
                ShopToLookFragment fragment3 = (ShopToLookFragment) host;
                // requireActivity throws IllegalStateException if this fragment is no longer
                // attached to an activity.
                fragment3.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
