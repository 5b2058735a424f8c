/*
 * Base for a login form binding that exposes the login button and email field and holds the
 * AccountViewModel that subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.login.AccountViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  public final BaseMaterialButton loginButton;

  public final BaseEditTextRegular emailEdit;

  public AccountViewModel mViewModel;

  public LoginBinding(Object _bindingComponent, View _root, BaseMaterialButton loginButton,
      BaseEditTextRegular emailEdit) {
    // Reserves one slot for an observed field, so a subclass can watch one observable value for
    // changes.
    super(_bindingComponent, _root, 1);
    this.loginButton = loginButton;
    this.emailEdit = emailEdit;
  }

  public abstract void setViewModel(AccountViewModel viewModel);
}
