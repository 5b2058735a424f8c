/*
 * Holds the views of a cargo tracking dialog as public final fields for the concrete binding to
 * fill once. No variables and no setter are declared, so content reaches these views only through
 * direct calls on the fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding CargoTrackingBinding: its views with ids and its variables.
 */
public abstract class CargoTrackingBindingBase extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewRegular cardTrackingNumberView;
    public final androidx.appcompat.widget.AppCompatImageView cargoLogoImageView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold cargoTrackingLinkTextView;
    public final androidx.appcompat.widget.AppCompatImageView closeCargoTrackingDialogView;
    /**
     * The only list in the dialog; any adapter for tracking entries has to be set on this field.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerCargo;

    /**
     * Stores the five views passed by the subclass; zero observable slots are reserved because the
     * binding declares no variables.
     */
    public CargoTrackingBindingBase(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewRegular cardTrackingNumberView, androidx.appcompat.widget.AppCompatImageView cargoLogoImageView, com.belrator.android.base.view.textview.BaseTextViewBold cargoTrackingLinkTextView, androidx.appcompat.widget.AppCompatImageView closeCargoTrackingDialogView, androidx.recyclerview.widget.RecyclerView recyclerCargo) {
        super(bindingComponent, root, 0);
        this.cardTrackingNumberView = cardTrackingNumberView;
        this.cargoLogoImageView = cargoLogoImageView;
        this.cargoTrackingLinkTextView = cargoTrackingLinkTextView;
        this.closeCargoTrackingDialogView = closeCargoTrackingDialogView;
        this.recyclerCargo = recyclerCargo;
    }
}
