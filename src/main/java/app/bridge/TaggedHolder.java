package app.bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.tasks.Task;
import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel;
import com.belrator.android.ui.login.AccountViewModel;
import com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel;
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel;

import analysis.ColorAnalyzer;
import app.attribution.AttributionInfo;
import app.settings.FeatureCallback;
import app.cache.DigestContainer;
import app.checks.Checks;
import app.crash.BreadcrumbSource;
import app.crashcore.BreadcrumbHandler;
import app.crashcore.CrashController;
import app.crashcore.CrashCore;
import app.crashcore.LogWriteTask;
import app.crashcore.TaskAwaiter;
import app.crashcore.UncaughtExceptionTask;
import app.crashevents.AnalyticsReceiver;
import app.data.ContentFetcher;
import app.data.SourceRewinder;
import app.data.UriFetcher;
import app.databinding.AccountFragmentBinding3;
import app.databinding.ChangePasswordBinding2;
import app.databinding.NonUserOrderLoginBinding;
import app.databinding.PrivacyPolicyApproveBindingImpl;
import app.defaults.SharedDefaults;
import app.events.AccessKey;
import app.events.AnonymousIdStore;
import app.events.EventBuffer;
import pooling.ObjectPool;
import inapp.InAppLayoutParams;
import app.inapp.TimerCallback;
import app.inappdisplay.InAppDisplay;
import app.inappevents.DisplayCallbacks;
import app.inject.AnalyticsListener;
import app.inject.Dispatcher;
import transport.Session;
import app.insider.SettingsSource;
import app.loader.ByteConverter;
import app.loader.BytesLoader;
import app.loader.DispatcherLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ResourceLoader;
import app.loader.UriFetcherFactory;
import app.logging.Logger;
import app.media.PackStore;
import app.pool.PoolFactory;
import app.provider.ValueProvider;
import app.scanner.CameraThreadController;
import sdk.AppContext;
import app.streams.StreamLoader;

import gf.math.GaloisException;
import gf.math.GaloisField;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import ro.belrator.global.R;

public final class TaggedHolder implements SourceRewinder, PoolFactory, ByteConverter, LoaderFactory, UriFetcherFactory, FeatureCallback, ValueProvider, BreadcrumbSource, AnalyticsReceiver, TimerCallback, InverseBindingListener {
    public static volatile TaggedHolder instance;
    // Selects which role this instance plays.
    public final int kind;
    public Object value;

