/*
 * Binds the search screen's toolbar and button views to a SearchFragment and a nullable enabled
 * flag. The constructor maps the layout into 15 slots, creates five click listeners with ids 1–5
 * that all report back to _internalCallbackOnClick, and requests a full bind. executeBindings
 * attaches those listeners on a full bind (bit 0x4), and on a full bind or an enabled change (bit
 * 0x2) shows or hides contentLayout. Clicks are dispatched by listener id: a back press for ids 1
 * and 2, clearing the search field for 3, speech search for 4, and barcode navigation for 5. Ids 4
 * and 5 first log an analytics event chosen by the fragment's PREVIOUS_SCREEN argument.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.search.SearchFragment;
import com.belrator.android.ui.search.SearchWithSpeechActivity;

import app.analytics.AnalyticsEvents;
import app.databinding.ClickCallback;
import click.ClickListener;
import ro.belrator.global.R;

public final class SearchBinding extends SearchFragmentBinding implements ClickCallback {
    /**
     * Maps the ids of views without binding expressions to slots 6–14 so mapBindings can find
     * them. Slots 0–5 hold the root and the five views whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener forwards a click to _internalCallbackOnClick together with the id given at
     * creation. The listeners are final and created once, which is why executeBindings attaches
     * them only on a full rebind.
     */
    public final ClickListener voiceListener;
    public final ClickListener dismissListener;
    public final ClickListener barcodeListener;
    public final ClickListener clearListener;
    public final ClickListener backListener;
    // 0x1: fragment changed, 0x2: enabled changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_top, 6);
        sViewsWithIds.put(R.id.firstToolbarLayout, 7);
        sViewsWithIds.put(R.id.secondToolbarLayout, 8);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
        sViewsWithIds.put(R.id.searchButtonsLayout, 11);
        sViewsWithIds.put(R.id.frequentSearchesTitleView, 12);
        sViewsWithIds.put(R.id.recyclerFrequentSearches, 13);
        sViewsWithIds.put(R.id.recyclerLastSearches, 14);
    }

    public SearchBinding(View root, DataBindingComponent bindingComponent) {
        // Array size 15 is one more than the highest slot used, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The search field comes from id-mapped slot 9. The other five views come from slots 1–5,
        // cast to the types the base constructor expects at each position.
        super(bindingComponent, root,
                (BaseEditTextRegular) bindings[9],
                (AppCompatImageView) bindings[1],
                (ImageView) bindings[3],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (AppCompatImageView) bindings[2]);
        closeButton.setTag(null);
        actionButton.setTag(null);
        searchIcon.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        containerLayout.setTag(null);
        setRootTag(root);
        // The id chooses the switch case. Following executeBindings, backListener (1) goes on
        // closeButton, dismissListener (2) on containerLayout, clearListener (3) on actionButton,
        // voiceListener (4) on contentLayout, and barcodeListener (5) on searchIcon.
        voiceListener = new ClickListener(this, 4);
        dismissListener = new ClickListener(this, 2);
        barcodeListener = new ClickListener(this, 5);
        clearListener = new ClickListener(this, 3);
        backListener = new ClickListener(this, 1);
        // Called after the listeners are created, so the full bind it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    /**
     * Reads this.mFragment at click time, so a fragment set after binding is still used. When it is
     * null, every click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Back button: the click is handed to the activity's OnBackPressedDispatcher, the same
            // route the system back button takes.
            case 1: {
                Fragment fragment = this.mFragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    FragmentActivity activity;
                    OnBackPressedDispatcher callbackDispatcher;
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity, so a click that arrives after detach throws instead of being
                    // ignored.
                    activity = fragment.requireActivity();
                    if ((activity != null ? 1 : 0) != 0) {
                        callbackDispatcher = activity.getOnBackPressedDispatcher();
                        if ((callbackDispatcher != null ? 1 : 0) != 0) {
                            callbackDispatcher.onBackPressed();
                        }
                    }
                }
                break;
            }
            // Dismiss on containerLayout behaves exactly like the back button in case 1.
            case 2: {
                Fragment fragment = this.mFragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    FragmentActivity activity;
                    OnBackPressedDispatcher callbackDispatcher;
                    activity = fragment.requireActivity();
                    if ((activity != null ? 1 : 0) != 0) {
                        callbackDispatcher = activity.getOnBackPressedDispatcher();
                        if ((callbackDispatcher != null ? 1 : 0) != 0) {
                            callbackDispatcher.onBackPressed();
                        }
                    }
                }
                break;
            }
            // Clear button: the search field is looked up through the fragment's cached-view
            // lookup rather than through this binding's field.
            case 3: {
                SearchFragment fragment = this.mFragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    CharSequence text = ((BaseEditTextRegular) fragment._$_findCachedViewById(R.id.etSearch)).getText();
                    // Throws NullPointerException if the field's text is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "etSearch.text");
                    // Only clears when there is text, so a click on an empty field does nothing.
                    if ((text.length() > 0 ? 1 : 0) != 0) {
                        ((BaseEditTextRegular) fragment._$_findCachedViewById(R.id.etSearch)).getText().clear();
                    }
                }
                break;
            }
            // Voice button: first logs an analytics event, then always launches the speech
            // activity, whether or not an event was logged.
            case 4: {
                SearchFragment fragment = this.mFragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    BaseBundle arguments;
                    arguments = fragment.getArguments();
                    // With no arguments, no PREVIOUS_SCREEN value, or a value that matches none of
                    // the cases, no event is logged.
                    if (arguments != null) {
                        String str = arguments.getString("PREVIOUS_SCREEN");
                        if (str != null) {
                            Context context;
                            switch (str) {
                                case "CATEGORY":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        // For example, PREVIOUS_SCREEN "CATEGORY" logs
                                        // "search_click" with Event_Action "voice" and Event_Label
                                        // "category | searchform".
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "category | searchform")));
                                    }
                                    break;
                                case "COMBINE_LIST":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "combine_list | searchform")));
                                    }
                                    break;
                                case "FAVORITE":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "favorite | searchform")));
                                    }
                                    break;
                                case "HOME":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "home | searchform")));
                                    }
                                    break;
                                case "OUTLET":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "outlet | searchform")));
                                    }
                                    break;
                                case "PRODUCT_LISTING":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        // The label here does not echo the key: "PRODUCT_LISTING"
                                        // maps to "product_list | searchform".
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "product_list | searchform")));
                                    }
                                    break;
                            }
                        }
                    }
                    Context context = fragment.getContext();
                    Intent intent;
                    ActivityResultLauncher resultLauncher;
                    intent = new Intent(context, SearchWithSpeechActivity.class);
                    // The speech activity's result is delivered to whatever callback the fragment
                    // registered for resultLauncher.
                    resultLauncher = fragment.resultLauncher;
                    resultLauncher.launch(intent);
                }
                break;
            }
            // Barcode button: logs the same set of events as case 4, but with Event_Action
            // "barcode", and then navigates.
            case 5: {
                SearchFragment fragment = this.mFragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    BaseBundle arguments;
                    arguments = fragment.getArguments();
                    if (arguments != null) {
                        String str = arguments.getString("PREVIOUS_SCREEN");
                        if (str != null) {
                            Context context;
                            switch (str) {
                                case "CATEGORY":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "category | searchform")));
                                    }
                                    break;
                                case "COMBINE_LIST":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "combine_list | searchform")));
                                    }
                                    break;
                                case "FAVORITE":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "favorite | searchform")));
                                    }
                                    break;
                                case "HOME":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "home | searchform")));
                                    }
                                    break;
                                case "OUTLET":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "outlet | searchform")));
                                    }
                                    break;
                                case "PRODUCT_LISTING":
                                    context = fragment.getContext();
                                    if ((context != null ? 1 : 0) != 0) {
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "product_list | searchform")));
                                    }
                                    break;
                            }
                        }
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Finds the NavController attached to the navHostFragment view in the activity
                    // and follows the global action to the barcode search screen.
                    // findNavController throws IllegalStateException if that view has no
                    // NavController.
                    Navigation.findNavController(activity, R.id.navHostFragment).navigate(R.id.action_global_barcodeSearchFragment);
                }
                break;
            }
        }
    }

    @Override
    public final void setFragment(@Nullable SearchFragment fragment) {
        // Bit 0x1 drives no view update in executeBindings. Clicks read this field directly when
        // they happen.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 31 is the same id that setVariable maps to setFragment.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(@Nullable Boolean enabled) {
        // May be null. executeBindings treats null as false.
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 35 is the same id that setVariable maps to setEnabled.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a setter that runs during this
            // pass schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        int voiceButtonVisibility = 0;

        // Mask 0x6 matches an enabled change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false. So TRUE gives VISIBLE, while FALSE or null give
            // GONE.
            boolean enabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0) {
                if (enabledJavaLangBooleanFalse) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            voiceButtonVisibility = (enabledJavaLangBooleanFalse) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // contentLayout also carries voiceListener, so hiding it removes the voice button from
            // the screen and from clicks.
            this.contentLayout.setVisibility(voiceButtonVisibility);
        }
        // Runs only on a full rebind, because the listener objects never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(this.backListener);
            this.actionButton.setOnClickListener(this.clearListener);
            this.searchIcon.setOnClickListener(this.barcodeListener);
            this.contentLayout.setOnClickListener(this.voiceListener);
            this.containerLayout.setOnClickListener(this.dismissListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones initial value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment, not OR, so pending 0x1 or 0x2 bits are dropped. Bit 0x4 alone
            // still drives both branches of executeBindings.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 31 and 35 are the only ones accepted, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (31 == variableId) {
            setFragment((SearchFragment) variable);
        } else if (35 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

}
