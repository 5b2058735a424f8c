/*
 * Bundles many unrelated callback implementations in one class: a Glide bitmap pool that allocates
 * fresh bitmaps and recycles returned ones, a pass-through model loader and transcoder, a
 * cross-fade drawable transition, loggers for OkHttp, EventBus, logcat under the
 * FirebaseCrashlytics tag and asset pack sync failures, and a parser turning Lottie JSON numbers
 * into a packed colour. The thirteen static instances come from the no-argument constructor and
 * the class has no instance fields, so every instance gives the same result for every method. The
 * SSLSession constructor reads the session's cipher suite and certificates without storing them.
 */
package app.profile.personalinfo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.callback.DateSelectionListener;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CipherSuite;
import okhttp3.logging.HttpLoggingInterceptor;

public class PlatformCallbacks implements DateSelectionListener, BitmapPool, HttpLoggingInterceptor.Logger,
        ModelLoaderFactory<Object, Object>, org.greenrobot.eventbus.Logger, ResourceTranscoder<Object, Object>,
        OnFailureListener, CoroutineContext.Key, Transition<Drawable>, TransitionFactory<Drawable> {
    public static final PlatformCallbacks INSTANCE_A = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_B = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_C = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_D = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_E = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_F = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_G = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_H = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_I = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_J = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_K = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_L = new PlatformCallbacks();
    public static final PlatformCallbacks INSTANCE_M = new PlatformCallbacks();

    public PlatformCallbacks() {
    }

    /**
     * Static helper whose PlatformCallbacks argument is unused; the result depends only on
     * javaName.
     */
    public static final CipherSuite cipherSuite(PlatformCallbacks platformCallbacks, String javaName) {
        return CipherSuite.forJavaName(javaName);
    }

    /**
     * Prints "[LEVEL] message" to standard output and then the stack trace; throwable must be
     * non-null, or printStackTrace throws after the line is already printed.
     */
    @Override
    public void log(Level level, String message, Throwable throwable) {
        StringBuilder sb = new StringBuilder("[");
        sb.append(level);
        sb.append("] ");
        sb.append(message);
        System.out.println(sb.toString());
        throwable.printStackTrace(System.out);
    }

    public boolean isLoggable(int priority) {
        // Priorities 4 and above (INFO, WARN, ERROR, ASSERT in android.util.Log) pass without
        // consulting logcat; lower ones pass only if the FirebaseCrashlytics tag's level has been
        // lowered to allow them.
        return 4 <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
    }

    public void logDebug(String message) {
        // 3 is Log.DEBUG, so this text appears only when the tag is enabled for debug output.
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * The same name always gives the same suite, and "TLS_X" and "SSL_X" give one suite.
     */
    public synchronized CipherSuite cipherSuiteForName(String javaName) {
        // Synchronized on the instance, so lookups through one object run one at a time; the
        // static cipherSuite helper takes no lock.
        return CipherSuite.forJavaName(javaName);
    }

    @Override
    public void log(String message) {
        // A null message is rejected before it reaches OkHttp's DEFAULT logger, which does the
        // actual writing.
        Intrinsics.checkNotNullParameter(message, "message");
        HttpLoggingInterceptor.Logger.DEFAULT.log(message);
    }

    public void logVerbose(String message) {
        // 2 is Log.VERBOSE, gated the same way as logDebug.
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        // 5 is Log.WARN, which clears the 4-or-above test in isLoggable, so warnings are logged
        // whatever the tag's level is.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is formatted through its toString and passed as a finished message.
        String format = String.format("Could not sync active asset packs. %s", new Object[]{exception});
        // Logged at error level under its own tag, without going through isLoggable.
        Log.e("AssetPackService", format);
    }

    @Override
    public boolean transition(Drawable drawable, Transition.ViewAdapter adapter) {
        // adapter must be an ImageViewTarget whose view is an ImageView, or these casts throw
        // ClassCastException.
        ImageViewTarget target = (ImageViewTarget) adapter;
        Drawable previous = ((ImageView) target.getView()).getDrawable();
        // With no current drawable, a transparent layer serves as the start, so the first image
        // fades in from empty.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        Drawable[] layers = {previous, drawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        // With cross-fade on, the old layer fades out while the new one fades in over 300 ms, so a
        // translucent new image does not leave the old one showing through.
        transitionDrawable.setCrossFadeEnabled(true);
        transitionDrawable.startTransition(300);
        ((ImageView) target.getView()).setImageDrawable(transitionDrawable);
        // Returning true tells Glide the transition has set the drawable itself, so Glide does not
        // set it again.
        return true;
    }

    public void s(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        // data must be a ParcelFileDescriptor, or the cast throws.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }

    /**
     * Reads four numbers as red, green, blue and alpha, either wrapped in a JSON array or as bare
     * consecutive values; scale is not used.
     */
    public Object y(JsonReader jsonReader, float scale) throws IOException {
        boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        double red = jsonReader.nextDouble();
        double green = jsonReader.nextDouble();
        double blue = jsonReader.nextDouble();
        double alpha = jsonReader.nextDouble();
        if (isArray) {
            jsonReader.endArray();
        }
        // Components given in the 0..1 range are scaled to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            // Alpha is scaled only when red, green and blue were also in 0..1; e.g. [1, 0.5, 0, 1]
            // gives argb(255, 255, 127, 0), while [200, 0, 0, 1] keeps alpha at 1 and is almost
            // fully transparent.
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        // The int casts truncate toward zero, e.g. 0.5 * 255 = 127.5 becomes 127.
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    public PlatformCallbacks(SSLSession session) {
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate certificate = localCertificates[0];
        }
        // A peer that is not verified only produces a FINE log entry naming the peer host;
        // construction still completes.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate certificate2 = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            Logger.getLogger(PlatformCallbacks.class.getName()).log(Level.FINE, String.format("Peer cert not available for peerHost=%s", new Object[]{session.getPeerHost()}), e);
        }
    }

    @Override
    public void clearMemory() {
    }

    public void B() {
    }

    public void C(boolean enabled) {
    }

    public long nowNanos() {
        // Wall-clock milliseconds scaled to nanoseconds, so the value ends in six zeros and moves
        // whenever the system clock is changed.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public void put(Bitmap bitmap) {
        // Returned bitmaps are not kept: each one is recycled at once, so the caller must not
        // touch it afterwards.
        bitmap.recycle();
    }

    @Override
    public void trimMemory(int value) {
    }

    @Override
    public long getMaxSize() {
        // Zero capacity matches put, which retains nothing.
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void onDateSelected(DatePicker datePicker) {
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Ignores the data source and the first-resource flag; every load gets Glide's no-op
        // transition, unlike the cross-fade in transition.
        return NoTransition.get();
    }

    public void c(int value) {
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Always allocates a new bitmap because the pool holds nothing to reuse; width and height
        // must be positive, or createBitmap throws.
        return Bitmap.createBitmap(width, height, config);
    }

    public void e(int value) {
    }

    public void flush() {
    }

    @Override
    public void log(Level level, String message) {
        StringBuilder sb = new StringBuilder("[");
        sb.append(level);
        sb.append("] ");
        sb.append(message);
        System.out.println(sb.toString());
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Same as get: a newly allocated bitmap, so its pixels start cleared even though callers
        // of getDirty may not expect that.
        return Bitmap.createBitmap(width, height, config);
    }

    public boolean isReady() {
        return false;
    }

    @Override
    public ModelLoader<Object, Object> build(MultiModelLoaderFactory factory) {
        // Glide's unit loader hands the model itself back as the data, so nothing is fetched.
        return UnitModelLoader.getInstance();
    }

    public void p(String value) {
    }

    @Override
    public void teardown() {
    }

    @Override
    public Resource<Object> transcode(Resource<Object> resource, Options options) {
        // Identity transcode: the same resource object comes back unconverted.
        return resource;
    }

    public void w(InputStream inputStream) {
    }

    public void x(int value) {
    }

    public int zza(int value) {
        return value;
    }
}
