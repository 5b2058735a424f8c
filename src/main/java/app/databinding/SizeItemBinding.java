/*
 * Binds one size chip in a size list. executeBindings turns the bound Size and an availability
 * flag into the chip's text, width, colours, dimming and clickability. Setters record which inputs
 * changed as bits in $dirty and request a rebind, and property changes of the observed Size arrive
 * through onFieldChange. A tap goes to _internalCallbackOnClick, which casts the FragmentOwner
 * variable to SizeCallback and uses its kind to pick one of four screens. It then updates that
 * screen's selected size, height options and add-to-basket button.
 */
package app.databinding;

import app.common.AppUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickHandler;
import app.callbacks.FragmentOwner;
import app.quicklook.QuickLookFragment;
import sizeselection.SizeCallback;
import util.ViewUtils;
import app.share.SizeBottomSheetFragment;
import app.product.adapter.SizeAdapter;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.productDetail.Size;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.belrator.android.ui.productlist.v2.QuickLookViewModel;
import app.generated.callback.OnClickListener;
import app.productdetail.RefreshProductCoroutine;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import ro.belrator.global.R;

public final class SizeItemBinding extends ItemSizeBinding implements ClickHandler {

    /**
     * Change bits: 1 for the Size or all its properties, 2 for position, 4 for viewModel, 8 for
     * selected2, 16 for Size field 71 and 32 for a full invalidation. The initial -1 is replaced
     * by 32 when the constructor calls invalidateAll.
     */
    public long $dirty = -1L;
    public final OnClickListener $onClick0;

