/*
 * Binds the outlet screen's header, a see-all link and a two-state toggle to a SubCategory, a
 * Boolean and the owning OutletFragment, and routes two clicks back into that fragment. Setters
 * store a value, OR a dirty bit under the instance lock and request a rebind; onFieldChange adds
 * bits when the registered SubCategory or one of its first two children reports a change.
 * executeBindings takes and clears those bits, derives extra branch bits for the segmented and
 * enabled cases, reads only the data those branches need, then writes visibility, text,
 * backgrounds, colours and typefaces. Clicks arrive through _internalCallbackOnClick with source 1
 * for the image and 2 for the count text.
 */
package app.databinding;

import app.util.BundleFactory;

import tracking.AdjustTracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.ui.outlet.OutletFragment;

import java.util.List;

import app.analytics.AnalyticsEvents;
import click.ClickHandler;
import click.ClickListener;
import app.common.AppUtils;
import app.media.MediaUtils;
import kotlin.Pair;
import ro.belrator.global.R;
import util.ViewUtils;

public final class OutletFragmentBinding2 extends OutletFragmentBinding implements ClickHandler {

    /**
     * Slots 0 to 7 are absent here because they hold the root and the seven tagged views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.toolbar_top, 8);
        viewIdIndexes.put(R.id.toolbarBackFromOutlet, 9);
        viewIdIndexes.put(R.id.toolbarTitle, 10);
        viewIdIndexes.put(R.id.ivOutlet, 11);
        viewIdIndexes.put(R.id.outletBannerDescriptionTextView, 12);
        viewIdIndexes.put(R.id.recyclerOutletBanner, 13);
        viewIdIndexes.put(R.id.categorySubFirst, 14);
        viewIdIndexes.put(R.id.guideline, 15);
        viewIdIndexes.put(R.id.categorySubSecond, 16);
        viewIdIndexes.put(R.id.recyclerMenuLayout, 17);
        viewIdIndexes.put(R.id.recyclerOutletMenus, 18);
    }

    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
     * image, 2 for the count text.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    /**
     * Bit layout: 0x1 sub-category, 0x2 first child, 0x4 second child, 0x8 category field, 0x10
     * fragment, 0x80 enabled, 0x100 full invalidation; bits from 0x200 upward are set only inside
     * executeBindings to record which side of a choice was taken. So 0x187 means any change that
     * affects the see-all link and 0x180 any change that affects the toggle styling.
     */
    public long mDirtyFlags = -1L;

    public OutletFragmentBinding2(@NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // 19 is one past 18, the highest slot in viewIdIndexes.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 19, null, viewIdIndexes));
    }

