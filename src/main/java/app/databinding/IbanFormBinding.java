/*
 * Concrete binding for a bank-details form. It has a bank combo box and SWIFT code, bank name,
 * full name, father name, tax number, IBAN and account number fields, each with its own layout,
 * label or error text, plus close, cancel and confirm controls. The constructor resolves every
 * view into a 33-slot array and passes 23 of them to the parent, which holds the public
 * references. No variables are bound, so the dirty flag that invalidateAll sets is simply cleared
 * again by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.component.ComboBoxWithHeader;
import com.belrator.android.ui.component.IbanEditText;

import ro.belrator.global.R;

public final class IbanFormBinding extends IbanFragmentBinding {

    /**
     * Maps each view id to its array slot; slot 0 is reserved for the root ConstraintLayout, so
     * the ids occupy 1 through 32 and any added view needs the next free slot.
     */
    public static final SparseIntArray $sViewsWithIds = new SparseIntArray();

    public long $dirty = -1L;

    static {
        $sViewsWithIds.put(R.id.tvNewIban, 1);
        $sViewsWithIds.put(R.id.ivClose, 2);
        $sViewsWithIds.put(R.id.bankComboBox, 3);
        $sViewsWithIds.put(R.id.tvBankError, 4);
        $sViewsWithIds.put(R.id.swiftCodeLayout, 5);
        $sViewsWithIds.put(R.id.swiftCodeTextView, 6);
        $sViewsWithIds.put(R.id.swiftCodeErrorTextView, 7);
        $sViewsWithIds.put(R.id.swiftCodeEditText, 8);
        $sViewsWithIds.put(R.id.bankNameLayout, 9);
        $sViewsWithIds.put(R.id.bankNameTextView, 10);
        $sViewsWithIds.put(R.id.bankNameErrorTextView, 11);
        $sViewsWithIds.put(R.id.bankNameEditText, 12);
        $sViewsWithIds.put(R.id.fullNameLayout, 13);
        $sViewsWithIds.put(R.id.tvFullName, 14);
        $sViewsWithIds.put(R.id.tvFullNameError, 15);
        $sViewsWithIds.put(R.id.etFullName, 16);
        $sViewsWithIds.put(R.id.fatherNameLayout, 17);
        $sViewsWithIds.put(R.id.fatherNameTextView, 18);
        $sViewsWithIds.put(R.id.fatherNameErrorTextView, 19);
        $sViewsWithIds.put(R.id.fatherNameEditText, 20);
        $sViewsWithIds.put(R.id.taxNumberLayout, 21);
        $sViewsWithIds.put(R.id.taxNumberTextView, 22);
        $sViewsWithIds.put(R.id.taxNumberErrorTextView, 23);
        $sViewsWithIds.put(R.id.taxNumberEditText, 24);
        $sViewsWithIds.put(R.id.ibanLayout, 25);
        $sViewsWithIds.put(R.id.ibanEditText, 26);
        $sViewsWithIds.put(R.id.bankAccountNumberLayout, 27);
        $sViewsWithIds.put(R.id.accountNumberTextView, 28);
        $sViewsWithIds.put(R.id.accountNumberErrorTextView, 29);
        $sViewsWithIds.put(R.id.accountNumberEditText, 30);
        $sViewsWithIds.put(R.id.btnCancel, 31);
        $sViewsWithIds.put(R.id.btnConfirm, 32);
    }

    public IbanFormBinding(View $root, DataBindingComponent $bindingComponent) {
        // 33 covers the root slot plus the 32 ids above and must stay one more than the highest
        // slot number.
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 33, null, $sViewsWithIds));
    }

    private IbanFormBinding(DataBindingComponent $bindingComponent, View $root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the indexes jump around:
        // the first is the account-number edit text from slot 30 and the last is the title text
        // from slot 1. Slots such as the label texts at 6, 10 and 14 are mapped but not passed.
        super($bindingComponent, $root, (BaseEditText) bindings[30], (BaseTextViewRegular) bindings[29], (ConstraintLayout) bindings[27], (ComboBoxWithHeader) bindings[3], (BaseEditText) bindings[12], (BaseTextViewRegular) bindings[11], (ConstraintLayout) bindings[9], (BaseTextViewBold) bindings[31], (BaseTextViewBold) bindings[32], (BaseEditText) bindings[16], (BaseEditText) bindings[20], (BaseTextViewRegular) bindings[19], (ConstraintLayout) bindings[17], (IbanEditText) bindings[26], (ImageView) bindings[2], (BaseEditText) bindings[8], (BaseTextViewRegular) bindings[7], (ConstraintLayout) bindings[5], (BaseEditText) bindings[24], (BaseTextViewRegular) bindings[23], (ConstraintLayout) bindings[21], (BaseTextViewRegular) bindings[15], (BaseTextViewBold) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass, which binds nothing.
        setRootTag($root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the pending state that hasPendingBindings
            // reports.
            this.$dirty = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.$dirty != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.$dirty = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int $localFieldId, Object object, int $fieldId) {
        return false;
    }
}
