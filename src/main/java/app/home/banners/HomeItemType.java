/*
 * Numeric codes that ItemRecyclerHome ids are compared with to pick a home row's layout and
 * bindings; code 10 is unassigned.
 */
package app.home.banners;

public enum HomeItemType {
    WELCOMETEXT(1),
    STORY(2),
    SEARCH(3),
    SHOWCASE(4),
    CATEGORY(5),
    GETNOW(6),
    WAREHOUSE(7),
    BARCODE(8),
    HORIZONTAL_PRODUCT_LISTING_BANNER(9),
    WAREHOUSE_BANNER_V2(11);

    public final int code;

    private HomeItemType(int code) {
        this.code = code;
    }
}
