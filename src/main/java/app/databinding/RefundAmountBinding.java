/*
 * Binds a refund screen to a view model exposing two LiveData values: a text shown in a text view
 * and a flag forwarded to an included order-summary binding. Setting the view model sets bit 0x8
 * and requests a rebind. executeBindings then reads each LiveData, registers it so later changes
 * reach onFieldChange as local ids 1 and 2, and updates only the parts whose bits are set. The
 * summary binding is local id 0 and rebinds after this binding's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.radiobutton.BaseAppCompatRadioButtonRegular;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel;

import ro.belrator.global.R;

public final class RefundAmountBinding extends RefundAmountBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots; the view in slot 2 contains the included order-summary layout, whose
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, new String[] {"item_order_summary"}, new int[] {3}, new int[] {R.layout.item_order_summary});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 19 are views located by id alone.
        sViewsWithIds.put(R.id.refundAmoundTitleLayout, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.refundSelectLayout, 6);
        sViewsWithIds.put(R.id.groupWireTransfer, 7);
        sViewsWithIds.put(R.id.refundIbanLayout, 8);
        sViewsWithIds.put(R.id.radioBtnIban, 9);
        sViewsWithIds.put(R.id.ibanInfoButton, 10);
        sViewsWithIds.put(R.id.recyclerIban, 11);
        sViewsWithIds.put(R.id.newIbanLayout, 12);
        sViewsWithIds.put(R.id.newAddressImageWithData, 13);
        sViewsWithIds.put(R.id.newAddressTextWithData, 14);
        sViewsWithIds.put(R.id.briroDexLayout, 15);
        sViewsWithIds.put(R.id.briroDexGuidline, 16);
        sViewsWithIds.put(R.id.radioBtnBriroDex, 17);
        sViewsWithIds.put(R.id.whatIsBriroDexText, 18);
        sViewsWithIds.put(R.id.refunValidMessageText, 19);
    }

    public RefundAmountBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private RefundAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (AppCompatImageView) bindings[10]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[15]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[2]
        , (ProductPriceBaseBinding) bindings[3]
        , (BaseAppCompatRadioButtonRegular) bindings[9]
        , (BaseAppCompatRadioButtonRegular) bindings[17]
        , (RecyclerView) bindings[11]
        , (BaseTextViewRegular) bindings[19]
        , (BaseTextView) bindings[18]
        , (BaseTextViewMedium) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These views held binding tags used only by mapBindings, cleared once mapping is done.
        this.orderSummaryContainer.setTag(null);
        setContainedBinding(this.orderSummary);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 remains, and it is part of every mask tested in executeBindings
                // (0x1e, 0x1a, 0x1c), so the next pass reads both LiveData values.
                mDirtyFlags = 0x10L;
        }
        orderSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            // A new view model only sets bit 0x8; its LiveData fields are read and re-registered
            // in executeBindings, not here.
            this.mViewModel = (RefundAmoundViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the contained summary binding, 1 is viewModel.text and 2 is
        // viewModel.showValidMessage, matching the ids given to updateLiveDataRegistration below.
        switch (localFieldId) {
            case 0 : {
                ProductPriceBaseBinding summaryBinding = (ProductPriceBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData viewModelText = (MutableLiveData) object;
                return onChangeViewModelText(fieldId);
            }
            case 2 : {
                MutableLiveData viewModelBoolean = (MutableLiveData) object;
                return onChangeViewModelBoolean(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelText(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelBoolean(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundAmoundViewModel viewModel = (RefundAmoundViewModel) this.mViewModel;
        Boolean viewModelBooleanGetValue = null;
        // Starts at 0, which is View.VISIBLE, and changes only when the text is missing.
        int refundTotalAmountVisibility = 0;
        String viewModelTextGetValue = null;
        LiveData viewModelBoolean = null;
        LiveData viewModelText = null;

        // 0x1e covers bits 1 to 4, so a change reported only by the summary binding (0x1) skips
        // reading the view model.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a means a text change, a new view model or invalidate all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    // Called even when viewModelText is null, which drops the observer on an
                    // earlier LiveData; LiveData is observed only once a lifecycle owner has been
                    // set through setLifecycleOwner.
                    updateLiveDataRegistration(1, viewModelText);

                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGetValue = (String) viewModelText.getValue();
                    }

                    // the total amount is hidden while its text is null or empty
                    if (viewModelTextGetValue == null || viewModelTextGetValue.length() == 0) {
                        refundTotalAmountVisibility = View.GONE;
                    }
            }
            // 0x1c means a flag change, a new view model or invalidate all. Example: the flag
            // LiveData emits, onChangeViewModelBoolean sets 0x4, this branch runs while 0x1a
            // fails, and the text view is left as it is.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showValidMessage
                        viewModelBoolean = viewModel.showValidMessage;
                    }
                    updateLiveDataRegistration(2, viewModelBoolean);

                    if (viewModelBoolean != null) {
                        // read viewModel.showValidMessage.getValue()
                        viewModelBooleanGetValue = (Boolean) viewModelBoolean.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Passes null when the view model or its LiveData is absent or holds no value yet.
            this.orderSummary.setIsPriceHighlighted(viewModelBooleanGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.text, viewModelTextGetValue);
            this.text.setVisibility(refundTotalAmountVisibility);
        }
        // The summary binding runs its own pending bindings after receiving the highlight value
        // above.
        ViewDataBinding.executeBindingsOn(orderSummary);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderSummary
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.showValidMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
