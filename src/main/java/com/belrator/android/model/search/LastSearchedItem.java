package com.belrator.android.model.search;

import java.io.Serializable;

import tc.x_2;

/**
 * Serializing an instance also serializes type, so LastSearchedItemType must be serializable as
 * well.
 */
public final class LastSearchedItem implements Serializable {
    private final String text;
    private final LastSearchedItemType type;


    public LastSearchedItem(String text, LastSearchedItemType type) {
        x_2.i(text, "text");
        x_2.i(type, "type");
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
