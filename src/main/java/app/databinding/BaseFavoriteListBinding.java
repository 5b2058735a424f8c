/*
 * Keeps five views of a favorites-list layout for Android data binding, with no bound variables.
 * The constructor stores each mapped view in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding FavoriteListBinding: its views with ids and its variables.
 */
public abstract class BaseFavoriteListBinding extends ViewDataBinding {
    /**
     * Single button of the layout, next to a search icon, the list and two empty-state texts.
     */
    public final com.belrator.android.base.view.button.BaseAppCompatButton button;
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    public final androidx.recyclerview.widget.RecyclerView recyclerFavoriteList;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvNoFavoriteListTitle;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold txtvNoFavoriteListDetail;

    /**
     * Views are stored by position. The two BaseTextViewSemiBold parameters can be swapped without
     * a compile error.
     */
    public BaseFavoriteListBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton button, androidx.appcompat.widget.AppCompatImageView ivSearch, androidx.recyclerview.widget.RecyclerView recyclerFavoriteList, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvNoFavoriteListTitle, com.belrator.android.base.view.textview.BaseTextViewSemiBold txtvNoFavoriteListDetail) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.ivSearch = ivSearch;
        this.recyclerFavoriteList = recyclerFavoriteList;
        this.tvNoFavoriteListTitle = tvNoFavoriteListTitle;
        this.txtvNoFavoriteListDetail = txtvNoFavoriteListDetail;
    }
}
