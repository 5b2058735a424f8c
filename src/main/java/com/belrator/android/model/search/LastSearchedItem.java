/*
 * Immutable search history entry of a text and its LastSearchedItemType, both required non-null.
 * It is Serializable, which for Java serialization also needs the type value to be serializable.
 */
package com.belrator.android.model.search;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class LastSearchedItem implements Serializable {
    private final String text;
    private final LastSearchedItemType type;


    public LastSearchedItem(String text, LastSearchedItemType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        this.text = text;
        this.type = type;
    }

    public final String getText() {
        return this.text;
    }

    public final LastSearchedItemType getType() {
        return this.type;
    }
}
