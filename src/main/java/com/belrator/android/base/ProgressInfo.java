package com.belrator.android.base;

import java.io.Serializable;

/**
 * Serializable progress information.
 */
public final class ProgressInfo implements Serializable {

    public final String title;

    public final String actionText;

    public final String message;

    /**
     * Holds the progressEnum argument.
     */
    public final int progressType;

    public final int progressValue;

    /**
     * Construct the {@link ProgressInfo}
     *
     * @param title Progress info title string.
     * @param message Progress info subtitle string.
     * @param progressEnum Progress type.
     * @param progressValue Progress value.
     */
    public ProgressInfo(String title, String message, int progressEnum, int progressValue) {
        this.title = title;
        // This constructor always leaves actionText null.
        this.actionText = null;
        this.message = message;
        this.progressType = progressEnum;
        this.progressValue = progressValue;
    }
}
