/*
 * Loads similar and complementary products plus comment summaries for one product, then posts them
 * to three view model LiveData. It sets up each product's image pager state before posting, so
 * lists can render the cards directly.
 */
package app.productdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ModelOptionDetailsResponse
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productdetail.ProductDetailViewModel
import comments.CommentSummary

class SimilarProductsLoader(private val productId: Int?, private val viewModel: ProductDetailViewModel) {

    suspend fun load() {
        // With a null productId no request is made; result stays null and the when below matches
        // nothing.
        val result = productId?.let { id ->
            RequestHelper.loadRequest({ viewModel.repository.apiService.getModelOptionDetails(id) }, viewModel, false)
        }
        when (result) {
            is DataHolder.Success -> {
                val entity = result.body as ModelOptionDetailsResponse
                // Each card's photo pager needs its swiping state, as the product lists build it.
                entity.details?.similarProducts?.products?.forEach { it.configureImageUrlsAndViewPagerHolder() }
                entity.details?.complementaryProducts?.products?.forEach { it.configureImageUrlsAndViewPagerHolder() }
                // On success, similar products always reach productDescription as a list. When the
                // list is missing or empty, a fresh empty list is posted, so observers can clear
                // old items.
                if (!entity.details?.similarProducts?.products.isNullOrEmpty()) {
                    viewModel.productDescription.postValue(entity.details?.similarProducts?.products)
                } else {
                    viewModel.productDescription.postValue(arrayListOf<Any>())
                }
                // Complementary products follow the same rule for productReviews.
                if (!entity.details?.complementaryProducts?.products.isNullOrEmpty()) {
                    viewModel.productReviews.postValue(entity.details?.complementaryProducts?.products)
                } else {
                    viewModel.productReviews.postValue(arrayListOf<Any>())
                }
                val detailSummary = arrayListOf<CommentSummary>()
                // Each summary row becomes one CommentSummary. The placeholder (id 0, score 0.0,
                // count 0) is added only when searchOptionSummary or its data is null. An empty
                // data list posts an empty summary list, because forEach returns Unit and the
                // elvis operator does not fire.
                entity.details?.searchOptionSummary?.data?.forEach {
                    detailSummary.add(CommentSummary(it.id, it.averageStarScore, it.totalCommentCount))
                } ?: detailSummary.add(CommentSummary(0, 0.0f, 0))
                viewModel.commentSummary.postValue(detailSummary)
            }
            else -> {
            }
        }
    }
}
