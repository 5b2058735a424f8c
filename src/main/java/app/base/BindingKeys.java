/*
 * Builds a fixed lookup from integer data binding ids to variable name strings, filled once when
 * the class is first initialized and read through the public keys field. The class is abstract and
 * has only static members, so it serves as a holder and is not meant to be instantiated.
 */
package app.base;

import android.util.SparseArray;

/** Maps data binding variable ids to their names. */
public abstract class BindingKeys {
    /**
     * Raw SparseArray, so get returns Object and callers must cast it to String. The initial
     * capacity of 87 equals the number of entries below (ids 0 through 86), so filling it needs no
     * resize. A get with an id outside that range, including a negative one, returns null.
     */
    public static final SparseArray keys = new SparseArray<>(87);

    static {
        // Keys are added in strictly ascending order, so each put appends to the end of
        // SparseArray's sorted key array instead of shifting earlier entries. The ids are dense:
        // every integer from 0 to 86 is used exactly once.
        keys.put(0, "_all");
        keys.put(1, "account");
        keys.put(2, "activeSubCategory");
        keys.put(3, "address");
        keys.put(4, "addressdata");
        keys.put(5, "banner");
        keys.put(6, "billingSelected");
        keys.put(7, "borderBackground");
        keys.put(8, "callback");
        keys.put(9, "cargoFeeRefundStr");
        keys.put(10, "city");
        keys.put(11, "clearSearchedItemClickListener");
        keys.put(12, "clickListener");
        keys.put(13, "closeBelneToClick");
        keys.put(14, "commentSummary");
        keys.put(15, "county");
        keys.put(16, "data");
        keys.put(17, "dataList");
        keys.put(18, "dataSub");
        keys.put(19, "description");
        keys.put(20, "drawable");
        // Names follow ASCII order, in which capitals sort before lower case. So errorRequest (24)
        // comes before erroractivation (25), and errormail (27) is a separate entry from errorMail
        // (21).
        keys.put(21, "errorMail");
        keys.put(22, "errorPhone");
        keys.put(23, "errorPhoneNumber");
        keys.put(24, "errorRequest");
        keys.put(25, "erroractivation");
        keys.put(26, "errorcontract");
        keys.put(27, "errormail");
        keys.put(28, "errorpassword");
        keys.put(29, "errorphone");
        keys.put(30, "forgotEmail");
        keys.put(31, "fragment");
        keys.put(32, "freeShipmentOption");
        keys.put(33, "imageUrl");
        keys.put(34, "isClickCollect");
        keys.put(35, "isGmsAvailable");
        keys.put(36, "isLastItem");
        keys.put(37, "isMatchParent");
        keys.put(38, "isReturnable");
        keys.put(39, "isSelected");
        keys.put(40, "isSelectedItem");
        keys.put(41, "isShow");
        keys.put(42, "isShowIndicator");
        keys.put(43, "isSizeExit");
        keys.put(44, "isSubCategoryExtended");
        keys.put(45, "isUrgentModeActive");
        keys.put(46, "item");
        keys.put(47, "itemClick");
        keys.put(48, "lastPosition");
        keys.put(49, "likeDislikeButtonClickListener");
        keys.put(50, "listsize");
        keys.put(51, "maintenanceModeMessages");
        keys.put(52, "message");
        keys.put(53, "moreCommentClickListener");
        keys.put(54, "oldData");
        keys.put(55, "optionaltext");
        keys.put(56, "parentCategory");
        keys.put(57, "parentPosition");
        keys.put(58, "pickPoint");
        keys.put(59, "pos");
        keys.put(60, "position");
        keys.put(61, "productModel");
        keys.put(62, "prohibition");
        keys.put(63, "quantity");
        keys.put(64, "quantityAdapter");
        keys.put(65, "quickFilterSortItem");
        keys.put(66, "refundDifferenceStr");
        keys.put(67, "returnItem");
        keys.put(68, "rootCategory");
        keys.put(69, "searchListener");
        keys.put(70, "searchedItemClickListener");
        keys.put(71, "selected");
        keys.put(72, "selectedImage");
        keys.put(73, "shipmentWar");
        keys.put(74, "showCase");
        keys.put(75, "spinnerAdapter");
        keys.put(76, "step");
        keys.put(77, "stepListSize");
        keys.put(78, "subTotalStr");
        keys.put(79, "switchListener");
        keys.put(80, "tag");
        keys.put(81, "textColor");
        keys.put(82, "thumbnailImage");
        keys.put(83, "tick");
        keys.put(84, "totalStr");
        keys.put(85, "urgentStrings");
        // The highest id is 86, so keys.size() is 87 after initialization.
        keys.put(86, "viewModel");
    }
}
