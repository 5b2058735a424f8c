/*
 * Binds a header layout that holds a close button, a horizontal list of images and a product
 * image. The header data, the header item and the close listener are each stored by a setter,
 * which sets a dirty bit and requests a rebind. executeBindings takes and clears those bits under
 * the lock. It then attaches the close click callback and, once both the header data and the
 * header item exist, an adapter and the first image. Clicks on the close button reach
 * _internalCallbackOnClick, which looks up the close listener only at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.databinding.ClickCallback
import click.ClickListener
import app.home.banners.ShopToLookHeaderAdapter
import com.belrator.android.network.model.combine.BelneToHeaderV2Item
import com.belrator.android.network.model.combine.ShopToLookHeaderListItem
import com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface
import com.belrator.android.network.model.product.ICloseBelneToClick
import com.santalu.aspectratioimageview.AspectRatioImageView
import logging.ShopToLookClickListener
import ro.belrator.global.R.id as ViewIds
import java.util.ArrayList

class BelneToHeaderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : BelneToHeaderBinding(
    bindingComponent,
    root,
    bindings[2] as AppCompatImageView,
    bindings[5] as AppCompatImageView,
    bindings[3] as AspectRatioImageView
), ClickCallback {

    // region Properties
    private val imageListRecyclerView: RecyclerView
    private val mCallback1: ClickListener
    /**
     * Dirty bits: 1 is the close listener, 2 the header item, 4 the header data and 8 a full
     * invalidate. The starting value of -1 is replaced by 8 when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    // endregion

    // region Constructors
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    ) {
    }

    init {
        // Clears the tags that mapBindings used to locate the bound views, so these views no
        // longer carry layout tag values.
        closeButton.setTag(null as Any?)
        // Slot 0 is the root ConstraintLayout and slot 1 is the image list, out of the 6 slots
        // mapped by the constructor.
        val constraintLayout = bindings[0] as ConstraintLayout
        constraintLayout.setTag(null as Any?)
        val recyclerView = bindings[1] as RecyclerView
        imageListRecyclerView = recyclerView
        imageListRecyclerView.setTag(null as Any?)
        setRootTag(root)
        mCallback1 = ClickListener(this, 1)
        // Sets the dirty bits to 8, so the first executeBindings attaches the close callback.
        invalidateAll()
    }

    // endregion

    // region Public Methods
    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View): Unit {
        // Reads the listener when the click happens, so a listener set after binding still works
        // without a rebind. With no listener set, the click does nothing.
        var listener: ICloseBelneToClick? = closeClickListener
        if (listener != null) {
            listener.onCloseBelneToClicked()
        }
    }

    public fun setBelneToHeader(belneToHeader: BelneToHeaderV2Item?): Unit {
        this.belneToHeader = belneToHeader
        synchronized(this) {
            // Bit 4 falls inside mask 14, which executeBindings checks before rebuilding the image
            // list.
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        // 16 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    public fun setHeaderItem(headerListItem: ShopToLookHeaderListItemInterface?): Unit {
        this.headerListItem = headerListItem
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    public override fun executeBindings(): Unit {
        var j: Long = 0
        var headerListItemInterface: ShopToLookHeaderListItemInterface?
        val belneToHeaderV2Item: BelneToHeaderV2Item?
        var imageUrls: java.util.ArrayList<ShopToLookHeaderListItem>?
        synchronized(this) {
            j = this.mDirtyFlags
            // Reset inside the same lock as the read, so a setter that runs during binding sets
            // its bit for the next pass and the bit is not lost.
            this.mDirtyFlags = 0L
        }
        headerListItemInterface = this.headerListItem
        belneToHeaderV2Item = this.belneToHeader
        imageUrls = null
        // 14 is 2|4|8, so a change to the header item, the header data or a full invalidate leads
        // to reading imageUrls.
        if (((j and 14L)) != 0L && belneToHeaderV2Item != null) {
            imageUrls = belneToHeaderV2Item.imageUrls
        }
        // Only invalidateAll sets bit 8, so the click callback is attached once and not on every
        // data change.
        if ((j and 8L) != 0L) {
            closeButton.setOnClickListener(this.mCallback1)
        }
        if ((j and 14L) != 0L) {
            val recyclerView = imageListRecyclerView
            val headerImageView = this.productImage
            // The rest is skipped until the header data (with non-null imageUrls) and the header
            // item are both set. A later rebind with bit 2 or 4 runs it again.
            val items = imageUrls ?: return
            val headerItemCallback = headerListItemInterface ?: return
            // A new adapter is only attached when none with items is set yet
            if (recyclerView.adapter == null ||
                (recyclerView.adapter as ShopToLookHeaderAdapter).itemCount == 0
            ) {
                // Fixed size, with up to 80 item views kept in the view cache.
                recyclerView.setHasFixedSize(true)
                recyclerView.setItemViewCacheSize(80)
                recyclerView.adapter = ShopToLookHeaderAdapter(
                    items,
                    ShopToLookClickListener(
                        headerImageView,
                        recyclerView,
                        headerItemCallback,
                        items
                    )
                )
            }
            // Loads the first URL only while the product image has no drawable. For example, with
            // 3 items and an empty image, items[0].imageUrl is loaded, and later rebinds leave the
            // shown image alone.
            if (headerImageView.drawable == null && !items.isEmpty()) {
                AnalyticsEvents.loadRoundedImage(
                    headerImageView.context,
                    items[0].imageUrl,
                    headerImageView
                )
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites all pending bits with 8 instead of adding to them.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        i: Int,
        obj: Any?,
        i2: Int
    ): Boolean {
        // Always false, so no field change causes a rebind.
        return false
    }

    /**
     * Id 13 sets the close listener (bit 1), 8 goes to setHeaderItem and 16 to setBelneToHeader.
     * Any other id returns false. Bit 1 is never tested in executeBindings, because the listener
     * is read at click time.
     */
    public override fun setVariable(i: Int, obj: Any?): Boolean {
        var closeBelneToClick: ICloseBelneToClick?
        var shopToLookHeaderListItem: ShopToLookHeaderListItemInterface?
        var belneToHeaderData: BelneToHeaderV2Item?
        if (13 == i) {
            closeBelneToClick = obj as ICloseBelneToClick?
            closeClickListener = closeBelneToClick
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
            return true
        } else if (8 == i) {
            shopToLookHeaderListItem = obj as ShopToLookHeaderListItemInterface?
            setHeaderItem(shopToLookHeaderListItem)
            return true
        } else if (16 == i) {
            belneToHeaderData = obj as BelneToHeaderV2Item?
            setBelneToHeader(belneToHeaderData)
            return true
        }
        return false
    }

    // endregion

    // region Companion Objects
    public companion object  {

        /**
         * Maps view ids to binding slots 3 to 5 of the 6-slot array passed to mapBindings.
         */
        public final val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(ViewIds.shopToLookImageView, 3)
            put(ViewIds.combineProductsTitle, 4)
            put(ViewIds.combineShareImageView, 5)
        }
    }

    // endregion
}
