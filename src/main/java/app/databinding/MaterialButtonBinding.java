/*
 * Holds the single button view of a one-button layout, with no data variables and no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseMaterialButton;

public abstract class MaterialButtonBinding extends ViewDataBinding {
    
    @NonNull
    public final BaseMaterialButton button;

    public MaterialButtonBinding(Object _bindingComponent, View _root, 
        BaseMaterialButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
}
