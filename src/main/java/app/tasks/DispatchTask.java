/*
 * Runs one of many small jobs, choosing it by the integer type given at construction and casting
 * the stored target to the class that job expects. Several jobs drive a proof-of-work exchange
 * that shares one PowState: fetching parameters over HTTP, solving a series of hash challenges
 * spread across timer tasks, and posting the answer for verification. Other jobs fire timer
 * commands, deliver animation results, end a session, record clickable views, maintain installed
 * packs, show an in-app message, and open a realtime config stream. The rest resume a scanner,
 * request a camera frame, or flush and close a writer and its connection. A type paired with a
 * target of the wrong class fails with a ClassCastException when run.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import codec.HexDigits;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import base.AsyncQueue;
import app.util.BundleFactory;
import base.QueueItem;

import app.profile.personalinfo.PlatformCallbacks;

import camera.CameraController;
import com.journeyapps.barcodescanner.camera.CameraManager;
import camera.Holder;
import camera.OneShotPreviewCallback;

import com.adjust.sdk.scheduler.TimerCycle;
import com.adjust.sdk.scheduler.TimerOnce;
import com.cyberfend.cyfsecurity.CircleProgressBar;

import app.common.AppUtils;

import configerrors.ConfigError;

import app.bridge.TaggedHolder;

import http2.BaseViewBindingFragment2;
import http2.Http2Writer;

import imaging.ImageProcessor;
import imaging.ProcessorRequest;

import inapp.InAppAnimationListener;
import inapp.InAppAnimator;
import inapp.InAppDragListener;
import inapp.InAppLayoutParams;
import inapp.InAppMessageUtils;
import inapp.InAppTouchListener;

import inappdisplay.InAppHost;
import inappdisplay.InAppShowRequest;

import inappviews.ClusterItemIndex;
import inappviews.ModalClusterItem;

import app.inject.AnalyticsListener;
import app.inject.Dispatcher;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.Executor;

import coroutines.CoroutineLauncher;

import lottielog.LottieMessages;

import network.UserAgentProvider;

import org.json.JSONException;
import org.json.JSONObject;

import packcore.BasketCoroutineBlock;
import packcore.PackLogger;

import packs.BaseCountySelectionBinding;
import app.media.MediaUtils;
import packs.PackAssetsInfo;
import app.media.PackLoader;
import app.media.PackStore;

import packtasks.PackCallbackTask;
import packtasks.PackLoadTask;

import pow.BaseViewModel;
import pow.PowDialogState;
import pow.PowState;
import pow.PowTask;
import pow.PowVerification;

import progress.ProgressUpdate;

import realtime.ConfigStorage;
import realtime.FetchCacheInfo;
import realtime.RealtimeConfigClient;

import sdk.AppContext;

import session.SessionConfig;
import session.SessionInfo;
import session.SessionState;

import startup.FileSystemInit;

import ui.MessageHandler;

import viewevents.ActivityHolder;
import viewevents.ViewEventRecorder;
import viewevents.ViewTreeUtils;

import kotlin.ResultKt;

import viewtext.ViewChildren;

import util.ViewUtils;

import work.WorkItem;

/**
 * Runnable that performs one of several tasks on its target, selected by type.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 25 except 13 have a case; any other value, 13
     * included, falls to the default connection shutdown.
     */
    public final int type;
    /**
     * The object the selected job acts on. Its runtime class must match what that job casts it to,
     * because the cast is made without any check.
     */
    public final Object target;

    /**
     * Both arguments are stored as given; nothing is validated until run performs the cast.
     */
    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each case returns right after its work, so no branch falls through into the next one. Case 8
     * is the exception: it loops with no normal exit.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                TimerCycle timerCycle = (TimerCycle) this.target;
                timerCycle.logger.verbose("%s fired", timerCycle.name);
                timerCycle.command.run();
                return;
            }
            case 1: {
                TimerOnce timerOnce = (TimerOnce) this.target;
                timerOnce.logger.verbose("%s fired", timerOnce.name);
                timerOnce.command.run();
                // waitingTask is cleared only after the command finishes, so it stays set while
                // the command runs. An exception thrown by the command leaves it set.
                timerOnce.waitingTask = null;
                return;
            }
            case 2:
                // A task with no result yet does nothing here. A non-null value goes to the
                // success listeners, and a null value is treated as a failure carrying the
                // result's exception.
                if (((LottieTask) this.target).result != null) {
                    LottieResult lottieResult = ((LottieTask) this.target).result;
                    Object value = lottieResult.value;
                    if (value != null) {
                        LottieTask.notifySuccess((LottieTask) this.target, value);
                    } else {
                        LottieTask lottieTask = (LottieTask) this.target;
                        Throwable exception = lottieResult.exception;
                        synchronized (lottieTask) {
                            // The listener list is copied while the task's lock is held, so a
                            // listener called below can add or remove listeners without disturbing
                            // this loop.
                            ArrayList listeners = new ArrayList<>(lottieTask.failureListeners);
                            if (listeners.isEmpty()) {
                                // Each unhandled message is logged only once
                                HashSet loggedMessages = LottieMessages.loggedMessages;
                                // The message set is static and shared, so after the first
                                // unhandled failure, later ones produce no log at all.
                                if (!loggedMessages.contains("Lottie encountered an error but no failure listener was added:")) {
                                    Log.w("LOTTIE",
                                            "Lottie encountered an error but no failure listener was added:", exception);
                                    loggedMessages.add("Lottie encountered an error but no failure listener was added:");
                                }
                            } else {
                                for (HexDigits listener : (ArrayList<HexDigits>) listeners) {
                                    listener.onResult(exception);
                                }
                            }
                        }
                    }
                }
                return;
            case 3: {
                PowVerification verification = (PowVerification) this.target;
                String powResponse = verification.powResponse;
                // Status 3 marks a verification in flight. It is checked again after the response,
                // so a change made meanwhile causes this result to be dropped with a "Cancel
                // Verify" log.
                verification.setStatus(3);
                String url = BundleFactory.buildUrl(new StringBuilder(), null, "/_sec/cp_challenge/verify");
                boolean success = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // The read timeout is 10 s and the connect timeout is 15 s. A timeout surfaces
                    // as an IOException and is logged in the catch below.
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(15000);
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent());
                    JSONObject body = new JSONObject();
                    body.put("pow_response", powResponse);
                    body.put("context", verification.context);
                    body.toString();
                    // The JSON body carries pow_response and context and is sent as UTF-8. The
                    // stream is closed before the response code is read.
                    DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
                    stream.write(body.toString().getBytes("UTF-8"));
                    stream.flush();
                    stream.close();
                    // A non-200 response leaves success false and skips token handling.
                    if (connection.getResponseCode() != 200) {
                        connection.getResponseMessage();
                    } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuffer buffer = new StringBuffer();
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            buffer.append(line);
                        }
                        reader.close();
                        JSONObject response = new JSONObject(buffer.toString());
                        success = response.getBoolean("success");
                        if (verification.status != 3) {
                            CoroutineLauncher.logInfo("y", "Cancel Verify");
                            return;
                        }
                        if (success) {
                            verification.token = response.getString("token");
                            long now = System.currentTimeMillis();
                            // The expiry is an absolute wall-clock time in milliseconds. With
                            // tokenTtl 300 and now 1,000,000, it becomes 1,300,000.
                            verification.tokenExpiry = verification.tokenTtl * 1000L + now;
                        } else if (response.has("payload")) {
                            // A new challenge was issued: reset progress and start over
                            verification.payload = response.getString("payload");
                            PowDialogState dialogState = (PowDialogState) verification.listenerRef.value;
                            dialogState.progress = 0.0F;
                            android.support.v4.media.session.j_2 session = dialogState.session;
                            // The progress update is posted to the main looper because this branch
                            // runs on whatever thread executes the task.
                            new Handler(Looper.getMainLooper()).post(new ProgressUpdate(session, 0.0F));
                            // Status goes back to 0, the only value at which fetchPowParams will
                            // fetch, before scheduling with a 100 ms delay.
                            verification.setStatus(0);
                            verification.schedule(1, 100L);
                            return;
                        }
                    }
                } catch (IOException | JSONException e) {
                    CoroutineLauncher.log(6, "y", e.toString());
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (verification.status == 3) {
                    if (success) {
                        throw null;
                    }
                    throw null;
                }
                return;
            }
            case 4:
                fetchPowParams();
                return;
            case 5: {
                PowTask task = (PowTask) this.target;
                PowState state = task.state;
                int mode = task.mode;
                // Status 2 skips the whole search. cancelComputation runs instead and nothing is
                // scheduled.
                if (state.status == 2) {
                    state.cancelComputation();
                } else {
                    CoroutineLauncher.log(4, "PoW", "computeProofOfWork, Challenge Count: " + state.challengeCount);
                    try {
                        long startTime = SystemClock.uptimeMillis();
                        // The modulus grows by one with each solved challenge. With difficulty
                        // 5000, the first challenge uses 5000 and the tenth uses 5009.
                        long modulus = state.difficulty + state.challengeCount;
                        Random random = new Random();
                        // The formatter uses PowState.LOCALE with a fixed pattern, so the random
                        // fraction becomes the same text on every device whatever the user's
                        // locale, with up to twelve fraction digits.
                        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(PowState.LOCALE);
                        numberFormat.applyPattern("#.############");
                        long elapsed = 0L;
                        boolean solved = false;
                        // Search for a random suffix whose SHA-256 hash is divisible by the modulus
                        while (!solved) {
                            String candidate = numberFormat.format(random.nextDouble());
                            // The hashed input is the prefix built during the parameter fetch,
                            // then the current modulus, then the candidate text.
                            String input = state.challengePrefix + modulus + candidate;
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            digest.update(input.getBytes());
                            byte[] hash = digest.digest();
                            long remainder = 0L;
                            for (int index = 0; index < hash.length; index++) {
                                // Reduces the hash, read as a big-endian number, modulo the
                                // modulus, one byte at a time. For example, bytes 0x01, 0x02 with
                                // modulus 3 give 1, then 258 mod 3 = 0. The running value stays
                                // below the modulus, so the shift cannot overflow while the
                                // modulus is below 2^55.
                                remainder = (remainder << 8 | hash[index] & 0xff) % modulus;
                            }
                            // A zero remainder means the hash is divisible by the modulus. The
                            // candidate, iteration count and solve time are appended to parallel
                            // lists, so index i of each list holds challenge i.
                            if (remainder == 0L) {
                                long now = SystemClock.uptimeMillis();
                                // Solve time counts from challengeStart, which is set when
                                // parameters arrive or the previous challenge is solved. It
                                // therefore includes time spent waiting in timers, not only this
                                // loop.
                                long solveTime = now - state.challengeStart;
                                CoroutineLauncher.logDebug("PoW",
                                        "Challenge (" + input + ") " + state.challengeCount + " solved at iteration: "
                                        + state.iterations + " in " + solveTime + "ms");
                                state.solutions.add(candidate);
                                state.iterationCounts.add(Integer.valueOf(state.iterations));
                                state.solveTimes.add(Long.valueOf(solveTime));
                                solved = true;
                                elapsed = now - startTime;
                            } else if (++state.iterations % 1000 == 0) {
                                elapsed = SystemClock.uptimeMillis() - startTime;
                                long solveTimeout = state.solveTimeout;
                                if (elapsed > solveTimeout && state.status != 2) {
                                    // Taking too long: continue later in a new task
                                    new Timer().schedule(new PowTask(state, mode, 1), solveTimeout + 1000L);
                                    break;
                                }
                            }
                            // Cancellation is polled after each candidate, so setting status 2
                            // from another thread stops the search within one hash.
                            if (state.status == 2) {
                                state.cancelComputation();
                                return;
                            }
                        }
                        if (!solved) {
                            return;
                        }
                        state.challengeCount++;
                        state.challengeStart = SystemClock.uptimeMillis();
                        state.onChallengeSolved(state.challengeCount);
                        // Ten challenges make up a round. Until the tenth, the next challenge is
                        // scheduled after timeout plus the time this one took; for example,
                        // timeout 200 ms and 350 ms elapsed give a 550 ms delay.
                        if (state.challengeCount < 10) {
                            state.iterations = 0;
                            long delay = state.timeout + elapsed;
                            new Timer().schedule(new PowTask(state, mode, 1), delay);
                            return;
                        }
                        state.iterations = 0;
                        // buildResult runs before the three lists are replaced with empty ones, so
                        // it reads the full round of ten entries.
                        state.buildResult();
                        state.solutions = new ArrayList<>();
                        state.solveTimes = new ArrayList<>();
                        state.iterationCounts = new ArrayList<>();
                        state.notifyState(0);
                        // In mode 0, if the parameters are already older than their ttl in
                        // seconds, a refetch is scheduled after 100 ms. With ttl 60, that happens
                        // once more than 60,000 ms have passed since paramsTime.
                        if (SystemClock.uptimeMillis() - state.paramsTime > state.ttl * 1000L && mode == 0) {
                            state.schedule(mode, 100L);
                        }
                        state.finishComputation();
                        return;
                    } catch (NoSuchAlgorithmException e) {
                        CoroutineLauncher.log(6, "PoW", "computeProofOfWork: " + e.toString());
                    }
                }
                return;
            }
            case 6:
                ((BaseViewModel) this.target).update();
                return;
            case 7: {
                com.bumptech.glide.k_2 glideTarget = (com.bumptech.glide.k_2) this.target;
                glideTarget.c.a(glideTarget);
                return;
            }
            case 8: {
                // Processes queue items on this thread. An InterruptedException restores the
                // thread's interrupt flag and the outer loop resumes, so this task does not return
                // normally.
                AsyncQueue asyncQueue = (AsyncQueue) this.target;
                while (true) {
                    try {
                        while (true) {
                            asyncQueue.process((QueueItem) asyncQueue.queue.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 9: {
                CircleProgressBar progressBar = (CircleProgressBar) this.target;
                int step = progressBar.h;
                if (step < 9) {
                    progressBar.h = step + 1;
                    progressBar.b += 1.0F;
                    progressBar.postInvalidate();
                    progressBar.i.postDelayed(progressBar.j, 100L);
                }
                return;
            }
            case 10:
                ImageProcessor.process((ProcessorRequest) this.target);
                return;
            case 11:
                endSession();
                return;
            case 12:
                recordClickableViews();
                return;
            case 14:
                runInBackground();
                return;
            case 15:
                markStalePacks();
                return;
            case 16:
                loadInstalledPacks();
                return;
            case 17:
                ((ThreadLocal) ((com.google.firebase.messaging.v_2) this.target).d).set(Boolean.TRUE);
                return;
            case 18:
                showInAppMessage();
                return;
            case 19:
                connectToRealtime();
                return;
            case 20:
                ((MessageHandler) this.target).sendEmptyMessage(1);
                return;
            case 21:
                ((ClusterItemIndex) this.target).start();
                return;
            case 22:
                runWorkItem();
                return;
            case 23:
                resumeScanner();
                return;
            case 24:
                requestPreviewFrame();
                return;
            case 25:
                flushAndClose();
                return;
            default:
                shutdownConnection();
                return;
        }
    }

    /**
     * Fetches challenge parameters for the shared PowState and, when the server mode is non-zero,
     * starts the challenge chain after 100 ms. The status check and the move to 1 happen under the
     * state's lock, so two tasks running this method cannot both pass while status is 0. Status 2
     * calls cancelParams; any other non-zero status returns quietly.
     */
    private void fetchPowParams() {
        PowTask task = (PowTask) this.target;
        PowState state = task.state;
        int mode = task.mode;
        synchronized (state) {
            int status = state.status;
            if (status != 0) {
                if (status == 2) {
                    state.cancelParams();
                }
                return;
            }
            state.status = 1;
        }
        CoroutineLauncher.log(4, "PoW", "Getting PoW Parameters from Akamai...\"");
        HttpURLConnection connection = null;
        boolean loaded;
        try {
            String url = state.getParamsUrl();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent());
            // Any response other than 200 is logged with its code and counts as a failed load.
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                CoroutineLauncher.log(6, "PoW",
                        "Failed to get PoW Params, HTTP response code: ".concat(String.valueOf(responseCode)));
                loaded = false;
            } else {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    buffer.append(line);
                }
                reader.close();
                // Every field below is required except n. A missing key throws JSONException and
                // counts as a failed load, even if earlier fields were already written to the
                // state.
                JSONObject object = new JSONObject(buffer.toString());
                state.mode = object.getInt("mode");
                state.nonce = object.getString("nonce");
                state.ttl = object.getLong("ttl");
                state.difficulty = object.getLong("difficulty");
                state.timeout = object.getLong("timeout");
                // n is read only when the task runs in mode 0.
                if (mode == 0) {
                    state.nParam = object.getLong("n");
                }
                state.solveTimeout = object.getLong("s_timeout");
                state.checksum = object.getString("checksum");
                loaded = true;
            }
        } catch (JSONException e) {
            CoroutineLauncher.log(6, "PoW", "JSONException:" + e.toString());
            loaded = false;
        } catch (Exception e) {
            CoroutineLauncher.log(6, "PoW", "Exception:" + e.toString());
            e.printStackTrace();
            loaded = false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // On failure the parameters are cleared. A mode 1 task only notifies. A mode 0 task also
        // retries after 5 s while retryCount on the state is below ten, and notifies either way.
        if (!loaded) {
            state.clearParams();
            if (mode == 1) {
                state.notifyState(0);
            } else {
                int retryCount = state.retryCount;
                if (retryCount < 10) {
                    state.retryCount = retryCount + 1;
                    state.schedule(mode, 5000L);
                }
                state.notifyState(0);
            }
        } else {
            // state.mode comes from the server response and is separate from the task's own mode.
            // A server mode of 0 starts no challenge and notifies listeners at once.
            if (state.mode != 0) {
                state.paramsTime = SystemClock.uptimeMillis();
                state.challengePrefix = (String) null + state.paramsTime + state.nonce;
                state.summary = (String) null + ";" + state.paramsTime + ";" + state.nonce + ";" + state.difficulty + ";"
                        + state.checksum;
                // challengeStart and challengeCount are reset so the chain begins at challenge 0,
                // and its first solve time counts from here.
                state.challengeStart = SystemClock.uptimeMillis();
                state.challengeCount = 0;
                // The cancel check comes after the reset but before scheduling, so a cancel made
                // during the HTTP request stops the chain here.
                if (state.status == 2) {
                    CoroutineLauncher.log(5, "PoW", "Cancel Get Params");
                    state.cancelParams();
                    return;
                }
                new Timer().schedule(new PowTask(state, mode, 1), 100L);
            } else {
                state.notifyState(0);
            }
            // In mode 0 a refresh is scheduled whether or not a chain started. With ttl 300, the
            // delay is 300,000 ms.
            if (mode == 0) {
                // Refresh the parameters when they expire
                state.schedule(mode, state.ttl * 1000L);
            }
        }
    }

    /**
     * Ends the tracked session once no activity is counted as active. If no session exists, one is
     * built from the config's start time, so the end log has a session to report. The stored
     * session keys and source-application keys are then removed from default shared preferences.
     * pendingFuture is cleared under the lock in every case, even when activities remain.
     */
    private void endSession() {
        if (SessionState.currentSession == null) {
            SessionState.currentSession = new SessionInfo(((SessionConfig) this.target).startTime, null);
        }
        if (SessionState.activityCount.get() <= 0) {
            CoroutineLauncher.logSessionEnd(((SessionConfig) this.target).activityName, SessionState.currentSession,
                    SessionState.appId);
            FileSystemInit.ensureInitialized();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit();
            edit.remove("com.facebook.appevents.SessionInfo.sessionStartTime");
            edit.remove("com.facebook.appevents.SessionInfo.sessionEndTime");
            edit.remove("com.facebook.appevents.SessionInfo.interruptionCount");
            edit.remove("com.facebook.appevents.SessionInfo.sessionId");
            edit.apply();
            FileSystemInit.ensureInitialized();
            SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit();
            edit2.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage");
            edit2.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink");
            edit2.apply();
            // The session is nulled only in this branch, so a run made while activities remain
            // keeps it.
            SessionState.currentSession = null;
        }
        synchronized (SessionState.lock) {
            SessionState.pendingFuture = null;
        }
    }

    /**
     * Scans the activity's view tree for clickable views and records those that carry text. The
     * activity is read through a reference that may have been cleared, in which case nothing is
     * recorded.
     */
    private void recordClickableViews() {
        try {
            ActivityHolder holder = (ActivityHolder) this.target;
            View rootView = ResultKt.getRootView((Activity) holder.activityRef.get());
            Activity activity = (Activity) holder.activityRef.get();
            if (rootView != null && activity != null) {
                for (View view : (ArrayList<View>) ViewTreeUtils.getClickableViews(rootView)) {
                    // Views flagged sensitive are skipped before their text is read.
                    if (ViewUtils.isSensitive(view)) {
                        continue;
                    }
                    String text = ViewChildren.getText(view);
                    // A view with no text of its own falls back to its children's texts joined
                    // with spaces; for example, "Buy" and "now" become "Buy now".
                    if (text.isEmpty()) {
                        text = TextUtils.join(" ", ViewTreeUtils.getChildTexts(view));
                    }
                    // Only text of 1 to 300 characters leads to a record. The text itself is not
                    // passed on, only the view, the root and the activity's class name.
                    if (!text.isEmpty() && text.length() <= 300) {
                        ViewEventRecorder.record(view, rootView, activity.getLocalClassName());
                    }
                }
            }
        } catch (Exception e) {
            // Failures while scanning the view tree are ignored
        }
    }

    /**
     * Runs the wrapped Runnable on this thread. An Exception is logged under "Executor" and
     * swallowed, while an Error still propagates.
     */
    private void runInBackground() {
        try {
            ((Runnable) this.target).run();
        } catch (Exception e) {
            MediaUtils.logError("Executor", "Background execution failure.", e);
        }
    }

    /**
     * For each pack directory with a non-null listing, prunes it and finds its latest version. If
     * that version differs from the one the version source reports, creates stale.tmp inside that
     * version's subdirectory, then prunes each child. File.listFiles returns null for a
     * non-directory or an I/O error, so such entries are skipped.
     */
    private void markStalePacks() {
        PackStore store = (PackStore) this.target;
        for (File file : (ArrayList<File>) store.listPackDirs()) {
            if (file.listFiles() != null) {
                PackStore.prune(file);
                long version = PackStore.latestVersion(file, false);
                if (store.versionSource.getVersion() != version) {
                    // For directory foo whose latest version is 7 while the source reports 8, the
                    // marker is foo/7/stale.tmp. A failure to create it is logged and the loop
                    // continues.
                    File marker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                    try {
                        marker.createNewFile();
                    } catch (IOException e) {
                        PackStore.LOGGER.warn("Could not write staleness marker.", new Object[0]);
                    }
                }
                // The listing is taken again here, after the pruning above, so entries that
                // pruning removed are not visited.
                for (File child : file.listFiles()) {
                    PackStore.prune(child);
                }
            }
        }
    }

    /**
     * Collects each installed pack that has an assets directory, maps its name to its stored
     * version, and asks the service to load them. Two callbacks are queued on the returned task,
     * each with an executor from the provider and each followed by dispatch: first a TaggedHolder
     * with tag 14 on the store, then the platform default.
     */
    private void loadInstalledPacks() {
        PackLoader loader = (PackLoader) this.target;
        BaseCountySelectionBinding service = (BaseCountySelectionBinding) ((BasketCoroutineBlock) loader.serviceProvider).get();
        PackStore store = loader.store;
        HashMap versions = new HashMap<>();
        PackLogger logger = PackStore.LOGGER;
        HashMap<String, PackAssetsInfo> installed = new HashMap<>();
        try {
            for (File file : (ArrayList<File>) store.listPackDirs()) {
                String path = store.getPackPath(file.getName());
                PackAssetsInfo assetsInfo;
                // A pack counts only when the store resolves its path and that path holds an
                // assets directory. A missing assets directory is logged and the pack is left out.
                if (path != null) {
                    File assetsDir = new File(path, "assets");
                    if (assetsDir.isDirectory()) {
                        assetsInfo = new PackAssetsInfo(path, assetsDir.getCanonicalPath());
                    } else {
                        logger.warn("Failed to find assets directory: %s", assetsDir);
                        assetsInfo = null;
                    }
                } else {
                    assetsInfo = null;
                }
                if (assetsInfo != null) {
                    installed.put(file.getName(), assetsInfo);
                }
            }
        } catch (IOException e) {
            logger.warn("Could not process directory while scanning installed packs: %s", e);
        }
        // Versions are looked up only for packs that passed the check above, so the load request
        // lists exactly those names.
        for (String name : installed.keySet()) {
            versions.put(name, store.getPackVersion(name));
        }
        PackLoadTask loadTask = service.load(versions);
        BasketCoroutineBlock executorProvider = (BasketCoroutineBlock) loader.executorProvider;
        Executor executor = (Executor) executorProvider.get();
        TaggedHolder callback = new TaggedHolder(store, 14);
        loadTask.callbacks.enqueue(new PackCallbackTask(executor, callback));
        loadTask.dispatch();
        Executor executor2 = (Executor) executorProvider.get();
        PlatformCallbacks defaultCallback = PlatformCallbacks.DEFAULT;
        loadTask.callbacks.enqueue(new PackCallbackTask(executor2, defaultCallback));
        loadTask.dispatch();
    }

    /**
     * Shows an in-app message as a window over the activity unless one is already visible or the
     * activity is finishing. It then starts the entry animation when the layout config asks for
     * it. The shown item becomes display.current, which the visibility check reads on the next
     * request.
     */
    private void showInAppMessage() {
        InAppShowRequest request = (InAppShowRequest) this.target;
        InAppMessageUtils display = request.host.display;
        ClusterItemIndex item = request.item;
        Activity activity = request.activity;
        ClusterItemIndex current = display.current;
        if (current == null ? false : current.getContainer().isShown()) {
            AppUtils.logInfo("Fiam already active. Cannot show new Fiam.");
        } else if (activity.isFinishing()) {
            AppUtils.logInfo("Activity is finishing or does not have valid window token. Cannot show FIAM.");
        } else {
            InAppLayoutParams layoutConfig = item.getLayoutConfig();
            // Window type 1003 is TYPE_APPLICATION_ATTACHED_DIALOG and format -3 is
            // PixelFormat.TRANSLUCENT. Width, height and flags come from the item's layout config.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(layoutConfig.width.intValue(),
                    layoutConfig.height.intValue(), 1003, layoutConfig.flags.intValue(), -3);
            Rect insets = InAppMessageUtils.getInsets(activity);
            // For top gravity (Gravity.TOP is 0x30), the window is moved down by the activity's
            // top inset.
            if ((layoutConfig.gravity.intValue() & 0x30) == 48) {
                layoutParams.y = insets.top;
            }
            layoutParams.dimAmount = 0.3f;
            layoutParams.gravity = layoutConfig.gravity;
            layoutParams.windowAnimations = 0;
            WindowManager windowManager = (WindowManager) activity.getSystemService("window");
            windowManager.addView(item.getContainer(), layoutParams);
            Rect currentInsets = InAppMessageUtils.getInsets(activity);
            AppUtils.logValues("Inset (top, bottom)", currentInsets.top, currentInsets.bottom);
            AppUtils.logValues("Inset (left, right)", currentInsets.left, currentInsets.right);
            // Only ModalClusterItem instances get a touch listener. Both listener kinds report
            // through an AnalyticsListener bound to the display and item, and the drag variant can
            // move the window through the window manager.
            if (item instanceof ModalClusterItem) {
                AnalyticsListener dismissCallback = new AnalyticsListener(10, display, item);
                // Full-width messages only handle touches; others can also be dragged
                InAppTouchListener touchListener = layoutConfig.width.intValue() == -1
                        ? new InAppTouchListener(item.getDialogView(), dismissCallback)
                        : new InAppDragListener(item.getDialogView(), dismissCallback, layoutParams, windowManager, item);
                item.getDialogView().setOnTouchListener(touchListener);
            }
            display.current = item;
        }
        // This check runs whether or not the window was added above.
        if (request.item.getLayoutConfig().animate) {
            InAppHost host = request.host;
            InAppAnimator animator = host.animator;
            Application application = host.application;
            ViewGroup viewGroup = request.item.getContainer();
            viewGroup.setAlpha(0.0f);
            viewGroup.measure(-2, -2);
            // The container starts transparent and shifted up by its own measured height. A
            // one-millisecond animation applies that offset and hands the view and application to
            // InAppAnimationListener.
            Point point = new Point(0, viewGroup.getMeasuredHeight() * -1);
            viewGroup.animate().translationX((float) point.x).translationY((float) point.y).setDuration(1L)
                    .setListener(new InAppAnimationListener(viewGroup, application));
        }
    }

    /**
     * Opens the realtime config stream when the client allows a connection and its backoff window
     * has passed; otherwise it only schedules a retry. When canConnect is false, it does nothing.
     */
    private void connectToRealtime() {
        RealtimeConfigClient client = (RealtimeConfigClient) this.target;
        if (client.canConnect()) {
            FetchCacheInfo backoffInfo = client.metadata.getBackoffInfo();
            // The connection proceeds only when now is at or after backoffEnd. If backoffEnd is
            // still 10 s ahead, the else branch calls retryLater instead.
            if (!new Date(client.clock.currentTimeMillis()).before(backoffInfo.backoffEnd)) {
                client.setConnecting(true);
                HttpURLConnection httpURLConnection = null;
                Integer responseCode = null;
                try {
                    httpURLConnection = client.openConnection();
                    responseCode = Integer.valueOf(httpURLConnection.getResponseCode());
                    // A 200 resets the remaining retries to 8 and clears the stored backoff before
                    // listen() takes over the connection on this thread.
                    if (responseCode.intValue() == 200) {
                        synchronized (client) {
                            client.retriesRemaining = 8;
                        }
                        client.metadata.setBackoff(0, ConfigStorage.DEFAULT_BACKOFF);
                        client.createListener(httpURLConnection).listen();
                    }
                } catch (IOException e) {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                } catch (Throwable th) {
                    RealtimeConfigClient.closeConnection(httpURLConnection);
                    client.setConnecting(false);
                    boolean retryable = responseCode == null || RealtimeConfigClient.isRetryable(responseCode);
                    if (retryable) {
                        client.setBackoffEnd(new Date(client.clock.currentTimeMillis()));
                    }
                    if (retryable || responseCode.intValue() == 200) {
                        client.retryLater();
                    } else {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{responseCode});
                        String errorMessage = responseCode.intValue() == 403
                                ? RealtimeConfigClient.readErrorMessage(httpURLConnection.getErrorStream()) : message;
                        new ConfigError(responseCode.intValue(), errorMessage, 0);
                        client.propagateError();
                    }
                    throw th;
                }
                // The connection is closed and the connecting flag cleared once listen returns or
                // the attempt fails.
                RealtimeConfigClient.closeConnection(httpURLConnection);
                client.setConnecting(false);
                // A null code or one that isRetryable accepts moves backoffEnd to now and retries.
                // A 200 also retries, since listen has returned by this point.
                boolean retryable = responseCode == null || RealtimeConfigClient.isRetryable(responseCode);
                if (retryable) {
                    client.setBackoffEnd(new Date(client.clock.currentTimeMillis()));
                }
                if (retryable || responseCode.intValue() == 200) {
                    client.retryLater();
                    return;
                }
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{responseCode});
                // Other codes go to propagateError. For 403, the message is read from the error
                // stream instead of using the formatted text.
                String errorMessage = responseCode.intValue() == 403
                        ? RealtimeConfigClient.readErrorMessage(httpURLConnection.getErrorStream()) : message;
                new ConfigError(responseCode.intValue(), errorMessage, 0);
                client.propagateError();
            } else {
                client.retryLater();
            }
        }
    }

    private void runWorkItem() {
        // Runs the WorkItem held in the dispatcher's target field, not the dispatcher itself.
        WorkItem.execute((WorkItem) ((Dispatcher) this.target).target);
    }

    private void resumeScanner() {
        Holder holder = (Holder) this.target;
        // busy is cleared before requestPreview, so the scanner is already marked free when the
        // next preview request is made.
        holder.scanner.busy = false;
        holder.scanner.requestPreview();
    }

    /**
     * Requests one preview frame only while the camera is open and previewing. The controller's
     * single one-shot callback is reused, so its listener is replaced and an earlier pending
     * listener no longer receives the frame.
     */
    private void requestPreviewFrame() {
        android.support.v4.media.i_2 request = (android.support.v4.media.i_2) this.target;
        CameraController controller = ((CameraManager) request.c).controller;
        TaggedHolder callback = (TaggedHolder) request.b_2;
        Camera camera = controller.camera;
        if (camera != null && controller.previewing) {
            OneShotPreviewCallback previewCallback = controller.previewCallback;
            previewCallback.listener = callback;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Flushes buffered bytes to the sink, then closes the sink and the socket. Each step has its
     * own try, so a failure in one still lets the later ones run, and each IOException is passed
     * to the connection's fail method. A null sink or socket skips that step.
     */
    private void flushAndClose() {
        Http2Writer writer = (Http2Writer) this.target;
        try {
            // Only a non-empty buffer is written, all of it in one call.
            if (writer.sink != null && writer.buffer.size > 0L) {
                writer.sink.write(writer.buffer, writer.buffer.size);
            }
        } catch (IOException e) {
            ((BaseViewBindingFragment2) writer.connection).fail(e);
        }
        try {
            if (writer.sink != null) {
                writer.sink.close();
            }
        } catch (IOException e2) {
            ((BaseViewBindingFragment2) writer.connection).fail(e2);
        }
        try {
            if (writer.socket != null) {
                writer.socket.close();
            }
        } catch (IOException e3) {
            ((BaseViewBindingFragment2) writer.connection).fail(e3);
        }
    }

    /**
     * Runs the pending task on the connection's executor, then under the lock sets lastStreamId to
     * Integer.MAX_VALUE and wakes waiting threads with signalAll. The task is handed off before
     * the lock is taken, so it may run before or after that update.
     */
    private void shutdownConnection() {
        BaseViewBindingFragment2 connection = (BaseViewBindingFragment2) this.target;
        connection.executor.execute(connection.pendingTask);
        synchronized (connection.lock) {
            connection.lastStreamId = Integer.MAX_VALUE;
            connection.signalAll();
        }
    }
}
