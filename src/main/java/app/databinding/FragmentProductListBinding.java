/*
 * Binds a product list screen's toolbar and its filter and sort controls to a ProductListFragment.
 * Clicks on five views become navigation, analytics events, back presses or showing the sort
 * dialog. The constructor creates five ClickListeners with source ids 1 to 5, and a full
 * invalidation attaches them to the views in executeBindings. Each click returns through
 * _internalCallbackOnClick with its source id. Each handler reads mFragment at click time and does
 * nothing while it is null, so setFragment may come after the listeners are attached.
 */
package app.databinding;

import app.util.BundleFactory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.Navigation;

import com.belrator.android.network.request.BaseRequest;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.productlist.ProductListViewModel;

import app.analytics.AnalyticsEvents;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.productlist.background.ResultHandlerLambda;
import util.ViewUtils;

import java.io.Serializable;
import java.util.List;

import ro.belrator.global.R;

public final class FragmentProductListBinding extends ProductListBinding3 implements ClickCallback {
  /**
   * Maps 24 view ids to slots 6 to 29. Slots 1 to 5 and the root at slot 0 are not listed, and the
   * constructor clears their tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar_top, 6);
    sViewsWithIds.put(R.id.toolbarBack, 7);
    sViewsWithIds.put(R.id.toolbarTitle, 8);
    sViewsWithIds.put(R.id.searchLayout, 9);
    sViewsWithIds.put(R.id.searchImageView, 10);
    sViewsWithIds.put(R.id.toolbarSearchTextView, 11);
    sViewsWithIds.put(R.id.toolbarProductCountTextView, 12);
    sViewsWithIds.put(R.id.noProductList, 13);
    sViewsWithIds.put(R.id.ivProductList, 14);
    sViewsWithIds.put(R.id.tvNoProductListTitle, 15);
    sViewsWithIds.put(R.id.tvProductListDetail, 16);
    sViewsWithIds.put(R.id.filter_image, 17);
    sViewsWithIds.put(R.id.filter_text, 18);
    sViewsWithIds.put(R.id.cvFilterBadge, 19);
    sViewsWithIds.put(R.id.filterCount, 20);
    sViewsWithIds.put(R.id.guideline, 21);
    sViewsWithIds.put(R.id.sortImage, 22);
    sViewsWithIds.put(R.id.sortText, 23);
    sViewsWithIds.put(R.id.tvProductCountText, 24);
    sViewsWithIds.put(R.id.motionJustOnSale, 25);
    sViewsWithIds.put(R.id.imageSwitchBack, 26);
    sViewsWithIds.put(R.id.imageSwitchText, 27);
    sViewsWithIds.put(R.id.recyclerProduct, 28);
    sViewsWithIds.put(R.id.goToTop, 29);
  }

  // 0x1: fragment changed, 0x4: everything invalidated
  public long mDirtyFlags = -1L;

  /**
   * Each ClickListener holds this binding and a source id that selects a case in
   * _internalCallbackOnClick. The fields are final and attached only on full invalidation.
   */
  public final ClickListener mCallback4;

  public final ClickListener mCallback2;

  public final ClickListener mCallback5;

  public final ClickListener mCallback3;

  public final ClickListener mCallback1;