    private OutletFragmentBinding2(final @NonNull android.view.View root, final @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, final @androidx.annotation.Nullable Object[] bindings) {
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (BaseTextViewBold) bindings[12]
            , (BaseTextViewBold) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (BaseTextViewBold) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (BaseTextViewBold) bindings[4]
            , (BaseTextViewBold) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.backButton.setTag(null);
        this.filterButton.setTag(null);
        this.clearText.setTag(null);
        this.applyText.setTag(null);
        setRootTag(root);
        // The listeners are created before the first rebind is scheduled, because that pass
        // attaches them when bit 0x100 is set.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter; ids that have no setter still return true, and any
        // unlisted id returns false.
        if (31 == variableId) {
            setFragment((com.belrator.android.ui.outlet.OutletFragment) variable);
        }
        else if (8 == variableId) {
            // declared in the layout but not used by any binding
        }
        else if (16 == variableId) {
            setSubCategory((com.belrator.android.network.model.category.SubCategory) variable);
        }
        else if (44 == variableId) {
            // declared in the layout but not used by any binding
        }
        else if (68 == variableId) {
            // declared in the layout but not used by any binding
        }
        else if (2 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable com.belrator.android.ui.outlet.OutletFragment Fragment) {
        this.outletFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is in none of the masks executeBindings tests; the fragment is read only
            // when a click arrives, so this rebind writes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setSubCategory(@Nullable com.belrator.android.network.model.category.SubCategory SubCategory) {
        // Registers the new SubCategory as local field 0, replacing the earlier registration, so
        // its change notifications come back through onFieldChange.
        updateRegistration(0, SubCategory);
        this.subCategory = SubCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // 0x80 is in both 0x180 and 0x187, so a new value restyles the toggle and can also
            // switch which child title the see-all text shows.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the SubCategory, 1 its first
        // child, 2 its second child. Each case reacts only to field id 0, sets its bit and returns
        // true, which makes data binding request a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeFirstSubCategory(fieldId);
            case 2 :
                return onChangeSecondSubCategory(fieldId);
            case 3 :
                return onChangeCategory(fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstSubCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                     mDirtyFlags |= 0x2L;
                 }
                 return true;
            }
            return false;
    }
    public final boolean onChangeSecondSubCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                     mDirtyFlags |= 0x4L;
                 }
                 return true;
            }
            return false;
    }
    public final boolean onChangeCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                     mDirtyFlags |= 0x8L;
                 }
                 return true;
            }
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads both fields once so every branch in this pass works from the same values.
        SubCategory subCategory = this.subCategory;
        Boolean enabled = this.enabled;
        int seeAllVisibility;
        boolean segmented;
        // Runs when the sub-category, either child, enabled or a full invalidation is dirty.
        // Example: after invalidateAll the flags are 0x100, which passes both this test and 0x101,
        // so visibility and segmentation are both computed from the current SubCategory.
        if ((dirtyFlags & 0x187L) != 0L) {
            long hasGetAllButtonFlags = dirtyFlags & 0x101L;
            if (hasGetAllButtonFlags != 0L) {
                // safeUnbox turns a null Boolean, including the case of no SubCategory, into
                // false, which hides the see-all text.
                boolean hasGetAllButton = ViewDataBinding.safeUnbox(subCategory != null ? subCategory.getHasGetAllButton() : null);
                if (hasGetAllButtonFlags != 0L) {
                    dirtyFlags |= hasGetAllButton ? 0x10000L : 0x8000L;
                }
                seeAllVisibility = hasGetAllButton ? View.VISIBLE : View.GONE;
            } else {
                // This value is never applied, because the visibility is written only under 0x101,
                // the same mask that computes it.
                seeAllVisibility = 0;
            }
            // Sets 0x400 for segmented or 0x200 otherwise; later steps test these bits rather than
            // the boolean to pick the title source.
            segmented = ViewDataBinding.safeUnbox(subCategory != null ? subCategory.isSegmented() : null);
            if ((dirtyFlags & 0x187L) != 0L) {
                if (segmented) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            seeAllVisibility = 0;
            segmented = false;
        }
        // 0x180 covers an enabled change and a full invalidation.
        long enabledFlags = dirtyFlags & 0x180L;
        boolean enabledValue;
        int filterTitleColor;
        int clearButtonColor;
        Drawable backButtonBackground;
        Drawable filterButtonBackground;
        boolean notEnabled;
        if (enabledFlags != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                if (enabledValue) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x100000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x80000L | 0x200000L;
                }
            }
            // Segmented plus enabled sets 0x40000 so that only child 0 is read below; segmented
            // plus not enabled sets 0x20000 so that only child 1 is read.
            if ((dirtyFlags & 0x400L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // The two states swap colours between the texts: enabled gives applyText aqua blue and
            // clearText white, disabled the reverse. The backgrounds swap the same way, blue
            // behind backButton when enabled and behind filterButton when not.
            filterTitleColor = enabledValue ? getColorFromResource(this.applyText, R.color.lcwAquaBlue)
                    : getColorFromResource(this.applyText, R.color.white);
            clearButtonColor = enabledValue ? getColorFromResource(this.clearText, R.color.white)
                    : getColorFromResource(this.clearText, R.color.lcwAquaBlue);
            Context backButtonContext = this.backButton.getContext();
            backButtonBackground = enabledValue ? AppCompatResources.getDrawable(backButtonContext, R.drawable.bg_category_child_blue)
                    : AppCompatResources.getDrawable(backButtonContext, R.drawable.bg_category_child_white);
            filterButtonBackground = enabledValue ? AppCompatResources.getDrawable(this.filterButton.getContext(), R.drawable.bg_category_child_white)
                    : AppCompatResources.getDrawable(this.filterButton.getContext(), R.drawable.bg_category_child_blue);
            // Drives the applyText typeface, which is bold exactly when the toggle is off, the
            // opposite of clearText.
            notEnabled = !enabledValue;
        } else {
            backButtonBackground = null;
            filterButtonBackground = null;
            notEnabled = false;
            filterTitleColor = 0;
            clearButtonColor = 0;
            enabledValue = false;
        }
        // A non-segmented sub-category (bit 0x200) uses its own title for the see-all text; with
        // no SubCategory the title is null.
        String seeAllTitle = (dirtyFlags & 0x200L) != 0L && subCategory != null ? subCategory.getTitle() : null;
        // Repeats the enabled lookup for a segmented sub-category when 0x180 was not dirty, for
        // example when only the SubCategory changed; otherwise enabledValue would keep the false
        // default from the else branch and the child bits 0x40000 and 0x20000 would not be set.
        if ((dirtyFlags & 0x400L) != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x180L) != 0L) {
                if (enabledValue) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x100000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x80000L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        String firstChildTitle;
        String secondChildTitle;
        // Reads the child list only when a child title is needed. The segmented case expects the
        // list to hold the index being read, 0 when enabled and 1 when not.
        if ((dirtyFlags & 0x60000L) != 0L) {
            List<SubCategory> subCategories;
            if (subCategory != null) {
                subCategories = subCategory.getSubCategories();
            } else {
                subCategories = null;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                SubCategory firstChild;
                if (subCategories != null) {
                    firstChild = subCategories.get(0);
                } else {
                    firstChild = null;
                }
                // Registering the child as local field 1 makes its later changes set 0x2 and rerun
                // this block; passing null drops the earlier registration.
                updateRegistration(1, firstChild);
                if (firstChild != null) {
                    firstChildTitle = firstChild.getTitle();
                } else {
                    firstChildTitle = null;
                }
            } else {
                firstChildTitle = null;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                SubCategory secondChild;
                if (subCategories != null) {
                    secondChild = subCategories.get(1);
                } else {
                    secondChild = null;
                }
                updateRegistration(2, secondChild);
                if (secondChild != null) {
                    secondChildTitle = secondChild.getTitle();
                } else {
                    secondChildTitle = null;
                }
            } else {
                secondChildTitle = null;
            }
        } else {
            secondChildTitle = null;
            firstChildTitle = null;
        }
        // segmented categories show the title of the selected child
        if ((dirtyFlags & 0x400L) != 0L) {
            // Example: segmented and enabled reads only child 0, so its title is copied into
            // secondChildTitle; segmented and disabled keeps child 1's title. Without 0x400 the
            // value is cleared.
            if (enabledValue) {
                secondChildTitle = firstChildTitle;
            }
        } else {
            secondChildTitle = null;
        }
        long seeAllTitleFlags = dirtyFlags & 0x187L;
        // Replaces the see-all title with the chosen child title for segmented sub-categories; for
        // non-segmented ones the own title from above stays. Example: segmented, enabled false,
        // children titled A and B gives B.
        if (seeAllTitleFlags != 0L) {
            if (segmented) {
                seeAllTitle = secondChildTitle;
            }
        } else {
            seeAllTitle = null;
        }
        // Only a full invalidation upper-cases the subtitle and attaches the click listeners,
        // since neither depends on a variable.
        if ((dirtyFlags & 0x100L) != 0L) {
            MediaUtils.setTextUpperCase(this.subtitleText);
            this.imageView.setOnClickListener(mCallback1);
            this.countText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            this.countText.setVisibility(seeAllVisibility);
        }
        if (seeAllTitleFlags != 0L) {
            // The chosen title is passed as the argument of the format key; a null title is passed
            // on unchanged.
            MediaUtils.setFormattedText(this.countText, "seeAllOutletxProducts", seeAllTitle, null);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // The backgrounds and colours computed above hold real values only under this same
            // mask; outside it they are null and 0 and are not applied.
            ViewBindingAdapter.setBackground(this.backButton, backButtonBackground);
            ViewBindingAdapter.setBackground(this.filterButton, filterButtonBackground);
            BaseTextViewBold clearButtonTextView = this.clearText;
            // enabledValue may have been recomputed in the segmented block, but both places take
            // safeUnbox(enabled), so the typefaces agree with the colours.
            if (enabledValue) {
                clearButtonTextView.setTypeface(clearButtonTextView.getTypeface(), Typeface.BOLD);
            } else {
                clearButtonTextView.setTypeface(Typeface.DEFAULT);
            }
            this.clearText.setTextColor(clearButtonColor);
            BaseTextViewBold filterTitleTextView = this.applyText;
            if (notEnabled) {
                filterTitleTextView.setTypeface(filterTitleTextView.getTypeface(), Typeface.BOLD);
            } else {
                filterTitleTextView.setTypeface(Typeface.DEFAULT);
            }
            this.applyText.setTextColor(filterTitleColor);
        }
    }

    /**
     * Source 1 is the image click, which opens search; source 2 is the count-text click, which
     * opens the product list; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                OutletFragment fragment = outletFragment;
                SubCategory subCategory = this.subCategory;
                if (fragment != null) {
                    if (subCategory != null) {
                        // Runs before the navigation below and only when a SubCategory is bound;
                        // without one the click still navigates, with an empty title and group 0.
                        fragment.selectCategory(subCategory);
                    }
                    // makes sure the lazily created view model exists
                    fragment.getViewModel();
                    Context context = fragment.getContext();
                    // defaultValue serves both as the preference default and as the group id used
                    // when no SubCategory or Context is available.
                    Integer defaultValue = 0;
                    String title = "";
                    Pair titleAndGroup;
                    // Chooses the title and product group. For a segmented SubCategory a stored
                    // SLIDING_ClICK value of 1 takes child 0, 2 takes child 1, and any other
                    // value, including the default 0, takes the SubCategory itself; a
                    // non-segmented or null isSegmented one always uses itself. A missing title
                    // becomes an empty string and a missing group id becomes 0.
                    if (subCategory != null && context != null) {
                        if (Boolean.TRUE.equals(subCategory.isSegmented())) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("", 0);
                            int slidingClick = sharedPreferences.getInt("SLIDING_ClICK", defaultValue);
                            if (slidingClick != 1) {
                                if (slidingClick != 2) {
                                    String ownTitle = subCategory.getTitle();
                                    String categoryTitle = ownTitle != null ? ownTitle : title;
                                    Integer productGroupId = subCategory.getProductGroupId();
                                    Integer groupId = productGroupId != null ? productGroupId.intValue() : 0;
                                    titleAndGroup = new Pair(categoryTitle, groupId);
                                } else {
                                    List<SubCategory> subCategories = subCategory.getSubCategories();
                                    if (subCategories != null) {
                                        SubCategory secondChild = subCategories.get(1);
                                        if (secondChild != null) {
                                            String childTitle = secondChild.getTitle();
                                            if (childTitle != null) {
                                                title = childTitle;
                                            }
                                        }
                                    }
                                    List<SubCategory> childCategories = subCategory.getSubCategories();
                                    SubCategory child;
                                    Integer productGroupId;
                                    int groupIdValue;
                                    // The conditions are checked left to right, so a null list, a
                                    // null child or a null group id each fall back to 0.
                                    if (childCategories != null && (child = childCategories.get(1)) != null
                                            && (productGroupId = child.getProductGroupId()) != null) {
                                        groupIdValue = productGroupId;
                                    } else {
                                        groupIdValue = 0;
                                    }
                                    Integer groupId = groupIdValue;
                                    titleAndGroup = new Pair(title, groupId);
                                }
                            } else {
                                List<SubCategory> subCategories = subCategory.getSubCategories();
                                if (subCategories != null) {
                                    SubCategory firstChild = subCategories.get(0);
                                    if (firstChild != null) {
                                        String childTitle = firstChild.getTitle();
                                        if (childTitle != null) {
                                            title = childTitle;
                                        }
                                    }
                                }
                                List<SubCategory> childCategories = subCategory.getSubCategories();
                                SubCategory child;
                                Integer productGroupId;
                                int groupIdValue;
                                if (childCategories != null && (child = childCategories.get(0)) != null
                                        && (productGroupId = child.getProductGroupId()) != null) {
                                    groupIdValue = productGroupId;
                                } else {
                                    groupIdValue = 0;
                                }
                                Integer groupId = groupIdValue;
                                titleAndGroup = new Pair(title, groupId);
                            }
                        } else {
                            String ownTitle = subCategory.getTitle();
                            String categoryTitle = ownTitle != null ? ownTitle : title;
                            Integer productGroupId = subCategory.getProductGroupId();
                            Integer groupId = productGroupId != null ? productGroupId.intValue() : 0;
                            titleAndGroup = new Pair(categoryTitle, groupId);
                        }
                    } else {
                        titleAndGroup = new Pair("", defaultValue);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SHOW_ALL_OUTLET_PRODUCTS", true);
                    // Example: child 1 titled B with group 7 puts 7 under both integer keys, and
                    // as the title the localized all-products text built from B.
                    Number groupId = (Number) titleAndGroup.getSecond();
                    bundle.putInt("ProductKeyWord_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH", groupId.intValue());
                    bundle.putInt("CATEGORY_PRODUCT_GROUP_ID_KEY", groupId.intValue());
                    bundle.putString("CATEGORY_TITLE", AppUtils.getLocalizedStringFromFragment(fragment, R.string.allOutletxProducts, titleAndGroup.getFirst()));
                    fragment.navigateToProductList(bundle);
                    fragment.pendingRefresh = true;
                }
            }
        } else {
            OutletFragment fragment = outletFragment;
            if (fragment != null) {
                // Before logging, the clicked view and an interval of 1000L go to
                // ViewUtils.preventDoubleClick; both analytics calls that follow run only while
                // the fragment has a Context, and each sends the same action and label.
                ViewUtils.preventDoubleClick(callbackArg_0, 1000L);
                Context context = fragment.getContext();
                if (context != null) {
                    AnalyticsEvents.logEvent(context, "search_click",
                            androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "text"), new kotlin.Pair("Event_Label", "outlet | icon_top_outlet")));
                }
                Context adjustContext = fragment.getContext();
                if (adjustContext != null) {
                    AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
                    AdjustTracker.addSessionParameters(adjustContext, event, "user_id", adjustContext, "session_id", adjustContext, "guest_session_id");
                    event.addCallbackParameter("event_action", "text");
                    event.addCallbackParameter("event_label", "outlet | icon_top_outlet");
                    Adjust.trackEvent(event);
                }
                Bundle bundle = BundleFactory.create("PREVIOUS_SCREEN", "OUTLET");
                FragmentActivity activity = fragment.requireActivity();
                Navigation.findNavController(activity, R.id.navHostFragment)
                        .navigate(R.id.action_global_searchFragment, bundle);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask that executeBindings tests on the incoming flags (0x187,
            // 0x180, 0x101, 0x100), so a full invalidation recomputes and rewrites every view,
            // click listeners included.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
