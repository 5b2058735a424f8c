/*
 * Holds only an e-mail address, taken unchecked (even null), with no getter.
 */
package com.belrator.android.network.request;

public class InsertCustomerWithoutLoginRequest {
    private String email;

    public InsertCustomerWithoutLoginRequest(String email) {
        this.email = email;
    }

}
