/*
 * Handles a tap on one address rule row of AddGlobalAddressFragment and either loads location
 * options or opens a picker sheet. Both branches drop taps while the fragment's isRestored flag is
 * set, then copy the rule's entity and entry type ids into the fragment's lastIndex and
 * districtIndex. The type 0 branch also needs the parent entity, looked up in addressModels by the
 * parent type id, to be chosen before it goes on. A load starts on the view model's scope when
 * forceReload is set or the list at fieldErrors[lastIndex] is still empty; otherwise an
 * AddressSheetFragment opens on that list.
 */
package app.addaddress;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.common.AppUtils;

import util.ViewUtils;
import coroutines.CoroutineLauncher;

import com.belrator.android.network.entity.CountryAddressRule;
import com.belrator.android.network.model.address.AddressModel;
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel;
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

import kotlin.coroutines.Continuation;

public final class AddressRuleClickListener implements View.OnClickListener {
    // 0 handles a rule with a parent entity, any other value a top level rule
    public final int type;
    /**
     * Owner of the state this listener reads and writes: isRestored, lastIndex, districtIndex,
     * pendingIndex and addressModels.
     */
    public final AddGlobalAddressFragment fragment;
    /**
     * When true, the tap reloads options even if a list is already loaded, and it passes the
     * fragment's pendingIndex to the load.
     */
    public final boolean forceReload;
    public final CountryAddressRule rule;

    public AddressRuleClickListener(AddGlobalAddressFragment fragment, CountryAddressRule rule, boolean forceReload, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
        this.rule = rule;
        this.forceReload = forceReload;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        AddressModel parentModel;
        Integer parentEntityId;
        switch(this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.rule, "$rule");
                // Taps are dropped while isRestored is true; the task posted below clears it after 1000 ms.
                if(this.fragment.isRestored) {
                    return;
                }

                this.fragment.isRestored = true;
                // isRestored lives on the fragment, not on this listener, so one tap blocks every
                // rule row of that screen for the next second, whatever its type.
                new Handler(Looper.getMainLooper()).postDelayed(() -> this.fragment.isRestored = false, 1000);
                // These indices must be set before the list lookup and the sheet below, which both
                // read fieldErrors at lastIndex.
                this.fragment.lastIndex = this.rule.getAddressEntityTypeId();
                this.fragment.districtIndex = this.rule.getAddressEntryTypeId();
                // A rule without a parent type, or a parent slot in addressModels that is still
                // null, leaves parentEntityId null; a parent type id outside the array's bounds
                // throws ArrayIndexOutOfBoundsException.
                if(this.rule.getParentAddressEntityTypeId() == null || this.fragment.addressModels[this.rule.getParentAddressEntityTypeId().intValue()] == null) {
                    parentEntityId = null;
                }
                else {
                    parentModel = this.fragment.addressModels[this.rule.getParentAddressEntityTypeId().intValue()];
                    parentEntityId = parentModel.getAddressEntityId();
                }

                // Example: a rule whose parent type id is 2 while addressModels[2] is null stops
                // here and posts the localized select-first text, naming that parent type, to
                // saveResult instead of loading.
                if(this.rule.getParentAddressEntityTypeId() != null && parentEntityId == null) {
                    AddAddressViewModel viewModel = this.fragment.getAddressViewModel();
                    String message = AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.formatPleaseSelectFirst, ViewUtils.getTypeName(this.fragment, this.rule.getParentAddressEntityTypeId()));
                    viewModel.saveResult.postValue(message);
                    return;
                }

                if(this.forceReload) {
                    AddAddressViewModel viewModel = this.fragment.getAddressViewModel();
                    Integer entityTypeId = this.rule.getAddressEntityTypeId();
                    // pendingIndex is read now, at tap time, so a later change on the fragment
                    // does not reach this load.
                    Integer pendingIndex = this.fragment.pendingIndex;
                    viewModel.getClass();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> LoadFilteredLocationsSuspendKt.loadFilteredLocationsSuspend(viewModel, parentEntityId, entityTypeId, pendingIndex, (Continuation) continuation), 3);
                    return;
                }

                // The LiveData at fieldErrors[lastIndex] holds the options for this entity type;
                // null and empty both count as not loaded, and then the load runs with no pending
                // index.
                Collection values = (Collection)this.fragment.getAddressViewModel().fieldErrors[this.fragment.lastIndex].getValue();
                if(values == null || values.isEmpty()) {
                    AddAddressViewModel viewModel = this.fragment.getAddressViewModel();
                    Integer entityTypeId = this.rule.getAddressEntityTypeId();
                    viewModel.getClass();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> LoadFilteredLocationsSuspendKt.loadFilteredLocationsSuspend(viewModel, parentEntityId, entityTypeId, null, (Continuation) continuation), 3);
                    return;
                }

                // The sheet gets the LiveData itself rather than its current value, so it shares
                // the list that the loads above fill.
                AddressSheetFragment sheet = new AddressSheetFragment(this.fragment.getAddressViewModel().fieldErrors[this.fragment.lastIndex]);
                sheet.show(this.fragment.getParentFragmentManager(), sheet.getTag());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.rule, "$rule");
                if(this.fragment.isRestored) {
                    return;
                }

                this.fragment.isRestored = true;
                new Handler(Looper.getMainLooper()).postDelayed(() -> this.fragment.isRestored = false, 1000);
                // This branch has no parent lookup and no message step, so it never posts to
                // saveResult.
                this.fragment.lastIndex = this.rule.getAddressEntityTypeId();
                this.fragment.districtIndex = this.rule.getAddressEntryTypeId();
                if(this.forceReload) {
                    AddAddressViewModel viewModel = this.fragment.getAddressViewModel();
                    Integer pendingIndex = this.fragment.pendingIndex;
                    viewModel.getClass();
                    // The forced path passes pendingIndex as loadLocationsSuspend's second
                    // argument, while the path below passes the default country id in that place.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> LoadLocationsSuspendKt.loadLocationsSuspend(viewModel, pendingIndex, (Continuation) continuation), 3);
                    return;
                }

                Collection values = (Collection)this.fragment.getAddressViewModel().fieldErrors[this.fragment.lastIndex].getValue();
                if(values == null || values.isEmpty()) {
                    AddAddressViewModel viewModel = this.fragment.getAddressViewModel();
                    // The default country id is stored as a string; Integer.parseInt throws
                    // NumberFormatException if it is null or not a whole number, before any
                    // coroutine starts.
                    Integer countryId = Integer.parseInt(viewModel.preferences.getDefaultCountryId());
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> LoadLocationsSuspendKt.loadLocationsSuspend(viewModel, countryId, (Continuation) continuation), 3);
                    return;
                }

                AddressSheetFragment sheet = new AddressSheetFragment(this.fragment.getAddressViewModel().fieldErrors[this.fragment.lastIndex]);
                sheet.show(this.fragment.getParentFragmentManager(), sheet.getTag());
                return;
            }
        }
    }
}
