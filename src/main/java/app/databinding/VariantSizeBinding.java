/*
 * Binds one size chip in a variant list. The Size's selected state picks the text and card colors,
 * its stock enables or dims the chip and adds an overlay drawable, and the length of its value
 * picks a narrow or wide card. The Size is registered as an observable, so its property changes
 * mark dirty bits through onFieldChange, while the callback and position arrive through setters. A
 * click on the root layout, which is clickable only when stock is positive, goes through
 * clickListener into _internalCallbackOnClick. That method reports the size and position to the
 * callback.
 */
package app.databinding;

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

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.productDetail.Size;

import app.callbacks.SizeSelectionCallback;
import click.ClickHandler;
import click.ClickListener;
import ro.belrator.global.R;

public final class VariantSizeBinding extends ProductSizeBinding implements ClickHandler {
    /**
     * Built in the constructor with this binding as its handler and id 1, and attached to the root
     * layout in executeBindings.
     */
    public final ClickListener clickListener;
    public long dirtyFlags;

    public VariantSizeBinding(View view, DataBindingComponent bindingComponent) {
        // The array has three slots and no id map, so all three views come from the layout's
        // binding tags, with the root at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private VariantSizeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (CardView) bindings[1],
                (BaseTextViewMedium) bindings[2],
                (ConstraintLayout) bindings[0]
        );
        this.dirtyFlags = -1L;

        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);

        // The listener is created before invalidateAll, so it exists when the first pass attaches
        // it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        // The fields are read at click time, so the latest position and callback are used even
        // though their setters trigger no view update.
        int position2 = this.position;
        SizeSelectionCallback item = this.item;
        Size size = this.size;

        boolean hasSelectionCallback = (item != null);
        boolean hasSize = (size != null);

        // A click does nothing unless both a callback and a size are set.
        if (hasSelectionCallback && hasSize) {
            size.getSelected();
            item.onSizeSelected(size, position2);
        }
    }

    /**
     * Bit 0x4 lies outside every mask that executeBindings tests; the callback only matters when a
     * click reads it.
     */
    @Override
    public final void setItem(SizeSelectionCallback item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setSize(Size size) {
        // Moves observation under local id 0, the id onFieldChange matches, to the new Size,
        // replacing the previous registration.
        updateRegistration(0, size);
        this.size = size;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x2 triggers no view update; the position is only read by the click handler.
     */
    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Size size = this.size;
        boolean selected = false;
        float viewWidth = 0.0F;
        Drawable drawable = null;
        float alpha = 0.0F;
        int titleTextTextColor = 0;
        int cardViewCardViewBackgroundColor = 0;
        String titleText = null;
        boolean enabled = false;

        // Mask 0x31 means colors are recomputed for a new Size, a change to its field id 71, or a
        // full rebind. A null Size counts as unselected, giving grey text on a white card.
        if ((dirtyFlags & 0x31) != 0) {
            if (size != null) {
                selected = size.getSelected();
            }

            if ((dirtyFlags & 0x31) != 0) {
                if (selected) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }

            titleTextTextColor = selected ?
                    getColorFromResource(this.titleText, R.color.white) :
                    getColorFromResource(this.titleText, R.color.lcw_6b778d);

            cardViewCardViewBackgroundColor = selected ?
                    getColorFromResource(this.cardView, R.color.lcwAquaBlue) :
                    getColorFromResource(this.cardView, R.color.white);

            // Mask 0x21 means only a new Size or a full rebind re-reads stock and value;
            // notifications for field id 71 skip this block.
            if ((dirtyFlags & 0x21) != 0) {
                int stock = 0;
                if (size != null) {
                    stock = size.getStock();
                    titleText = size.getValue();
                }

                // Zero or negative stock, or no Size at all, disables the chip.
                enabled = stock > 0;

                if ((dirtyFlags & 0x21) != 0) {
                    if (enabled) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                int valueLength = titleText != null ? titleText.length() : 0;
                // A disabled chip is drawn at half opacity with the unavailable drawable as its
                // foreground; an enabled chip gets full opacity and no foreground.
                alpha = enabled ? 1.0F : 0.5F;
                drawable = enabled ? null :
                        AppCompatResources.getDrawable(this.cardView.getContext(), R.drawable.ic_variant_doesnt_exist);

                // Values longer than three characters get the wide dimension. For example, "M"
                // (length 1) gives dp_50 and "XXXL" (length 4) gives dp_90.
                boolean wideLayout = valueLength > 3;

                if ((dirtyFlags & 0x21) != 0) {
                    if (wideLayout) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // getDimension returns pixels for the current display as a float.
                viewWidth = this.cardView.getResources().getDimension(wideLayout ? R.dimen.dp_90 : R.dimen.dp_50);
            }
        }

        if ((dirtyFlags & 0x31) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.cardView.setBackgroundTintList(Converters.convertColorToColorStateList(cardViewCardViewBackgroundColor));
            }
            this.titleText.setTextColor(titleTextTextColor);
        }

        if ((dirtyFlags & 0x21) != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.cardView, "view");
            ViewGroup.LayoutParams layoutParams = this.cardView.getLayoutParams();

            // A width above 151px falls back to wrap_content
            if ((int) viewWidth > 151) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. For example, a dimension that
                // resolves to 200px becomes wrap_content, while 120px is kept as a fixed width.
                layoutParams.width = -2;
            } else {
                // The cast truncates any fraction, so 120.75px becomes 120.
                layoutParams.width = (int) viewWidth;
            }

            // Setting the params again is what applies the new width and requests a layout.
            this.cardView.setLayoutParams(layoutParams);
            this.cardView.setForeground(drawable);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            // Passing enabled attaches the listener and sets the clickable state at once, so an
            // out-of-stock chip ignores taps.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.clickListener, enabled);

            if (getBuildSdkInt() >= 11) {
                this.cardView.setAlpha(alpha);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns 0x20, which lies in both masks, so every view group is rewritten on the
            // next pass.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the Size registered in setSize. Field id 0 (the whole object changed)
        // marks 0x1 like a new Size, id 71 marks 0x10 for recoloring only, and any other field
        // returns false.
        switch(localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                } else if (fieldId == 71) {
                    synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false. A null value for id 60 throws when it is unboxed to the int
        // that setPosition takes.
        if (60 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setItem((SizeSelectionCallback) variable);
        } else if (16 == variableId) {
            setSize((Size) variable);
        } else if (43 == variableId) {
            ((Boolean) variable).booleanValue();
        } else {
            return false;
        }
        return true;
    }
}
