package model;

/**
 * A loaded binary of a crash report (name, base address, size, uuid), as MultiTypeHandler type 1
 * reads it.
 */
public final class BinaryImage {
    public String name;
    public long baseAddress;
    public long size;
    public String uuid;

    public BinaryImage build() {
        return this;
    }
}
