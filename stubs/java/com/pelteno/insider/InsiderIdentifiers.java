// Stand-in for the Insider SDK's user identifiers (see Insider.java).
package com.pelteno.insider;

public class InsiderIdentifiers {
    public String email;
    public String phoneNumber;
    public String userId;

    public InsiderIdentifiers addEmail(String email) {
        this.email = email;
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public InsiderIdentifiers addUserID(String userId) {
        this.userId = userId;
        return this;
    }
}
