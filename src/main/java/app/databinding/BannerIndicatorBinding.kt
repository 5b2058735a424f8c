/*
 * Binds a banner list and an AnalyticsTracker listener to a ViewPager2 paired with a
 * CircleIndicator3. Both setters store their value in an inherited field, set a dirty bit under a
 * lock on the binding and request a rebind. executeBindings takes and clears the bits, and only
 * while the pager has no adapter or an empty one does it build a ShowCaseImageAdapter, a
 * main-looper Handler and a BannerPageChangeCallback, then attach the indicator. The last handler
 * and callback are kept in fields so that the next rebuild can stop and detach them.
 */
package app.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.AnalyticsTracker
import app.home.banners.ShowCaseImageAdapter
import logging.BannerPageChangeCallback
import me.relex.circleindicator.CircleIndicator3
import ro.belrator.global.R

/**
 * The mapped views arrive in a three-slot array: slot 0 is the root ConstraintLayout, slot 1 the
 * pager and slot 2 the indicator, and both of the last two are handed to the superclass.
 */
class BannerIndicatorBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : IndicatorPagerBinding(
    bindingComponent, root, bindings[2] as CircleIndicator3, bindings[1] as ViewPager2
) {
    // Bit 1: banner listener, bit 2: banner list, bit 4: full rebind.
    var mDirtyFlags: Long = -1

    private var mSlideHandler: Handler? = null
    private var mBannerCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        (bindings[0] as ConstraintLayout).tag = null
        (secondView as ViewPager2).tag = null
        setRootTag(root)
        // Replaces the initial -1 with only the full-rebind bit 4, so the first executeBindings
        // passes the 0x7 test.
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    /**
     * Uses property id 16, the same id setVariable routes here; setITBanner pairs with it through
     * id 8 and bit 1.
     */
    fun setBanners(banners: ArrayList<*>?) {
        thirdView = banners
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

        val listener = textView as AnalyticsTracker
        val banners = thirdView as ArrayList<*>
        // 0x7 covers bits 1, 2 and 4, so either setter or invalidateAll lets the pass in.
        if ((dirtyFlags and 0x7L) != 0L) {
            val viewPagerBannerMain = secondView as ViewPager2
            val indicator = firstView as CircleIndicator3

            // The adapter is only created once, while it is missing or still empty.
            if (viewPagerBannerMain.adapter == null ||
                (viewPagerBannerMain.adapter as ShowCaseImageAdapter).itemCount == 0
            ) {
                viewPagerBannerMain.adapter = ShowCaseImageAdapter(banners, listener)

                val slideHandler = Handler(Looper.getMainLooper())

                // Pending messages on the previous handler are cleared and the previous callback
                // is detached before the new one is registered, so at most one of this binding's
                // callbacks is on the pager at a time.
                mSlideHandler?.removeCallbacksAndMessages(null)
                mBannerCallback?.let { viewPagerBannerMain.unregisterOnPageChangeCallback(it) }
                val bannerCallback = BannerPageChangeCallback(
                    slideHandler, banners, viewPagerBannerMain, listener
                )
                mSlideHandler = slideHandler
                mBannerCallback = bannerCallback
                viewPagerBannerMain.registerOnPageChangeCallback(bannerCallback)
                indicator.setViewPager(viewPagerBannerMain)

                (viewPagerBannerMain.adapter as ShowCaseImageAdapter).notifyDataSetChanged()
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (8 == variableId) {
            setITBanner(variable as AnalyticsTracker?)
        } else if (16 == variableId) {
            setBanners(variable as ArrayList<*>?)
        } else {
            return false
        }
        return true
    }

    private fun setITBanner(ITBanner: AnalyticsTracker?) {
        textView = ITBanner
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // Only the indicator is looked up by id, and it lands in slot 2 of the array that
            // mapBindings fills.
            sViewsWithIds.put(R.id.indicator, 2)
        }
    }
}
