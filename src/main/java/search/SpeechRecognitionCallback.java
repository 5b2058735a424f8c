/*
 * Receives callbacks from Android's SpeechRecognizer for the speech search activity, reacting only
 * to errors and final results; the other callbacks are empty. A final result is lowercased,
 * cleaned, shown in the activity's text view and stored as the activity result. After that, the
 * activity's speechHelper is started again. Errors either restart recognition or end the screen.
 */
package search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.belrator.android.ui.search.SearchWithSpeechActivity;

import java.util.ArrayList;

public final class SpeechRecognitionCallback implements RecognitionListener {
    /**
     * The activity whose views, result and restart methods the callbacks use.
     */
    public final SearchWithSpeechActivity activity;

    public SpeechRecognitionCallback(SearchWithSpeechActivity searchWithSpeechActivity) {
        this.activity = searchWithSpeechActivity;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override
    public final void onError(int error) {
        // A no-match or speech timeout resets the progress view and restarts recognition; any
        // other error ends listening and closes the screen.
        SearchWithSpeechActivity searchWithSpeechActivity = this.activity;
        RecognitionProgressView recognitionProgressView = searchWithSpeechActivity.recognitionView;
        if (error != SpeechRecognizer.ERROR_NO_MATCH && error != SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            recognitionProgressView.stop();
            searchWithSpeechActivity.finish();
            return;
        }
        // Stop the running animation and restart in a fresh one before listening again.
        recognitionProgressView.stop();
        recognitionProgressView.play();
        searchWithSpeechActivity.startSpeechRecognition();
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onResults(Bundle results) {
        int requestCode = SearchWithSpeechActivity.REQUEST_CODE;
        SearchWithSpeechActivity searchWithSpeechActivity = this.activity;
        searchWithSpeechActivity.getClass();
        // The key is SpeechRecognizer.RESULTS_RECOGNITION, and candidates come ordered by
        // confidence, so index 0 is the best match.
        ArrayList<String> candidates = results.getStringArrayList("results_recognition");
        // A missing or empty list stores no result, but the helper is still started below.
        if (candidates != null && candidates.size() > 0) {
            // toLowerCase uses the device's default locale.
            String firstCandidate = candidates.get(0).toLowerCase();
            // Replaces the standalone word ara, with the whitespace around it, by one space: "ara
            // shoes" becomes " shoes", and words containing ara stay intact. Neighbouring matches
            // share a space, so "ara ara x" becomes " ara x". Surrounding spaces are not trimmed.
            String query = firstCandidate.replaceAll("([\\s]|^)ara([\\s]|$)", " ");
            TextView textView = searchWithSpeechActivity.queryResultText;
            if (textView != null) {
                textView.setText(query);
            }
            Intent intent = new Intent();
            intent.putExtra("SPEECH_QUERY", query);
            // The activity is not finished here, so the caller gets the
            // query only once it closes.
            searchWithSpeechActivity.setResult(Activity.RESULT_OK, intent);
        }
        // Called after every result, whether or not candidates were found.
        searchWithSpeechActivity.speechHelper.start();
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }
}
