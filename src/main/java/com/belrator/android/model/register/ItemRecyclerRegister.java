/*
 * Observable holder of five validation error texts for one registration row with a fixed id. Each
 * setter stores its text and notifies data binding so views bound to that getter refresh; setters
 * reject null.
 */
package com.belrator.android.model.register;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRecyclerRegister extends BaseObservable {
    private final int id;
    private String errormail;
    private String errorpassword;
    private String errorphone;
    private String erroractivation;
    private String errorcontract;

    @Bindable
    public final String getErroractivation() {
        return this.erroractivation;
    }

    public final void setErroractivation(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.erroractivation = value;
        // Each setter raises its own property id, 25 to 29, so only views bound to that one
        // @Bindable getter refresh; giving a setter another setter's id would refresh the wrong
        // field.
        this.notifyPropertyChanged(25);
    }

    @Bindable
    public final String getErrorcontract() {
        return this.errorcontract;
    }

    public final void setErrorcontract(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.errorcontract = value;
        this.notifyPropertyChanged(26);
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

    @Bindable
    public final String getErrorphone() {
        return this.errorphone;
    }

    public final void setErrorphone(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.errorphone = value;
        this.notifyPropertyChanged(29);
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Every error starts as an empty string and setters reject null, so no getter ever returns
     * null and bound views start with no error shown.
     */
    public ItemRecyclerRegister(int id) {
        this.id = id;
        this.errormail = "";
        this.errorpassword = "";
        this.errorphone = "";
        this.erroractivation = "";
        this.errorcontract = "";
    }
}
