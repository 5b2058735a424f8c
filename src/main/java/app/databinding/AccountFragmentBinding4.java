/*
 * Abstract view binding for an account screen layout. It holds final references to an account
 * container and a guest container, their dividers, a bold title and eleven medium-weight menu
 * labels. It also holds mutable references to the fragment and view model the layout binds
 * against. Concrete subclasses must implement the two abstract setters. This class only captures
 * the views handed to the constructor and registers two local observable fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.login.AccountViewModel;

public abstract class AccountFragmentBinding4 extends ViewDataBinding {
    public final LinearLayout accountContainer;
    public final View divider;
    public final LinearLayout guestContainer;
    public final View guestDivider;
    public final BaseTextViewMedium menuLabel1;
    public final BaseTextViewMedium menuLabel10;
    public final BaseTextViewMedium menuLabel11;
    public final BaseTextViewMedium menuLabel2;
    public final BaseTextViewMedium menuLabel3;
    public final BaseTextViewMedium menuLabel4;
    public final BaseTextViewMedium menuLabel5;
    public final BaseTextViewMedium menuLabel6;
    public final BaseTextViewMedium menuLabel7;
    public final BaseTextViewMedium menuLabel8;
    public final BaseTextViewMedium menuLabel9;
    public final BaseTextViewBold titleText;
    /**
     * Both stay null until assigned, because they are plain public fields with no initializer.
     */
    public AccountFragment mFragment;
    public AccountViewModel mViewModel;

    /**
     * Views arrive in a different order from the field declarations: titleText comes before
     * menuLabel1, and menuLabel10 and menuLabel11 come last. Callers must pass arguments in
     * exactly this order. All eleven labels share one type, so a swapped argument still compiles
     * but wires the wrong label.
     */
    public AccountFragmentBinding4(Object _bindingComponent, View _root, LinearLayout accountContainer, View divider, LinearLayout guestContainer, View guestDivider, BaseTextViewBold titleText, BaseTextViewMedium menuLabel1, BaseTextViewMedium menuLabel2, BaseTextViewMedium menuLabel3, BaseTextViewMedium menuLabel4, BaseTextViewMedium menuLabel5, BaseTextViewMedium menuLabel6, BaseTextViewMedium menuLabel7, BaseTextViewMedium menuLabel8, BaseTextViewMedium menuLabel9, BaseTextViewMedium menuLabel10, BaseTextViewMedium menuLabel11) {
        // The 2 is the local observable field count that ViewDataBinding allocates tracking for.
        super(_bindingComponent, _root, 2);
        this.accountContainer = accountContainer;
        this.divider = divider;
        this.guestContainer = guestContainer;
        this.guestDivider = guestDivider;
        this.titleText = titleText;
        this.menuLabel1 = menuLabel1;
        this.menuLabel2 = menuLabel2;
        this.menuLabel3 = menuLabel3;
        this.menuLabel4 = menuLabel4;
        this.menuLabel5 = menuLabel5;
        this.menuLabel6 = menuLabel6;
        this.menuLabel7 = menuLabel7;
        this.menuLabel8 = menuLabel8;
        this.menuLabel9 = menuLabel9;
        this.menuLabel10 = menuLabel10;
        this.menuLabel11 = menuLabel11;
    }

    public abstract void setFragment(AccountFragment Fragment);

    public abstract void setViewModel(AccountViewModel ViewModel);

}
