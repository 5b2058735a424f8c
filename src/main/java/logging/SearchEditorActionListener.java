/*
 * Runs a comment search when the editor reports action id 3, after hiding the soft keyboard for
 * the stored edit text. The method returns true on every path, so each editor action is reported
 * as handled.
 */
package logging;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.comments.CommentSearcher;

import app.comments.CommentsHeader;

import com.belrator.android.base.view.edittext.BaseEditText;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{

	public final EditText editText;
	public final CommentSearcher listener;

	public SearchEditorActionListener( BaseEditText editText, CommentSearcher listener, CommentsHeader header )
	{
		this.editText = editText;
		this.listener = listener;
	}

	@Override
	public boolean onEditorAction( TextView view, int actionId, KeyEvent event )
	{
		EditText editText = this.editText;
		// Any other action id returns early, so neither the keyboard hiding nor the search runs
		// for it.
		if( actionId != 3 ) return true;
		InputMethodManager imm = (InputMethodManager) editText.getContext()
		                                                      .getSystemService( "input_method" );
		imm.hideSoftInputFromWindow( editText.getWindowToken(), 2 );

		CommentSearcher listener = this.listener;
		// With a null listener the keyboard is still hidden but no search runs.
		if( listener != null ) listener.search( editText.getText()
		                                                .toString() );

		return true;
	}
}
