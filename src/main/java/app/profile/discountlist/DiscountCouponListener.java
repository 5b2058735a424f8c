package app.profile.discountlist;

/**
 * Listener type of the coupon list: choosing this MultiTypeAdapter constructor picks the coupon
 * row layout (view type 11). The rows have no actions, so it carries no members.
 */
public final class DiscountCouponListener {
}
