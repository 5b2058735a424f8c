/*
 * Binds an urgent message screen with nine final views, three of them BaseComboBox, and one data
 * variable, urgentStrings. The constructor passes a local field count of 0 to ViewDataBinding and
 * then stores the view arguments. setUrgentStrings is abstract, so a concrete subclass decides how
 * the strings reach the text views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding UrgentMessageBinding: its views with ids and its variables.
 */
public abstract class UrgentMessageBindingBase extends ViewDataBinding {
    public final com.belrator.android.ui.component.BaseComboBox cityComboBox;
    public final com.belrator.android.ui.component.BaseComboBox countyComboBox;
    public final com.belrator.android.base.view.textview.BaseTextView topTextView3;
    public final com.belrator.android.ui.component.BaseComboBox neighborhoodComboBox;
    public final com.belrator.android.base.view.textview.BaseTextViewBold topTextView1;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;
    /**
     * Declared as a BaseTextViewBold, not a button type, so it only offers text view behavior
     * despite its name.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold startShoppingButton;
    public final com.belrator.android.base.view.textview.BaseTextViewBold bottomTextView;
    public final com.belrator.android.base.view.textview.BaseTextView topTextView2;

    /**
     * Null until setUrgentStrings or a direct assignment sets it.
     */
    public com.belrator.android.network.entity.UrgentStrings urgentStrings;

    /**
     * The parameter order differs from the numeric suffixes, with topTextView3 before topTextView1
     * and topTextView2 last. The three combo boxes share a type, so a swap among them compiles
     * silently.
     */
    public UrgentMessageBindingBase(Object bindingComponent, View root, com.belrator.android.ui.component.BaseComboBox cityComboBox, com.belrator.android.ui.component.BaseComboBox countyComboBox, com.belrator.android.base.view.textview.BaseTextView topTextView3, com.belrator.android.ui.component.BaseComboBox neighborhoodComboBox, com.belrator.android.base.view.textview.BaseTextViewBold topTextView1, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView, com.belrator.android.base.view.textview.BaseTextViewBold startShoppingButton, com.belrator.android.base.view.textview.BaseTextViewBold bottomTextView, com.belrator.android.base.view.textview.BaseTextView topTextView2) {
        // With a local field count of 0, no observer slots are reserved for this binding.
        super(bindingComponent, root, 0);
        this.cityComboBox = cityComboBox;
        this.countyComboBox = countyComboBox;
        this.topTextView3 = topTextView3;
        this.neighborhoodComboBox = neighborhoodComboBox;
        this.topTextView1 = topTextView1;
        this.slideDownMessageView = slideDownMessageView;
        this.startShoppingButton = startShoppingButton;
        this.bottomTextView = bottomTextView;
        this.topTextView2 = topTextView2;
    }

    /**
     * Abstract; each concrete binding implements how urgentStrings is stored and shown.
     */
    public abstract void setUrgentStrings(com.belrator.android.network.entity.UrgentStrings urgentStrings);
}
