/*
 * Abstract binding for a combine item: it holds the bound CombineItem and CombineItemNavigator and
 * the image and layout views given to the constructor, and it leaves both setters to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.combine.CombineItem;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import app.combine.CombineItemNavigator;

public abstract class CombineItemBinding extends ViewDataBinding {
   public CombineItem mCombineItem;
   public CombineItemNavigator mItemState;
   public final AspectRatioImageView mainImage;
   public final RelativeLayout mainLayout;

   public CombineItemBinding(Object bindingComponent, View root, AspectRatioImageView mainImage, RelativeLayout mainLayout) {
      // Passing 0 tells ViewDataBinding that this binding observes no fields.
      super(bindingComponent, root, 0);
      this.mainImage = mainImage;
      this.mainLayout = mainLayout;
   }

   public abstract void setCombineItem(CombineItem combineItem);

   public abstract void setItemState(CombineItemNavigator itemState);
}
