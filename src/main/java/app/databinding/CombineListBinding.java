/*
 * Binds a screen with a back icon, a top icon and a title to a CombineListFragment and handles
 * both icon clicks. The constructor maps the inflated views, creates two ClickListener instances
 * tagged 2 and 1 and calls invalidateAll; executeBindings then attaches those listeners and
 * upper-cases the title. Each click comes back through _internalCallbackOnClick, which reads the
 * fragment stored by setFragment at click time. Source 2 logs analytics and an Adjust event and
 * navigates to search. Source 1 forwards a back press.
 */
package app.databinding;

import util.ViewUtils;

import app.media.MediaUtils;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.combine.CombineListFragment;

import app.analytics.AnalyticsEvents;
import app.databinding.ClickCallback;
import click.ClickListener;
import tracking.AdjustTracker;
import app.util.BundleFactory;

import ro.belrator.global.R;

public final class CombineListBinding extends CombineListFragmentBinding implements ClickCallback {

    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array;
     * here toolbar_top goes to slot 4 and recyclerCombine to slot 5, so mapBindings can place
     * them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // variables

    // value: fragment
    private static final int BR_fragment = 31;

    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2; bit 0x1
     * records a new fragment and bit 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.toolbar_top, 4);
        sViewsWithIds.put(R.id.recyclerCombine, 5);
    }

    public CombineListBinding(
            @NonNull View root,
            @NonNull DataBindingComponent bindingComponent) {
        // Six slots (0 to 5) are mapped from the layout; the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CombineListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5, 1 and 2 become the parent's closeImageView, recycler, backImageView and
        // titleText; slot 4 (toolbar_top) is mapped but not kept.
        super(
                bindingComponent,
                root,
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[5],
                (AppCompatImageView) bindings[1],
                (BaseTextViewBold) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.closeImageView.setTag(null);
        this.backImageView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending fragment bit is folded into a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR_fragment == variableId) {
            setFragment((CombineListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable CombineListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings acts only on 0x2, so a new fragment
            // does not re-run the listener setup; the click handler picks up the new fragment
            // itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR_fragment);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and upper-casing are applied only on a full rebind, such as the first one
        // after construction.
        if ((dirtyFlags & 0x2L) != 0) {
                this.closeImageView.setOnClickListener(mCallback2);
                this.backImageView.setOnClickListener(mCallback1);
                MediaUtils.setTextUpperCase(this.titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        CombineListFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        // With no fragment set, both clicks do nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    // search icon: track the click and open the search screen
                    ViewUtils.preventDoubleClick(callbackArg_0, 1000L);
                    // Analytics are skipped when the fragment has no context, but the code still
                    // reaches navigation, which uses requireActivity.
                    Context context = fragment.getContext();
                    if (context != null) {
                        AnalyticsEvents.logEvent(context, "search_click",
                                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "text"), new kotlin.Pair("Event_Label", "combine_list | icon_top_combine_list")));
                    }
                    Context adjustContext = fragment.getContext();
                    if (adjustContext != null) {
                        // The same action and label as the analytics event are sent as callback
                        // parameters, along with user, session and guest session parameters added
                        // by AdjustTracker.
                        AdjustEvent event = new AdjustEvent("rydbks");
                        AdjustTracker.addSessionParameters(adjustContext, event, "user_id", adjustContext, "session_id",
                                adjustContext, "guest_session_id");
                        event.addCallbackParameter("event_action", "text");
                        event.addCallbackParameter("event_label", "combine_list | icon_top_combine_list");
                        Adjust.trackEvent(event);
                    }
                    // Tells the search destination that it was opened from the combine list.
                    Bundle bundle = BundleFactory.create("PREVIOUS_SCREEN", "COMBINE_LIST");
                    FragmentActivity activity = fragment.requireActivity();
                    Navigation.findNavController(activity, R.id.navHostFragment)
                            .navigate(R.id.action_global_searchFragment, bundle);
                    break;
                }
                case 1: {
                    // back icon
                    ViewUtils.preventDoubleClick(callbackArg_0, 1000L);
                    // Routes the click through the activity's back dispatcher, so any registered
                    // back callbacks run first.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
            }
        }
    }
}
