package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding NoFavoriteListBinding: its views with ids and its variables.
 */
public abstract class MessageListBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout noDiscountList;
    public final androidx.recyclerview.widget.RecyclerView recyclerQuaroVio;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;

    public MessageListBinding(Object bindingComponent, View root, android.widget.ImageView ivBack, androidx.constraintlayout.widget.ConstraintLayout noDiscountList, androidx.recyclerview.widget.RecyclerView recyclerQuaroVio, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.noDiscountList = noDiscountList;
        this.recyclerQuaroVio = recyclerQuaroVio;
        this.slideDownMessageView = slideDownMessageView;
    }
}
