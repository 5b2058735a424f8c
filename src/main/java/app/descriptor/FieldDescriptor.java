/*
 * Pairs a field name with a property map and compares by value, so equal names and equal maps give
 * equal descriptors with equal hashes.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Both fields must be non-null: a null name or map throws NullPointerException here and in
        // hashCode.
        if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    /**
     * Returns the Firebase encoders' own builder, not an instance of this class.
     */
    public static com.google.firebase.encoders.FieldDescriptor.Builder createLegacy(String name) {
        return com.google.firebase.encoders.FieldDescriptor.builder(name);
    }

    public static FieldDescriptor withoutProperties(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Only the property values are printed, not their keys, so a map {tag=1} appears as
        // properties=[1].
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }
}
