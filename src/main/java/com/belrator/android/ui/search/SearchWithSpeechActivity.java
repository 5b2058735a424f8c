/*
 * Runs a speech-driven search screen. onCreate inflates the layout, creates a SpeechRecognizer,
 * gives it and a SpeechRecognitionCallback listener to the RecognitionProgressView, and then
 * checks RECORD_AUDIO. If the permission is already granted, startSpeechRecognition runs at once.
 * Otherwise the activity shows a toast or asks for the permission, and onRequestPermissionsResult
 * starts recognition once it is granted. The recognizer, the view and the close button are fields
 * set in onCreate and used by later calls, and onDestroy releases the recognizer.
 */
package com.belrator.android.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;

import app.adapter.TimedActionTimer;

import search.HiltSearchActivity;
import search.SpeechActivityCloseListener;
import search.SpeechRecognitionCallback;

import animation.BarAnimator;

import ro.belrator.global.R;

public class SearchWithSpeechActivity extends HiltSearchActivity {

    public final TimedActionTimer speechHelper = new TimedActionTimer(this);
    
    public SpeechRecognizer speechRecognizer;
    public RecognitionProgressView recognitionView;
    public AppCompatImageView closeButton;
    public TextView queryResultText;
    
    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
    }
    
    /**
     * Needs onCreate to have set closeButton first, since its first line uses it without a null
     * check. Each call replaces the close listener with one built with 1 instead of the 0 used in
     * onCreate.
     */
    public final void startSpeechRecognition() {
        closeButton.setOnClickListener(new SpeechActivityCloseListener(this, 1));
        
        RecognitionProgressView progressView = this.recognitionView;

        // Starts the idle bar animation of the recognition view
        if (progressView != null) {
            // A new BarAnimator is built on each call from the view's current bars and barHeight,
            // and it replaces any earlier animator.
            BarAnimator animator = new BarAnimator(progressView.bars, progressView.barHeight);
            progressView.animator = animator;
            animator.playing = true;
            animator.startTime = System.currentTimeMillis();
            progressView.animating = true;
        }

          // These literals are the platform RecognizerIntent values for the recognize-speech
          // action, the calling-package extra and the free-form language model, which suits open
          // dictation rather than a fixed phrase set.
          Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
          intent.putExtra("calling_package", this.getPackageName());
          intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        
        
        SpeechRecognizer recognizer = this.speechRecognizer;
        // The null check covers calls made before onCreate has assigned the recognizer.
        if (recognizer != null) {
            recognizer.startListening(intent);
         }
      }

      @Override
      public final void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // The layout must be set before the findViewById calls below, or they return null.
          this.setContentView(R.layout.activity_search_with_speech);
          // Created here and released in onDestroy.
          this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
          View recognition = this.findViewById(R.id.recognition_view);
          this.recognitionView = (RecognitionProgressView) recognition;
          View close = this.findViewById(R.id.close_speech_search);
          this.closeButton = (AppCompatImageView) close;
          this.closeButton.setOnClickListener(new SpeechActivityCloseListener(this, 0));
          View queryResult = this.findViewById(R.id.tv_query_result);
          this.queryResultText = (TextView) queryResult;
          this.recognitionView.setSpeechRecognizer(this.speechRecognizer);
          this.recognitionView.setRecognitionListener(new SpeechRecognitionCallback(this));
          // Five entries, all the same color resource, so every bar is drawn in one color.
          int[] colors = new int[]{ContextCompat.getColor(this, R.color.lcwBlue), ContextCompat.getColor(this, R.color.lcwBlue), ContextCompat.getColor(this, R.color.lcwBlue), ContextCompat.getColor(this, R.color.lcwBlue), ContextCompat.getColor(this, R.color.lcwBlue)};
          this.recognitionView.setColors(colors);
          // 0 is PackageManager.PERMISSION_GRANTED. The first time the permission is missing, the
          // rationale check is false, so the system dialog is requested with request code 1.
          if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
             if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                // In this branch no request is made and recognition does not start.
                Toast.makeText(this, "Requires RECORD_AUDIO permission", Toast.LENGTH_SHORT).show();
             } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
             }
            } else {
                startSpeechRecognition();
             }

      }

      @Override
      public final void onDestroy() {
          // Releases the recognizer created in onCreate before the superclass tears down the
          // activity.
          SpeechRecognizer recognizer = this.speechRecognizer;
          if (recognizer != null) {
            recognizer.destroy();
         }
          super.onDestroy();
      }

      @Override
      public final void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
          super.onRequestPermissionsResult(requestCode, permissions, grantResults);
          // The permission is checked again here instead of reading requestCode or grantResults,
          // so any result callback starts recognition once RECORD_AUDIO is held; if it is denied,
          // nothing happens.
          if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
             startSpeechRecognition();
             }

      }

}
