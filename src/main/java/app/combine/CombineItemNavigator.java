/*
 * Opens the detail screen for a combine item tapped in the combine list. The item is passed as a
 * serializable Bundle argument through the navigation controller of the host activity.
 */
package app.combine;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.belrator.android.network.model.combine.CombineItem;
import com.belrator.android.ui.combine.CombineListFragment;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class CombineItemNavigator {

    public final CombineListFragment fragment;

    public CombineItemNavigator(CombineListFragment fragment) {
        this.fragment = fragment;
    }

    public final void openBelneTo(CombineItem combineItem) {
        // Throws at once on a null item, before any Bundle is built.
        Intrinsics.checkNotNullParameter(combineItem, "combineItem");
        CombineListFragment fragment6 = fragment;
        Bundle bundle5 = new Bundle();
        bundle5.putSerializable("CombineKeyword_COMBINE_ITEM", combineItem);

        FragmentActivity activity13 = fragment6.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity13, "requireActivity()");

        // The controller is found from the activity's navHostFragment view, not from the fragment.
        // navigate throws IllegalArgumentException if this action does not start at the
        // destination currently shown.
        Navigation.findNavController(
                activity13, R.id.navHostFragment
        ).navigate(
                R.id.action_combineListFragment_to_belneToFragment,
                bundle5
        );
    }
}