    /**
     * The type of value depends on kind. Each method casts value to the type its role expects, so
     * calling a method meant for another kind fails with ClassCastException.
     */
    public TaggedHolder(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Produces {"name": name, "parameters": {...}} with one entry per bundle key. JSONObject.put
     * rejects NaN and infinite doubles with JSONException.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    public final void setFloatFieldA(Float amount) {
        ((InAppLayoutParams) this.value).floatFieldA = amount;
    }

    public final void setFloatFieldB(Float amount) {
        ((InAppLayoutParams) this.value).floatFieldB = amount;
    }

    public final void setIntFieldE(Integer num) {
        ((InAppLayoutParams) this.value).intFieldE = num;
    }

    public final void setIntFieldF(Integer num) {
        ((InAppLayoutParams) this.value).intFieldF = num;
    }

    public final void setIntFieldG(Integer num) {
        ((InAppLayoutParams) this.value).intFieldG = num;
    }

    public final void setIntFieldH(Integer num) {
        ((InAppLayoutParams) this.value).intFieldH = num;
    }

    @Override
    public final void registerHandler(BreadcrumbHandler handler) {
        this.value = handler;
        // Level 3 is Log.DEBUG, so the message is logged only when that tag is loggable at debug.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final Object create() {
        try {
            // Every Java platform must provide SHA-256, so this catch is not expected to run; it
            // turns the checked exception into an unchecked one.
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object rewindAndGet() {
        // Kind 2 holds a finished value. Every other kind needs a Dispatcher wrapping a
        // ParcelFileDescriptor, which is what the descriptor constructor sets up.
        switch (this.kind) {
            case 2:
                return this.value;
            default:
                return rewindDescriptor();
        }
    }

    @Override
    public final void onEvent(Bundle bundle, String name) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.value;
        // Events that arrive before registerHandler are dropped, not queued.
        if (handler != null) {
            try {
                // The "$A$:" prefix tags the breadcrumb. The stored time is milliseconds since the
                // core's start, and the write runs later on the controller's worker.
                String breadcrumb = "$A$:" + buildEventJson(bundle, name);
                CrashCore core = handler.core;
                long elapsed = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                LogWriteTask task = new LogWriteTask(controller, elapsed, breadcrumb);
                controller.worker.submit(task);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void onResult(boolean enabled) {
        // Nothing happens when disabled; a rejected or failing submission is ignored.
        if (enabled) {
            ConcurrentHashMap cache = ColorAnalyzer.cache;
            ObjectPool task = new ObjectPool(6);
            try {
                AppContext.getExecutor().execute(task);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final UriFetcher open(Uri uri) {
        return new ContentFetcher((ContentResolver) this.value, uri, 0);
    }

    public final Session buildSession() {
        // Only null counts as missing; an empty string still builds a Session.
        String missing = ((String) this.value) == null ? " content" : "";
        if (missing.isEmpty()) {
            return new Session((String) this.value);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 6:
                return new DispatcherLoader((Dispatcher) this.value, 1);
            case 8:
                // Kind 8 chains resource lookups onto the registry's Uri-to-InputStream loader.
                // Kind 9 passes this holder itself as the byte converter.
                return new ResourceLoader((Resources) this.value, registry.build(Uri.class, InputStream.class));
            case 9:
                return new BytesLoader(this);
            default:
                // Every other kind needs a Dispatcher in value.
                return new StreamLoader((Dispatcher) this.value);
        }
    }

    /**
     * getEventCount, getOrCreateState, getState and getKeys all lock on this, so they never run
     * concurrently on one holder.
     */
    public final synchronized int getEventCount() {
        int count = 0;
        for (EventBuffer buffer : (Collection<EventBuffer>) ((HashMap) this.value).values()) {
            count += buffer.count();
        }
        return count;
    }

    public final Set getItems() {
        // The lock covers only the wrapping. The returned view still shows later changes to the
        // set and is read without the lock.
        synchronized (((Set) this.value)) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    /**
     * Two-way binding callback that copies the view's current value into the view model's
     * LiveData. Kinds 26 to 28 copy text; any other kind expects the privacy policy binding and
     * copies the checkbox state. A missing view model or LiveData drops the change.
     */
    @Override
    public final void onChange() {
        int kind = this.kind;
        switch (kind) {
            case 26:
                String textString2 = TextViewBindingAdapter.getTextString(((ChangePasswordBinding2) this.value).oldPasswordInput);
                ChangePasswordViewModel changePasswordViewModel = ((ChangePasswordBinding2) this.value).viewModel;
                if ((changePasswordViewModel != null) && (changePasswordViewModel.oldPasswordLiveData != null)) {
                    changePasswordViewModel.oldPasswordLiveData.setValue(textString2);
                    return;
                }
                return;
            case 27:
                String textString3 = TextViewBindingAdapter.getTextString(((AccountFragmentBinding3) this.value).emailField);
                AccountViewModel accountViewModel = ((AccountFragmentBinding3) this.value).viewModel;
                if ((accountViewModel != null) && (accountViewModel.registerState != null)) {
                    accountViewModel.registerState.setValue(textString3);
                    return;
                }
                return;
            case 28:
                String codeText = TextViewBindingAdapter.getTextString(((NonUserOrderLoginBinding) this.value).codeField);
                NonUserOrderViewModel nonUserOrderViewModel = ((NonUserOrderLoginBinding) this.value).viewModel;
                if ((nonUserOrderViewModel != null) && (nonUserOrderViewModel.summaryResult != null)) {
                    nonUserOrderViewModel.summaryResult.setValue(codeText);
                    return;
                }
                return;
            default:
                boolean checked = ((PrivacyPolicyApproveBindingImpl) this.value).agreeCheckBox.isChecked();
                UpdatePrivacyPolicyViewModel updatePrivacyPolicyViewModel = ((PrivacyPolicyApproveBindingImpl) this.value).viewModel;
                if ((updatePrivacyPolicyViewModel != null) && (updatePrivacyPolicyViewModel.accepted != null)) {
                    updatePrivacyPolicyViewModel.accepted.setValue(Boolean.valueOf(checked));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        InAppDisplay display = (InAppDisplay) this.value;
        // An impression is recorded only while a message is showing and callbacks are attached.
        if (display.presenter.currentMessage != null && display.presenter.callbacks != null) {
            Logger.debug("Impression timer onFinish for: " + (String) display.presenter.currentMessage.details.identifier);
            ((DisplayCallbacks) display.presenter.callbacks).recordImpression();
        }
    }

    // Corrects the received codewords in place using the given number of check symbols.
    public final void decode(int[] received, int twoS) throws GaloisException {
        AnalyticsListener receivedPoly = new AnalyticsListener(((GaloisField) this.value), received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            GaloisField galoisField = (GaloisField) this.value;
            // Syndrome i is the received polynomial evaluated at alpha^(generatorBase + i). It is
            // stored back to front so the array runs highest degree first, which is the order
            // these polynomials use.
            int evaluation = receivedPoly.evaluateAt(galoisField.expTable[galoisField.generatorBase + i]);
            syndromeCoefficients[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        // All syndromes zero means no detectable error, so received is left untouched.
        if (noError) {
            return;
        }
        AnalyticsListener syndrome = new AnalyticsListener((GaloisField) this.value, syndromeCoefficients);
        GaloisField galoisField2 = (GaloisField) this.value;
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // Builds x^twoS as a leading 1 followed by twoS zeros; e.g. twoS = 4 gives [1, 0, 0, 0,
        // 0].
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        AnalyticsListener remainder = new AnalyticsListener(galoisField2, monomialCoefficients);
        AnalyticsListener lastRemainder = syndrome;
        // The syndrome has degree below twoS, so this swap always makes x^twoS the first dividend
        // and the syndrome the first divisor.
        if (remainder.getDegree() >= lastRemainder.getDegree()) {
            AnalyticsListener swap = remainder;
            remainder = lastRemainder;
            lastRemainder = swap;
        }
        AnalyticsListener lastT = galoisField2.zeroPoly;
        AnalyticsListener t = galoisField2.onePoly;
        AnalyticsListener nextRemainder;
        // The extended Euclid steps stop once the remainder degree drops below twoS / 2. With twoS
        // = 10 that means degree 4 or less, which caps the correction at 5 errors.
        for (; remainder.getDegree() >= twoS / 2; remainder = nextRemainder) {
            if (remainder.isZero()) {
                throw new GaloisException("r_{i-1} was zero");
            }
            AnalyticsListener quotient = galoisField2.zeroPoly;
            int leadingCoefficient = remainder.getCoefficient(remainder.getDegree());
            int inverseLeading = galoisField2.inverse(leadingCoefficient);
            AnalyticsListener term;
            // Long division: each pass cancels the leading term of lastRemainder by adding scale *
            // x^degreeDiff * remainder. Addition and subtraction are the same XOR here.
            for (; lastRemainder.getDegree() >= remainder.getDegree() && !lastRemainder.isZero(); lastRemainder = lastRemainder.add(term)) {
                int degreeDiff = lastRemainder.getDegree() - remainder.getDegree();
                int scale = galoisField2.multiply(lastRemainder.getCoefficient(lastRemainder.getDegree()), inverseLeading);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                AnalyticsListener monomial;
                if (scale == 0) {
                    monomial = galoisField2.zeroPoly;
                } else {
                    int[] coefficients = new int[degreeDiff + 1];
                    coefficients[0] = scale;
                    monomial = new AnalyticsListener(galoisField2, coefficients);
                }
                quotient = quotient.add(monomial);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    term = ((GaloisField) remainder.field).zeroPoly;
                } else {
                    int length = ((int[]) remainder.coefficients).length;
                    // The degreeDiff trailing zeros shift the scaled remainder up by x^degreeDiff.
                    int[] product = new int[degreeDiff + length];
                    for (int i = 0; i < length; i++) {
                        product[i] = ((GaloisField) remainder.field).multiply(((int[]) remainder.coefficients)[i], scale);
                    }
                    term = new AnalyticsListener((GaloisField) remainder.field, product);
                }
            }
            if (!((GaloisField) quotient.field).equals((GaloisField) t.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            AnalyticsListener product;
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.coefficients;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                int[] productCoefficients = new int[quotientLength + tLength - 1];
                for (int i = 0; i < quotientLength; i++) {
                    int coefficient = quotientCoefficients[i];
                    for (int j = 0; j < tLength; j++) {
                        productCoefficients[i + j] ^= ((GaloisField) quotient.field).multiply(coefficient, tCoefficients[j]);
                    }
                }
                product = new AnalyticsListener((GaloisField) quotient.field, productCoefficients);
            } else {
                product = ((GaloisField) quotient.field).zeroPoly;
            }
            // t_i = q_i * t_(i-1) + t_(i-2); the plus stands in for a minus in characteristic two.
            AnalyticsListener nextT = product.add(lastT);
            // A full division must leave a remainder of lower degree than the divisor, otherwise
            // the outer loop could not terminate.
            if (lastRemainder.getDegree() >= remainder.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            lastT = t;
            t = nextT;
            nextRemainder = lastRemainder;
            lastRemainder = remainder;
        }
        int coefficient2 = t.getCoefficient(0);
        if (coefficient2 == 0) {
            throw new GaloisException("sigmaTilde(0) was zero");
        }
        // Scaling by 1 / t(0) makes sigma(0) = 1. Omega is scaled by the same factor so their
        // ratio is kept.
        int inverse2 = galoisField2.inverse(coefficient2);
        AnalyticsListener sigma = t.multiplyByScalar(inverse2);
        AnalyticsListener omega = remainder.multiplyByScalar(inverse2);
        int degree2 = sigma.getDegree();
        int[] errorLocations;
        // With one error sigma is 1 + X*x, so the location X is the x coefficient and no search is
        // needed.
        if (degree2 == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[degree2];
            int found = 0;
            // Tries every nonzero field element; each root r gives the location 1 / r. Finding
            // fewer roots than the degree means more errors than twoS / 2 allows.
            for (int i = 1; i < galoisField2.size && found < degree2; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = galoisField2.inverse(i);
                    found++;
                }
            }
            if (found != degree2) {
                throw new GaloisException("Error locator degree does not match number of roots");
            }
        }
        int length = errorLocations.length;
        int[] errorMagnitudes = new int[length];
        for (int i = 0; i < length; i++) {
            int xiInverse = galoisField2.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < length; j++) {
                if (i != j) {
                    int factor = galoisField2.multiply(errorLocations[j], xiInverse);
                    // Flipping the low bit adds 1 in characteristic two, so factor becomes 1 +
                    // Xj/Xi; e.g. 6 becomes 7 and 7 becomes 6.
                    if ((factor & 1) == 0) {
                        factor |= 1;
                    } else {
                        factor &= -2;
                    }
                    denominator = galoisField2.multiply(denominator, factor);
                }
            }
            // Forney: magnitude = omega(1/Xi) / product over j != i of (1 + Xj/Xi).
            errorMagnitudes[i] = galoisField2.multiply(omega.evaluateAt(xiInverse), galoisField2.inverse(denominator));
            if (galoisField2.generatorBase != 0) {
                errorMagnitudes[i] = galoisField2.multiply(errorMagnitudes[i], xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // Location alpha^k maps to index length - 1 - k because index 0 holds the highest
            // degree; e.g. length 26 and k = 3 give index 22. A k past the array start cannot
            // belong to this codeword.
            int position = lastIndex - galoisField2.logTable[location];
            if (position < 0) {
                throw new GaloisException("Bad error location");
            }
            // XORing in the magnitude cancels the error in place.
            received[position] = received[position] ^ errorMagnitudes[i];
        }
    }

    public final synchronized EventBuffer getOrCreateState(AccessKey key) {
        EventBuffer buffer = (EventBuffer) ((HashMap) this.value).get(key);
        if (buffer == null) {
            HashSet behaviors = AppContext.behaviors;
            // Must run before the application context is read on the next line.
            Checks.ensureInitialized();
            Context context = AppContext.applicationContext;
            buffer = new EventBuffer(AttributionInfo.fromContext(context), AnonymousIdStore.get(context));
        }
        ((HashMap) this.value).put(key, buffer);
        return buffer;
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final void onSuccess(Object obj) {
        PackStore packStore = (PackStore) this.value;
        List list = (List) obj;
        int version = packStore.versionSource.getVersion();
        for (File file : (ArrayList<File>) packStore.listPacks()) {
            // A pack is deleted only when its name is absent from the list and its stored version
            // differs from the current one.
            if (!list.contains(file.getName()) && PackStore.readVersion(file, true) != version) {
                PackStore.delete(file);
            }
        }
    }

    public final synchronized EventBuffer getState(AccessKey key) {
        return (EventBuffer) ((HashMap) this.value).get(key);
    }

    public final synchronized Set getKeys() {
        // This is the map's own key set, not a copy; removing a key through it removes the entry.
        return ((HashMap) this.value).keySet();
    }

    public final void notifyPreviewFailed() {
        // The running check and the post both happen under the controller's lock, so the message
        // is posted only while running is set.
        synchronized (((CameraThreadController) this.value).lock) {
            CameraThreadController controller = (CameraThreadController) this.value;
            if (controller.running) {
                controller.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    public final void handleUncaughtException(SettingsSource settings, Thread thread, Throwable e) {
        CrashController controller = (CrashController) this.value;
        // Holding the controller's lock makes concurrent crashes run one at a time. The crashing
        // thread waits here until the task finishes, fails or times out.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.worker.submitTask(new UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settings));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e2) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    public final ParcelFileDescriptor rewindDescriptor() {
        try {
            Dispatcher dispatcher = (Dispatcher) this.value;
            try {
                // Seeking to offset 0 lets each caller read the descriptor from the start.
                Os.lseek(((ParcelFileDescriptor) dispatcher.delegate).getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return (ParcelFileDescriptor) dispatcher.delegate;
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
        } catch (Throwable th) {
            // The throwable is rethrown without wrapping, so callers still see the IOException
            // even though the method declares none.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Object convert(byte[] bytes) {
        // wrap shares the array, so later changes to bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    public final void setBoolFieldI(Boolean bool) {
        ((InAppLayoutParams) this.value).boolFieldI = bool;
    }

    public final void setBoolFieldJ(Boolean bool) {
        ((InAppLayoutParams) this.value).boolFieldJ = bool;
    }

    public final void setBoolFieldK(Boolean bool) {
        ((InAppLayoutParams) this.value).boolFieldK = bool;
    }

    public final void setIntFieldC(Integer num) {
        ((InAppLayoutParams) this.value).intFieldC = num;
    }

    public final void setIntFieldD(Integer num) {
        ((InAppLayoutParams) this.value).intFieldD = num;
    }

    @Override
    public final void teardown() {
    }

    /**
     * Kinds 7 and 11 get the HashMap that the event-buffer methods need. Kinds 16 and 18 leave
     * value null, and unlisted kinds get a HashSet.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.value = new Dispatcher(this, 6);
                return;
            case 7:
                this.value = new HashMap();
                return;
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            default:
                this.value = new HashSet();
                return;
            case 10:
                this.value = new Dispatcher();
                return;
            case 11:
                this.value = new HashMap();
                return;
            case 16:
                return;
            case 18:
                return;
            case 20:
                this.value = new InAppLayoutParams();
                return;
            case 22:
                this.value = null;
                return;
            case 24:
                this.value = SharedDefaults.DEFAULT;
                return;
        }
    }

    /**
     * Always kind 3, the descriptor-rewinding role.
     */
    public TaggedHolder(ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 3;
        this.value = new Dispatcher(parcelFileDescriptor, 3);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(th) so the compiler sees that path end.
        throw (T) thrown;
    }
}
