/*
 * A spatial index of points with attached values, for collecting every value that falls inside a
 * rectangle. Insert walks down to the leaf whose box holds the point. A leaf with more than
 * MAX_ITEMS items moves them into four new children and keeps none itself. Search skips each
 * subtree whose box misses the query.
 */
package quadtree;

import bounds.Bounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Point quad tree over a box: a node keeps its items until it holds more than MAX_ITEMS, then
 * splits into four quadrants (down to MAX_DEPTH). search collects the items inside a box.
 */
public final class QuadTree {

    /**
     * A leaf splits on its 51st item; a node at MAX_DEPTH never splits, so its list keeps growing.
     */
    private static final int MAX_ITEMS = 50;
    private static final int MAX_DEPTH = 40;

    public final Bounds bounds;
    public final int depth;
    public List<QuadTree> children;
    public List<Item> items;

    public QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public void insert(double x, double y, Object value) {
        if (children != null) {
            for (QuadTree child : children) {
                if (child.bounds.contains(x, y)) {
                    child.insert(x, y, value);
                    return;
                }
            }
            // Once a node has split, a point that no child box contains is dropped here.
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(new Item(x, y, value));
        if (items.size() > MAX_ITEMS && depth < MAX_DEPTH) {
            split();
        }
    }

    private void split() {
        children = new ArrayList<>(4);
        // Child order: low x/low y, high x/low y, low x/high y, high x/high y. A point on a shared
        // edge goes to the first child that contains it.
        children.add(new QuadTree(new Bounds(bounds.minX, bounds.midX, bounds.minY, bounds.midY), depth + 1));
        children.add(new QuadTree(new Bounds(bounds.midX, bounds.maxX, bounds.minY, bounds.midY), depth + 1));
        children.add(new QuadTree(new Bounds(bounds.minX, bounds.midX, bounds.midY, bounds.maxY), depth + 1));
        children.add(new QuadTree(new Bounds(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY), depth + 1));
        List<Item> held = items;
        // Cleared first, so the re-inserts below go down through the new children instead of back
        // into this list.
        items = null;
        for (Item item : held) {
            insert(item.x, item.y, item.value);
        }
    }

    public void search(Bounds searchBounds, Collection found) {
        if (!bounds.intersects(searchBounds)) {
            return;
        }
        if (children != null) {
            for (QuadTree child : children) {
                child.search(searchBounds, found);
            }
        } else if (items != null) {
            for (Item item : items) {
                // A node that intersects the query can still hold items outside it, so each item
                // is tested.
                if (searchBounds.contains(item.x, item.y)) {
                    found.add(item.value);
                }
            }
        }
    }

    public static final class Item {
        public final double x;
        public final double y;
        public final Object value;

        Item(double x, double y, Object value) {
            this.x = x;
            this.y = y;
            this.value = value;
        }
    }
}
