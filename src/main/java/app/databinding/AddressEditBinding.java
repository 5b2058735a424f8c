/*
 * Binds an address-edit form layout to its data. The constructor maps 48 view slots from the
 * inflated tree, hands twelve of them to the superclass, and schedules a full bind. Change
 * callbacks (onFieldChange, the onChange methods, setLiveData, setVariable) OR bits into the
 * shared mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose masks they hit. The LiveData carries an error string
 * that drives errorText and the background of addressEdit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.edittext.PrefixEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import app.util.BundleFactory;
import ro.belrator.global.R;

public final class AddressEditBinding extends FormBindingBase
{

  /**
   * mapBindings walks the view tree and fills an array of 48 slots. Slots 0 to 11 are the views
   * used below, and slots 12 to 47 are the ids listed in sViewIds.
   */
  public AddressEditBinding(View view, DataBindingComponent bindingComponent)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 48, null, sViewIds));
  }

  private AddressEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Each slot is cast to the view type the superclass expects, so a layout whose view at a slot
    // has another type fails here with ClassCastException.
    super(bindingComponent, view, (BaseTextViewRegular) bindings[2], (BaseEditText) bindings[4], (BaseEditText) bindings[8], (BaseEditText) bindings[9], (BaseEditText) bindings[7], (BaseEditText) bindings[6], (PrefixEditText) bindings[3], (BaseEditText) bindings[5], (BaseEditText) bindings[10], (BaseEditText) bindings[11], (BaseTextViewBold) bindings[1]);
    errorText.setTag(null);
    nameEdit.setTag(null);
    cityEdit.setTag(null);
    countyEdit.setTag(null);
    neighborhoodEdit.setTag(null);
    streetEdit.setTag(null);
    // addressEdit alone gets a non-null tag; every other mapped view has its tag cleared.
    addressEdit.setTag("0090");
    houseEdit.setTag(null);
    flatEdit.setTag(null);
    firmNameEdit.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    titleText.setTag(null);
    // invalidateAll sets only the full-bind bit 0x200, so the first executeBindings also attaches
    // the text watchers.
    setRootTag(view);
    invalidateAll();
  }

  /**
   * Maps layout ids to array slots. It must stay declared above the static block, because static
   * initializers run in textual order and the puts would otherwise hit null.
   */
  public static final android.util.SparseIntArray sViewIds = new SparseIntArray();
  /**
   * The watcher fields are created with the instance, before the constructor body runs
   * invalidateAll. executeBindings attaches them only when bit 0x200 is set.
   */
  public final TextChangeListener cityTextWatcher = new TextChangeListener(this, 0);

  static
  {
    sViewIds.put(R.id.appBarLayout, 12);
    sViewIds.put(R.id.ivBack, 13);
    sViewIds.put(R.id.title, 14);
    sViewIds.put(R.id.clParent, 15);
    sViewIds.put(R.id.fastDeliveryInfoView, 16);
    sViewIds.put(R.id.nameSurnameEditText, 17);
    sViewIds.put(R.id.tvPhone, 18);
    sViewIds.put(R.id.deliveryEditAddressLayout, 19);
    sViewIds.put(R.id.cityBaseGroup, 20);
    sViewIds.put(R.id.cityComboBox, 21);
    sViewIds.put(R.id.countyComboBox, 22);
    sViewIds.put(R.id.neighborhoodComboBox, 23);
    sViewIds.put(R.id.addressBaseGroup, 24);
    sViewIds.put(R.id.tvAddress, 25);
    sViewIds.put(R.id.errortextAddress, 26);
    sViewIds.put(R.id.tvSelectAddressTitle, 27);
    sViewIds.put(R.id.tvSelectedAddressTitleError, 28);
    sViewIds.put(R.id.districtBaseGroup, 29);
    sViewIds.put(R.id.tvSelectedAddress, 30);
    sViewIds.put(R.id.tvStreetTitle, 31);
    sViewIds.put(R.id.tvStreetTitleError, 32);
    sViewIds.put(R.id.tvHouseTitle, 33);
    sViewIds.put(R.id.tvHouseTitleError, 34);
    sViewIds.put(R.id.tvFlatTitle, 35);
    sViewIds.put(R.id.tvFlatTitleError, 36);
    sViewIds.put(R.id.tvAddressTitle, 37);
    sViewIds.put(R.id.errortextAddressTitle, 38);
    sViewIds.put(R.id.tvFirmName, 39);
    sViewIds.put(R.id.errortextFirmName, 40);
    sViewIds.put(R.id.tvTaxAdministration, 41);
    sViewIds.put(R.id.errortextTaxAdministration, 42);
    sViewIds.put(R.id.tvTaxNo, 43);
    sViewIds.put(R.id.errortextTaxNo, 44);
    sViewIds.put(R.id.btnDeleteAddress, 45);
    sViewIds.put(R.id.btnSave, 46);
    sViewIds.put(R.id.slideDownMessageView, 47);
  }
  public final TextChangeListener streetTextWatcher = new TextChangeListener(this, 1);
  public final InverseTextListener houseTextWatcher = new InverseTextListener(this, 1);
  public final TextInverseListener flatTextWatcher = new TextInverseListener(this, 1);
  public final TextChangeListener firmNameTextWatcher = new TextChangeListener(this, 2);
  /**
   * One bit per change source: 1 slot 0, 2 city, 4 flat, 8 title, 0x10 LiveData, 0x20 address,
   * 0x40 firm name, 0x80 name, 0x100 variable 3, 0x200 full bind. It starts at -1 (all bits set)
   * until the constructor's invalidateAll replaces it with 0x200.
   */
  public long mDirtyFlags = -1L;

  /**
   * Like the other onChange methods, it marks its bit only for field id 0 and returns true so a
   * rebind is scheduled. Any other id is ignored and returns false.
   */
  public final boolean onChangeAddress(int i)
  {
    if (i == 0)
    {
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeNameField(int i)
  {
    if (i == 0)
    {
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 0x80L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCityField(int i)
  {
    if (i == 0)
    {
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeTitleField(int i)
  {
    if (i == 0)
    {
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Taking and clearing the flags inside the lock means a change arriving during this pass sets
   * fresh bits for the next pass instead of being lost.
   */
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    LiveData liveData = this.liveData;
    boolean flag = false;
    String s;
    // 0x3ef is every known bit except 0x10, so a LiveData-only change skips this whole block.
    if ((l1 & 0x3efL) != 0L)
    {
      if ((l1 & 0x301L) != 0L)
        updateRegistration(0, (Observable) null);
      if ((l1 & 0x302L) != 0L)
        updateRegistration(1, (Observable) null);
      if ((l1 & 0x304L) != 0L)
        updateRegistration(2, (Observable) null);
      // 0x38a covers full bind, variable 3, name, title and city. The bits added to l1 here change
      // only this local copy, not mDirtyFlags.
      long l3 = l1 & 0x38aL;
      if (l3 != 0L)
      {
        updateRegistration(3, (Observable) null);
        if (l3 != 0L)
          l1 |= 0x2000L;
        if ((l1 & 0x308L) != 0L)
          l1 |= 0x8000L;
        // The title string is loaded only for 0x308 (full bind, variable 3, title). A city-only
        // change (bit 2) enters the outer branch but leaves s null, and the final title update is
        // skipped.
        if ((l1 & 0x308L) != 0L)
          s = titleText.getResources().getString(R.string.editAddress);
        else
          s = null;
      } else
      {
        s = null;
      }
      if ((l1 & 0x320L) != 0L)
        updateRegistration(5, (Observable) null);
      if ((l1 & 0x340L) != 0L)
        updateRegistration(6, (Observable) null);
    } else
    {
      s = null;
    }
    // 0x210 means a LiveData change or a full bind. With value "" flag becomes true and 0x800 is
    // added. Any other value, a null value or no LiveData leaves flag false and selects the error
    // background.
    long l4 = l1 & 0x210L;
    String s1;
    Drawable drawable;
    if (l4 != 0L)
    {
      if (liveData != null)
        s1 = (String) liveData.getValue();
      else
        s1 = null;
      if (s1 != null)
        flag = s1.equals("");
      if (l4 != 0L)
        l1 |= flag ? 0x800L : 0x400L;
      // An empty error text means the input is valid: use the normal background
      drawable = AppCompatResources.getDrawable(addressEdit.getContext(), flag ? R.drawable.rounded_rectangle : R.drawable.bg_edittext_error);
    } else
    {
      s1 = null;
      drawable = null;
    }
    if ((l1 & 0x1000L) != 0L)
      updateRegistration(1, (Observable) null);
    if ((l1 & 0x2000L) != 0L)
      updateRegistration(7, (Observable) null);
    long l2 = l1 & 0x38aL;
    if ((l1 & 0x210L) != 0L)
    {
      TextViewBindingAdapter.setText(errorText, s1);
      ViewBindingAdapter.setBackground(addressEdit, drawable);
    }
    if (l2 != 0L)
      TextViewBindingAdapter.setText(nameEdit, null);
    if ((l1 & 0x302L) != 0L)
      TextViewBindingAdapter.setText(cityEdit, null);
    // Only the full-bind bit leads here. setTextWatcher swaps out a watcher it attached earlier
    // rather than stacking a second one.
    if ((l1 & 0x200L) != 0L)
    {
      TextViewBindingAdapter.setTextWatcher(cityEdit, null, null, null, cityTextWatcher);
      TextViewBindingAdapter.setTextWatcher(countyEdit, null, null, null, countyTextWatcher);
      TextViewBindingAdapter.setTextWatcher(neighborhoodEdit, null, null, null, neighborhoodTextWatcher);
      TextViewBindingAdapter.setTextWatcher(streetEdit, null, null, null, streetTextWatcher);
      TextViewBindingAdapter.setTextWatcher(houseEdit, null, null, null, houseTextWatcher);
      TextViewBindingAdapter.setTextWatcher(flatEdit, null, null, null, flatTextWatcher);
      TextViewBindingAdapter.setTextWatcher(firmNameEdit, null, null, null, firmNameTextWatcher);
    }
    if ((l1 & 0x301L) != 0L)
      TextViewBindingAdapter.setText(countyEdit, null);
    if ((l1 & 0x320L) != 0L)
    {
      TextViewBindingAdapter.setText(neighborhoodEdit, null);
      TextViewBindingAdapter.setText(streetEdit, null);
      TextViewBindingAdapter.setText(houseEdit, null);
    }
    if ((l1 & 0x304L) != 0L)
      TextViewBindingAdapter.setText(flatEdit, null);
    if ((l1 & 0x340L) != 0L)
      TextViewBindingAdapter.setText(firmNameEdit, null);
    if ((l1 & 0x308L) != 0L)
      TextViewBindingAdapter.setText(titleText, s);
  }

  public final boolean onChangeFirmNameField(int i)
  {
    if (i == 0)
    {
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 0x40L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeFlatField(int i)
  {
    if (i == 0)
    {
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLiveData(int i)
  {
    if (i == 0)
    {
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reports true while any bit is set, including the initial -1.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  /**
   * Registering in slot 4 routes later LiveData changes back through onFieldChange case 4 to
   * onChangeLiveData. Id 22 is the same id setVariable accepts for this value.
   */
  public final void setLiveData(androidx.lifecycle.MutableLiveData mutableLiveData)
  {
    updateLiveDataRegistration(4, mutableLiveData);
    liveData = mutableLiveData;
    synchronized (this)
    {
      mDirtyFlags = mDirtyFlags | 0x10L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  /**
   * Assigns rather than ORs, so pending bits are dropped. That is harmless because every mask that
   * updates a view in executeBindings includes 0x200.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  /**
   * i is the registration slot and j the field id. Slot 0 is handled inline with bit 1, and slots
   * 1 to 7 each go to one onChange method.
   */
  @Override
  public final boolean onFieldChange(int i, Object obj, int j)
  {
    switch (i)
    {
    default:
      return false;
    case 0:
      if (j == 0)
      {
        synchronized (this)
        {
          mDirtyFlags = mDirtyFlags | 1L;
        }
        return true;
      }
      return false;
    case 1:
      return onChangeCityField(j);
    case 2:
      return onChangeFlatField(j);
    case 3:
      return onChangeTitleField(j);
    case 4:
      return onChangeLiveData(j);
    case 5:
      return onChangeAddress(j);
    case 6:
      return onChangeFirmNameField(j);
    case 7:
      return onChangeNameField(j);
    }
  }

  /**
   * Id 3 passes the value to BundleFactory.check and marks bit 0x100. Unknown ids return false,
   * telling the caller this binding has no such variable.
   */
  @Override
  public final boolean setVariable(int i, Object obj)
  {
    if (3 == i)
    {
      BundleFactory.check(obj);
      synchronized (this)
      {
        mDirtyFlags = mDirtyFlags | 0x100L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    } else
    if (22 == i)
      setLiveData((androidx.lifecycle.MutableLiveData)obj);
    else
      return false;
    return true;
  }

  /**
   * Though declared last, these are still initialized with the other instance fields, before any
   * executeBindings can use them.
   */
  public final TextInverseListener neighborhoodTextWatcher = new TextInverseListener(this, 0);
  public final InverseTextListener countyTextWatcher = new InverseTextListener(this, 0);
}
