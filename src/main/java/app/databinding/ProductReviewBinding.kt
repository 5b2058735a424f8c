/*
 * Fills a product-detail review strip from a CommentSummary and routes two taps. executeBindings
 * snapshots and clears the dirty bits under a lock; bit 2 or bit 4 recomputes the star images, the
 * HTML rating-count text and which of two layouts shows, while bit 4 alone attaches the two
 * ClickListeners. Taps come back through _internalCallbackOnClick with source id 1 or 2 and read
 * the fragment stored by setFragment only at click time, so setting just the fragment schedules a
 * rebind that changes no view.
 */
package app.databinding

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import app.common.CommonViewUtils
import comments.CommentSummary
import config.ConfigHelper
import util.ViewUtils
import click.ClickListener
import click.ClickHandler
import com.belrator.android.base.view.textview.BaseTextViewMedium
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.ui.productdetail.ProductDetailFragment
import ro.belrator.global.R

/**
 * Shows a CommentSummary's star rating and rating count, and handles two clicks through
 * ClickListener ids.
 */
class ProductReviewBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProductDetailBinding3(
    bindingComponent, root, bindings[3] as LinearLayout, bindings[0] as LinearLayout
), ClickHandler {
    // Bit 1: fragment, bit 2: comment summary, bit 4: full rebind.
    var mDirtyFlags: Long = -1
    /**
     * These hold the views from mapBindings slots 1, 2 and 4 through 9, in that order; slots 0 and
     * 3 go to the superclass constructor instead.
     */
    val mboundView0: RelativeLayout
    val mboundView1: BaseTextViewMedium
    val mboundView2: AppCompatImageView
    val mboundView3: AppCompatImageView
    val mboundView4: AppCompatImageView
    val mboundView5: AppCompatImageView
    val mboundView6: AppCompatImageView
    val mboundView8: BaseTextViewRegular
    /**
     * mListener reports source id 2 and is set on mboundView8, the rating-count text; mListener1
     * reports id 1 and is set on mboundView1.
     */
    val mListener: ClickListener
    val mListener1: ClickListener

    init {
        mboundView0 = bindings[1] as RelativeLayout
        mboundView0.tag = null
        mboundView1 = bindings[2] as BaseTextViewMedium
        mboundView1.tag = null
        mboundView2 = bindings[4] as AppCompatImageView
        mboundView2.tag = null
        mboundView3 = bindings[5] as AppCompatImageView
        mboundView3.tag = null
        mboundView4 = bindings[6] as AppCompatImageView
        mboundView4.tag = null
        mboundView5 = bindings[7] as AppCompatImageView
        mboundView5.tag = null
        mboundView6 = bindings[8] as AppCompatImageView
        mboundView6.tag = null
        mboundView8 = bindings[9] as BaseTextViewRegular
        mboundView8.tag = null
        ratingLayout.tag = null
        rootLayout.tag = null
        setRootTag(root)
        mListener = ClickListener(this, 2)
        mListener1 = ClickListener(this, 1)
        // Sets only bit 4, so the first pass both fills the views and wires the click listeners.
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null)
    )

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val viewModel = viewModel
        var viewModelRating: Float? = null
        var noRatingVisibility = 0
        var ratingLayoutVisibility = 0
        var android_text_Html_fromHtml_viewModelRatingCountInteger_androidStringTotalRateCount_android: Spanned? = null
        if (dirtyFlags and 0x6L != 0L) {
            var viewModelRatingCount: Int? = null
            // A rating counts only when starCount is above zero; a null view model or a null
            // starCount leaves this false.
            var hasRating = false
            if (viewModel != null) {
                viewModelRating = viewModel.starCount
                viewModelRatingCount = viewModel.totalRateCount
                hasRating = viewModelRating != null && viewModelRating > 0f
            }
            dirtyFlags = if (hasRating) {
                dirtyFlags or 0x10L or 0x40L
            } else {
                dirtyFlags or 0x8L or 0x20L
            }
            // The count is formatted into the totalRateCount_android string and then parsed as
            // HTML, so any markup in that string becomes spans.
            val totalRateCount = String.format(
                mboundView8.resources.getString(R.string.totalRateCount_android),
                viewModelRatingCount
            )
            // Visibility 0 is VISIBLE and 8 is GONE: for starCount 3.5 ratingLayout shows and
            // mboundView0 hides, and for null or 0 it is the reverse.
            ratingLayoutVisibility = if (hasRating) 0 else 8
            if (hasRating) {
                noRatingVisibility = 8
            }
            android_text_Html_fromHtml_viewModelRatingCountInteger_androidStringTotalRateCount_android =
                Html.fromHtml(totalRateCount)
        }
        if (dirtyFlags and 0x6L != 0L) {
            mboundView0.visibility = noRatingVisibility
            // Each of the five star images is passed the same rating along with its own position,
            // 1 through 5.
            CommonViewUtils.setRatingStar(
                mboundView2,
                viewModelRating,
                1
            )
            CommonViewUtils.setRatingStar(
                mboundView3,
                viewModelRating,
                2
            )
            CommonViewUtils.setRatingStar(
                mboundView4,
                viewModelRating,
                3
            )
            CommonViewUtils.setRatingStar(
                mboundView5,
                viewModelRating,
                4
            )
            CommonViewUtils.setRatingStar(
                mboundView6,
                viewModelRating,
                5
            )
            TextViewBindingAdapter.setText(mboundView8, android_text_Html_fromHtml_viewModelRatingCountInteger_androidStringTotalRateCount_android)
            ratingLayout.visibility = ratingLayoutVisibility
        }
        // The listeners are attached only on a full rebind, since both are fixed at construction.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView1.setOnClickListener(mListener1)
            mboundView8.setOnClickListener(mListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * Id 31 routes to setFragment and id 16 to setViewModel; any other id returns false to tell
     * the caller it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (31 == variableId) {
            setFragment(variable as ProductDetailFragment?)
        } else if (16 == variableId) {
            setViewModel(variable as CommentSummary?)
        } else {
            return false
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setFragment(Fragment: ProductDetailFragment?) {
        fragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: CommentSummary?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            2 -> {

                // Returns quietly when the binding has no fragment, so taps before setFragment do
                // nothing.
                val fragment = fragment ?: return

                val productReviewsList = fragment.productViewModel.commentSummary.value

                val args = Bundle()
                // A null value or an empty list skips the edits and puts null in the bundle.
                val commentSummary = productReviewsList?.firstOrNull()
                // The title and image URL are written onto the first summary object itself, so the
                // list holding it sees the change too; missing values become empty strings.
                commentSummary?.title = fragment.productModel?.title
                    ?: ""

                commentSummary?.imageUrl =
                    fragment.productModel?.pictures?.getOrNull(0)?.mediumImage ?: ""

                args.putSerializable(
                    "COMMENT_SUMMARY_FOR_ALL_COMMENT_PAGE",
                    commentSummary
                )

                // The bundle travels on the product-detail-to-all-comments action through the
                // activity's navHostFragment controller.
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(
                        R.id.action_productDetailFragment_to_allCommentsFragment, args
                    )
            }
            1 -> {
                val fragment = fragment ?: return
                // The stored user id must parse as a Long other than 0: "42" takes the first
                // branch, while null, "abc" or "0" send the user to the non-user order screen.
                val userId = ConfigHelper.getUserId(fragment.requireContext())?.toLongOrNull()
                if (userId != null && userId != 0L) {
                    val selectedOption =
                        fragment.selectedOption
                    // With no selected option nothing happens; otherwise the comment search runs
                    // with that option's id wrapped in a list, the raw user id string and
                    // forceShow set to true.
                    selectedOption?.let {
                        fragment.productViewModel.getSearchCommentSummary(
                            ViewUtils.toArrayList(selectedOption.optionId),
                            "${ConfigHelper.getUserId(fragment.requireContext())}",
                            forceShow = true
                        )
                    }
                } else {
                    Navigation.findNavController(
                        fragment.requireActivity(),
                        R.id.navHostFragment
                    ).navigate(R.id.action_global_nonUserOrderFragment)
                }
            }
        }
    }
}
