/*
 * Binds the add-address screen layout to typed view references. The static id table and
 * mapBindings turn the inflated tree into a 21-slot array. The constructor hands fifteen of those
 * slots to the base binding, reads five more only as locals, and then schedules a first pass. No
 * LiveData or observable field is registered here, so each pass through executeBindings only
 * clears the dirty flag and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.component.ComboBoxWithHeader;
import com.belrator.android.ui.component.EditTextWithValidation;
import com.belrator.android.ui.component.NameSurnameEditText;
import com.belrator.android.ui.component.PhoneEditText;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel;

import ro.belrator.global.R;

public final class AddAddressBinding extends AddAddressBaseBinding {

    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slots run from
     * 1 to 20 and must stay below the count of 21 passed in the constructor, so adding a view here
     * also means raising that count.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.slideDownMessageView, 2);
        viewIds.put(R.id.backImageView, 3);
        viewIds.put(R.id.titleTextView, 4);
        viewIds.put(R.id.nestedScrollView2, 5);
        viewIds.put(R.id.nameSurnameEditText, 6);
        viewIds.put(R.id.phoneEditText, 7);
        viewIds.put(R.id.phoneInfoTextView, 8);
        viewIds.put(R.id.countryComboBox, 9);
        viewIds.put(R.id.selectableAddressLayout, 10);
        viewIds.put(R.id.addressAreaTitleTextView, 11);
        viewIds.put(R.id.addressAreaErrorTextView, 12);
        viewIds.put(R.id.addressAreaEditText, 13);
        viewIds.put(R.id.addressTitleEditText, 14);
        viewIds.put(R.id.deleteIcon, 15);
        viewIds.put(R.id.deleteTextView, 16);
        viewIds.put(R.id.deleteAddressGroup, 17);
        viewIds.put(R.id.saveButton, 18);
        viewIds.put(R.id.locationButton, 19);
        viewIds.put(R.id.submitButton, 20);
    }

    /**
     * Holds the pending-work bits for this binding. The value 2 set by invalidateAll means a full
     * pass is due, and zero means nothing is pending.
     */
    public long dirtyFlags;

    public AddAddressBinding(View view, DataBindingComponent component) {
        // 21 slots: 0 is the root ConstraintLayout and 1–20 come from the id map.
        this(view, component, ViewDataBinding.mapBindings(component, view, 21, null, sViewsWithIds));
    }

    private AddAddressBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The arguments must follow the base constructor's parameter order. Each cast throws
        // ClassCastException if the layout puts a different view type at that slot.
        super(component,
                view,
                (BaseEditText) bindings[13],
                (BaseTextViewRegular) bindings[12],
                (EditTextWithValidation) bindings[14],
                (ImageView) bindings[3],
                (ComboBoxWithHeader) bindings[9],
                (Group) bindings[17],
                (ImageView) bindings[15],
                (BaseTextViewBold) bindings[16],
                (NameSurnameEditText) bindings[6],
                (PhoneEditText) bindings[7],
                (BaseButton) bindings[18],
                (LinearLayout) bindings[10],
                (SlideDownMessageView) bindings[2],
                (BaseButton) bindings[19],
                (BaseButton) bindings[20]);

        // Views that have ids but no field in the base binding.
        BaseTextViewBold addressAreaTitleTextView = (BaseTextViewBold) bindings[11];
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        NestedScrollView nestedScrollView2 = (NestedScrollView) bindings[5];
        BaseTextViewRegular phoneInfoTextView = (BaseTextViewRegular) bindings[8];
        BaseTextViewBold titleTextView = (BaseTextViewBold) bindings[4];

        // initialize field attributes
        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(view);
        // Replaces the -1 set just above with bit 2 and requests a rebind, so the first pass runs
        // on that rebind rather than inside the constructor.
        invalidateAll();
    }

    /**
     * Nothing is observed, so no field change can mark this binding dirty, and the method always
     * reports the change as unhandled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the bits under the same lock that invalidateAll and hasPendingBindings use. No
        // view is written here, so a pass has no visible effect.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the flag rather than ORing it in, and then requestRebind schedules
            // executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 86 is accepted, and the cast throws if the value is not an
        // AddAddressViewModel. Any other id returns false, so the caller knows this layout has no
        // such variable.
        if (86 == variableId) {
            AddAddressViewModel viewModel = (AddAddressViewModel) variable;
            return true;
        }
        return false;
    }

}
