/*
 * Base binding for a register screen. It stores seven layout views in final fields and declares
 * setFragment for subclasses, with mFragment as the public slot for the fragment. The constructor
 * assigns by position, so callers must pass the login, social, email, title, phone, password and
 * terms views in that order. The three LinearLayouts go to login, phone and password.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.ui.register.RegisterFragment;

public abstract class RegisterBinding2 extends ViewDataBinding
{

    public RegisterBinding2(Object dataBindingComponent, View view, LinearLayout linearlayout, RelativeLayout relativelayout, RelativeLayout relativelayout1, BaseTextViewMedium basetextviewmedium, LinearLayout linearlayout1, LinearLayout linearlayout2, RelativeLayout relativelayout2)
    {
        super(dataBindingComponent, view, 0);
        loginLayout = linearlayout;
        socialLayout = relativelayout;
        emailLayout = relativelayout1;
        titleText = basetextviewmedium;
        phoneLayout = linearlayout1;
        passwordLayout = linearlayout2;
        termsLayout = relativelayout2;
    }

    public abstract void setFragment(RegisterFragment registerfragment);

    public final RelativeLayout emailLayout;
    public RegisterFragment mFragment;
    public final LinearLayout loginLayout;
    public final LinearLayout passwordLayout;
    public final LinearLayout phoneLayout;
    public final RelativeLayout socialLayout;
    public final RelativeLayout termsLayout;
    public final BaseTextViewMedium titleText;
}
