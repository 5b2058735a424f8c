/*
 * Binds the contact-message-sent screen. The constructor locates the views, clears their tags and
 * creates one click listener, and invalidateAll then schedules the first executeBindings pass,
 * which upper-cases the send button text and wires the back icon. A later setFragment only stores
 * the fragment and marks its dirty bit. The fragment is read when the back icon is clicked, and
 * the click is forwarded to the host activity's back dispatcher.
 */
package app.databinding;

import app.media.MediaUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.belrator.global.R;

public final class ContactMessageSendBindingImpl extends ContactMessageSendBinding implements click.ClickHandler {

    /**
     * Maps the layout ids of views without binding expressions to slots 3 to 6 of the bindings
     * array. Slots 0 to 2 hold the root, the back icon and the send button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.dialogImage, 5);
        sViewsWithIds.put(R.id.textViewMessageInfo, 6);
    }
    /**
     * Bit 0x1 marks the fragment as changed and bit 0x2 marks a full refresh. The starting value
     * of -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final click.ClickListener mCallback;

    public ContactMessageSendBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 is the size of the bindings array, with one slot for each indexed view from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ContactMessageSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.belrator.android.base.view.button.BaseButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.sendButton.setTag(null);
        // Clears the tags that mapBindings used to find these views.
        this.backIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which is the one bit that executeBindings acts
                // on.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setFragment((com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This block runs only after invalidateAll. A pass triggered by setFragment alone (flags
        // 0x1) changes no views, because nothing here reads the fragment.
        if ((dirtyFlags & 0x2L) != 0) {
            MediaUtils.setButtonTextUpperCase(this.sendButton);
            this.backIcon.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment != null
        fragmentJavaLangObjectNull1 = (((fragment) != (null)));

        // With no fragment set, a back-icon click does nothing. requireActivity throws if the
        // fragment is not attached to an activity.
        if (fragmentJavaLangObjectNull1) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
