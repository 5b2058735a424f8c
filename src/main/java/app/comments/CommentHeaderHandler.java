/*
 * Wraps the comments fragment in a holder that the adapter binds into the header row's layout.
 */
package app.comments;

import com.belrator.android.ui.rating.AllCommentsFragment;

public final class CommentHeaderHandler {
    public final AllCommentsFragment fragment;

    public CommentHeaderHandler(AllCommentsFragment fragment) {
        this.fragment = fragment;
    }
}
