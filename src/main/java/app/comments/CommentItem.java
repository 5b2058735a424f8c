/*
 * Models one comment row in the comments list: author, product, rating, dates, text, the vote
 * counters and the server evaluation it came from. The verified flag and vote fields are left
 * mutable because the vote observer changes the like and dislike counts and voteStatus in place
 * and then redraws only that row. Every other field is fixed at construction.
 */
package app.comments;

import com.belrator.android.network.entity.Evaluation;

import text.StringUtils;

public final class CommentItem extends ListItem {
    public final String authorName;
    public final Long productId;
    public final Float rating;
    public final String createdDate;
    public final String text;
    public final String title;
    public Boolean verified;
    public Integer likeCount;
    public Integer dislikeCount;
    public Integer voteStatus;
    public final Integer index;
    public final Evaluation evaluation;
    public final String readMoreLabel = "Devamı";

    public CommentItem(String authorName, Long productId, Float rating, String createdDate,
                      Boolean verified, String text, String title, Integer likeCount,
                      Integer dislikeCount, Integer voteStatus, Integer index,
                      Evaluation evaluation) {
        this.authorName = authorName;
        this.productId = productId;
        this.rating = rating;
        this.createdDate = createdDate;
        this.verified = verified;
        this.text = text;
        this.title = title;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.voteStatus = voteStatus;
        this.index = index;
        this.evaluation = evaluation;
    }

    /**
     * True only for text longer than 100 characters that does not already end with "... " plus
     * readMoreLabel. For example, a 150-character text gives true, while a 100-character text,
     * null or empty gives false.
     */
    public final boolean isExpandable() {
        return !(text == null || text.length() == 0 || text.length() <= 100 ||
                StringUtils.endsWith(text, "... " + readMoreLabel));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
