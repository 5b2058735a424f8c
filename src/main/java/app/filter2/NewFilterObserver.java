package app.filter2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belrator.android.ui.filter.NewFilterFragment;

import app.databinding.FilterFragmentBinding2;

/**
 * One class serves two LiveData sources; the mode passed to the constructor picks the branch.
 */
public final class NewFilterObserver implements Observer {
    public final int mode;
    public final NewFilterFragment fragment;

    @Override
    public final void onChanged(Object o) {
        // 0: the filter list changed, otherwise: the result count changed.
        switch (mode) {
            case 0:
                {
                    // The emitted value is ignored here. The adapter is rebuilt first, then the
                    // offer switch follows isDiscountProduct.
                    fragment.updateFilterAdapter();
                    ((FilterFragmentBinding2) fragment.getBinding()).checkBox.setVisibility(
                            fragment.getFilterViewModel().isDiscountProduct() ? View.VISIBLE : View.GONE);
                    return;
                }
            default:
                {
                    // The value must be an Integer; any other type throws ClassCastException.
                    fragment.itemCount = (Integer) o;
                    fragment.updateResultCount();
                    return;
                }
        }
    }

    public NewFilterObserver(NewFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
