/*
 * Binds a fixed error-dialog layout that takes no variables. Construction collects eight views,
 * hands five of them to the base binding and queues a first rebind. On each full invalidation,
 * executeBindings applies two static setups: it upper-cases the action button text and passes the
 * code label the key "code". mDirtyFlags, guarded by synchronized blocks, records whether that
 * work is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ErrorDialogBindingImpl extends ErrorDialogBinding {

    /**
     * Maps the layout ids of views that carry no binding tag to their slot in the mapBindings
     * array; slots 1 and 2 are filled from binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the static setups still need to run; the -1 start value is replaced by 1 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogImage, 3);
        sViewsWithIds.put(R.id.dialogTitleText, 4);
        sViewsWithIds.put(R.id.svdialogDescription, 5);
        sViewsWithIds.put(R.id.dialogDescription, 6);
        sViewsWithIds.put(R.id.errorCode, 7);
    }

    public ErrorDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the array size: slots 0 to 7, with the root in slot 0.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ErrorDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root, (BaseButton) mapBindings[2], (BaseTextViewRegular) mapBindings[6],
                (BaseTextViewBold) mapBindings[4], (BaseTextViewBold) mapBindings[7],
                (BaseTextViewRegular) mapBindings[1]);
        // Views without a bound field are only checked for their type.
        LottieAnimationView dialogImage = (LottieAnimationView) mapBindings[3];
        ScrollView descriptionScroll = (ScrollView) mapBindings[5];
        // Once stored, the tagged views and the root lose the tags that mapBindings matched.
        this.actionButton.setTag(null);
        this.codeLabel.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a rebind requested during this pass
        // sets fresh bits instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            MediaUtils.setButtonTextUpperCase(this.actionButton);
            String labelKey = "code";
            MediaUtils.setFormattedText(this.codeLabel, "wordWithColon", labelKey, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
