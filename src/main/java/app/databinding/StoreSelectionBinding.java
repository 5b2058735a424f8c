/*
 * Binds the home screen's store-or-delivery selection card, which has a heading, an action text,
 * an HTML caption and an icon. Three values drive it: a store-selected flag, a show-delivery flag
 * and a label. A StoreViewModel is also held and used only on clicks. Each setter sets its own
 * dirty bit and requests a rebind. executeBindings snapshots the bits under the object lock and
 * rewrites only the view groups whose mask matches; bit 16 from invalidateAll matches every group.
 * Taps on the action text and the icon return through _internalCallbackOnClick as sources 1 and 2.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callbacks.StoreViewModel;
import app.databinding.ClickCallback;
import click.ClickListener;
import config.ConfigHelper;
import events.CartUpdateEvent;
import app.events.UrgentModeEvent;
import app.home.data.HomeFragmentCallback2;
import app.home.data.HomeFragmentListener;
import util.ViewUtils;

import com.belrator.android.LcwApplication;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.ui.home.HomeFragment;

import ro.belrator.global.R;

public final class StoreSelectionBinding extends LabelBinding implements ClickCallback {
    /**
     * Maps the spacer view's id to slot 5. Slots 0 to 4 hold the root and the four bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both click relays are built in the constructor. They are attached only on a pass where bit
     * 16 is set, which the trailing invalidateAll triggers.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    /**
     * Bit 1 is the store-selected flag, 2 the show-delivery flag, 4 the view model, 8 the label
     * and 16 full invalidation.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.designHelperBottomSpace, 5);
    }

    public StoreSelectionBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the layout's views resolved once by mapBindings.
    private StoreSelectionBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (BaseTextViewMedium) bindings[4], (BaseTextViewBold) bindings[2], (BaseTextViewLight) bindings[1], (AppCompatImageView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headingText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(view);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    // Source 1 is the action view, source 2 the icon view.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                StoreViewModel listener = this.viewModel;
                if (listener != null) {
                    // The cast assumes the view model is a HomeFragmentListener, and the source 1
                    // branch makes the same assumption. Any other StoreViewModel makes the click
                    // throw ClassCastException.
                    HomeFragmentListener homeListener = (HomeFragmentListener) listener;
                    // When startedActivities is above zero, the cart clearing is deferred to a
                    // confirmation popup from the home view model with a HomeFragmentCallback2.
                    // Otherwise the cart is cleared at once and a sticky CartUpdateEvent is
                    // posted, which subscribers that register later still receive.
                    if (LcwApplication.startedActivities > 0) {
                        HomeFragment fragment = homeListener.fragment;
                        fragment.getHomeViewModel().showBasketWillCleanPopupForComeAndGetItFlows(fragment.getActivity(), "HOME_COME_AND_GET_IT_CALLBACK", new HomeFragmentCallback2(homeListener.fragment, 0));
                    } else {
                        homeListener.fragment.getHomeViewModel().clearShoppingCart();
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new CartUpdateEvent(1, "", 0));
                    }
                    // This is set on both branches when a view model exists. A null view model
                    // leaves it unchanged.
                    LcwApplication.isInForeground = true;
                }
            }
        } else {
            StoreViewModel listener2 = this.viewModel;
            if (listener2 != null) {
                HomeFragmentListener homeListener2 = (HomeFragmentListener) listener2;
                HomeFragment fragment2 = homeListener2.fragment;
                Context context = fragment2.getContext();
                // If the fragment has no context, the click is ignored entirely, including the
                // double-click guard.
                if (context != null) {
                    // Blocks repeat taps on the view for 1000 ms before any action runs.
                    ViewUtils.preventDoubleClick(view, 1000L);
                    GetConfigEntity config = ConfigHelper.getConfig(context);
                    // A missing config counts as not urgent. Only an urgentMode of exactly
                    // Boolean.TRUE posts the sticky UrgentModeEvent instead of opening warehouse
                    // selection.
                    if (config != null ? kotlin.jvm.internal.Intrinsics.areEqual(config.getUrgentMode(), Boolean.TRUE) : false) {
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new UrgentModeEvent());
                    } else {
                        fragment2.selectWarehouseType();
                    }
                }
            }
        }
    }

    /**
     * No mask in executeBindings includes bit 4, so a new view model repaints nothing. The click
     * handler reads this field at tap time instead.
     */
    public final void setViewModel(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Stored in the inherited text field and parsed as HTML into the caption on the next pass that
     * matches mask 24.
     */
    public final void setLabel(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The flag is kept in the inherited isEnabled field, which executeBindings reads as
     * showDelivery.
     */
    public final void setShowDelivery(Boolean bool) {
        this.isEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        long branchFlags;
        long extraFlags;
        String titleText;
        String actionText;
        Drawable drawable;
        Drawable drawable2;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isFromStore = this.isSelected;
        Boolean showDelivery = this.isEnabled;
        String label = this.text;
        if ((dirtyFlags & 17) != 0) {
            // safeUnbox maps a null flag to false, so an unset store flag shows the fast-ship
            // heading and the change-address action.
            boolean safeUnbox = ViewDataBinding.safeUnbox(isFromStore);
            if ((dirtyFlags & 17) != 0) {
                if (safeUnbox) {
                    // None of the masks tested later include these extra bits, 2048 to 16384, so
                    // recording them does not change which views are written.
                    branchFlags = dirtyFlags | 4096;
                    extraFlags = 16384;
                } else {
                    branchFlags = dirtyFlags | 2048;
                    extraFlags = 8192;
                }
                dirtyFlags = branchFlags | extraFlags;
            }
            // A true flag picks getFromStore for the heading and chooseAnotherStore for the action
            // text. False picks fastShipFromStore and changeDeliveryAddress.
            titleText = safeUnbox ? this.headingText.getResources().getString(R.string.getFromStore) : this.headingText.getResources().getString(R.string.fastShipFromStore);
            if (safeUnbox) {
                actionText = this.subtitleText.getResources().getString(R.string.chooseAnotherStore);
            } else {
                actionText = this.subtitleText.getResources().getString(R.string.changeDeliveryAddress);
            }
        } else {
            actionText = null;
            titleText = null;
        }
        if ((dirtyFlags & 18) != 0) {
            boolean safeUnbox2 = ViewDataBinding.safeUnbox(showDelivery);
            if ((dirtyFlags & 18) != 0) {
                if (safeUnbox2) {
                    // Like the bits recorded in the store-flag branch, these fall outside every
                    // later mask.
                    branchFlags = dirtyFlags | 64 | 256;
                    extraFlags = 1024;
                } else {
                    branchFlags = dirtyFlags | 32 | 128;
                    extraFlags = 512;
                }
                dirtyFlags = branchFlags | extraFlags;
            }
            Context context = this.subtitleText.getContext();
            // A true flag gives the edit icon on a white rounded background. False or null gives
            // the warehouse icon on a transparent background.
            int drawableId = safeUnbox2 ? R.drawable.edit : R.drawable.ic_shopping_warehouse;
            drawable = AppCompatResources.getDrawable(context, drawableId);
            drawable2 = AppCompatResources.getDrawable(this.subtitleText.getContext(), safeUnbox2 ? R.drawable.white_rounded_bg : R.drawable.transparent_bg);
            // 8 is View.GONE. showDelivery true hides both headingText and iconImage; false or null
            // keeps them visible.
            visibility = 0;
            if (safeUnbox2) {
                visibility = 8;
            }
        } else {
            drawable2 = null;
            drawable = null;
            visibility = 0;
        }
        // Example: after only setLabel the dirty value is 8. Of all masks only 24 matches, so just
        // captionText is redrawn.
        Spanned detailText = (dirtyFlags & 24) != 0 ? Html.fromHtml(label) : null;
        if ((dirtyFlags & 18) != 0) {
            this.headingText.setVisibility(visibility);
            ViewBindingAdapter.setBackground(this.subtitleText, drawable2);
            TextViewBindingAdapter.setDrawableStart(this.subtitleText, drawable);
            this.iconImage.setVisibility(visibility);
        }
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.headingText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, actionText);
        }
        // No setter raises bit 16, so the listeners are reattached only on invalidation passes.
        if ((dirtyFlags & 16) != 0) {
            this.subtitleText.setOnClickListener(this.mCallback1);
            this.iconImage.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.captionText, detailText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 16, which every mask includes, so the whole card is redrawn from
            // the current field values. Any pending individual bits are covered by this.
            this.mDirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Variable 34, the store-selected flag, has no dedicated setter and is stored inline here.
        // Ids 45, 8 and 16 go to their setters, and any other id returns false without touching
        // state.
        if (34 == variableId) {
            this.isSelected = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        } else if (45 == variableId) {
            setShowDelivery((Boolean) variable);
        } else if (8 == variableId) {
            setViewModel((StoreViewModel) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setLabel((String) variable);
        }
        return true;
    }
}
