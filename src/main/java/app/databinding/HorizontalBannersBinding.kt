/*
 * Binds a horizontal RecyclerView of showcase banners. The setters store the banner list in
 * firstView and the BannerHandler in thirdView, and each sets a dirty bit. executeBindings then
 * installs a HorizontalProductBannerAdapter built from both. Bit 1 means the handler changed, 2
 * means the banners and 4 means a full invalidation.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BannerHandler
import app.home.banners.HorizontalProductBannerAdapter
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner

class HorizontalBannersBinding private constructor(component : DataBindingComponent?,
                               view : View, os : Array<Any?>
) : MultiViewBinding(component, view, os[0] as androidx.recyclerview.widget.RecyclerView) {


    /**
     * Read and cleared together under the lock in executeBindings. invalidateAll overwrites it
     * with 4.
     */
    private var _dirtyFlags : Long = -1

    constructor(view: View, component: DataBindingComponent?) : this (component, view,  ViewDataBinding.mapBindings(component, view, 1, null, null))

    init {
        (this.secondView as RecyclerView).setTag(null)
        setRootTag(view)
        invalidateAll()
    }


    fun setBanners(banners : ArrayList<HorizontalShowCaseBanner>?) {
        this.firstView = banners
        synchronized((this as Any?)!!) {
            this._dirtyFlags = this._dirtyFlags or 2L
        }
        this.notifyPropertyChanged(16)
        this.requestRebind()
    }

    public override fun executeBindings() {
        var localDirtyFlags : Long = 0L
        synchronized((this as Any?)!!) {
            localDirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0L
        }
        val handler : BannerHandler? = this.thirdView as BannerHandler?
        val bannerList : ArrayList<HorizontalShowCaseBanner>? = this.firstView as ArrayList<HorizontalShowCaseBanner>?
        val changedFlags : Long = localDirtyFlags and 7L

        // 7 covers every bit, so any change reaches this block. The banners and the handler must
        // both be non-null by then.
        if (changedFlags != 0L) {
            val recyclerView : RecyclerView = this.secondView as RecyclerView
            val items = bannerList!!
            val listener = handler!!

            // an adapter that already holds items is kept as it is
            if (recyclerView.getAdapter() != null) {
                // Any existing adapter is cast to HorizontalProductBannerAdapter. While it holds
                // items, a new banner list or handler is not applied.
                val adapter = recyclerView.getAdapter() as HorizontalProductBannerAdapter
                if (adapter.itemCount != 0) {
                    return
                }
            }

            // Reached only with no adapter or an empty one. Each pass here builds a new adapter
            // from the current list and handler.
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(80)
            recyclerView.setAdapter(HorizontalProductBannerAdapter(items, listener))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized((this as Any?)!!) {
            return if (this._dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized((this as Any?)!!) {
            this._dirtyFlags = 4L
        }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, localObject: Any?, fieldId: Int): Boolean {
        return false
    }


    /**
     * Id 8 sets the handler and bit 1. Id 16 goes through setBanners. Any other id returns false
     * so the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, any: Any?): Boolean {
        when (variableId) {
            8L.toInt() -> {
                this.thirdView = any as BannerHandler?
                synchronized((this as Any?)!!) {
                    this._dirtyFlags = this._dirtyFlags or 1L
                }

                this.notifyPropertyChanged(8)
                this.requestRebind()
            }
            16L.toInt() -> {
                this.setBanners(any as ArrayList<HorizontalShowCaseBanner>?)
            }
            else -> return false
        }
        return true
    }

}
