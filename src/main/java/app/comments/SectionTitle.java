/*
 * List row holding only a fixed title; the comments adapter binds it with the no-item layout.
 */
package app.comments;

public final class SectionTitle extends ListItem {
    public final String title;

    public SectionTitle(String title) {
        this.title = title;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
