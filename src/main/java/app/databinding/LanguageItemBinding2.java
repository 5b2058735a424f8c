/*
 * Abstract binding for a language row built around a single AppCompatCheckBox. It holds the
 * ItemLanguage shown, a FragmentCallback listener and the row position, and declares no setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.language.FragmentCallback;

import com.belrator.android.network.model.localization.ItemLanguage;

public abstract class LanguageItemBinding2 extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final static int DEFAULT_VALUE = 0;
    public ItemLanguage item;
    public FragmentCallback listener;
    /**
     * Boxed, so it stays null until assigned rather than defaulting to 0.
     */
    public Integer position;

    public LanguageItemBinding2(Object _bindingComponent, View _root, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
    }

}
