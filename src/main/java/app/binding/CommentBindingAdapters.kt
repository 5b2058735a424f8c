package app.binding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.comments.CommentItem
import app.comments.CommentMoreHandler

/**
 * Binding adapters of the comment rows.
 */
object CommentBindingAdapters {

    /**
     * Wires a comment row's like (isDislike false) or dislike (isDislike true) icon: a tap votes
     * through the comments screen, which clears the vote when the same vote is tapped again. The
     * count texts are the row's like and dislike counts.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setReadMoreAction(
        view: AppCompatImageView,
        item: CommentItem?,
        isDislike: Boolean,
        handler: CommentMoreHandler?,
        voteIntention: Int,
        likeCountText: TextView,
        dislikeCountText: TextView
    ) {
        view.setOnClickListener { handler?.fragment?.voteComment(item, voteIntention, !isDislike) }
    }
}
