package app.ui.dialog;

import com.belrator.android.base.BaseFragment;

import app.language.FragmentCallback;

/**
 * Pairs a fragment with a kind code (0 = ChooseCountryAndLanguageFragment); both are fixed at
 * construction.
 */
public final class FragmentHolder implements FragmentCallback {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentHolder(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }
}
