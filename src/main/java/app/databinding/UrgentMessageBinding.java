/*
 * Binds the urgent message screen to an UrgentStrings value, copying its title, three top strings
 * and bottom string into five text views. setUrgentStrings flags bit 0 and requests a rebind, the
 * constructor's invalidateAll flags bit 1, and either bit makes executeBindings re-read all five
 * strings together. When no UrgentStrings is set, every one of these views receives null text. The
 * combo boxes, button and slide-down message view are only handed to the base class here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.entity.UrgentStrings;
import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.component.SlideDownMessageView;

import ro.belrator.global.R;

public final class UrgentMessageBinding extends UrgentMessageBindingBase {
  /**
   * IDs map to slots 6 to 13; slots 0 to 5 are not listed and are read directly in the
   * constructor.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  static {
    viewIndexMap.put(R.id.logoImageView, 6);
    viewIndexMap.put(R.id.warningImage, 7);
    viewIndexMap.put(R.id.cityComboBox, 8);
    viewIndexMap.put(R.id.countyComboBox, 9);
    viewIndexMap.put(R.id.neighborhoodComboBox, 10);
    viewIndexMap.put(R.id.startShoppingButton, 11);
    viewIndexMap.put(R.id.horizontalLineView, 12);
    viewIndexMap.put(R.id.slideDownMessageView, 13);
  }

  /**
   * This field, filled from slot 5, has the same name as a base class field and hides it, so code
   * here reaches the base field through super.bottomTextView.
   */
  public final BaseTextView bottomTextView;

  // Bit 0: urgentStrings changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;

  public UrgentMessageBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, viewIndexMap));
  }

  private UrgentMessageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (BaseComboBox) bindings[8], (BaseComboBox) bindings[9], (BaseTextView) bindings[2],
        (BaseComboBox) bindings[10], (BaseTextViewBold) bindings[3], (SlideDownMessageView) bindings[13],
        (BaseTextViewBold) bindings[11], (BaseTextViewBold) bindings[1], (BaseTextView) bindings[4]);
    View horizontalLineView = (View) bindings[12];
    ImageView logoImageView = (ImageView) bindings[6];
    AppCompatImageView warningImage = (AppCompatImageView) bindings[7];
    this.topTextView1.setTag(null);
    RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    // Slot 5 shows the bottom string, while the base class's bottomTextView shows the title.
    this.bottomTextView = (BaseTextView) bindings[5];
    this.bottomTextView.setTag(null);
    this.topTextView2.setTag(null);
    super.bottomTextView.setTag(null);
    this.topTextView3.setTag(null);
    setRootTag(root);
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
    // 85 is the urgentStrings variable ID; any other ID returns false.
    if (85 == variableId) {
      setUrgentStrings((UrgentStrings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUrgentStrings(UrgentStrings UrgentStrings) {
    this.urgentStrings = UrgentStrings;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Bit 0 is set under the lock before observers of property 85 are notified and the rebind is
    // scheduled.
    notifyPropertyChanged(85);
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
        dirtyFlags = this.dirtyFlags;
        // The flags are read and zeroed under the lock, so a change flagged during this pass
        // schedules another one.
        this.dirtyFlags = 0;
    }
    java.lang.String UrgentStringsurgentTopString3 = null;
    java.lang.String UrgentStringsurgentTopString2 = null;
    java.lang.String UrgentStringsurgentTopString1 = null;
    java.lang.String UrgentStringsurgentBottomString = null;
    com.belrator.android.network.entity.UrgentStrings UrgentStrings = this.urgentStrings;
    java.lang.String UrgentStringsurgentTitle = null;

    // Either bit in mask 0x3 re-reads all five strings; a null UrgentStrings leaves all five null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (UrgentStrings != null) {
            // read UrgentStrings.urgentTopString3
            UrgentStringsurgentTopString3 = UrgentStrings.getUrgentTopString3();
            // read UrgentStrings.urgentTopString2
            UrgentStringsurgentTopString2 = UrgentStrings.getUrgentTopString2();
            // read UrgentStrings.urgentTopString1
            UrgentStringsurgentTopString1 = UrgentStrings.getUrgentTopString1();
            // read UrgentStrings.urgentTitle
            UrgentStringsurgentTitle = UrgentStrings.getUrgentTitle();
            // read UrgentStrings.urgentBottomString
            UrgentStringsurgentBottomString = UrgentStrings.getUrgentBottomString();
        }
    }
    // The writes use the same mask, so each view shows the value read in this pass, null included.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTextView1, UrgentStringsurgentTopString1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTextView, UrgentStringsurgentBottomString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTextView2, UrgentStringsurgentTopString2);
        // super.bottomTextView is the base class's field and receives the title, not the bottom
        // string.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(super.bottomTextView, UrgentStringsurgentTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTextView3, UrgentStringsurgentTopString3);
    }
  }
}
