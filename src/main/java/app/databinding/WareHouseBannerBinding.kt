/*
 * Binds a warehouse banner card whose width depends on its position. It also opens the pickup page
 * for the banner's type when tapped. setItem, setBanner and setPosition store values and set bits
 * 1, 2 and 4, and invalidateAll sets bit 8. executeBindings uses bit 8 to attach the click
 * listener. Bits 4 or 8 trigger resizing of the root view against the screen width. The click
 * handler reads the listener and banner at tap time, not through dirty bits.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callbacks.GetNowListener
import util.ViewUtils
import app.home.data.HomeFragmentObserver2
import click.ClickHandler
import click.ClickListener
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.ui.home.HomeFragment
import ro.belrator.global.R

class WareHouseBannerBinding private constructor(component : DataBindingComponent?,
                             view : View, os : Array<Any?>
)
    : BannerItemBinding2(component, view,
        os[1] as androidx.cardview.widget.CardView,
        os[2] as androidx.constraintlayout.widget.ConstraintLayout,
        os[4] as androidx.constraintlayout.widget.ConstraintLayout,
        os[3] as androidx.appcompat.widget.AppCompatImageView,
        os[5] as androidx.appcompat.widget.AppCompatImageView,
        os[0] as androidx.constraintlayout.widget.ConstraintLayout),
ClickHandler{
    
    /**
     * Starts at -1, and the last init block's invalidateAll replaces that with 8. Every read and
     * write happens under synchronized on this binding.
     */
    private var _dirtyFlags : Long = -1
    /**
     * Routes taps with source id 1 to _internalCallbackOnClick. It is assigned in the init block
     * before invalidateAll, because the rebind that call requests attaches it to cardView.
     */
    private val clickListener : ClickListener

    constructor(view: View, component: DataBindingComponent?) : this (component, view,  ViewDataBinding.mapBindings(component, view, 6, null, viewIds))

    /**
     * A tap does nothing unless both selectedItem and banner are set. The listener is cast to
     * HomeFragmentObserver2 to reach its fragment.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val listener : GetNowListener? = this.selectedItem
        val clickAndCollectType : Int = 1
        val omniBanner : OmniBanner? = this.banner
        if (listener != null && omniBanner != null) {

            val instanceType : String = omniBanner.instanceType
            val fragmentObserver2 : HomeFragmentObserver2 = (listener as HomeFragmentObserver2)

            // An instanceType equal to "CLICK_AND_COLLECT_BANNER" opens page type 1. Any other
            // type, such as an empty string, opens page type 2.
            val pageType  = if(instanceType != "CLICK_AND_COLLECT_BANNER") 2 else clickAndCollectType

            val defaultValue = HomeFragment.DEFAULT_VALUE
            fragmentObserver2.fragment.openComeAndGetItNow(pageType, false)

        }

    }

    override fun setItem(listener : GetNowListener?) {
        this.selectedItem = listener
        synchronized((this as Any?)!!) {
            this._dirtyFlags = this._dirtyFlags or 1L
        }
        this.notifyPropertyChanged(8)
        this.requestRebind()
    }

    override fun setBanner(omniBanner : OmniBanner?) {
        this.banner = omniBanner
        synchronized((this as Any?)!!) {
            this._dirtyFlags = this._dirtyFlags or 2L
        }
        this.notifyPropertyChanged(16)
        this.requestRebind()
    }

    override fun setPosition(position : Int) {
        this.position = position
        synchronized((this as Any?)!!) {
            this._dirtyFlags = this._dirtyFlags or 4L
        }
        this.notifyPropertyChanged(50)
        this.requestRebind()
    }

    public override fun executeBindings() {
        var localDirtyFlags : Long = 0L
        run {
            synchronized((this as Any?)!!) {
                localDirtyFlags = this._dirtyFlags
                this._dirtyFlags = 0L
            }
        }
        // The position is read outside the lock, so it is whatever setPosition last stored.
        val currentPosition : Int = this.position
        if ((8L and localDirtyFlags) != 0L) {
            cardView.setOnClickListener(clickListener)
        }
        // 12 covers bits 4 and 8. Position 1 takes the full screen width minus 24 dp. Any other
        // position takes half the width minus 12 dp. Example: on a 1080 px screen where dpToPx(12)
        // is 36, a non-first card is 540 - 36 = 504 px wide.
        if ((12L and localDirtyFlags) != 0L) {
            val point : android.graphics.Point = android.graphics.Point()
            val display : android.view.Display = (this.mboundView0.getContext().getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager).getDefaultDisplay()
            display.getSize(point)
            val screenWidth : Int = point.x
            val layoutParams : android.view.ViewGroup.LayoutParams = this.mboundView0.getLayoutParams()
            if (currentPosition == 1) {
                layoutParams.width = screenWidth / 1 - ViewUtils.dpToPx(24)
            } else {
                layoutParams.width = screenWidth / 2 - ViewUtils.dpToPx(12)
            }

            this.mboundView0.setLayoutParams(layoutParams)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized((this as Any?)!!) {
            return if (this._dirtyFlags != 0L) true else false
        }
    }

    /**
     * Overwrites the flags with 8. Because 8 falls inside both the 8 and 12 masks, the listener
     * and the width are both redone.
     */
    override fun invalidateAll() {
        synchronized((this as Any?)!!) {
            this._dirtyFlags = 8L
        }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, localObject: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 8, 16 and 50 route to setItem, setBanner and setPosition. For id 50 the value must be a
     * non-null Int.
     */
    override fun setVariable(localVariableId: Int, localObject: Any?): Boolean {
        when (localVariableId) {
            8L.toInt() -> {
                this.setItem(localObject as GetNowListener?)
            }
            16L.toInt() -> {
                this.setBanner(localObject as OmniBanner?)
            }

            50L.toInt() -> {
                this.setPosition(localObject as Int)
            }
            else -> return false
        }
        return true
    }


    companion object {
        /**
         * Gives the two warehouse layouts and their images slots 2 to 5 in the array that
         * mapBindings returns.
         */
        private val viewIds : SparseIntArray = SparseIntArray()
        init {

            viewIds.put(R.id.constraintLayoutWareHouse, 2)
            viewIds.put(R.id.imageWareHouse, 3)
            viewIds.put(R.id.constraintLayoutWareHouseOnly, 4)
            viewIds.put(R.id.imageWareHouseOnly, 5)
        }
    }
    /**
     * Runs after the _dirtyFlags initializer, so the flags end at 8 rather than -1.
     */
    init {
        cardView.setTag(null)
        mboundView0.setTag(null)

        setRootTag(view)

        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

}
