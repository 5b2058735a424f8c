package app.profile.personalinfo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import app.ui.callback.DateSelectionListener;

import e0.u_2;

import h0.d0_2;

import app.media.p_2;

import java.io.InputStream;
import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import l2.w_2;

import app.common.d1_2;

import app.insider.a1_2;
import app.insider.b0_2;
import app.insider.b1_2;
import app.insider.c0_2;
import app.insider.c1;
import app.insider.e1_2;
import app.insider.f1_2;
import app.insider.g0_2;
import app.insider.g1_2;
import app.insider.h0_2;
import app.insider.h1_2;
import app.insider.i0_2;
import app.insider.i1_2;
import app.insider.j0_2;
import app.insider.j1_2;
import app.insider.k0_2;
import app.insider.k1_2;
import app.insider.l0_2;
import app.insider.l1_2;
import app.insider.m0;
import app.insider.m1_2;
import app.insider.n0_2;
import app.insider.n1_2;
import app.insider.o0_2;
import app.insider.o1_2;
import app.insider.p0_2;
import app.insider.p1_2;
import app.insider.q0_2;
import app.insider.q1_2;
import app.insider.q_2;
import app.insider.r0_2;
import app.insider.r1_2;
import app.insider.r_2;
import app.insider.s0_2;
import app.insider.s1_2;
import app.insider.s_2;
import app.insider.t0_2;
import app.insider.t1_2;
import app.insider.t_2;
import app.insider.u0_2;
import app.insider.u1_2;
import app.insider.v_2;
import app.insider.x_2;
import app.insider.y_2;
import app.insider.z0_2;
import app.insider.z_2;

import nb.f0_2;
import nb.p5_2;

import p.e0_2;

/**
 * One class serves many unrelated callback interfaces. It has no instance fields, so every static
 * instance behaves the same and each method depends only on its arguments and static state.
 */
