/*
 * Binds a message form layout with 33 mapped views: subject, subject type and sub-subject
 * selectors, name, email, phone, order number and message fields, each with its error text. The
 * only binding effect is making the title text uppercase, and that runs only when invalidateAll
 * has set bit 2. setVariable accepts id 52 but neither stores the value nor requests a rebind. No
 * fields are observed, so after construction nothing more happens until invalidateAll is called
 * again.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.request.ValvaLixMessageRequest;
import com.belrator.android.ui.component.PhoneEditText;


import ro.belrator.global.R;

public final class ValvaLixMessageBindingImpl extends ValvaLixMessageBinding {
    /**
     * Every bit is set at first, so a rebind counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1;
    /**
     * Maps view ids without binding expressions to slots 2–32. Slots 0 and 1 are the tagged root
     * layout and title text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.clPrent, 5);
        sViewsWithIds.put(R.id.errortextSubject, 6);
        sViewsWithIds.put(R.id.rlSubject, 7);
        sViewsWithIds.put(R.id.subjectEditText, 8);
        sViewsWithIds.put(R.id.subjectSpinner, 9);
        sViewsWithIds.put(R.id.emSubject, 10);
        sViewsWithIds.put(R.id.rlSubjectType, 11);
        sViewsWithIds.put(R.id.subjectTypeEditText, 12);
        sViewsWithIds.put(R.id.subjectTypeSpinner, 13);
        sViewsWithIds.put(R.id.emSubjectType, 14);
        sViewsWithIds.put(R.id.rlSubSubject, 15);
        sViewsWithIds.put(R.id.subSubjectEditText, 16);
        sViewsWithIds.put(R.id.subSubjectSpinner, 17);
        sViewsWithIds.put(R.id.emSubSubject, 18);
        sViewsWithIds.put(R.id.llWithLoginContainer, 19);
        sViewsWithIds.put(R.id.firstNameEditText, 20);
        sViewsWithIds.put(R.id.emFirstName, 21);
        sViewsWithIds.put(R.id.surnameEditText, 22);
        sViewsWithIds.put(R.id.emSurname, 23);
        sViewsWithIds.put(R.id.emailEditText, 24);
        sViewsWithIds.put(R.id.emEposta, 25);
        sViewsWithIds.put(R.id.phoneEditText, 26);
        sViewsWithIds.put(R.id.orderNumberEditText, 27);
        sViewsWithIds.put(R.id.errortextOrderNumberTitle, 28);
        sViewsWithIds.put(R.id.rlMessage, 29);
        sViewsWithIds.put(R.id.messageEditText, 30);
        sViewsWithIds.put(R.id.counterText, 31);
        sViewsWithIds.put(R.id.emMessage, 32);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the title is uppercased on construction or a
        // full refresh.
        if ((j & 2) != 0) {
            MediaUtils.setTextUpperCase(this.titleText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No observable local fields are registered, so field changes never mark the binding
        // dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 52 is rejected, so the caller knows this binding has no such variable.
        if (52 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if a different type is passed under id 52.
        ValvaLixMessageRequest request = (ValvaLixMessageRequest) variable;
        return true;
    }

    public ValvaLixMessageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 33 slots: indices 0–32 cover the two tagged views and the 31 ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the tag setup.
    private ValvaLixMessageBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // The argument order must match the ValvaLixMessageBinding constructor. A wrong slot
        // type fails here with ClassCastException.
        super(bindingComponent, root, (LinearLayout) mapBindings[0], (BaseTextView) mapBindings[31],
                (BaseTextView) mapBindings[25], (BaseTextView) mapBindings[21], (BaseTextView) mapBindings[32],
                (BaseTextView) mapBindings[18], (BaseTextView) mapBindings[10], (BaseTextView) mapBindings[14],
                (BaseTextView) mapBindings[23], (BaseEditText) mapBindings[24], (BaseEditText) mapBindings[20],
                (BaseEditText) mapBindings[30], (BaseEditText) mapBindings[27], (PhoneEditText) mapBindings[26],
                (BaseTextViewBold) mapBindings[1], (BaseEditText) mapBindings[16], (SISpinner) mapBindings[17],
                (BaseEditText) mapBindings[8], (SISpinner) mapBindings[9], (BaseEditText) mapBindings[12],
                (SISpinner) mapBindings[13], (BaseEditText) mapBindings[22]);
        LinearLayout linearLayout = (LinearLayout) mapBindings[2];
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[5];
        BaseTextView baseTextView = (BaseTextView) mapBindings[28];
        BaseTextViewRegular baseTextViewRegular = (BaseTextViewRegular) mapBindings[6];
        ImageView imageView = (ImageView) mapBindings[3];
        LinearLayout linearLayout3 = (LinearLayout) mapBindings[19];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[29];
        RelativeLayout relativeLayout2 = (RelativeLayout) mapBindings[15];
        RelativeLayout relativeLayout3 = (RelativeLayout) mapBindings[7];
        RelativeLayout relativeLayout4 = (RelativeLayout) mapBindings[11];
        BaseTextViewBold baseTextViewBold = (BaseTextViewBold) mapBindings[4];
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // uses.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first executeBindings uppercases the title.
        invalidateAll();
    }
}
