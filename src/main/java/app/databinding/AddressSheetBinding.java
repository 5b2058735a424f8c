/*
 * Binds the address search sheet layout to an AddressSheetFragment set as its viewModel, and wires
 * two click handlers: one dismisses the sheet and the other empties the search field. The
 * constructor maps the inflated views into a seven-slot array and then calls invalidateAll, so the
 * first executeBindings attaches both listeners. The handlers read viewModel only when a click
 * arrives, so changing the viewModel just marks bit 0 dirty and touches no view. dirtyFlags is
 * guarded by synchronizing on the binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextViewBold;

import app.addaddress.AddressSheetFragment;
import app.databinding.ClickCallback;
import click.ClickListener;
import ro.belrator.global.R;

public final class AddressSheetBinding extends FormEditTextBinding
    implements ClickCallback {
  /**
   * Maps view IDs to slots 3 to 6 of the array built by mapBindings; slots 0 to 2, which the
   * constructor also reads, are not listed here.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  static {
    viewIndexMap.put(R.id.appBarLayout, 3);
    viewIndexMap.put(R.id.tvAddressSheetHeaderTitle, 4);
    viewIndexMap.put(R.id.etAddressSheetSearch, 5);
    viewIndexMap.put(R.id.rvAddressSheet, 6);
  }

  /**
   * Source ID 2 routes clicks to the clear-search case of _internalCallbackOnClick, and
   * dismissListener below uses source ID 1.
   */
  public final ClickListener clearSearchListener;

  public final ClickListener dismissListener;

  // Bit 0: viewModel changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;

  public AddressSheetBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
  }

  private AddressSheetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (BaseEditTextRegular) bindings[5], (ImageView) bindings[2],
        (AppCompatImageView) bindings[1]);
    AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
    RecyclerView addressSheetRecyclerView = (RecyclerView) bindings[6];
    BaseTextViewBold headerTitleText = (BaseTextViewBold) bindings[4];
    this.clearImageView.setTag(null);
    this.iconImageView.setTag(null);
    RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    this.clearSearchListener = new ClickListener(this, 2);
    this.dismissListener = new ClickListener(this, 1);
    // Replaces the initial all-ones dirtyFlags with only the full-rebind bit and schedules the
    // first executeBindings, which attaches the listeners.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 31 is the viewModel variable ID; any other ID returns false, so the caller knows this
    // binding did not take it.
    if (31 == variableId) {
      setViewModel((AddressSheetFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AddressSheetFragment ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing the flags in one locked step means a change flagged during this pass
        // schedules a later rebind instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind, so a viewModel change alone (bit 0) leaves the
    // views untouched.
    if ((dirtyFlags & 0x2L) != 0) {
        this.clearImageView.setOnClickListener(clearSearchListener);
        this.iconImageView.setOnClickListener(dismissListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        AddressSheetFragment viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click that arrives while no viewModel is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        AddressSheetFragment viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.etAddressSheetSearch.text
            java.lang.CharSequence viewModelEtAddressSheetSearchText =
                ((BaseEditTextRegular) viewModel.requireView().findViewById(R.id.etAddressSheetSearch)).getText();
            // viewModel.etAddressSheetSearch.text.length() > 0
            boolean viewModelEtAddressSheetSearchTextLength0 = viewModelEtAddressSheetSearchText.length() > 0;
            // The field is cleared only when it holds text; requireView throws
            // IllegalStateException if the fragment has no view at that moment.
            if (viewModelEtAddressSheetSearchTextLength0) {
                ((BaseEditTextRegular) viewModel.requireView().findViewById(R.id.etAddressSheetSearch)).getText().clear();
            }
        }
        break;
      }
    }
  }
}
