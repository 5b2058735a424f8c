/*
 * Binds a callback and a banner list to a RecyclerView and gives it a BannerAdapter once both are
 * present. Each setter ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the same lock and does the view setup. Once an adapter with items is
 * attached, executeBindings leaves it in place.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BannerCallback
import app.home.banners.BannerAdapter

class BannerListBinding(view: View, bindingComponent: DataBindingComponent?) :
    BaseBannerListBinding(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0] as RecyclerView) {
    /**
     * Bits: 0x1 callback, 0x2 banners, 0x4 full invalidation. The init block's invalidateAll
     * replaces the starting -1 with 0x4.
     */
    var dirtyFlags: Long = -1

    init {
        mRecyclerView.tag = null

        this.setRootTag(view)

        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 8 and 16 also name the property in notifyPropertyChanged. Any other id returns
        // false, so the caller can tell that the variable is not part of this layout.
        when (variableId) {
            8 -> {
                this.iBanner = variable as BannerCallback?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(8)
                super.requestRebind()
            }
            16 -> setBanners(variable as ArrayList<Any>?)
            else -> return false
        }

        return true
    }

    fun setBanners(banners: ArrayList<Any>?) {
        this.banners = banners

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(16)

        super.requestRebind()
    }

    override fun executeBindings() {
        val iBanner: BannerCallback?
        var dirtyFlags: Long = 0
        val banners: ArrayList<Any>?
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        iBanner = this.iBanner
        banners = this.banners
        // Any of the three bits reruns the setup. For example, setting only the callback (0x1)
        // while banners are still null configures the view but attaches no adapter.
        if ((dirtyFlags and 0x7L) != 0L) {
            val recyclerView: RecyclerView = mRecyclerView
            // An adapter that already holds banners is kept as it is
            if (recyclerView.adapter != null) {
                // An existing adapter must be a BannerAdapter, or the cast throws. An adapter
                // reporting zero items falls through and is replaced.
                val adapter = recyclerView.adapter as BannerAdapter
                if (adapter.itemCount != 0) {
                    return
                }
            }
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(80)
            // The adapter is created only once both the banner list and the callback are
            // set.
            if (banners != null && iBanner != null) {
                recyclerView.adapter = BannerAdapter(banners, iBanner)
            }
        }

    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observable object is registered here, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

}
