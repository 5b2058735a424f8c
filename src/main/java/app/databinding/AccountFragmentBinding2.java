/*
 * Abstract data-binding holder for the account screen. A concrete subclass passes in the six
 * layout views found in the inflated root, and this class keeps them in final fields. The subclass
 * also supplies setFragment for the AccountFragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.ui.login.AccountFragment;

public abstract class AccountFragmentBinding2 extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final RelativeLayout emailLayout, headerLayout, phoneLayout;

    public final LinearLayout socialLayout;


    public AccountFragment mFragment;

    public AccountFragmentBinding2(Object _bindingComponent, View _root,
                                   LinearLayout contentLayout,
                                   RelativeLayout emailLayout,
                                   RelativeLayout phoneLayout,
                                   LinearLayout socialLayout,
                                   LinearLayout footerLayout,
                                   RelativeLayout headerLayout) {
        // Zero tells ViewDataBinding that this binding observes no local fields, so onFieldChange
        // ids are not used at this level.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.socialLayout = socialLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
    }

    public abstract void setFragment(AccountFragment fragment);

}
