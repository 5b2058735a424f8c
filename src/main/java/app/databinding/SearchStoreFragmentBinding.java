/*
 * Binds a store-search screen and turns taps on its bold title into a checked store search. The
 * constructor maps 19 view slots, passes eleven of them to the parent binding, and creates a click
 * callback that routes back into this binding. On a full rebind, executeBindings attaches that
 * callback and upper-cases the title. A click checks the fragment from setFragment for a chosen
 * length, size and city in that order. The first missing one is reported through the fragment's
 * message view, and only when all are present is a store lookup launched in the view model's
 * coroutine scope.
 */
package app.databinding;

import coroutines.CoroutineLauncher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.common.AppUtils;

import app.databinding.ClickCallback;
import app.generated.callback.OnClickListener;
import searchstore.LoadStoresTask;

import java.util.Collection;
import java.util.List;

import ro.belrator.global.R;

public final class SearchStoreFragmentBinding extends SearchStoreBinding implements ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 (the root layout) and 1 (boldTitle) are found by binding tags, so the id map starts
     * at slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.slideDownMessageView, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.sizeText, 7);
        sViewsWithIds.put(R.id.recyclerProductSize, 8);
        sViewsWithIds.put(R.id.sizeHeightText, 9);
        sViewsWithIds.put(R.id.recyclerProductSizeHeight, 10);
        sViewsWithIds.put(R.id.rlCity, 11);
        sViewsWithIds.put(R.id.etCity, 12);
        sViewsWithIds.put(R.id.rlCounty, 13);
        sViewsWithIds.put(R.id.etCounty, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.recyclerStore, 16);
        sViewsWithIds.put(R.id.lottieViewNoStore, 17);
        sViewsWithIds.put(R.id.tvNoStores, 18);
    }
    /**
     * Bit 0x1 marks a new fragment and bit 0x2 marks a full rebind. Starting at -1 keeps the
     * binding pending until invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with this binding and source id 1, so each title tap reaches
     * _internalCallbackOnClick.
     */
    public final OnClickListener mCallback1;

    public SearchStoreFragmentBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // 19 is one past the highest mapped slot, tvNoStores at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SearchStoreFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[1]
                , (com.belrator.android.base.view.textview.BaseTextView) bindings[12]
                , (com.belrator.android.base.view.textview.BaseTextView) bindings[14]
                , (android.widget.ImageView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[9]
                , (com.belrator.android.ui.component.SlideDownMessageView) bindings[3]
                , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[18]
                );
        // Clears the layout's binding tags on the title and the root, then registers this binding
        // on the root view.
        this.boldTitle.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2 and schedules the first pass, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit with 0x2.
                mDirtyFlags = 0x2L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the word under the lock keeps a flag raised during
            // the view writes for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set, so setFragment alone (bit 0x1) does not re-attach the
            // listener or re-apply upper-casing.
            this.boldTitle.setOnClickListener(mCallback1);
            app.media.MediaUtils.setTextUpperCase(this.boldTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belrator.android.ui.searchstore.SearchStoreFragment fragment = searchStoreFragment;
        // fragment != null
        boolean fragment_ = false;



        // The fragment is read when the click happens, so a tap before setFragment, or after it is
        // set to null, does nothing.
        fragment_ = (fragment) != (null);
        if (fragment_) {



            // The checks run in order and stop at the first failure. For example, isInitialized
            // true, pendingSize set, selectedProductId 7 and selectedIndex 0 pass the first two
            // checks and show the select-city message. The length check applies only while the
            // fragment is initialized; the size and city checks always apply.
            if(fragment.isInitialized && fragment.pendingSize == null) {
                com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView = ((SearchStoreBinding) fragment.getBinding()).messageView;
                // Each message goes through the messageView of the fragment's own binding, cast to
                // SearchStoreBinding, as a localized string with a second argument of 1.
                slideDownMessageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseSelectLength),1);

            }else if(fragment.selectedProductId == 0){
                com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView = ((SearchStoreBinding) fragment.getBinding()).messageView;
                slideDownMessageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseSelectSize),1);
            }else if(fragment.selectedIndex == 0) {
                com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView = ((SearchStoreBinding) fragment.getBinding()).messageView;
                slideDownMessageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseSelectCity),1);

            }else {

                // A null or empty list does not stop the search. The secondary text switches to
                // the choose-all-counties message, and the lookup still runs with that list.
                Collection displayItems = (Collection) fragment.displayItems;
                boolean isNullOrEmpty = displayItems == null || displayItems.isEmpty();
                if (isNullOrEmpty) {
                    ((SearchStoreBinding) fragment.getBinding()).secondaryText.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.chooseAllCounties));
                }

                // The fragment's selections are copied into locals and given to a LoadStoresTask
                // launched in the view model's scope. That scope is cancelled when the view model
                // is cleared, so the lookup does not outlive it.
                com.belrator.android.ui.searchstore.SearchStoreViewModel viewModel = fragment.getSearchStoreViewModel();
                int selectedIndex = fragment.selectedIndex;
                List listString = fragment.displayItems;
                int selectedSizeId = fragment.selectedProductId;
                // search the stores in the view model's scope
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadStoresTask(selectedIndex, listString, selectedSizeId, viewModel, null), 3);
            }
        }
    }

    @Override
    public final void setFragment(@Nullable com.belrator.android.ui.searchstore.SearchStoreFragment Fragment) {
        // The fragment is stored before bit 0x1 is raised and property id 31 is notified, so
        // observers and the next click see the new value.
        this.searchStoreFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the same id setFragment notifies with. Any other id returns false.
        if (31 == variableId) {
            setFragment((com.belrator.android.ui.searchstore.SearchStoreFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is acknowledged but returns false, so a change there never marks
                // anything dirty.
                return false;
        }
        return false;
    }
}
