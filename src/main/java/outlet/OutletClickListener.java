/*
 * One click handler shared by several views and told apart by mode. Modes 0 and 1 switch the
 * fragment's sub-category list between its first and second item sets and set the binding's
 * enabled flag. They also store the chosen set as 1 or 2 under "SLIDING_ClICK" in shared
 * preferences and set adapterRefreshed. Any other mode pops the navigation back stack. Every
 * branch first hands the tapped view to preventDoubleClick with a 1000 ms window.
 */
package outlet;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import util.ViewUtils;

import com.belrator.android.ui.outlet.OutletFragment;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.OutletFragmentBinding;

public final class OutletClickListener implements View.OnClickListener{

    /**
     * 0 selects the first item set, 1 the second, and any other value makes the click act as back
     * navigation.
     */
    public final int mode;
    public final OutletFragment fragment;
    public OutletClickListener(OutletFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it){
        switch (mode){
            case 0: {
                OutletFragment outletFragment = fragment;
                Intrinsics.checkNotNullParameter(outletFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The tapped view and a 1000 ms window go to ViewUtils.preventDoubleClick before
                // any state changes.
                ViewUtils.preventDoubleClick(it, 1000L);
                ((OutletFragmentBinding) outletFragment.getBinding()).setEnabled(true);
                outletFragment.setSubCategories(outletFragment.firstSubCategoryItems);
                Context context = outletFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Integer value = 1;
                // apply writes in the background. The stored value, 1 here and 2 in mode 1,
                // records the set chosen last.
                context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("SLIDING_ClICK", value).apply();
                outletFragment.adapterRefreshed = true;
                return;
            }
            case 1: {
                OutletFragment outletFragment = fragment;
                Intrinsics.checkNotNullParameter(outletFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ViewUtils.preventDoubleClick(it, 1000L);
                ((OutletFragmentBinding) outletFragment.getBinding()).setEnabled(false);
                outletFragment.setSubCategories(outletFragment.secondSubCategoryItems);
                Context context = outletFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Integer value = 2;
                context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("SLIDING_ClICK", value).apply();
                outletFragment.adapterRefreshed = true;
                return;
            }
            default: {
                OutletFragment outletFragment = fragment;
                Intrinsics.checkNotNullParameter(outletFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ViewUtils.preventDoubleClick(it, 1000L);
                FragmentActivity activity = outletFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // requireActivity throws if the fragment is not attached. The controller belongs
                // to the navHostFragment container, and popping it leaves the current destination.
                NavController navController = Navigation.findNavController(activity, R.id.navHostFragment);
                navController.popBackStack();
                return;
            }
        }
    }
}
