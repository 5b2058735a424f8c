/*
 * Binds one language row by showing the language's text in a bold title view. Setting the language
 * marks bit 0x1 and invalidateAll marks 0x2. executeBindings takes and clears the flags under the
 * lock and rewrites the title when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.localization.ItemLanguage;

public final class LanguageTextBinding extends LanguageItemBinding {

    // Fields
    public long dirtyFlags = -1;

    // Views
    public final BaseTextViewBold titleText;

    public LanguageTextBinding(@androidx.annotation.NonNull View view,
                               @androidx.annotation.NonNull DataBindingComponent component) {
        // Map views
        this(component, view, ViewDataBinding.mapBindings(component, view, 2,
                null, null));
    }

    private LanguageTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the row's layout and goes to the superclass, which exposes it as itemLayout;
        // slot 1 is the title text.
        super(component, view, (RelativeLayout) bindings[0]);

        this.titleText = (BaseTextViewBold) bindings[1];
        this.titleText.setTag(null);

        this.itemLayout.setTag(null);

        setRootTag(view);
        // Invalidate all
        invalidateAll();
    }

    // Execute
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Models
        final ItemLanguage language = this.language;

        // Mask 0x3 joins the language bit and the full-invalidation bit; with a null language the
        // title is set to null text.
        boolean itemLanguageVal = (dirtyFlags & 0x3L) != 0 && language != null;
        String getItemLanguageText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemLanguageVal) {
                getItemLanguageText = language.getText();
            }
        }


        // Process views
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, getItemLanguageText);
        }
    }

    // Dirty flag
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Dirty flag
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces all pending bits with 0x2, which still rewrites the title, so an
            // earlier language change is not lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Variable
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 46 is the only one this layout knows. The value is stored, flagged and
            // announced under the same id, and then a rebind is requested.
            case 46 -> {
                this.language = (ItemLanguage) variable;
                synchronized (this) {
                    dirtyFlags |= 0b1L;
                }
                notifyPropertyChanged(46);
                super.requestRebind();
                return true;
            }
            default ->
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
