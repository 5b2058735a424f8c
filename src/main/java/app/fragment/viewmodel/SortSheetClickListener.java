package app.fragment.viewmodel;

import android.view.View;

import com.belrator.android.ui.productlist.ProductListV2Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ProductListBinding;

/**
 * One listener class serves both sheet actions, and actionType selects the branch. Both branches
 * end by dismissing the sheet.
 */
public final class SortSheetClickListener implements View.OnClickListener {

    // 0 closes the sheet; any other value applies the selected sort and reloads the list.
    public final int actionType;
    public final ItemSelectBottomSheet sheet;

    public SortSheetClickListener(ItemSelectBottomSheet sheet, int actionType) {
        this.actionType = actionType;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        ItemSelectBottomSheet sheet = this.sheet;
        switch (actionType) {
            case 0:
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                String title = sheet.getSelectedValue();
                ProductListV2Fragment fragment = sheet.getListener().fragment;
                // A null title leaves the previous sort type in place, but the list is still
                // scrolled and reloaded.
                if (title != null) {
                    fragment.getListViewModel().setSortType(title);
                }
                ((ProductListBinding) fragment.getBinding()).recyclerProduct.smoothScrollToPosition(0);
                fragment.loadProducts();
                sheet.dismiss();
                return;
        }
    }
}
