/*
 * Declares the base binding for one filter option: the constructor keeps the card, label and
 * container views supplied by a concrete subclass, and the setters for the item, its selection
 * handler and its position are abstract. The base constructor is told there are no observable
 * fields to track.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filter2.FilterSelectionHandler;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.product.FilterItem;

public abstract class FilterItemBinding extends ViewDataBinding {
   public FilterItem item;
   public FilterSelectionHandler handler;
   public int position;
   public final CardView card;
   public final BaseTextViewRegular label;
   public final ConstraintLayout container;

   public FilterItemBinding(final Object o, final View view, final CardView card, final BaseTextViewRegular label, final ConstraintLayout constraintLayout) {
      super(o, view, 0);
      this.card = card;
      this.label = label;
      this.container = constraintLayout;
   }

   public abstract void setHandler(final FilterSelectionHandler p0);

   public abstract void setItem(final FilterItem p0);

   public abstract void setPosition(final int p0);
}
