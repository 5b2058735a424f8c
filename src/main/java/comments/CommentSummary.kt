package comments

import java.io.Serializable

/**
 * Star score and number of ratings of one product option, shown on its product card. The review
 * screen sets title and imageUrl before handing it to the all-comments page.
 */
data class CommentSummary(
    @JvmField val optionId: Int?,
    @JvmField val starCount: Float?,
    @JvmField val totalRateCount: Int?
) : Serializable {
    @JvmField var title: String? = null
    @JvmField var imageUrl: String? = null
}
