package streams;

import java.util.Iterator;
import java.util.List;

/**
 * A source that hands out the items of a list, in order (MultiTypeHandler type 9).
 */
public final class ListSource implements Iterable<Object> {
    public final List<?> items;
    public final int kind;

    public ListSource(List<?> items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return ((List<Object>) items).iterator();
    }
}
