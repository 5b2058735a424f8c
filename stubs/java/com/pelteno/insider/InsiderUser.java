// Stand-in for the Insider SDK's current user (see Insider.java): keeps the identifiers it was
// logged in with and the profile fields the app sets.
package com.pelteno.insider;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderUser {
    public InsiderIdentifiers identifiers;
    public String name;
    public String surname;
    public Date birthday;
    public Boolean emailOptin;
    public Boolean smsOptin;
    public final Map<String, String> customAttributes = new LinkedHashMap<>();

    public synchronized void login(InsiderIdentifiers identifiers) {
        this.identifiers = identifiers;
    }

    public synchronized void logout() {
        identifiers = null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setEmailOptin(boolean optin) {
        emailOptin = optin;
    }

    public void setSMSOptin(boolean optin) {
        smsOptin = optin;
    }

    public void setCustomAttributeWithString(String key, String value) {
        customAttributes.put(key, value);
    }
}
