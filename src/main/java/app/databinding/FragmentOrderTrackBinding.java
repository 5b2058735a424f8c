/*
 * Gives typed access to six views of one layout as final public fields: two edit texts (edtEmail,
 * edtOrderNo), a regular error text for each, a bold text named btnSend and an image named ivBack.
 * A concrete subclass looks the views up and passes them in. This abstract class only stores them
 * and declares no binding variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding OrderLookupBinding: its views with ids and its variables.
 */
public abstract class FragmentOrderTrackBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold btnSend;
    public final com.belrator.android.base.view.edittext.BaseEditText edtEmail;
    public final com.belrator.android.base.view.edittext.BaseEditText edtOrderNo;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular errortextEmail;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular errortextOrderNo;
    public final android.widget.ImageView ivBack;

    public FragmentOrderTrackBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold btnSend, com.belrator.android.base.view.edittext.BaseEditText edtEmail, com.belrator.android.base.view.edittext.BaseEditText edtOrderNo, com.belrator.android.base.view.textview.BaseTextViewRegular errortextEmail, com.belrator.android.base.view.textview.BaseTextViewRegular errortextOrderNo, android.widget.ImageView ivBack) {
        // The third argument is the count of observable local fields that ViewDataBinding tracks.
        // Passing 0 means no observable object can trigger a rebind through this binding.
        super(bindingComponent, root, 0);
        this.btnSend = btnSend;
        this.edtEmail = edtEmail;
        this.edtOrderNo = edtOrderNo;
        this.errortextEmail = errortextEmail;
        this.errortextOrderNo = errortextOrderNo;
        this.ivBack = ivBack;
    }
}
