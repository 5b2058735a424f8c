/*
 * Abstract binding that holds a HomeEventHandler and an int position for a content item, with no
 * view references and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeEventHandler;

public abstract class ContentItemBinding extends ViewDataBinding {
   public HomeEventHandler mItemViewModel;
   public int mPosition;

   public ContentItemBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
