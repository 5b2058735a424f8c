/*
 * Handles clicks on the product evaluation form, with the behaviour fixed by the action type given
 * at construction. The toggle branch flips the fragment's userNameShow flag and rewrites the name
 * field and switch icon. The send branch reads the comment, score and identity from the binding
 * and ConfigHelper, packs them into an InsertUpdateCommentRequest and starts
 * submitEvaluationComment in the view model's coroutine scope. The back branch pops the navigation
 * stack.
 */
package app.profile.evaluations;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import com.belrator.android.network.request.InsertUpdateCommentRequest;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationViewModel;

import java.util.Objects;

import ro.belrator.global.R;

import app.databinding.EvaluationFormBinding;

import config.ConfigHelper;

import util.ViewUtils;

import coroutines.CoroutineLauncher;

/**
 * Click listener of the product evaluation screen: action 0 goes back, action 1 sends the
 * evaluation, any other action toggles how the user's name is shown.
 */
public final class ProductEvaluationClickListener implements View.OnClickListener {

    public final ProductEvaluationFragment fragment;
    public final int actionType;

    public ProductEvaluationClickListener(ProductEvaluationFragment fragment, int actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        // default is listed first, but each of its branches ends in break or return, so it never
        // falls through into case 1.
        switch (actionType) {
            default:
                ProductEvaluationFragment thisFragment = fragment;
                // The flag is read before the text changes and inverted afterwards, so each click
                // alternates between the two name renderings.
                if (thisFragment.getUserNameShow()) {
                    ((EvaluationFormBinding) thisFragment.getBinding()).starIcon.setImageResource(R.drawable.ic_switch_off_simple);
                    TextView v2 = ((EvaluationFormBinding) thisFragment.getBinding()).nameView;
                    Context context = thisFragment.requireContext();
                    String firstName = String.valueOf(ConfigHelper.getFirstName(context));
                    Context context1 = thisFragment.requireContext();
                    v2.setText(ViewUtils.formatFirstName(firstName) + ' ' + ViewUtils.formatLastName(String.valueOf(ConfigHelper.getLastName(context1))));
                    thisFragment.setUserNameShow(false);
                    break;
                } else {
                    ((EvaluationFormBinding) thisFragment.getBinding()).starIcon.setImageResource(R.drawable.ic_switch_on_simple);
                    TextView bindingNameView = ((EvaluationFormBinding) thisFragment.getBinding()).nameView;
                    StringBuilder sb = new StringBuilder();
                    Context context2 = thisFragment.requireContext();
                    String userName = String.valueOf(ConfigHelper.getFirstName(context2));
                    // An empty first name becomes five asterisks, and the last name still goes
                    // through formatLastName.
                    StringBuilder append = sb.append(userName.length() == 0 ? "*****" : userName).append(' ');
                    Context requireContext = thisFragment.requireContext();
                    bindingNameView.setText(append.append(ViewUtils.formatLastName(String.valueOf(ConfigHelper.getLastName(requireContext)))).toString());
                    thisFragment.setUserNameShow(true);
                    return;
                }
            case 1:
                ProductEvaluationFragment thisFragment1 = fragment;
                // Only a checked recommend box leads to sending; when it is unchecked the two
                // views are shown again and nothing is sent.
                if (((EvaluationFormBinding) thisFragment1.getBinding()).recommendCheck.isChecked()) {
                    ((EvaluationFormBinding) thisFragment1.getBinding()).priceLabel.setVisibility(View.INVISIBLE);
                    ((EvaluationFormBinding) thisFragment1.getBinding()).photoIcon.setVisibility(View.INVISIBLE);

                    // Called with a 1000 ms window before any request is built, as in the back
                    // branch.
                    ViewUtils.preventDoubleClick(v, 1000L);
                    String comment = ((EvaluationFormBinding) thisFragment1.getBinding()).commentInput.getText().toString();
                    Integer commentId = ((EvaluationFormBinding) thisFragment1.getBinding()).evaluation != null ? ((EvaluationFormBinding) thisFragment1.getBinding()).evaluation.getCommentId() : null;
                    // With no evaluation on the binding the id is null, and requireNonNull throws
                    // NullPointerException before any request exists.
                    Objects.requireNonNull(commentId);
                    int _commentId = commentId;
                    Boolean _userNameShow = thisFragment1.getUserNameShow();
                    Objects.requireNonNull(_userNameShow);
                    boolean userNameShow = _userNameShow;
                    // The float rating is truncated, so 3.5 stars are sent as 3.
                    int starScore = (int) ((EvaluationFormBinding) thisFragment1.getBinding()).ratingBar.getRating();
                    Context context = thisFragment1.requireContext();
                    String firstName = ConfigHelper.getFirstName(context);
                    Context requireContext2 = thisFragment1.requireContext();
                    // String concatenation writes a null first or last name as the text null here.
                    String userName2 = firstName + " " + ConfigHelper.getLastName(requireContext2);
                    Context requireContext3 = thisFragment1.requireContext();
                    String userNumber = String.valueOf(ConfigHelper.getUserId(requireContext3));
                    InsertUpdateCommentRequest params = new InsertUpdateCommentRequest(comment, "", _commentId, userNameShow, starScore, userName2, userNumber);
                    ProductEvaluationViewModel viewModel = (ProductEvaluationViewModel) thisFragment1.getViewModel();
                    // The submit runs in viewModelScope, so it is cancelled if the view model is
                    // cleared; onClick returns without waiting for it.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> SubmitEvaluationCommentKt.submitEvaluationComment(viewModel, params, (kotlin.coroutines.Continuation) continuation), 3);
                } else {
                    ((EvaluationFormBinding) thisFragment1.getBinding()).priceLabel.setVisibility(View.VISIBLE);
                    ((EvaluationFormBinding) thisFragment1.getBinding()).photoIcon.setVisibility(View.VISIBLE);
                }
                return;
            case 0:
                ProductEvaluationFragment thisFragment2 = fragment;
                ViewUtils.preventDoubleClick(v, 1000L);
                // The back stack is popped only when the host is a HomeActivity; with any other
                // activity or none, the click only applies the double-click guard.
                FragmentActivity activity = thisFragment2.getActivity() instanceof HomeActivity ? (HomeActivity) thisFragment2.getActivity() : null;
                if (activity != null) {
                    Navigation.findNavController(activity, R.id.navHostFragment).popBackStack();
                }

                break;
        }

    }
}
