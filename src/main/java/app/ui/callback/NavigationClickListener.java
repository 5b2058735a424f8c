/*
 * Maps an integer kind, fixed at construction, to one navigation step on the NavController found
 * from the clicked view. Kind 0 does nothing. Kinds 1 to 4 run four actions that start at
 * accountFragment2. Kind 5 resets to the home fragment, and kind 6 runs an action from the contact
 * information fragment. Kinds 7 and 8 pop the back stack. Kind 9 and every value outside 0 to 9,
 * negatives included, run one of two actions from the personal info fragment.
 */
package app.ui.callback;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import util.ViewUtils;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 9 falls to the default branch, the delete-account action.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0: {
                // no action for this kind
                return;
            }
            case 1: {
                // checkNotNullExpressionValue throws if the clicked view is null.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // findNavController walks up from the view to its NavController and throws if the
                // view is not inside a navigation host; ActionOnlyNavDirections carries an action
                // id and no arguments.
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_BriroDexFragment));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_addressListFragment));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_evaluationsFragment));
                return;
            }
            case 4: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_campaignListFragment));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The view and a 1000 ms span go to the double-click helper before any navigation
                // step runs.
                ViewUtils.preventDoubleClick(view, 1000L);
                // The pop is inclusive, so homeFragment itself is removed too, and the global
                // action then adds a new home entry on top of whatever remains.
                Navigation.findNavController(view).popBackStack(R.id.homeFragment, true);
                Navigation.findNavController(view).navigate(R.id.action_global_homeFragment);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Navigates by raw action id instead of ActionOnlyNavDirections; neither form
                // passes arguments.
                Navigation.findNavController(view).navigate(R.id.action_contactInformationFragment_to_valvaLixFormFragment);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Kinds 7 and 8 behave alike, each popping one entry to return to the previous
                // destination.
                Navigation.findNavController(view).popBackStack();
                return;
            }
            case 8: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).popBackStack();
                return;
            }
            case 9: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_personalInfoFragment_to_changePasswordFragment));
                return;
            }
            default: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_personalInfoFragment_to_deleteAccountFragment));
                return;
            }
        }
    }

    public NavigationClickListener(int i) {
        this.kind = i;
    }
}
