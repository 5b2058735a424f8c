package app.profile.evaluations;

import com.belrator.android.ui.profile.evaluations.WaitingEvaluationFragment;

/**
 * Item handler of the waiting-evaluation list: the row binding reads the fragment to navigate to
 * the product detail or the evaluation form.
 */
public final class EvaluationViewModel {

    public final WaitingEvaluationFragment fragment;

    public EvaluationViewModel(WaitingEvaluationFragment fragment) {
        this.fragment = fragment;
    }
}
