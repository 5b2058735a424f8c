/*
 * Binds the body-size result screen from two variables: the fragment (dirty bit 1) and a product
 * (dirty bit 2). Bit 4 marks the first pass. executeBindings looks up the CloseFit, RegularMold
 * and WideMold images in the fragment's product and loads them into three image views, loads the
 * product's first picture, and on the first pass attaches three click listeners and the
 * explore-again text. Clicks come back through _internalCallbackOnClick by listener id. Id 2 posts
 * a BodySizeEvent and navigates back; id 3, in step 2, either launches an add-to-cart coroutine or
 * stores the chosen size on the product.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.productDetail.BodySizeImageModel;
import com.belrator.android.network.model.productDetail.FindBodySizeResult;
import com.belrator.android.network.model.productDetail.Option;
import com.belrator.android.network.model.productDetail.Picture;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.network.model.productDetail.Size;
import com.belrator.android.ui.findbody.FindBodyResultFragment;
import com.belrator.android.ui.findbody.FindBodyViewModel;

import app.databinding.ClickCallback;
import click.ClickListener;
import coroutines.CoroutineLauncher;
import bus.EventDispatcher;
import events.BodySizeEvent;
import app.findbody.AddToCartCoroutineKt;
import app.media.MediaUtils;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import ro.belrator.global.R;

public final class FindBodyResultBinding
extends FindBodyResultItemBinding
implements ClickCallback {
    /**
     * Slots 0 to 8 are not listed here; the constructor reads them by index directly.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Hides the superclass field of the same name, so super.productImageView and this field are
     * two different views: the inherited one gets click listener 1, and this one shows the product
     * picture.
     */
    public final AppCompatImageView productImageView;
    public final LinearLayout backLayout;
    public final BaseTextViewRegular exploreAgainTextView;
    /**
     * The three listeners carry ids 1, 2 and 3, the values _internalCallbackOnClick switches on.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    /**
     * Bit 1 marks the fragment, bit 2 the product and bit 4 the one-time first pass.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.layoutToAlignContent, 9);
        sViewsWithIds.put(R.id.titleTextView, 10);
        sViewsWithIds.put(R.id.descTextView, 11);
        sViewsWithIds.put(R.id.imageContainerLayout, 12);
        sViewsWithIds.put(R.id.bodyFoundResultRectLayout, 13);
        sViewsWithIds.put(R.id.bodyFoundSuccessImageView, 14);
        sViewsWithIds.put(R.id.secondDescriptionTextView, 15);
        sViewsWithIds.put(R.id.thirdDescriptionTextView, 16);
        sViewsWithIds.put(R.id.bodySizeClothesLayout, 17);
        sViewsWithIds.put(R.id.firstLayout, 18);
        sViewsWithIds.put(R.id.firstBodyInfoTextView, 19);
        sViewsWithIds.put(R.id.firstBodyDetailLayout, 20);
        sViewsWithIds.put(R.id.secondLayout, 21);
        sViewsWithIds.put(R.id.secondBodyInfoTextView, 22);
        sViewsWithIds.put(R.id.secondBodyDetailLayout, 23);
        sViewsWithIds.put(R.id.thirdLayout, 24);
        sViewsWithIds.put(R.id.thirdBodyInfoTextView, 25);
        sViewsWithIds.put(R.id.thirdBodyDetailLayout, 26);
    }

    public FindBodyResultBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private FindBodyResultBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout)bindings[13], (AppCompatImageView)bindings[14], (ConstraintLayout)bindings[17], (ImageView)bindings[1], (BaseTextViewBold)bindings[8], (BaseTextViewBold)bindings[11], (LinearLayout)bindings[20], (BaseTextViewRegular)bindings[19], (AppCompatImageView)bindings[3], (ConstraintLayout)bindings[0], (LinearLayout)bindings[23], (BaseTextViewRegular)bindings[22], (BaseTextViewRegular)bindings[15], (AppCompatImageView)bindings[4], (LinearLayout)bindings[26], (BaseTextViewRegular)bindings[25], (BaseTextViewBold)bindings[16], (AppCompatImageView)bindings[5], (BaseTextViewSemiBold)bindings[10]);
        // 27 is the slot count (0..26). Every index below must agree with sViewsWithIds and with
        // the cast used on it, or construction throws ClassCastException.
        // -1 marks every bit dirty until invalidateAll below replaces it with the initial-pass bit
        // 4.
        this.mDirtyFlags = -1L;
        // The super prefix is needed to reach the inherited view, because this class declares its
        // own productImageView.
        super.productImageView.setTag(null);
        this.titleText.setTag(null);
        this.favoriteImageView.setTag(null);
        // Slot 2 becomes this class's own image view, the one that executeBindings loads the first
        // product picture into.
        this.productImageView = (AppCompatImageView)bindings[2];
        this.productImageView.setTag(null);
        this.backLayout = (LinearLayout)bindings[6];
        this.backLayout.setTag(null);
        this.exploreAgainTextView = (BaseTextViewRegular)bindings[7];
        this.exploreAgainTextView.setTag(null);
        this.cartLayout.setTag(null);
        this.shareImageView.setTag(null);
        this.zoomImageView.setTag(null);
        this.setRootTag(root);
        // The listeners are built before invalidateAll requests the first pass, which attaches
        // them.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // Ids match how executeBindings attaches the listeners: 1 on the inherited image view, 2
        // on backLayout, 3 on titleText.
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    FindBodyResultFragment findBodyResultFragment = this.findBodyResultFragment;
                    if (findBodyResultFragment != null) {
                        // checkNotNullParameter throws if view is null.
                        Intrinsics.checkNotNullParameter(view, "view");
                        // Acts only when the fragment is on step 2; in any other step, a click on
                        // the title does nothing.
                        if (findBodyResultFragment.currentStep == 2) {
                            // A non-empty sourceTag takes the add-to-cart path; otherwise a
                            // non-empty requestTag stores the size; if both are empty, nothing
                            // happens.
                            if (findBodyResultFragment.sourceTag.length() != 0) {
                                FindBodyViewModel findBodyViewModel = (FindBodyViewModel)findBodyResultFragment.viewModelLazy.getValue();
                                ProductModel productModel = findBodyResultFragment.productModel;
                                Integer modelIdValue;
                                // A missing product or model id sends 0.
                                int modelId = productModel != null && (modelIdValue = productModel.getModelId()) != null ? modelIdValue : 0;
                                ProductModel selectedProductModel = findBodyResultFragment.productModel;
                                List<Option> options;
                                int optionId;
                                if (selectedProductModel != null && (options = selectedProductModel.getOptions()) != null) {
                                    Option selectedOption = null;
                                    // Takes the first option flagged selected.
                                    for (Option option : options) {
                                        if (option.isSelected()) {
                                            selectedOption = option;
                                            break;
                                        }
                                    }
                                    // Unlike a null options list, which sends 0, a list with no
                                    // selected option throws here, inside the click handler.
                                    if (selectedOption == null) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    optionId = selectedOption.getOptionId();
                                } else {
                                    optionId = 0;
                                }
                                Size size = findBodyResultFragment.size;
                                // A null size sends product id 0.
                                int productId = size != null ? size.getProductId() : 0;
                                findBodyViewModel.getClass();
                                // The coroutine runs in the view model's scope, so it is cancelled
                                // when that view model is cleared.
                                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(findBodyViewModel), null,
                                        (kotlin.jvm.functions.Function2) (scope, continuation) -> AddToCartCoroutineKt.AddToCartCoroutine(findBodyViewModel, modelId, optionId, productId, 1, (kotlin.coroutines.Continuation) continuation), 3);
                            } else if (findBodyResultFragment.requestTag.length() != 0) {
                                ProductModel productModel = findBodyResultFragment.productModel;
                                if (productModel != null) {
                                    // Only records the fragment's size as the product's selected
                                    // body size; no request or navigation follows here.
                                    productModel.setSelectedBodySize(findBodyResultFragment.size);
                                }
                            }
                        }
                    }
                }
            } else {
                FindBodyResultFragment findBodyResultFragment = this.findBodyResultFragment;
                if (findBodyResultFragment != null) {
                    findBodyResultFragment.getClass();
                    Intrinsics.checkNotNullParameter(view, "view");
                    // The event is posted first; if the fragment has no activity, the event is
                    // still posted but there is no back navigation.
                    EventDispatcher.getDefault().post(new BodySizeEvent());
                    ComponentActivity activity = findBodyResultFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        } else {
            FindBodyResultFragment findBodyResultFragment = this.findBodyResultFragment;
            if (findBodyResultFragment != null) {
                // Id 1 reaches only this null check on view.
                Intrinsics.checkNotNullParameter(view, "view");
            }
        }
    }

    @Override
    public final void setFragment(FindBodyResultFragment object) {
        // Stored outside the lock; only the dirty bit is synchronized with executeBindings.
        this.findBodyResultFragment = object;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 31 and 61 are the ids that setVariable routes to setFragment and setProduct.
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    @Override
    public final void setProduct(ProductModel productModel) {
        this.productModel = productModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FindBodyResultFragment findBodyResultFragment = this.findBodyResultFragment;
        ProductModel product = this.productModel;
        // Bit 1: fragment, bit 2: product, bit 4: bindings set only once.
        long fragmentChanged = dirtyFlags & 5L;
        String productImagePath = null;
        String closeFitImagePath;
        String regularMoldImagePath;
        String wideMoldImagePath;
        if (fragmentChanged != 0L) {
            BodySizeImageModel closeFitImage = null;
            BodySizeImageModel regularMoldImage = null;
            BodySizeImageModel wideMoldImage = null;
            // The same list is scanned three times, once per fit type, and each scan keeps the
            // first match. Null entries are compared as null and skipped. A fit type that is
            // absent, or a null product, result or list, leaves that image null.
            if (findBodyResultFragment != null) {
                ProductModel productModel = findBodyResultFragment.productModel;
                FindBodySizeResult findBodySizeResult;
                List<BodySizeImageModel> bodySizeImages;
                if (productModel != null && (findBodySizeResult = productModel.getFindBodySizeResult()) != null
                        && (bodySizeImages = findBodySizeResult.getBodySizeImages()) != null) {
                    for (BodySizeImageModel bodySizeImageModel : bodySizeImages) {
                        if (Intrinsics.areEqual(bodySizeImageModel != null ? bodySizeImageModel.getProductFitTypeEnum() : null, "CloseFit")) {
                            closeFitImage = bodySizeImageModel;
                            break;
                        }
                    }
                }
                productModel = findBodyResultFragment.productModel;
                if (productModel != null && (findBodySizeResult = productModel.getFindBodySizeResult()) != null
                        && (bodySizeImages = findBodySizeResult.getBodySizeImages()) != null) {
                    for (BodySizeImageModel bodySizeImageModel : bodySizeImages) {
                        if (Intrinsics.areEqual(bodySizeImageModel != null ? bodySizeImageModel.getProductFitTypeEnum() : null, "RegularMold")) {
                            regularMoldImage = bodySizeImageModel;
                            break;
                        }
                    }
                }
                productModel = findBodyResultFragment.productModel;
                if (productModel != null && (findBodySizeResult = productModel.getFindBodySizeResult()) != null
                        && (bodySizeImages = findBodySizeResult.getBodySizeImages()) != null) {
                    for (BodySizeImageModel bodySizeImageModel : bodySizeImages) {
                        if (Intrinsics.areEqual(bodySizeImageModel != null ? bodySizeImageModel.getProductFitTypeEnum() : null, "WideMold")) {
                            wideMoldImage = bodySizeImageModel;
                            break;
                        }
                    }
                }
            }
            // A null image gives a null path, which is still passed to loadRoundedImage.
            closeFitImagePath = closeFitImage != null ? closeFitImage.getImagePath() : null;
            regularMoldImagePath = regularMoldImage != null ? regularMoldImage.getImagePath() : null;
            wideMoldImagePath = wideMoldImage != null ? wideMoldImage.getImagePath() : null;
        } else {
            closeFitImagePath = null;
            wideMoldImagePath = null;
            regularMoldImagePath = null;
        }
        // 6 is bit 2 or bit 4, so the product picture is also bound on the first pass.
        long productChanged = dirtyFlags & 6L;
        if (productChanged != 0L) {
            List<Picture> pictures = product != null ? product.getPictures() : null;
            // A null or empty pictures list leaves the image path null.
            Picture picture = pictures != null && !pictures.isEmpty() ? pictures.get(0) : null;
            if (picture != null) {
                productImagePath = picture.getMediumImage();
            }
        }
        // Bit 4 is set only by invalidateAll, so listeners, the upper-case title and the
        // explore-again text are applied only on full passes, not on each setter call.
        if ((dirtyFlags & 4L) != 0L) {
            super.productImageView.setOnClickListener(this.mCallback1);
            MediaUtils.setTextUpperCase(this.titleText);
            this.titleText.setOnClickListener(this.mCallback3);
            this.backLayout.setOnClickListener(this.mCallback2);
            BaseTextViewRegular exploreAgainTextView = this.exploreAgainTextView;
            TextViewBindingAdapter.setText(exploreAgainTextView,
                    Html.fromHtml(String.format(exploreAgainTextView.getResources().getString(R.string.exploreBodySizeAgain))));
        }
        if (fragmentChanged != 0L) {
            // The favorite, share and zoom views receive the CloseFit, RegularMold and WideMold
            // images, in that order.
            MediaUtils.loadRoundedImage(this.favoriteImageView, closeFitImagePath);
            MediaUtils.loadRoundedImage(this.shareImageView, regularMoldImagePath);
            MediaUtils.loadRoundedImage(this.zoomImageView, wideMoldImagePath);
        }
        if (productChanged != 0L) {
            // Targets this class's slot-2 view, not the inherited productImageView that carries
            // click listener 1.
            MediaUtils.loadRoundedImage(this.productImageView, productImagePath);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still runs the fragment and product sections, because their masks (5 and
            // 6) include it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Any id other than 31 or 61 returns false, telling the caller this binding has no such
        // variable.
        if (31 == n) {
            this.setFragment((FindBodyResultFragment)object);
        } else {
            if (61 != n) {
                return false;
            }
            this.setProduct((ProductModel)object);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
