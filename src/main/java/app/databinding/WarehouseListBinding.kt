/*
 * Hands a warehouse list and a GetNowListener to a RecyclerView through a GetNowAdapter.
 * setWareHouseList and setIGetNow store their values in inherited fields, set bits 2 and 1 under a
 * lock on the binding and request a rebind; executeBindings takes and clears the bits and builds
 * an adapter only once both values are present. invalidateAll sets bit 4 alone, and the init block
 * calls it so the first pass runs.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.GetNowListener
import app.home.banners.GetNowAdapter

/**
 * Slot 0 of the two-slot array is the root RelativeLayout and slot 1 is the RecyclerView passed to
 * the superclass.
 */
class WarehouseListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MultiViewBinding(bindingComponent, root, bindings[1] as RecyclerView) {
    // Bit 1: get-now listener, bit 2: warehouse list, bit 4: full rebind.
    var mDirtyFlags: Long = -1

    init {
        (bindings[0] as RelativeLayout).tag = null
        (secondView as RecyclerView).tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    )

    /**
     * Property id 16 matches the id setVariable routes here.
     */
    fun setWareHouseList(wareHouseList: ArrayList<*>?) {
        firstView = wareHouseList
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // A pass with either variable unset leaves the recycler as it is.
        val listener = thirdView as GetNowListener?
        val wareHouseList = firstView as ArrayList<*>?
        if ((dirtyFlags and 0x7L) != 0L && listener != null && wareHouseList != null) {
            // Identity rather than equality decides a rebuild: passing the same list instance
            // again keeps the adapter, while a new ArrayList with equal contents replaces it.
            val recyclerView = secondView as RecyclerView

            // The adapter is created while it is missing or still empty, and again for a new list.
            if (recyclerView.adapter == null || (recyclerView.adapter as GetNowAdapter).items !== wareHouseList || (recyclerView.adapter as GetNowAdapter).itemCount == 0) {
                // The fixed-size flag and the 20-view cache are applied only on this rebuild path,
                // just before the new adapter is swapped in.
                recyclerView.setHasFixedSize(true)
                recyclerView.setItemViewCacheSize(20)
                recyclerView.adapter = GetNowAdapter(wareHouseList, listener)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            else -> return false
        }
    }

    /**
     * Id 8 routes to setIGetNow and id 16 to setWareHouseList; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (8 == variableId) {
            setIGetNow(variable as GetNowListener?)
        } else if (16 == variableId) {
            setWareHouseList(variable as ArrayList<*>?)
        } else {
            return false
        }
        return true
    }

    private fun setIGetNow(IGetNow: GetNowListener?) {
        thirdView = IGetNow
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }
}