    public SizeItemBinding(View $root, DataBindingComponent $bindingComponent) {
        // With no id map, the three views are found by their layout tags: slot 0 is the container,
        // 1 the card and 2 the size text.
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 3, null, null));
    }

    private SizeItemBinding(DataBindingComponent $bindingComponent, View $root, Object[] bindings) {
        super($bindingComponent, $root, (CardView) bindings[1], (BaseTextViewMedium) bindings[2], (ConstraintLayout) bindings[0]);
        this.cardView.setTag(null);
        this.textSizeMedium.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag($root);
        // The single listener wraps this binding as the ClickHandler with id 1; executeBindings
        // attaches it to the container and enables it only for available sizes.
        $onClick0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int $lambdaModifier, View view) {
        // Variables are read at tap time, so the handler sees the latest position, owner and Size;
        // nothing happens if the owner or the Size is null.
        int position = this.position;
        FragmentOwner actionListener = this.viewModel;
        Size item = this.size;
        boolean hasListener = actionListener != null;
        if (hasListener) {
            if (item != null) {
                boolean selected = item.getSelected();
                // The owner must be a SizeCallback, and its fragment is cast to match kind: 0 is
                // the bottom sheet, 1 product detail, 2 quick look and anything else store search.
                SizeCallback handler = (SizeCallback) actionListener;
                Fragment fragment = handler.fragment;
                switch (handler.kind) {
                case 0: {
                    SizeBottomSheetFragment sheet = (SizeBottomSheetFragment) fragment;
                    int count = sheet.sizeItems.size();
                    // Marks only the entry at position as selected; position must be a valid index
                    // into sizeItems, because selectedSize reads it on every pass of the loop.
                    for (int index = 0; index < count; index++) {
                        ArrayList<Size> sizes = sheet.sizeItems;
                        ((Size) sizes.get(index)).setSelected(position == index);
                        sheet.selectedSize = (Size) sizes.get(position);
                    }
                    // The sheet's option list is replaced by the tapped size's heights, and the
                    // recycler is refreshed before the button state is chosen.
                    List<Size> heights = item.getHeights();
                    ArrayList<Size> heightList = sheet.optionItems;
                    heightList.clear();
                    heightList.addAll(heights);
                    sheet.getBinding().colorRecycler.getAdapter().notifyDataSetChanged();
                    // With heights, a height must still be picked: the new height entries are
                    // deselected, the button asks for a height in its own colour and is made
                    // unclickable. Without heights, the button shows add-to-basket and becomes
                    // clickable. sizeSelected is set true on both paths.
                    if (!item.getHeights().isEmpty()) {
                        for (Size height : heightList) {
                            height.setSelected(false);
                        }
                        sheet.setAddToBasketButton(AppUtils.getLocalizedStringFromFragment(sheet, R.string.chooseHeight), "#f76262");
                        sheet.sizeSelected = true;
                        sheet.getBinding().addToCartButton.setClickable(false);
                        break;
                    }
                    sheet.sizeSelected = true;
                    String text = AppUtils.getLocalizedStringFromFragment(sheet, R.string.addToBasket);
                    FragmentActivity activity = sheet.requireActivity();
                    sheet.setAddToBasketButton(ViewUtils.styleText(activity, text), "#4e8bfd");
                    sheet.getBinding().addToCartButton.setClickable(true);
                    break;
                }
                case 1: {
                    ProductDetailFragment detail = (ProductDetailFragment) fragment;
                    int count = detail.sizes.size();
                    // The same single-selection pass runs over the detail's sizes; when the tapped
                    // size has heights, the height label and recycler are shown and any earlier
                    // height choice is reset.
                    for (int index = 0; index < count; index++) {
                        ArrayList<Size> sizes = detail.sizes;
                        ((Size) sizes.get(index)).setSelected(position == index);
                        detail.selectedSize = (Size) sizes.get(position);
                        if (!item.getHeights().isEmpty()) {
                            detail.requireView().findViewById(R.id.sizeHeightText).setVisibility(View.VISIBLE);
                            detail.requireView().findViewById(R.id.recyclerProductSizeHeight).setVisibility(View.VISIBLE);
                            if (detail.isHeightChosen()) {
                                detail.setHeightChosen(false);
                            }
                        }
                    }
                    // A selected size without heights is tracked and the product is refreshed on a
                    // GlobalScope coroutine; sizes with heights skip both steps. If detail.sizes
                    // is empty, selectedSize keeps its earlier value, and a null value counts as
                    // having no heights.
                    Size selectedSize = detail.selectedSize;
                    List<Size> selectedHeights = selectedSize != null ? selectedSize.getHeights() : null;
                    if (selectedHeights == null || selectedHeights.isEmpty()) {
                        detail.trackSizeChoose(item, null);
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new RefreshProductCoroutine(detail, null));
                    }
                    // The height list is handed over on both paths and isSizeRequired is set true
                    // either way; only the no-height path makes the basket view clickable.
                    detail.setHeightSizes(item.getHeights());
                    if (!item.getHeights().isEmpty()) {
                        detail.updateBasketButton(AppUtils.getLocalizedStringFromFragment(detail, R.string.chooseHeight), "#f76262");
                        detail.isSizeRequired = true;
                        break;
                    }
                    detail.isSizeRequired = true;
                    String text = AppUtils.getLocalizedStringFromFragment(detail, R.string.addToBasket);
                    FragmentActivity activity = detail.requireActivity();
                    detail.updateBasketButton(ViewUtils.styleText(activity, text), "#4e8bfd");
                    detail.requireView().findViewById(R.id.basket).setClickable(true);
                    break;
                }
                case 2: {
                    QuickLookFragment quickLook = (QuickLookFragment) fragment;
                    // Quick look holds its sizes as an Iterable that may be null, so selection
                    // uses a running index instead of get; with a null list, selectedSize is left
                    // unchanged.
                    Iterable<Size> sizes = quickLook.sizes;
                    if (sizes != null) {
                        int index = 0;
                        for (Size size : sizes) {
                            if (index == position) {
                                size.setSelected(true);
                                quickLook.selectedSize = size;
                            } else {
                                size.setSelected(false);
                            }
                            index++;
                        }
                    }
                    if (!item.getHeights().isEmpty()) {
                        // The current heights are deselected, the list is replaced with the tapped
                        // size's heights, and then the adapter is refreshed if one is set.
                        ArrayList<Size> heightList = quickLook.heights;
                        for (Size height : heightList) {
                            height.setSelected(false);
                        }
                        List<Size> heights = item.getHeights();
                        heightList.clear();
                        heightList.addAll(heights);
                        RecyclerView.Adapter<?> heightAdapter = quickLook.heightAdapter;
                        if (heightAdapter != null) {
                            heightAdapter.notifyDataSetChanged();
                        }
                        // While a height is still needed, the view model's button text and
                        // clickable flag change and the button gets its own background drawable;
                        // otherwise enableAddToBasketButton sets the ready state.
                        QuickLookViewModel model = quickLook.getViewModel();
                        String text = AppUtils.getLocalizedStringFromFragment(quickLook, R.string.chooseHeight);
                        model.buttonText.set(text);
                        model.buttonClickable.set(Boolean.FALSE);
                        QuickLookBinding binding = quickLook.getBinding();
                        Drawable drawable = quickLook.getResources().getDrawable(R.drawable.bg_button_lcw_light_red, null);
                        binding.button.setBackground(drawable);
                        break;
                    }
                    quickLook.enableAddToBasketButton();
                    break;
                }
                default: {
                    SearchStoreFragment searchStore = (SearchStoreFragment) fragment;
                    // Store search keeps its sizes in the first list's adapter, which must be a
                    // SizeAdapter.
                    ArrayList<Size> sizeList = ((SizeAdapter) searchStore.getBinding().firstList.getAdapter()).sizeList;
                    int count = sizeList.size();
                    for (int index = 0; index < count; index++) {
                        ((Size) sizeList.get(index)).setSelected(position == index);
                        if (!item.getHeights().isEmpty()) {
                            searchStore.getBinding().boldFooter.setVisibility(View.VISIBLE);
                            searchStore.getBinding().secondList.setVisibility(View.VISIBLE);
                        }
                    }
                    // The tapped size is stored as pending and any earlier final choice is
                    // cleared; a missing product id becomes 0.
                    searchStore.pendingSize = item;
                    Integer productId = item.getUrunId();
                    searchStore.selectedProductId = productId != null ? productId.intValue() : 0;
                    searchStore.selectedSize = null;
                    List<Size> heights = item.getHeights();
                    // adapterItems is refilled with the new heights, so the deselect loop covers
                    // exactly those entries; if there are none, the footer and second list are
                    // hidden.
                    ArrayList<Size> heightList = searchStore.adapterItems;
                    heightList.clear();
                    heightList.addAll(heights);
                    int heightCount = heights.size();
                    for (int index = 0; index < heightCount; index++) {
                        ((Size) heightList.get(index)).setSelected(false);
                    }
                    searchStore.getBinding().secondList.getAdapter().notifyDataSetChanged();
                    if (heights.isEmpty()) {
                        searchStore.getBinding().boldFooter.setVisibility(View.GONE);
                        searchStore.getBinding().secondList.setVisibility(View.GONE);
                    }
                    break;
                }
                }
            }
        }
    }

    /**
     * The owner is only read on a tap, so bit 4 drives no view update in executeBindings; the 8
     * passed below is this variable's id, the same one setVariable matches.
     */
    @Override
    public final void setViewModel(FragmentOwner actionListener) {
        this.viewModel = actionListener;
        synchronized (this) {
            this.$dirty |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setSize(Size item) {
        // Registers the Size in observable slot 0 so its property changes reach onFieldChange;
        // registering a new item replaces the previous one in that slot.
        updateRegistration(0, item);
        this.size = item;
        synchronized (this) {
            this.$dirty |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setSelected2(boolean available) {
        // executeBindings treats this flag as availability: false dims the chip, overlays a
        // drawable and disables clicks.
        this.selected2 = available;
        synchronized (this) {
            this.$dirty |= 8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int post) {
        // Stored only for the click handler; no mask in executeBindings tests bit 2.
        this.position = post;
        synchronized (this) {
            this.$dirty |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long $value;
        // Dirty bits are copied and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized (this) {
            $value = this.$dirty;
            this.$dirty = 0L;
        }
        Size item = this.size;
        boolean available = this.selected2;
        int textColor;
        int backgroundTint;
        String variableText;
        float width;
        // Mask 49 is bits 1, 16 and 32, so a Size change, a field-71 change or a full invalidation
        // recomputes the colours. Text and width use mask 33, which leaves out field 71.
        if ((($value & 49) != 0)) {
            boolean isSelected;
            if (item != null) {
                isSelected = item.getSelected();
            } else {
                isSelected = false;
            }
            if (isSelected) {
                $value |= 128L;
                $value |= 8192L;
            } else {
                $value |= 64L;
                $value |= 4096L;
            }
            // Selected chips get white text on a coloured tint; unselected chips swap to a white
            // tint and a different text colour.
            textColor = isSelected ? ViewDataBinding.getColorFromResource(this.textSizeMedium, R.color.white) : ViewDataBinding.getColorFromResource(this.textSizeMedium, R.color.lcw_6b778d);
            backgroundTint = isSelected ? ViewDataBinding.getColorFromResource(this.cardView, R.color.lcwAquaBlue) : ViewDataBinding.getColorFromResource(this.cardView, R.color.white);
            if ((($value & 33) != 0)) {
                if (item != null) {
                    variableText = item.getValue();
                } else {
                    variableText = null;
                }
                // A value longer than three characters picks dp_90, otherwise dp_50. For example,
                // "XL" or a null value (length 0) gives dp_50, while a four-character value gives
                // dp_90.
                boolean variableLength = (variableText != null ? variableText.length() : 0) > 3;
                if (variableLength) {
                    $value |= 512L;
                } else {
                    $value |= 256L;
                }
                width = this.cardView.getResources().getDimension(variableLength ? R.dimen.dp_90 : R.dimen.dp_50);
            } else {
                variableText = null;
                width = 0.0f;
            }
        } else {
            textColor = 0;
            backgroundTint = 0;
            variableText = null;
            width = 0.0f;
        }
        float alpha;
        Drawable foregroundDrawable;
        // Mask 40 is bits 8 and 32, so availability is refreshed only when selected2 changes or
        // everything is invalidated.
        if ((($value & 40) != 0)) {
            if (available) {
                $value |= 2048L;
                $value |= 32768L;
                $value |= 131072L;
            } else {
                $value |= 1024L;
                $value |= 16384L;
                $value |= 65536L;
            }
            // Unavailable sizes are drawn at half opacity with the not-available drawable on top;
            // available ones are fully opaque with no foreground.
            foregroundDrawable = available ? null : AppCompatResources.getDrawable(this.cardView.getContext(), R.drawable.ic_variant_doesnt_exist);
            alpha = available ? 1.0f : 0.5f;
        } else {
            available = false;
            alpha = 0.0f;
            foregroundDrawable = null;
        }
        if ((($value & 33) != 0)) {
            View sizeView = this.cardView;
            // Width is applied through the card's existing layout params; any width above dp_50
            // becomes WRAP_CONTENT, so a dp_90 choice wraps whenever dp_90 exceeds dp_50.
            ViewGroup.LayoutParams layoutParams = sizeView.getLayoutParams();
            int widthPx = (int) width;
            // Wide values fall back to wrapping their content
            if (width > sizeView.getResources().getDimension(R.dimen.dp_50)) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = widthPx;
            }
            sizeView.setLayoutParams(layoutParams);
            TextViewBindingAdapter.setText(this.textSizeMedium, variableText);
        }
        if ((($value & 40) != 0)) {
            // Alpha is set only on API 11 and later, and the background tint below needs API 21 or
            // later.
            if ((getBuildSdkInt() >= 11)) {
                this.cardView.setAlpha(alpha);
            }
            this.cardView.setForeground(foregroundDrawable);
            // The third argument sets the container's clickable state, so unavailable chips ignore
            // taps.
            ViewBindingAdapter.setOnClick(this.containerLayout, this.$onClick0, available);
        }
        if ((($value & 49) != 0)) {
            if ((getBuildSdkInt() >= 21)) {
                this.cardView.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTint));
            }
            this.textSizeMedium.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.$dirty != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 falls in all three masks (33, 40 and 49), so invalidation recomputes every
            // view property.
            this.$dirty = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Ids match the setters' notifyPropertyChanged ids; position and selected2 are unboxed, so
        // a null value for either throws, and unknown ids return false.
        if (60 == variableId) {
            setPosition((Integer) object);
        }
        else if (8 == variableId) {
            setViewModel((FragmentOwner) object);
        }
        else if (16 == variableId) {
            setSize((Size) object);
        }
        else if (43 == variableId) {
            setSelected2((Boolean) object);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int $localFieldId, Object object, int $fieldId) {
        // Only observable slot 0, the Size registered by setSize, is watched.
        switch ($localFieldId) {
        case 0 :
            return onChangeItem((Size) object, $fieldId);
        }
        return false;
    }

    private boolean onChangeItem(Size item, int $fieldId) {
        // Field id 0 means the whole Size changed and sets bit 1, which refreshes text, width and
        // colours. Field 71 sets bit 16, which only mask 49 covers, so only the colours are
        // recomputed. Other fields are ignored.
        if ($fieldId == 0) {
            synchronized (this) {
                    this.$dirty |= 1L;
            }
            return true;
        }
        else if ($fieldId == 71) {
            synchronized (this) {
                    this.$dirty |= 16L;
            }
            return true;
        }
        return false;
    }
}
