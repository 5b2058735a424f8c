/*
 * Feeds the fragment's row list to a data-bound list. The class of each row picks its layout, and
 * bindItem pushes the row and the helper objects it needs into the layout's binding variables.
 * Header rows get the searcher and the header handler. Comment rows get their position and the
 * vote and more handlers. Any other row gets only itself.
 */
package app.comments;

import androidx.databinding.ViewDataBinding;

import app.core2.BindingViewHolder;
import app.binding.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

public final class CommentsAdapter extends ItemListAdapter {
    public final CommentSearcher searcher;
    public final CommentHeaderHandler headerHandler;
    public final CommentVoteHandler voteHandler;
    public final CommentMoreHandler moreHandler;

    public CommentsAdapter(ArrayList items,
                    CommentSearcher searcher, CommentHeaderHandler headerHandler,
                    CommentVoteHandler voteHandler, CommentMoreHandler moreHandler) {
        super(items);
        this.searcher = searcher;
        this.headerHandler = headerHandler;
        this.voteHandler = voteHandler;
        this.moreHandler = moreHandler;
    }

    @Override
    public final int getItemLayoutId(int position) {
        // The order of the checks matters: CommentsHeader is tested first, then CommentItem.
        // Anything else, such as a SectionTitle, falls through to the no-item layout.
        return items.get(position) instanceof CommentsHeader ? R.layout.item_all_comments_header :
                items.get(position) instanceof CommentItem ?
                        R.layout.item_all_comments_list_item :
                        R.layout.item_all_comments_no_item;
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position,
                         List payloads) {
        ViewDataBinding binding = holder.binding;
        // Every entry is assumed to be a ListItem; any other object fails this cast.
        ListItem item = (ListItem) items.get(position);
        // Data-binding variable ids of the item layouts
        if (item instanceof CommentsHeader) {
            binding.setVariable(16, item);
            binding.setVariable(69, searcher);
            binding.setVariable(79, headerHandler);
        } else if (item instanceof CommentItem) {
            binding.setVariable(16, item);
            // The adapter position is bound so the comment layout can refer to its own index in
            // the list.
            binding.setVariable(60, position);
            binding.setVariable(53, voteHandler);
            binding.setVariable(49, moreHandler);
        } else {
            binding.setVariable(16, item);
        }
    }

    @Override
    public final int getItemCount() {
        // The count is read from the same items list that getItemLayoutId and bindItem index into,
        // so positions always line up with it.
        return this.items.size();
    }
}
