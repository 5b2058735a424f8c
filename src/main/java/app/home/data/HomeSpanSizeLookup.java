package app.home.data;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belrator.android.model.home.ItemRecyclerHome;
import com.belrator.android.ui.home.HomeFragment;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final HomeFragment fragment;

    public HomeSpanSizeLookup(HomeFragment homefragment) {
        fragment = homefragment;
    }

    /**
     * Each item's width is its own span count. Position must index fragment.getItems(), which must hold
     * ItemRecyclerHome entries.
     */
    @Override
    public final int getSpanSize(int position) {
        ItemRecyclerHome adapterItemHome = (ItemRecyclerHome) fragment.getItems().get(position);
        return adapterItemHome.getSpanCount();
    }
}
