/*
 * Binds the bust-measurement screen to a fragment and a product model. Label texts come from the
 * fragment's chest and under-chest selectors and from the product's first body-size statement.
 * Three click listeners (back, policy and find) are routed to the fragment. Each setter stores a
 * variable, marks its dirty bit and requests a rebind; executeBindings then takes and clears the
 * bits and updates only the views tied to them. The find click validates the inputs, builds a
 * FindBodySizeRequest and navigates to the result screen with it and the product model.
 */
package app.databinding;

import kotlin.text.StringsKt;

import app.media.MediaUtils;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.productDetail.BodySizeSelector;
import com.belrator.android.network.model.productDetail.BodySizeStatementResult;
import com.belrator.android.network.model.productDetail.FindBodySizeResult;
import com.belrator.android.network.model.productDetail.First;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.network.request.FindBodySizeRequest;
import com.belrator.android.ui.findbody.FindBodyBustMeasurementsFragment;

import click.ClickListener;
import app.generated.callback.OnClickListener;
import ro.belrator.global.R;

public final class FindBodySizeBinding extends FindBodyMeasurementsBinding implements OnClickListener.Listener {
    /**
     * Maps the unbound views to slots 9 to 17 of the 18-slot array. Slots 0 to 8 are the root and
     * the views with bound expressions, which are found by tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Built with id 1, which _internalCallbackOnClick handles as a back press.
     */
    public final ClickListener backListener;
    /**
     * Built with id 3, which runs validation and navigates to the result screen.
     */
    public final ClickListener findListener;
    // Bit 1: fragment, bit 2: product, bit 4: static bindings
    public long dirtyFlags = -1;
    /**
     * Kept here because the parent constructor does not receive slot 7.
     */
    public final BaseTextViewRegular policyText;
    /**
     * Built with id 2, which opens the policy screen.
     */
    public final ClickListener policyListener;

    static {
        VIEW_IDS.put(R.id.productDetailConstraint, 9);
        VIEW_IDS.put(R.id.layoutToAlignContent, 10);
        VIEW_IDS.put(R.id.productImageView, 11);
        VIEW_IDS.put(R.id.firstLayout, 12);
        VIEW_IDS.put(R.id.firstEditText, 13);
        VIEW_IDS.put(R.id.secondLayout, 14);
        VIEW_IDS.put(R.id.secondEditText, 15);
        VIEW_IDS.put(R.id.bustValidationTextView, 16);
        VIEW_IDS.put(R.id.guideline, 17);
    }

