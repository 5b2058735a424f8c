/*
 * Serializable choice among the register, password-change and phone-verification flows.
 */
package app.core2;

import java.io.Serializable;

public enum VerificationFlow implements Serializable {

	@SuppressWarnings("unused") Register,
	@SuppressWarnings("unused") ChangePassword,
	@SuppressWarnings("unused") PhoneVerification,
}