public class PlatformCallbacks implements DateSelectionListener, b0.d_2, y3.a_2, f3.e_2, ce.a_2, u_2, ge.i_2, d0_2, p_2,
        q2.b, l2.i_2, k0.b, wc.j_2, d1_2, f0_2, p5_2, e0_2, q0.c_2, q0.d_2, qd.b {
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
     * Always creates a new suite and stores it under javaName in the shared map, replacing any
     * entry already there.
     */
    public static final qd.i_2 cipherSuite(PlatformCallbacks platformCallbacks, String javaName) {
        qd.i_2 suite = new qd.i_2(javaName);
        qd.i_2.c.put(javaName, suite);
        return suite;
    }

    public static ob.u_2 newByteBufferPool(int capacityHint) {
        // Clamp the requested capacity to the range 4 KiB .. 1 MiB
        int min = Math.min(1048576, Math.max(4096, capacityHint));
        // For example, a hint of 100 gives 4096, a hint of 2,000,000 gives 1048576, and 65536
        // passes through unchanged.
        return new ob.u_2(new de.f_2(), min);
    }

    @Override
    public void D(Level level, String message, Throwable throwable) {
        StringBuilder sb = new StringBuilder("[");
        sb.append(level);
        sb.append("] ");
        sb.append(message);
        System.out.println(sb.toString());
        throwable.printStackTrace(System.out);
    }

    public boolean isLoggable(int priority) {
        // Priority 4 (Log.INFO) and above always passes; lower priorities pass only when the
        // device enables that level for this tag.
        return 4 <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
    }

    /**
     * registry must be a w3.d_2 or the cast throws. Classes are registered in pairs, and both
     * classes of a pair share one encoder instance.
     */
    public void configureEncoders(v3.a_2 registry) {
        w3.d_2 builder = (w3.d_2) registry;
        builder.a(u1_2.class, n3.d_2.a);
        builder.a(x_2.class, n3.d_2.a);
        builder.a(t1_2.class, n3.j_2.a);
        builder.a(n3.f0_2.class, n3.j_2.a);
        builder.a(f1_2.class, n3.g_2.a);
        builder.a(g0_2.class, n3.g_2.a);
        builder.a(e1_2.class, n3.h_2.a);
        builder.a(h0_2.class, n3.h_2.a);
        builder.a(s1_2.class, v_2.a);
        builder.a(u0_2.class, v_2.a);
        builder.a(r1_2.class, n3.u_2.a);
        builder.a(t0_2.class, n3.u_2.a);
        builder.a(g1_2.class, n3.i_2.a);
        builder.a(i0_2.class, n3.i_2.a);
        builder.a(q1_2.class, s_2.a);
        builder.a(j0_2.class, s_2.a);
        builder.a(n1_2.class, n3.k_2.a);
        builder.a(k0_2.class, n3.k_2.a);
        builder.a(m1_2.class, n3.m_2.a);
        builder.a(l0_2.class, n3.m_2.a);
        builder.a(l1_2.class, n3.p_2.a);
        builder.a(p0_2.class, n3.p_2.a);
        builder.a(k1_2.class, q_2.a);
        builder.a(q0_2.class, q_2.a);
        builder.a(i1_2.class, n3.n_2.a);
        builder.a(n0_2.class, n3.n_2.a);
        builder.a(a1_2.class, n3.b.a);
        builder.a(y_2.class, n3.b.a);
        builder.a(z0_2.class, n3.a_2.a);
        builder.a(z_2.class, n3.a_2.a);
        builder.a(j1_2.class, n3.o_2.a);
        builder.a(o0_2.class, n3.o_2.a);
        builder.a(h1_2.class, n3.l_2.a);
        builder.a(m0.class, n3.l_2.a);
        builder.a(b1_2.class, n3.c_2.a);
        builder.a(b0_2.class, n3.c_2.a);
        builder.a(o1_2.class, r_2.a);
        builder.a(r0_2.class, r_2.a);
        builder.a(p1_2.class, t_2.a);
        builder.a(s0_2.class, t_2.a);
        builder.a(n3.d1_2.class, n3.e_2.a);
        builder.a(c0_2.class, n3.e_2.a);
        builder.a(c1.class, n3.f_2.a);
        builder.a(n3.d0_2.class, n3.f_2.a);
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Results are cached in the shared map under the requested name, so a second lookup of the
     * same name returns the same object.
     */
    public synchronized qd.i_2 cipherSuiteForName(String javaName) {
        LinkedHashMap instances;
        String alternateName;
        tc.x_2.i(javaName, "javaName");
        instances = qd.i_2.c;
        qd.i_2 suite = (qd.i_2) instances.get(javaName);
        if (suite == null) {
            // Look the suite up under the other of the TLS_/SSL_ prefixes
            if (kd.l_2.h0(javaName, "TLS_", false)) {
                // Both "TLS_" and "SSL_" are four characters, so substring(4) drops exactly the
                // prefix: "TLS_X" becomes "X" and then "SSL_X".
                String substring = javaName.substring(4);
                tc.x_2.h(substring, "(this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(substring);
            } else if (kd.l_2.h0(javaName, "SSL_", false)) {
                String substring = javaName.substring(4);
                tc.x_2.h(substring, "(this as java.lang.String).substring(startIndex)");
                alternateName = "TLS_".concat(substring);
            } else {
                // Without either prefix the alternate name equals the one already missed, so a new
                // suite is created.
                alternateName = javaName;
            }
            qd.i_2 alternate = (qd.i_2) instances.get(alternateName);
            // A suite found under the other prefix is reused as is, so "TLS_X" and "SSL_X" resolve
            // to the same object. A new suite keeps the name that was asked for.
            suite = alternate != null ? alternate : new qd.i_2(javaName);
            instances.put(javaName, suite);
        }
        return suite;
    }

    public void validateMessage(String message) {
        tc.x_2.i(message, "message");
        yd.n_2 platform = yd.n_2.a;
        yd.n_2.j(yd.n_2.a, message, 0, 6);
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    @Override
    public byte[] k(Serializable serializable) {
        return ((mb.s1_2) (Object) serializable).a.b;
    }

    @Override
    public Object l(IBinder binder) {
        int marker = l2.v_2.a;
        w_2 service;
        // A null binder yields null rather than a wrapper.
        if (binder == null) {
            service = null;
        } else {
            // An in-process binder registered under this descriptor is returned directly. Any
            // other binder, or one with a different descriptor, is wrapped in a new l2.u_2.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            if (localInterface instanceof w_2) {
                service = (w_2) localInterface;
            } else {
                service = new l2.u_2(binder);
            }
        }
        return service;
    }

    @Override
    public void onFailure(Exception exception) {
        l2.e_2 logger = i2.u1_2.e;
        // The exception is formatted through its toString and passed as a finished message with no
        // further arguments.
        String format = String.format("Could not sync active asset packs. %s", new Object[]{exception});
        Object[] args = new Object[0];
        i2.u1_2.e.e(format, args);
    }

    @Override
    public boolean r(Object obj, q0.b adapter) {
        Drawable drawable = (Drawable) obj;
        p0.d_2 target = (p0.d_2) adapter;
        Drawable previous = ((ImageView) target.a).getDrawable();
        // A missing current image is replaced by a fully transparent drawable, so the transition
        // always has two layers.
        if (previous == null) {
            previous = new ColorDrawable(0);
        }
        Drawable[] layers = {previous, drawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        // With cross-fade on, the old layer fades out while the new one fades in; without it the
        // new image is drawn over an old one that stays visible.
        transitionDrawable.setCrossFadeEnabled(true);
        // The fade lasts 300 ms, and the method returns true to say the target's image has already
        // been set here.
        transitionDrawable.startTransition(300);
        ((ImageView) target.a).setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public void s(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ParcelFileDescriptor, or the cast throws.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public Object t(byte[] bytes) {
        int length = bytes.length;
        int index = 0;
        mb.s1_2 status;
        // A single ASCII '0' (byte 48) maps straight to mb.s1_2.e without a list lookup.
        if (length == 1 && bytes[0] == 48) {
            status = mb.s1_2.e;
        } else {
            int codeLength = bytes.length;
            // Parse a one- or two-digit ASCII code into the list of known codes
            parse: {
                int tens;
                if (codeLength != 1) {
                    if (codeLength != 2) {
                        break parse;
                    }
                    byte first = bytes[0];
                    if (first < 48 || first > 57) {
                        break parse;
                    }
                    // Two-digit codes allow a leading zero: "07" gives tens 0 and then index 7,
                    // while "13" gives 13.
                    tens = (first - 48) * 10;
                    index = 1;
                } else {
                    tens = 0;
                }
                byte digit = bytes[index];
                if (digit >= 48 && digit <= 57) {
                    int code = digit - 48 + tens;
                    List codes = mb.s1_2.d;
                    // Codes past the end of the list, non-digit bytes, empty input and inputs of
                    // three or more bytes all fall through to the unknown-code status below.
                    if (code < codes.size()) {
                        return (mb.s1_2) codes.get(code);
                    }
                }
            }
            // The raw bytes go into the description so the unparsed code stays visible.
            String description = "Unknown code ".concat(new String(bytes, r2.d_2.a));
            status = mb.s1_2.g.h(description);
        }
        return status;
    }

    @Override
    public void u(nb.t_2 insight) {
        insight.b("noop");
    }

    @Override
    public Object y(q.c_2 jsonReader, float scale) throws q.b {
        boolean isArray = jsonReader.b0() == 1;
        if (isArray) {
            jsonReader.b();
        }
        // Exactly four numbers are read, in red, green, blue, alpha order.
        double red = jsonReader.Y();
        double green = jsonReader.Y();
        double blue = jsonReader.Y();
        double alpha = jsonReader.Y();
        if (isArray) {
            jsonReader.k();
        }
        // Components given in the 0..1 range are scaled to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    public PlatformCallbacks(SSLSession session) {
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate certificate = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate certificate2 = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            // An unverified peer is logged at FINE and construction still completes.
            mb.g0_2.d.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", new Object[]{session.getPeerHost()}), e);
        }
    }

    @Override
    public void A() {
    }

    @Override
    public void B() {
    }

    @Override
    public void C(boolean enabled) {
    }

    public long nowNanos() {
        // Comes from wall-clock milliseconds, so it has 1 ms resolution and can jump when the
        // clock is changed. Example: 1,500 ms gives 1,500,000,000 ns.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public void a(Bitmap bitmap) {
        // The bitmap cannot be drawn or read after this call.
        bitmap.recycle();
    }

    @Override
    public void b(int value) {
    }

    @Override
    public q0.c_2 build() {
        return q0.a_2.a;
    }

    @Override
    public void c(int value) {
    }

    @Override
    public Bitmap d(int width, int height, Bitmap.Config config) {
        // Always allocates a new bitmap and never reuses an earlier one.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void e(int value) {
    }

    @Override
    public void f(mb.n_2 value) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void g(Level level, String message) {
        StringBuilder sb = new StringBuilder("[");
        sb.append(level);
        sb.append("] ");
        sb.append(message);
        System.out.println(sb.toString());
    }

    @Override
    public Bitmap h(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void i(mb.s1_2 status) {
    }

    @Override
    public boolean isReady() {
        // Always false, whatever has happened before.
        return false;
    }

    @Override
    public void j(nb.h0_2 listener) {
    }

    @Override
    public e0.t_2 m(e0.b0_2 factory) {
        return e0.g0_2.a;
    }

    @Override
    public Object n(v1.k_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public void o(mb.y_2 value) {
    }

    @Override
    public void p(String value) {
    }

    @Override
    public void q() {
    }

    @Override
    public a0.l0_2 v(a0.l0_2 resource, x.l_2 options) {
        // Returns the resource unchanged; options are ignored.
        return resource;
    }

    @Override
    public void w(InputStream inputStream) {
    }

    @Override
    public void x(int value) {
    }

    @Override
    public void z(mb.w_2 value) {
    }

    @Override
    public int zza(int value) {
        // Returns its argument unchanged.
        return value;
    }
}
