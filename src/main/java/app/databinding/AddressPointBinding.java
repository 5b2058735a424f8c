/*
 * Wires an address-entry screen to the view fields of its base class and fills three static
 * labels. The public constructor has mapBindings walk the inflated tree into a 20-slot array,
 * using viewIdIndexes for views found by id. The private constructor passes chosen slots to the
 * base class in its fixed parameter order and clears the tags of the tagged views. invalidateAll
 * sets the single dirty bit and requests a rebind, and executeBindings consumes that bit to write
 * the labels. No variables or observables are wired, so the labels are rewritten only after
 * another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.scrollview.LockableScrollView;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.component.NameSurnameEditText;
import com.belrator.android.ui.component.PhoneEditText;
import com.belrator.android.ui.component.SlideDownMessageView;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class AddressPointBinding extends AddressPointBindingBase {

    /**
     * Slots 0 to 3 are not in this table; the constructor reads them as the root, the two label
     * views and the button passed at slot 3.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.appBarLayout, 4);
        viewIdIndexes.put(R.id.slideDownMessageView, 5);
        viewIdIndexes.put(R.id.toolbarTitle, 6);
        viewIdIndexes.put(R.id.ivClose, 7);
        viewIdIndexes.put(R.id.scrollView, 8);
        viewIdIndexes.put(R.id.groupEditablePersonalInfo, 9);
        viewIdIndexes.put(R.id.nameSurnameEditText, 10);
        viewIdIndexes.put(R.id.phoneEditText, 11);
        viewIdIndexes.put(R.id.numberInfoText, 12);
        viewIdIndexes.put(R.id.nonEditablePersonalInfoLayout, 13);
        viewIdIndexes.put(R.id.nameSurnameText, 14);
        viewIdIndexes.put(R.id.phoneText, 15);
        viewIdIndexes.put(R.id.selectableAddressLayout, 16);
        viewIdIndexes.put(R.id.groupDeliveryInfo, 17);
        viewIdIndexes.put(R.id.mapFrame, 18);
        viewIdIndexes.put(R.id.newPointSaveButton, 19);
    }

    public AddressPointBinding(@NonNull View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The 20 is the highest slot, 19, plus one, so adding a view needs both a new entry above
        // and a larger count here.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 20, null, viewIdIndexes));
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 at once;
     * zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    private final BaseTextViewBold mboundView1;

    private final BaseTextViewBold mboundView2;

    /**
     * Each slot is cast to the type at its position in the base constructor, so the order here
     * must match that parameter list or a ClassCastException follows.
     */
    private AddressPointBinding(final @NonNull View root, final @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, final @androidx.annotation.Nullable Object[] bindings) {
        super(bindingComponent, root,
              (Group) bindings[17],
              (Group) bindings[9],
              (AppCompatImageView) bindings[7],
              (NameSurnameEditText) bindings[10],
              (BaseTextView) bindings[14],
              (BaseTextViewBold) bindings[1],
              (BaseTextViewBold) bindings[19],
              (ConstraintLayout) bindings[13],
              (PhoneEditText) bindings[11],
              (BaseTextView) bindings[15],
              (BaseTextViewBold) bindings[2],
              (BaseMaterialButton) bindings[3],
              (LockableScrollView) bindings[8],
              (LinearLayout) bindings[16],
              (SlideDownMessageView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tagged views carry layout tags that were only needed to locate them during mapping;
        // they are reset to null once stored.
        this.mboundView1 = (BaseTextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings, which fills the labels.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so a flag written
        // on another thread is seen here.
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
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag executeBindings tests; setting it makes the next pass rewrite
            // all three labels.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means an invalidateAll arriving during
        // the view updates sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // only the static labels are bound, once after invalidation
        if ((dirtyFlags & 0x1L) != 0) {
            // Both labels share one format key and differ only in the second key; how the keys
            // become text is left to MediaUtils.
            MediaUtils.setFormattedText(this.mboundView1, "wordWithColon", "nameSurname", null);
            MediaUtils.setFormattedText(this.mboundView2, "wordWithColon", "phoneNumber", null);
            MediaUtils.setButtonTextUpperCase(this.saveButton);
        }
    }
}
