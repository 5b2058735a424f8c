package app.profile.personalinfo;

import androidx.lifecycle.Observer;

import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordFragment;
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment;
import com.belrator.android.ui.register.RegisterFragment;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchFragment;

import app.splash.SplashFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every case below does the same thing: it passes the emitted value unchanged to callback and
 * returns. The type value only selects which static field is read first, and any type outside
 * 0..11 falls to default.
 */
public final class ObserverAdapter<T> implements Observer<T> {
    public final int type;
    public final Function1<? super T, kotlin.Unit> callback;

    @Override
    public final void onChanged(T obj) {
        // Cases are kept separate per screen, so a case can later differ without affecting the
        // others; today none of them depends on type for what reaches callback.
        switch (type) {
            case 0: {
                int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                int noArgumentKey = ChangePasswordFragment.NO_ARGUMENT_KEY;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                int noArgumentKey = ChangePasswordFragment.NO_ARGUMENT_KEY;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                int noArgumentKey = ChangePasswordFragment.NO_ARGUMENT_KEY;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                int noArgumentKey = PhoneVerificationFragment.NO_ARGUMENT_KEY;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                int defaultId = RegisterFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                int defaultFlags = BarcodeSearchFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                int initialValue = SplashFragment.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                int initialValue = SplashFragment.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * The caller picks type by screen; callback receives every value the observed LiveData emits,
     * including null.
     */
    public ObserverAdapter(int type, Function1<? super T, kotlin.Unit> callback) {
        this.type = type;
        this.callback = callback;
    }
}
