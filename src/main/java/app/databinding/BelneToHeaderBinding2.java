package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.combine.BelneToHeaderItem;
import com.belrator.android.network.model.product.ICloseBelneToClick;
import com.santalu.aspectratioimageview.AspectRatioImageView;

/**
 * Base for the combine detail header. It exposes three views and two values that this class reads
 * nowhere.
 */
public abstract class BelneToHeaderBinding2 extends ViewDataBinding {
    public final BaseTextViewBold titleText;
    public final AspectRatioImageView image;
    public final ConstraintLayout container;

    public BelneToHeaderBinding2(
            Object _bindingComponent,
            View _root,
            BaseTextViewBold titleText,
            AspectRatioImageView image,
            ConstraintLayout container
    ) {
        // 0 => mLocalFieldObservers
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.image = image;
        this.container = container;
    }

    /**
     * These are plain fields. Assigning them directly does not request a rebind.
     */
    public BelneToHeaderItem headerItem;
    public ICloseBelneToClick closeClickListener;
}
