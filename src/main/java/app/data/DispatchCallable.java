package app.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsEvents;
import app.inject.AnalyticsListener;
import app.kotlin.UnitResult;
import app.ui.dialog.ChooseCountryAndLanguageFragment;
import app.ui.dialog.LoadConfigJob;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.belrator.android.ui.SplashActivity;
import com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment;
import com.pelteno.insider.Insider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import coroutines.CoroutineLauncher;
import components.ComponentProvider;
import configstore.ConfigBuilder;
import realtime.ConfigStorage;
import configstore.ConfigValue;
import configstore.FileStore;
import configstore.StoredConfig;
import core.AppInstance;
import core.UserPreferences;
import holder.ResultHolder;
import metadata.MetadataWriteTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigRegistry;
import session.WriterContext;
import util.IoUtils;

/**
 * Runs one of several unrelated jobs chosen by kind; target must be the type that job casts it to,
 * or call throws ClassCastException.
 */
public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object target;

    private final RemoteConfig activateRemoteConfig() {
        RemoteConfig remoteConfig;
        RemoteConfigRegistry registry = (RemoteConfigRegistry) this.target;
        // Everything below runs under the registry's lock, so two callers cannot build remote
        // configs from the same registry at once.
        synchronized (registry) {
            ConfigValue fetchHandler = registry.getHandler("fetch");
            ConfigValue activateHandler = registry.getHandler("activate");
            ConfigValue defaultsHandler = registry.getHandler("defaults");
            // With namespace "firebase" this gives "frc_firebase_firebase_settings"; mode 0 is
            // MODE_PRIVATE.
            SharedPreferences preferences = registry.context.getSharedPreferences(String.format("%s_%s_%s_%s", "frc", registry.namespace, "firebase", "settings"), 0);
            ConfigStorage storage = new ConfigStorage(preferences);
            ConfigBuilder configBuilder = new ConfigBuilder();
            AppInstance firebaseApp = registry.firebaseApp;
            ComponentProvider componentProvider = registry.componentProvider;
            firebaseApp.ensureActive();
            // Only the app named "[DEFAULT]" gets an analytics listener; any other app gets none.
            AnalyticsListener analyticsListener = firebaseApp.name.equals("[DEFAULT]") ? new AnalyticsListener(componentProvider) : null;
            if (analyticsListener != null) {
                configBuilder.addListener(new androidx.core.view.inputmethod.b(analyticsListener, 25));
            }
            // The same storage instance backs both the cache and the returned config.
            remoteConfig = registry.createRemoteConfig(registry.firebaseApp, registry.installations, registry.executor, fetchHandler, activateHandler, defaultsHandler, registry.createCache(fetchHandler, storage), storage);
        }
        return remoteConfig;
    }

    // Returns null when the file is missing or does not hold valid JSON.
    private final StoredConfig readConfigFile() throws IOException {
        FileStore fileStore = (FileStore) this.target;
        synchronized (fileStore) {
            FileInputStream stream = null;
            try {
                stream = fileStore.context.openFileInput(fileStore.fileName);
                // An empty file gives a zero-length array; parsing that throws JSONException, so
                // null is returned.
                int available = stream.available();
                byte[] bytes = new byte[available];
                stream.read(bytes, 0, available);
                return StoredConfig.fromJson(new JSONObject(new String(bytes, "UTF-8")));
            } catch (JSONException | FileNotFoundException e) {
                // Any other IOException is passed on to the caller.
                return null;
            } finally {
                if (stream != null) {
                    // An exception from close is passed on as well.
                    stream.close();
                }
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0: {
                MetadataWriteTask task = (MetadataWriteTask) this.target;
                ((AtomicReference) task.pendingTask).set(null);
                Map map;
                synchronized (task) {
                    // Keys are read and the mark cleared inside one lock, so a mark set after this
                    // block is left for a later run.
                    if (((AtomicMarkableReference) task.keysReference).isMarked()) {
                        map = ((KeyValueMap) ((AtomicMarkableReference) task.keysReference).getReference()).getKeys();
                        ((AtomicMarkableReference) task.keysReference).set(((AtomicMarkableReference) task.keysReference).getReference(), false);
                    } else {
                        map = null;
                    }
                }
                // When the mark was not set, nothing is written and null is returned.
                if (map != null) {
                    WriterContext writerContext = (WriterContext) task.owner;
                    MetadataStore metadataStore = (MetadataStore) writerContext.metadataStore;
                    String sessionId = (String) writerContext.sessionId;
                    File file;
                    // internal chooses the "internal-keys" file instead of "keys".
                    if (task.internal) {
                        file = metadataStore.files.getSessionFile(sessionId, "internal-keys");
                    } else {
                        file = metadataStore.files.getSessionFile(sessionId, "keys");
                    }
                    Writer writer = null;
                    try {
                        String json = new JSONObject(map).toString();
                        // FileOutputStream truncates any existing file before the JSON is written.
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
                        MetadataStore.deleteFile(file);
                    } finally {
                        // writer is still null if opening the file failed.
                        IoUtils.closeQuietly(writer, "Failed to close key/value metadata file.");
                    }
                }
                return null;
            }
            case 1:
                return ((ResultHolder) this.target).value;
            case 2:
                ((TaskCompletionSource) this.target).setResult(null);
                return null;
            case 3:
                return activateRemoteConfig();
            case 4:
                return readConfigFile();
            case 5: {
                ChooseCountryAndLanguageFragment fragment = (ChooseCountryAndLanguageFragment) this.target;
                ChooseCountryAndLanguageViewModel model = fragment.getViewModel();
                // requireContext throws IllegalStateException when the fragment is not attached.
                Context context = fragment.requireContext();
                // The job runs in the view model's scope, so it is cancelled when the view model
                // is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new LoadConfigJob(model, context, null), 3);
                return UnitResult.INSTANCE;
            }
            case 6: {
                Fragment fragment = (ChangeCountryOrLanguageFragment) this.target;
                Intent intent = new Intent(fragment.requireContext(), SplashActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK; together they leave the
                // splash screen as the only activity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return UnitResult.INSTANCE;
            }
            default: {
                // Logs the user out, clears the stored session and restarts from the splash screen.
                Context context = (Context) this.target;
                Intent intent = new Intent(context, SplashActivity.class);
                // The events are sent first because they read the user and session IDs that are
                // cleared below.
                AnalyticsEvents.logEvent(context, "logout", new Bundle());
                AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                event.addCallbackParameter("user_id", UserPreferences.getUserId(context));
                event.addCallbackParameter("session_id", UserPreferences.getSessionId(context));
                event.addCallbackParameter("guest_session_id", UserPreferences.getGuestSessionId(context));
                Adjust.trackEvent(event);
                Insider.Instance.getCurrentUser().logout();
                UserPreferences.setAccessToken(context, "");
                UserPreferences.setTokenExpiry(context, 0L);
                UserPreferences.setRefreshToken(context, "");
                UserPreferences.setStoredSessionId(context, "");
                UserPreferences.setStoredGuestSessionId(context, "");
                UserPreferences.setStoredUserId(context, "");
                UserPreferences.setSavedItems(context, new ArrayList<>());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Starting an activity from a context that is not an activity needs NEW_TASK,
                // which is added above.
                context.startActivity(intent);
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * Note the argument order: target first, then kind.
     */
    public DispatchCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
