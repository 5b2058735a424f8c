/*
 * Response wrapper for phone validation holding one BaseResult under JSON key "result", not
 * null-checked. Room's @Ignore keeps the field out of any table, so @ColumnInfo has no effect.
 */
package com.belrator.android.network.entity;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.belrator.android.model.BaseResult;

public final class ValidatePhoneNumberEntity extends BaseEntity {
    @SerializedName("result")
    @ColumnInfo(name = "result")
    @Ignore
    private final BaseResult result;

    public final BaseResult getResult() {
        return this.result;
    }

    public ValidatePhoneNumberEntity(BaseResult result) {
        super();
        this.result = result;
    }
}
