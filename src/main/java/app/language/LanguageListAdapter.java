/*
 * One RecyclerView adapter serving three lists; which constructor runs picks the mode and fixes it
 * in viewType. Mode 0 shows languages and countries from an ArrayList of ItemLanguage, using two
 * row layouts and a FragmentHolder listener. Mode 1 shows BaseComboBoxItem rows with a
 * BottomSheetHolder, and mode 2 shows image strings held by an AsyncListDiffer built on an
 * OptionsDiffCallback. items and differOrBinder change meaning per mode, so every method switches
 * on viewType before casting, and a holder or element of the wrong kind throws ClassCastException.
 */
package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.addaddress.AddressAdapterHolder;
import app.addaddress.BottomSheetHolder;
import app.analytics.AnalyticsEvents;
import checkout.OptionsDiffCallback;
import app.databinding.BaseBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.LanguageItemBinding2;
import app.ui.callback.BaseComboBoxItem;
import app.ui.dialog.FragmentHolder;

import com.belrator.android.network.model.localization.ItemLanguage;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import tutorial.TutorialViewHolder;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    // Which list this adapter shows: 0 languages and countries, 1 address options, 2 tutorial images
    public final int viewType;
    /**
     * Mode 0 holds an ArrayList of ItemLanguage, mode 1 a List of BaseComboBoxItem, and mode 2 the
     * diff callback rather than a list.
     */
    public Object items;
    /**
     * Mode 0 holds a FragmentHolder, mode 1 a BottomSheetHolder and mode 2 the AsyncListDiffer;
     * bound rows read the listener from here through their holder's adapter.
     */
    public final Object differOrBinder;
    
    public LanguageListAdapter(ArrayList listLanguage, FragmentHolder dialogListener) {
        
        // Throws for a null list; the listener is not checked.
        Intrinsics.checkNotNullParameter(listLanguage, "listLanguage");
        viewType = 0;

        this.items = listLanguage;
        // At bind time this is cast to FragmentHolder, which it must be.
        this.differOrBinder = dialogListener;
    }

    @Override
    public int getItemCount() {
        switch(this.viewType){
            case 0:
                // Counts come from items in modes 0 and 1, and from the differ's current list in
                // mode 2, where items is not a list.
                return ((ArrayList) this.items).size();
            case 1: return ((List<?>)items).size();
            default:
                List currentList = ((AsyncListDiffer) differOrBinder).getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
                return currentList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch(viewType){
            case 0:
                ArrayList<ItemLanguage> service = (ArrayList<ItemLanguage>) this.items;
                // Country rows get type 0 and all others type 1, which onCreateViewHolder uses to
                // choose the countries or languages layout; modes 1 and 2 fall back to the default
                // single type 0.
                return service.get(position).isCountry() ? 0 : 1;
            default: return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.viewType){
            case 0:
                SupportedItemViewHolder holder0 = (SupportedItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder0, "holder");
                Object translatedItem = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(translatedItem, "listLanguage[position]");
                ItemLanguage item = (ItemLanguage) translatedItem;
                // Passes the item, its position and the FragmentHolder to the binding's generated
                // variables; the listener is read through the holder's adapter, which is this
                // adapter.
                holder0.binding.setVariable(46, item);
                holder0.binding.setVariable(60, position);
                holder0.binding.setVariable(47, (FragmentHolder) holder0.adapter.differOrBinder);

                break;
            case 1:
                AddressAdapterHolder holder1 = (AddressAdapterHolder) holder;
                Intrinsics.checkNotNullParameter(holder1, "holder");
                // Each element of items must be a BaseComboBoxItem.
                BaseComboBoxItem t = (BaseComboBoxItem) ((List)items).get(position);
                Intrinsics.checkNotNullParameter(t, "t");
                holder1.binding.setVariable(46, t);
                holder1.binding.setVariable(47, (BottomSheetHolder) holder1.adapter.differOrBinder);

                break;
            default:  TutorialViewHolder holder2 = (TutorialViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                // Uses the row's own view context, and looks the image up by position in the
                // differ's list as it stands at bind time.
                Context context = holder2.itemView.getContext();
                List item2 = ((AsyncListDiffer) differOrBinder).getCurrentList();
                Intrinsics.checkNotNullExpressionValue(item2, "differ.currentList");
                // Each entry in the differ list must be a String, which is passed to loadRoundedImage for
                // the tutorial image.
                AnalyticsEvents.loadRoundedImage(context, (String) item2.get(position), holder2.tutorialImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder0;
        // The viewType parameter shadows the field: the switch uses this.viewType, the adapter
        // mode, while the inner test uses the row type from getItemViewType.
        switch(this.viewType){
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                ViewDataBinding binder0;
                // Row type 0 inflates the countries layout and type 1 the languages layout; both
                // go into the same SupportedItemViewHolder.
                if (viewType == 0) {

                    binder0 =
                            (LanguageItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_supported_countries, parent, false, DataBindingUtil.getDefaultComponent());
                    Intrinsics.checkNotNullExpressionValue(binder0, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");

                } else {
                    binder0 =
                            (LanguageItemBinding2) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_supported_languages, parent, false, DataBindingUtil.getDefaultComponent());
                    Intrinsics.checkNotNullExpressionValue(binder0, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
                }

                holder0 = new SupportedItemViewHolder(this, binder0);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                BaseBinding binder1 = (BaseBinding) ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_address_sheet,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                );
                Intrinsics.checkNotNullExpressionValue(
                    binder1,
                    "inflate(LayoutInflater.f\u2026nt.context),parent,false)"
                );
                holder0 = new AddressAdapterHolder(this, binder1);

                break;
            default:
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Mode 2 uses plain layout inflation rather than data binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorial,parent,false);
                Intrinsics.checkNotNullExpressionValue(view, "container");
        holder0 = new TutorialViewHolder(view);
        }
        return holder0;
    }



    /** Mode 0: the position of the selected language row, or -1 when none is selected. */
    public int getSelectedItem() {
        // Scans from the start and returns the first selected row, so flags false, true, true give
        // 1. Works only in mode 0; in mode 2 items is the diff callback and the cast throws.
        ArrayList list = (ArrayList) this.items;
        for (int i = 0; i < list.size(); i++) {
            if (((ItemLanguage) list.get(i)).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Mode 1: neither argument is null-checked, and the list is kept by reference.
     */
    public LanguageListAdapter(List list, BottomSheetHolder dialogListener) {
        super();
        viewType = 1;
        this.items = list;
        this.differOrBinder = dialogListener;
    }
    /**
     * Mode 2 starts empty; the count and rows follow whatever list is later submitted to the
     * differ, which dispatches its updates to this adapter.
     */
    public LanguageListAdapter() {
        super();
        viewType = 2;
        // The callback must exist before the differ, which takes it as its item comparer.
        this.items = new OptionsDiffCallback(2);
        this.differOrBinder = new AsyncListDiffer(this, (OptionsDiffCallback) items);


    }
}