  public FragmentProductListBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
  }

  private FragmentProductListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the parent constructor's parameters, because the slot numbers
    // follow the layout and not the parameter list.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[19]
        , (com.belrator.android.base.view.textview.BaseTextViewMedium) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[11]
        , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[8]
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[24]
        );
    this.backButton.setTag(null);
    this.filterLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.searchButton.setTag(null);
    this.sortLayout.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, 4);
    mCallback2 = new ClickListener(this, 2);
    mCallback5 = new ClickListener(this, 5);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 31 is stored through setFragment. Id 86 is only cast, so a wrong type for either id
    // throws ClassCastException. Any other id returns false.
    if (31 == variableId) {
      setFragment((ProductListFragment) variable);
    }
    else if (86 == variableId) {
      // the view model is accepted but not bound by this layout
      ProductListViewModel viewModel = (ProductListViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFragment(ProductListFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // executeBindings checks only 0x4, so this bit just marks a pass as pending. A new
        // fragment takes effect because the handlers read mFragment when clicked.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only after invalidateAll. They are fixed objects, so later passes
    // caused by setFragment leave them in place.
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(mCallback3);
      this.filterLayout.setOnClickListener(mCallback4);
      this.searchButton.setOnClickListener(mCallback1);
      this.sortLayout.setOnClickListener(mCallback5);
      this.closeButton.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Source id 1 opens search, 4 opens filters, 5 shows sorting, and 2 and 3 both press back. Any
    // other id does nothing.
    switch(sourceId) {
      case 1: {
        ProductListFragment fragment = mFragment;
        if (fragment != null) {
          ViewUtils.preventDoubleClick(view, 1000L);
          Context context = fragment.requireContext();
          if (context != null) {
            AnalyticsEvents.logEvent(context, "search_click",
                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "text"), new kotlin.Pair("Event_Label", "product_list | icon_top_product_list")));
          }
          // The bundle starts with PREVIOUS_SCREEN set to PRODUCT_LISTING and then gets the
          // fragment's genderId for the search destination.
          Bundle bundle = BundleFactory.create("PREVIOUS_SCREEN", "PRODUCT_LISTING");
          bundle.putInt("SearchKeyword_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH", fragment.genderId);
          // requireActivity throws IllegalStateException if the fragment is not attached to an
          // activity, so navigation happens only from an attached fragment.
          FragmentActivity activity = fragment.requireActivity();
          Navigation.findNavController(activity, R.id.navHostFragment)
              .navigate(R.id.action_global_searchFragment, bundle);
        }
        break;
      }
      case 4: {
        ProductListFragment fragment = mFragment;
        if (fragment != null) {
          Context context = fragment.requireContext();
          String screenName = "searchViewListing";
          // The label is "searchViewListing" only when the view model's last request is a
          // SearchProductsRequest. Any other request, null included, gives "Product listing".
          if (!(fragment.getProductListViewModel().request instanceof SearchProductsRequest)) {
            screenName = "Product listing";
          }
          if (context != null) {
            AnalyticsEvents.logEvent(context, "filter_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("page", screenName)));
          }
          Bundle bundle = new Bundle();
          List filters = fragment.getProductListViewModel().filters;
          // A filters list or request that is not Serializable is stored as null instead of
          // failing, so the filter destination may receive null for either key.
          bundle.putSerializable("FILTERS",
              filters instanceof Serializable ? (Serializable) filters : null);
          BaseRequest request = fragment.getProductListViewModel().request;
          bundle.putSerializable("LAST_SUCCESSFUL_REQUEST",
              request instanceof Serializable ? (Serializable) request : null);
          Number categoryId = fragment.getProductListViewModel().categoryId;
          // CATEGORY_ID is put only when a category is set, and the Number is narrowed with
          // intValue; for example, 123L becomes 123.
          if (categoryId != null) {
            bundle.putInt("CATEGORY_ID", categoryId.intValue());
          }
          bundle.putInt("ITEM_COUNT", fragment.itemCount);
          bundle.putBoolean("IS_DISCOUNTED", fragment.isDiscounted);
          FragmentActivity activity = fragment.requireActivity();
          Navigation.findNavController(activity, R.id.navHostFragment)
              .navigate(R.id.action_productListFragment_to_filterFragment, bundle);
          // Registered after navigating on each filter click, which replaces any earlier listener
          // for FILTER_REQUEST_KEY on this fragment. The lambda gets the fragment and 0.
          FragmentKt.setFragmentResultListener(fragment, "FILTER_REQUEST_KEY",
              new ResultHandlerLambda(fragment, 0));
        }
        break;
      }
      case 2: {
        // Typed as Fragment because this case needs nothing beyond requireActivity. Case 3 repeats
        // it, so the close and back views behave alike.
        Fragment fragment = mFragment;
        if (fragment != null) {
          ComponentActivity activity = fragment.requireActivity();
          if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
              // Hands the press to the activity's back dispatcher, so registered back callbacks
              // run before the default back behavior.
              onBackPressedDispatcher.onBackPressed();
            }
          }
        }
        break;
      }
      case 5: {
        ProductListFragment fragment = mFragment;
        if (fragment != null) {
          Context context = fragment.requireContext();
          // Same screen-name choice as the filter case, logged under the key "screen" instead of
          // "page".
          String screenName = "searchViewListing";
          if (!(fragment.getProductListViewModel().request instanceof SearchProductsRequest)) {
            screenName = "Product listing";
          }
          if (context != null) {
            AnalyticsEvents.logEvent(context, "order_products_clicked", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("screen", screenName)));
          }
          Dialog sortDialog = fragment.sortDialog;
          // When the fragment's sortDialog is null, the click only logs the event.
          if (sortDialog != null) {
            sortDialog.show();
          }
        }
        break;
      }
      case 3: {
        Fragment fragment = mFragment;
        if (fragment != null) {
          ComponentActivity activity = fragment.requireActivity();
          if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
              onBackPressedDispatcher.onBackPressed();
            }
          }
        }
        break;
      }
    }
  }
}
