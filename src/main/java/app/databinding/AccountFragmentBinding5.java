/*
 * Abstract binding for an account layout that keeps the root ConstraintLayout and a semi-bold
 * title view, with the AccountFragment handed in through setFragment, which a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.login.AccountFragment;

public abstract class AccountFragmentBinding5 extends ViewDataBinding {
    public AccountFragment fragment;
    public final ConstraintLayout rootLayout;
    public final BaseTextViewSemiBold titleText;

    public AccountFragmentBinding5(Object obj, View view, ConstraintLayout constraintLayout, BaseTextViewSemiBold baseTextViewSemiBold) {
        // The 0 is the local observable field count, so ViewDataBinding sets up no field observers
        // for this binding.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.titleText = baseTextViewSemiBold;
    }

    public abstract void setFragment(AccountFragment accountFragment);
}
