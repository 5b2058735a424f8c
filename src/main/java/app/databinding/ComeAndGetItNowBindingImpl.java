/*
 * Binds six variables onto the screen's views and handles one click. Each setter stores its value,
 * sets its bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed, turning each
 * entity's status into VISIBLE or GONE and its text into view text. The constructor maps the views
 * and then calls invalidateAll, so the first pass refreshes every view and attaches the click
 * listener. A click on priceText goes through mCallback5 to _internalCallbackOnClick, which reads
 * the fragment stored by setCartSummary, checks three combo boxes and may start a store load.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.FreeShipmentOptions;
import com.belrator.android.network.entity.OptionalText;
import com.belrator.android.network.entity.Prohibition;
import com.belrator.android.network.entity.ShipmentWarning;
import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel;
import app.generated.callback.OnClickListener;
import app.solvavo.ComeAndGetItNowFragment;
import app.solvavo.LoadStoresJobKt;
import kotlin.coroutines.Continuation;
import app.common.AppUtils;
import coroutines.CoroutineLauncher;
import app.ui.callback.BaseComboBoxItem;
import ro.belrator.global.R;

public final class ComeAndGetItNowBindingImpl extends ProductDetailContentBinding2 implements OnClickListener.Listener {

    // Views that have an id but no binding expression, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 14 to 49 follow the bound views at 0 to 13, so together they fill the 50 slots
        // that the public constructor asks mapBindings for; an index here must match the cast used
        // for that slot in the super call.
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.slideDownMessageView, 15);
        sViewsWithIds.put(R.id.wareHouseTitle, 16);
        sViewsWithIds.put(R.id.ivBackGetNow, 17);
        sViewsWithIds.put(R.id.solvaVoLayout, 18);
        sViewsWithIds.put(R.id.solvaVoSubLayout, 19);
        sViewsWithIds.put(R.id.clickCollectLayout, 20);
        sViewsWithIds.put(R.id.clickCollectImageView, 21);
        sViewsWithIds.put(R.id.clickCollectTitle, 22);
        sViewsWithIds.put(R.id.whichStoreText, 23);
        sViewsWithIds.put(R.id.fastDeliveryLayout, 24);
        sViewsWithIds.put(R.id.fastDeliveryImageView, 25);
        sViewsWithIds.put(R.id.fastDeliveryTitle, 26);
        sViewsWithIds.put(R.id.fastDeliveryTitleFirst, 27);
        sViewsWithIds.put(R.id.firstBoxTitleView, 28);
        sViewsWithIds.put(R.id.secondBoxLayout, 29);
        sViewsWithIds.put(R.id.secondBoxFirstTitleView, 30);
        sViewsWithIds.put(R.id.secondBoxDescriptionView, 31);
        sViewsWithIds.put(R.id.fastDeliveryInfoCity, 32);
        sViewsWithIds.put(R.id.fastDeliveryInfoView, 33);
        sViewsWithIds.put(R.id.cityComboBox, 34);
        sViewsWithIds.put(R.id.countyComboBox, 35);
        sViewsWithIds.put(R.id.neighborhoodComboBox, 36);
        sViewsWithIds.put(R.id.weekendDeliveryWarningLayout, 37);
        sViewsWithIds.put(R.id.infoIcon, 38);
        sViewsWithIds.put(R.id.publicHolidayWarningLayout, 39);
        sViewsWithIds.put(R.id.infoIcon2, 40);
        sViewsWithIds.put(R.id.comeAndGetItStepLayout, 41);
        sViewsWithIds.put(R.id.fastDeliveryStepLayout, 42);
        sViewsWithIds.put(R.id.recyclerFastDeliveryStep, 43);
        sViewsWithIds.put(R.id.clickCollectStepLayout, 44);
        sViewsWithIds.put(R.id.recyclerClickCollectStep, 45);
        sViewsWithIds.put(R.id.wareHouseWebView, 46);
        sViewsWithIds.put(R.id.recyclerStoreWareHouse, 47);
        sViewsWithIds.put(R.id.lottieViewNoStoreGetNow, 48);
        sViewsWithIds.put(R.id.tvNoStoresGetNow, 49);
    }

    /**
     * Slot 5 of the mapped views; it gets only the optionalText text and keeps the visibility set
     * in the layout.
     */
    public final BaseTextViewRegular mboundView5;
    /**
     * Listener id 1 routes clicks back to _internalCallbackOnClick on this binding; one instance
     * is made and reused for every bind pass.
     */
    public final OnClickListener mCallback5;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 mark cartSummary, prohibition, freeShipmentOptions,
     * optionalText, shipmentWarning and selectedIndex, and 0x40 means refresh everything; the
     * value is -1 only until the constructor's invalidateAll sets it to 64.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under the root view and returns a 50-slot array holding each view
     * at its index, which the private constructor then hands out to fields.
     */
    public ComeAndGetItNowBindingImpl(@NonNull View part2, @NonNull DataBindingComponent part) {
        this(part, part2, ViewDataBinding.mapBindings(part, part2, 50, null, sViewsWithIds));
    }

    private ComeAndGetItNowBindingImpl(@NonNull DataBindingComponent part, @NonNull View part2, @NonNull Object[] part3) {
        // Passes the mapped views by index to the base binding's fields in the base constructor's
        // parameter order, so each cast must match both the layout's view type and that order.
        super(part, part2, (BaseTextView) part3[13], (AppCompatImageView) part3[11], (BaseTextViewBold) part3[7], (BaseComboBox) part3[34], (BaseTextViewRegular) part3[2], (ConstraintLayout) part3[20], (ConstraintLayout) part3[44], (BaseTextViewBold) part3[22], (BaseTextViewBold) part3[12], (BaseComboBox) part3[35], (BaseTextViewRegular) part3[6], (ConstraintLayout) part3[24], (BaseTextView) part3[10], (ConstraintLayout) part3[42], (AppCompatImageView) part3[8], (BaseTextViewBold) part3[27], (BaseTextView) part3[9], (ConstraintLayout) part3[4], (BaseTextViewBold) part3[28], (ImageView) part3[17], (BaseComboBox) part3[36], (ConstraintLayout) part3[39], (RecyclerView) part3[45], (RecyclerView) part3[43], (RecyclerView) part3[47], (BaseTextViewRegular) part3[31], (BaseTextViewBold) part3[30], (ConstraintLayout) part3[29], (SlideDownMessageView) part3[15], (BaseTextViewRegular) part3[3], (BaseTextViewRegular) part3[1], (BaseTextViewBold) part3[16], (LinearLayout) part3[46], (ConstraintLayout) part3[37]);
        // Clearing the tags after mapping removes the markers mapBindings used to find these
        // views.
        titleText.setTag(null);
        closeIcon.setTag(null);
        priceText.setTag(null);
        descriptionText.setTag(null);
        tvNote.setTag(null);
        tvCitiesCounty1.setTag(null);
        favoriteIcon.setTag(null);
        deliveryLayout.setTag(null);
        tvStoreStepSummary.setTag(null);
        ((RelativeLayout) part3[0]).setTag(null);
        mboundView5 = (BaseTextViewRegular) part3[5];
        mboundView5.setTag(null);
        tvFreeShipment.setTag(null);
        tvFreeShipmentPermission.setTag(null);
        noteText.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(part2);
        mCallback5 = new OnClickListener(this, 1);
        // Sets the refresh-everything bit and schedules the first bind; without it no view would
        // get its values or the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x1 from setCartSummary alone, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which every mask in executeBindings includes, so the next pass redoes
            // all blocks; assigning rather than OR-ing drops the per-variable bits because 0x40
            // already covers them.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int part, @Nullable Object part2) {
        // Maps each variable id to its setter and returns false for any other id without changing
        // state; a value of the wrong type fails its cast, and id 77 is unboxed to int, so a null
        // there throws NullPointerException.
        boolean variableSet = true;
        if (31 == part) {
            setCartSummary((ComeAndGetItNowFragment) part2);
        } else if (62 == part) {
            setProhibition((Prohibition) part2);
        } else if (32 == part) {
            setFreeShipmentOptions((FreeShipmentOptions) part2);
        } else if (55 == part) {
            setOptionalText((OptionalText) part2);
        } else if (73 == part) {
            setShipmentWarning((ShipmentWarning) part2);
        } else if (77 == part) {
            setSelectedIndex((Integer) part2);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCartSummary(@Nullable ComeAndGetItNowFragment part) {
        // The fragment is read only when priceText is clicked; its bit 0x1 matches no block's mask
        // in executeBindings, so no view is updated by this call.
        this.mCartSummary = part;
        synchronized (this) {
            // OR-ing keeps bits already set by other setters since the last pass, so several
            // changes are applied in one executeBindings call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setFreeShipmentOptions(@Nullable FreeShipmentOptions part) {
        this.mFreeShipmentOptions = part;
        synchronized (this) {
            // Bit 0x4 makes executeBindings redo noteText and tvFreeShipment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setOptionalText(@Nullable OptionalText part) {
        this.mOptionalText = part;
        synchronized (this) {
            // Bit 0x8 makes executeBindings redo descriptionText, deliveryLayout and mboundView5.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setProhibition(@Nullable Prohibition part) {
        this.mProhibition = part;
        synchronized (this) {
            // Bit 0x2 makes executeBindings redo tvFreeShipmentPermission.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setShipmentWarning(@Nullable ShipmentWarning part) {
        this.mShipmentWarning = part;
        synchronized (this) {
            // Bit 0x10 makes executeBindings redo titleText and tvNote.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(int part) {
        this.mSelectedIndex = part;
        synchronized (this) {
            // Bit 0x20 makes executeBindings redo the four views whose visibility follows the
            // index.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int part, Object part2, int part3) {
        // No observable fields are registered, so a change inside a bound object never marks
        // anything dirty; only calling a setter again does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets its bit for the next pass instead of having it wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String optionalTextText = null;
        java.lang.String warningShipmentWarningText = null;
        int warningViewVISIBLEGONE = 0;
        // Each variable is read once into a local, so one pass uses a consistent set of values
        // even if a setter runs meanwhile.
        com.belrator.android.network.entity.Prohibition prohibition = this.mProhibition;
        int infoTextViewVISIBLEGONE = 0;
        int selectedIndex = this.mSelectedIndex;
        java.lang.String prohibitionText = null;
        boolean freeShipmentOptionsStatus = false;
        int noteTextViewVISIBLEGONE = 0;
        java.lang.String freeShipmentOptionsText = null;
        com.belrator.android.network.entity.FreeShipmentOptions freeShipmentOptions = this.mFreeShipmentOptions;
        boolean shipmentWarningStatus = false;
        boolean prohibitionStatus = false;
        boolean optionalTextStatus = false;
        boolean selectedIndex0 = false;
        com.belrator.android.network.entity.ShipmentWarning shipmentWarning = this.mShipmentWarning;
        int infoTextViewVISIBLEGONE0 = 0;
        com.belrator.android.network.entity.OptionalText optionalText = this.mOptionalText;
        int noteTextViewVISIBLEGONE0 = 0;

        // Worked example: after only setProhibition the flags are 0x2. Since 0x2 & 0x42 is
        // nonzero, only this block and the tvFreeShipmentPermission block run.
        if ((dirtyFlags & 0x42L) != 0) {

            // A null prohibition leaves its status false and its text null, so tvFreeShipmentPermission is cleared
            // and hidden (GONE).
            if (prohibition != null) {
                // read prohibition.status
                prohibitionStatus = prohibition.getStatus();
                // read prohibition.text
                prohibitionText = prohibition.getText();
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (prohibitionStatus) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read prohibition.status ? View.VISIBLE : View.GONE
            infoTextViewVISIBLEGONE0 = prohibitionStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same pattern as for prohibition: a null freeShipmentOptions gives status false and text
        // null, so noteText and tvFreeShipment are cleared and set to GONE.
        if ((dirtyFlags & 0x44L) != 0) {

            if (freeShipmentOptions != null) {
                // read freeShipmentOptions.status
                freeShipmentOptionsStatus = freeShipmentOptions.getStatus();
                // read freeShipmentOptions.text
                freeShipmentOptionsText = freeShipmentOptions.getText();
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (freeShipmentOptionsStatus) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read freeShipmentOptions.status ? View.VISIBLE : View.GONE
            infoTextViewVISIBLEGONE = freeShipmentOptionsStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null optionalText gives null text and GONE, clearing descriptionText and mboundView5
        // and hiding descriptionText and deliveryLayout.
        if ((dirtyFlags & 0x48L) != 0) {

            if (optionalText != null) {
                // read optionalText.text
                optionalTextText = optionalText.getText();
                // read optionalText.status
                optionalTextStatus = optionalText.getStatus();
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (optionalTextStatus) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            // read optionalText.status ? View.VISIBLE : View.GONE
            noteTextViewVISIBLEGONE0 = optionalTextStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null shipmentWarning gives null text and GONE for both titleText and tvNote.
        if ((dirtyFlags & 0x50L) != 0) {

            if (shipmentWarning != null) {
                // read shipmentWarning.text
                warningShipmentWarningText = shipmentWarning.getText();
                // read shipmentWarning.status
                shipmentWarningStatus = shipmentWarning.getStatus();
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (shipmentWarningStatus) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }


            // read shipmentWarning.status ? View.VISIBLE : View.GONE
            warningViewVISIBLEGONE = shipmentWarningStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only zero hides: selectedIndex 3 gives true and VISIBLE, selectedIndex 0 gives false and
        // GONE; the default field value therefore hides these views until an index is set.
        if ((dirtyFlags & 0x60L) != 0) {

            // read selectedIndex != 0
            selectedIndex0 = (selectedIndex) != (0);
            if ((dirtyFlags & 0x60L) != 0) {
                if (selectedIndex0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read selectedIndex != 0 ? View.VISIBLE : View.GONE
            noteTextViewVISIBLEGONE = selectedIndex0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x50L) != 0) {

            // titleText and tvNote always get the same text and visibility from
            // shipmentWarning.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, warningShipmentWarningText);
            titleText.setVisibility(warningViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, warningShipmentWarningText);
            tvNote.setVisibility(warningViewVISIBLEGONE);
        }
        // All four views share one visibility taken from selectedIndex.
        if ((dirtyFlags & 0x60L) != 0) {

            closeIcon.setVisibility(noteTextViewVISIBLEGONE);
            tvStoreStepSummary.setVisibility(noteTextViewVISIBLEGONE);
            favoriteIcon.setVisibility(noteTextViewVISIBLEGONE);
            tvCitiesCounty1.setVisibility(noteTextViewVISIBLEGONE);
        }
        // Bit 0x40 is set only by invalidateAll, so the fixed listener is attached on the first
        // pass or after a full invalidation, not on each variable change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.priceText.setOnClickListener(mCallback5);
        }
        // descriptionText and deliveryLayout follow optionalText's status, while mboundView5 only
        // receives the same text.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, optionalTextText);
            descriptionText.setVisibility(noteTextViewVISIBLEGONE0);
            deliveryLayout.setVisibility(noteTextViewVISIBLEGONE0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, optionalTextText);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeShipmentPermission, prohibitionText);
            tvFreeShipmentPermission.setVisibility(infoTextViewVISIBLEGONE0);
        }
        // noteText and tvFreeShipment get the same text and visibility from freeShipmentOptions.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, freeShipmentOptionsText);
            noteText.setVisibility(infoTextViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeShipment, freeShipmentOptionsText);
            tvFreeShipment.setVisibility(infoTextViewVISIBLEGONE);
        }
    }

    // Checks that city, county and neighbourhood are chosen before the stores are loaded
    @Override
    public final void _internalCallbackOnClick(int part, View part2) {
        // The click id is not checked since this binding creates only listener id 1; when no
        // fragment has been set the click does nothing.
        final ComeAndGetItNowFragment part3 = mCartSummary;
        if (part3 != null) {
            // The combo boxes are checked in the order city, county, neighbourhood, and the first
            // invalid one shows its message and returns, so only one message appears per click and
            // no load starts.
            if (!part3.getBinding().sizeComboBox.isValidSelection()) {
                SlideDownMessageView slideDownMessageView = part3.getBinding().messageView;
                String string = AppUtils.getLocalizedStringFromFragment(part3, R.string.pleaseSelectCity);
                int DEFAULT_VALUE = ComeAndGetItNowFragment.DEFAULT_VALUE;
                slideDownMessageView.show(string, 1);
                return;
            }
            if (!part3.getBinding().colorComboBox.isValidSelection()) {
                SlideDownMessageView slideDownMessageView = part3.getBinding().messageView;
                String string = AppUtils.getLocalizedStringFromFragment(part3, R.string.pleaseSelectCounty);
                int DEFAULT_VALUE = ComeAndGetItNowFragment.DEFAULT_VALUE;
                slideDownMessageView.show(string, 1);
                return;
            }
            if (!part3.getBinding().quantityComboBox.isValidSelection()) {
                SlideDownMessageView slideDownMessageView = part3.getBinding().messageView;
                String string = AppUtils.getLocalizedStringFromFragment(part3, R.string.pleaseSelectNeighbourhood);
                int DEFAULT_VALUE = ComeAndGetItNowFragment.DEFAULT_VALUE;
                slideDownMessageView.show(string, 1);
                return;
            }
            // Loading happens only when the fragment's showHeader is true; otherwise a valid click
            // has no further effect.
            if (part3.showHeader) {
                int type = part3.getWarehouseType().wareHouseType;
                // Type 1 uses only the city and county selections, and type 2 uses all three; any
                // other type starts nothing.
                if (type == 1) {
                    BaseComboBoxItem city = part3.getBinding().sizeComboBox.getSelectedItem();
                    BaseComboBoxItem county = part3.getBinding().colorComboBox.getSelectedItem();

                    // Even after the validity checks a selected item can be null, in which case no
                    // load is launched.
                    if (city != null && county != null) {
                        ComeAndGetItNowViewModel viewModel = part3.getViewModel();
                        // The load runs in the view model's scope, so it is tied to that view
                        // model's lifetime; note that loadStores takes the county id before the
                        // city id.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> LoadStoresJobKt.loadStores(viewModel, county.id, city.id, (Continuation) continuation), 3);
                    }
                } else if (type == 2) {
                    // The three selected items are passed as returned by the combo boxes, with no
                    // null check on this path.
                    part3.requestWarehouseStores(part3.getBinding().sizeComboBox.getSelectedItem(), part3.getBinding().colorComboBox.getSelectedItem(), part3.getBinding().quantityComboBox.getSelectedItem());
                }
            }
        }
    }

}
