/*
 * Holds the views of a county selection dialog, with a search field, a list and select, remove,
 * complete and close controls, as public final fields set once by the concrete binding; no
 * variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding CountySelectionBinding: its views with ids and its variables.
 */
public abstract class CountyDialogBinding extends ViewDataBinding {
    /**
     * closeDialogButton and removeSelectionsButton are text views rather than button widgets, so
     * clicks on them come only from listeners set on the text views.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular closeDialogButton;
    public final com.belrator.android.base.view.textview.BaseTextViewBold completeTheSelectionButton;
    /**
     * The county list; its adapter has to be attached here, and filtering driven by searchEditText
     * has to update this list's data.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerCounty;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular removeSelectionsButton;
    public final com.belrator.android.base.view.edittext.BaseEditText searchEditText;
    public final android.widget.RelativeLayout selectAllLayout;

    /**
     * Stores the six views in order; zero observable slots are reserved because the dialog
     * declares no variables.
     */
    public CountyDialogBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewRegular closeDialogButton, com.belrator.android.base.view.textview.BaseTextViewBold completeTheSelectionButton, androidx.recyclerview.widget.RecyclerView recyclerCounty, com.belrator.android.base.view.textview.BaseTextViewRegular removeSelectionsButton, com.belrator.android.base.view.edittext.BaseEditText searchEditText, android.widget.RelativeLayout selectAllLayout) {
        super(bindingComponent, root, 0);
        this.closeDialogButton = closeDialogButton;
        this.completeTheSelectionButton = completeTheSelectionButton;
        this.recyclerCounty = recyclerCounty;
        this.removeSelectionsButton = removeSelectionsButton;
        this.searchEditText = searchEditText;
        this.selectAllLayout = selectAllLayout;
    }
}
