/*
 * Closes the speech search activity when the bound view is clicked. Both modes call finish on the
 * activity, so the mode value does not change the outcome.
 */
package search;

import android.view.View;

import com.belrator.android.ui.search.SearchWithSpeechActivity;

public final class SpeechActivityCloseListener implements View.OnClickListener {
    public final int mode;
    public final SearchWithSpeechActivity activity;

    public SpeechActivityCloseListener(SearchWithSpeechActivity searchWithSpeechActivity, int mode) {
        this.mode = mode;
        this.activity = searchWithSpeechActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
