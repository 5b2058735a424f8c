/*
 * Common base for list rows, making every row serializable and shallow-cloneable through
 * Object.clone.
 */
package app.comments;

import java.io.Serializable;

public abstract class ListItem implements Serializable, Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
