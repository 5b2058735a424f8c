package com.belrator.android.ui.rating;

import androidx.lifecycle.MutableLiveData;

import app.basket.actions.CheckoutApiRepository;

import app.kotlin.KotlinCallback;
import app.comments.CommentItem;
import app.comments.VoteSubmitJob;

import androidx.lifecycle.ViewModelKt;

import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.belrator.android.base.BaseViewModel;

public final class AllCommentsViewModel extends BaseViewModel {
    public final CheckoutApiRepository repository;
    /**
     * Not final and not set in the constructor, so it stays null until assigned from outside.
     */
    public KotlinCallback commentsEvent;
    public final MutableLiveData commentsLiveData;
    /** A guest's vote (comment, row position, like), kept while the guest screen is shown. */
    public Triple<CommentItem, Integer, Boolean> pendingVote;

    public AllCommentsViewModel(CheckoutApiRepository checkoutApiRepository) {
        super();
        this.repository = checkoutApiRepository;
        this.commentsLiveData = new MutableLiveData();
    }

    /** Sends the vote on the comment at the row position; a success posts (position, comment, like) to commentsLiveData. */
    public final void vote(CommentItem comment, int voteStatus, int position, boolean isLike) {
        VoteSubmitJob job = new VoteSubmitJob(this, comment, voteStatus, position, isLike);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> job.run(continuation));
    }
}
