/*
 * Declares the base binding for a category list item: the constructor stores the container, title,
 * divider, card and icon views handed in by a concrete subclass, and the three abstract setters
 * for the category, handler and position variables are left to that subclass. The base constructor
 * reserves one observable-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryFragmentHolder;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.Category;

public abstract class CategoryItemBinding2 extends ViewDataBinding {
   /**
    * Variables for the item's data, its click handler and its index in the list; this class never
    * assigns them itself.
    */
   public Category category;
   public CategoryFragmentHolder handler;
   public int position;
   public final ConstraintLayout container;
   public final BaseTextViewBold title;
   public final View divider;
   public final CardView card;
   public final AppCompatImageView icon;

   public CategoryItemBinding2(final Object o, final View view, final ConstraintLayout container, final BaseTextViewBold title, final View divider, final CardView card, final AppCompatImageView icon) {
      super(o, view, 1);
      this.container = container;
      this.title = title;
      this.divider = divider;
      this.card = card;
      this.icon = icon;
   }

   public abstract void setHandler(final CategoryFragmentHolder p0);

   public abstract void setCategory(final Category p0);

   public abstract void setPosition(final int p0);
}
