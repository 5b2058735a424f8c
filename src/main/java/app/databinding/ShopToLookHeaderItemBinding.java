/*
 * Binds a header item row. The arrow image shows the item's small image URL and, when tapped,
 * hands the current item to the item interface. setHeaderItemInterface and setHeaderItem set flags
 * 0x1 and 0x2. executeBindings reloads the image when the item or everything is dirty, and
 * attaches the single click listener only on a full invalidation.
 */
package app.databinding;

public final class ShopToLookHeaderItemBinding extends ShopToLookHeaderBinding implements click.ClickHandler {

    // listeners
    public final click.ClickListener mClickListener;

    public ShopToLookHeaderItemBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // With no id map, mapBindings fills two slots: the root layout at 0 and the arrow image at
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ShopToLookHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.arrowImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Within the 0x6 mask it reloads the image, and on its
                // own test it attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 16 select the interface and the item; any other id returns false and stores
        // nothing.
        if (8 == variableId) {
            setHeaderItemInterface((com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface) variable);
        }
        else if (16 == variableId) {
            setHeaderItem((com.belrator.android.network.model.combine.ShopToLookHeaderListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderItemInterface(@androidx.annotation.Nullable com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface HeaderItemInterface) {
        // Changing only the interface needs no view update, because the click handler reads this
        // field when it fires; flag 0x1 falls outside both masks in executeBindings.
        this.headerItemInterface = HeaderItemInterface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHeaderItem(@androidx.annotation.Nullable com.belrator.android.network.model.combine.ShopToLookHeaderListItem HeaderItem) {
        this.headerItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrator.android.network.model.combine.ShopToLookHeaderListItem headerItem = this.headerItem;
        java.lang.String headerItemBannerThumbUrl = null;

        // Worked example: setHeaderItem alone gives 0x2. 0x2 & 0x6 is nonzero, so the URL is read
        // and the image reloaded, while 0x2 & 0x4 is 0, so the listener is left as is.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the URL null, and that null is still passed to
                // loadRoundedImage.
                if (headerItem != null) {
                    // read headerItem.smallImageUrl
                    headerItemBannerThumbUrl = headerItem.getSmallImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.arrowImage.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.media.MediaUtils.loadRoundedImage(this.arrowImage, headerItemBannerThumbUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // headerItemInterface
        com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface headerItemInterface = this.headerItemInterface;
        // headerItem
        com.belrator.android.network.model.combine.ShopToLookHeaderListItem headerItem = this.headerItem;
        // headerItemInterface != null
        boolean headerItemInterfaceJavaLangObjectNull = false;



        // There is only one listener, so sourceId is not consulted. With no interface set the tap
        // is ignored, while a null item is passed to the interface as is.
        headerItemInterfaceJavaLangObjectNull = (headerItemInterface) != (null);
        if (headerItemInterfaceJavaLangObjectNull) {




            headerItemInterface.onShopToLookHeaderListItemImageClicked(headerItem);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerItemInterface
        flag 1 (0x2L): headerItem
        flag 2 (0x4L): null
    flag mapping end*/
}
