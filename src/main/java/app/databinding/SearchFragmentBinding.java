/*
 * Abstract base for a search screen binding that holds six views and two variables, a fragment and
 * an enabled flag. Subclasses must accept these variables through setFragment and setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.search.SearchFragment;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    public SearchFragment mFragment;
    public Boolean mEnabled;

    public final AppCompatImageView actionButton;

    public final AppCompatImageView closeButton;

    public final LinearLayout contentLayout;

    public final LinearLayout containerLayout;

    public final BaseEditTextRegular searchInput;

    public final ImageView searchIcon;

    public SearchFragmentBinding(Object _bindingComponent, View _root, BaseEditTextRegular searchInput, AppCompatImageView closeButton, ImageView searchIcon, LinearLayout containerLayout, LinearLayout contentLayout, AppCompatImageView actionButton) {
        // The final argument of zero tells ViewDataBinding to track no observable local fields.
        super( _bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.searchIcon = searchIcon;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    public abstract void setFragment(SearchFragment fragment);
    public abstract void setEnabled(Boolean enabled);
}
