/*
 * Declares the binding contract for a size list item: a card, its inner layout and a medium-weight
 * label. It also has four public slots (position, a selection flag, the size and a FragmentOwner)
 * that a subclass fills through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.productDetail.Size;

import app.callbacks.FragmentOwner;

public abstract class ItemSizeBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout containerLayout;
    public final BaseTextViewMedium textSizeMedium;
    public int position;
    public boolean selected2;
    public Size size;
    public FragmentOwner viewModel;

    /**
     * The parameter order is card, label, layout, which differs from the field order. The super
     * call gives ViewDataBinding one local field slot.
     */
    public ItemSizeBinding(Object obj, View view, CardView cardView, BaseTextViewMedium baseTextViewMedium, ConstraintLayout constraintLayout) {
        super(obj, view, 1);
        this.cardView = cardView;
        this.textSizeMedium = baseTextViewMedium;
        this.containerLayout = constraintLayout;
    }

    public abstract void setPosition(int position);

    public abstract void setSelected2(boolean selected2);

    public abstract void setSize(Size size);

    public abstract void setViewModel(FragmentOwner fragmentOwner);
}
