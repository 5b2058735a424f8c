/*
 * Binds a contact form layout whose only data-driven effect is upper-casing the title view. The
 * constructor maps the layout's views into an array and hands slots 0 and 1 to the superclass as
 * the content layout and title. It then calls invalidateAll, so the next executeBindings sees
 * dirty bit 2 and applies the upper-case text. setVariable accepts a request object under variable
 * id 52 but binds nothing from it, and no field changes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MediaUtils;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.request.ContactMessageRequest;

import ro.belrator.global.R;

public final class ContactFormBinding extends SimpleTextBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1 are not listed here
     * and are the two the constructor passes up.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at -1, marking every bit dirty, until the constructor's invalidateAll replaces it
     * with 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.appBarLayout, 2);
        viewIdIndex.put(R.id.ivBack, 3);
        viewIdIndex.put(R.id.textView2, 4);
        viewIdIndex.put(R.id.clPrent, 5);
        viewIdIndex.put(R.id.tvSubject, 6);
        viewIdIndex.put(R.id.errortextSubject, 7);
        viewIdIndex.put(R.id.rlSubject, 8);
        viewIdIndex.put(R.id.etSubject, 9);
        viewIdIndex.put(R.id.subjectSpinner, 10);
        viewIdIndex.put(R.id.tvOrderNumberTitle, 11);
        viewIdIndex.put(R.id.errortextOrderNumberTitle, 12);
        viewIdIndex.put(R.id.etOrderNumberTitle, 13);
        viewIdIndex.put(R.id.llWithLoginContainer, 14);
        viewIdIndex.put(R.id.tvName, 15);
        viewIdIndex.put(R.id.errorTextName, 16);
        viewIdIndex.put(R.id.etFirstName, 17);
        viewIdIndex.put(R.id.tvSurname, 18);
        viewIdIndex.put(R.id.errortextSurname, 19);
        viewIdIndex.put(R.id.etSurname, 20);
        viewIdIndex.put(R.id.tvEposta, 21);
        viewIdIndex.put(R.id.errortextEposta, 22);
        viewIdIndex.put(R.id.etEposta, 23);
        viewIdIndex.put(R.id.tvPhone, 24);
        viewIdIndex.put(R.id.errorTextPhone, 25);
        viewIdIndex.put(R.id.etPhoneNumber, 26);
        viewIdIndex.put(R.id.tvMessage, 27);
        viewIdIndex.put(R.id.errortextMessage, 28);
        viewIdIndex.put(R.id.etMessage, 29);
    }

    public ContactFormBinding(View view, DataBindingComponent dataBindingComponent) {
        // The array size of 30 covers slots 0 through 29, the highest index in viewIdIndex.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, (ViewDataBinding.IncludedLayouts) null, viewIdIndex));
    }

    private ContactFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (BaseTextViewBold) objArr[1], (LinearLayout) objArr[0]);
        this.titleView.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing the flags under the lock means a concurrent invalidateAll is either
        // included in this pass or left for the next one, never lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((2 & flags) != 0) {
            MediaUtils.setTextUpperCase(this.titleView);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any other id is rejected with false; a non-request object under id 52 fails the cast
        // with ClassCastException.
        if (52 != i) {
            return false;
        }
        // the request variable binds no views; only its type is checked
        ContactMessageRequest request = (ContactMessageRequest) obj;
        return true;
    }
}
