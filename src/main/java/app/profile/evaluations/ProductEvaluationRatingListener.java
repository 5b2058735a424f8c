package app.profile.evaluations;

import android.view.View;
import android.widget.RatingBar;

import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;

import ro.belrator.global.R;

import app.databinding.EvaluationFormBinding;

/**
 * Shows the rating details and enables the send button once a rating is given, and stores
 * the chosen star score.
 */
public final class ProductEvaluationRatingListener implements RatingBar.OnRatingBarChangeListener {

    public final ProductEvaluationFragment fragment;

    public ProductEvaluationRatingListener(ProductEvaluationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The rating is truncated before comparing, so a half star gives 0: the details stay
        // hidden and the button stays grey.
        int score = (int) rating;
        if (score > 0) {
            ((EvaluationFormBinding) fragment.getBinding()).container.setVisibility(View.VISIBLE);
            ((EvaluationFormBinding) fragment.getBinding()).dateLabel.setBackgroundResource(R.drawable.bg_button_lcw_blue_aqua);
        } else {
            ((EvaluationFormBinding) fragment.getBinding()).container.setVisibility(View.INVISIBLE);
            ((EvaluationFormBinding) fragment.getBinding()).dateLabel.setBackgroundResource(R.drawable.bg_button_lcw_grey);
        }
        // Scores from 0 to 5 are stored on the evaluation and set back on the rating bar.
        if (score >= 0 && score <= 5) {
            // currentEvaluation is static. The score is stored only when an evaluation is
            // selected, but the bar is always reset to the whole score, so 2.5 becomes 2.
            Evaluation evaluation = ProductEvaluationFragment.Companion.getCurrentEvaluation();
            if (evaluation != null) {
                evaluation.setStarScore(score);
            }
            ((EvaluationFormBinding) fragment.getBinding()).ratingBar.setRating(score);
        }
    }
}
