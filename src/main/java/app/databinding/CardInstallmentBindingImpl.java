/*
 * Shows one installment option in a single text view: the option's name becomes the text, and its
 * selected flag picks both the background drawable and the text color. setOptions, onChangeOptions
 * and invalidateAll only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and applies only the work they call for. Bit 1 means
 * the whole options object changed, bit 2 means property 71 changed, and bit 4 means a full
 * refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.Options;

import ro.belrator.global.R;

public final class CardInstallmentBindingImpl extends OptionsBinding {
    /**
     * Starts at -1 (every bit set), so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then narrows it to bit 4.
     */
    public long mDirtyFlags = -1;

    @Override
    public final void setOptions(Options options) {
        // Registers options as observed local field 0, so its change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, options);
        this.options = options;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 16 is the same variable id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str = null;
        boolean z;
        Drawable drawable;
        int colorFromResource = 0;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Options options = this.options;
        // Mask 7 covers bits 1, 2 and 4. For example, a change to property 71 alone gives j = 2:
        // the color and background are recomputed, but j & 5 is 0, so the text is left as it is.
        if ((j & 7) != 0) {
            // A null options is treated as unselected, so it still gets the plain background and
            // the non-selected color.
            if (options != null) {
                z = options.getSelected();
            } else {
                z = false;
            }
            if ((j & 7) != 0) {
                if (z) {
                    j = j | 16 | 64;
                } else {
                    j = j | 8 | 32;
                }
            }
            drawable = AppCompatResources.getDrawable(this.valueText.getContext(), z ? R.drawable.card_installment_selected_background : R.drawable.card_installment_background);
            if (z) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.valueText, R.color.lcwBlue);
            } else {
                colorFromResource = ViewDataBinding.getColorFromResource(this.valueText, R.color.c_443444);
            }
            // str stays null when options is null, so setText at the text step below clears the
            // view.
            if ((j & 5) != 0 && options != null) {
                str = options.getName();
            }
        } else {
            drawable = null;
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.valueText, str);
        }
        if ((j & 7) != 0) {
            this.valueText.setTextColor(colorFromResource);
            ViewBindingAdapter.setBackground(this.valueText, drawable);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks 7 and 5, so the next pass rewrites the text, the color
            // and the background.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeOptions(i);
            default:
                return false;
        }
    }

    private boolean onChangeOptions(int i) {
        // Event id 0 stands for a whole-object change (bit 1) and 71 for that one property (bit
        // 2). Any other id returns false and schedules nothing.
        if (i != 0) {
            if (i != 71) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        setOptions((Options) variable);
        return true;
    }

    public CardInstallmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings is asked for 1 slot; slot 0 holds the tagged value text view that the
        // superclass stores as valueText.
        super(bindingComponent, root, (BaseTextViewRegular) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
