/*
 * Binds one language row: the checkbox shows item.isSelected(), the label shows item.getText(),
 * and a click on rootLayout reaches _internalCallbackOnClick. Three variables feed it: item (bit
 * 0x1), the row's index stored in position (bit 0x2) and the FragmentCallback stored in listener
 * (bit 0x4). Bit 0x8 comes only from invalidateAll and also attaches the click listener. On a
 * click the handler is cast to FragmentHolder, and its kind picks a fragment type. The code then
 * marks only the clicked index as selected in that fragment's language list, refreshes its
 * adapter, and replaces its title and button texts with the chosen language's translations.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickListener;
import click.ClickHandler;
import app.language.FragmentCallback;
import app.ui.dialog.ChooseCountryAndLanguageFragment;
import app.ui.dialog.FragmentHolder;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.localization.ItemLanguage;
import com.belrator.android.network.model.localization.SupportedCountry;
import com.belrator.android.network.model.localization.SupportedLanguage;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment;

import ro.belrator.global.R;

/**
 * Binds one ItemLanguage row. It is its own ClickHandler, so a row click comes back to onClick
 * here.
 */
public final class LanguageItemBinding3 extends LanguageItemBinding2  implements ClickHandler {
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 8.
     */
    public long dirtyFlagsField = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewRegular labelText;
    /**
     * Built once in the constructor and attached to rootLayout only on the invalidate-all pass.
     */
    public final ClickListener clickListener;
    
    public LanguageItemBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slot 0 is the root layout, slot 1 the label and slot 2 the checkbox. Slot 3 is placed by
        // id through viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private LanguageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]

        );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings pass (bit 0x8)
        // attaches it to rootLayout.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 8 falls inside both masks, 0x9 and 0x8, so a full pass rewrites the checkbox,
                // the label and the click listener.
                dirtyFlagsField = 8  ;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlagsField != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 stores item directly instead of going through a setter like ids 60 and 47 do, and
        // it marks bit 0x1.
        if (46 == variableId) {
            this.item = (com.belrator.android.network.model.localization.ItemLanguage) variable;
            synchronized(this) {
                dirtyFlagsField |= 0x1L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else if (60 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (47 == variableId) {
            setHandler((FragmentCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never tests bit 0x2, so this value changes nothing on screen; it is read
     * only when the row is clicked.
     */
    public final void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        this.position = SelectedIndex;
        synchronized(this) {
            dirtyFlagsField |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is also outside every mask in executeBindings; the handler is read only in
     * _internalCallbackOnClick.
     */
    public final void setHandler(@Nullable FragmentCallback Handler) {
        this.listener = Handler;
        synchronized(this) {
            dirtyFlagsField |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this binding, so there is never a field change to report.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyFlagsField;
            dirtyFlagsField = 0;
        }
        com.belrator.android.network.model.localization.ItemLanguage item = this.item;
        boolean itemSelected = false;
        java.lang.String itemText = null;

        // Mask 0x9 is the item bit 0x1 plus the invalidate bit 0x8. A null item leaves false and
        // null, which unchecks the box and clears the label.
        if ((dirtyFlags & 0x9L) != 0) {
        if (item != null) {
            // read item.selected
            itemSelected = item.isSelected();
            // read item.text
            itemText = item.getText();
        }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemText);
        }
        // Only the invalidate pass attaches the listener, so later item updates keep the listener
        // already in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    // Marks the clicked language as selected in the fragment that owns the handler
    @Override
    public final void _internalCallbackOnClick(int position, android.view.View view) {
        com.belrator.android.network.model.localization.ItemLanguage item = this.item;
        // selectedIndex
        java.lang.Integer selectedIndex = this.position;
        // Without a handler the click does nothing at all.
        boolean handlerNotNull = ((listener) != (null));
        if (handlerNotNull) {
            // Unboxes the stored index, so setSelectedIndex must have received a non-null value
            // before the row is clicked.
            int index = selectedIndex;
            // The handler must actually be a FragmentHolder. Kind 0 selects
            // ChooseCountryAndLanguageFragment, and every other kind selects
            // ChangeCountryOrLanguageFragment.
            FragmentHolder holder = (FragmentHolder) listener;
            int kind = holder.kind;
            BaseFragment fragment = holder.fragment;
            switch(kind){
                case 0: {
                    ChooseCountryAndLanguageFragment frag = (ChooseCountryAndLanguageFragment) fragment;
                    int size = frag.getViewModel().languages.size();
                    // Example: with three languages and index 1, the loop sets selected to false,
                    // true, false, so exactly one row shows as checked after notifyDataSetChanged.
                    for (int i = 0; i < size; i++) {
                        ((ItemLanguage) frag.getViewModel().languages.get(i)).setSelected(i == index);
                    }
                    frag.selectedIndex = index;
                    RecyclerView.Adapter adapter = frag.adapter;
                    adapter.notifyDataSetChanged();
                    // An empty language list ends the click after the list refresh. Otherwise the
                    // item's countryIndex and languageIndex pick the SupportedLanguage whose
                    // translated screen title and save-button text are shown.
                    if (frag.getViewModel().languages.isEmpty()) {
                        break;
                    }
                    ((BaseTextViewBold) frag._$_findCachedViewById(R.id.tvScreenTitle))
                            .setText(((SupportedLanguage) ((SupportedCountry) frag.getViewModel().countries.get(item.getCountryIndex()))
                            .getSupportedLanguages().get(item.getLanguageIndex())).getTranslates().getScreenTitle());
                    ((BaseAppCompatButton) frag._$_findCachedViewById(R.id.btSelectCountryAndContinue))
                            .setText(((SupportedLanguage) ((SupportedCountry) frag.getViewModel().countries.get(item.getCountryIndex()))
                            .getSupportedLanguages().get(item.getLanguageIndex())).getTranslates()
                            .getSaveButtonTitle());
                    break;
                }
                default: {
                    // Same steps on the other fragment type, except that the languages come from
                    // the fragment itself. The emptiness check uses the view model's countries,
                    // and the views are found through requireView().
                    ChangeCountryOrLanguageFragment frag1 = (ChangeCountryOrLanguageFragment) fragment;
                    int size = frag1.languages.size();
                    for (int i = 0; i < size; i++) {
                        ((ItemLanguage) frag1.languages.get(i)).setSelected(i == index);
                    }
                    frag1.selectedIndex = index;
                    RecyclerView.Adapter adapter = frag1.adapter;
                    adapter.notifyDataSetChanged();
                    if (frag1.getViewModel().getCountries().isEmpty()) {
                        break;
                    }
                    ((BaseTextViewBold) frag1.requireView().findViewById(R.id.tvTitle))
                            .setText(((SupportedLanguage) ((SupportedCountry) frag1.getViewModel().getCountries()
                            .get(item.getCountryIndex())).getSupportedLanguages().get(item.getLanguageIndex()))
                            .getTranslates().getScreenTitle());
                    ((BaseAppCompatButton) frag1.requireView().findViewById(R.id.btContinue))
                            .setText(((SupportedLanguage) ((SupportedCountry) frag1.getViewModel().getCountries()
                            .get(item.getCountryIndex())).getSupportedLanguages().get(item.getLanguageIndex()))
                            .getTranslates().getSaveButtonTitle());
                    break;
                }
            }

        }
    }

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static{
        // Places view6 in slot 3 of the four-slot bindings array.
        viewIndexMap.put(ro.belrator.global.R.id.view6, 3);
    }

}
