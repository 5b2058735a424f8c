/*
 * Binds a map screen's layout to a MapViewModel. It keeps the search field's text in step with the
 * view model's search-text LiveData and sends taps on the clear-search image to the view model.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views each bit covers.
 * Bit 0x1 marks a search-text change, 0x2 a new view model and 0x4 a full refresh, which is also
 * the only pass that attaches the text watcher and the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaUtils;

import checkout.CheckoutBindingListener;

import click.ClickHandler;
import click.ClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.button.PickPointButtonToggleGroup;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.map.MapViewModel;

import ro.belrator.global.R;

public final class MapFragmentBinding2 extends MapFragmentBinding implements ClickHandler {

  /**
   * Maps view ids to slots 5 to 28 of the bindings array, while slots 0 to 4 hold the views whose
   * tags the constructor clears; 29 is one past the highest slot, which is why the constructor
   * asks for 29 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 5);
    sViewsWithIds.put(R.id.slideDownMessageView, 6);
    sViewsWithIds.put(R.id.ivBack, 7);
    sViewsWithIds.put(R.id.textView2, 8);
    sViewsWithIds.put(R.id.clMapInfo, 9);
    sViewsWithIds.put(R.id.clMarkerContent, 10);
    sViewsWithIds.put(R.id.tvMarkerTitle, 11);
    sViewsWithIds.put(R.id.tvMarkerDesc, 12);
    sViewsWithIds.put(R.id.checkMarker, 13);
    sViewsWithIds.put(R.id.shippingCompanyGroup, 14);
    sViewsWithIds.put(R.id.shippingCompanyTitleTextView, 15);
    sViewsWithIds.put(R.id.shippingCompanyButtonToggleGroup, 16);
    sViewsWithIds.put(R.id.searchLayout, 17);
    sViewsWithIds.put(R.id.mapView, 18);
    sViewsWithIds.put(R.id.pointsRecyclerView, 19);
    sViewsWithIds.put(R.id.ivZoomIn, 20);
    sViewsWithIds.put(R.id.ivZoomOut, 21);
    sViewsWithIds.put(R.id.listOptionLayout, 22);
    sViewsWithIds.put(R.id.clDirection, 23);
    sViewsWithIds.put(R.id.tvStoreName, 24);
    sViewsWithIds.put(R.id.tvDistance, 25);
    sViewsWithIds.put(R.id.tvAddressDescription, 26);
    sViewsWithIds.put(R.id.tvPhone, 27);
    sViewsWithIds.put(R.id.ivDirection, 28);
  }

  /**
   * Listener id 0 is handed to setTextWatcher when bit 0x4 is processed, so edits made in
   * searchEditText are reported back through this binding.
   */
  public final CheckoutBindingListener mEditTextWatcher = new CheckoutBindingListener(this, 0);

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  /**
   * Listener id 1; its clicks arrive at _internalCallbackOnClick.
   */
  public final ClickListener mClearClickListener;

  public MapFragmentBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  private MapFragmentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (AppBarLayout) bindings[5], (ConstraintLayout) bindings[0]
      , (BaseMaterialButton) bindings[3], (BaseMaterialButton) bindings[4]
      , (CheckBox) bindings[13], (CardView) bindings[23], (CardView) bindings[9]
      , (ImageView) bindings[7], (ImageView) bindings[28], (ImageView) bindings[20]
      , (ImageView) bindings[21]
      , (RecyclerView) bindings[19], (BaseEditTextRegular) bindings[1]
      , (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[17]
      , (PickPointButtonToggleGroup) bindings[16], (Group) bindings[14]
      , (BaseTextViewRegular) bindings[26], (BaseTextViewRegular) bindings[25]
      , (BaseTextViewRegular) bindings[12], (BaseTextViewSemiBold) bindings[11]
      , (BaseTextViewRegular) bindings[27], (BaseTextViewSemiBold) bindings[24]);
    // Clears the binding tags the layout used for lookup on the views at slots 0 to 4; setRootTag
    // then ties the root view to this binding.
    this.rootLayout.setTag(null);
    this.firstOptionButton.setTag(null);
    this.secondOptionButton.setTag(null);
    this.searchEditText.setTag(null);
    this.clearSearchImage.setTag(null);
    setRootTag(root);
    // listeners
    mClearClickListener = new ClickListener(this, 1);
    // Forces the first executeBindings onto the 0x4 path, so listeners are attached and the text
    // is set even before a view model arrives.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR is enough, because 0x4 lies inside every mask
        // executeBindings checks, so a full pass covers any earlier bits.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a setter or LiveData change has not yet reached the views.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 86 is accepted; any other id changes nothing and returns false.
    if (86 == variableId) {
      this.mViewModel = (MapViewModel) variable;
      synchronized(this) {
          // Bit 0x2 makes the next pass re-read getSearchText from the new view model but skip
          // listener setup: 0x2 & 0x7 is 2, while 0x2 & 0x4 is 0.
          mDirtyFlags |= 0x2L;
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
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a setter that runs during this pass
      // leaves fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MapViewModel viewModel = mViewModel;
    LiveData<java.lang.String> viewModelGetSearchText = null;
    java.lang.String viewModelGetSearchTextGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.getSearchText()
            viewModelGetSearchText = viewModel.getSearchText();
        }
        // Runs even when the LiveData is null, so slot 0 stops observing the LiveData of a
        // previous view model once the view model is replaced or cleared.
        updateLiveDataRegistration(0, viewModelGetSearchText);


        if (viewModelGetSearchText != null) {
            // read viewModel.getSearchText().getValue()
            viewModelGetSearchTextGetValue = viewModelGetSearchText.getValue();
        }
    }
    // Only a full refresh attaches the listeners. They read mViewModel when an event fires, so a
    // new view model does not need them reattached.
    if ((dirtyFlags & 0x4L) != 0) {

        MediaUtils.setButtonTextUpperCase(this.firstOptionButton);
        MediaUtils.setButtonTextUpperCase(this.secondOptionButton);
        TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mEditTextWatcher);
        this.clearSearchImage.setOnClickListener(mClearClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With no view model, or no value yet, the field is given null text.
        TextViewBindingAdapter.setText(this.searchEditText, viewModelGetSearchTextGetValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    MapViewModel viewModel = mViewModel;

    // sourceId is not checked, because mClearClickListener is the only click listener this binding
    // creates. A tap with no view model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.clearText();
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the one registered for getSearchText in executeBindings, so only that LiveData
        // arrives here; any other slot returns false.
        return onChangeViewModelSearchText((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchText(MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 makes the next pass re-read the value and set the text without reattaching
        // listeners. Returning true reports that the binding became dirty, while any other fieldId
        // leaves the flags alone.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
