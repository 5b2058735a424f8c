/*
 * Holds the inputs of an address edit form, with name, city, county, neighborhood, street,
 * address, house, flat and firm name fields, an error text and a title, as public final fields,
 * plus a MutableLiveData variable set through setLiveData. The concrete binding passes the views
 * once, and eight observable field slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding AddressEditBinding: its views with ids and its variables.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewRegular errorText;
    public final com.belrator.android.base.view.edittext.BaseEditText nameEdit;
    public final com.belrator.android.base.view.edittext.BaseEditText cityEdit;
    public final com.belrator.android.base.view.edittext.BaseEditText countyEdit;
    public final com.belrator.android.base.view.edittext.BaseEditText neighborhoodEdit;
    public final com.belrator.android.base.view.edittext.BaseEditText streetEdit;
    /**
     * addressEdit is a PrefixEditText, the only input here not typed as BaseEditText, so methods
     * specific to that class are called on this field alone.
     */
    public final com.belrator.android.base.view.edittext.PrefixEditText addressEdit;
    public final com.belrator.android.base.view.edittext.BaseEditText houseEdit;
    public final com.belrator.android.base.view.edittext.BaseEditText flatEdit;
    public final com.belrator.android.base.view.edittext.BaseEditText firmNameEdit;
    public final com.belrator.android.base.view.textview.BaseTextViewBold titleText;

    /**
     * A raw MutableLiveData, so values read from it come back as Object and need a cast, and the
     * compiler does not check what is posted into it.
     */
    public androidx.lifecycle.MutableLiveData liveData;

    public FormBindingBase(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewRegular errorText, com.belrator.android.base.view.edittext.BaseEditText nameEdit, com.belrator.android.base.view.edittext.BaseEditText cityEdit, com.belrator.android.base.view.edittext.BaseEditText countyEdit, com.belrator.android.base.view.edittext.BaseEditText neighborhoodEdit, com.belrator.android.base.view.edittext.BaseEditText streetEdit, com.belrator.android.base.view.edittext.PrefixEditText addressEdit, com.belrator.android.base.view.edittext.BaseEditText houseEdit, com.belrator.android.base.view.edittext.BaseEditText flatEdit, com.belrator.android.base.view.edittext.BaseEditText firmNameEdit, com.belrator.android.base.view.textview.BaseTextViewBold titleText) {
        // Eight observable field slots are reserved, so the concrete binding can track up to eight
        // observable values.
        super(bindingComponent, root, 8);
        this.errorText = errorText;
        this.nameEdit = nameEdit;
        this.cityEdit = cityEdit;
        this.countyEdit = countyEdit;
        this.neighborhoodEdit = neighborhoodEdit;
        this.streetEdit = streetEdit;
        this.addressEdit = addressEdit;
        this.houseEdit = houseEdit;
        this.flatEdit = flatEdit;
        this.firmNameEdit = firmNameEdit;
        this.titleText = titleText;
    }

    /**
     * The concrete binding implements this; it is the entry point for giving the form its live
     * data holder.
     */
    public abstract void setLiveData(androidx.lifecycle.MutableLiveData liveData);
}
