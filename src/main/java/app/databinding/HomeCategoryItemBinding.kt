/*
 * Binds one home-page category card in a grid. It fills the title and rounded image from the
 * item's category, and sets the card's constraints and grid margins from the span count and layout
 * direction. A tap logs a promotion event and opens the outlet or category screen. Setters and
 * field changes set bits in _dirtyFlags and request a rebind. executeBindings later takes those
 * bits and runs only the blocks they select. Bit 1 means the observed category changed, 4 means
 * homeActions, 8 means item and 16 means a full invalidation.
 */
package app.databinding

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import click.ClickHandler
import click.ClickListener
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.model.home.ItemRecyclerHome
import com.belrator.android.network.model.category.Category
import com.belrator.android.ui.home.HomeFragment
import app.callbacks.HomeActions
import util.ViewUtils
import app.analytics.AnalyticsEvents
import app.media.MediaUtils
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import ro.belrator.global.R

class HomeCategoryItemBinding private constructor  (component : DataBindingComponent?, view : View, os : Array<Any?>) 
    : HomeItemBinding(component, view,
        os[2] as CardView,
        os[0] as ConstraintLayout,
        os[3] as BaseTextViewBold,
        os[1] as AppCompatImageView), ClickHandler{

    /**
     * Starts at -1, and the init block's invalidateAll replaces that with 16. executeBindings
     * reads and clears the flags in one locked block, so a bit that a setter ORs in lands either
     * before the read or after the clear.
     */
    private var _dirtyFlags : Long = -1
    /**
     * Forwards taps to _internalCallbackOnClick with source id 1. It must exist before
     * invalidateAll requests the first rebind, because that pass attaches it to rootLayout.
     */
    private val clickListener : ClickListener
    
    /**
     * mapBindings returns six views. Slots 4 and 5 are found through viewIds, and the private
     * constructor casts slots 0 to 3 for the superclass.
     */
    constructor(view: View, component: DataBindingComponent?) : this (component, view,  ViewDataBinding.mapBindings(component, view, 6, null, viewIds))


    init {
        // the arrow and the guideline are bound without fields; only their types are checked
        os[5] as AppCompatImageView
        os[4] as Guideline
        categoryCard.setTag(null)
        rootLayout.setTag(null)
        categoryTitle.setTag(null)
        categoryImage.setTag(null)
        setRootTag(view)

        clickListener = ClickListener(this, 1)
        invalidateAll()
    }
    
    
    /**
     * Does nothing unless homeActions, item and the item's category are all non-null. homeActions
     * is cast to HomeFragment, whose context, savedItems and activity are then used.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val actions : HomeActions? = this.homeActions
        val currentItem : ItemRecyclerHome? = this.item

        if (actions != null && currentItem != null) {
            val category : Category? = currentItem.category
            if (category != null) {
                val categoryId : Int = category.id!!
                val fragment : HomeFragment = actions as HomeFragment
                val context : Context? = fragment.context
                val title = category.title

                // 1-based position among the category banners, 0 when not found
                var selectedItemPosition = 0
                // Example: savedItems holds three entries with id 5, titled A, B and C. Tapping
                // B's card gives index 1, so the position is 2. A title that matches none leaves
                // the position at 0.
                for ((index, selectedItem) in fragment.savedItems.filter {
                    it.id == 5
                }.withIndex()) {
                    if (category.title == selectedItem.category?.title) {
                        selectedItemPosition = index + 1
                        break
                    }
                }
                val homePageImageUrl = category.homePageImageUrl
                AnalyticsEvents.logSelectPromotion(
                    context as FragmentContextWrapper?,
                    title,
                    "Banner",
                    selectedItemPosition,
                    homePageImageUrl)
                // isOutlet is nullable, so only an explicit true opens the outlet screen. False or
                // null goes to the category screen, which also gets the id as a separate int.
                if (category.isOutlet == true) {
                    val outletBundle = Bundle()
                    outletBundle.putBoolean("IS_OUTLET_HOME_PAGE", true)
                    outletBundle.putSerializable("CATEGORY_FOR_OUTLET_PAGE", category)
                    val navController = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    navController.navigate(R.id.action_global_outletFragment, outletBundle)
                } else {
                    val categoryBundle : Bundle = Bundle()
                    categoryBundle.putSerializable("SELECTED_CATEGORY_FROM_HOME_PAGE", category)
                    categoryBundle.putInt("CATEGORY_ID_KEY", categoryId)
                    val navController = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    navController.navigate(R.id.action_homeFragment_to_categoryFragment, categoryBundle)
                }
            }
        }

    }
    /**
     * Sets bit 8, so the next pass refreshes the text, image, constraints and margins. 16 is the
     * same variable id that setVariable routes here.
     */
    fun setItem(item: ItemRecyclerHome?) {
        this.item = item
        synchronized(this) {
            this._dirtyFlags = this._dirtyFlags or 8L
        }

        this.notifyPropertyChanged(16)
        this.requestRebind()
    }

    /**
     * Works only from the snapshot taken under the lock, so bits set during this pass wait for the
     * next one.
     */
    public override fun executeBindings() {
        var localDirtyFlags : Long = 0
        synchronized(this) {
            localDirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0
        }
        val localItemRecyclerHome: ItemRecyclerHome? = this.item
        var spanCount : Int = 0
        var homePageImageUrl : String? = null
        val title : String?

        var category : Category? = null
        // 25 covers bits 1, 8 and 16. Re-registering the category under local id 0 routes later
        // changes inside it to onFieldChange.
        if ((25L and localDirtyFlags) != 0L) {
            if (localItemRecyclerHome != null) {
                category = localItemRecyclerHome.category
            }

            this.updateRegistration(0, category)
            if (category != null) {
                homePageImageUrl = category.homePageImageUrl
                title = category.title
            } else {
                title = null
            }
            // spanCount stays 0 unless bit 8 or 16 is set, the same bits that guard the layout
            // block below.
            if ((localDirtyFlags and 24L) != 0L && localItemRecyclerHome != null) {
                spanCount = localItemRecyclerHome.spanCount
            }
        } else {
            title = null
        }

        // 24 covers bits 8 and 16. In ConstraintSet, side 3 is top, 4 is bottom, 6 is start and 7
        // is end, and target 0 is the parent. Top and bottom are both pinned to the bottom of
        // homeCategory.
        if ((24L and localDirtyFlags) != 0L) {
            val cardView : View = this.categoryCard
            val constraintLayout = cardView.parent as ConstraintLayout
            val cardParams : ConstraintLayout.LayoutParams = cardView.layoutParams as ConstraintLayout.LayoutParams
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.clear(cardView.id, 3)
            constraintSet.clear(cardView.id, 6)
            constraintSet.connect(cardView.id, 3, R.id.homeCategory, 4, 0)
            constraintSet.connect(cardView.id, 4, R.id.homeCategory, 4, 0)
            // With a span count of 1, the card stretches between both parent edges with 4 dp on
            // each side. Any other count keeps 4 dp at the end but starts the card 8 dp after
            // itemCenterGuide.
            if (spanCount == 1) {
                cardView.layoutParams = cardParams
                cardView.requestLayout()

                constraintSet.connect(cardView.id, 7, 0, 7, ViewUtils.dpToPx(4))
                constraintSet.connect(cardView.id, 6, 0, 6, ViewUtils.dpToPx(4))

            }
            else {
                cardView.layoutParams = cardParams
                cardView.requestLayout()
                constraintSet.connect(cardView.id, 7, 0, 7, ViewUtils.dpToPx(4))
                constraintSet.connect(cardView.id, 6, R.id.itemCenterGuide, 7, ViewUtils.dpToPx(8))
            }
            constraintSet.applyTo(constraintLayout)
            val itemView : View = this.rootLayout
            // The margin code needs the item, so this block expects item to be set whenever bit 8
            // or 16 is.
            val itemRecyclerHome : ItemRecyclerHome = localItemRecyclerHome!!
            val gridParams : GridLayoutManager.LayoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
            var isRightToLeft : Boolean = false
            val configuration : Configuration = itemView.resources.getConfiguration()
            if (configuration.getLayoutDirection() == 1) {
                isRightToLeft = true
            }

            // Layout direction 1 means right-to-left, and setMargins takes left, top, right,
            // bottom. With a span count of 1, a left-to-right first item gets 16 dp left and 4 dp
            // right, and the other item gets the reverse. Right-to-left swaps the two sides. Other
            // span counts get 16 dp on both sides, and every case uses 11 dp top and 0 bottom.
            if (isRightToLeft) {
                if (itemRecyclerHome.spanCount == 1) {
                    if (itemRecyclerHome.isFirstItemInGroup) {
                        gridParams.setMargins(ViewUtils.dpToPx(4), ViewUtils.dpToPx(11), ViewUtils.dpToPx(16), 0)
                    } else {
                        gridParams.setMargins(ViewUtils.dpToPx(16), ViewUtils.dpToPx(11), ViewUtils.dpToPx(4), 0)
                    }
                } else {
                    gridParams.setMargins(ViewUtils.dpToPx(16), ViewUtils.dpToPx(11), ViewUtils.dpToPx(16), 0)
                }
            } else if (itemRecyclerHome.spanCount == 1) {
                if (itemRecyclerHome.isFirstItemInGroup) {
                    gridParams.setMargins(ViewUtils.dpToPx(16), ViewUtils.dpToPx(11), ViewUtils.dpToPx(4), 0)
                } else {
                    gridParams.setMargins(ViewUtils.dpToPx(4), ViewUtils.dpToPx(11), ViewUtils.dpToPx(16), 0)
                }
            } else {
                gridParams.setMargins(ViewUtils.dpToPx(16), ViewUtils.dpToPx(11), ViewUtils.dpToPx(16), 0)
            }
        }
        if ((16L and localDirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener)
        }

        // If the category is null, both the text and the image receive null.
        if ((25L and localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.categoryTitle, title)
            MediaUtils.loadRoundedImage(this.categoryImage, homePageImageUrl)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this._dirtyFlags != 0L) true else false
        }
    }

    /**
     * Overwrites the flags with 16 rather than ORing it in. 16 falls inside the masks 25, 24 and
     * 16, so every block runs again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this._dirtyFlags = 16
        }
        this.requestRebind()
    }

    /**
     * Local id 0 is the category registered in executeBindings. Field id 0 marks all of its
     * properties as changed, and only that case sets bit 1 and asks for a rebind.
     */
    public override fun onFieldChange(localFieldId : Int, localObject : Any?, fieldId : Int): Boolean {
        when (localFieldId) {
            0 -> {
                // only checks the observed object's type
                val category = localObject as Category?
                if (fieldId == 0) {
                    synchronized(this) {
                        this._dirtyFlags = this._dirtyFlags or 1
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Id 60 is cast to Int but stored nowhere. Id 8 sets bit 4, which no block tests, because the
     * click handler reads homeActions at tap time.
     */
    override fun setVariable(localVariableId: Int, localObject: Any?): Boolean {
        when (localVariableId) {
            60 -> {
                localObject as Int
            }
            8 -> {
                this.homeActions = localObject as HomeActions?
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 4L
                }
                this.notifyPropertyChanged(8)
                this.requestRebind()
            }
            16 -> {
                this.setItem(localObject as ItemRecyclerHome?)
            }
            else -> {
                return false
            }
        }
        return true
    }


    companion object {
        /**
         * Gives the guideline and the title arrow, which have no fields, slots 4 and 5.
         */
        private val viewIds : SparseIntArray = SparseIntArray()
        init {
            viewIds.put(R.id.itemCenterGuide, 4)
            viewIds.put(R.id.categoryTitleArrow, 5)
        }
    }
}
