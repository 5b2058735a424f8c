/*
 * Binds a forgot-password screen: a live-data string two-way bound to an email field, a fragment
 * whose activity handles the back button, and one-time setup of the submit button and listeners.
 * The live-data and fragment setters set dirty bits 1 and 2 and request a rebind, and
 * invalidateAll sets bit 4. executeBindings pushes the live-data value into the field on bits 1 or
 * 4, and installs the text watcher and back-click listener only on bit 4. Typed text flows back
 * through the watcher into the live data, whose change returns via onFieldChange as bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.media.MediaUtils;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordFragment;

import ro.belrator.global.R;

public final class ForgotPasswordBinding extends ForgotPasswordFragmentBinding implements ClickCallback {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    // notified when the edit text changes (two-way binding)
    public final androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailEditText);
            // The typed text is written back only when the live data is mutable; a plain LiveData
            // or null leaves it unpropagated.
            if (dataLiveData instanceof MutableLiveData) {
                ((MutableLiveData) dataLiveData).setValue(text);
            }
        }
    };
    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets it to exactly 4.
     */
    public long dirtyFlags = -1;
    /**
     * Built with this binding as callback and id 1; _internalCallbackOnClick ignores the id.
     */
    public final ClickListener backClickListener;

    static {
        viewIdIndex.put(R.id.toolbarForgotPassword, 4);
        viewIdIndex.put(R.id.slideDownMessageView, 5);
        viewIdIndex.put(R.id.toolbarTitle, 6);
        viewIdIndex.put(R.id.layoutForgotPassword, 7);
        viewIdIndex.put(R.id.cardForgotPassword, 8);
        viewIdIndex.put(R.id.forgotTitleAccount, 9);
        viewIdIndex.put(R.id.accountPassiveDetail, 10);
        viewIdIndex.put(R.id.baseTextViewSemiBold, 11);
        viewIdIndex.put(R.id.buttonBack, 12);
    }

    public ForgotPasswordBinding(View view, DataBindingComponent dataBindingComponent) {
        // Array size 13 covers slots 0 to 12; slots 0 to 3 are not in the id table and are the
        // root, back image, email field and submit button passed up below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewIdIndex));
    }

    private ForgotPasswordBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (BaseTextViewBold) objArr[12], (BaseMaterialButton) objArr[3], (BaseEditText) objArr[2], (AppCompatImageView) objArr[1], (SlideDownMessageView) objArr[5]);
        this.submitButton.setTag((Object) null);
        this.emailEditText.setTag((Object) null);
        this.backImageView.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        // Assigned before invalidateAll so the listener is non-null when the pending full rebind
        // attaches it.
        this.backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int arg2, View view) {
        // The fragment is read at click time rather than bound, so setFragment needs no view
        // update; with no fragment or no activity the click does nothing.
        Fragment fragment = this.forgotPasswordFragment;
        if (fragment != null) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public final void setLiveData(MutableLiveData mutableLiveData) {
        // Registers the live data as observed local field 0, so its changes reach onFieldChange
        // with that index.
        updateLiveDataRegistration(0, mutableLiveData);
        this.dataLiveData = mutableLiveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setFragment(ForgotPasswordFragment forgotPasswordFragment) {
        this.forgotPasswordFragment = forgotPasswordFragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData liveData = this.dataLiveData;
        // 5 is bit 1 plus bit 4; either refreshes the field text, and a null live data writes
        // null.
        long liveDataFlags = flags & 5;
        String text;
        if (liveDataFlags == 0 || liveData == null) {
            text = null;
        } else {
            text = (String) liveData.getValue();
        }
        if ((flags & 4) != 0) {
            MediaUtils.setButtonTextUpperCase(this.submitButton);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textWatcher);
            this.backImageView.setOnClickListener(this.backClickListener);
        }
        if (liveDataFlags != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // watcher's write-back does not loop.
            TextViewBindingAdapter.setText(this.emailEditText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only local field 0, the live data, is observed; a field id of 0 marks bit 1 and any
        // other returns false.
        if (i != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 31 selects the fragment and 30 the live data; other ids return false, and a wrong object
        // type throws ClassCastException.
        if (31 == i) {
            setFragment((ForgotPasswordFragment) obj);
        } else if (30 != i) {
            return false;
        } else {
            setLiveData((MutableLiveData) obj);
        }
        return true;
    }
}
