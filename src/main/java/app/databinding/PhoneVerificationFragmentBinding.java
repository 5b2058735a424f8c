/*
 * Connects a phone verification screen's title text, resend button and close icon to click actions
 * through three listeners with ids 1 to 3. A click with id 2 validates the phone field. If the
 * field is valid, the click launches PreRegisterValidator in the view model's scope with the
 * argument stored under the fragment's EMAIL_KEY, the phone number, the value of
 * getAreaCodeIfGeoBlockingActive and the resources. Ids 1 and 3 both trigger the activity's back
 * dispatch. The fragment is set through setFragment and read only at click time, while
 * executeBindings attaches the listeners after invalidateAll.
 */
package app.databinding;

import android.content.res.Resources;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment;
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationViewModel;

import app.phoneverification.PreRegisterValidatorKt;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;

import ro.belrator.global.R;

public final class PhoneVerificationFragmentBinding extends PhoneVerificationBinding implements click.ClickHandler {

    /**
     * Of the ids listed here, slots 5 and 7 are passed to the superclass while 4, 6 and 8 are only
     * located. Together with slots 0 to 3, they make the nine slots requested from mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.slideDownMessageView, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.phoneEditText, 7);
        sViewsWithIds.put(R.id.embedded, 8);
    }
    // listeners
    public final click.ClickListener mClickListener;
    /**
     * The second constructor argument is the id switched on in _internalCallbackOnClick:
     * mCallback1 is 1 on the close icon, mClickListener is 2 on the title text, and mCallback2 is
     * 3 on the resend button.
     */
    public final click.ClickListener mCallback2;
    public final click.ClickListener mCallback1;

    public PhoneVerificationFragmentBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PhoneVerificationFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 
            (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[3]
            , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.belrator.android.ui.component.PhoneEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.belrator.android.ui.component.SlideDownMessageView) bindings[5]
            );
        this.resendButton.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new click.ClickListener(this, 2);
        mCallback2 = new click.ClickListener(this, 3);
        mCallback1 = new click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone requests the listener setup; it replaces the all-ones field
                // initializer that ran before this constructor body.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is taken; other ids return false and leave the binding unchanged.
        if (31 == variableId) {
            setFragment((com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment Fragment) {
        // The clicks read mFragment when they fire, so executeBindings has nothing to redo for
        // flag 0x1; the flag only keeps hasPendingBindings true until the next pass.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock lets a setter racing with the pass set
            // its bit again afterwards rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, setFragment alone leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so the
        // listeners are not re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.resendButton.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mClickListener);
            this.closeIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // fragment
                com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment fragment = mFragment;


                // The phone field is read through the fragment's own binding, not through this
                // instance's fields. The check short-circuits, so a null fragment or a failed
                // validate makes the click do nothing.
                if (fragment != null && ((PhoneVerificationBinding) fragment.getBinding()).phoneEditText.validate()) {
                    PhoneVerificationViewModel viewModel = fragment.getPhoneVerificationViewModel();
                    BaseBundle arguments = fragment.getArguments();
                    // Without an arguments bundle the value passed on is null; with one, it is the
                    // string under the fragment's EMAIL_KEY, or null when that key is absent.
                    String argumentValue = arguments != null ? arguments.getString(fragment.getEMAIL_KEY()) : null;
                    // All inputs are read on the click before the launch, so edits made while the
                    // coroutine runs do not reach PreRegisterValidator.
                    String phoneNumber = ((PhoneVerificationBinding) fragment.getBinding()).phoneEditText.getPhoneNumber();
                    String areaCodeIfGeoBlockingActive = ((PhoneVerificationBinding) fragment.getBinding()).phoneEditText.getAreaCodeIfGeoBlockingActive();
                    // The launch below runs in the view model's scope, so the job is cancelled
                    // when that view model is cleared, not when the fragment's view goes away.
                    Resources resources = fragment.getResources();
                    // launches the verification request in the view model's scope
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) ->
                            PreRegisterValidatorKt.PreRegisterValidator(argumentValue, phoneNumber, viewModel, areaCodeIfGeoBlockingActive, resources, (Continuation) continuation), 3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Goes through the activity's back dispatcher, so registered back callbacks
                    // run before the default back action; requireActivity throws if the fragment
                    // is detached.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Performs the same back action as id 3, so the close icon and the resend
                    // button behave alike.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
