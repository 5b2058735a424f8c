/*
 * Shows every comment for one product as a list whose first row is always a shared header object,
 * and sends likes and dislikes on those comments. On start-up, a comment summary passed in the
 * arguments seeds that header with product id, review count and rating, then asks the view model
 * for the product's summary. A navigation result from the guest screen replays a vote the view
 * model kept. Three view-model streams feed observers that call back into this fragment, and
 * updateItems rebuilds the adapter's list from them. voteComment sends guests to the guest screen
 * and sends a toggled vote status for signed-in users.
 */
package com.belrator.android.ui.rating

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.request.VoteStatus
import app.comments.CommentHeaderHandler
import app.comments.CommentItem
import app.comments.CommentMoreHandler
import app.comments.CommentSearcher
import app.comments.CommentVoteHandler
import app.comments.CommentsAdapter
import app.comments.CommentsHeader
import app.comments.CommentsObserver
import comments.HiltAllCommentsFragment
import app.comments.SectionTitle
import app.databinding.AllCommentsBinding
import extensions.getNavigationResult
import java.util.ArrayList
import preferences.getCustomerId
import comments.CommentSummary
import ro.belrator.global.R

class AllCommentsFragment : HiltAllCommentsFragment<AllCommentsViewModel, AllCommentsBinding>() {
   private val layoutId = R.layout.all_comments_fragment

   override val getLayoutId get() = layoutId

   override val viewModel: AllCommentsViewModel
      get() = commentViewModel

   override fun onDestroyView() {

      super.onDestroyView()
   }

   /**
    * Scoped to this fragment; the overridden viewModel getter returns this same instance, so the
    * base class and this fragment share it, and a pendingVote stored here outlives the view being
    * rebuilt after navigation.
    */
   val commentViewModel: AllCommentsViewModel by viewModels()
   /**
    * Created lazily by getCommentState; the same object becomes row 0 of the adapter, so edits to
    * its fields show after the next updateItems.
    */
   private var commentSummary: CommentsHeader? = null
   @JvmField val items = ArrayList<Any>()
   /**
    * The adapter is built around this exact list, so updateItems changes it in place instead of
    * assigning a new list.
    */
   @JvmField val adapterItems = ArrayList<Any>()
   @JvmField val handler = Handler(Looper.getMainLooper())
   @JvmField val adapter = CommentsAdapter(
      adapterItems,
      CommentSearcher(this),
      CommentHeaderHandler(this),
      CommentVoteHandler(this),
      CommentMoreHandler(this)
   )

   override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
      (binding as AllCommentsBinding).setFragment(this)
      (arguments?.getSerializable("COMMENT_SUMMARY_FOR_ALL_COMMENT_PAGE") as? CommentSummary)?.let {
         val commentState = getCommentState()
         commentState.productId = it.optionId
         commentState.reviewCount = it.totalRateCount
         commentState.averageRating = it.starCount

         // A null optionId is sent as DEFAULT_VALUE (0).
         commentViewModel.getSearchCommentSummary(arrayListOf(it.optionId ?: DEFAULT_VALUE))
      }

      val navigationResult =
         getNavigationResult(Navigation.findNavController(requireActivity(), R.id.navHostFragment))
      // On the LIKE result the summary is reloaded before the kept vote is replayed; the COMMENT
      // result only replays it, and any other or missing result does neither.
      if (navigationResult?.value == "NON_USER_ORDER_ACTIVITY_RESULT_LIKE") {
         loadCommentSummary(false)
         // Replay the vote that was kept while the guest screen was shown
         commentViewModel.pendingVote?.let { pendingVote ->
            voteComment(pendingVote.first, pendingVote.second, pendingVote.third)
         }
      } else if (navigationResult?.value == "NON_USER_ORDER_ACTIVITY_RESULT_COMMENT") {
         // Replay the vote that was kept while the guest screen was shown
         commentViewModel.pendingVote?.let { pendingVote ->
            voteComment(pendingVote.first, pendingVote.second, pendingVote.third)
         }
      }

      // The three observers differ only by their index argument; each is bound to the view
      // lifecycle, so it stops when the view is destroyed.
      commentViewModel.commentListItem.observe(viewLifecycleOwner, CommentsObserver(this, 0))
      commentViewModel.commentListItemToOpenEvaluationPage.observe(viewLifecycleOwner, CommentsObserver(this, 1))

      commentViewModel.commentsLiveData.observe(viewLifecycleOwner, CommentsObserver(this, 2))
   }

   /**
    * The first call creates a zeroed header (0, 0f, 0, false); every later call returns that same
    * instance, which is why the non-null assertion below holds.
    */
   fun getCommentState(): CommentsHeader {
      if (commentSummary == null) {
         commentSummary = CommentsHeader(0, 0f, 0, false)
      }
      return commentSummary!!
   }

   fun loadCommentSummary(showLoading: Boolean) {
      // With no productId (for example, no summary was passed in), the method returns without any
      // request.
      val id = getCommentState().productId?.toInt() ?: return
      // Unlike the call in init, this one also sends the customer id and forceShow = true.
      commentViewModel.getSearchCommentSummary(
         arrayListOf(id),
         requireContext().getCustomerId().toString(),
         forceShow = true
      )
   }

   fun voteComment(
      comment: CommentItem?,
      voteIntention: Int,
      isLike: Boolean
   ) {

      // A detached fragment (null context) and a customer id of 0 both count as a guest.
      val customerId = context?.getCustomerId()?.toLong()
      val isLogged = customerId != null && customerId != 0L

      if (!isLogged) {
         // Keep the vote so it can be replayed once the guest screen returns
         commentViewModel.pendingVote = Triple(comment, voteIntention, isLike)

         // The guest screen is opened with the LIKE marker under the result key; init compares the
         // navigation result against that marker when this view is made again.
         val bundle = Bundle()
         bundle.putString(
            "NON_USER_ORDER_ACTIVITY_RESULT_KEY",
            "NON_USER_ORDER_ACTIVITY_RESULT_LIKE"
         )

         Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_global_nonUserOrderFragment, bundle)
         return
      }

      // Voting the same way as the current vote clears it
      if (isLike) {
         // A comment already liked sends NONE; otherwise (no vote, disliked, null comment) LIKE.
         commentViewModel.vote(
            comment, if (comment?.voteStatus == VoteStatus.LIKE)
               VoteStatus.NONE else VoteStatus.LIKE,
            voteIntention, isLike
         )
      } else {
         // Mirror of the like case: a comment already disliked sends NONE; otherwise DISLIKE.
         commentViewModel.vote(
            comment, if (comment?.voteStatus == VoteStatus.DISLIKE)
               VoteStatus.NONE else VoteStatus.DISLIKE,
            voteIntention, isLike
         )
      }
   }

   /**
    * Row 0 is always the header; an empty list adds a single SectionTitle(sortName) after it, so 0
    * items give 2 rows and 5 items give 6 rows, then the whole list is rebound.
    */
   @SuppressLint("NotifyDataSetChanged")
   fun updateItems(sortName: String?, items: ArrayList<Any>) {
      adapterItems.clear()

      adapterItems.add(getCommentState())
      if (items.isEmpty())
         adapterItems.add(SectionTitle(sortName))
      else
         adapterItems.addAll(items)

      adapter.notifyDataSetChanged()
   }

   companion object {
      /**
       * Fallback product id used when the passed summary has no optionId.
       */
      const val DEFAULT_VALUE = 0
   }
}
