/*
 * Collects the fields of a customer address request through setters only, with no getters, so
 * values set here are read back only by whatever serializes the object. The class is not final, so
 * request classes can extend it. Company name, tax number and tax office must be non-null; every
 * other setter accepts null.
 */
package com.belrator.android.network.request;

import kotlin.jvm.internal.Intrinsics;

public class BaseCustomerAddressRequest {
    private String address;
    private String addressDefinition;
    private String areaCode;
    private String companyName;
    /**
     * These defaults apply when no setter is called: false and 0. setCityId and setCountyId can
     * still replace the 0 with null.
     */
    private Boolean corporateAddress = false;
    private Integer cityId = 0;
    private Integer countyId = 0;
    private String firstname;
    private String lastName;
    private String phoneNumber;
    private String taxNumber;
    private String taxOffice;

    public final void setCompanyName(String companyName) {
        // Throws on null before the field is touched, so a null never reaches the request.
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        this.companyName = companyName;
    }

    public final void setTaxNumber(String taxNumber) {
        Intrinsics.checkNotNullParameter(taxNumber, "taxNumber");
        this.taxNumber = taxNumber;
    }

    public final void setTaxOffice(String taxOffice) {
        Intrinsics.checkNotNullParameter(taxOffice, "taxOffice");
        this.taxOffice = taxOffice;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressDefinition(String addressDefinition) {
        this.addressDefinition = addressDefinition;
    }

    public final void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setCountyId(Integer countyId) {
        this.countyId = countyId;
    }

    public final void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
