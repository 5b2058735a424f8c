/*
 * Handles three kinds of view-model output for the comments screen; the type passed in fixes which
 * kind. A new comment list rebuilds the fragment's rows with the comment state on top, copies them
 * into adapterItems and reattaches the adapter. A list checked before writing decides whether to
 * call the need-buy dialog, open the evaluation screen, show a warning dialog or report an
 * existing comment. A vote result changes one comment's counters and vote status in place and
 * redraws only that row.
 */
package app.comments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.network.request.VoteStatus;
import com.belrator.android.ui.rating.AllCommentsFragment;

import app.comment.ApplyCommentDialogFragment;

import config.ConfigHelper;

import app.databinding.AllCommentsBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import ro.belrator.global.R;

import kotlin.Triple;
import kotlin.Unit;

public final class CommentsObserver implements Observer {
    public final int type;
    public final AllCommentsFragment fragment;

    public CommentsObserver(AllCommentsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // 0: comment list, 1: check before writing a comment, otherwise: vote result
        switch (type) {
            case 0: {
                ArrayList list = (ArrayList) value;
                ArrayList items = fragment.items;
                // The list is cleared before refilling so no rows from the previous result remain.
                // The comment state always becomes the first row, ahead of the new comments.
                items.clear();
                items.add(fragment.getCommentState());
                items.addAll(list);
                // adapterItems is refilled from a separate copy of items, so both lists hold the
                // same rows but stay separate list objects.
                ArrayList copy = new ArrayList<>();
                copy.addAll(items);
                ArrayList adapterItems = fragment.adapterItems;
                adapterItems.clear();
                adapterItems.addAll(copy);
                ((AllCommentsBinding) fragment.getBinding()).commentList.setItemAnimator(null);
                ((AllCommentsBinding) fragment.getBinding()).commentList.setAdapter(fragment.adapter);
                return;
            }
            case 1: {
                ArrayList list = (ArrayList) value;
                // The check runs only when the view lifecycle is in any state other than exactly
                // STARTED; in STARTED the value is ignored.
                if (fragment.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                    ArrayList ownComments = new ArrayList<>();
                    Context context = fragment.requireContext();
                    // A comment counts as the user's own only when its author name exactly equals
                    // the first name stored in config.
                    String userName = ConfigHelper.getFirstName(context);
                    for (CommentItem comment : (ArrayList<CommentItem>) list) {
                        Long commentProductId = comment.productId;
                        Integer productId = fragment.getCommentState().productId;
                        // The state's Integer product id is widened to Long before comparing,
                        // because Objects.equals treats Integer 5 and Long 5 as unequal. A null
                        // state id matches only comments whose product id is also null.
                        if (Objects.equals(commentProductId, productId != null ? Long.valueOf(productId.intValue()) : null)
                                && Objects.equals(comment.authorName, userName)) {
                            ownComments.add(comment);
                        }
                    }
                    // With no own comment for this product, the fragment's
                    // showNeedBuyToCommentDialog is called with true.
                    if (ownComments.isEmpty()) {
                        fragment.showNeedBuyToCommentDialog(true);
                    } else {
                        ArrayList pendingComments = new ArrayList<>();
                        for (Object item : ownComments) {
                            Evaluation evaluation = ((CommentItem) item).evaluation;
                            Integer status;
                            // Only own comments whose evaluation status is exactly 0 are kept; a
                            // missing evaluation or a null status excludes the comment.
                            if (evaluation != null && (status = evaluation.getStatus()) != null && status.intValue() == 0) {
                                pendingComments.add(item);
                            }
                        }
                        if (!pendingComments.isEmpty()) {
                            Iterator iterator = pendingComments.iterator();
                            Object found;
                            Integer commentWriteDaysLeft;
                            // Walks the kept comments in order and stops at the first one whose
                            // commentWriteDaysLeft is positive. For example, days left of 0 and
                            // then 5 picks the second comment. If the iterator runs out first,
                            // found is null.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                Evaluation evaluation = ((CommentItem) found).evaluation;
                                if (evaluation != null) {
                                    commentWriteDaysLeft = evaluation.getCommentWriteDaysLeft();
                                } else {
                                    commentWriteDaysLeft = null;
                                }
                            } while (commentWriteDaysLeft.intValue() <= 0);
                            CommentItem comment = (CommentItem) found;
                            Unit navigated = null;
                            // A comment that still has days left opens the evaluation screen, with
                            // its evaluation passed under the key EVALUATION_COMMENT.
                            if (comment != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("EVALUATION_COMMENT", comment.evaluation);
                                FragmentActivity activity = fragment.requireActivity();
                                Navigation.findNavController(activity, R.id.navHostFragment)
                                        .navigate(R.id.action_allCommentsFragment_to_productEvaluationFragment,
                                        bundle);
                                navigated = Unit.INSTANCE;
                            }
                            // navigated stays null only when no kept comment had days left. In
                            // that case the dialog is shown with the text key
                            // WARNING_FOR_THIRTY_DAYS instead.
                            if (navigated == null) {
                                Bundle bundle = new Bundle();
                                ApplyCommentDialogFragment dialog = new ApplyCommentDialogFragment();
                                bundle.putString("EVALUATION_DIALOG_TEXT", "WARNING_FOR_THIRTY_DAYS");
                                dialog.setArguments(bundle);
                                dialog.show(fragment.getParentFragmentManager(), dialog.getTag());
                            }
                            return;
                        }
                        // Reached when the user has own comments for this product but none of them
                        // has status 0.
                        fragment.showCommentExistDialogDialog();
                    }
                }
                return;
            }
            default: {
                // The Triple carries the row position first, the comment second and the like flag
                // third.
                Triple triple = (Triple) value;
                CommentItem comment = (CommentItem) triple.getSecond();
                int position = ((Number) triple.getFirst()).intValue();
                boolean isLike = (Boolean) triple.getThird();
                // hasVote becomes true only for a non-null comment whose voteStatus is non-null
                // and non-zero. decremented defaults to 0, so a counter that is already 0 stays at
                // 0 instead of going negative.
                boolean hasVote = false;
                Integer decremented = 0;
                if (comment != null) {
                    Integer voteStatus = comment.voteStatus;
                    if (voteStatus != null && voteStatus.intValue() != 0) {
                        hasVote = true;
                    }
                }
                // With an existing vote, four checks compare the tap against the current LIKE or
                // DISLIKE status. The first three redraw the row and return; the fourth falls
                // through to the shared redraw at the end.
                if (hasVote) {
                    if (isLike) {
                        Integer voteStatus = comment.voteStatus;
                        VoteStatus status = VoteStatus.INSTANCE;
                        int like = status.getLIKE();
                        // A like tap on a liked comment undoes the vote: 3 likes become 2 and the
                        // status becomes NONE.
                        if (voteStatus != null && voteStatus.intValue() == like) {
                            if (comment.likeCount.intValue() > 0) {
                                decremented = comment.likeCount.intValue() - 1;
                            }
                            comment.likeCount = decremented;
                            comment.voteStatus = status.getNONE();
                            fragment.adapter.notifyItemChanged(position);
                            return;
                        }
                    }
                    if (!isLike) {
                        Integer voteStatus = comment.voteStatus;
                        VoteStatus status = VoteStatus.INSTANCE;
                        int like = status.getLIKE();
                        // A dislike tap on a liked comment switches the vote: 3 likes become 2, 1
                        // dislike becomes 2, and the status becomes DISLIKE.
                        if (voteStatus != null && voteStatus.intValue() == like) {
                            if (comment.likeCount.intValue() > 0) {
                                decremented = comment.likeCount.intValue() - 1;
                            }
                            comment.likeCount = decremented;
                            comment.dislikeCount = comment.dislikeCount.intValue() + 1;
                            comment.voteStatus = status.getDISLIKE();
                            fragment.adapter.notifyItemChanged(position);
                            return;
                        }
                    }
                    if (isLike) {
                        Integer voteStatus = comment.voteStatus;
                        VoteStatus status = VoteStatus.INSTANCE;
                        int dislike = status.getDISLIKE();
                        // A like tap on a disliked comment switches the other way: 0 likes become
                        // 1, 2 dislikes become 1, and the status becomes LIKE.
                        if (voteStatus != null && voteStatus.intValue() == dislike) {
                            comment.likeCount = comment.likeCount.intValue() + 1;
                            if (comment.dislikeCount.intValue() > 0) {
                                decremented = comment.dislikeCount.intValue() - 1;
                            }
                            comment.dislikeCount = decremented;
                            comment.voteStatus = status.getLIKE();
                            fragment.adapter.notifyItemChanged(position);
                            return;
                        }
                    }
                    if (!isLike) {
                        Integer voteStatus = comment.voteStatus;
                        VoteStatus status = VoteStatus.INSTANCE;
                        int dislike = status.getDISLIKE();
                        // A dislike tap on a disliked comment undoes the vote: 1 dislike becomes 0
                        // and the status becomes NONE. A non-zero status that equals neither
                        // constant changes nothing here, but the row is still redrawn below.
                        if (voteStatus != null && voteStatus.intValue() == dislike) {
                            if (comment.dislikeCount.intValue() > 0) {
                                decremented = comment.dislikeCount.intValue() - 1;
                            }
                            comment.dislikeCount = decremented;
                            comment.voteStatus = status.getNONE();
                        }
                    }
                } else if (isLike) {
                    // No current vote plus a like tap: 4 likes become 5, any dislike is taken back
                    // if the status equals DISLIKE, and the status becomes LIKE.
                    if (comment != null) {
                        comment.likeCount = comment.likeCount.intValue() + 1;
                    }
                    Integer voteStatus = comment.voteStatus;
                    VoteStatus status = VoteStatus.INSTANCE;
                    int dislike = status.getDISLIKE();
                    if (voteStatus != null && voteStatus.intValue() == dislike) {
                        if (comment.dislikeCount.intValue() > 0) {
                            decremented = comment.dislikeCount.intValue() - 1;
                        }
                        comment.dislikeCount = decremented;
                    }
                    comment.voteStatus = status.getLIKE();
                } else {
                    // No current vote plus a dislike tap mirrors the like case: dislikes rise by
                    // one, a like is taken back if the status equals LIKE, and the status becomes
                    // DISLIKE.
                    if (comment != null) {
                        comment.dislikeCount = comment.dislikeCount.intValue() + 1;
                    }
                    Integer voteStatus = comment.voteStatus;
                    VoteStatus status = VoteStatus.INSTANCE;
                    int like = status.getLIKE();
                    if (voteStatus != null && voteStatus.intValue() == like) {
                        if (comment.likeCount.intValue() > 0) {
                            decremented = comment.likeCount.intValue() - 1;
                        }
                        comment.likeCount = decremented;
                    }
                    comment.voteStatus = status.getDISLIKE();
                }
                // Only the row at the position from the Triple is redrawn, so the rest of the list
                // is not rebound.
                fragment.adapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
