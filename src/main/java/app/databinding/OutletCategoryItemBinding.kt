/*
 * Binds one category card to a SubCategory and, when the card is tapped, switches the hosting
 * outlet fragment to that category. Each setter stores its variable, ORs a bit into mDirtyFlags
 * under the binding's lock and calls requestRebind. That schedules executeBindings, which takes
 * and clears the bits and updates only the views they cover. The SubCategory is also observed, so
 * its change notifications come back through onFieldChange and set more bits. Position and the
 * click listener drive no view updates and are read only when the card is tapped.
 */
package app.databinding

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.media.MediaUtils
import app.generated.callback.OnClickListener
import config.ConfigHelper
import outlet.OutletFragmentHolder
import tracking.AdjustTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.network.model.category.SubCategory
import ro.belrator.global.R

/**
 * The five views that mapBindings collects reach the base class by index: 0 root layout, 1 card, 2
 * icon, 3 divider, 4 title.
 */
class OutletCategoryItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SubCategoryItemBinding(bindingComponent, root, bindings[0] as ConstraintLayout, bindings[4] as BaseTextViewBold, bindings[3] as View, bindings[1] as CardView, bindings[2] as AppCompatImageView), OnClickListener.Listener {

    /**
     * Bits: 1 means the subCategory was replaced or changed as a whole, 2 position, 4 click
     * listener, 8 a change to SubCategory property 71, and 16 full invalidation. It starts at -1L,
     * but init replaces that through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Created once in init with callback id 1; every tap on the root layout goes to
     * _internalCallbackOnClick.
     */
    val mCallback4: OnClickListener

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    /**
     * Tags are cleared on the mapped views and setRootTag ties the root to this binding.
     * invalidateAll comes last so that the first pass sees bit 16 and binds every view.
     */
    init {
        this.rootLayout.tag = null
        this.titleView.tag = null
        this.dividerView.tag = null
        this.cardView.tag = null
        this.iconView.tag = null
        setRootTag(root)
        this.mCallback4 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun setSubCategory(subCategory: SubCategory?) {
        // Registering at local field id 0 moves the change subscription to the new object, so its
        // later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, subCategory)
        this.subCategory = subCategory
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }
    override fun setPosition(position: Int) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // The id passed to notifyPropertyChanged is the same one that setVariable dispatches on.
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    override fun setCategoryClickListener(categoryClickListener: OutletFragmentHolder?) {
        this.categoryClickListener = categoryClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Generic setter by id; each id matches what the setters pass to notifyPropertyChanged.
     * Returning false tells the caller this layout has no such variable, and a value of the wrong
     * type throws at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (60 == variableId) {
            setPosition(variable as Int)
        } else if (8 == variableId) {
            setCategoryClickListener(variable as OutletFragmentHolder?)
        } else {
            if (16 != variableId) {
                return false
            }
            setSubCategory(variable as SubCategory?)
        }
        return true
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit counts as pending, including 2 and 4, which executeBindings never turns into
            // view work.
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced; bit 16 alone satisfies every
            // mask (17 and 25) that executeBindings checks.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only the SubCategory is registered, at local id 0; any other id reports no change.
            0 -> return onChangeSubCategory(`object` as SubCategory?, fieldId)
        }
        return false
    }

