/*
 * Data-binding observable holding a fixed id and three error strings, one each for request, mail
 * and password. Each setter rejects null, stores the value, then notifies bound views with a
 * numeric property id so they re-read the matching Bindable getter. The constructor starts all
 * three strings as empty.
 */
package com.belrator.android.model.login;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRecyclerAccount extends BaseObservable {
    private final int id;
    private String errorRequest;
    private String errormail;
    private String errorpassword;

    @Bindable
    public final String getErrorRequest() {
        return this.errorRequest;
    }

    public final void setErrorRequest(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        this.errorRequest = value;
        // Views listening for property id 24 refresh from getErrorRequest; the other setters use
        // 27 and 28, so each change reaches only its own listeners.
        this.notifyPropertyChanged(24);
    }

    @Bindable
    public final String getErrormail() {
        return this.errormail;
    }

    public final void setErrormail(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        this.errormail = value;
        this.notifyPropertyChanged(27);
    }

    @Bindable
    public final String getErrorpassword() {
        return this.errorpassword;
    }

    public final void setErrorpassword(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        this.errorpassword = value;
        this.notifyPropertyChanged(28);
    }

    /**
     * No notification is sent here, since no views are bound while the object is being built.
     */
    public ItemRecyclerAccount(int id) {
        this.id = id;
        this.errormail = "";
        this.errorpassword = "";
        this.errorRequest = "";
    }

    public final int getId() { return this.id; }
}
