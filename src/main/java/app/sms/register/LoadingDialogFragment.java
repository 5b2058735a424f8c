/*
 * Shows a full-screen loading animation and blocks touches on the host while it is alive. onCreate
 * calls setNotTouchable when the host is a BaseActivity, and onDestroy calls clearNotTouchable
 * under the same check, so the two stay paired. show catches any exception it throws, as the
 * dismiss override does, so a call at a bad moment is dropped instead of propagating. The Lottie
 * animation is cancelled before the view is torn down.
 */
package app.sms.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding.EmptyAddressLayoutBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

public final class LoadingDialogFragment extends DialogFragment {

    /**
     * Caches views by id; read in onDestroyView and cleared at its end.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void dismiss() {
        // The removal is committed even after the host saved its state. Other exceptions from
        // dismiss are swallowed; the message is read and dropped.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            getContext();
            e.getMessage();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with the LoadingDialog theme.
        setStyle(1, R.style.LoadingDialog);
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = null;
        // Hosts that are not a BaseActivity get no touch blocking; the instanceof check skips the
        // cast instead of failing.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.setNotTouchable();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.loading_dialog_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…agment, container, false)");
        EmptyAddressLayoutBinding inflate2 = (EmptyAddressLayoutBinding) inflate;
        return inflate2.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the touch block set in onCreate, using the same BaseActivity check.
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.clearNotTouchable();
        }
    }

    @Override
    public final void onDestroyView() {
        Integer viewId = R.id.lottieViewNoAddress;
        // Runs before super.onDestroyView(), while getView() still returns the hierarchy. If
        // lottieViewNoAddress is not found, cancelAnimation below throws.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(R.id.lottieViewNoAddress);
                if (view != null) {
                    this.viewCache.put(viewId, view);
                }
            }
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view;
        // Stops the animation before super.onDestroyView() releases the view.
        lottieAnimationView.cancelAnimation();
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Exceptions from show, such as an IllegalStateException after the host saved its state,
        // are caught and dropped, and no dialog appears.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            getContext();
            e.getMessage();
        }
    }
}
