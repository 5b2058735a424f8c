/*
 * Handles clicks on two buttons of the address list screen, using one class for both. The kind
 * given at construction picks the action: 0 goes back through the activity, and any other value
 * opens the add-address screen. The add path matches AddressEditListener but sends no
 * EditAddressArgs, only CAN_POP_TO_BACK, and registers the same AddressResultHandler for
 * ADDRESS_RESULT_KEY.
 */
package addresslist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.Navigation;

import util.ViewUtils;

import com.belrator.android.ui.profile.addresslist.AddressListFragment;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddressListClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value, negative ones included, takes the add path.
     */
    public final int kind;
    public final AddressListFragment fragment;

    public AddressListClickListener(AddressListFragment dependency, int kind) {
        this.kind = kind;
        this.fragment = dependency;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AddressListFragment dependency = this.fragment;
        switch (kind) {
            case 0:
                int backIndex = AddressListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(dependency, "this$0");
                // This goes through the activity's back dispatcher, so enabled back callbacks run
                // before the default back handling.
                dependency.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                int addIndex = AddressListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(dependency, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ViewUtils.preventDoubleClick(view, 1000L);
                Bundle bundle = new Bundle();
                bundle.putBoolean("CAN_POP_TO_BACK", true);
                FragmentActivity activity = dependency.requireActivity();
                Navigation.findNavController(activity, R.id.navHostFragment)
                        .navigate(R.id.action_addressListFragment_to_addGlobalAddressFragment, bundle);
                // The listener is registered after navigating, so the address added on the next
                // screen comes back to this fragment under ADDRESS_RESULT_KEY.
                FragmentKt.setFragmentResultListener(dependency, "ADDRESS_RESULT_KEY", new AddressResultHandler(dependency));
                break;
        }
    }
}
