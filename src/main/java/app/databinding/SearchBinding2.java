/*
 * Binds a search screen layout to a SearchFragment2 and a nullable visibility flag, and routes
 * clicks on two layouts to barcode or voice search. The constructor maps 17 views, creates two
 * click listeners with source ids 2 and 1, and invalidates everything. executeBindings then
 * attaches those listeners, uppercases the toolbar texts, and shows or hides subSecondLayout from
 * the visible flag. On a click, the handler reads the fragment's PREVIOUS_SCREEN argument to log
 * one analytics event and one Adjust event. It then either navigates to the barcode screen or
 * launches the speech activity.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.search.SearchWithSpeechActivity;

import app.analytics.AnalyticsEvents;
import app.media.MediaUtils;
import click.ClickHandler;
import click.ClickListener;
import search.SearchFragment2;
import tracking.AdjustTracker;
import ro.belrator.global.R;

/**
 * Reads the viewModel and visible fields declared in CategoryFragmentBinding. As a ClickHandler,
 * it passes itself to both ClickListener objects together with a source id.
 */
public final class SearchBinding2 extends CategoryFragmentBinding implements ClickHandler {
    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts mIncludes;
    /**
     * Maps view ids to array slots 5 to 16. Slots 0 to 4 are not listed; they are found by tag,
     * and the constructor clears those five tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Created with source id 2, which _internalCallbackOnClick handles as the barcode path;
     * executeBindings attaches it to subFirstLayout.
     */
    public final ClickListener barcodeSearchListener;
    /**
     * Created with source id 1 for the voice path and attached to subSecondLayout, whose
     * visibility follows the visible flag.
     */
    public final ClickListener voiceSearchListener;
    /**
     * Bit 1 marks a new view model, bit 2 a new visible value and bit 4 a full invalidation. It
     * starts as -1, so every bit is set until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        mIncludes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_top, 5);
        viewIds.put(R.id.toolbarLayout, 6);
        viewIds.put(R.id.toolbar_back, 7);
        viewIds.put(R.id.search_layout, 8);
        viewIds.put(R.id.search_icon, 9);
        viewIds.put(R.id.toolbar_search, 10);
        viewIds.put(R.id.clear_text_icon, 11);
        viewIds.put(R.id.fragment_container, 12);
        viewIds.put(R.id.searchButtonsLayout, 13);
        viewIds.put(R.id.recyclerTrendSearches, 14);
        viewIds.put(R.id.recyclerFrequentSearches, 15);
        viewIds.put(R.id.recyclerLastSearches, 16);
    }

    public SearchBinding2(View root, DataBindingComponent bindingComponent) {
        // 17 is the number of slots, 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, mIncludes, viewIds));
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass constructor expects. Arguments are
        // positional, so a slot index must match both the layout view and that parameter.
        super(bindingComponent, root, (AppCompatImageView) bindings[11],
                (FrameLayout) bindings[0], (BaseTextViewBold) bindings[4],
                (LinearLayout) bindings[2], (LinearLayout) bindings[1],
                (RecyclerView) bindings[15], (RecyclerView) bindings[16],
                (RecyclerView) bindings[14], (AppCompatImageView) bindings[7],
                (BaseEditText) bindings[10], (BaseTextViewBold) bindings[3]);
        // Each of these five views was located by tag; this clears the tag mapBindings used to
        // find it.
        this.contentFrame.setTag(null);
        this.toolbarSubtitle.setTag(null);
        this.subFirstLayout.setTag(null);
        this.subSecondLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Both listeners are built before invalidateAll, so the rebind it requests attaches
        // non-null listeners.
        this.voiceSearchListener = new ClickListener(this, 1);
        this.barcodeSearchListener = new ClickListener(this, 2);
        invalidateAll();
    }

    // sourceId 1: voice search, sourceId 2: barcode search
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Set to true only when the fragment read below is non-null; it is the only guard before
        // the fragment is used.
        boolean hasFragment = false;
        // Any source id other than 1 or 2 falls through to the returns below and does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The fragment is read at click time, so a click uses whatever setViewModel last
                // stored.
                SearchFragment2 searchFragment = this.viewModel;
                if (searchFragment != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    // Missing arguments or a missing PREVIOUS_SCREEN value skip only the logging;
                    // navigation to the barcode screen still happens.
                    BaseBundle arguments = searchFragment.getArguments();
                    if (arguments != null) {
                        String string = arguments.getString("PREVIOUS_SCREEN");
                        if (string != null) {
                            // Each of six known screen keys produces one analytics event and one
                            // Adjust event. The label is the lower-case screen key plus " |
                            // searchform", except PRODUCT_LISTING, which becomes product_list.
                            switch (string) {
                                case "COMBINE_LIST":
                                    // The context is read again before each of the two events. If
                                    // getContext returns null because the fragment is detached,
                                    // that event is skipped without affecting the other event or
                                    // the navigation.
                                    Context context = searchFragment.getContext();
                                    if (context != null) {
                                        // Logs search_click with a two-entry bundle: Event_Action
                                        // names the search type and Event_Label names the source
                                        // screen.
                                        AnalyticsEvents.logEvent(context, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "combine_list | searchform")));
                                    }
                                    Context context2 = searchFragment.getContext();
                                    if (context2 != null) {
                                        // Every branch in both search paths builds the event from
                                        // the same token; only the callback parameters tell
                                        // barcode and voice apart.
                                        AdjustEvent adjustEvent = new AdjustEvent("rydbks");
                                        // Common parameters are added first, then the two callback
                                        // parameters, and only then is the event tracked, so it
                                        // carries all of them.
                                        AdjustTracker.addCommonParameters(context2, adjustEvent);
                                        adjustEvent.addCallbackParameter("event_action", "barcode");
                                        adjustEvent.addCallbackParameter("event_label", "combine_list | searchform");
                                        Adjust.trackEvent(adjustEvent);
                                    }
                                    break;
                                // HOME follows the same two-event pattern with label home |
                                // searchform.
                                case "HOME":
                                    Context context3 = searchFragment.getContext();
                                    if (context3 != null) {
                                        AnalyticsEvents.logEvent(context3, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "home | searchform")));
                                    }
                                    Context context4 = searchFragment.getContext();
                                    if (context4 != null) {
                                        AdjustEvent adjustEvent2 = new AdjustEvent("rydbks");
                                        AdjustTracker.addCommonParameters(context4, adjustEvent2);
                                        adjustEvent2.addCallbackParameter("event_action", "barcode");
                                        adjustEvent2.addCallbackParameter("event_label", "home | searchform");
                                        Adjust.trackEvent(adjustEvent2);
                                    }
                                    break;
                                // Example: PREVIOUS_SCREEN "PRODUCT_LISTING" yields action barcode
                                // and label product_list | searchform in both events.
                                case "PRODUCT_LISTING":
                                    Context context5 = searchFragment.getContext();
                                    if (context5 != null) {
                                        AnalyticsEvents.logEvent(context5, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "product_list | searchform")));
                                    }
                                    Context context6 = searchFragment.getContext();
                                    if (context6 != null) {
                                        AdjustEvent adjustEvent3 = new AdjustEvent("rydbks");
                                        AdjustTracker.addCommonParameters(context6, adjustEvent3);
                                        adjustEvent3.addCallbackParameter("event_action", "barcode");
                                        adjustEvent3.addCallbackParameter("event_label", "product_list | searchform");
                                        Adjust.trackEvent(adjustEvent3);
                                    }
                                    break;
                                // OUTLET logs label outlet | searchform.
                                case "OUTLET":
                                    Context context7 = searchFragment.getContext();
                                    if (context7 != null) {
                                        AnalyticsEvents.logEvent(context7, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "outlet | searchform")));
                                    }
                                    Context context8 = searchFragment.getContext();
                                    if (context8 != null) {
                                        AdjustEvent adjustEvent4 = new AdjustEvent("rydbks");
                                        AdjustTracker.addCommonParameters(context8, adjustEvent4);
                                        adjustEvent4.addCallbackParameter("event_action", "barcode");
                                        adjustEvent4.addCallbackParameter("event_label", "outlet | searchform");
                                        Adjust.trackEvent(adjustEvent4);
                                    }
                                    break;
                                // CATEGORY logs label category | searchform.
                                case "CATEGORY":
                                    Context context9 = searchFragment.getContext();
                                    if (context9 != null) {
                                        AnalyticsEvents.logEvent(context9, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "category | searchform")));
                                    }
                                    Context context10 = searchFragment.getContext();
                                    if (context10 != null) {
                                        AdjustEvent adjustEvent5 = new AdjustEvent("rydbks");
                                        AdjustTracker.addCommonParameters(context10, adjustEvent5);
                                        adjustEvent5.addCallbackParameter("event_action", "barcode");
                                        adjustEvent5.addCallbackParameter("event_label", "category | searchform");
                                        Adjust.trackEvent(adjustEvent5);
                                    }
                                    break;
                                // FAVORITE logs label favorite | searchform.
                                case "FAVORITE":
                                    Context context11 = searchFragment.getContext();
                                    if (context11 != null) {
                                        AnalyticsEvents.logEvent(context11, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "favorite | searchform")));
                                    }
                                    Context context12 = searchFragment.getContext();
                                    if (context12 != null) {
                                        AdjustEvent adjustEvent6 = new AdjustEvent("rydbks");
                                        AdjustTracker.addCommonParameters(context12, adjustEvent6);
                                        adjustEvent6.addCallbackParameter("event_action", "barcode");
                                        adjustEvent6.addCallbackParameter("event_label", "favorite | searchform");
                                        Adjust.trackEvent(adjustEvent6);
                                    }
                                    break;
                                // An unrecognised screen key logs nothing, yet the barcode
                                // navigation below still runs.
                                default:
                                    break;
                            }
                        }
                    }
                    // requireActivity throws IllegalStateException if the fragment is detached.
                    // The activity's navHostFragment holds the NavController, as on the first search screen.
                    FragmentActivity activity = searchFragment.requireActivity();
                    // Navigation runs after any logging above, whichever screen key was found.
                    Navigation.findNavController(activity, R.id.navHostFragment).navigate(R.id.action_global_barcodeSearchFragment);
                    return;
                }
                // Reached only when no fragment is set, so the barcode click then does nothing.
                return;
            }
            // Reached for any source id other than 1 and 2.
            return;
        }
        // Voice path, source id 1: it uses the same null guard and screen-based logging as the
        // barcode path, with action voice. It then launches the speech activity instead of
        // navigating.
        SearchFragment2 searchFragment2 = this.viewModel;
        if (searchFragment2 != null) {
            hasFragment = true;
        }
        if (hasFragment) {
            // As in the barcode path, missing arguments only skip logging; the speech activity is
            // still launched.
            BaseBundle arguments2 = searchFragment2.getArguments();
            if (arguments2 != null) {
                String string2 = arguments2.getString("PREVIOUS_SCREEN");
                if (string2 != null) {
                    switch (string2) {
                        // Example: key COMBINE_LIST logs action voice with label combine_list |
                        // searchform in both events.
                        case "COMBINE_LIST":
                            Context context13 = searchFragment2.getContext();
                            if (context13 != null) {
                                AnalyticsEvents.logEvent(context13, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "combine_list | searchform")));
                            }
                            Context context14 = searchFragment2.getContext();
                            if (context14 != null) {
                                AdjustEvent adjustEvent7 = new AdjustEvent("rydbks");
                                AdjustTracker.addCommonParameters(context14, adjustEvent7);
                                adjustEvent7.addCallbackParameter("event_action", "voice");
                                adjustEvent7.addCallbackParameter("event_label", "combine_list | searchform");
                                Adjust.trackEvent(adjustEvent7);
                            }
                            break;
                        case "HOME":
                            Context context15 = searchFragment2.getContext();
                            if (context15 != null) {
                                AnalyticsEvents.logEvent(context15, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "home | searchform")));
                            }
                            Context context16 = searchFragment2.getContext();
                            if (context16 != null) {
                                AdjustEvent adjustEvent8 = new AdjustEvent("rydbks");
                                AdjustTracker.addCommonParameters(context16, adjustEvent8);
                                adjustEvent8.addCallbackParameter("event_action", "voice");
                                adjustEvent8.addCallbackParameter("event_label", "home | searchform");
                                Adjust.trackEvent(adjustEvent8);
                            }
                            break;
                        // Here too PRODUCT_LISTING maps to the shorter label product_list.
                        case "PRODUCT_LISTING":
                            Context context17 = searchFragment2.getContext();
                            if (context17 != null) {
                                AnalyticsEvents.logEvent(context17, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "product_list | searchform")));
                            }
                            Context context18 = searchFragment2.getContext();
                            if (context18 != null) {
                                AdjustEvent adjustEvent9 = new AdjustEvent("rydbks");
                                AdjustTracker.addCommonParameters(context18, adjustEvent9);
                                adjustEvent9.addCallbackParameter("event_action", "voice");
                                adjustEvent9.addCallbackParameter("event_label", "product_list | searchform");
                                Adjust.trackEvent(adjustEvent9);
                            }
                            break;
                        case "OUTLET":
                            Context context19 = searchFragment2.getContext();
                            if (context19 != null) {
                                AnalyticsEvents.logEvent(context19, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "outlet | searchform")));
                            }
                            Context context20 = searchFragment2.getContext();
                            if (context20 != null) {
                                AdjustEvent adjustEvent10 = new AdjustEvent("rydbks");
                                AdjustTracker.addCommonParameters(context20, adjustEvent10);
                                adjustEvent10.addCallbackParameter("event_action", "voice");
                                adjustEvent10.addCallbackParameter("event_label", "outlet | searchform");
                                Adjust.trackEvent(adjustEvent10);
                            }
                            break;
                        case "CATEGORY":
                            Context context21 = searchFragment2.getContext();
                            if (context21 != null) {
                                AnalyticsEvents.logEvent(context21, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "category | searchform")));
                            }
                            Context context22 = searchFragment2.getContext();
                            if (context22 != null) {
                                AdjustEvent adjustEvent11 = new AdjustEvent("rydbks");
                                AdjustTracker.addCommonParameters(context22, adjustEvent11);
                                adjustEvent11.addCallbackParameter("event_action", "voice");
                                adjustEvent11.addCallbackParameter("event_label", "category | searchform");
                                Adjust.trackEvent(adjustEvent11);
                            }
                            break;
                        case "FAVORITE":
                            Context context23 = searchFragment2.getContext();
                            if (context23 != null) {
                                AnalyticsEvents.logEvent(context23, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "favorite | searchform")));
                            }
                            Context context24 = searchFragment2.getContext();
                            if (context24 != null) {
                                AdjustEvent adjustEvent12 = new AdjustEvent("rydbks");
                                AdjustTracker.addCommonParameters(context24, adjustEvent12);
                                adjustEvent12.addCallbackParameter("event_action", "voice");
                                adjustEvent12.addCallbackParameter("event_label", "favorite | searchform");
                                Adjust.trackEvent(adjustEvent12);
                            }
                            break;
                        // Unknown keys log nothing and fall through to the launch below.
                        default:
                            break;
                    }
                }
            }
            // The Intent names SearchWithSpeechActivity explicitly and is built from the
            // fragment's current context.
            Intent intent = new Intent(searchFragment2.getContext(), SearchWithSpeechActivity.class);
            // Started through the fragment's activityLauncher field rather than a direct
            // startActivity call.
            searchFragment2.activityLauncher.launch(intent);
        }
    }

    /**
     * Stores the fragment, sets bit 1 under the lock, announces property 31, the id setVariable
     * routes here, and requests a rebind. executeBindings checks only bits 2 and 4, and clicks
     * read the fragment at click time, so bit 1 alone changes no view.
     */
    @Override
    public final void setViewModel(SearchFragment2 searchFragment2) {
        this.viewModel = searchFragment2;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Stores the Boolean, which may be null, sets bit 2 and requests a rebind; property 35 is the
     * id setVariable routes here.
     */
    @Override
    public final void setVisible(Boolean bool) {
        this.visible = bool;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, then applies only what the taken bits call for,
     * so a setter running meanwhile is picked up by a later rebind.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the visibility decision uses one consistent value.
        Boolean voiceSearchVisible = this.visible;
        int visibility = 0;
        // Masks bits 2 and 4, so either a new visible value or a full invalidation recomputes
        // visibility. Example: right after the constructor the flags are 4 and visible is still
        // null, giving 4, so visibility is computed.
        long changedFlags = 6 & dirtyFlags;
        if (changedFlags != 0) {
            // safeUnbox turns null into false, so an unset flag hides the layout.
            boolean visible = ViewDataBinding.safeUnbox(voiceSearchVisible);
            if (changedFlags != 0) {
                if (visible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (!visible) {
                // 8 is View.GONE; visibility stays 0, View.VISIBLE, when the flag is true.
                visibility = 8;
            }
        }
        // Apart from the initial -1, only invalidateAll sets bit 4 in this class. Listeners and
        // uppercase text are therefore applied on a full invalidation, not on each setter call.
        if ((4 & dirtyFlags) != 0) {
            MediaUtils.setTextUpperCase(this.toolbarSubtitle);
            this.subFirstLayout.setOnClickListener(this.barcodeSearchListener);
            this.subSecondLayout.setOnClickListener(this.voiceSearchListener);
            MediaUtils.setTextUpperCase(this.toolbarTitle);
        }
        // Example: setVisible(false) sets bit 2 only, so just this call runs and the layout wired
        // to voice search becomes GONE.
        if ((dirtyFlags & 6) != 0) {
            this.subSecondLayout.setVisibility(visibility);
        }
    }

    /**
     * True while any bit is set, including bits set after the last executeBindings snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPendingBindings;
            hasPendingBindings = this.dirtyFlags != 0L;
            return hasPendingBindings;
        }
    }

    /**
     * Replaces all flags with 4 rather than or-ing them in, which is enough because bit 4 reaches
     * every step of executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes id 31 to setViewModel and id 35 to setVisible, casting the value, and returns false
     * for any other id. A value of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (31 == variableId) {
            setViewModel((SearchFragment2) variable);
        } else if (35 == variableId) {
            setVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
