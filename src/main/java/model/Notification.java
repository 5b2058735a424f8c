package model;

import java.util.List;

/**
 * A named thread of a crash report with its importance and stack frames, as MultiTypeHandler type
 * 0 reads it.
 */
public final class Notification {
    public String name;
    public int importance;
    public List<Object> frames;

    public Notification build() {
        return this;
    }
}