    private fun onChangeSubCategory(subCategory: SubCategory?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 means the whole object changed, so it is handled like a new subCategory
            // (bit 1) and title, image and size are all rebound. Field 71 sets bit 8, which
            // reaches only the size and divider branch (mask 25) and not the title or image (mask
            // 17). Unknown ids return false, so no rebind is requested.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
            }
            71 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
            }
            else -> return false
        }
        return true
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Flags are cleared before any view is touched, so a change arriving during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = 0L
        }
        val subCategory = this.subCategory
        val title: String?
        val homePageImageUrl: String?
        val selected: Boolean
        val width: Float
        val height: Float
        val homePageImageUrlMissing: Boolean
        val dividerVisibility: Int
        // Mask 25 is bits 1, 8 and 16. Mask 17 below leaves out bit 8, so a change to property 71
        // alone resizes the card and divider but leaves title and image as they are.
        if (dirtyFlags and 25L != 0L) {
            val subCategoryDirty = dirtyFlags and 17L
            if (subCategoryDirty != 0L) {
                if (subCategory != null) {
                    title = subCategory.title
                    homePageImageUrl = subCategory.homePageImageUrl
                } else {
                    title = null
                    homePageImageUrl = null
                }
                // Bit 64 records, for this pass only, that the home page image is absent; it gates
                // reading the category page image below.
                homePageImageUrlMissing = homePageImageUrl == null
                if (subCategoryDirty != 0L) {
                    if (homePageImageUrlMissing) {
                        dirtyFlags = dirtyFlags or 64L
                    } else {
                        dirtyFlags = dirtyFlags or 32L
                    }
                }
            } else {
                title = null
                homePageImageUrl = null
                homePageImageUrlMissing = false
            }
            // A null subCategory counts as unselected.
            selected = if (subCategory != null) subCategory.selected else false
            if (dirtyFlags and 25L != 0L) {
                dirtyFlags = if (selected) dirtyFlags or 256L or 1024L or 4096L else dirtyFlags or 128L or 512L or 2048L
            }
            // Selected gives an 80dp high, 105dp wide card with the divider hidden (8 is
            // View.GONE). Unselected gives 70dp by 95dp with the divider shown (0 is
            // View.VISIBLE). getDimension returns pixels for the current density.
            height = cardView.resources.getDimension(if (selected) R.dimen.dp_80 else R.dimen.dp_70)
            dividerVisibility = if (selected) 8 else 0
            width = cardView.resources.getDimension(if (selected) R.dimen.dp_105 else R.dimen.dp_95)
        } else {
            width = 0.0f
            height = 0.0f
            dividerVisibility = 0
            selected = false
            homePageImageUrlMissing = false
            title = null
            homePageImageUrl = null
        }
        // Read only when bit 64 was set above, that is when this pass rebound the subCategory and
        // found no home page image; otherwise null.
        val categoryPageImageUrl = if (dirtyFlags and 64L != 0L && subCategory != null) subCategory.categoryPageImageUrl else null
        val subCategoryDirty = dirtyFlags and 17L
        // Falls back to the category page image when no home page image is set
        val imageUrl = if (subCategoryDirty != 0L) {
            // When both URLs are null, loadSmallRoundedImage receives null.
            if (homePageImageUrlMissing) categoryPageImageUrl else homePageImageUrl
        } else {
            null
        }
        if (dirtyFlags and 16L != 0L) {
            // mCallback4 never changes, so attaching it on full invalidation alone is enough.
            rootLayout.setOnClickListener(mCallback4)
        }

        if (dirtyFlags and 25L != 0L) {
            MediaUtils.setSelectedStyle(titleView, selected)
            dividerView.visibility = dividerVisibility
            MediaUtils.setLayoutHeight(cardView, height)
            val view: View = cardView
            val layoutParams = view.layoutParams
            // Width goes through the layout params directly and is truncated to whole pixels,
            // while height goes through MediaUtils.
            layoutParams.width = width.toInt()
            view.layoutParams = layoutParams
        }
        if (subCategoryDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
            AppCompatResources.getDrawable(iconView.context, R.drawable.ic_launcher_foreground)
            MediaUtils.loadSmallRoundedImage(iconView, imageUrl)
        }
    }
    /**
     * The callback id i is not consulted. Nothing happens unless both a listener and a subCategory
     * are bound.
     */
    override fun _internalCallbackOnClick(i: Int, view: View) {
        val position = this.position
        val categoryClickListener = this.categoryClickListener
        val subCategory = this.subCategory
        if (categoryClickListener != null && subCategory != null) {
            val fragment = categoryClickListener.fragment
            fragment.selectCategory(subCategory)
            val categories = fragment.categoryItems
            val size = categories.size
            // The loop logs events for the tapped index only if that item is not yet selected when
            // the loop reaches it, so re-tapping the current category sends no events. It then
            // marks that index selected and every other item unselected; a position outside the
            // list leaves all items unselected.
            for (index in 0 until size) {
                if (position == index && !categories[index].selected) {
                    val context = fragment.context
                    val title = subCategory.title
                    val categoryId = subCategory.id.toString()
                    val location: Int? = position
                    if (context != null) {
                        // The bundle carries the category id as a string, its title, and the
                        // tapped position as location.
                        val bundle = bundleOf("main_category_id" to categoryId, "main_category_name" to title)
                        if (location != null) {
                            bundle.putInt("location", location)
                        }
                        AnalyticsEvents.logEvent(context, "main_category_click", bundle)
                    }
                    val adjustContext = fragment.context
                    val adjustTitle = subCategory.title
                    if (adjustContext != null) {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        // Session identifiers are attached before the category name is added as a
                        // callback parameter and the event is sent.
                        AdjustTracker.addSessionParameters(adjustContext, event, "user_id", adjustContext, "session_id", adjustContext, "guest_session_id")
                        event.addCallbackParameter("main_category_name", adjustTitle)
                        Adjust.trackEvent(event)
                    }
                }
                categories[index].selected = position == index
            }
            // Cleared before the two smooth scrolls start; the banner list goes to the tapped
            // index and the menu list back to its first item.
            fragment.scrollSyncEnabled = false
            (fragment.`_$_findCachedViewById`(R.id.recyclerOutletBanner) as RecyclerView).smoothScrollToPosition(position)
            (fragment.`_$_findCachedViewById`(R.id.recyclerOutletMenus) as RecyclerView).smoothScrollToPosition(0)
            // Redraws every card so the selection flags set in the loop show.
            fragment.categoryAdapter.notifyDataSetChanged()
            // The segment position is reset to 0; only a segmented category raises it to 1 below.
            ConfigHelper.setSegmentPosition(fragment.requireContext(), 0)
            // A segmented category shows the children of its first sub category. The titles of its
            // first two sub categories are saved under FIRST_TITLE and SECOND_TITLE.
            if (subCategory.isSegmented == true) {
                fragment.setSubCategories((subCategory.subCategories?.get(0)?.subCategories ?: ArrayList<SubCategory>()) as ArrayList<SubCategory>)
                ConfigHelper.setSegmentPosition(fragment.requireContext(), 1)
                fragment.populateSubCategories(subCategory)
                val firstTitle = subCategory.subCategories?.get(0)?.title
                val secondTitle = subCategory.subCategories?.get(1)?.title
                if (firstTitle != null) {
                    fragment.requireContext().getSharedPreferences("", 0).edit().putString("FIRST_TITLE", firstTitle).apply()
                }
                if (secondTitle != null) {
                    fragment.requireContext().getSharedPreferences("", 0).edit().putString("SECOND_TITLE", secondTitle).apply()
                }
                (fragment.binding as OutletFragmentBinding).setEnabled(true)
            } else {
                // A non-segmented category shows its direct sub categories, or an empty list when
                // it has none.
                fragment.setSubCategories((subCategory.subCategories ?: ArrayList<SubCategory>()) as ArrayList<SubCategory>)
            }
            // Segment tabs are shown for exactly two sub categories whose first one has children
            val showSegments = if (subCategory.subCategories != null &&
                subCategory.subCategories?.size == 2 &&
                subCategory.subCategories!![0].subCategories == null
            ) {
                false
            } else {
                subCategory.subCategories != null && subCategory.subCategories?.size == 2
            }
            // When shown, the first two sub category titles become the clear and apply labels;
            // otherwise both layouts are hidden.
            if (showSegments) {
                (fragment.binding as OutletFragmentBinding).contentLayout.visibility = View.VISIBLE
                (fragment.binding as OutletFragmentBinding).rootLayout.visibility = View.VISIBLE
                (fragment.binding as OutletFragmentBinding).clearText.text = subCategory.subCategories?.get(0)?.title
                (fragment.binding as OutletFragmentBinding).applyText.text = subCategory.subCategories?.get(1)?.title
            } else {
                (fragment.binding as OutletFragmentBinding).contentLayout.visibility = View.GONE
                (fragment.binding as OutletFragmentBinding).rootLayout.visibility = View.GONE
            }
            // CATEGORY_BACK_ID is stored only when the category has an id, converted to Int.
            val id = subCategory.id
            if (id != null) {
                fragment.navArgs.putInt("CATEGORY_BACK_ID", id.toInt())
            }
        }
    }

}
