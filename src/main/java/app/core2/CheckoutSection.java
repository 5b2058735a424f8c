/*
 * Names the five checkout sections, from delivery type through credit card, in declaration order.
 */
package app.core2;

public enum CheckoutSection {

	@SuppressWarnings("unused") DELIVERYTYPE,
	@SuppressWarnings("unused") DELIVERYADDRESS,
	@SuppressWarnings("unused") CARGO,
	@SuppressWarnings("unused") PAYMENTTYPE,
	@SuppressWarnings("unused") CREDITCARD,
}
