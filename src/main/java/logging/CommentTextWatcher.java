/*
 * After each edit of the comment search text, sets the submit button background and counter
 * visibility by text length, then debounces a search through the listener fragment's handler.
 * Every edit clears all pending callbacks on that handler before posting a new 200 ms search, so
 * only the last text typed within that window is searched. It also flags the fragment's comment
 * state as loading and copies the text into the first list item when that item is a
 * CommentsHeader.
 */
package logging;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.TextWatcherAdapter;

import app.comments.CommentSearcher;

import app.comments.CommentsHeader;

import kotlin.collections.CollectionsKt;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class CommentTextWatcher extends TextWatcherAdapter
{

	public final TextView counterView;
	public final ViewGroup submitButton;
	public final CommentSearcher listener;

	public CommentTextWatcher( BaseTextViewRegular textView,
	                    RelativeLayout submitButton,
	                    CommentSearcher listener,
	                    CommentsHeader header )
	{
		this.counterView  = textView;
		this.submitButton = submitButton;
		this.listener     = listener;
	}

	@Override
	public void afterTextChanged( Editable editable )
	{
		// A null or empty editable becomes an empty string, so the length check below never sees
		// null.
		String message = ((editable == null || editable.length() == 0)) ?
		                 "" :
		                 "" + editable;

		int defResId;

		var len = message.length();
		// Three or more characters, e.g. "abc", select the grey background and hide the counter;
		// "ab" selects red and shows it.
		if( len >= 3 )
		{
			defResId = R.drawable.bg_button_grey;

			var textView = counterView;
			if( textView != null ) textView.setVisibility( View.GONE );
		}
		else
		{
			defResId = R.drawable.bg_button_red;

			var textView = counterView;
			if( textView != null ) textView.setVisibility( View.VISIBLE );
		}

		submitButton.setBackgroundResource( defResId );

		CommentSearcher listener = this.listener;
		if( listener != null )
		{
			var handler = listener.fragment.handler;
			handler.removeCallbacksAndMessages( null );
			handler.postDelayed( () -> listener.search( message ), 200 );

			listener.fragment.getCommentState().loading = true;

			// getOrNull gives null for an empty list, and the instanceof check skips any other
			// first item.
			Object first = CollectionsKt.getOrNull( listener.fragment.adapterItems, 0 );
			CommentsHeader item = first instanceof CommentsHeader ? (CommentsHeader) first : null;
			if( item != null ) item.message = message;
		}
	}
}
