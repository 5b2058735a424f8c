/*
 * Response wrapper for a localization payload: the language creation date, the creation date of
 * its multi-language values, an isUpdated flag, and a map from text keys to translated strings.
 * All four fields are final, set once in the constructor and exposed only through getters.
 */
package com.belrator.android.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizationResponseEntity extends BaseEntity {
    @SerializedName("languageCreationDate")
    private final Date languageCreationDate;
    @SerializedName("multiLanguageValueCreationDate")
    private final MultiLanguageValueCreationDate multiLanguageValueCreationDate;
    @SerializedName("isUpdated")
    private final boolean isUpdated;
    @SerializedName("languageValues")
    private final Map<String, String> languageValues;

    public final Date getLanguageCreationDate() {
        return this.languageCreationDate;
    }

    public final Map<String, String> getLanguageValues() {
        return this.languageValues;
    }

    public final MultiLanguageValueCreationDate getMultiLanguageValueCreationDate() {
        return this.multiLanguageValueCreationDate;
    }

    public final boolean isUpdated() {
        return this.isUpdated;
    }

    /**
     * Unlike the creation date and values map, multiLanguageValueCreationDate is stored without an
     * Intrinsics.checkNotNullParameter call, so callers should allow it to be absent.
     */
    public LocalizationResponseEntity(Date languageCreationDate, MultiLanguageValueCreationDate multiLanguageValueCreationDate, boolean isUpdated, Map<String, String> languageValues) {
        super();
        Intrinsics.checkNotNullParameter(languageCreationDate, "languageCreationDate");
        Intrinsics.checkNotNullParameter(languageValues, "languageValues");
        this.languageCreationDate = languageCreationDate;
        this.multiLanguageValueCreationDate = multiLanguageValueCreationDate;
        this.isUpdated = isUpdated;
        this.languageValues = languageValues;
    }
}
