/*
 * Supplies the two pages of the evaluations pager, both built from the one EvaluationEntity given
 * to the constructor. Position 0 yields a WaitingEvaluationFragment and any other position a
 * MyEvaluationFragment, and each gets the same entity as a serializable argument. Page titles add
 * the matching count from that entity when it is present.
 */
package app.profile.evaluations;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrator.android.network.entity.EvaluationEntity;
import com.belrator.android.ui.profile.evaluations.MyEvaluationFragment;
import com.belrator.android.ui.profile.evaluations.WaitingEvaluationFragment;

public final class EvaluationPagerAdapter extends FragmentStatePagerAdapter {

    public final EvaluationEntity evaluation;

    public EvaluationPagerAdapter(EvaluationEntity evaluation, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.evaluation = evaluation;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 maps to the waiting page, and getCount returns 2, so position 1 gives
        // the published page.
        if (position == 0) {
            Bundle bundle = new Bundle();
            WaitingEvaluationFragment fragment = new WaitingEvaluationFragment();
            // The two pages use different argument keys, so each fragment reads its own key; a
            // null entity is stored as a null argument.
            bundle.putSerializable("WAITING_FOR_EVALUATION", evaluation);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            Bundle bundle = new Bundle();
            MyEvaluationFragment fragment = new MyEvaluationFragment();
            bundle.putSerializable("PUBLISHED_EVALUATION", evaluation);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String tab;
        if (position == 0) {
            tab = "Değerlendirme\n  Bekleyenler";
            // With no entity or no count the title has no suffix; a waiting count of 4 gives the
            // two-line label ending in (4).
            if (evaluation != null && evaluation.getWaitingForEvaluationsCount() != null) {
                tab = new StringBuilder("Değerlendirme\n  Bekleyenler (").append(
                        evaluation.getWaitingForEvaluationsCount()).append(')').toString();
            }
        } else {
            tab = "Değerlendirdiklerim";
            if (evaluation != null && evaluation.getPublishedEvaluationsCount() != null) {
                // No space comes before the bracket here, so a published count of 12 reads
                // Değerlendirdiklerim(12).
                tab = new StringBuilder("Değerlendirdiklerim(").append(
                        evaluation.getPublishedEvaluationsCount()).append(')').toString();
            }
        }
        return tab;
    }
}
