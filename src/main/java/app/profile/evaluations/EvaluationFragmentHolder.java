/*
 * Wraps one MyEvaluationFragment in a final field that only the constructor sets.
 */
package app.profile.evaluations;

import com.belrator.android.ui.profile.evaluations.MyEvaluationFragment;

public final class EvaluationFragmentHolder {

    public final MyEvaluationFragment fragment;

    public EvaluationFragmentHolder(MyEvaluationFragment fragment){
        this.fragment = fragment;
    }
}
