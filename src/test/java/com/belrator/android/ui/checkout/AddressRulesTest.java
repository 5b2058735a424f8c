/*
 * Each test calls CheckoutViewModel.isAddressValid on one text and a list of country rules, where
 * each rule pairs a numeric type with its condition text.
 */
package com.belrator.android.ui.checkout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrator.android.network.entity.CountryAddressRuleValidation;

import java.util.List;

import org.junit.Test;

/** The country's address rules that checkout holds an address to (job 7.4): required, length and pattern. */
public class AddressRulesTest {
    /**
     * Only the type and the condition change from rule to rule. The other three constructor
     * arguments are the same for every rule these tests build.
     */
    private static CountryAddressRuleValidation rule(int type, String condition) {
        return new CountryAddressRuleValidation(type, condition, 1, 1, null);
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        assertFalse(CheckoutViewModel.isAddressValid("", List.of(rule(1, null))));
        assertTrue(CheckoutViewModel.isAddressValid("Str. Lungă 1", List.of(rule(1, null))));
    }

    @Test
    public void lengthAndPatternRulesBoundTheText() {
        // Each refused text breaks exactly one rule: "12" is below the type-3 minimum of 3,
        // "1234567" is above the type-2 maximum of 6, and "12a4" fails the digits pattern.
        // "123456" meets all three rules.
        List<CountryAddressRuleValidation> rules = List.of(rule(3, "3"), rule(2, "6"), rule(4, "[0-9]+"));
        assertFalse(CheckoutViewModel.isAddressValid("12", rules));
        assertFalse(CheckoutViewModel.isAddressValid("1234567", rules));
        assertFalse(CheckoutViewModel.isAddressValid("12a4", rules));
        assertTrue(CheckoutViewModel.isAddressValid("123456", rules));
    }
}
