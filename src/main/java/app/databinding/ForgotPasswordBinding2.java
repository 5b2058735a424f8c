/*
 * Binds a layout with a text field and a button to an AccountViewModel. It copies the view model's
 * passwordState LiveData into the field and hands field text changes to a Dispatcher. setViewModel
 * and LiveData changes reported through onFieldChange set their dirty bits and request a rebind.
 * In executeBindings, any bit re-reads and re-registers passwordState and resets the field text.
 * Only the full-invalidation bit uppercases the button and installs the text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.ui.login.AccountViewModel;

import app.media.MediaUtils;
import app.inject.Dispatcher;

import ro.belrator.global.R;

public final class ForgotPasswordBinding2 extends LoginBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cardForgotPassword, 3);
    sViewsWithIds.put(R.id.forgotTitleAccount, 4);
    sViewsWithIds.put(R.id.accountPassiveDetail, 5);
    sViewsWithIds.put(R.id.buttonBack, 6);
  }

  // 0x1: password state changed, 0x2: view model changed, 0x4: everything invalidated
  public long mDirtyFlags = -1L;

  /**
   * Created once in the constructor with this binding and source id 23. It is then passed as the
   * after-text-changed callback on each full rebind.
   */
  public final Dispatcher mCallback23;

  public ForgotPasswordBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ForgotPasswordBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent gets slot 2 as the button and slot 1 as the text field. Slots 3 to 6 are mapped
    // through the id table but not kept.
    super(bindingComponent, root
        , (com.belrator.android.base.view.button.BaseMaterialButton) bindings[2]
        , (com.belrator.android.base.view.edittext.BaseEditTextRegular) bindings[1]
        );
    this.loginButton.setTag(null);
    this.emailEdit.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    mCallback23 = new Dispatcher(this, 23);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 86 is accepted, and its value is cast to AccountViewModel, so another type throws
    // ClassCastException. Any other id returns false and stores nothing.
    if (86 == variableId) {
      setViewModel((AccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AccountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // ORing keeps bits that are already pending, such as 0x1 from a LiveData change, so one
        // pass handles both.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the passwordState LiveData registered in executeBindings. Other ids are
        // ignored.
        return onChangeViewModelPasswordState((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPasswordState(MutableLiveData<String> ViewModelPasswordState, int fieldId) {
    // field id 0 stands for a change of the whole value
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true reports that the change needs a rebind.
      return true;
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
    java.lang.String viewModelPasswordStateGetValue = null;
    // The view model is read once, so the whole pass works on a single instance even if
    // setViewModel runs meanwhile.
    AccountViewModel viewModel = mViewModel;
    LiveData viewModelPasswordState = null;

    // The 0x7 mask covers all three bits. For example, dirtyFlags 0x2 after setViewModel enters
    // this block and the text block below, but skips the 0x4 block.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.passwordState
          viewModelPasswordState = viewModel.passwordState;
        }
        // Runs even when the LiveData is null, so slot 0 tracks the current view model's LiveData,
        // or nothing when there is none.
        updateLiveDataRegistration(0, viewModelPasswordState);


        if (viewModelPasswordState != null) {
          // read viewModel.passwordState.getValue()
          viewModelPasswordStateGetValue = (String) viewModelPasswordState.getValue();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only after invalidateAll, including the call in the constructor. setViewModel alone
      // does not redo it.
      MediaUtils.setButtonTextUpperCase(this.loginButton);
      TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCallback23);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model, null LiveData or null value all set null as the text.
      TextViewBindingAdapter.setText(this.emailEdit, viewModelPasswordStateGetValue);
    }
  }
}
