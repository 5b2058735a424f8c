/*
 * Filters the fragment's comment rows by a search term and hands the term and the matches back to
 * the fragment through updateItems. A term shorter than three characters leaves the rows as they
 * are and only asks the adapter to redraw.
 */
package app.comments;

import com.belrator.android.ui.rating.AllCommentsFragment;

import java.util.ArrayList;
import java.util.Locale;

import text.StringUtils;

public final class CommentSearcher {
    public final AllCommentsFragment fragment;

    public CommentSearcher(AllCommentsFragment fragment) {
        this.fragment = fragment;
    }

    public final void search(String text) {
        AllCommentsFragment fragment = this.fragment;
        fragment.getCommentState().loading = true;
        // A null term counts as empty, so it takes the redraw branch like any term under three
        // characters.
        if ((text == null ? "" : text).length() >= 3) {
            ArrayList items = fragment.items;
            ArrayList comments = new ArrayList<>();
            // Only CommentItem rows are searched, so the header and any other row types never
            // appear in the result.
            for (Object item : items) {
                if (item instanceof CommentItem) {
                    comments.add(item);
                }
            }
            ArrayList unboundedFilteredList = new ArrayList<>();
            for (Object item : comments) {
                CommentItem it = (CommentItem) item;
                boolean matches = false;
                // This is a case-insensitive substring match, with both sides lower-cased using
                // Locale.ROOT. For example, the term "GOOD" matches the text "very good". A
                // comment with null text never matches.
                if ((it.text != null) && StringUtils.contains(it.text.toLowerCase(Locale.ROOT), (text == null ? "" : text).toLowerCase(Locale.ROOT), false)) {
                    matches = true;
                }
                if (matches) {
                    unboundedFilteredList.add(item);
                }
            }
            fragment.updateItems(text, unboundedFilteredList);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