    public FindBodySizeBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 18, (IncludedLayouts) null, VIEW_IDS));
    }

    private FindBodySizeBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes slots 1 to 8 and the two input pairs (13/12 and 15/14) in the order the parent
        // constructor takes them.
        super(component, view, (BaseTextViewMedium) bindings[6], (BaseTextViewRegular) bindings[16], (ImageView) bindings[1], (BaseTextViewBold) bindings[8], (BaseTextViewRegular) bindings[3], (BaseTextView) bindings[4], (BaseEditText) bindings[13], (RelativeLayout) bindings[12], (BaseEditText) bindings[15], (RelativeLayout) bindings[14], (BaseTextViewSemiBold) bindings[2], (BaseTextViewMedium) bindings[5]);
        Guideline guideline = (Guideline) bindings[17];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[10];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[9];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[11];
        // Clears the binding tags on the bound views and the root; setRootTag then stores this
        // binding on the root.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.boldLabel.setTag(null);
        this.regularLabel.setTag(null);
        this.hintText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.policyText = (BaseTextViewRegular) bindings[7];
        this.policyText.setTag(null);
        this.semiBoldLabel.setTag(null);
        this.mediumLabel.setTag(null);
        setRootTag(view);
        // The ids 1, 3 and 2 are the values _internalCallbackOnClick branches on.
        this.backListener = new ClickListener(this, 1);
        this.findListener = new ClickListener(this, 3);
        this.policyListener = new ClickListener(this, 2);
        // Sets bit 4, so the first pass attaches the listeners and fills the static texts.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                FindBodyBustMeasurementsFragment findBodyBustMeasurementsFragment = this.fragment;
                if (findBodyBustMeasurementsFragment != null) {
                    findBodyBustMeasurementsFragment.getClass();
                    // Throws if the clicked view is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    Bundle bundle = new Bundle();
                    // Tells the policy destination which text to show under the "spanType" key.
                    bundle.putString("spanType", "KEY_LIGHTINING_TEXT_RESPONSE");
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    FragmentActivity requireActivity = findBodyBustMeasurementsFragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // Navigates through the controller of navHostFragment, so that host must be in
                    // the activity's layout.
                    Navigation.findNavController(requireActivity, R.id.navHostFragment).navigate((int) R.id.action_global_policyFragment, bundle);
                }
            } else if (i == 3) {
                FindBodyBustMeasurementsFragment findBodyBustMeasurementsFragment2 = this.fragment;
                if (findBodyBustMeasurementsFragment2 != null) {
                    findBodyBustMeasurementsFragment2.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    // If validation fails, nothing is built and no navigation happens.
                    if (findBodyBustMeasurementsFragment2.validateInputs()) {
                        Bundle bundle2 = new Bundle();
                        BodySizeSelector findChestSelector = findBodyBustMeasurementsFragment2.findChestSelector();
                        int i2 = 0;
                        // A null selector or a null id falls back to 0. For example, if no chest
                        // selector is found, productGroupId becomes 0.
                        Integer productGroupId = findChestSelector != null ? findChestSelector.getProductGroupId() : null;
                        if (productGroupId == null) {
                            productGroupId = Integer.valueOf(0);
                        }
                        BodySizeSelector findChestSelector2 = findBodyBustMeasurementsFragment2.findChestSelector();
                        // This value also comes from the chest selector, looked up a second time,
                        // and defaults to the 0 in i2.
                        Integer productTypePropertyValueId = findChestSelector2 != null ? findChestSelector2.getProductTypePropertyValueId() : null;
                        if (productTypePropertyValueId != null) {
                            i2 = productTypePropertyValueId;
                        }
                        Integer paramToHead = i2;
                        // parseInt throws NumberFormatException on text that is not an integer,
                        // such as an empty field or "85.5"; "82" gives 82. These parses run only
                        // after validateInputs returned true.
                        Integer firstValue = Integer.parseInt(((FindBodyMeasurementsBinding) findBodyBustMeasurementsFragment2.getBinding()).firstInput.getText().toString());
                        Integer secondValue = Integer.parseInt(((FindBodyMeasurementsBinding) findBodyBustMeasurementsFragment2.getBinding()).secondInput.getText().toString());
                        // Pairs "UnderChestPerimeter" with productGroupId and "ChestPerimeter"
                        // with the property value id, followed by the first and second input
                        // values.
                        bundle2.putSerializable("FIND_BODY_RESULT_REQUEST", new FindBodySizeRequest("UnderChestPerimeter", productGroupId, "ChestPerimeter", paramToHead, firstValue, secondValue));
                        bundle2.putSerializable("PRODUCT_MODEL_FOR_FIND_BODY_RESULT", findBodyBustMeasurementsFragment2.productModel);
                        FragmentActivity requireActivity2 = findBodyBustMeasurementsFragment2.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        // The result screen reads the request and the product model back from this
                        // bundle under the same two keys.
                        Navigation.findNavController(requireActivity2, R.id.navHostFragment).navigate((int) R.id.action_findBodyBustMeasurementsFragment_to_findBodyResultFragment, bundle2);
                    }
                }
            }
        } else {
            FindBodyBustMeasurementsFragment findBodyBustMeasurementsFragment3 = this.fragment;
            if (findBodyBustMeasurementsFragment3 != null) {
                findBodyBustMeasurementsFragment3.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // getActivity returns null once the fragment is detached, and the back press is
                // then skipped.
                FragmentActivity activity = findBodyBustMeasurementsFragment3.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }

    @Override
    public final void setFragment(@Nullable FindBodyBustMeasurementsFragment findBodyBustMeasurementsFragment) {
        this.fragment = findBodyBustMeasurementsFragment;
        synchronized (this) {
            // Bit 1 feeds masks 5 and 7 in executeBindings: the selector titles and the hint text.
            this.dirtyFlags |= 1;
        }
        // 31 is the id that setVariable maps to the fragment.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setProduct(@Nullable ProductModel productModel) {
        this.product = productModel;
        synchronized (this) {
            // Bit 2 feeds masks 6 and 7: the statement title, the content and the hint text.
            this.dirtyFlags |= 2;
        }
        // 61 is the id that setVariable maps to the product.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String bodySizeTypeName;
        BodySizeSelector findChestSelector;
        BodySizeSelector findUnderChestSelector;
        String bodySizeContent;
        String bodySizeTitle;
        Spanned spanned;
        Spanned fromHtml;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            this.dirtyFlags = 0;
        }
        FindBodyBustMeasurementsFragment findBodyBustMeasurementsFragment = this.fragment;
        ProductModel productModel = this.product;
        // Mask 7 is any bit, 5 is fragment or static, and 6 is product or static. After setProduct
        // alone, j = 2: 2 & 5 = 0, so the titles stay as they are; 2 & 6 = 2 refreshes the
        // statement labels; and 2 & 7 = 2 recomputes the hint.
        long j2 = j & 7;
        String str;
        FindBodySizeResult findBodySizeResult;
        if (j2 != 0) {
            // The selectors are looked up only when the fragment or static bit is set; a missing
            // fragment or selector gives a null title.
            if ((j & 5) != 0) {
                if (findBodyBustMeasurementsFragment != null) {
                    findChestSelector = findBodyBustMeasurementsFragment.findChestSelector();
                    findUnderChestSelector = findBodyBustMeasurementsFragment.findUnderChestSelector();
                } else {
                    findChestSelector = null;
                    findUnderChestSelector = null;
                }
                if (findChestSelector != null) {
                    bodySizeTypeName = findChestSelector.getBodySizeTypeName();
                } else {
                    bodySizeTypeName = null;
                }
                if (findUnderChestSelector != null) {
                    str = findUnderChestSelector.getBodySizeTypeName();
                } else {
                    str = null;
                }
            } else {
                str = null;
                bodySizeTypeName = null;
            }
            // Each step of the product, result, statement and first chain may be null, and any
            // null gives a null detail and later a null hint.
            if (productModel != null) {
                findBodySizeResult = productModel.getFindBodySizeResult();
            } else {
                findBodySizeResult = null;
            }
            BodySizeStatementResult bodySizeStatementResult = findBodySizeResult != null ? findBodySizeResult.getBodySizeStatementResult() : null;
            First first = bodySizeStatementResult != null ? bodySizeStatementResult.getFirst() : null;
            String bodySizeDetail;
            if (first != null) {
                bodySizeDetail = first.getBodySizeDetail();
            } else {
                bodySizeDetail = null;
            }
            // The hint needs the fragment for string resources, so without a fragment it is null
            // even when the product has a detail.
            if (findBodyBustMeasurementsFragment != null) {
                String formattedText;
                if (bodySizeDetail != null) {
                    // Fragment.getString reads the fragment's resources, so this throws if the
                    // fragment is not attached while a detail is present. Each replace call takes
                    // the same resource as both target and replacement and matches
                    // case-sensitively.
                    String string = findBodyBustMeasurementsFragment.getString(R.string.underAndChestPerimeter);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.underAndChestPerimeter)");
                    String string2 = findBodyBustMeasurementsFragment.getString(R.string.underAndChestPerimeter);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.underAndChestPerimeter)");
                    formattedText = StringsKt.replace(bodySizeDetail, string, string2, false);
                    String string3 = findBodyBustMeasurementsFragment.getString(R.string.dash);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.dash)");
                    String string4 = findBodyBustMeasurementsFragment.getString(R.string.dash);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.dash)");
                    formattedText = StringsKt.replace(formattedText, string3, string4, false);
                    String string5 = findBodyBustMeasurementsFragment.getString(R.string.underAndChestPerimeter);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.underAndChestPerimeter)");
                    String string6 = findBodyBustMeasurementsFragment.getString(R.string.underAndChestPerimeter);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.underAndChestPerimeter)");
                    formattedText = StringsKt.replace(formattedText, string5, string6, false);
                } else {
                    formattedText = null;
                }
                // A null detail gives a null hint. On API 24 and above HtmlCompat is used in
                // legacy mode; below that, Html.fromHtml(String) is used.
                if (formattedText == null) {
                    fromHtml = null;
                } else if (Build.VERSION.SDK_INT >= 24) {
                    fromHtml = androidx.core.text.HtmlCompat.fromHtml(formattedText, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromHtml, "{\n            Html.fromH\u2026ML_MODE_LEGACY)\n        }");
                } else {
                    fromHtml = Html.fromHtml(formattedText);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromHtml, "{\n            Html.fromH\u2026(formattedText)\n        }");
                }
                spanned = fromHtml;
            } else {
                spanned = null;
            }
            // The title and content are read only when the product or static bit is set; otherwise
            // they stay null and are not applied.
            if ((j & 6) != 0 && first != null) {
                bodySizeTitle = first.getBodySizeTitle();
                bodySizeContent = first.getBodySizeContent();
            } else {
                bodySizeTitle = null;
                bodySizeContent = null;
            }
        } else {
            bodySizeTitle = null;
            bodySizeContent = null;
            spanned = null;
            bodySizeTypeName = null;
            str = null;
        }
        // Applies the chest selector name to titleText and the under-chest name to mediumLabel.
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, bodySizeTypeName);
            TextViewBindingAdapter.setText(this.mediumLabel, str);
        }
        // Runs only after invalidateAll. It attaches all three listeners, upper-cases boldLabel
        // and fills policyText from HTML.
        if ((j & 4) != 0) {
            this.icon.setOnClickListener(this.backListener);
            MediaUtils.setTextUpperCase(this.boldLabel);
            this.boldLabel.setOnClickListener(this.findListener);
            Resources resources = this.policyText.getResources();
            String string7 = resources.getString(R.string.letMeKnowPrivacyPolicy);
            // String.format with no arguments leaves plain text unchanged but turns %% into %, and
            // a format specifier in the resource would throw.
            TextViewBindingAdapter.setText(this.policyText, Html.fromHtml(String.format(string7, new Object[0])));
            this.policyText.setOnClickListener(this.policyListener);
        }
        // Fills the statement content and title when the product or static bit is set.
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.regularLabel, bodySizeContent);
            TextViewBindingAdapter.setText(this.semiBoldLabel, bodySizeTitle);
        }
        // Refreshes the hint on any dirty bit, since it depends on both the fragment and the
        // product.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.hintText, spanned);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 4. Because 4 falls inside masks 5, 6 and 7, every view is
            // refreshed on the next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Id 31 sets the fragment and 61 the product; any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (31 == i) {
            setFragment((FindBodyBustMeasurementsFragment) obj);
            return true;
        } else if (61 != i) {
            return false;
        } else {
            setProduct((ProductModel) obj);
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }
}
