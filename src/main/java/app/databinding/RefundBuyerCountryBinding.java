/*
 * Binds a refund country form: two upper-cased labels, an edit text mirrored from the view model's
 * stateLiveData and a clickable subtitle that submits. pendingFlags holds bit 1 for a live data
 * change, bit 2 for a new view model and bit 8 for invalidateAll, always touched under the
 * binding's lock. executeBindings runs one-time setup on bit 8 and re-registers and copies the
 * live data on mask 11. A click on the subtitle validates the entered value and launches a return
 * extension request in the view model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.order.SimulationOrder;
import com.belrator.android.network.request.ReturnExtensionRequest;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.common.AppUtils;
import di.AppComponentHolder;
import app.core2.TypedValue2;
import coroutines.CoroutineLauncher;
import app.inject.Dispatcher;
import app.media.MediaUtils;
import ro.belrator.global.R;
import ui.profile.refund.SubmitReturnExtensionCoroutine;

public final class RefundBuyerCountryBinding extends RefundCountryBinding implements ClickCallback {

    /**
     * Ids fill slots 4 to 12; slots 0 to 3 come from the views' binding tags.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Built in the constructor with this binding as its callback, and attached to the subtitle on
     * full binds.
     */
    public final ClickListener clickListener;
    /**
     * Created with this binding and a fixed code, and attached to the edit text on full binds.
     */
    public final Dispatcher textWatcher = new Dispatcher(this, 26);
    public long pendingFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.appBarLayout, 4);
        viewIndexes.put(R.id.slideDownMessageView, 5);
        viewIndexes.put(R.id.backImageView, 6);
        viewIndexes.put(R.id.informationDescriptionTextView, 7);
        viewIndexes.put(R.id.countrySpinnerLayout, 8);
        viewIndexes.put(R.id.countryTextView, 9);
        viewIndexes.put(R.id.returnCountrySpinner, 10);
        viewIndexes.put(R.id.personalNumberErrorTextView, 11);
        viewIndexes.put(R.id.countryText, 12);
    }

    public RefundBuyerCountryBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewIndexes));
    }

    // Views are mapped once and handed over as an array.
    private RefundBuyerCountryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (BaseTextViewBold) bindings[2],
                (ImageView) bindings[6],
                (BaseTextViewBold) bindings[3],
                (BaseTextViewSemiBold) bindings[9],
                (BaseEditText) bindings[1],
                (BaseTextView) bindings[11],
                (SISpinner) bindings[10],
                (BaseTextView) bindings[12]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.editText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so it exists when the first bind attaches it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // With no view model the click does nothing.
        RefundBuyerCountryViewModel refundCountryViewModel2 = this.viewModel;
        if (refundCountryViewModel2 != null) {
            String value = refundCountryViewModel2.stateLiveData.getValue();
            // A null or empty value, such as "", posts the localized required-number error and
            // stops before any request is built.
            if (value == null || value.length() == 0) {
                refundCountryViewModel2.getAnyErrorMessage().postValue(new TypedValue2(3, AppUtils.getLocalizedStringFromContext(AppComponentHolder.getContext(), R.string.requiredNationalNumber)));
                return;
            }
            String citizenshipId = refundCountryViewModel2.buyerModel.getCitizenshipId();
            Number countryId = refundCountryViewModel2.countryId;
            // Submits only when both the buyer's citizenship id and the country id are set;
            // otherwise the click ends silently.
            if (!(citizenshipId == null || countryId == null)) {
                // countryId is narrowed with intValue, so a value like 12.7 becomes 12, and
                // stateLiveData is read again for the request.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(refundCountryViewModel2), null, new SubmitReturnExtensionCoroutine(refundCountryViewModel2, new ReturnExtensionRequest(citizenshipId, Integer.valueOf(countryId.intValue()), refundCountryViewModel2.stateLiveData.getValue()), null), 3);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        RefundBuyerCountryViewModel refundCountryViewModel = this.viewModel;
        // Mask 11 is bit 1, 2 or 8: a changed value, a new view model or a full bind.
        long j2 = j & 11;
        String value;
        if (j2 != 0) {
            LiveData<String> liveData = refundCountryViewModel != null ? refundCountryViewModel.stateLiveData : null;
            // Observing under local id 0 is what routes later value changes to onFieldChange with
            // i equal to 0.
            updateLiveDataRegistration(0, liveData);
            value = liveData != null ? liveData.getValue() : null;
        } else {
            value = null;
        }
        // The labels, click listener and text watcher are set only on full binds, since none of
        // them depends on the view model.
        if ((j & 8) != 0) {
            MediaUtils.setTextUpperCase(this.titleText);
            MediaUtils.setTextUpperCase(this.subtitleText);
            this.subtitleText.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.editText, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Local id 0 is the only registration, made for stateLiveData in executeBindings.
        return onChangeViewModelStateLiveData((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelStateLiveData(MutableLiveData<String> liveData, int i) {
        // Field id 0 means the whole object changed; returning true after setting bit 1 lets the
        // library schedule a rebind.
        if (i == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 86 stores the view model and flags bit 2; 16 is also reported as handled, and any other
        // id returns false.
        if (86 == variableId) {
            this.viewModel = (RefundBuyerCountryViewModel) variable;
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
            return true;
        } else if (16 != variableId) {
            return false;
        }
        SimulationOrder order = (SimulationOrder) variable;
        return true;
    }
}
