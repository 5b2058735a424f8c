/*
 * Binds a personal-info screen of 42 mapped views, handing most of them to PersonalInfoBinding and
 * keeping one click listener that routes back-button taps to the fragment's
 * OnBackPressedDispatcher. The constructor maps views through viewIds, clears the tags of content
 * and backButton, creates the listener and calls invalidateAll. setFragment and onFieldChange
 * record changes as bits in dirtyFlags under synchronized(this) and request rebinds.
 * executeBindings copies and clears those bits in one locked step, then attaches the back listener
 * when the full-rebind bit 0x10 is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ClickCallback;
import app.generated.callback.OnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.request.AddressRequest;
import com.belrator.android.ui.component.ComboBoxWithHeader;
import com.belrator.android.ui.component.DatePickerView;
import com.belrator.android.ui.component.MailEditText;
import com.belrator.android.ui.component.NameSurnameEditText;
import com.belrator.android.ui.component.PhoneEditText;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;

import ro.belrator.global.R;

public final class PersonalInfoBinding2 extends PersonalInfoBinding implements ClickCallback {

  /**
   * Gives slots 2 through 41 by view id; slots 0 and 1 are not listed, and the constructor clears
   * the content and backButton tags after mapping.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appBarLayout, 2);
    viewIds.put(R.id.slideDownMessageView, 3);
    viewIds.put(R.id.textView2, 4);
    viewIds.put(R.id.nameSurnameEditText, 5);
    viewIds.put(R.id.etMail, 6);
    viewIds.put(R.id.groupPhone, 7);
    viewIds.put(R.id.phoneEditText, 8);
    viewIds.put(R.id.tvPhoneNotification, 9);
    viewIds.put(R.id.tvPasswordText, 10);
    viewIds.put(R.id.tvPasswordError, 11);
    viewIds.put(R.id.etPassword, 12);
    viewIds.put(R.id.dpvBirthDay, 13);
    viewIds.put(R.id.groupLanguage, 14);
    viewIds.put(R.id.cbEmailNotification, 15);
    viewIds.put(R.id.tvLanguageDescription, 16);
    viewIds.put(R.id.groupContactPermission, 17);
    viewIds.put(R.id.tvContactPermission, 18);
    viewIds.put(R.id.ivContactPermission, 19);
    viewIds.put(R.id.pushNotificationWarningImageView, 20);
    viewIds.put(R.id.pushNotificationWarningTextView, 21);
    viewIds.put(R.id.clPermission, 22);
    viewIds.put(R.id.llCheckEmailPermission, 23);
    viewIds.put(R.id.rlCheckMailPermission, 24);
    viewIds.put(R.id.mailInfo, 25);
    viewIds.put(R.id.mailInfo_in, 26);
    viewIds.put(R.id.tvMailPermission, 27);
    viewIds.put(R.id.llCheckSmsPermission, 28);
    viewIds.put(R.id.rlCheckSmsPermission, 29);
    viewIds.put(R.id.smsInfo, 30);
    viewIds.put(R.id.smsInfo_in, 31);
    viewIds.put(R.id.tvSmsPermission, 32);
    viewIds.put(R.id.llCheckCallPermission, 33);
    viewIds.put(R.id.rlCheckPhonePermission, 34);
    viewIds.put(R.id.phoneInfo, 35);
    viewIds.put(R.id.phoneInfo_in, 36);
    viewIds.put(R.id.tvPhonePermission, 37);
    viewIds.put(R.id.btnSave, 38);
    viewIds.put(R.id.deleteAccount, 39);
    viewIds.put(R.id.emailVerifyButton, 40);
    viewIds.put(R.id.policyLinkText, 41);
  }
  public final OnClickListener backClickListener;
  /**
   * Pending-work bits guarded by synchronized(this): 0x1 and 0x2 come from observed LiveData, 0x4
   * from a new fragment and 0x10 from a full rebind; -1 lasts only until invalidateAll.
   */
  public long dirtyFlags = -1;

  public PersonalInfoBinding2(View root, DataBindingComponent bindingComponent) {
    // 42 slots, covering the highest index used, which is 41.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, viewIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private PersonalInfoBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Views go to the superclass in its own parameter order, not slot order: slot 38 comes first
    // and slot 41 last, and slot 22 is passed here and also cast again below.
    super(bindingComponent, root, (BaseTextViewBold) bindings[38], (ComboBoxWithHeader) bindings[15],
        (RelativeLayout) bindings[0], (BaseTextViewRegular) bindings[39], (DatePickerView) bindings[13],
        (MailEditText) bindings[6], (BaseEditText) bindings[12], (Group) bindings[17], (Group) bindings[14],
        (Group) bindings[7], (ImageView) bindings[1], (AppCompatImageView) bindings[19],
        (LinearLayout) bindings[33], (LinearLayout) bindings[23], (LinearLayout) bindings[28],
        (ImageView) bindings[25], (ImageView) bindings[26], (NameSurnameEditText) bindings[5],
        (PhoneEditText) bindings[8], (ImageView) bindings[35], (ImageView) bindings[36],
        (SlideDownMessageView) bindings[3], (ImageView) bindings[30], (ImageView) bindings[31],
        (BaseTextViewRegular) bindings[27], (BaseTextViewRegular) bindings[37], (BaseTextViewRegular) bindings[32],
        (ConstraintLayout) bindings[22], (BaseTextView) bindings[18], (BaseTextViewBold) bindings[40],
        (BaseTextViewRegular) bindings[41]);
    final AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
    final ConstraintLayout clPermission = (ConstraintLayout) bindings[22];
    final AppCompatImageView pushNotificationWarningImageView = (AppCompatImageView) bindings[20];
    final BaseTextView pushNotificationWarningTextView = (BaseTextView) bindings[21];
    final RelativeLayout rlCheckMailPermission = (RelativeLayout) bindings[24];
    final RelativeLayout rlCheckPhonePermission = (RelativeLayout) bindings[34];
    final RelativeLayout rlCheckSmsPermission = (RelativeLayout) bindings[29];
    final BaseTextViewBold textView2 = (BaseTextViewBold) bindings[4];
    final BaseTextView tvContactPermission = (BaseTextView) bindings[18];
    final BaseTextViewRegular tvLanguageDescription = (BaseTextViewRegular) bindings[16];
    final BaseTextViewRegular tvPasswordError = (BaseTextViewRegular) bindings[11];
    final BaseTextViewSemiBold tvPasswordText = (BaseTextViewSemiBold) bindings[10];
    final BaseTextViewRegular tvPhoneNotification = (BaseTextViewRegular) bindings[9];
    this.content.setTag(null);
    this.backButton.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick, which does not branch on it because this
    // is the only listener built here.
    backClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // 0x10 is the bit executeBindings tests before attaching the back listener, so every
          // full invalidation re-attaches it.
          dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, because invalidateAll leaves
        // 0x10 set.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Starts true so each recognised id returns true without its own assignment; only an unknown
    // id reaches the else branch and returns false.
    boolean variableSet = true;
    if (31 == variableId) {
      // Id 31 goes through setFragment so the field write, dirty bit, property notification and
      // rebind request happen in one place.
      setFragment((PersonalInfoFragment) variable);
    }
    else if (21 == variableId) {
      MutableLiveData liveData = (MutableLiveData) variable;
    }
    else if (3 == variableId) {
      AddressRequest addressRequest = (AddressRequest) variable;
    }
    else if (23 == variableId) {
      MutableLiveData liveData = (MutableLiveData) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFragment(PersonalInfoFragment fragment) {
    // The field is written before the rebind is requested; the click handler reads it live, so the
    // new fragment handles the next tap even before any rebind.
    this.fragment = fragment;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // 31 is the same id setVariable routes here, so observers of that property learn of the
    // change.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  public final boolean onChangeExternalPagedListAdapter(int fieldId) {
    // Only fieldId 0 sets 0x2 and reports a change; any other field id returns false, so
    // onFieldChange asks for no rebind.
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags |= 0x2L;
            return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId picks the observed LiveData: 0 sets 0x1 when fieldId is 0, 1 delegates to
    // onChangeExternalPagedListAdapter for 0x2, and any other index reports no change.
    switch (localFieldId) {
      case 0 : {
        MutableLiveData liveData = (MutableLiveData) object;
        boolean changed = false;
        if (fieldId == 0) {
          synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
          }
        }
        return changed;
      }
      case 1 : {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeExternalPagedListAdapter(fieldId);
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing under the lock means a change arriving while this method runs sets fresh
    // bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x10L) != 0) {
        // The listener object never changes, so a later fragment swap needs no re-attach.
        this.backButton.setOnClickListener(backClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // A local snapshot keeps the null check and the call on the same fragment; a tap before
    // setFragment is ignored, and requireActivity throws if the fragment is not attached to an
    // activity.
    final Fragment fragment = this.fragment;
    if (fragment != null) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
  }
}
