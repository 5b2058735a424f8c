/*
 * Forwards a comment like tap to the callback's fragment as a vote on the comment at its list
 * position, using the liked flag captured at construction. With a null callback the tap does
 * nothing.
 */
package logging;

import android.view.View;

import app.comments.CommentItem;

import app.comments.CommentMoreHandler;

public final class CommentLikeClickListener implements View.OnClickListener
{
	public final boolean liked;
	public final CommentMoreHandler callback;
	public final CommentItem comment;
	public final int commentPosition;

	public CommentLikeClickListener( boolean liked, CommentMoreHandler callback, CommentItem comment, int position )
	{
		this.liked           = liked;
		this.callback        = callback;
		this.comment         = comment;
		this.commentPosition = position;
	}

	@Override
	public void onClick( View view )
	{
		// Both branches make the same call; liked only decides whether true or false is passed.
		if( liked )
		{
			if( callback != null ) callback.fragment.voteComment( comment, commentPosition, true );
		}
		else if( callback != null ) callback.fragment.voteComment( comment, commentPosition, false );
	}
}
