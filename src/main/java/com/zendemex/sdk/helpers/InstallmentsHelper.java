/*
 * Builds installment codes from two-digit padded numbers. The "00" pattern pads to at least two
 * digits and does not truncate.
 */
package com.zendemex.sdk.helpers;

import com.zendemex.sdk.utils.FormatterKt;

public final class InstallmentsHelper {
	public static final InstallmentsHelper INSTANCE = new InstallmentsHelper();

	private InstallmentsHelper() {
	}

	/**
	 * Example: (true, 3, 12) gives "Y0312" and (false, 3, 12) gives "N0312". A value like 123
	 * stays "123", which lengthens the code.
	 */
	public final String createInstallmentsStringFrom(boolean prependWithY, int installmentsOne, int installmentsTwo) {
		String installmentsOneValue = FormatterKt.format(installmentsOne, "00");
		String installmentsTwoValue = FormatterKt.format(installmentsTwo, "00");

		if (prependWithY) {
			return "Y" + installmentsOneValue + installmentsTwoValue;
		}

		return "N" + installmentsOneValue + installmentsTwoValue;
	}

	public final String createInstallmentsStringFrom(int installments) {
		String installmentsValue = FormatterKt.format(installments, "00");
		return installmentsValue;
	}
}
