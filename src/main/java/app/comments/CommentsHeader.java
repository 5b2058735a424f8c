/*
 * Mutable header row carrying a product's average rating, review count, evaluation flag and a
 * loading flag. The message, title and subtitle start as empty strings so bindings never read null
 * for them.
 */
package app.comments;

public final class CommentsHeader extends ListItem {
    public String message;
    public Integer productId;
    public String title;
    public String subtitle;
    public boolean loading;
    public Float averageRating;
    public Integer reviewCount;
    public Boolean hasEvaluation;

    public CommentsHeader(Integer productId, Float averageRating, Integer reviewCount,
                   Boolean hasEvaluation) {
        this.productId = productId;
        this.title = "";
        this.subtitle = "";
        this.averageRating = averageRating;
        this.reviewCount = reviewCount;
        this.message = "";
        this.hasEvaluation = hasEvaluation;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
