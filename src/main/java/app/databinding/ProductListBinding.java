/*
 * Abstract data-binding holder for a product list layout that comes in two shapes, chosen by
 * constructor. One shape stores an icon, a container, a list and a message view. The other stores
 * the larger set of toolbar, filter, sort, search and list views. Whichever constructor runs, the
 * other shape's views stay null, so code using this binding must know which layout produced it.
 * The fragment variable is stored by a plain setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds a product list screen's views: an icon, its container, the RecyclerView and the message
 * view; the second constructor holds the product list v2 screen's views.
 */
public abstract class ProductListBinding extends ViewDataBinding {

  /**
   * These are final, so every constructor has to assign them; the larger constructor does so with
   * null.
   */
  public final ImageView icon;
  public final ConstraintLayout container;
  public final RecyclerView productList;
  public final SlideDownMessageView messageView;

  // The product list v2 screen's views and variable (second constructor); null for the first.
  public ImageView searchImage;
  public CardView cvFilterBadge;
  public BaseTextViewSemiBold filterCount;
  public AppCompatImageView filterImage;
  public ConstraintLayout filterLayout;
  public ConstraintLayout filterSortDisplayTypeContainer;
  public LinearLayout firstToolbarLayout;
  public ImageButton goToTop;
  public LinearLayout llProductCount;
  public AppCompatImageView twoColumnImage;
  public ConstraintLayout noProductList;
  public ConstraintLayout productDisplayTypeContainer;
  public AppCompatImageView globalSearchImage;
  public FrameLayout rootLayout;
  public RecyclerView quickFilterList;
  public RecyclerView recyclerProduct;
  public BaseTextViewRegular searchInfoText;
  public RelativeLayout backLayout;
  public AppCompatImageView oneColumnImage;
  public AppCompatImageView sortImage;
  public ConstraintLayout sortLayout;
  public AppCompatImageView backImage;
  public BaseTextViewSemiBold toolbarProductCountTextView;
  public BaseTextViewSemiBold toolbarSearchTextView;
  public BaseTextViewBold toolbarTitle;
  public AppBarLayout appBarLayout;
  public BaseTextViewSemiBold tvProductCount;
  /**
   * Unlike the view fields, it is set after construction, only through setFragment or by direct
   * assignment.
   */
  public ProductListV2Fragment fragment;

  /**
   * Receives the v2 screen's views already inflated and stores each one unchanged. The argument
   * order must match the field each value lands in, because several neighbouring parameters share
   * a type and a swap would still compile.
   */
  public ProductListBinding(Object _bindingComponent, View _root, ImageView searchImage,
      CardView cvFilterBadge, BaseTextViewSemiBold filterCount, AppCompatImageView filterImage,
      ConstraintLayout filterLayout, ConstraintLayout filterSortDisplayTypeContainer,
      LinearLayout firstToolbarLayout, ImageButton goToTop, LinearLayout llProductCount,
      AppCompatImageView twoColumnImage, ConstraintLayout noProductList,
      ConstraintLayout productDisplayTypeContainer, AppCompatImageView globalSearchImage,
      FrameLayout rootLayout, RecyclerView quickFilterList, RecyclerView recyclerProduct,
      BaseTextViewRegular searchInfoText, RelativeLayout backLayout, AppCompatImageView oneColumnImage,
      AppCompatImageView sortImage, ConstraintLayout sortLayout, AppCompatImageView backImage,
      BaseTextViewSemiBold toolbarProductCountTextView, BaseTextViewSemiBold toolbarSearchTextView,
      BaseTextViewBold toolbarTitle, AppBarLayout appBarLayout, BaseTextViewSemiBold tvProductCount) {
    // Zero observable local fields, so no field change triggers a rebind through this base.
    super(_bindingComponent, _root, 0);
    // The four final fields must be assigned even here, so they are set to null explicitly;
    // reading icon or productList from this shape yields null.
    this.icon = null;
    this.container = null;
    this.productList = null;
    this.messageView = null;
    this.searchImage = searchImage;
    this.cvFilterBadge = cvFilterBadge;
    this.filterCount = filterCount;
    this.filterImage = filterImage;
    this.filterLayout = filterLayout;
    this.filterSortDisplayTypeContainer = filterSortDisplayTypeContainer;
    this.firstToolbarLayout = firstToolbarLayout;
    this.goToTop = goToTop;
    this.llProductCount = llProductCount;
    this.twoColumnImage = twoColumnImage;
    this.noProductList = noProductList;
    this.productDisplayTypeContainer = productDisplayTypeContainer;
    this.globalSearchImage = globalSearchImage;
    this.rootLayout = rootLayout;
    this.quickFilterList = quickFilterList;
    this.recyclerProduct = recyclerProduct;
    this.searchInfoText = searchInfoText;
    this.backLayout = backLayout;
    this.oneColumnImage = oneColumnImage;
    this.sortImage = sortImage;
    this.sortLayout = sortLayout;
    this.backImage = backImage;
    this.toolbarProductCountTextView = toolbarProductCountTextView;
    this.toolbarSearchTextView = toolbarSearchTextView;
    this.toolbarTitle = toolbarTitle;
    this.appBarLayout = appBarLayout;
    this.tvProductCount = tvProductCount;
  }

  /**
   * Smaller shape: only the four final fields are assigned, and every v2 field keeps its default
   * null, including fragment until setFragment is called.
   */
  public ProductListBinding(Object _bindingComponent, View _root, ImageView icon,
      ConstraintLayout container, RecyclerView productList, SlideDownMessageView messageView) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.container = container;
    this.productList = productList;
    this.messageView = messageView;
  }

  /**
   * As written, it only stores the reference and neither requests a rebind nor notifies listeners.
   */
  public void setFragment(ProductListV2Fragment fragment) {
    this.fragment = fragment;
  }
}
