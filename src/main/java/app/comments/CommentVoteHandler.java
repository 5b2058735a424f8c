/*
 * Wraps the comments fragment so the adapter can bind it into every comment row next to the row's
 * position.
 */
package app.comments;

import com.belrator.android.ui.rating.AllCommentsFragment;

public final class CommentVoteHandler {
    public final AllCommentsFragment fragment;

    public CommentVoteHandler(AllCommentsFragment fragment) {
        this.fragment = fragment;
    }
}
