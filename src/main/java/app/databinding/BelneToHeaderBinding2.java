/*
 * Declares the typed view references and the two variable fields of a header layout with a title,
 * an image and a share layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding BelneToHeaderBinding3: its views with ids and its variables.
 */
public abstract class BelneToHeaderBinding2 extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold titleText;
    public final com.santalu.aspectratioimageview.AspectRatioImageView combineImage;
    public final androidx.constraintlayout.widget.ConstraintLayout shareCombineLayout;

    /**
     * This listener field has no setter in this class and nothing here writes it, so it stays null
     * unless assigned from outside.
     */
    public com.belrator.android.network.model.product.ICloseBelneToClick mCloseClickListener;
    public com.belrator.android.network.model.combine.BelneToHeaderItem mItem;

    public BelneToHeaderBinding2(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold titleText, com.santalu.aspectratioimageview.AspectRatioImageView combineImage, androidx.constraintlayout.widget.ConstraintLayout shareCombineLayout) {
        // The 0 is ViewDataBinding's local field count, so this layout tracks no observable
        // fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.combineImage = combineImage;
        this.shareCombineLayout = shareCombineLayout;
    }

    public abstract void setItem(com.belrator.android.network.model.combine.BelneToHeaderItem item);
}
