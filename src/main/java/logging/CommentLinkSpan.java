/*
 * Clickable text span, drawn without underline, that marks its comment as verified and makes the
 * owner fragment's adapter redraw every item. A null owner ignores the click; a null comment still
 * triggers the redraw.
 */
package logging;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.comments.CommentItem;

import app.comments.CommentVoteHandler;

public final class CommentLinkSpan extends ClickableSpan
{
	public final CommentVoteHandler owner;
	public final CommentItem comment;

	public CommentLinkSpan( CommentVoteHandler owner, CommentItem item )
	{
		this.owner   = owner;
		this.comment = item;
	}

	@Override
	public void onClick( View view )
	{
		var owner = this.owner;
		if( owner != null )
		{
			var comment         = this.comment;
			var fragment = owner.fragment;
			if( comment != null ) comment.verified = Boolean.TRUE;
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updateDrawState( TextPaint ds )
	{
		super.updateDrawState( ds );
		// Removes the underline that ClickableSpan's default draw state applies.
		ds.setUnderlineText( false );
	}
}
