/*
 * Holds the views and variables of an account screen. The constructor receives each view the
 * layout exposes and keeps it in a final field. Three nullable variables (a fragment, a view model
 * and an account item) are left to a subclass, through the abstract setters. The base class is
 * built with four observable local fields, so a subclass has four listener slots for observable
 * values that should trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.login.AccountViewModel;

public abstract class AccountBinding2 extends ViewDataBinding {

    @NonNull
    public final BaseMaterialButton loginButton;

    @NonNull
    public final BaseTextViewMedium labelText;

    @NonNull
    public final BaseTextViewMedium valueText;

    @NonNull
    public final BaseTextViewRegular hintText;

    @NonNull
    public final BaseTextViewMedium linkText;

    @NonNull
    public final BaseEditTextRegular emailField;

    @NonNull
    public final BaseTextViewMedium footerText;

    @NonNull
    public final BaseEditTextRegular passwordField;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final BaseEditTextRegular nameField;

    @NonNull
    public final BaseTextViewRegular titleText;

    @NonNull
    public final BaseTextViewRegular subtitleText;

    @NonNull
    public final BaseTextViewBold headerText;

    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    /**
     * Public and mutable, and nothing in this class assigns it, so filling it is left to the
     * setFragment implementation.
     */
    public AccountFragment fragment;

    public AccountViewModel viewModel;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout container;

    /**
     * Arguments are grouped by view type, not in field order: the button; the email, password and
     * name fields; the title, subtitle and hint texts; the left, right and arrow icons; the
     * header; the label, value and link texts; the divider; the footer; the close icon; the
     * container; and the bottom divider. Several arguments share a type, so swapping two of them
     * still compiles but wires the wrong view to a field.
     */
    public AccountBinding2(Object obj, View view, BaseMaterialButton baseMaterialButton, BaseEditTextRegular baseEditTextRegular, BaseEditTextRegular baseEditTextRegular2, BaseEditTextRegular baseEditTextRegular3, BaseTextViewRegular baseTextViewRegular, BaseTextViewRegular baseTextViewRegular2, BaseTextViewRegular baseTextViewRegular3, ImageView imageView, ImageView imageView2, ImageView imageView3, BaseTextViewBold baseTextViewBold, BaseTextViewMedium baseTextViewMedium, BaseTextViewMedium baseTextViewMedium2, BaseTextViewMedium baseTextViewMedium3, View view2, BaseTextViewMedium baseTextViewMedium4, ImageView imageView4, LinearLayout linearLayout, View view3) {
        // The 4 tells ViewDataBinding how many observable local fields to reserve listener slots
        // for.
        super(obj, view, 4);
        this.loginButton = baseMaterialButton;
        this.emailField = baseEditTextRegular;
        this.passwordField = baseEditTextRegular2;
        this.nameField = baseEditTextRegular3;
        this.titleText = baseTextViewRegular;
        this.subtitleText = baseTextViewRegular2;
        this.hintText = baseTextViewRegular3;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.arrowIcon = imageView3;
        this.headerText = baseTextViewBold;
        this.labelText = baseTextViewMedium;
        this.valueText = baseTextViewMedium2;
        this.linkText = baseTextViewMedium3;
        this.divider = view2;
        this.footerText = baseTextViewMedium4;
        this.closeIcon = imageView4;
        this.container = linearLayout;
        this.bottomDivider = view3;
    }

    public abstract void setFragment(@Nullable AccountFragment accountFragment);

    public abstract void setViewModel(@Nullable AccountViewModel accountViewModel);

    public abstract void setAccount(@Nullable ItemRecyclerAccount itemRecyclerAccount);

    /**
     * Like fragment and viewModel, no code here writes it, so it starts as null.
     */
    public ItemRecyclerAccount account;
}
