/*
 * Binds the height-and-weight entry screen of the body-size finder from two variables, the
 * fragment and the product. executeBindings reads the weight and height selector names and units
 * from the fragment, and the title, content, detail text and first picture from the product's
 * find-body-size result. It writes these into text views and an image, choosing which groups to
 * refresh from three dirty bits. Three click listeners reach _internalCallbackOnClick with their
 * source ids: 1 goes back, 2 opens the policy screen, and 3 validates the inputs, builds a
 * FindBodySizeRequest and navigates to the result screen with that request and the product.
 */
package app.databinding;

import app.common.AppUtils;

import app.media.MediaUtils;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.belrator.android.network.model.productDetail.BodySizeSelector;
import com.belrator.android.network.request.FindBodySizeRequest;

import ro.belrator.global.R;
import kotlin.text.StringsKt;

public final class FindBodyHeightWeightBindingImpl extends FindBodyHeightWeightBinding implements click.ClickHandler {

    /**
     * Maps views that have no binding expressions to slots 12 to 18, above slots 0 to 11 used by
     * the root and the tagged views. The edit texts, their layouts and their validation labels
     * come from these slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToAlignContent, 12);
        sViewsWithIds.put(R.id.heightLayout, 13);
        sViewsWithIds.put(R.id.heightEditText, 14);
        sViewsWithIds.put(R.id.heightValidationTextView, 15);
        sViewsWithIds.put(R.id.weightLayout, 16);
        sViewsWithIds.put(R.id.weightEditText, 17);
        sViewsWithIds.put(R.id.weightValidationTextView, 18);
    }
    /**
     * Bit 0x1 marks the fragment, 0x2 the product and 0x4 a full refresh. The starting value of -1
     * marks everything dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewRegular privacyPolicyTextView;
    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewMedium firstTypeTextView;
    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewMedium secondTypeTextView;
    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewRegular firstUnitTextView;
    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewRegular secondUnitTextView;
    // listeners
    public final click.ClickListener mPolicyCallback;
    public final click.ClickListener mFindBodyCallback;
    public final click.ClickListener mBackCallback;

    public FindBodyHeightWeightBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 19 is the size of the bindings array, covering slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FindBodyHeightWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[11]
            , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[3]
            , (com.belrator.android.base.view.textview.BaseTextView) bindings[4]
            , (com.belrator.android.base.view.edittext.BaseEditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[2]
            , (com.belrator.android.base.view.edittext.BaseEditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[18]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.privacyPolicyTextView = (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[10];
        this.privacyPolicyTextView.setTag(null);
        this.firstTypeTextView = (com.belrator.android.base.view.textview.BaseTextViewMedium) bindings[6];
        this.firstTypeTextView.setTag(null);
        this.secondTypeTextView = (com.belrator.android.base.view.textview.BaseTextViewMedium) bindings[7];
        this.secondTypeTextView.setTag(null);
        this.firstUnitTextView = (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[8];
        this.firstUnitTextView.setTag(null);
        this.secondUnitTextView = (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[9];
        this.secondUnitTextView.setTag(null);
        this.weightIcon.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mPolicyCallback = new click.ClickListener(this, 2);
        mFindBodyCallback = new click.ClickListener(this, 3);
        mBackCallback = new click.ClickListener(this, 1);
        // Marks a full refresh, so the first pass attaches the three listeners, upper-cases the
        // title and sets the policy text.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 31 and 61 match the ids that setFragment and setProduct pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (31 == variableId) {
            setFragment((com.belrator.android.ui.findbody.FindBodyHeightWeightFragment) variable);
        }
        else if (61 == variableId) {
            setProduct((com.belrator.android.network.model.productDetail.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable com.belrator.android.ui.findbody.FindBodyHeightWeightFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        // Each setter only records its bit and requests a rebind. The views change later in
        // executeBindings, so several setter calls can be served by one pass.
        super.requestRebind();
    }
    @Override
    public final void setProduct(@Nullable com.belrator.android.network.model.productDetail.ProductModel Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets a fresh bit and requests another rebind, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrator.android.ui.findbody.FindBodyHeightWeightFragment Fragment = this.fragment;
        com.belrator.android.network.model.productDetail.ProductModel Product = this.product;
        com.belrator.android.network.model.productDetail.BodySizeStatementResult bodySizeStatementResult = null;
        com.belrator.android.network.model.productDetail.BodySizeSelector FindBodyHeightWeightFragmentfindWeightSelector = null;
        com.belrator.android.network.model.productDetail.FindBodySizeResult product2FindBodySizeResult = null;
        com.belrator.android.network.model.productDetail.First bodySizeStatementResult2First = null;
        java.lang.String FindBodyHeightWeightFragmentfindHeightSelectorunit = null;
        com.belrator.android.network.model.productDetail.BodySizeSelector FindBodyHeightWeightFragmentfindHeightSelector = null;
        java.lang.String FindBodyHeightWeightFragmentfindWeightSelectorbodySizeTypeName = null;
        java.lang.String FindBodyHeightWeightFragmentfindWeightSelectorunit = null;
        java.lang.String FindBodyHeightWeightFragmentfindHeightSelectorbodySizeTypeName = null;
        java.lang.String product2bodySizeStatementResultFirstbodySizeDetail = null;
        java.lang.String bodySizeStatementResulFirstbodySizeContent = null;
        java.lang.String bodySizeStatementResulFirstbodySizeTitle = null;
        java.lang.String product2bodySizeStatementResultFirstmMediumImage = null;
        android.text.Spanned TextFormatterFromHtml = null;
        com.belrator.android.network.model.productDetail.Picture picture = null;
        java.util.List<com.belrator.android.network.model.productDetail.Picture> pictures = null;
        java.lang.String formattedBodyDetails = null;

        // 0x7 covers any change. The inner masks select parts: 0x5 means fragment or full refresh,
        // and 0x6 means product or full refresh. Example: after setProduct alone the flags are
        // 0x2, so 0x6 & 0x2 is nonzero and the product block runs, while 0x5 & 0x2 is 0 and the
        // selector block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // Without a fragment both selectors stay null, so the four type and unit text
                // views are set to null.
                if (Fragment != null) {
                    FindBodyHeightWeightFragmentfindHeightSelector = Fragment.findHeightSelector();
                    FindBodyHeightWeightFragmentfindWeightSelector = Fragment.findWeightSelector();
                }
                if (FindBodyHeightWeightFragmentfindHeightSelector != null) {
                    FindBodyHeightWeightFragmentfindHeightSelectorunit = FindBodyHeightWeightFragmentfindHeightSelector.getUnit();
                    FindBodyHeightWeightFragmentfindHeightSelectorbodySizeTypeName = FindBodyHeightWeightFragmentfindHeightSelector.getBodySizeTypeName();
                }
                if (FindBodyHeightWeightFragmentfindWeightSelector != null) {
                    FindBodyHeightWeightFragmentfindWeightSelectorunit = FindBodyHeightWeightFragmentfindWeightSelector.getUnit();
                    FindBodyHeightWeightFragmentfindWeightSelectorbodySizeTypeName = FindBodyHeightWeightFragmentfindWeightSelector.getBodySizeTypeName();
                }
            }

            // Each step of the product → findBodySizeResult → bodySizeStatementResult → first →
            // bodySizeDetail chain is null-checked. A null at any step leaves the detail null.
            if (Product != null) {
                // read Product.findBodySizeResult
                product2FindBodySizeResult = Product.getFindBodySizeResult();
            }
            if (product2FindBodySizeResult != null) {
                // read Product.findBodySizeResult.bodySizeStatementResult
                bodySizeStatementResult = product2FindBodySizeResult.getBodySizeStatementResult();
            }
            if (bodySizeStatementResult != null) {
                // read Product.findBodySizeResult.bodySizeStatementResult.first
                bodySizeStatementResult2First = bodySizeStatementResult.getFirst();
            }
            if (bodySizeStatementResult2First != null) {
                // read Product.findBodySizeResult.bodySizeStatementResult.first.bodySizeDetail
                product2bodySizeStatementResultFirstbodySizeDetail = bodySizeStatementResult2First.getBodySizeDetail();
            }

            // The description needs both variables, which is why its text view refreshes under
            // mask 0x7. When the fragment or the detail is null, TextFormatterFromHtml stays null
            // and descriptionText is cleared.
            if (Fragment != null) {
                if (product2bodySizeStatementResultFirstbodySizeDetail != null) {
                    formattedBodyDetails = StringsKt.replace(StringsKt.replace(StringsKt.replace(product2bodySizeStatementResultFirstbodySizeDetail,
                            AppUtils.getLocalizedStringFromFragment(Fragment, R.string.length), AppUtils.getLocalizedStringFromFragment(Fragment, R.string.length), false),
                            AppUtils.getLocalizedStringFromFragment(Fragment, R.string.dash), AppUtils.getLocalizedStringFromFragment(Fragment, R.string.dash), false),
                            AppUtils.getLocalizedStringFromFragment(Fragment, R.string.weight), AppUtils.getLocalizedStringFromFragment(Fragment, R.string.weight), false);
                }
                // From API level N the HtmlCompat legacy mode is used. Older devices fall back to
                // the one-argument Html.fromHtml.
                if(formattedBodyDetails != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    TextFormatterFromHtml = androidx.core.text.HtmlCompat.fromHtml(formattedBodyDetails, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
                } else if (formattedBodyDetails != null) {
                    TextFormatterFromHtml = android.text.Html.fromHtml(formattedBodyDetails);
                }
            }

            // Title, content and image depend only on the product, so they are read under mask
            // 0x6.
            if ((dirtyFlags & 0x6L) != 0) {
                if (bodySizeStatementResult2First != null) {
                    // read Product.findBodySizeResult.bodySizeStatementResult.first.bodySizeTitle
                    bodySizeStatementResulFirstbodySizeTitle = bodySizeStatementResult2First.getBodySizeTitle();
                    // read Product.findBodySizeResult.bodySizeStatementResult.first.bodySizeContent
                    bodySizeStatementResulFirstbodySizeContent = bodySizeStatementResult2First.getBodySizeContent();
                }
                if (Product != null) {
                    // read Product.pictures
                    pictures = Product.getPictures();
                }
                // Only the first picture is used. A null or empty list leaves the image URL null.
                if (pictures != null && !pictures.isEmpty()) {
                    // read Product.pictures.get(0)
                    picture = pictures.get(0);
                }
                if (picture != null) {
                    // read Product.pictures.get(0).mediumImage
                    product2bodySizeStatementResultFirstmMediumImage = picture.getMediumImage();
                }
            }
        }
        // One-time setup on a full refresh: attach the back, find-body and policy listeners,
        // upper-case the title, and set the privacy text parsed as HTML from a string resource.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeIcon.setOnClickListener(mBackCallback);
            MediaUtils.setTextUpperCase(this.titleText);
            this.titleText.setOnClickListener(mFindBodyCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyPolicyTextView, android.text.Html.fromHtml(java.lang.String.format(this.privacyPolicyTextView.getResources().getString(R.string.letMeKnowPrivacyPolicy))));
            this.privacyPolicyTextView.setOnClickListener(mPolicyCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, bodySizeStatementResulFirstbodySizeContent);
            MediaUtils.loadRoundedImage(this.weightIcon, product2bodySizeStatementResultFirstmMediumImage);
            TextViewBindingAdapter.setText(this.submitText, bodySizeStatementResulFirstbodySizeTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, TextFormatterFromHtml);
        }
        // The first column shows the weight selector and the second column shows the height
        // selector.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstTypeTextView, FindBodyHeightWeightFragmentfindWeightSelectorbodySizeTypeName);
            TextViewBindingAdapter.setText(this.secondTypeTextView, FindBodyHeightWeightFragmentfindHeightSelectorbodySizeTypeName);
            TextViewBindingAdapter.setText(this.firstUnitTextView, FindBodyHeightWeightFragmentfindWeightSelectorunit);
            TextViewBindingAdapter.setText(this.secondUnitTextView, FindBodyHeightWeightFragmentfindHeightSelectorunit);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the close icon. getActivity returns null when the fragment is
            // detached, so the back press is then skipped.
            case 1: {
                boolean fragmentJavaLangObjectNull1 = false;
                // fragment != null
                fragmentJavaLangObjectNull1 = (((fragment) != (null)));

                if (fragmentJavaLangObjectNull1) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            // Source id 2 is the privacy text. It navigates through the navHostFragment controller
            // with a spanType extra, and requireActivity throws if the fragment is not attached.
            case 2: {
                boolean fragmentJavaLangObjectNull1 = false;
                // fragment != null
                fragmentJavaLangObjectNull1 = (((fragment) != (null)));

                if (fragmentJavaLangObjectNull1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("spanType", "KEY_LIGHTINING_TEXT_RESPONSE");
                    FragmentActivity activity = fragment.requireActivity();
                    Navigation.findNavController(activity, R.id.navHostFragment)
                            .navigate(R.id.action_global_policyFragment, bundle);
                }
                break;
            }
            // Source id 3 is the title text, which acts as the find-body button.
            case 3: {
                boolean fragmentJavaLangObjectNull1 = false;
                // fragment != null
                fragmentJavaLangObjectNull1 = (((fragment) != (null)));

                if (fragmentJavaLangObjectNull1) {
                    // Nothing is sent unless validateInputs passes. The parseInt calls below throw
                    // NumberFormatException on empty or non-numeric text.
                    if (fragment.validateInputs()) {
                        Bundle bundle = new Bundle();
                        BodySizeSelector groupSelector = fragment.findWeightSelector();
                        // A missing selector or a null id falls back to 0, and both ids are read
                        // from the weight selector. Example: a weight selector with productGroupId
                        // 7 and a null productTypePropertyValueId gives groupId 7 and
                        // propertyValueId 0.
                        Integer productGroupId = groupSelector != null ? groupSelector.getProductGroupId() : null;
                        int groupId = productGroupId != null ? productGroupId : 0;
                        BodySizeSelector propertySelector = fragment.findWeightSelector();
                        Integer productTypePropertyValueId = propertySelector != null ? propertySelector.getProductTypePropertyValueId() : null;
                        int propertyValueId = productTypePropertyValueId != null ? productTypePropertyValueId : 0;
                        // Weight and height are parsed from the weightInput and heightInput fields
                        // of the binding that fragment.getBinding() returns.
                        int weight = Integer.parseInt(((FindBodyHeightWeightBinding) fragment.getBinding()).weightInput.getText().toString());
                        int height = Integer.parseInt(((FindBodyHeightWeightBinding) fragment.getBinding()).heightInput.getText().toString());
                        bundle.putSerializable("FIND_BODY_RESULT_REQUEST",
                                new FindBodySizeRequest("Weight", groupId, "Height", propertyValueId, weight, height));
                        // The fragment's productModel goes along with the request, both as
                        // Serializable bundle extras.
                        bundle.putSerializable("PRODUCT_MODEL_FOR_FIND_BODY_RESULT", fragment.productModel);
                        FragmentActivity activity = fragment.requireActivity();
                        Navigation.findNavController(activity, R.id.navHostFragment)
                                .navigate(R.id.action_findBodyHeightWeightFragment_to_findBodyResultFragment, bundle);
                    }
                }
                break;
            }
        }
    }
}
