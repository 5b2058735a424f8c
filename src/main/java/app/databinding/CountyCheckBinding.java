/*
 * Abstract data-binding holder for a layout built around one check box, with two bound variables,
 * a County and an AddressCallback. Their setters are abstract, so storing them and rebinding are
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.address.County;

import address.AddressCallback;

public abstract class CountyCheckBinding extends ViewDataBinding {

  public final AppCompatCheckBox checkBox;

  public CountyCheckBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
  }

  public County county;

  public abstract void setCounty(County county);

  public AddressCallback callback;

  public abstract void setCallback(AddressCallback callback);
}
