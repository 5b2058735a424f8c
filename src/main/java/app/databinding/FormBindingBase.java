package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding AddressEditBinding: its views with ids and its variables.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewRegular view2;
    public final com.belrator.android.base.view.edittext.BaseEditText view4;
    public final com.belrator.android.base.view.edittext.BaseEditText view8;
    public final com.belrator.android.base.view.edittext.BaseEditText view9;
    public final com.belrator.android.base.view.edittext.BaseEditText view7;
    public final com.belrator.android.base.view.edittext.BaseEditText view6;
    public final com.belrator.android.base.view.edittext.PrefixEditText view3;
    public final com.belrator.android.base.view.edittext.BaseEditText view5;
    public final com.belrator.android.base.view.edittext.BaseEditText view10;
    public final com.belrator.android.base.view.edittext.BaseEditText view11;
    public final com.belrator.android.base.view.textview.BaseTextViewBold view1;

    public FormBindingBase(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewRegular view2, com.belrator.android.base.view.edittext.BaseEditText view4, com.belrator.android.base.view.edittext.BaseEditText view8, com.belrator.android.base.view.edittext.BaseEditText view9, com.belrator.android.base.view.edittext.BaseEditText view7, com.belrator.android.base.view.edittext.BaseEditText view6, com.belrator.android.base.view.edittext.PrefixEditText view3, com.belrator.android.base.view.edittext.BaseEditText view5, com.belrator.android.base.view.edittext.BaseEditText view10, com.belrator.android.base.view.edittext.BaseEditText view11, com.belrator.android.base.view.textview.BaseTextViewBold view1) {
        super(bindingComponent, root, 8);
        this.view2 = view2;
        this.view4 = view4;
        this.view8 = view8;
        this.view9 = view9;
        this.view7 = view7;
        this.view6 = view6;
        this.view3 = view3;
        this.view5 = view5;
        this.view10 = view10;
        this.view11 = view11;
        this.view1 = view1;
    }

    public abstract void setLiveData(androidx.lifecycle.MutableLiveData liveData);
}
