package com.belrator.android.network.request

/**
 * A customer's vote on a comment, as sent in VoteRequest.value and kept in the comment.
 */
object VoteStatus {
    val NONE = 0
    val LIKE = 1
    val DISLIKE = 2
}
