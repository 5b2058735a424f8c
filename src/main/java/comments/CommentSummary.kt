package comments

import java.io.Serializable

/**
 * Star score and number of ratings of one product option, shown on its product card.
 */
data class CommentSummary(
    @JvmField val optionId: Int?,
    @JvmField val starCount: Float?,
    @JvmField val totalRateCount: Int?
) : Serializable
