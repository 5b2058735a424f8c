/*
 * Holds the views shared by a section layout binding: an image, a container layout, an included
 * price binding and a recycler list, each assigned once in the constructor and final afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ConstraintLayout constraintLayout;

    public final ProductPriceBaseBinding productPriceBinding;

    public final RecyclerView recyclerView;

    public BaseSectionBinding(Object bindingComponent, View root, ImageView imageView, ConstraintLayout constraintLayout, ProductPriceBaseBinding productPriceBaseBinding, RecyclerView recyclerView) {
        // The 1 passed up is the ViewDataBinding local field count, which gives subclasses one
        // observable slot, index 0, to register.
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.productPriceBinding = productPriceBaseBinding;
        this.recyclerView = recyclerView;
    }
}
