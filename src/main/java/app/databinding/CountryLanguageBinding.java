/*
 * Binds the account screen row that shows the saved language name and opens the
 * change-country-or-language screen when tapped. The fragment set through setFragment supplies a
 * Context for reading the name and an Activity for navigation. Both are read at the moment they
 * are needed, and both steps are skipped when no fragment is set. Setting the fragment or
 * invalidating marks a bit, and the next pass re-reads the name.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.login.AccountFragment;

import app.databinding.ClickCallback;
import click.ClickListener;
import ro.belrator.global.R;

public final class CountryLanguageBinding extends AccountFragmentBinding5
    implements ClickCallback {
  /**
   * Slots 3 and 4 come from these IDs; slots 0 to 2 are the views passed to the base class and
   * held in contentLayout.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  static {
    viewIndexMap.put(R.id.languageTitleTextView, 3);
    viewIndexMap.put(R.id.globalIcon, 4);
  }

  public final LinearLayout contentLayout;

  public final ClickListener clickListener;

  // Bit 0: fragment changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;

  public CountryLanguageBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
  }

  private CountryLanguageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (BaseTextViewSemiBold) bindings[2]);
    ImageView globalIcon = (ImageView) bindings[4];
    BaseTextViewMedium languageTitleTextView = (BaseTextViewMedium) bindings[3];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 31 is the fragment variable ID; any other ID returns false.
    if (31 == variableId) {
      setFragment((AccountFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFragment(AccountFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String fragmentlanguageName = null;
    Fragment fragment = this.fragment;

    // Mask 0x3 re-reads the name after a fragment change or a full rebind; with no fragment set,
    // fragmentlanguageName stays null.
    if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
        Context context = fragment.requireContext();
        fragmentlanguageName = "";
        // A stored "null" or empty value falls back to an empty name.
        String savedLanguageName = context.getSharedPreferences("", 0).getString("DEFAULT_LANGUAGE_NAME", "");
        // Example: with "Deutsch" stored under DEFAULT_LANGUAGE_NAME, the title shows Deutsch.
        if (!"null".equals(savedLanguageName) && savedLanguageName != null && savedLanguageName.length() != 0) {
            fragmentlanguageName = savedLanguageName;
        }
    }
    // The click listener is attached only on a full rebind, since it reads the fragment at click
    // time.
    if ((dirtyFlags & 0x2L) != 0) {
        this.contentLayout.setOnClickListener(clickListener);
    }
    // The title is written in the same cases in which the name was read, so a null fragment writes
    // a null name.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fragmentlanguageName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // fragment
    Fragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    fragmentJavaLangObjectNull = (fragment) != (null);
    // Navigation uses the nav controller that hosts navHostFragment in the fragment's activity;
    // requireActivity throws IllegalStateException if the fragment is not attached.
    if (fragmentJavaLangObjectNull) {
        FragmentActivity activity = fragment.requireActivity();
        Navigation.findNavController(activity, R.id.navHostFragment)
                .navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_changeCountryOrLanguageFragment));
    }
  }
}
