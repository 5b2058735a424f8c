/*
 * Abstract binding for a sorting row. It holds a sort icon view and an overlay view, plus four
 * values: item count, selected index, sorting option and a SortSheetHolder. Subclasses must
 * implement the four setters for these values.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.product.SortingOption;

import app.fragment.viewmodel.SortSheetHolder;

public abstract class SortingBinding extends ViewDataBinding {

    public final AppCompatImageView sortIcon;

    public final View sortOverlay;

    /**
     * Like mSelectedIndex, this is a primitive int, so it reads 0 until it is set.
     */
    public int mItemCount;

    public int mSelectedIndex;

    public SortingOption mSortingOption;

    public SortSheetHolder mStore;

    public SortingBinding(Object obj, View view, AppCompatImageView appCompatImageView, View view2) {
        // Registers no locally observed fields with ViewDataBinding.
        super(obj, view, 0);
        this.sortIcon = appCompatImageView;
        this.sortOverlay = view2;
    }

    public abstract void setItemCount(int i);

    public abstract void setSelectedIndex(int i);

    public abstract void setSortingOption(SortingOption sortingOption);


    /**
     * Takes the same SortSheetHolder type as the mStore field.
     */
    public abstract void setSortingFilter(app.fragment.viewmodel.SortSheetHolder sortingFilter);
}
