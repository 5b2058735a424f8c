/*
 * Holds three immutable consent flags for SMS, mail and phone as a Serializable value, with
 * field-by-field equality, hashing and a readable toString.
 */
package app.profile.personalinfo;

import java.io.Serializable;

import app.util.BundleFactory;

public final class PersonalInfoCheckBoxValues implements Serializable {
    public final boolean mailInfo;
    public final boolean phoneInfo;
    public final boolean smsInfo;

    /**
     * Argument order is sms, mail, phone, which differs from the order the fields are declared in.
     */
    public PersonalInfoCheckBoxValues(boolean smsInfo, boolean mailInfo, boolean phoneInfo) {
        this.smsInfo = smsInfo;
        this.mailInfo = mailInfo;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalInfoCheckBoxValues)) {
            return false;
        }
        PersonalInfoCheckBoxValues other = (PersonalInfoCheckBoxValues) obj;
        boolean ownSmsInfo = this.smsInfo;
        boolean otherSmsInfo = other.smsInfo;
        if (ownSmsInfo != otherSmsInfo) {
            return false;
        }
        if (this.mailInfo != other.mailInfo) {
            return false;
        }
        return this.phoneInfo == other.phoneInfo;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 and the result is (sms*31 + mail)*31 + phone; sms true, mail
        // false, phone true gives (31 + 0)*31 + 1 = 962.
        int sms = this.smsInfo ? 1 : 0;
        int hash = (sms != 0 ? 1 : sms) * 31;
        int mail = this.mailInfo ? 1 : 0;
        int hash2 = (hash + (mail != 0 ? 1 : mail)) * 31;
        int phone = this.phoneInfo ? 1 : 0;
        return hash2 + (phone == 0 ? phone : 1);
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("PersonalInfoCheckBoxValues(smsInfo=");
        s.append(this.smsInfo);
        s.append(", mailInfo=");
        s.append(this.mailInfo);
        s.append(", phoneInfo=");
        // BundleFactory.appendLast adds the phone flag and the closing parenthesis to finish the
        // text.
        return BundleFactory.appendLast(s, this.phoneInfo, ')');
    }
}
