package app.ui.dialog;

import com.belrator.android.base.BaseFragment;

import app.language.FragmentCallback;

/**
 * Pairs a fragment with an action code; both are fixed at construction.
 */
public final class FragmentHolder implements FragmentCallback {
    public final int action;
    public final BaseFragment fragment;

    public FragmentHolder(BaseFragment baseFragment, int action) {
        this.action = action;
        this.fragment = baseFragment;
    }
}
