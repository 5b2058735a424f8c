/*
 * Acts as a component creator whose behavior is fixed by the kind given at construction. Kind 0
 * casts the source to a selector and returns a BaseBindingFragment that pairs the stored name with
 * a string derived from the Android Context. Every other kind casts the source to a ComponentSpec
 * and runs its factory inside a platform trace section named by the stored name. The container
 * supplies the Context on the first path and is passed unchanged to the spec factory on the
 * second.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import app.components.ComponentCreator;
import app.components.ComponentSpec;
import app.container.DependencyContainer;

public final class ComponentFactory implements ComponentCreator {
    /**
     * Zero selects the context-derived path and any other value selects traced delegation, so
     * source must be of the type that path casts to.
     */
    public final int kind;
    public final String name;
    public final Object source;

    public ComponentFactory(Object obj, String str, int kind) {
        this.kind = kind;
        this.name = str;
        this.source = obj;
    }

    @Override
    public final Object create(DependencyContainer container) {
        int kind = this.kind;
        String str = this.name;
        Object obj = this.source;
        switch (kind) {
            case 0: {
                CartCountdownTimer extractor = (CartCountdownTimer) obj;
                Context context = (Context) container.get(Context.class);
                String meta_version;
                // The sub-selector read from the source picks which device or app detail becomes
                // the string; each branch falls back to an empty string, never null, when the
                // detail is unavailable.
                switch (((androidx.constraintlayout.core.state.b) extractor).a) {
                    case 19: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        meta_version = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 20: {
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo only has minSdkVersion from API 24 on, so older devices
                        // get an empty string here.
                        meta_version = (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo2.minSdkVersion);
                        break;
                    }
                    case 21: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are checked in order and the first match wins, so a device
                        // reporting both television and watch is labelled "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            meta_version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            meta_version = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            meta_version = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            meta_version = "embedded";
                        } else {
                            meta_version = "";
                        }
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        meta_version = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new BaseBindingFragment(str, meta_version);
            }
            default: {
                ComponentSpec spec = (ComponentSpec) obj;
                try {
                    // endSection sits in finally so begin and end stay paired even when the
                    // factory throws; otherwise the thread's open trace section would never be
                    // closed.
                    Trace.beginSection(str);
                    return spec.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
