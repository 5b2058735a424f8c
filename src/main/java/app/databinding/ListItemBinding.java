/*
 * Abstract data-binding holder for a list-row layout. It keeps final references to the row's
 * separator, title, icon, arrow, price, check, subtitle and bottom views, which a subclass
 * supplies through the constructor. It also declares two ProgressInfo items and two counts, whose
 * abstract setters each subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.ProgressInfo;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class ListItemBinding extends ViewDataBinding {
    public final View bottomView;
    public final ImageView checkImage;
    public final ImageView iconImage;
    public final BaseTextViewRegular subtitleView;
    public final View separatorView;
    public final BaseTextViewRegular titleView;
    public final ImageView arrowImage;
    public final BaseTextViewBold priceView;

    /**
     * Public and non-final, so code outside the class can read or replace these values directly
     * without going through the abstract setters.
     */
    public ProgressInfo primaryItem;
    public ProgressInfo secondaryItem;
    public int primaryCount;
    public int secondaryCount;

    public abstract void setPrimaryItem(@Nullable ProgressInfo primaryItem);

    public abstract void setPrimaryCount(int primaryCount);

    public abstract void setSecondaryItem(@Nullable ProgressInfo secondaryItem);

    public abstract void setSecondaryCount(int secondaryCount);

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass the
     * views in this exact order. Passing 0 to ViewDataBinding means the binding watches no
     * observable fields.
     */
    public ListItemBinding(Object bindingComponent, @NonNull View root, View separatorView, BaseTextViewRegular titleView, ImageView iconImage, ImageView arrowImage, BaseTextViewBold priceView, ImageView checkImage, BaseTextViewRegular subtitleView, View bottomView) {
        super(bindingComponent, root, 0);
        this.separatorView = separatorView;
        this.titleView = titleView;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.priceView = priceView;
        this.checkImage = checkImage;
        this.subtitleView = subtitleView;
        this.bottomView = bottomView;
    }
}
