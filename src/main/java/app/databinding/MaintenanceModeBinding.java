/*
 * Concrete binding for a maintenance screen that copies the title, body and ending of a
 * MaintenanceModeMessages object into two text views inherited from MaintenanceBinding.
 * setMessages and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, and updates the views only when one of
 * the two known bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media.MediaUtils;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.entity.MaintenanceModeMessages;

import ro.belrator.global.R;

public final class MaintenanceModeBinding extends MaintenanceBinding {

    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings, so those views fill indices 3 to 5 after the three bound views at 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImageView, 3);
        sViewsWithIds.put(R.id.dikey10, 4);
        sViewsWithIds.put(R.id.dikey90, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public MaintenanceModeBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MaintenanceModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (BaseTextView) bindings[2]
                , (BaseTextViewBold) bindings[1]
        );
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and bit 0x1 a new messages value; executeBindings tests
            // both through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the binding id of the messages variable
        if (51 == variableId) {
            setMessages((MaintenanceModeMessages) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMessages(MaintenanceModeMessages Messages) {
        this.messages = Messages;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messagesBody = null;
        String messagesEnding = null;
        String messagesTitle = null;
        MaintenanceModeMessages messages = this.messages;

        if ((dirtyFlags & 0x3L) != 0) {
                if (messages != null) {
                    // read messages.body
                    messagesBody = messages.getBody();
                    // read messages.ending
                    messagesEnding = messages.getEnding();
                    // read messages.title
                    messagesTitle = messages.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When messages is null, all three strings stay null and are still applied, which
            // clears both views. The title view receives the body and ending formatted with the
            // given key, while messageText receives the title.
            MediaUtils.setFormattedText(this.titleText, "linesBetweenTwoWord_android", messagesBody, messagesEnding);
            TextViewBindingAdapter.setText(this.messageText, messagesTitle);
        }
    }
}
