/*
 * Builds a fixed lookup from layout tag strings to layout resource ids when the class is first
 * initialized, so code that holds a tag such as "layout/account_fragment_0" can find
 * R.layout.account_fragment. The static block fills the one shared map through 61 putTags calls of
 * four pairs each, for 244 entries. The map is raw, so a lookup returns Object and the caller must
 * cast the value to Integer. Every tag is "layout/" plus the resource name plus "_0".
 */
package app.base;

import java.util.HashMap;

import ro.belrator.global.R;

/**
 * Has only static members, so it is used through its field and never instantiated.
 */
public abstract class LayoutTagMap {

    /**
     * Keys are tag Strings and values are boxed Integer layout ids; the field is final, but the
     * map itself can still be changed, and any later put is seen by every reader.
     */
    public static final HashMap layoutTags;

    static {
        // 244 equals the entry count, 61 calls times four pairs; HashMap rounds this initial
        // capacity up to a table of 256 slots.
        layoutTags = new HashMap<>(244);
        // Entries 1 to 4. The first id is passed before the map argument, and every later id comes
        // just before its own tag, so a new pair must keep that argument order.
        putTags(R.layout.account_fragment, layoutTags, "layout/account_fragment_0",
                R.layout.activity_contract_web, "layout/activity_contract_web_0", R.layout.activity_home,
                "layout/activity_home_0", R.layout.activity_static_page_web_view,
                "layout/activity_static_page_web_view_0");
        // Entries 5 to 8. The calls run in ascending order of tag name, an order the hash map
        // ignores when it looks up a key.
        putTags(R.layout.activity_test, layoutTags, "layout/activity_test_0", R.layout.address_list_fragment,
                "layout/address_list_fragment_0", R.layout.all_comments_fragment, "layout/all_comments_fragment_0",
                R.layout.awaiting_not_evaluation, "layout/awaiting_not_evaluation_0");
        // Entries 9 to 12 cover the three base dialog layouts and the basket screen.
        putTags(R.layout.base_dialog_fragment, layoutTags, "layout/base_dialog_fragment_0",
                R.layout.base_single_button_dialog, "layout/base_single_button_dialog_0",
                R.layout.base_title_desc_message_dialog, "layout/base_title_desc_message_dialog_0",
                R.layout.basket_fragment, "layout/basket_fragment_0");
        // Entries 13 to 16. c_google_map_layout sorts between the bottom sheets and
        // campaign_list_fragment because the underscore ranks below any lowercase letter.
        putTags(R.layout.bottom_sheet_share_favorite_list_layout, layoutTags,
                "layout/bottom_sheet_share_favorite_list_layout_0", R.layout.bottom_sheet_sizes_layout,
                "layout/bottom_sheet_sizes_layout_0", R.layout.c_google_map_layout, "layout/c_google_map_layout_0",
                R.layout.campaign_list_fragment, "layout/campaign_list_fragment_0");
        // Entries 17 to 20. card_installment_item and cargo_tracking_item are separate keys,
        // because the whole tag string is hashed and compared, not just a prefix.
        putTags(R.layout.card_installment_item, layoutTags, "layout/card_installment_item_0",
                R.layout.cargo_tracking_dialog_fragment, "layout/cargo_tracking_dialog_fragment_0",
                R.layout.cargo_tracking_item, "layout/cargo_tracking_item_0", R.layout.category_fragment,
                "layout/category_fragment_0");
        // Entries 21 to 24. Tags are case-sensitive strings, so a lookup must match this exact
        // lowercase form.
        putTags(R.layout.change_password_fragment, layoutTags, "layout/change_password_fragment_0",
                R.layout.city_dialog_fragment, "layout/city_dialog_fragment_0", R.layout.city_dialog_list_item,
                "layout/city_dialog_list_item_0", R.layout.combine_detail_fragment, "layout/combine_detail_fragment_0");
        // Entries 25 to 28. come_and_get_it_now_fragment falls between combine_list_fragment and
        // comment_criteria_dialog_fragment because at the fourth letter b ranks before e and e
        // before m.
        putTags(R.layout.combine_detail_header_item, layoutTags, "layout/combine_detail_header_item_0",
                R.layout.combine_list_fragment, "layout/combine_list_fragment_0", R.layout.come_and_get_it_now_fragment,
                "layout/come_and_get_it_now_fragment_0", R.layout.comment_criteria_dialog_fragment,
                "layout/comment_criteria_dialog_fragment_0");
        // Entries 29 to 32 cover the comment-exists dialog and three contact screens.
        putTags(R.layout.comment_exist_dialog_fragment, layoutTags, "layout/comment_exist_dialog_fragment_0",
                R.layout.contact_case_form_fragment, "layout/contact_case_form_fragment_0",
                R.layout.contact_customer_layout, "layout/contact_customer_layout_0", R.layout.contact_form_fragment,
                "layout/contact_form_fragment_0");
        // Entries 33 to 36. The contact tags sort before the content tags at their fifth letter,
        // where a ranks before e.
        putTags(R.layout.contact_information_fragment, layoutTags, "layout/contact_information_fragment_0",
                R.layout.contact_permissions_dialog_fragment, "layout/contact_permissions_dialog_fragment_0",
                R.layout.content_account_forgot_password, "layout/content_account_forgot_password_0",
                R.layout.content_account_login, "layout/content_account_login_0");
        // Entries 37 to 40 finish the content layouts.
        putTags(R.layout.content_account_profile, layoutTags, "layout/content_account_profile_0",
                R.layout.content_added_basket_item, "layout/content_added_basket_item_0",
                R.layout.content_country_and_language, "layout/content_country_and_language_0",
                R.layout.content_register_support_layout, "layout/content_register_support_layout_0");
        // Entries 41 to 44. The county dialog and its list row each get their own entry, so either
        // one resolves from its own tag.
        putTags(R.layout.county_dialog_fragment, layoutTags, "layout/county_dialog_fragment_0",
                R.layout.county_dialog_list_item, "layout/county_dialog_list_item_0", R.layout.debit_web_fragment,
                "layout/debit_web_fragment_0", R.layout.delete_account_fragment, "layout/delete_account_fragment_0");
        // Entries 45 to 48 cover address and delivery screens. A later put with a tag already
        // present would replace its id instead of adding an entry.
        putTags(R.layout.delivery_address_fragment, layoutTags, "layout/delivery_address_fragment_0",
                R.layout.delivery_type_fragment, "layout/delivery_type_fragment_0", R.layout.discount_list_fragment,
                "layout/discount_list_fragment_0", R.layout.edit_address_fragment, "layout/edit_address_fragment_0");
        // Entries 49 to 52. Each int id is autoboxed to an Integer when it is stored, because the
        // map holds objects.
        putTags(R.layout.evaluations_fragment, layoutTags, "layout/evaluations_fragment_0",
                R.layout.fast_delivery_disaster_fragment, "layout/fast_delivery_disaster_fragment_0",
                R.layout.favorite_fragment, "layout/favorite_fragment_0", R.layout.filter_sub_fragment,
                "layout/filter_sub_fragment_0");
        // Entries 53 to 56 cover the two find-body measurement screens, the force-update dialog
        // and the forgot-password screen.
        putTags(R.layout.find_body_bust_measurements_fragment, layoutTags,
                "layout/find_body_bust_measurements_fragment_0", R.layout.find_body_height_weight_fragment,
                "layout/find_body_height_weight_fragment_0", R.layout.force_update_dialog_fragment,
                "layout/force_update_dialog_fragment_0", R.layout.forgot_password_fragment,
                "layout/forgot_password_fragment_0");
        // Entries 57 to 60 start the fragment_ tags. fragment_account_deletion_success comes
        // before fragment_add_global_address because "acc" ranks before "add".
        putTags(R.layout.fragment_account_deletion_success, layoutTags,
                "layout/fragment_account_deletion_success_0", R.layout.fragment_add_global_address,
                "layout/fragment_add_global_address_0", R.layout.fragment_apply_comment_dialog,
                "layout/fragment_apply_comment_dialog_0", R.layout.fragment_barcode_search,
                "layout/fragment_barcode_search_0");
        // Entries 61 to 64. fragment_change_shopping_country, fragment_checkout and
        // fragment_choose_country follow the letters a, e and o after "fragment_ch".
        putTags(R.layout.fragment_basket_no_stock_dialog, layoutTags,
                "layout/fragment_basket_no_stock_dialog_0", R.layout.fragment_change_shopping_country,
                "layout/fragment_change_shopping_country_0", R.layout.fragment_checkout, "layout/fragment_checkout_0",
                R.layout.fragment_choose_country, "layout/fragment_choose_country_0");
        // Entries 65 to 68. fragment_choose_country_and_language is its own key, separate from
        // fragment_choose_country and fragment_choose_language.
        putTags(R.layout.fragment_choose_country_and_language, layoutTags,
                "layout/fragment_choose_country_and_language_0", R.layout.fragment_choose_language,
                "layout/fragment_choose_language_0", R.layout.fragment_consumer_protection,
                "layout/fragment_consumer_protection_0", R.layout.fragment_contact_message_send,
                "layout/fragment_contact_message_send_0");
        // Entries 69 to 72 cover the filter, find-body result, home and merged-discount fragments.
        putTags(R.layout.fragment_filter, layoutTags, "layout/fragment_filter_0",
                R.layout.fragment_find_body_result, "layout/fragment_find_body_result_0", R.layout.fragment_home,
                "layout/fragment_home_0", R.layout.fragment_merged_discounts, "layout/fragment_merged_discounts_0");
        // Entries 73 to 76. fragment_no_service comes before fragment_non_user_order because the
        // underscore after "no" ranks below n.
        putTags(R.layout.fragment_new_filter, layoutTags, "layout/fragment_new_filter_0",
                R.layout.fragment_no_service, "layout/fragment_no_service_0", R.layout.fragment_non_user_order,
                "layout/fragment_non_user_order_0", R.layout.fragment_refund_buyer_country,
                "layout/fragment_refund_buyer_country_0");
        // Entries 77 to 80, including the splash and tutorial fragments.
        putTags(R.layout.fragment_select_address_sheet, layoutTags, "layout/fragment_select_address_sheet_0",
                R.layout.fragment_splash, "layout/fragment_splash_0", R.layout.fragment_sub_filter,
                "layout/fragment_sub_filter_0", R.layout.fragment_tutorial, "layout/fragment_tutorial_0");
        // Entries 81 to 84. frequent_searches_item and frequent_searches_v2item are two distinct
        // keys, each with its own id.
        putTags(R.layout.fragment_update_privacy_policy, layoutTags,
                "layout/fragment_update_privacy_policy_0", R.layout.frequent_searches_item,
                "layout/frequent_searches_item_0", R.layout.frequent_searches_v2item,
                "layout/frequent_searches_v2item_0", R.layout.gift_shipment_description_dialog,
                "layout/gift_shipment_description_dialog_0");
        // Entries 85 to 88, where the item_ row layouts begin with item_account_rview_empty.
        putTags(R.layout.help_fragment, layoutTags, "layout/help_fragment_0", R.layout.info_dialog_fragment,
                "layout/info_dialog_fragment_0", R.layout.item_account_rview_empty, "layout/item_account_rview_empty_0",
                R.layout.item_address, "layout/item_address_0");
        // Entries 89 to 92. item_address and item_address_sheet both resolve, each under its full
        // name.
        putTags(R.layout.item_address_sheet, layoutTags, "layout/item_address_sheet_0",
                R.layout.item_all_comments_header, "layout/item_all_comments_header_0",
                R.layout.item_all_comments_list_item, "layout/item_all_comments_list_item_0",
                R.layout.item_all_comments_no_item, "layout/item_all_comments_no_item_0");
        // Entries 93 to 96 cover the banner, basket and billing-address rows.
        putTags(R.layout.item_banner, layoutTags, "layout/item_banner_0", R.layout.item_basket,
                "layout/item_basket_0", R.layout.item_basket_no_stock_rv, "layout/item_basket_no_stock_rv_0",
                R.layout.item_billing_address, "layout/item_billing_address_0");
        // Entries 97 to 100. item_category_menus and item_category_menus_old exist side by side as
        // separate keys.
        putTags(R.layout.item_category_banner, layoutTags, "layout/item_category_banner_0",
                R.layout.item_category_menus, "layout/item_category_menus_0", R.layout.item_category_menus_old,
                "layout/item_category_menus_old_0", R.layout.item_category_sub_menus,
                "layout/item_category_sub_menus_0");
        // Entries 101 to 104 cover the country, language, color-filter and combine-favorite rows.
        putTags(R.layout.item_choose_country, layoutTags, "layout/item_choose_country_0",
                R.layout.item_choose_language, "layout/item_choose_language_0",
                R.layout.item_color_filter_in_product_list_filter, "layout/item_color_filter_in_product_list_filter_0",
                R.layout.item_combine_favorite, "layout/item_combine_favorite_0");
        // Entries 105 to 108. Each combine discount variant is mapped under its own full name, so
        // no variant falls back to another.
        putTags(R.layout.item_combine_favorite_discount, layoutTags,
                "layout/item_combine_favorite_discount_0", R.layout.item_combine_list, "layout/item_combine_list_0",
                R.layout.item_combine_product_discount, "layout/item_combine_product_discount_0",
                R.layout.item_combine_product_percent_discount, "layout/item_combine_product_percent_discount_0");
        // Entries 109 to 112. item_filter and item_filter_main are distinct keys.
        putTags(R.layout.item_combine_product_with_discount, layoutTags,
                "layout/item_combine_product_with_discount_0", R.layout.item_delivery_option,
                "layout/item_delivery_option_0", R.layout.item_filter, "layout/item_filter_0",
                R.layout.item_filter_main, "layout/item_filter_main_0");
        // Entries 113 to 116 are the first item_home_rview_ rows.
        putTags(R.layout.item_home_rview_banner, layoutTags, "layout/item_home_rview_banner_0",
                R.layout.item_home_rview_category, "layout/item_home_rview_category_0", R.layout.item_home_rview_getnow,
                "layout/item_home_rview_getnow_0", R.layout.item_home_rview_horizontal_banner,
                "layout/item_home_rview_horizontal_banner_0");
        // Entries 117 to 120. item_home_rview_search comes before item_home_rview_select_barcode
        // because "sea" ranks before "sel".
        putTags(R.layout.item_home_rview_search, layoutTags, "layout/item_home_rview_search_0",
                R.layout.item_home_rview_select_barcode, "layout/item_home_rview_select_barcode_0",
                R.layout.item_home_rview_select_warehouse, "layout/item_home_rview_select_warehouse_0",
                R.layout.item_home_rview_showcase, "layout/item_home_rview_showcase_0");
        // Entries 121 to 124. item_home_rview_ware_house comes before
        // item_home_rview_warehouse_banner_v2 because the underscore after "ware" ranks below h.
        putTags(R.layout.item_home_rview_ware_house, layoutTags, "layout/item_home_rview_ware_house_0",
                R.layout.item_home_rview_warehouse_banner_v2, "layout/item_home_rview_warehouse_banner_v2_0",
                R.layout.item_home_rview_welcome_text, "layout/item_home_rview_welcome_text_0",
                R.layout.item_horizontal_product_banner, "layout/item_horizontal_product_banner_0");
        // Entries 125 to 128 cover the iban, last-search, money and merged-discount rows.
        putTags(R.layout.item_iban, layoutTags, "layout/item_iban_0", R.layout.item_last_search,
                "layout/item_last_search_0", R.layout.item_lcw_money, "layout/item_lcw_money_0",
                R.layout.item_merged_discounts, "layout/item_merged_discounts_0");
        // Entries 129 to 132 start the campaign, coupon, evaluation and favorites rows.
        putTags(R.layout.item_my_campaign_coupons, layoutTags, "layout/item_my_campaign_coupons_0",
                R.layout.item_my_discount_coupons, "layout/item_my_discount_coupons_0", R.layout.item_my_evaluation,
                "layout/item_my_evaluation_0", R.layout.item_my_favorites, "layout/item_my_favorites_0");
        // Entries 133 to 136. item_my_favorites_v2 comes before the with_ variants because v ranks
        // before w.
        putTags(R.layout.item_my_favorites_v2, layoutTags, "layout/item_my_favorites_v2_0",
                R.layout.item_my_favorites_with_basket_discount, "layout/item_my_favorites_with_basket_discount_0",
                R.layout.item_my_favorites_with_basket_discount_v2,
                "layout/item_my_favorites_with_basket_discount_v2_0", R.layout.item_my_favorites_with_discount,
                "layout/item_my_favorites_with_discount_0");
        // Entries 137 to 140 hold the longest tags, so each argument sits on its own line, but it
        // is still one call of four pairs.
        putTags(R.layout.item_my_favorites_with_discount_v2, layoutTags,
                "layout/item_my_favorites_with_discount_v2_0",
                R.layout.item_my_favorites_with_discount_with_basket_discount,
                "layout/item_my_favorites_with_discount_with_basket_discount_0",
                R.layout.item_my_favorites_with_discount_with_basket_discount_v2,
                "layout/item_my_favorites_with_discount_with_basket_discount_v2_0",
                R.layout.item_my_favorites_with_percent_discount_with_basket_discount,
                "layout/item_my_favorites_with_percent_discount_with_basket_discount_0");
        // Entries 141 to 144. The last favorites variant closes that group, and then come the
        // navigation, near-store and color-filter rows.
        putTags(R.layout.item_my_favorites_with_percent_discount_with_basket_discount_v2, layoutTags,
                "layout/item_my_favorites_with_percent_discount_with_basket_discount_v2_0",
                R.layout.item_navigation_bottom, "layout/item_navigation_bottom_0", R.layout.item_near_store,
                "layout/item_near_store_0", R.layout.item_new_color_filter, "layout/item_new_color_filter_0");
        // Entries 145 to 148 cover the order, order product, refund and return rows.
        putTags(R.layout.item_order, layoutTags, "layout/item_order_0", R.layout.item_order_product,
                "layout/item_order_product_0", R.layout.item_order_refund, "layout/item_order_refund_0",
                R.layout.item_order_return, "layout/item_order_return_0");
        // Entries 149 to 152. item_order_step and item_order_summary follow the four order rows
        // above.
        putTags(R.layout.item_order_step, layoutTags, "layout/item_order_step_0",
                R.layout.item_order_summary, "layout/item_order_summary_0", R.layout.item_outlet_banner,
                "layout/item_outlet_banner_0", R.layout.item_outlet_menus, "layout/item_outlet_menus_0");
        // Entries 153 to 156 cover the outlet menus and the payment info and type rows.
        putTags(R.layout.item_outlet_menus_old, layoutTags, "layout/item_outlet_menus_old_0",
                R.layout.item_outlet_sub_menus, "layout/item_outlet_sub_menus_0", R.layout.item_payment_info,
                "layout/item_payment_info_0", R.layout.item_payment_type, "layout/item_payment_type_0");
        // Entries 157 to 160 start the product rows with item_product and its badge tag.
        putTags(R.layout.item_percent_discount_info, layoutTags, "layout/item_percent_discount_info_0",
                R.layout.item_pick_point_list, "layout/item_pick_point_list_0", R.layout.item_product,
                "layout/item_product_0", R.layout.item_product_badge_tag, "layout/item_product_badge_tag_0");
        // Entries 161 to 164 cover the product detail height, size, image and tag rows.
        putTags(R.layout.item_product_detail_height, layoutTags, "layout/item_product_detail_height_0",
                R.layout.item_product_detail_size, "layout/item_product_detail_size_0", R.layout.item_product_image,
                "layout/item_product_image_0", R.layout.item_product_tag, "layout/item_product_tag_0");
        // Entries 165 to 168. Each product row with a basket or plain discount has its own v1 or
        // v2 key.
        putTags(R.layout.item_product_v2, layoutTags, "layout/item_product_v2_0",
                R.layout.item_product_with_basket_discount, "layout/item_product_with_basket_discount_0",
                R.layout.item_product_with_basket_discount_v2, "layout/item_product_with_basket_discount_v2_0",
                R.layout.item_product_with_discount, "layout/item_product_with_discount_0");
        // Entries 169 to 172 cover more product discount combinations, each stored under its full
        // name.
        putTags(R.layout.item_product_with_discount_v2, layoutTags, "layout/item_product_with_discount_v2_0",
                R.layout.item_product_with_discount_with_basket_discount,
                "layout/item_product_with_discount_with_basket_discount_0",
                R.layout.item_product_with_discount_with_basket_discount_v2,
                "layout/item_product_with_discount_with_basket_discount_v2_0",
                R.layout.item_product_with_discount_with_percent_discount,
                "layout/item_product_with_discount_with_percent_discount_0");
        // Entries 173 to 176. item_profile_address follows the product rows because "prod" ranks
        // before "prof".
        putTags(R.layout.item_product_with_percent_discount_with_basket_discount_v2, layoutTags,
                "layout/item_product_with_percent_discount_with_basket_discount_v2_0", R.layout.item_profile_address,
                "layout/item_profile_address_0", R.layout.item_refund_plan, "layout/item_refund_plan_0",
                R.layout.item_return, "layout/item_return_0");
        // Entries 177 to 180. item_select and item_select_bottom_sheet are separate keys.
        putTags(R.layout.item_search_store, layoutTags, "layout/item_search_store_0", R.layout.item_select,
                "layout/item_select_0", R.layout.item_select_bottom_sheet, "layout/item_select_bottom_sheet_0",
                R.layout.item_shipping_company, "layout/item_shipping_company_0");
        // Entries 181 to 184 cover the shipping status, showcase image, split order and store
        // rows.
        putTags(R.layout.item_shipping_status, layoutTags, "layout/item_shipping_status_0",
                R.layout.item_show_case_image, "layout/item_show_case_image_0", R.layout.item_split_order,
                "layout/item_split_order_0", R.layout.item_store, "layout/item_store_0");
        // Entries 185 to 188 cover the sub-filter, the supported country and language rows, and a
        // waiting-evaluation row.
        putTags(R.layout.item_sub_filter, layoutTags, "layout/item_sub_filter_0",
                R.layout.item_supported_countries, "layout/item_supported_countries_0",
                R.layout.item_supported_languages, "layout/item_supported_languages_0",
                R.layout.item_waiting_evualution, "layout/item_waiting_evualution_0");
        // Entries 189 to 192. last_search_header_item and last_search_header_itemv2 differ only by
        // the v2 ending and stay separate keys.
        putTags(R.layout.item_ware_house_store, layoutTags, "layout/item_ware_house_store_0",
                R.layout.last_order_status_dialog_fragment, "layout/last_order_status_dialog_fragment_0",
                R.layout.last_search_header_item, "layout/last_search_header_item_0",
                R.layout.last_search_header_itemv2, "layout/last_search_header_itemv2_0");
        // Entries 193 to 196 cover the money, shop-to-look header, loading dialog and map layouts.
        putTags(R.layout.lcw_money_fragment, layoutTags, "layout/lcw_money_fragment_0",
                R.layout.list_item_for_shop_to_look_header, "layout/list_item_for_shop_to_look_header_0",
                R.layout.loading_dialog_fragment, "layout/loading_dialog_fragment_0", R.layout.map_fragment,
                "layout/map_fragment_0");
        // Entries 197 to 200 cover the evaluation screens, the comment-gate dialog and the
        // new-address screen.
        putTags(R.layout.my_evaluation_fragment, layoutTags, "layout/my_evaluation_fragment_0",
                R.layout.my_evaluation_not_product, "layout/my_evaluation_not_product_0",
                R.layout.need_buy_to_comment_dialog_fragment, "layout/need_buy_to_comment_dialog_fragment_0",
                R.layout.new_address_fragment, "layout/new_address_fragment_0");
        // Entries 201 to 204. new_address, new_delivery_point and new_iban sort by the letters a,
        // d and i after "new_".
        putTags(R.layout.new_delivery_point_fragment, layoutTags, "layout/new_delivery_point_fragment_0",
                R.layout.new_iban_dialog_fragment, "layout/new_iban_dialog_fragment_0",
                R.layout.no_search_result_dialog_fragment, "layout/no_search_result_dialog_fragment_0",
                R.layout.order_contract_fragment, "layout/order_contract_fragment_0");
        // Entries 205 to 208 cover the order detail, list, refund list and return confirm screens.
        putTags(R.layout.order_detail_fragment, layoutTags, "layout/order_detail_fragment_0",
                R.layout.order_list_fragment, "layout/order_list_fragment_0", R.layout.order_refund_list_fragment,
                "layout/order_refund_list_fragment_0", R.layout.order_return_confirm_fragment,
                "layout/order_return_confirm_fragment_0");
        // Entries 209 to 212. order_return_fragment falls between detail and payment, ordered at
        // the letter after "order_return_".
        putTags(R.layout.order_return_detail_fragment, layoutTags, "layout/order_return_detail_fragment_0",
                R.layout.order_return_fragment, "layout/order_return_fragment_0",
                R.layout.order_return_payment_fragment, "layout/order_return_payment_fragment_0",
                R.layout.order_success_fragment, "layout/order_success_fragment_0");
        // Entries 213 to 216 cover the order tracking, outlet, passive account and password
        // validation layouts.
        putTags(R.layout.order_track_fragment, layoutTags, "layout/order_track_fragment_0",
                R.layout.outlet_fragment, "layout/outlet_fragment_0", R.layout.passive_account_dialog_fragment,
                "layout/passive_account_dialog_fragment_0", R.layout.password_validation_dialog_fragment,
                "layout/password_validation_dialog_fragment_0");
        // Entries 217 to 220. person_to_receive_fragment comes before personal_info_fragment
        // because the underscore ranks below a.
        putTags(R.layout.payment_type_fragment, layoutTags, "layout/payment_type_fragment_0",
                R.layout.person_to_receive_fragment, "layout/person_to_receive_fragment_0",
                R.layout.personal_info_fragment, "layout/personal_info_fragment_0",
                R.layout.phone_verification_dialog_fragment, "layout/phone_verification_dialog_fragment_0");
        // Entries 221 to 224. The dialog and fragment forms of phone_verification are two separate
        // keys.
        putTags(R.layout.phone_verification_fragment, layoutTags, "layout/phone_verification_fragment_0",
                R.layout.policy_fragment, "layout/policy_fragment_0", R.layout.product_detail_fragment,
                "layout/product_detail_fragment_0", R.layout.product_evaluation_fragment,
                "layout/product_evaluation_fragment_0");
        // Entries 225 to 228. product_list_fragment and product_list_v2_fragment each resolve to
        // their own id.
        putTags(R.layout.product_list_fragment, layoutTags, "layout/product_list_fragment_0",
                R.layout.product_list_v2_fragment, "layout/product_list_v2_fragment_0", R.layout.quick_filter_item,
                "layout/quick_filter_item_0", R.layout.quick_filter_sorting_item, "layout/quick_filter_sorting_item_0");
        // Entries 229 to 232 cover the quick look sheet, the rating layout, the refund amount
        // screen and the register screen.
        putTags(R.layout.quick_look_bottom_sheet, layoutTags, "layout/quick_look_bottom_sheet_0",
                R.layout.rating_layout_for_product_detail, "layout/rating_layout_for_product_detail_0",
                R.layout.refund_amound_fragment, "layout/refund_amound_fragment_0", R.layout.register_fragment,
                "layout/register_fragment_0");
        // Entries 233 to 236 cover the search, store search, second search screen and shipping
        // company layouts.
        putTags(R.layout.search_fragment, layoutTags, "layout/search_fragment_0",
                R.layout.search_store_fragment, "layout/search_store_fragment_0", R.layout.search_v2_fragment,
                "layout/search_v2_fragment_0", R.layout.shipping_company_fragment, "layout/shipping_company_fragment_0");
        // Entries 237 to 240 cover the shop-to-look screens and the SMS and stock-changed dialogs.
        putTags(R.layout.shop_to_look_fragment, layoutTags, "layout/shop_to_look_fragment_0",
                R.layout.shop_to_look_header_item, "layout/shop_to_look_header_item_0", R.layout.sms_dialog_fragment,
                "layout/sms_dialog_fragment_0", R.layout.stock_changed_dialog_fragment,
                "layout/stock_changed_dialog_fragment_0");
        // Entries 241 to 244 are the last group, after which the map holds exactly the 244 entries
        // given as its initial capacity.
        putTags(R.layout.trend_search_item, layoutTags, "layout/trend_search_item_0",
                R.layout.update_evaluation_dialog_fragment, "layout/update_evaluation_dialog_fragment_0",
                R.layout.waiting_evaluation_fragment, "layout/waiting_evaluation_fragment_0",
                R.layout.ware_house_dialog_fragment, "layout/ware_house_dialog_fragment_0");
    }

    /** Puts four tag-to-layout-id pairs into the map, each id under its own tag. */
    @SuppressWarnings("unchecked")
    private static void putTags(int layoutId1, HashMap map, String tag1, int layoutId2, String tag2, int layoutId3,
            String tag3, int layoutId4, String tag4) {
        // The raw map takes any key and value, which is why unchecked warnings are suppressed. put
        // replaces the value on an equal key, so a tag given twice keeps only its later id.
        map.put(tag1, layoutId1);
        map.put(tag2, layoutId2);
        map.put(tag3, layoutId3);
        // The four puts run in argument order, so inside one call tag4 wins if it repeats an
        // earlier tag; nothing checks for null tags or ids.
        map.put(tag4, layoutId4);
    }
}
