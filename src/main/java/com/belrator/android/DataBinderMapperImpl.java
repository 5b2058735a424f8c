/*
 * Maps layout resource ids and root-view tags to data-binding classes for this module's layouts. A
 * static table turns each layout id into a local number from 1 to 244. getDataBinder reads the
 * root view's tag, picks one of five blocks of fifty by that number, and the chosen switch
 * compares the tag with the expected "layout/<name>_0" string before building the matching binding
 * from the view and component. An unknown id gives null, a missing tag a RuntimeException, and a
 * wrong tag an IllegalArgumentException. getLayoutId and convertBrIdToString delegate to
 * LayoutTagMap.layoutTags and BindingKeys.keys, and collectDependencies adds the library's
 * base-adapters mapper.
 */
package com.belrator.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingKeys;
import app.base.LayoutTagMap;

import ro.belrator.global.R;

import app.databinding.AccountBinding;
import app.databinding.AccountBinding3;
import app.databinding.AccountContactOptionsBinding;
import app.databinding.AccountDeletionSuccessBinding;
import app.databinding.AccountFragmentBinding3;
import app.databinding.ActivationCodeBinding;
import app.databinding.AddAddressBinding;
import app.databinding.AddressEditBinding;
import app.databinding.AddressItemBinding;
import app.databinding.AddressItemBinding3;
import app.databinding.AddressItemBinding4;
import app.databinding.AddressItemBinding5;
import app.databinding.AddressListBinding;
import app.databinding.AddressPointBinding;
import app.databinding.AddressSheetBinding;
import app.databinding.AllCommentsBinding2;
import app.databinding.AnimatedDialogBinding;
import app.databinding.AnpcSolutionsBinding;
import app.databinding.ApplyDialogBinding;
import app.databinding.BackgroundBinding;
import app.databinding.BannerImageBinding;
import app.databinding.BannerIndicatorBinding;
import app.databinding.BannerItemBinding;
import app.databinding.BannerListBinding;
import app.databinding.BankAccountItemBinding2;
import app.databinding.BarcodeBannerBinding;
import app.databinding.BarcodeSearchFragmentBinding;
import app.databinding.BasketBindingImpl;
import app.databinding.BasketItemBinding;
import app.databinding.BasketItemDetailBinding;
import app.databinding.BottomTabItemBinding;
import app.databinding.CampaignCouponBinding;
import app.databinding.CampaignCouponBinding2;
import app.databinding.CardInstallmentBindingImpl;
import app.databinding.CargoTrackingBinding;
import app.databinding.CategoryFragmentBindingImpl;
import app.databinding.CategoryItemBinding3;
import app.databinding.CategoryItemBinding4;
import app.databinding.CategoryItemBinding5;
import app.databinding.CategoryMenuItemBinding;
import app.databinding.CategorySubMenuBindingImpl;
import app.databinding.ChangeCountryOrLanguageBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.CheckoutBinding;
import app.databinding.CityDialogBinding;
import app.databinding.CityItemBinding;
import app.databinding.ClearSearchedItemBinding;
import app.databinding.ClearSearchedItemBinding3;
import app.databinding.ColorFilterItemBinding;
import app.databinding.BelneToBinding;
import app.databinding.BelneToHeaderBinding3;
import app.databinding.BelneToHeaderBindingImpl;
import app.databinding.CombineItemBinding2;
import app.databinding.CombineListBinding;
import app.databinding.ComeAndGetItNowBindingImpl;
import app.databinding.ValvaLixMessageBindingImpl;
import app.databinding.ContactFormBinding;
import app.databinding.ContactMessageSendBindingImpl;
import app.databinding.ContactPermissionDialogBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ContractBinding;
import app.databinding.ContractBinding2;
import app.databinding.CountryItemBinding;
import app.databinding.CountryLanguageBinding;
import app.databinding.CountySelectionBinding;
import app.databinding.CountyItemBinding;
import app.databinding.CountrySelectBinding;
import app.databinding.CouponDetailBinding;
import app.databinding.CouponListBinding;
import app.databinding.CreditNameBinding;
import app.databinding.DeleteAccountFragmentBinding;
import app.databinding.DeliveryAddressBinding;
import app.databinding.DeliveryMethodItemBinding;
import app.databinding.DeliveryOptionsBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogBinding2;
import app.databinding.DialogBinding3;
import app.databinding.DialogBinding4;
import app.databinding.DialogCompleteButtonBinding;
import app.databinding.DialogDescriptionBinding;
import app.databinding.DialogTitleBinding;
import app.databinding.DistantSaleContractBinding;
import app.databinding.EmptyAddressBinding;
import app.databinding.EmptyBasketDialogBindingImpl;
import app.databinding.EmptyOrderRefundBinding;
import app.databinding.ErrorDialogBindingImpl;
import app.databinding.EvaluationBinding3;
import app.databinding.EvaluationDetailBinding;
import app.databinding.EvaluationItemBinding;
import app.databinding.EvaluationListBinding;
import app.databinding.EvaluationsFragmentBinding;
import app.databinding.FavoriteListBinding;
import app.databinding.FilterBinding2;
import app.databinding.FilterFragmentBinding3;
import app.databinding.FilterItemBinding2;
import app.databinding.FilterItemBinding4;
import app.databinding.FilterItemBinding6;
import app.databinding.FilterItemBinding9;
import app.databinding.FilterItemBindingImpl;
import app.databinding.FilterSheetBinding;
import app.databinding.FindBodyHeightWeightBindingImpl;
import app.databinding.FindBodyResultBinding;
import app.databinding.FindBodySizeBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.ForgotPasswordBinding2;
import app.databinding.FragmentProductListBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.FrequentSearchItemBinding2;
import app.databinding.HelpBinding2;
import app.databinding.HelpBinding3;
import app.databinding.HomeBinding;
import app.databinding.HomeCategoryItemBinding;
import app.databinding.HorizontalBannersBinding;
import app.databinding.HorizontalShowCaseBannerBinding;
import app.databinding.IbanFormBinding;
import app.databinding.ItemButtonBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.ItemRefundPlanBinding;
import app.databinding.LanguageItemBinding3;
import app.databinding.LanguageListBinding;
import app.databinding.LanguageSelectionBinding;
import app.databinding.LanguageTextBinding;
import app.databinding.LastSearchedItemBinding;
import app.databinding.BriroDexBinding;
import app.databinding.MainNavBinding;
import app.databinding.MapFragmentBinding2;
import app.databinding.MaintenanceModeBinding;
import app.databinding.MyCommentsDialogBinding;
import app.databinding.NoCommentBinding;
import app.databinding.NoFavoriteListBinding;
import app.databinding.NoFavoriteListBinding2;
import app.databinding.NoStockBasketBinding;
import app.databinding.NonUserOrderLoginBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderItemBindingImpl;
import app.databinding.OrderListBinding;
import app.databinding.OrderLookupBinding;
import app.databinding.OrderReturnDetailBinding;
import app.databinding.OrderReturnItemBinding;
import app.databinding.OrderReturnItemBinding2;
import app.databinding.OrderReturnSummaryBinding;
import app.databinding.OrderShippingBinding;
import app.databinding.OrderStepBinding2;
import app.databinding.OrderSuccessBindingImpl;
import app.databinding.OutletCategoryItemBinding;
import app.databinding.OutletFragmentBinding2;
import app.databinding.PaymentInfoBinding2;
import app.databinding.PaymentItemBindingImpl;
import app.databinding.PaymentTypeBinding;
import app.databinding.PersonalInfoBinding2;
import app.databinding.PhoneVerificationDialogBindingImpl;
import app.databinding.PhoneVerificationFragmentBinding;
import app.databinding.PickPointItemBindingImpl;
import app.databinding.PolicyFragmentBinding;
import app.databinding.PolicyWebViewBinding;
import app.databinding.PopularSearchItemBinding2;
import app.databinding.PrivacyPolicyApproveBindingImpl;
import app.databinding.ProductCardBinding;
import app.databinding.ProductCardBinding2;
import app.databinding.ProductCardBinding3;
import app.databinding.ProductCardBinding4;
import app.databinding.ProductCardBinding5;
import app.databinding.ProductCardBinding6;
import app.databinding.ProductCardBinding7;
import app.databinding.ProductCardBinding8;
import app.databinding.ProductCardBinding9;
import app.databinding.ProductCardBinding10;
import app.databinding.ProductCardBinding11;
import app.databinding.ProductCardBinding12;
import app.databinding.ProductCardBinding13;
import app.databinding.ProductCardBinding14;
import app.databinding.ProductCardBinding16;
import app.databinding.ProductCardBinding17;
import app.databinding.ProductCardBindingImpl;
import app.databinding.ProductDetailBindingImpl;
import app.databinding.ProductDetailInfoBinding;
import app.databinding.ProductDiscountBinding;
import app.databinding.ProductEvaluationBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProductItemBinding2;
import app.databinding.ProductItemBinding3;
import app.databinding.ProductItemBinding4;
import app.databinding.ProductItemBinding5;
import app.databinding.ProductItemBinding6;
import app.databinding.ProductItemBinding7;
import app.databinding.ProductItemBindingImpl;
import app.databinding.ProductLabelBinding;
import app.databinding.ProductListV2BindingImpl;
import app.databinding.ProductRatingBinding;
import app.databinding.ProductReviewBinding;
import app.databinding.ProductTagBinding;
import app.databinding.ProductTagBinding2;
import app.databinding.QuickLookItemBinding;
import app.databinding.RefundAmountBinding;
import app.databinding.RefundBuyerCountryBinding;
import app.databinding.RegisterContactBinding;
import app.databinding.RegisterFragmentBinding;
import app.databinding.ReceiverAddressBinding;
import app.databinding.ReturnConfirmBinding;
import app.databinding.ReturnPageBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchBinding2;
import app.databinding.SearchStoreFragmentBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.ShippingCompanyBinding;
import app.databinding.ShippingCompanyItemBinding;
import app.databinding.ShippingDialogBinding;
import app.databinding.ShopToLookBindingImpl;
import app.databinding.ShopToLookHeaderItemBinding;
import app.databinding.ShoppingCartItemBinding3;
import app.databinding.SimpleHeaderBinding;
import app.databinding.SimulationOrderBinding;
import app.databinding.SizeChartBinding;
import app.databinding.SizeItemBinding;
import app.databinding.SmsDialogBinding;
import app.databinding.SortingOptionBinding;
import app.databinding.SortingOptionItemBinding;
import app.databinding.SplashBinding;
import app.databinding.SplitOrderItemBinding;
import app.databinding.StartShoppingBinding;
import app.databinding.StatusItemBinding;
import app.databinding.StockChangedDialogBindingImpl;
import app.databinding.StockDetailsBindingImpl;
import app.databinding.StoreInfoBinding2;
import app.databinding.StoreItemBinding;
import app.databinding.StoreItemBinding2;
import app.databinding.StoreItemBinding3;
import app.databinding.StoreSelectionBinding;
import app.databinding.SubCategoryItemBinding3;
import app.databinding.SubCategoryItemBinding4;
import app.databinding.SubFilterBinding;
import app.databinding.SubFilterToolbarBinding;
import app.databinding.SupportCountriesBindingImpl;
import app.databinding.SwitchLayoutBinding;
import app.databinding.TrendSearchItemBinding2;
import app.databinding.TutorialFragmentBinding;
import app.databinding.UrgentMessageBinding;
import app.databinding.VariantSizeBinding;
import app.databinding.WalletTransactionBinding2;
import app.databinding.WareHouseBannerBinding;
import app.databinding.WarehouseListBinding;
import app.databinding.WaitingEvaluationBinding;
import app.databinding.WelcomeTextBinding;

/**
 * Implements the library's DataBinderMapper contract for this module's layouts. All state is
 * static and filled once at class initialisation, so every instance answers the same way. For each
 * layout, three lists must agree: the numbered constants, the entries in the lookup table and the
 * case labels in the switch that handles its block. A layout present in only one or two of them is
 * either never bound or fails to compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as "not one of ours". Ids 1 through 50 form block 0: (1 - 1) / 50 = 0
   * and (50 - 1) / 50 = 0, so all of them are matched in the first inline switch of getDataBinder.
   */
  private static final int LAYOUT_ACCOUNTFRAGMENT = 1;

  /**
   * Every value must be a compile-time constant, because the switch statements use these fields as
   * case labels. Two fields with equal values in the same switch would not compile, so adding a
   * layout means taking a fresh number rather than reusing one.
   */
  private static final int LAYOUT_ACTIVITYCONTRACTWEB = 2;

  /**
   * The numbers run in the alphabetical order of the layout names, so inserting a new layout in
   * the middle renumbers everything after it. Renumbering can move a layout across a block
   * boundary, and then its case must move to the switch for its new block.
   */
  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYSTATICPAGEWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYTEST = 5;

  private static final int LAYOUT_ADDRESSLISTFRAGMENT = 6;

  private static final int LAYOUT_ALLCOMMENTSFRAGMENT = 7;

  private static final int LAYOUT_AWAITINGNOTEVALUATION = 8;

  private static final int LAYOUT_BASEDIALOGFRAGMENT = 9;

  private static final int LAYOUT_BASESINGLEBUTTONDIALOG = 10;

  private static final int LAYOUT_BASETITLEDESCMESSAGEDIALOG = 11;

  /**
   * Like every value from 1 to 50, 12 falls in block 0 because (12 - 1) / 50 = 0, so its case is
   * inside getDataBinder itself and not in one of the static helper methods.
   */
  private static final int LAYOUT_BASKETFRAGMENT = 12;

  private static final int LAYOUT_BOTTOMSHEETSHAREFAVORITELISTLAYOUT = 13;

  private static final int LAYOUT_BOTTOMSHEETSIZESLAYOUT = 14;

  private static final int LAYOUT_CGOOGLEMAPLAYOUT = 15;

  private static final int LAYOUT_CAMPAIGNLISTFRAGMENT = 16;

  private static final int LAYOUT_CARDINSTALLMENTITEM = 17;

  private static final int LAYOUT_CARGOTRACKINGDIALOGFRAGMENT = 18;

  private static final int LAYOUT_CARGOTRACKINGITEM = 19;

  private static final int LAYOUT_CATEGORYFRAGMENT = 20;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 21;

  private static final int LAYOUT_CITYDIALOGFRAGMENT = 22;

  private static final int LAYOUT_CITYDIALOGLISTITEM = 23;

  private static final int LAYOUT_COMBINEDETAILFRAGMENT = 24;

  private static final int LAYOUT_COMBINEDETAILHEADERITEM = 25;

  private static final int LAYOUT_COMBINELISTFRAGMENT = 26;

  private static final int LAYOUT_COMEANDGETITNOWFRAGMENT = 27;

  private static final int LAYOUT_COMMENTCRITERIADIALOGFRAGMENT = 28;

  private static final int LAYOUT_COMMENTEXISTDIALOGFRAGMENT = 29;

  private static final int LAYOUT_CONTACTCASEFORMFRAGMENT = 30;

  private static final int LAYOUT_CONTACTCUSTOMERLAYOUT = 31;

  private static final int LAYOUT_CONTACTFORMFRAGMENT = 32;

  private static final int LAYOUT_CONTACTINFORMATIONFRAGMENT = 33;

  private static final int LAYOUT_CONTACTPERMISSIONSDIALOGFRAGMENT = 34;

  private static final int LAYOUT_CONTENTACCOUNTFORGOTPASSWORD = 35;

  private static final int LAYOUT_CONTENTACCOUNTLOGIN = 36;

  private static final int LAYOUT_CONTENTACCOUNTPROFILE = 37;

  private static final int LAYOUT_CONTENTADDEDBASKETITEM = 38;

  private static final int LAYOUT_CONTENTCOUNTRYANDLANGUAGE = 39;

  private static final int LAYOUT_CONTENTREGISTERSUPPORTLAYOUT = 40;

  private static final int LAYOUT_COUNTYDIALOGFRAGMENT = 41;

  private static final int LAYOUT_COUNTYDIALOGLISTITEM = 42;

  private static final int LAYOUT_DEBITWEBFRAGMENT = 43;

  private static final int LAYOUT_DELETEACCOUNTFRAGMENT = 44;

  private static final int LAYOUT_DELIVERYADDRESSFRAGMENT = 45;

  private static final int LAYOUT_DELIVERYTYPEFRAGMENT = 46;

  private static final int LAYOUT_DISCOUNTLISTFRAGMENT = 47;

  private static final int LAYOUT_EDITADDRESSFRAGMENT = 48;

  private static final int LAYOUT_EVALUATIONSFRAGMENT = 49;

  /**
   * This is the last id of block 0: (50 - 1) / 50 = 0. If one more constant were inserted above
   * it, it would become 51 and fall in block 1, so its case would have to move to the second
   * switch or the lookup would fall through to null.
   */
  private static final int LAYOUT_FASTDELIVERYDISASTERFRAGMENT = 50;

  /**
   * This is the first id of block 1: (51 - 1) / 50 = 1. Block 1 runs up to 100 and is the second
   * and last block that getDataBinder handles in its own body.
   */
  private static final int LAYOUT_FAVORITEFRAGMENT = 51;

  private static final int LAYOUT_FILTERSUBFRAGMENT = 52;

  private static final int LAYOUT_FINDBODYBUSTMEASUREMENTSFRAGMENT = 53;

  private static final int LAYOUT_FINDBODYHEIGHTWEIGHTFRAGMENT = 54;

  private static final int LAYOUT_FORCEUPDATEDIALOGFRAGMENT = 55;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 56;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETIONSUCCESS = 57;

  private static final int LAYOUT_FRAGMENTADDGLOBALADDRESS = 58;

  private static final int LAYOUT_FRAGMENTAPPLYCOMMENTDIALOG = 59;

  private static final int LAYOUT_FRAGMENTBARCODESEARCH = 60;

  private static final int LAYOUT_FRAGMENTBASKETNOSTOCKDIALOG = 61;

  private static final int LAYOUT_FRAGMENTCHANGESHOPPINGCOUNTRY = 62;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 63;

  private static final int LAYOUT_FRAGMENTCHOOSECOUNTRY = 64;

  private static final int LAYOUT_FRAGMENTCHOOSECOUNTRYANDLANGUAGE = 65;

  private static final int LAYOUT_FRAGMENTCHOOSELANGUAGE = 66;

  private static final int LAYOUT_FRAGMENTCONSUMERPROTECTION = 67;

  private static final int LAYOUT_FRAGMENTCONTACTMESSAGESEND = 68;

  /**
   * Block 1 example: 69 gives 68 / 50 = 1, so fragment_filter is matched in the group == 1 switch
   * even though it sits between many other fragment_ layouts.
   */
  private static final int LAYOUT_FRAGMENTFILTER = 69;

  private static final int LAYOUT_FRAGMENTFINDBODYRESULT = 70;

  private static final int LAYOUT_FRAGMENTHOME = 71;

  private static final int LAYOUT_FRAGMENTMERGEDDISCOUNTS = 72;

  private static final int LAYOUT_FRAGMENTNEWFILTER = 73;

  private static final int LAYOUT_FRAGMENTNOSERVICE = 74;

  private static final int LAYOUT_FRAGMENTNONUSERORDER = 75;

  private static final int LAYOUT_FRAGMENTREFUNDBUYERCOUNTRY = 76;

  private static final int LAYOUT_FRAGMENTSELECTADDRESSSHEET = 77;

  private static final int LAYOUT_FRAGMENTSPLASH = 78;

  private static final int LAYOUT_FRAGMENTSUBFILTER = 79;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 80;

  private static final int LAYOUT_FRAGMENTUPDATEPRIVACYPOLICY = 81;

  private static final int LAYOUT_FREQUENTSEARCHESITEM = 82;

  private static final int LAYOUT_FREQUENTSEARCHESV2ITEM = 83;

  private static final int LAYOUT_GIFTSHIPMENTDESCRIPTIONDIALOG = 84;

  private static final int LAYOUT_HELPFRAGMENT = 85;

  private static final int LAYOUT_INFODIALOGFRAGMENT = 86;

  private static final int LAYOUT_ITEMACCOUNTRVIEWEMPTY = 87;

  private static final int LAYOUT_ITEMADDRESS = 88;

  private static final int LAYOUT_ITEMADDRESSSHEET = 89;

  private static final int LAYOUT_ITEMALLCOMMENTSHEADER = 90;

  private static final int LAYOUT_ITEMALLCOMMENTSLISTITEM = 91;

  private static final int LAYOUT_ITEMALLCOMMENTSNOITEM = 92;

  private static final int LAYOUT_ITEMBANNER = 93;

  private static final int LAYOUT_ITEMBASKET = 94;

  private static final int LAYOUT_ITEMBASKETNOSTOCKRV = 95;

  private static final int LAYOUT_ITEMBILLINGADDRESS = 96;

  private static final int LAYOUT_ITEMCATEGORYBANNER = 97;

  private static final int LAYOUT_ITEMCATEGORYMENUS = 98;

  private static final int LAYOUT_ITEMCATEGORYMENUSOLD = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 is the highest id switched inline. From 101 onward, getDataBinder
   * hands the work to the static helper methods below.
   */
  private static final int LAYOUT_ITEMCATEGORYSUBMENUS = 100;

  /**
   * (101 - 1) / 50 = 2, so ids 101 to 150 are routed to bindItemLayouts. That method's guard,
   * localizedLayoutId > 100, admits this value and everything above it.
   */
  private static final int LAYOUT_ITEMCHOOSECOUNTRY = 101;

  private static final int LAYOUT_ITEMCHOOSELANGUAGE = 102;

  private static final int LAYOUT_ITEMCOLORFILTERINPRODUCTLISTFILTER = 103;

  private static final int LAYOUT_ITEMCOMBINEFAVORITE = 104;

  private static final int LAYOUT_ITEMCOMBINEFAVORITEDISCOUNT = 105;

  private static final int LAYOUT_ITEMCOMBINELIST = 106;

  private static final int LAYOUT_ITEMCOMBINEPRODUCTDISCOUNT = 107;

  private static final int LAYOUT_ITEMCOMBINEPRODUCTPERCENTDISCOUNT = 108;

  private static final int LAYOUT_ITEMCOMBINEPRODUCTWITHDISCOUNT = 109;

  private static final int LAYOUT_ITEMDELIVERYOPTION = 110;

  private static final int LAYOUT_ITEMFILTER = 111;

  private static final int LAYOUT_ITEMFILTERMAIN = 112;

  private static final int LAYOUT_ITEMHOMERVIEWBANNER = 113;

  private static final int LAYOUT_ITEMHOMERVIEWCATEGORY = 114;

  private static final int LAYOUT_ITEMHOMERVIEWGETNOW = 115;

  private static final int LAYOUT_ITEMHOMERVIEWHORIZONTALBANNER = 116;

  private static final int LAYOUT_ITEMHOMERVIEWSEARCH = 117;

  private static final int LAYOUT_ITEMHOMERVIEWSELECTBARCODE = 118;

  private static final int LAYOUT_ITEMHOMERVIEWSELECTWAREHOUSE = 119;

  private static final int LAYOUT_ITEMHOMERVIEWSHOWCASE = 120;

  private static final int LAYOUT_ITEMHOMERVIEWWAREHOUSE = 121;

  private static final int LAYOUT_ITEMHOMERVIEWWAREHOUSEBANNERV2 = 122;

  private static final int LAYOUT_ITEMHOMERVIEWWELCOMETEXT = 123;

  private static final int LAYOUT_ITEMHORIZONTALPRODUCTBANNER = 124;

  /**
   * Block 2 example: 125 gives 124 / 50 = 2, so item_iban is resolved by bindItemLayouts.
   */
  private static final int LAYOUT_ITEMIBAN = 125;

  private static final int LAYOUT_ITEMLASTSEARCH = 126;

  private static final int LAYOUT_ITEMLCWMONEY = 127;

  private static final int LAYOUT_ITEMMERGEDDISCOUNTS = 128;

  private static final int LAYOUT_ITEMMYCAMPAIGNCOUPONS = 129;

  private static final int LAYOUT_ITEMMYDISCOUNTCOUPONS = 130;

  private static final int LAYOUT_ITEMMYEVALUATION = 131;

  private static final int LAYOUT_ITEMMYFAVORITES = 132;

  private static final int LAYOUT_ITEMMYFAVORITESV2 = 133;

  private static final int LAYOUT_ITEMMYFAVORITESWITHBASKETDISCOUNT = 134;

  private static final int LAYOUT_ITEMMYFAVORITESWITHBASKETDISCOUNTV2 = 135;

  private static final int LAYOUT_ITEMMYFAVORITESWITHDISCOUNT = 136;

  private static final int LAYOUT_ITEMMYFAVORITESWITHDISCOUNTV2 = 137;

  private static final int LAYOUT_ITEMMYFAVORITESWITHDISCOUNTWITHBASKETDISCOUNT = 138;

  private static final int LAYOUT_ITEMMYFAVORITESWITHDISCOUNTWITHBASKETDISCOUNTV2 = 139;

  private static final int LAYOUT_ITEMMYFAVORITESWITHPERCENTDISCOUNTWITHBASKETDISCOUNT = 140;

  private static final int LAYOUT_ITEMMYFAVORITESWITHPERCENTDISCOUNTWITHBASKETDISCOUNTV2 = 141;

  private static final int LAYOUT_ITEMNAVIGATIONBOTTOM = 142;

  private static final int LAYOUT_ITEMNEARSTORE = 143;

  private static final int LAYOUT_ITEMNEWCOLORFILTER = 144;

  private static final int LAYOUT_ITEMORDER = 145;

  private static final int LAYOUT_ITEMORDERPRODUCT = 146;

  private static final int LAYOUT_ITEMORDERREFUND = 147;

  private static final int LAYOUT_ITEMORDERRETURN = 148;

  private static final int LAYOUT_ITEMORDERSTEP = 149;

  /**
   * This is the last id of block 2: (150 - 1) / 50 = 2. The next value, 151, already belongs to
   * bindMoreItemLayouts.
   */
  private static final int LAYOUT_ITEMORDERSUMMARY = 150;

  /**
   * (151 - 1) / 50 = 3 sends ids 151 to 200 to bindMoreItemLayouts. That method has no lower range
   * guard, so it relies entirely on this grouping to receive only its own ids.
   */
  private static final int LAYOUT_ITEMOUTLETBANNER = 151;

  private static final int LAYOUT_ITEMOUTLETMENUS = 152;

  private static final int LAYOUT_ITEMOUTLETMENUSOLD = 153;

  private static final int LAYOUT_ITEMOUTLETSUBMENUS = 154;

  private static final int LAYOUT_ITEMPAYMENTINFO = 155;

  private static final int LAYOUT_ITEMPAYMENTTYPE = 156;

  private static final int LAYOUT_ITEMPERCENTDISCOUNTINFO = 157;

  private static final int LAYOUT_ITEMPICKPOINTLIST = 158;

  private static final int LAYOUT_ITEMPRODUCT = 159;

  private static final int LAYOUT_ITEMPRODUCTBADGETAG = 160;

  private static final int LAYOUT_ITEMPRODUCTDETAILHEIGHT = 161;

  private static final int LAYOUT_ITEMPRODUCTDETAILSIZE = 162;

  private static final int LAYOUT_ITEMPRODUCTIMAGE = 163;

  private static final int LAYOUT_ITEMPRODUCTTAG = 164;

  private static final int LAYOUT_ITEMPRODUCTV2 = 165;

  private static final int LAYOUT_ITEMPRODUCTWITHBASKETDISCOUNT = 166;

  private static final int LAYOUT_ITEMPRODUCTWITHBASKETDISCOUNTV2 = 167;

  private static final int LAYOUT_ITEMPRODUCTWITHDISCOUNT = 168;

  private static final int LAYOUT_ITEMPRODUCTWITHDISCOUNTV2 = 169;

  private static final int LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHBASKETDISCOUNT = 170;

  private static final int LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHBASKETDISCOUNTV2 = 171;

  private static final int LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHPERCENTDISCOUNT = 172;

  private static final int LAYOUT_ITEMPRODUCTWITHPERCENTDISCOUNTWITHBASKETDISCOUNTV2 = 173;

  private static final int LAYOUT_ITEMPROFILEADDRESS = 174;

  private static final int LAYOUT_ITEMREFUNDPLAN = 175;

  private static final int LAYOUT_ITEMRETURN = 176;

  private static final int LAYOUT_ITEMSEARCHSTORE = 177;

  private static final int LAYOUT_ITEMSELECT = 178;

  private static final int LAYOUT_ITEMSELECTBOTTOMSHEET = 179;

  private static final int LAYOUT_ITEMSHIPPINGCOMPANY = 180;

  private static final int LAYOUT_ITEMSHIPPINGSTATUS = 181;

  private static final int LAYOUT_ITEMSHOWCASEIMAGE = 182;

  private static final int LAYOUT_ITEMSPLITORDER = 183;

  private static final int LAYOUT_ITEMSTORE = 184;

  private static final int LAYOUT_ITEMSUBFILTER = 185;

  private static final int LAYOUT_ITEMSUPPORTEDCOUNTRIES = 186;

  private static final int LAYOUT_ITEMSUPPORTEDLANGUAGES = 187;

  private static final int LAYOUT_ITEMWAITINGEVUALUTION = 188;

  private static final int LAYOUT_ITEMWAREHOUSESTORE = 189;

  private static final int LAYOUT_LASTORDERSTATUSDIALOGFRAGMENT = 190;

  private static final int LAYOUT_LASTSEARCHHEADERITEM = 191;

  private static final int LAYOUT_LASTSEARCHHEADERITEMV2 = 192;

  private static final int LAYOUT_LCWMONEYFRAGMENT = 193;

  private static final int LAYOUT_LISTITEMFORSHOPTOLOOKHEADER = 194;

  private static final int LAYOUT_LOADINGDIALOGFRAGMENT = 195;

  private static final int LAYOUT_MAPFRAGMENT = 196;

  private static final int LAYOUT_MYEVALUATIONFRAGMENT = 197;

  private static final int LAYOUT_MYEVALUATIONNOTPRODUCT = 198;

  private static final int LAYOUT_NEEDBUYTOCOMMENTDIALOGFRAGMENT = 199;

  /**
   * This is the last id of block 3: (200 - 1) / 50 = 3. bindMiscLayouts would reject it anyway,
   * because its guard requires a value above 200.
   */
  private static final int LAYOUT_NEWADDRESSFRAGMENT = 200;

  /**
   * This is the first id of block 4: (201 - 1) / 50 = 4. Block 4 is the last block getDataBinder
   * checks, and it is handled by bindMiscLayouts.
   */
  private static final int LAYOUT_NEWDELIVERYPOINTFRAGMENT = 201;

  private static final int LAYOUT_NEWIBANDIALOGFRAGMENT = 202;

  private static final int LAYOUT_NOSEARCHRESULTDIALOGFRAGMENT = 203;

  private static final int LAYOUT_ORDERCONTRACTFRAGMENT = 204;

  private static final int LAYOUT_ORDERDETAILFRAGMENT = 205;

  private static final int LAYOUT_ORDERLISTFRAGMENT = 206;

  private static final int LAYOUT_ORDERREFUNDLISTFRAGMENT = 207;

  private static final int LAYOUT_ORDERRETURNCONFIRMFRAGMENT = 208;

  private static final int LAYOUT_ORDERRETURNDETAILFRAGMENT = 209;

  private static final int LAYOUT_ORDERRETURNFRAGMENT = 210;

  private static final int LAYOUT_ORDERRETURNPAYMENTFRAGMENT = 211;

  private static final int LAYOUT_ORDERSUCCESSFRAGMENT = 212;

  private static final int LAYOUT_ORDERTRACKFRAGMENT = 213;

  private static final int LAYOUT_OUTLETFRAGMENT = 214;

  private static final int LAYOUT_PASSIVEACCOUNTDIALOGFRAGMENT = 215;

  private static final int LAYOUT_PASSWORDVALIDATIONDIALOGFRAGMENT = 216;

  private static final int LAYOUT_PAYMENTTYPEFRAGMENT = 217;

  private static final int LAYOUT_PERSONTORECEIVEFRAGMENT = 218;

  private static final int LAYOUT_PERSONALINFOFRAGMENT = 219;

  private static final int LAYOUT_PHONEVERIFICATIONDIALOGFRAGMENT = 220;

  private static final int LAYOUT_PHONEVERIFICATIONFRAGMENT = 221;

  private static final int LAYOUT_POLICYFRAGMENT = 222;

  private static final int LAYOUT_PRODUCTDETAILFRAGMENT = 223;

  private static final int LAYOUT_PRODUCTEVALUATIONFRAGMENT = 224;

  private static final int LAYOUT_PRODUCTLISTFRAGMENT = 225;

  private static final int LAYOUT_PRODUCTLISTV2FRAGMENT = 226;

  private static final int LAYOUT_QUICKFILTERITEM = 227;

  private static final int LAYOUT_QUICKFILTERSORTINGITEM = 228;

  private static final int LAYOUT_QUICKLOOKBOTTOMSHEET = 229;

  private static final int LAYOUT_RATINGLAYOUTFORPRODUCTDETAIL = 230;

  private static final int LAYOUT_REFUNDAMOUNDFRAGMENT = 231;

  private static final int LAYOUT_REGISTERFRAGMENT = 232;

  private static final int LAYOUT_SEARCHFRAGMENT = 233;

  private static final int LAYOUT_SEARCHSTOREFRAGMENT = 234;

  private static final int LAYOUT_SEARCHV2FRAGMENT = 235;

  private static final int LAYOUT_SHIPPINGCOMPANYFRAGMENT = 236;

  private static final int LAYOUT_SHOPTOLOOKFRAGMENT = 237;

  private static final int LAYOUT_SHOPTOLOOKHEADERITEM = 238;

  private static final int LAYOUT_SMSDIALOGFRAGMENT = 239;

  private static final int LAYOUT_STOCKCHANGEDDIALOGFRAGMENT = 240;

  private static final int LAYOUT_TRENDSEARCHITEM = 241;

  private static final int LAYOUT_UPDATEEVALUATIONDIALOGFRAGMENT = 242;

  private static final int LAYOUT_WAITINGEVALUATIONFRAGMENT = 243;

  /**
   * This is the highest local number: (244 - 1) / 50 = 4. A 245th layout would still go to
   * bindMiscLayouts, since 244 / 50 = 4. A number from 251 up would give block 5, which
   * getDataBinder has no branch for, so such a layout would get null.
   */
  private static final int LAYOUT_WAREHOUSEDIALOGFRAGMENT = 244;

  /**
   * Keys are layout resource ids and values are the local numbers above. SparseIntArray maps int
   * to int without boxing and returns 0 from get for an absent key, which is the sentinel
   * getDataBinder relies on. The initial capacity of 244 is sized for the 244 put calls in the
   * static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(244);

  static {
    // The static block runs once, when the class is initialised and before any lookup can reach
    // the table. put replaces any existing value for the same key, so if two layouts ever shared a
    // resource id, the later line would decide which local number that id gets.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_web, LAYOUT_ACTIVITYCONTRACTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_static_page_web_view, LAYOUT_ACTIVITYSTATICPAGEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_list_fragment, LAYOUT_ADDRESSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_comments_fragment, LAYOUT_ALLCOMMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awaiting_not_evaluation, LAYOUT_AWAITINGNOTEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_fragment, LAYOUT_BASEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_single_button_dialog, LAYOUT_BASESINGLEBUTTONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title_desc_message_dialog, LAYOUT_BASETITLEDESCMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_fragment, LAYOUT_BASKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_share_favorite_list_layout, LAYOUT_BOTTOMSHEETSHAREFAVORITELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sizes_layout, LAYOUT_BOTTOMSHEETSIZESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c_google_map_layout, LAYOUT_CGOOGLEMAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_list_fragment, LAYOUT_CAMPAIGNLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_installment_item, LAYOUT_CARDINSTALLMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cargo_tracking_dialog_fragment, LAYOUT_CARGOTRACKINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cargo_tracking_item, LAYOUT_CARGOTRACKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_dialog_fragment, LAYOUT_CITYDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_dialog_list_item, LAYOUT_CITYDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combine_detail_fragment, LAYOUT_COMBINEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combine_detail_header_item, LAYOUT_COMBINEDETAILHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combine_list_fragment, LAYOUT_COMBINELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.come_and_get_it_now_fragment, LAYOUT_COMEANDGETITNOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_criteria_dialog_fragment, LAYOUT_COMMENTCRITERIADIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_exist_dialog_fragment, LAYOUT_COMMENTEXISTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_case_form_fragment, LAYOUT_CONTACTCASEFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_customer_layout, LAYOUT_CONTACTCUSTOMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_form_fragment, LAYOUT_CONTACTFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_information_fragment, LAYOUT_CONTACTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_permissions_dialog_fragment, LAYOUT_CONTACTPERMISSIONSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_account_forgot_password, LAYOUT_CONTENTACCOUNTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_account_login, LAYOUT_CONTENTACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_account_profile, LAYOUT_CONTENTACCOUNTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_added_basket_item, LAYOUT_CONTENTADDEDBASKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_country_and_language, LAYOUT_CONTENTCOUNTRYANDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_register_support_layout, LAYOUT_CONTENTREGISTERSUPPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.county_dialog_fragment, LAYOUT_COUNTYDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.county_dialog_list_item, LAYOUT_COUNTYDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debit_web_fragment, LAYOUT_DEBITWEBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_fragment, LAYOUT_DELETEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_address_fragment, LAYOUT_DELIVERYADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_type_fragment, LAYOUT_DELIVERYTYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_list_fragment, LAYOUT_DISCOUNTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_address_fragment, LAYOUT_EDITADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluations_fragment, LAYOUT_EVALUATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fast_delivery_disaster_fragment, LAYOUT_FASTDELIVERYDISASTERFRAGMENT);
    // The value on each line is the local number, not a position. SparseIntArray keeps its keys
    // sorted internally, so the order of these put calls has no effect on how lookups behave.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_fragment, LAYOUT_FAVORITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_sub_fragment, LAYOUT_FILTERSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_body_bust_measurements_fragment, LAYOUT_FINDBODYBUSTMEASUREMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_body_height_weight_fragment, LAYOUT_FINDBODYHEIGHTWEIGHTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_dialog_fragment, LAYOUT_FORCEUPDATEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deletion_success, LAYOUT_FRAGMENTACCOUNTDELETIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_global_address, LAYOUT_FRAGMENTADDGLOBALADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_comment_dialog, LAYOUT_FRAGMENTAPPLYCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_search, LAYOUT_FRAGMENTBARCODESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket_no_stock_dialog, LAYOUT_FRAGMENTBASKETNOSTOCKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_shopping_country, LAYOUT_FRAGMENTCHANGESHOPPINGCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_country, LAYOUT_FRAGMENTCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_country_and_language, LAYOUT_FRAGMENTCHOOSECOUNTRYANDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_language, LAYOUT_FRAGMENTCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumer_protection, LAYOUT_FRAGMENTCONSUMERPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_message_send, LAYOUT_FRAGMENTCONTACTMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_body_result, LAYOUT_FRAGMENTFINDBODYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merged_discounts, LAYOUT_FRAGMENTMERGEDDISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_filter, LAYOUT_FRAGMENTNEWFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_service, LAYOUT_FRAGMENTNOSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_non_user_order, LAYOUT_FRAGMENTNONUSERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_buyer_country, LAYOUT_FRAGMENTREFUNDBUYERCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_address_sheet, LAYOUT_FRAGMENTSELECTADDRESSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_filter, LAYOUT_FRAGMENTSUBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_privacy_policy, LAYOUT_FRAGMENTUPDATEPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frequent_searches_item, LAYOUT_FREQUENTSEARCHESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frequent_searches_v2item, LAYOUT_FREQUENTSEARCHESV2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_shipment_description_dialog, LAYOUT_GIFTSHIPMENTDESCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dialog_fragment, LAYOUT_INFODIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_rview_empty, LAYOUT_ITEMACCOUNTRVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_sheet, LAYOUT_ITEMADDRESSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_comments_header, LAYOUT_ITEMALLCOMMENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_comments_list_item, LAYOUT_ITEMALLCOMMENTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_comments_no_item, LAYOUT_ITEMALLCOMMENTSNOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket, LAYOUT_ITEMBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_no_stock_rv, LAYOUT_ITEMBASKETNOSTOCKRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_address, LAYOUT_ITEMBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_banner, LAYOUT_ITEMCATEGORYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_menus, LAYOUT_ITEMCATEGORYMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_menus_old, LAYOUT_ITEMCATEGORYMENUSOLD);
    // A layout that has a constant and a case but no line here is never bound. get returns 0 for
    // its id, and getDataBinder then returns null without reading the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_sub_menus, LAYOUT_ITEMCATEGORYSUBMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_country, LAYOUT_ITEMCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_language, LAYOUT_ITEMCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_filter_in_product_list_filter, LAYOUT_ITEMCOLORFILTERINPRODUCTLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_favorite, LAYOUT_ITEMCOMBINEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_favorite_discount, LAYOUT_ITEMCOMBINEFAVORITEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_list, LAYOUT_ITEMCOMBINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_product_discount, LAYOUT_ITEMCOMBINEPRODUCTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_product_percent_discount, LAYOUT_ITEMCOMBINEPRODUCTPERCENTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_product_with_discount, LAYOUT_ITEMCOMBINEPRODUCTWITHDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_option, LAYOUT_ITEMDELIVERYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_main, LAYOUT_ITEMFILTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_banner, LAYOUT_ITEMHOMERVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_category, LAYOUT_ITEMHOMERVIEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_getnow, LAYOUT_ITEMHOMERVIEWGETNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_horizontal_banner, LAYOUT_ITEMHOMERVIEWHORIZONTALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_search, LAYOUT_ITEMHOMERVIEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_select_barcode, LAYOUT_ITEMHOMERVIEWSELECTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_select_warehouse, LAYOUT_ITEMHOMERVIEWSELECTWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_showcase, LAYOUT_ITEMHOMERVIEWSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_ware_house, LAYOUT_ITEMHOMERVIEWWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_warehouse_banner_v2, LAYOUT_ITEMHOMERVIEWWAREHOUSEBANNERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rview_welcome_text, LAYOUT_ITEMHOMERVIEWWELCOMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_product_banner, LAYOUT_ITEMHORIZONTALPRODUCTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_iban, LAYOUT_ITEMIBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_search, LAYOUT_ITEMLASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lcw_money, LAYOUT_ITEMLCWMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merged_discounts, LAYOUT_ITEMMERGEDDISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_campaign_coupons, LAYOUT_ITEMMYCAMPAIGNCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_discount_coupons, LAYOUT_ITEMMYDISCOUNTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_evaluation, LAYOUT_ITEMMYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites, LAYOUT_ITEMMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_v2, LAYOUT_ITEMMYFAVORITESV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_basket_discount, LAYOUT_ITEMMYFAVORITESWITHBASKETDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_basket_discount_v2, LAYOUT_ITEMMYFAVORITESWITHBASKETDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_discount, LAYOUT_ITEMMYFAVORITESWITHDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_discount_v2, LAYOUT_ITEMMYFAVORITESWITHDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_discount_with_basket_discount, LAYOUT_ITEMMYFAVORITESWITHDISCOUNTWITHBASKETDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_discount_with_basket_discount_v2, LAYOUT_ITEMMYFAVORITESWITHDISCOUNTWITHBASKETDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_percent_discount_with_basket_discount, LAYOUT_ITEMMYFAVORITESWITHPERCENTDISCOUNTWITHBASKETDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorites_with_percent_discount_with_basket_discount_v2, LAYOUT_ITEMMYFAVORITESWITHPERCENTDISCOUNTWITHBASKETDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navigation_bottom, LAYOUT_ITEMNAVIGATIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_near_store, LAYOUT_ITEMNEARSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_color_filter, LAYOUT_ITEMNEWCOLORFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_refund, LAYOUT_ITEMORDERREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_return, LAYOUT_ITEMORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_step, LAYOUT_ITEMORDERSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary, LAYOUT_ITEMORDERSUMMARY);
    // Local numbers from 151 onward are stored here in the same way as the rest. Which helper
    // method later serves them depends only on the value on the right, through the block
    // arithmetic in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outlet_banner, LAYOUT_ITEMOUTLETBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outlet_menus, LAYOUT_ITEMOUTLETMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outlet_menus_old, LAYOUT_ITEMOUTLETMENUSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outlet_sub_menus, LAYOUT_ITEMOUTLETSUBMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_info, LAYOUT_ITEMPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_type, LAYOUT_ITEMPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_percent_discount_info, LAYOUT_ITEMPERCENTDISCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_point_list, LAYOUT_ITEMPICKPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_badge_tag, LAYOUT_ITEMPRODUCTBADGETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_height, LAYOUT_ITEMPRODUCTDETAILHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_size, LAYOUT_ITEMPRODUCTDETAILSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_image, LAYOUT_ITEMPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_tag, LAYOUT_ITEMPRODUCTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_v2, LAYOUT_ITEMPRODUCTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_basket_discount, LAYOUT_ITEMPRODUCTWITHBASKETDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_basket_discount_v2, LAYOUT_ITEMPRODUCTWITHBASKETDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_discount, LAYOUT_ITEMPRODUCTWITHDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_discount_v2, LAYOUT_ITEMPRODUCTWITHDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_discount_with_basket_discount, LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHBASKETDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_discount_with_basket_discount_v2, LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHBASKETDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_discount_with_percent_discount, LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHPERCENTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_with_percent_discount_with_basket_discount_v2, LAYOUT_ITEMPRODUCTWITHPERCENTDISCOUNTWITHBASKETDISCOUNTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_address, LAYOUT_ITEMPROFILEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_plan, LAYOUT_ITEMREFUNDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return, LAYOUT_ITEMRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_store, LAYOUT_ITEMSEARCHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_bottom_sheet, LAYOUT_ITEMSELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_company, LAYOUT_ITEMSHIPPINGCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_status, LAYOUT_ITEMSHIPPINGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_case_image, LAYOUT_ITEMSHOWCASEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split_order, LAYOUT_ITEMSPLITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_filter, LAYOUT_ITEMSUBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supported_countries, LAYOUT_ITEMSUPPORTEDCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supported_languages, LAYOUT_ITEMSUPPORTEDLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waiting_evualution, LAYOUT_ITEMWAITINGEVUALUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ware_house_store, LAYOUT_ITEMWAREHOUSESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.last_order_status_dialog_fragment, LAYOUT_LASTORDERSTATUSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.last_search_header_item, LAYOUT_LASTSEARCHHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.last_search_header_itemv2, LAYOUT_LASTSEARCHHEADERITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lcw_money_fragment, LAYOUT_LCWMONEYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_for_shop_to_look_header, LAYOUT_LISTITEMFORSHOPTOLOOKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog_fragment, LAYOUT_LOADINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_evaluation_fragment, LAYOUT_MYEVALUATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_evaluation_not_product, LAYOUT_MYEVALUATIONNOTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.need_buy_to_comment_dialog_fragment, LAYOUT_NEEDBUYTOCOMMENTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_address_fragment, LAYOUT_NEWADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_delivery_point_fragment, LAYOUT_NEWDELIVERYPOINTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_iban_dialog_fragment, LAYOUT_NEWIBANDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_search_result_dialog_fragment, LAYOUT_NOSEARCHRESULTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_contract_fragment, LAYOUT_ORDERCONTRACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_fragment, LAYOUT_ORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_fragment, LAYOUT_ORDERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_refund_list_fragment, LAYOUT_ORDERREFUNDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_confirm_fragment, LAYOUT_ORDERRETURNCONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_detail_fragment, LAYOUT_ORDERRETURNDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_fragment, LAYOUT_ORDERRETURNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_payment_fragment, LAYOUT_ORDERRETURNPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_success_fragment, LAYOUT_ORDERSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_track_fragment, LAYOUT_ORDERTRACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outlet_fragment, LAYOUT_OUTLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passive_account_dialog_fragment, LAYOUT_PASSIVEACCOUNTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_validation_dialog_fragment, LAYOUT_PASSWORDVALIDATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_type_fragment, LAYOUT_PAYMENTTYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_to_receive_fragment, LAYOUT_PERSONTORECEIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_info_fragment, LAYOUT_PERSONALINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_verification_dialog_fragment, LAYOUT_PHONEVERIFICATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_verification_fragment, LAYOUT_PHONEVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.policy_fragment, LAYOUT_POLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_fragment, LAYOUT_PRODUCTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_evaluation_fragment, LAYOUT_PRODUCTEVALUATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_fragment, LAYOUT_PRODUCTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_v2_fragment, LAYOUT_PRODUCTLISTV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_filter_item, LAYOUT_QUICKFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_filter_sorting_item, LAYOUT_QUICKFILTERSORTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_look_bottom_sheet, LAYOUT_QUICKLOOKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_layout_for_product_detail, LAYOUT_RATINGLAYOUTFORPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_amound_fragment, LAYOUT_REFUNDAMOUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_store_fragment, LAYOUT_SEARCHSTOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_v2_fragment, LAYOUT_SEARCHV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipping_company_fragment, LAYOUT_SHIPPINGCOMPANYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_to_look_fragment, LAYOUT_SHOPTOLOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_to_look_header_item, LAYOUT_SHOPTOLOOKHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_dialog_fragment, LAYOUT_SMSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_changed_dialog_fragment, LAYOUT_STOCKCHANGEDDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_search_item, LAYOUT_TRENDSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_evaluation_dialog_fragment, LAYOUT_UPDATEEVALUATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.waiting_evaluation_fragment, LAYOUT_WAITINGEVALUATIONFRAGMENT);
    // This last put makes 244 entries, one for each constant from 1 to 244. Each constant is
    // therefore reachable from exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ware_house_dialog_fragment, LAYOUT_WAREHOUSEDIALOGFRAGMENT);
  }

  /**
   * Returns a new list on every call, holding one instance of the library's base-adapters mapper,
   * so that mapper is consulted alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class is itself called DataBinderMapperImpl.
    // Importing the library class under the same simple name would clash with the declaring class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a layout with a single root view. It returns null when layoutId is not in
   * the table, or when the local number falls in a block with no branch. Otherwise it returns a
   * new binding or throws. view must be non-null whenever layoutId is in the table, because getTag
   * is called on it; for an unknown id the view is never touched.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an id that was never put. That 0 fails the > 0 test below, and the method
    // ends with null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values come from this class's table, because every constant is between 1 and
    // 244. The value 0 is the only way an absent layout shows up.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of ours. The switches compare it with
      // "layout/<name>_0" to confirm that the view really came from the layout the caller named.
      final Object tag = view.getTag();
      // A null tag means the view carries no layout marker at all. That case is reported as a
      // plain RuntimeException, unlike a wrong tag, which gets a per-layout
      // IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of fifty.
      int group = (localizedLayoutId - 1) / 50;
      // In block 0, every case either returns or throws. Control leaves this switch only for a
      // number from 1 to 50 that has no case, and today every such number has one.
      if(group == 0) {
        switch(localizedLayoutId) {
          // Each case follows the same two-way pattern. A matching tag builds the binding around
          // the given view and component. Any other tag falls through to the throw, so a view from
          // a different layout is never wrapped by this layout's binding class.
          case  LAYOUT_ACCOUNTFRAGMENT:
            // equals is called on the string literal, not on the tag. A tag of another type simply
            // compares false and leads to the IllegalArgumentException rather than a
            // ClassCastException.
            if ("layout/account_fragment_0".equals(tag)) {
              return new AccountBinding(view, component);
            }
            // The message appends the received tag, so a mismatch shows what the view actually
            // carried. Because the throw ends the case, no break is needed before the next label.
            throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
          // activity_contract_web yields ContractBinding, while activity_static_page_web_view (id
          // 4) yields ContractBinding2. The two classes are separate, so each layout must keep its
          // own class.
          case  LAYOUT_ACTIVITYCONTRACTWEB:
            if ("layout/activity_contract_web_0".equals(tag)) {
              return new ContractBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_contract_web is invalid. Received: " + tag);
          // Each case picks its binding class individually, and the class name need not echo the
          // layout name: activity_home yields MainNavBinding. When changing a mapping, look up the
          // case rather than guessing from names.
          case  LAYOUT_ACTIVITYHOME:
            if ("layout/activity_home_0".equals(tag)) {
              return new MainNavBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          case  LAYOUT_ACTIVITYSTATICPAGEWEBVIEW:
            if ("layout/activity_static_page_web_view_0".equals(tag)) {
              return new ContractBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_static_page_web_view is invalid. Received: " + tag);
          case  LAYOUT_ACTIVITYTEST:
            if ("layout/activity_test_0".equals(tag)) {
              return new CreditNameBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
          case  LAYOUT_ADDRESSLISTFRAGMENT:
            if ("layout/address_list_fragment_0".equals(tag)) {
              return new AddressListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for address_list_fragment is invalid. Received: " + tag);
          // all_comments_fragment is id 7, in block 0. Its header, list-item and no-item rows (ids
          // 90 to 92) are separate layouts with their own cases in block 1.
          case  LAYOUT_ALLCOMMENTSFRAGMENT:
            if ("layout/all_comments_fragment_0".equals(tag)) {
              return new AllCommentsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for all_comments_fragment is invalid. Received: " + tag);
          // awaiting_not_evaluation (id 8) yields StartShoppingBinding. The similarly named
          // my_evaluation_not_product (id 198) yields EmptyBasketDialogBindingImpl, in
          // bindMoreItemLayouts.
          case  LAYOUT_AWAITINGNOTEVALUATION:
            if ("layout/awaiting_not_evaluation_0".equals(tag)) {
              return new StartShoppingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for awaiting_not_evaluation is invalid. Received: " + tag);
          // The only accepted tag here is the _0 form. A view tagged with any other suffix for
          // this layout reaches the throw, just as an unrelated tag would.
          case  LAYOUT_BASEDIALOGFRAGMENT:
            if ("layout/base_dialog_fragment_0".equals(tag)) {
              return new ErrorDialogBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for base_dialog_fragment is invalid. Received: " + tag);
          // DialogBinding2 belongs to base_single_button_dialog and DialogBinding3 to
          // base_title_desc_message_dialog. The plain DialogBinding is used for
          // comment_exist_dialog_fragment (id 29), and DialogBinding4 for
          // passive_account_dialog_fragment (id 215).
          case  LAYOUT_BASESINGLEBUTTONDIALOG:
            if ("layout/base_single_button_dialog_0".equals(tag)) {
              return new DialogBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for base_single_button_dialog is invalid. Received: " + tag);
          case  LAYOUT_BASETITLEDESCMESSAGEDIALOG:
            if ("layout/base_title_desc_message_dialog_0".equals(tag)) {
              return new DialogBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for base_title_desc_message_dialog is invalid. Received: " + tag);
          case  LAYOUT_BASKETFRAGMENT:
            if ("layout/basket_fragment_0".equals(tag)) {
              return new BasketBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for basket_fragment is invalid. Received: " + tag);
          case  LAYOUT_BOTTOMSHEETSHAREFAVORITELISTLAYOUT:
            if ("layout/bottom_sheet_share_favorite_list_layout_0".equals(tag)) {
              return new ShareDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_share_favorite_list_layout is invalid. Received: " + tag);
          case  LAYOUT_BOTTOMSHEETSIZESLAYOUT:
            if ("layout/bottom_sheet_sizes_layout_0".equals(tag)) {
              return new SizeChartBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_sizes_layout is invalid. Received: " + tag);
          case  LAYOUT_CGOOGLEMAPLAYOUT:
            if ("layout/c_google_map_layout_0".equals(tag)) {
              return new SimpleHeaderBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for c_google_map_layout is invalid. Received: " + tag);
          // campaign_list_fragment yields CouponListBinding. Its coupon rows use other classes:
          // CampaignCouponBinding2 for item_my_campaign_coupons (id 129) and CouponDetailBinding
          // for item_my_discount_coupons (id 130).
          case  LAYOUT_CAMPAIGNLISTFRAGMENT:
            if ("layout/campaign_list_fragment_0".equals(tag)) {
              return new CouponListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for campaign_list_fragment is invalid. Received: " + tag);
          // The component argument is passed through unchanged to each binding constructor. This
          // method never reads or checks it.
          case  LAYOUT_CARDINSTALLMENTITEM:
            if ("layout/card_installment_item_0".equals(tag)) {
              return new CardInstallmentBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for card_installment_item is invalid. Received: " + tag);
          case  LAYOUT_CARGOTRACKINGDIALOGFRAGMENT:
            if ("layout/cargo_tracking_dialog_fragment_0".equals(tag)) {
              return new CargoTrackingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for cargo_tracking_dialog_fragment is invalid. Received: " + tag);
          case  LAYOUT_CARGOTRACKINGITEM:
            if ("layout/cargo_tracking_item_0".equals(tag)) {
              return new StatusItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for cargo_tracking_item is invalid. Received: " + tag);
          case  LAYOUT_CATEGORYFRAGMENT:
            if ("layout/category_fragment_0".equals(tag)) {
              return new CategoryFragmentBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
          case  LAYOUT_CHANGEPASSWORDFRAGMENT:
            if ("layout/change_password_fragment_0".equals(tag)) {
              return new ChangePasswordBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
          case  LAYOUT_CITYDIALOGFRAGMENT:
            if ("layout/city_dialog_fragment_0".equals(tag)) {
              return new CityDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for city_dialog_fragment is invalid. Received: " + tag);
          case  LAYOUT_CITYDIALOGLISTITEM:
            if ("layout/city_dialog_list_item_0".equals(tag)) {
              return new CityItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for city_dialog_list_item is invalid. Received: " + tag);
          // combine_detail_fragment yields BelneToBinding, and its header row,
          // combine_detail_header_item (id 25), yields BelneToHeaderBinding3. A third class,
          // BelneToHeaderBindingImpl, is built for shop_to_look_header_item (id 238) in block 4.
          case  LAYOUT_COMBINEDETAILFRAGMENT:
            if ("layout/combine_detail_fragment_0".equals(tag)) {
              return new BelneToBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for combine_detail_fragment is invalid. Received: " + tag);
          case  LAYOUT_COMBINEDETAILHEADERITEM:
            if ("layout/combine_detail_header_item_0".equals(tag)) {
              return new BelneToHeaderBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for combine_detail_header_item is invalid. Received: " + tag);
          case  LAYOUT_COMBINELISTFRAGMENT:
            if ("layout/combine_list_fragment_0".equals(tag)) {
              return new CombineListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for combine_list_fragment is invalid. Received: " + tag);
          case  LAYOUT_COMEANDGETITNOWFRAGMENT:
            if ("layout/come_and_get_it_now_fragment_0".equals(tag)) {
              return new ComeAndGetItNowBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for come_and_get_it_now_fragment is invalid. Received: " + tag);
          // comment_criteria_dialog_fragment yields DialogTitleBinding, which is a different class
          // from the numbered DialogBinding family used by the neighbouring dialog layouts.
          case  LAYOUT_COMMENTCRITERIADIALOGFRAGMENT:
            if ("layout/comment_criteria_dialog_fragment_0".equals(tag)) {
              return new DialogTitleBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for comment_criteria_dialog_fragment is invalid. Received: " + tag);
          // This case uses the unsuffixed DialogBinding. The numbered variants are tied to ids 10,
          // 11 and 215, so swapping them would bind a view to a class built for another layout.
          case  LAYOUT_COMMENTEXISTDIALOGFRAGMENT:
            if ("layout/comment_exist_dialog_fragment_0".equals(tag)) {
              return new DialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for comment_exist_dialog_fragment is invalid. Received: " + tag);
          case  LAYOUT_CONTACTCASEFORMFRAGMENT:
            if ("layout/contact_case_form_fragment_0".equals(tag)) {
              return new ValvaLixMessageBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for contact_case_form_fragment is invalid. Received: " + tag);
          case  LAYOUT_CONTACTCUSTOMERLAYOUT:
            if ("layout/contact_customer_layout_0".equals(tag)) {
              return new AccountContactOptionsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for contact_customer_layout is invalid. Received: " + tag);
          case  LAYOUT_CONTACTFORMFRAGMENT:
            if ("layout/contact_form_fragment_0".equals(tag)) {
              return new ContactFormBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for contact_form_fragment is invalid. Received: " + tag);
          // contact_information_fragment yields HelpBinding2, whereas help_fragment (id 85, block
          // 1) yields HelpBinding3.
          case  LAYOUT_CONTACTINFORMATIONFRAGMENT:
            if ("layout/contact_information_fragment_0".equals(tag)) {
              return new HelpBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for contact_information_fragment is invalid. Received: " + tag);
          case  LAYOUT_CONTACTPERMISSIONSDIALOGFRAGMENT:
            if ("layout/contact_permissions_dialog_fragment_0".equals(tag)) {
              return new ContactPermissionDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for contact_permissions_dialog_fragment is invalid. Received: " + tag);
          // content_account_forgot_password (id 35) yields ForgotPasswordBinding2.
          // forgot_password_fragment (id 56) yields the unsuffixed ForgotPasswordBinding, so the
          // two layouts are not interchangeable.
          case  LAYOUT_CONTENTACCOUNTFORGOTPASSWORD:
            if ("layout/content_account_forgot_password_0".equals(tag)) {
              return new ForgotPasswordBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for content_account_forgot_password is invalid. Received: " + tag);
          // content_account_login yields AccountFragmentBinding3, and the next layout,
          // content_account_profile, yields AccountBinding3. account_fragment (id 1) uses the
          // plain AccountBinding.
          case  LAYOUT_CONTENTACCOUNTLOGIN:
            if ("layout/content_account_login_0".equals(tag)) {
              return new AccountFragmentBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for content_account_login is invalid. Received: " + tag);
          case  LAYOUT_CONTENTACCOUNTPROFILE:
            if ("layout/content_account_profile_0".equals(tag)) {
              return new AccountBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for content_account_profile is invalid. Received: " + tag);
          case  LAYOUT_CONTENTADDEDBASKETITEM:
            if ("layout/content_added_basket_item_0".equals(tag)) {
              return new ProductDetailInfoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for content_added_basket_item is invalid. Received: " + tag);
          // content_country_and_language yields CountryLanguageBinding. Its related screens in
          // block 1, ids 62 and 64 to 66, each build a different class:
          // ChangeCountryOrLanguageBinding, CountrySelectBinding, LanguageListBinding and
          // LanguageSelectionBinding.
          case  LAYOUT_CONTENTCOUNTRYANDLANGUAGE:
            if ("layout/content_country_and_language_0".equals(tag)) {
              return new CountryLanguageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for content_country_and_language is invalid. Received: " + tag);
          case  LAYOUT_CONTENTREGISTERSUPPORTLAYOUT:
            if ("layout/content_register_support_layout_0".equals(tag)) {
              return new RegisterContactBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for content_register_support_layout is invalid. Received: " + tag);
          case  LAYOUT_COUNTYDIALOGFRAGMENT:
            if ("layout/county_dialog_fragment_0".equals(tag)) {
              return new CountySelectionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for county_dialog_fragment is invalid. Received: " + tag);
          case  LAYOUT_COUNTYDIALOGLISTITEM:
            if ("layout/county_dialog_list_item_0".equals(tag)) {
              return new CountyItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for county_dialog_list_item is invalid. Received: " + tag);
          // debit_web_fragment yields PolicyFragmentBinding, while policy_fragment (id 222) yields
          // PolicyWebViewBinding. A binding class name is no guide to which layout it belongs to.
          case  LAYOUT_DEBITWEBFRAGMENT:
            if ("layout/debit_web_fragment_0".equals(tag)) {
              return new PolicyFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for debit_web_fragment is invalid. Received: " + tag);
          case  LAYOUT_DELETEACCOUNTFRAGMENT:
            if ("layout/delete_account_fragment_0".equals(tag)) {
              return new DeleteAccountFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for delete_account_fragment is invalid. Received: " + tag);
          case  LAYOUT_DELIVERYADDRESSFRAGMENT:
            if ("layout/delivery_address_fragment_0".equals(tag)) {
              return new DeliveryAddressBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for delivery_address_fragment is invalid. Received: " + tag);
          case  LAYOUT_DELIVERYTYPEFRAGMENT:
            if ("layout/delivery_type_fragment_0".equals(tag)) {
              return new DeliveryOptionsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for delivery_type_fragment is invalid. Received: " + tag);
          // discount_list_fragment yields NoFavoriteListBinding2, and fragment_merged_discounts
          // (id 72) yields NoFavoriteListBinding.
          case  LAYOUT_DISCOUNTLISTFRAGMENT:
            if ("layout/discount_list_fragment_0".equals(tag)) {
              return new NoFavoriteListBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for discount_list_fragment is invalid. Received: " + tag);
          case  LAYOUT_EDITADDRESSFRAGMENT:
            if ("layout/edit_address_fragment_0".equals(tag)) {
              return new AddressEditBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for edit_address_fragment is invalid. Received: " + tag);
          case  LAYOUT_EVALUATIONSFRAGMENT:
            if ("layout/evaluations_fragment_0".equals(tag)) {
              return new EvaluationsFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for evaluations_fragment is invalid. Received: " + tag);
          // This is the last case of block 0, at id 50. It must stay in this switch as long as its
          // constant is 50 or less.
          case  LAYOUT_FASTDELIVERYDISASTERFRAGMENT:
            if ("layout/fast_delivery_disaster_fragment_0".equals(tag)) {
              return new UrgentMessageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fast_delivery_disaster_fragment is invalid. Received: " + tag);
        }
        // Reached only for a number from 1 to 50 that has no case above. Returning null here stops
        // the lookup before the later block tests, which could not match such a number anyway.
        return null;
      }
      // Block 1 covers ids 51 to 100, which is (51 - 1) / 50 = 1 up to (100 - 1) / 50 = 1. Like
      // block 0, it is switched inline and ends with its own return null.
      if(group == 1) {
        switch(localizedLayoutId) {
          // favorite_fragment, id 51, is the first case of block 1. Its row layouts,
          // item_my_favorites and its variants (ids 132 to 141), are handled in bindItemLayouts.
          case  LAYOUT_FAVORITEFRAGMENT:
            if ("layout/favorite_fragment_0".equals(tag)) {
              return new FavoriteListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for favorite_fragment is invalid. Received: " + tag);
          // filter_sub_fragment (id 52) yields SubFilterBinding, while fragment_sub_filter (id 79)
          // yields SubFilterToolbarBinding. The two names are close, but they are different
          // layouts bound to different classes.
          case  LAYOUT_FILTERSUBFRAGMENT:
            if ("layout/filter_sub_fragment_0".equals(tag)) {
              return new SubFilterBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for filter_sub_fragment is invalid. Received: " + tag);
          case  LAYOUT_FINDBODYBUSTMEASUREMENTSFRAGMENT:
            if ("layout/find_body_bust_measurements_fragment_0".equals(tag)) {
              return new FindBodySizeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for find_body_bust_measurements_fragment is invalid. Received: " + tag);
          case  LAYOUT_FINDBODYHEIGHTWEIGHTFRAGMENT:
            if ("layout/find_body_height_weight_fragment_0".equals(tag)) {
              return new FindBodyHeightWeightBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for find_body_height_weight_fragment is invalid. Received: " + tag);
          case  LAYOUT_FORCEUPDATEDIALOGFRAGMENT:
            if ("layout/force_update_dialog_fragment_0".equals(tag)) {
              return new DialogCompleteButtonBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for force_update_dialog_fragment is invalid. Received: " + tag);
          case  LAYOUT_FORGOTPASSWORDFRAGMENT:
            if ("layout/forgot_password_fragment_0".equals(tag)) {
              return new ForgotPasswordBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTACCOUNTDELETIONSUCCESS:
            if ("layout/fragment_account_deletion_success_0".equals(tag)) {
              return new AccountDeletionSuccessBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_account_deletion_success is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTADDGLOBALADDRESS:
            if ("layout/fragment_add_global_address_0".equals(tag)) {
              return new AddAddressBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_add_global_address is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTAPPLYCOMMENTDIALOG:
            if ("layout/fragment_apply_comment_dialog_0".equals(tag)) {
              return new ApplyDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_apply_comment_dialog is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTBARCODESEARCH:
            if ("layout/fragment_barcode_search_0".equals(tag)) {
              return new BarcodeSearchFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_barcode_search is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTBASKETNOSTOCKDIALOG:
            if ("layout/fragment_basket_no_stock_dialog_0".equals(tag)) {
              return new NoStockBasketBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_basket_no_stock_dialog is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTCHANGESHOPPINGCOUNTRY:
            if ("layout/fragment_change_shopping_country_0".equals(tag)) {
              return new ChangeCountryOrLanguageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_change_shopping_country is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTCHECKOUT:
            if ("layout/fragment_checkout_0".equals(tag)) {
              return new CheckoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
          // fragment_choose_country yields CountrySelectBinding. The row layout
          // item_choose_country (id 101) yields CountryItemBinding, which is resolved in
          // bindItemLayouts.
          case  LAYOUT_FRAGMENTCHOOSECOUNTRY:
            if ("layout/fragment_choose_country_0".equals(tag)) {
              return new CountrySelectBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_country is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTCHOOSECOUNTRYANDLANGUAGE:
            if ("layout/fragment_choose_country_and_language_0".equals(tag)) {
              return new LanguageListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_country_and_language is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTCHOOSELANGUAGE:
            if ("layout/fragment_choose_language_0".equals(tag)) {
              return new LanguageSelectionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTCONSUMERPROTECTION:
            if ("layout/fragment_consumer_protection_0".equals(tag)) {
              return new AnpcSolutionsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_consumer_protection is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTCONTACTMESSAGESEND:
            if ("layout/fragment_contact_message_send_0".equals(tag)) {
              return new ContactMessageSendBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_contact_message_send is invalid. Received: " + tag);
          // fragment_filter yields FilterBinding2, and fragment_new_filter (id 73) yields
          // FilterFragmentBinding3. The filter row layouts are spread over blocks 2 to 4, at ids
          // 111, 112, 144, 185 and 227.
          case  LAYOUT_FRAGMENTFILTER:
            if ("layout/fragment_filter_0".equals(tag)) {
              return new FilterBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTFINDBODYRESULT:
            if ("layout/fragment_find_body_result_0".equals(tag)) {
              return new FindBodyResultBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_find_body_result is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTHOME:
            if ("layout/fragment_home_0".equals(tag)) {
              return new HomeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          // fragment_merged_discounts yields NoFavoriteListBinding. Its row layout,
          // item_merged_discounts (id 128), yields CampaignCouponBinding.
          case  LAYOUT_FRAGMENTMERGEDDISCOUNTS:
            if ("layout/fragment_merged_discounts_0".equals(tag)) {
              return new NoFavoriteListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_merged_discounts is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTNEWFILTER:
            if ("layout/fragment_new_filter_0".equals(tag)) {
              return new FilterFragmentBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_new_filter is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTNOSERVICE:
            if ("layout/fragment_no_service_0".equals(tag)) {
              return new MaintenanceModeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_no_service is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTNONUSERORDER:
            if ("layout/fragment_non_user_order_0".equals(tag)) {
              return new NonUserOrderLoginBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_non_user_order is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTREFUNDBUYERCOUNTRY:
            if ("layout/fragment_refund_buyer_country_0".equals(tag)) {
              return new RefundBuyerCountryBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_refund_buyer_country is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTSELECTADDRESSSHEET:
            if ("layout/fragment_select_address_sheet_0".equals(tag)) {
              return new AddressSheetBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_select_address_sheet is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTSPLASH:
            if ("layout/fragment_splash_0".equals(tag)) {
              return new SplashBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTSUBFILTER:
            if ("layout/fragment_sub_filter_0".equals(tag)) {
              return new SubFilterToolbarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_sub_filter is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTTUTORIAL:
            if ("layout/fragment_tutorial_0".equals(tag)) {
              return new TutorialFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
          case  LAYOUT_FRAGMENTUPDATEPRIVACYPOLICY:
            if ("layout/fragment_update_privacy_policy_0".equals(tag)) {
              return new PrivacyPolicyApproveBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_update_privacy_policy is invalid. Received: " + tag);
          // frequent_searches_item yields FrequentSearchItemBinding2. The next layout,
          // frequent_searches_v2item (id 83), yields PopularSearchItemBinding2.
          case  LAYOUT_FREQUENTSEARCHESITEM:
            if ("layout/frequent_searches_item_0".equals(tag)) {
              return new FrequentSearchItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for frequent_searches_item is invalid. Received: " + tag);
          case  LAYOUT_FREQUENTSEARCHESV2ITEM:
            if ("layout/frequent_searches_v2item_0".equals(tag)) {
              return new PopularSearchItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for frequent_searches_v2item is invalid. Received: " + tag);
          case  LAYOUT_GIFTSHIPMENTDESCRIPTIONDIALOG:
            if ("layout/gift_shipment_description_dialog_0".equals(tag)) {
              return new ItemButtonBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for gift_shipment_description_dialog is invalid. Received: " + tag);
          case  LAYOUT_HELPFRAGMENT:
            if ("layout/help_fragment_0".equals(tag)) {
              return new HelpBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
          case  LAYOUT_INFODIALOGFRAGMENT:
            if ("layout/info_dialog_fragment_0".equals(tag)) {
              return new DialogDescriptionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for info_dialog_fragment is invalid. Received: " + tag);
          // item_account_rview_empty yields FrameBindingImpl. The item_ layouts start here in
          // block 1 and continue through blocks 2 and 3.
          case  LAYOUT_ITEMACCOUNTRVIEWEMPTY:
            if ("layout/item_account_rview_empty_0".equals(tag)) {
              return new FrameBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_account_rview_empty is invalid. Received: " + tag);
          // item_address (id 88) yields AddressItemBinding3 and item_address_sheet (id 89) yields
          // AddressItemBinding5. The other address rows are item_billing_address (id 96,
          // AddressItemBinding) and item_profile_address (id 174, AddressItemBinding4).
          case  LAYOUT_ITEMADDRESS:
            if ("layout/item_address_0".equals(tag)) {
              return new AddressItemBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
          case  LAYOUT_ITEMADDRESSSHEET:
            if ("layout/item_address_sheet_0".equals(tag)) {
              return new AddressItemBinding5(view, component);
            }
            throw new IllegalArgumentException("The tag for item_address_sheet is invalid. Received: " + tag);
          case  LAYOUT_ITEMALLCOMMENTSHEADER:
            if ("layout/item_all_comments_header_0".equals(tag)) {
              return new ProductRatingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_all_comments_header is invalid. Received: " + tag);
          case  LAYOUT_ITEMALLCOMMENTSLISTITEM:
            if ("layout/item_all_comments_list_item_0".equals(tag)) {
              return new ProductLabelBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_all_comments_list_item is invalid. Received: " + tag);
          case  LAYOUT_ITEMALLCOMMENTSNOITEM:
            if ("layout/item_all_comments_no_item_0".equals(tag)) {
              return new NoCommentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_all_comments_no_item is invalid. Received: " + tag);
          case  LAYOUT_ITEMBANNER:
            if ("layout/item_banner_0".equals(tag)) {
              return new BannerItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
          case  LAYOUT_ITEMBASKET:
            if ("layout/item_basket_0".equals(tag)) {
              return new BasketItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_basket is invalid. Received: " + tag);
          case  LAYOUT_ITEMBASKETNOSTOCKRV:
            if ("layout/item_basket_no_stock_rv_0".equals(tag)) {
              return new StockDetailsBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_basket_no_stock_rv is invalid. Received: " + tag);
          case  LAYOUT_ITEMBILLINGADDRESS:
            if ("layout/item_billing_address_0".equals(tag)) {
              return new AddressItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_billing_address is invalid. Received: " + tag);
          // Ids 97 to 99 yield CategoryItemBinding3, 4 and 5 in order. The outlet counterparts
          // (ids 151 to 154) use a different set of classes in bindMoreItemLayouts.
          case  LAYOUT_ITEMCATEGORYBANNER:
            if ("layout/item_category_banner_0".equals(tag)) {
              return new CategoryItemBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_banner is invalid. Received: " + tag);
          case  LAYOUT_ITEMCATEGORYMENUS:
            if ("layout/item_category_menus_0".equals(tag)) {
              return new CategoryItemBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_menus is invalid. Received: " + tag);
          case  LAYOUT_ITEMCATEGORYMENUSOLD:
            if ("layout/item_category_menus_old_0".equals(tag)) {
              return new CategoryItemBinding5(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_menus_old is invalid. Received: " + tag);
          // This is the last case of block 1, at id 100. item_category_sub_menus yields
          // SubCategoryItemBinding4, whereas item_outlet_sub_menus (id 154) yields
          // SubCategoryItemBinding3.
          case  LAYOUT_ITEMCATEGORYSUBMENUS:
            if ("layout/item_category_sub_menus_0".equals(tag)) {
              return new SubCategoryItemBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_sub_menus is invalid. Received: " + tag);
        }
        // Reached only for a number from 51 to 100 that has no case above. It returns null before
        // the helper branches are tested.
        return null;
      }
      if(group == 2) {
        // The tag passed on here has already been checked for null above. Ids 101 to 150 reach
        // this call, and whatever the helper returns, binding or null, is returned unchanged.
        return bindItemLayouts(component, view, localizedLayoutId, tag);
      }
      if(group == 3) {
        // Ids 151 to 200 reach this call. The helper's own switch decides between building a
        // binding and throwing on a wrong tag.
        return bindMoreItemLayouts(component, view, localizedLayoutId, tag);
      }
      if(group == 4) {
        // Ids 201 to 244 reach this call. Any later block would fall past this test to the final
        // return null.
        return bindMiscLayouts(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the table had no entry (the value 0) or the block is 5 or higher. In both cases
    // the caller gets null instead of an exception.
    return null;
  }
  /**
   * Resolves block 2, ids 101 to 150. It is public and static, so callers can use it without an
   * instance, but it does not repeat the null-tag check. A null tag given here directly compares
   * false in the case it reaches and throws IllegalArgumentException ending in "Received: null".
   */
  public static ViewDataBinding bindItemLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // This guard mirrors the lower bound of the block: an id of 100 or less returns null without
    // entering the switch. There is no upper guard, so an id above 150, such as 151, matches no
    // case and also ends at the final null.
    if(localizedLayoutId > 100) {
      switch(localizedLayoutId) {
        // item_choose_country, id 101, is the first case of block 2 and yields CountryItemBinding.
        // The country screen that lists these rows, fragment_choose_country (id 64), is in block
        // 1.
        case  LAYOUT_ITEMCHOOSECOUNTRY:
          if ("layout/item_choose_country_0".equals(tag)) {
            return new CountryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_choose_country is invalid. Received: " + tag);
        // item_choose_language yields SupportCountriesBindingImpl. Nearby names are crossed in the
        // same way: item_supported_countries (id 186) yields LanguageTextBinding and
        // item_supported_languages (id 187) yields LanguageItemBinding3.
        case  LAYOUT_ITEMCHOOSELANGUAGE:
          if ("layout/item_choose_language_0".equals(tag)) {
            return new SupportCountriesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_choose_language is invalid. Received: " + tag);
        case  LAYOUT_ITEMCOLORFILTERINPRODUCTLISTFILTER:
          if ("layout/item_color_filter_in_product_list_filter_0".equals(tag)) {
            return new ColorFilterItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_color_filter_in_product_list_filter is invalid. Received: " + tag);
        // The product-card classes are spread over many layouts with no numeric order.
        // item_combine_favorite yields ProductCardBinding14, item_combine_product_discount (id
        // 107) yields ProductCardBinding, and item_combine_product_percent_discount (id 108)
        // yields ProductCardBinding3.
        case  LAYOUT_ITEMCOMBINEFAVORITE:
          if ("layout/item_combine_favorite_0".equals(tag)) {
            return new ProductCardBinding14(view, component);
          }
          throw new IllegalArgumentException("The tag for item_combine_favorite is invalid. Received: " + tag);
        // item_combine_favorite_discount yields ProductDetailBinding2. This is a separate class
        // from ProductDetailBindingImpl, which product_detail_fragment (id 223) builds in block 4.
        case  LAYOUT_ITEMCOMBINEFAVORITEDISCOUNT:
          if ("layout/item_combine_favorite_discount_0".equals(tag)) {
            return new ProductDetailBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_combine_favorite_discount is invalid. Received: " + tag);
        case  LAYOUT_ITEMCOMBINELIST:
          if ("layout/item_combine_list_0".equals(tag)) {
            return new CombineItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_combine_list is invalid. Received: " + tag);
        case  LAYOUT_ITEMCOMBINEPRODUCTDISCOUNT:
          if ("layout/item_combine_product_discount_0".equals(tag)) {
            return new ProductCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_combine_product_discount is invalid. Received: " + tag);
        case  LAYOUT_ITEMCOMBINEPRODUCTPERCENTDISCOUNT:
          if ("layout/item_combine_product_percent_discount_0".equals(tag)) {
            return new ProductCardBinding3(view, component);
          }
          throw new IllegalArgumentException("The tag for item_combine_product_percent_discount is invalid. Received: " + tag);
        // item_combine_product_with_discount yields ProductCardBindingImpl, the only Impl class
        // among the ProductCardBinding names in this mapper.
        case  LAYOUT_ITEMCOMBINEPRODUCTWITHDISCOUNT:
          if ("layout/item_combine_product_with_discount_0".equals(tag)) {
            return new ProductCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_combine_product_with_discount is invalid. Received: " + tag);
        case  LAYOUT_ITEMDELIVERYOPTION:
          if ("layout/item_delivery_option_0".equals(tag)) {
            return new DeliveryMethodItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_delivery_option is invalid. Received: " + tag);
        // item_filter (id 111) yields FilterItemBinding2 and item_filter_main (id 112) yields
        // FilterItemBinding4. The other filter rows use FilterItemBinding6 (id 144),
        // FilterItemBindingImpl (id 185) and FilterItemBinding9 (id 227).
        case  LAYOUT_ITEMFILTER:
          if ("layout/item_filter_0".equals(tag)) {
            return new FilterItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        case  LAYOUT_ITEMFILTERMAIN:
          if ("layout/item_filter_main_0".equals(tag)) {
            return new FilterItemBinding4(view, component);
          }
          throw new IllegalArgumentException("The tag for item_filter_main is invalid. Received: " + tag);
        // The item_home_rview_ layouts are numbered 113 to 123, so all of them fall in block 2
        // ((113 - 1) / 50 = 2 and (123 - 1) / 50 = 2) and are resolved only in this switch.
        case  LAYOUT_ITEMHOMERVIEWBANNER:
          if ("layout/item_home_rview_banner_0".equals(tag)) {
            return new BannerListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_banner is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWCATEGORY:
          if ("layout/item_home_rview_category_0".equals(tag)) {
            return new HomeCategoryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_category is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWGETNOW:
          if ("layout/item_home_rview_getnow_0".equals(tag)) {
            return new WareHouseBannerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_getnow is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWHORIZONTALBANNER:
          if ("layout/item_home_rview_horizontal_banner_0".equals(tag)) {
            return new HorizontalBannersBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_horizontal_banner is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWSEARCH:
          if ("layout/item_home_rview_search_0".equals(tag)) {
            return new SearchBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_search is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWSELECTBARCODE:
          if ("layout/item_home_rview_select_barcode_0".equals(tag)) {
            return new BarcodeBannerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_select_barcode is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWSELECTWAREHOUSE:
          if ("layout/item_home_rview_select_warehouse_0".equals(tag)) {
            return new StoreSelectionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_select_warehouse is invalid. Received: " + tag);
        // item_home_rview_showcase yields BannerIndicatorBinding, while item_show_case_image (id
        // 182) yields BannerImageBinding in bindMoreItemLayouts.
        case  LAYOUT_ITEMHOMERVIEWSHOWCASE:
          if ("layout/item_home_rview_showcase_0".equals(tag)) {
            return new BannerIndicatorBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_showcase is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWWAREHOUSE:
          if ("layout/item_home_rview_ware_house_0".equals(tag)) {
            return new WarehouseListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_ware_house is invalid. Received: " + tag);
        // item_home_rview_warehouse_banner_v2 yields BackgroundBinding, while
        // item_home_rview_getnow (id 115) yields WareHouseBannerBinding. The warehouse-named
        // classes and layouts do not line up one to one.
        case  LAYOUT_ITEMHOMERVIEWWAREHOUSEBANNERV2:
          if ("layout/item_home_rview_warehouse_banner_v2_0".equals(tag)) {
            return new BackgroundBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_warehouse_banner_v2 is invalid. Received: " + tag);
        case  LAYOUT_ITEMHOMERVIEWWELCOMETEXT:
          if ("layout/item_home_rview_welcome_text_0".equals(tag)) {
            return new WelcomeTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_rview_welcome_text is invalid. Received: " + tag);
        case  LAYOUT_ITEMHORIZONTALPRODUCTBANNER:
          if ("layout/item_horizontal_product_banner_0".equals(tag)) {
            return new HorizontalShowCaseBannerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_product_banner is invalid. Received: " + tag);
        case  LAYOUT_ITEMIBAN:
          if ("layout/item_iban_0".equals(tag)) {
            return new BankAccountItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_iban is invalid. Received: " + tag);
        case  LAYOUT_ITEMLASTSEARCH:
          if ("layout/item_last_search_0".equals(tag)) {
            return new LastSearchedItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_last_search is invalid. Received: " + tag);
        // item_lcw_money yields WalletTransactionBinding2. The lcw_money_fragment screen (id 193)
        // yields BriroDexBinding in bindMoreItemLayouts.
        case  LAYOUT_ITEMLCWMONEY:
          if ("layout/item_lcw_money_0".equals(tag)) {
            return new WalletTransactionBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_lcw_money is invalid. Received: " + tag);
        case  LAYOUT_ITEMMERGEDDISCOUNTS:
          if ("layout/item_merged_discounts_0".equals(tag)) {
            return new CampaignCouponBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_merged_discounts is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYCAMPAIGNCOUPONS:
          if ("layout/item_my_campaign_coupons_0".equals(tag)) {
            return new CampaignCouponBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_campaign_coupons is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYDISCOUNTCOUPONS:
          if ("layout/item_my_discount_coupons_0".equals(tag)) {
            return new CouponDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_discount_coupons is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYEVALUATION:
          if ("layout/item_my_evaluation_0".equals(tag)) {
            return new EvaluationDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_evaluation is invalid. Received: " + tag);
        // The item_my_favorites layouts occupy ids 132 to 141. They mix the ProductCardBinding and
        // ProductItemBinding families: for example, 134 yields ProductItemBinding6 and 135 yields
        // ProductCardBinding16, so each case has to be checked on its own.
        case  LAYOUT_ITEMMYFAVORITES:
          if ("layout/item_my_favorites_0".equals(tag)) {
            return new ProductCardBinding11(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESV2:
          if ("layout/item_my_favorites_v2_0".equals(tag)) {
            return new ProductCardBinding13(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_v2 is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESWITHBASKETDISCOUNT:
          if ("layout/item_my_favorites_with_basket_discount_0".equals(tag)) {
            return new ProductItemBinding6(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_basket_discount is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESWITHBASKETDISCOUNTV2:
          if ("layout/item_my_favorites_with_basket_discount_v2_0".equals(tag)) {
            return new ProductCardBinding16(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_basket_discount_v2 is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESWITHDISCOUNT:
          if ("layout/item_my_favorites_with_discount_0".equals(tag)) {
            return new ProductCardBinding17(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_discount is invalid. Received: " + tag);
        // item_my_favorites_with_discount_v2 yields the unsuffixed ProductItemBinding, while
        // item_my_favorites_with_discount (id 136) yields ProductCardBinding17.
        case  LAYOUT_ITEMMYFAVORITESWITHDISCOUNTV2:
          if ("layout/item_my_favorites_with_discount_v2_0".equals(tag)) {
            return new ProductItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_discount_v2 is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESWITHDISCOUNTWITHBASKETDISCOUNT:
          if ("layout/item_my_favorites_with_discount_with_basket_discount_0".equals(tag)) {
            return new ProductCardBinding5(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_discount_with_basket_discount is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESWITHDISCOUNTWITHBASKETDISCOUNTV2:
          if ("layout/item_my_favorites_with_discount_with_basket_discount_v2_0".equals(tag)) {
            return new ProductItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_discount_with_basket_discount_v2 is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESWITHPERCENTDISCOUNTWITHBASKETDISCOUNT:
          if ("layout/item_my_favorites_with_percent_discount_with_basket_discount_0".equals(tag)) {
            return new ProductItemBinding4(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_percent_discount_with_basket_discount is invalid. Received: " + tag);
        case  LAYOUT_ITEMMYFAVORITESWITHPERCENTDISCOUNTWITHBASKETDISCOUNTV2:
          if ("layout/item_my_favorites_with_percent_discount_with_basket_discount_v2_0".equals(tag)) {
            return new ProductCardBinding8(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_favorites_with_percent_discount_with_basket_discount_v2 is invalid. Received: " + tag);
        case  LAYOUT_ITEMNAVIGATIONBOTTOM:
          if ("layout/item_navigation_bottom_0".equals(tag)) {
            return new BottomTabItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_navigation_bottom is invalid. Received: " + tag);
        // item_near_store yields StoreItemBinding. item_store (id 184) yields StoreItemBinding2,
        // item_ware_house_store (id 189) yields StoreItemBinding3, and item_search_store (id 177)
        // yields StoreInfoBinding2.
        case  LAYOUT_ITEMNEARSTORE:
          if ("layout/item_near_store_0".equals(tag)) {
            return new StoreItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_near_store is invalid. Received: " + tag);
        case  LAYOUT_ITEMNEWCOLORFILTER:
          if ("layout/item_new_color_filter_0".equals(tag)) {
            return new FilterItemBinding6(view, component);
          }
          throw new IllegalArgumentException("The tag for item_new_color_filter is invalid. Received: " + tag);
        case  LAYOUT_ITEMORDER:
          if ("layout/item_order_0".equals(tag)) {
            return new OrderItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        case  LAYOUT_ITEMORDERPRODUCT:
          if ("layout/item_order_product_0".equals(tag)) {
            return new SplitOrderItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        // item_order_refund (id 147) yields OrderReturnItemBinding and item_order_return (id 148)
        // yields OrderReturnItemBinding2. The refund layout gets the unsuffixed class.
        case  LAYOUT_ITEMORDERREFUND:
          if ("layout/item_order_refund_0".equals(tag)) {
            return new OrderReturnItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order_refund is invalid. Received: " + tag);
        case  LAYOUT_ITEMORDERRETURN:
          if ("layout/item_order_return_0".equals(tag)) {
            return new OrderReturnItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order_return is invalid. Received: " + tag);
        case  LAYOUT_ITEMORDERSTEP:
          if ("layout/item_order_step_0".equals(tag)) {
            return new OrderStepBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order_step is invalid. Received: " + tag);
        // This is the last case of block 2, at id 150: (150 - 1) / 50 = 2. The following layout,
        // id 151, is already handled by bindMoreItemLayouts.
        case  LAYOUT_ITEMORDERSUMMARY:
          if ("layout/item_order_summary_0".equals(tag)) {
            return new OrderReturnSummaryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
      }
    }
    // Reached for ids of 100 or less, which the guard stops, and for any id without a case here,
    // such as 151 or 0.
    return null;
  }
  /**
   * Resolves block 3, ids 151 to 200. It has no range guard, so any id outside that span, for
   * example 12, matches no case and returns null. It is correct only because getDataBinder sends
   * it the right ids. It relies on the caller for a non-null tag in the same way as
   * bindItemLayouts.
   */
  public static ViewDataBinding bindMoreItemLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_outlet_banner, id 151, is the first case of block 3 and yields
      // OutletCategoryItemBinding.
      case  LAYOUT_ITEMOUTLETBANNER:
        if ("layout/item_outlet_banner_0".equals(tag)) {
          return new OutletCategoryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_outlet_banner is invalid. Received: " + tag);
      // item_outlet_menus yields CategorySubMenuBindingImpl, while item_outlet_menus_old (id 153)
      // yields CategoryMenuItemBinding. Neither of these reuses the CategoryItemBinding classes
      // from ids 97 to 99.
      case  LAYOUT_ITEMOUTLETMENUS:
        if ("layout/item_outlet_menus_0".equals(tag)) {
          return new CategorySubMenuBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_outlet_menus is invalid. Received: " + tag);
      case  LAYOUT_ITEMOUTLETMENUSOLD:
        if ("layout/item_outlet_menus_old_0".equals(tag)) {
          return new CategoryMenuItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_outlet_menus_old is invalid. Received: " + tag);
      case  LAYOUT_ITEMOUTLETSUBMENUS:
        if ("layout/item_outlet_sub_menus_0".equals(tag)) {
          return new SubCategoryItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_outlet_sub_menus is invalid. Received: " + tag);
      case  LAYOUT_ITEMPAYMENTINFO:
        if ("layout/item_payment_info_0".equals(tag)) {
          return new PaymentInfoBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
      case  LAYOUT_ITEMPAYMENTTYPE:
        if ("layout/item_payment_type_0".equals(tag)) {
          return new PaymentItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_payment_type is invalid. Received: " + tag);
      case  LAYOUT_ITEMPERCENTDISCOUNTINFO:
        if ("layout/item_percent_discount_info_0".equals(tag)) {
          return new ProductDiscountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_percent_discount_info is invalid. Received: " + tag);
      case  LAYOUT_ITEMPICKPOINTLIST:
        if ("layout/item_pick_point_list_0".equals(tag)) {
          return new PickPointItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_pick_point_list is invalid. Received: " + tag);
      // item_product yields ProductCardBinding12 and item_product_v2 (id 165) yields
      // ProductCardBinding2. The item_product_with_ variants, ids 166 to 173, each have their own
      // class from one of the two product families.
      case  LAYOUT_ITEMPRODUCT:
        if ("layout/item_product_0".equals(tag)) {
          return new ProductCardBinding12(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTBADGETAG:
        if ("layout/item_product_badge_tag_0".equals(tag)) {
          return new ProductTagBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_badge_tag is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTDETAILHEIGHT:
        if ("layout/item_product_detail_height_0".equals(tag)) {
          return new VariantSizeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_height is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTDETAILSIZE:
        if ("layout/item_product_detail_size_0".equals(tag)) {
          return new SizeItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_size is invalid. Received: " + tag);
      // item_product_image yields ProductItemBinding7. It belongs to the same product-item family
      // as the discount rows, even though the layout holds only an image row by name.
      case  LAYOUT_ITEMPRODUCTIMAGE:
        if ("layout/item_product_image_0".equals(tag)) {
          return new ProductItemBinding7(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_image is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTTAG:
        if ("layout/item_product_tag_0".equals(tag)) {
          return new ProductTagBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_tag is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTV2:
        if ("layout/item_product_v2_0".equals(tag)) {
          return new ProductCardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_v2 is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTWITHBASKETDISCOUNT:
        if ("layout/item_product_with_basket_discount_0".equals(tag)) {
          return new ProductCardBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_basket_discount is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTWITHBASKETDISCOUNTV2:
        if ("layout/item_product_with_basket_discount_v2_0".equals(tag)) {
          return new ProductCardBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_basket_discount_v2 is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTWITHDISCOUNT:
        if ("layout/item_product_with_discount_0".equals(tag)) {
          return new ProductItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_discount is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTWITHDISCOUNTV2:
        if ("layout/item_product_with_discount_v2_0".equals(tag)) {
          return new ProductCardBinding7(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_discount_v2 is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHBASKETDISCOUNT:
        if ("layout/item_product_with_discount_with_basket_discount_0".equals(tag)) {
          return new ProductCardBinding9(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_discount_with_basket_discount is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHBASKETDISCOUNTV2:
        if ("layout/item_product_with_discount_with_basket_discount_v2_0".equals(tag)) {
          return new ProductCardBinding10(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_discount_with_basket_discount_v2 is invalid. Received: " + tag);
      // item_product_with_discount_with_percent_discount yields ProductItemBindingImpl, the only
      // Impl class among the ProductItemBinding names here.
      case  LAYOUT_ITEMPRODUCTWITHDISCOUNTWITHPERCENTDISCOUNT:
        if ("layout/item_product_with_discount_with_percent_discount_0".equals(tag)) {
          return new ProductItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_discount_with_percent_discount is invalid. Received: " + tag);
      case  LAYOUT_ITEMPRODUCTWITHPERCENTDISCOUNTWITHBASKETDISCOUNTV2:
        if ("layout/item_product_with_percent_discount_with_basket_discount_v2_0".equals(tag)) {
          return new ProductItemBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_with_percent_discount_with_basket_discount_v2 is invalid. Received: " + tag);
      case  LAYOUT_ITEMPROFILEADDRESS:
        if ("layout/item_profile_address_0".equals(tag)) {
          return new AddressItemBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_address is invalid. Received: " + tag);
      case  LAYOUT_ITEMREFUNDPLAN:
        if ("layout/item_refund_plan_0".equals(tag)) {
          return new ItemRefundPlanBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_refund_plan is invalid. Received: " + tag);
      case  LAYOUT_ITEMRETURN:
        if ("layout/item_return_0".equals(tag)) {
          return new BasketItemDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_return is invalid. Received: " + tag);
      case  LAYOUT_ITEMSEARCHSTORE:
        if ("layout/item_search_store_0".equals(tag)) {
          return new StoreInfoBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search_store is invalid. Received: " + tag);
      // item_select yields SortingOptionBinding, while quick_filter_sorting_item (id 228) yields
      // SortingOptionItemBinding in bindMiscLayouts.
      case  LAYOUT_ITEMSELECT:
        if ("layout/item_select_0".equals(tag)) {
          return new SortingOptionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
      case  LAYOUT_ITEMSELECTBOTTOMSHEET:
        if ("layout/item_select_bottom_sheet_0".equals(tag)) {
          return new FilterSheetBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_select_bottom_sheet is invalid. Received: " + tag);
      case  LAYOUT_ITEMSHIPPINGCOMPANY:
        if ("layout/item_shipping_company_0".equals(tag)) {
          return new ShippingCompanyItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shipping_company is invalid. Received: " + tag);
      case  LAYOUT_ITEMSHIPPINGSTATUS:
        if ("layout/item_shipping_status_0".equals(tag)) {
          return new OrderShippingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shipping_status is invalid. Received: " + tag);
      case  LAYOUT_ITEMSHOWCASEIMAGE:
        if ("layout/item_show_case_image_0".equals(tag)) {
          return new BannerImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_show_case_image is invalid. Received: " + tag);
      case  LAYOUT_ITEMSPLITORDER:
        if ("layout/item_split_order_0".equals(tag)) {
          return new ShoppingCartItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_split_order is invalid. Received: " + tag);
      case  LAYOUT_ITEMSTORE:
        if ("layout/item_store_0".equals(tag)) {
          return new StoreItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
      // item_sub_filter yields FilterItemBindingImpl. Its screen, fragment_sub_filter (id 79),
      // yields SubFilterToolbarBinding in block 1.
      case  LAYOUT_ITEMSUBFILTER:
        if ("layout/item_sub_filter_0".equals(tag)) {
          return new FilterItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_sub_filter is invalid. Received: " + tag);
      // item_supported_countries yields LanguageTextBinding and item_supported_languages yields
      // LanguageItemBinding3, so the class names do not follow the layout names here.
      case  LAYOUT_ITEMSUPPORTEDCOUNTRIES:
        if ("layout/item_supported_countries_0".equals(tag)) {
          return new LanguageTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_supported_countries is invalid. Received: " + tag);
      case  LAYOUT_ITEMSUPPORTEDLANGUAGES:
        if ("layout/item_supported_languages_0".equals(tag)) {
          return new LanguageItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_supported_languages is invalid. Received: " + tag);
      case  LAYOUT_ITEMWAITINGEVUALUTION:
        if ("layout/item_waiting_evualution_0".equals(tag)) {
          return new EvaluationItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_waiting_evualution is invalid. Received: " + tag);
      case  LAYOUT_ITEMWAREHOUSESTORE:
        if ("layout/item_ware_house_store_0".equals(tag)) {
          return new StoreItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_ware_house_store is invalid. Received: " + tag);
      case  LAYOUT_LASTORDERSTATUSDIALOGFRAGMENT:
        if ("layout/last_order_status_dialog_fragment_0".equals(tag)) {
          return new ShippingDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for last_order_status_dialog_fragment is invalid. Received: " + tag);
      // last_search_header_item (id 191) yields ClearSearchedItemBinding and its v2 form (id 192)
      // yields ClearSearchedItemBinding3.
      case  LAYOUT_LASTSEARCHHEADERITEM:
        if ("layout/last_search_header_item_0".equals(tag)) {
          return new ClearSearchedItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for last_search_header_item is invalid. Received: " + tag);
      case  LAYOUT_LASTSEARCHHEADERITEMV2:
        if ("layout/last_search_header_itemv2_0".equals(tag)) {
          return new ClearSearchedItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for last_search_header_itemv2 is invalid. Received: " + tag);
      case  LAYOUT_LCWMONEYFRAGMENT:
        if ("layout/lcw_money_fragment_0".equals(tag)) {
          return new BriroDexBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for lcw_money_fragment is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMFORSHOPTOLOOKHEADER:
        if ("layout/list_item_for_shop_to_look_header_0".equals(tag)) {
          return new ShopToLookHeaderItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_for_shop_to_look_header is invalid. Received: " + tag);
      // loading_dialog_fragment yields EmptyAddressBinding. As elsewhere, the class name says
      // nothing about which layout it serves.
      case  LAYOUT_LOADINGDIALOGFRAGMENT:
        if ("layout/loading_dialog_fragment_0".equals(tag)) {
          return new EmptyAddressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for loading_dialog_fragment is invalid. Received: " + tag);
      case  LAYOUT_MAPFRAGMENT:
        if ("layout/map_fragment_0".equals(tag)) {
          return new MapFragmentBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      case  LAYOUT_MYEVALUATIONFRAGMENT:
        if ("layout/my_evaluation_fragment_0".equals(tag)) {
          return new EvaluationListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for my_evaluation_fragment is invalid. Received: " + tag);
      // my_evaluation_not_product yields EmptyBasketDialogBindingImpl. The evaluation screens
      // built from other classes are ids 49, 131, 188, 197, 224, 242 and 243.
      case  LAYOUT_MYEVALUATIONNOTPRODUCT:
        if ("layout/my_evaluation_not_product_0".equals(tag)) {
          return new EmptyBasketDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for my_evaluation_not_product is invalid. Received: " + tag);
      case  LAYOUT_NEEDBUYTOCOMMENTDIALOGFRAGMENT:
        if ("layout/need_buy_to_comment_dialog_fragment_0".equals(tag)) {
          return new MyCommentsDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for need_buy_to_comment_dialog_fragment is invalid. Received: " + tag);
      // This is the last case of block 3, at id 200: (200 - 1) / 50 = 3. Moving it to
      // bindMiscLayouts would not work, because that method's guard requires a value above 200.
      case  LAYOUT_NEWADDRESSFRAGMENT:
        if ("layout/new_address_fragment_0".equals(tag)) {
          return new ContainerBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for new_address_fragment is invalid. Received: " + tag);
    }
    // Reached for any id with no case here, which includes every value outside 151 to 200.
    return null;
  }
  /**
   * Resolves block 4, ids 201 to 244, and expects the caller to have checked the tag for null, as
   * the other helpers do.
   */
  public static ViewDataBinding bindMiscLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The lower guard returns null for any id of 200 or less before the switch. An id above 244
    // has no case and ends at the final null as well.
    if(localizedLayoutId > 200) {
      switch(localizedLayoutId) {
        // new_delivery_point_fragment, id 201, is the first case of block 4 and yields
        // AddressPointBinding.
        case  LAYOUT_NEWDELIVERYPOINTFRAGMENT:
          if ("layout/new_delivery_point_fragment_0".equals(tag)) {
            return new AddressPointBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for new_delivery_point_fragment is invalid. Received: " + tag);
        case  LAYOUT_NEWIBANDIALOGFRAGMENT:
          if ("layout/new_iban_dialog_fragment_0".equals(tag)) {
            return new IbanFormBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for new_iban_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_NOSEARCHRESULTDIALOGFRAGMENT:
          if ("layout/no_search_result_dialog_fragment_0".equals(tag)) {
            return new AnimatedDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for no_search_result_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERCONTRACTFRAGMENT:
          if ("layout/order_contract_fragment_0".equals(tag)) {
            return new DistantSaleContractBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_contract_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERDETAILFRAGMENT:
          if ("layout/order_detail_fragment_0".equals(tag)) {
            return new OrderDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERLISTFRAGMENT:
          if ("layout/order_list_fragment_0".equals(tag)) {
            return new OrderListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_list_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERREFUNDLISTFRAGMENT:
          if ("layout/order_refund_list_fragment_0".equals(tag)) {
            return new EmptyOrderRefundBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_refund_list_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERRETURNCONFIRMFRAGMENT:
          if ("layout/order_return_confirm_fragment_0".equals(tag)) {
            return new ReturnConfirmBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_return_confirm_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERRETURNDETAILFRAGMENT:
          if ("layout/order_return_detail_fragment_0".equals(tag)) {
            return new OrderReturnDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_return_detail_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERRETURNFRAGMENT:
          if ("layout/order_return_fragment_0".equals(tag)) {
            return new ReturnPageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_return_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERRETURNPAYMENTFRAGMENT:
          if ("layout/order_return_payment_fragment_0".equals(tag)) {
            return new SimulationOrderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_return_payment_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERSUCCESSFRAGMENT:
          if ("layout/order_success_fragment_0".equals(tag)) {
            return new OrderSuccessBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for order_success_fragment is invalid. Received: " + tag);
        case  LAYOUT_ORDERTRACKFRAGMENT:
          if ("layout/order_track_fragment_0".equals(tag)) {
            return new OrderLookupBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_track_fragment is invalid. Received: " + tag);
        case  LAYOUT_OUTLETFRAGMENT:
          if ("layout/outlet_fragment_0".equals(tag)) {
            return new OutletFragmentBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for outlet_fragment is invalid. Received: " + tag);
        // passive_account_dialog_fragment yields DialogBinding4, the last of the numbered dialog
        // bindings. The others are at ids 10, 11 and 29.
        case  LAYOUT_PASSIVEACCOUNTDIALOGFRAGMENT:
          if ("layout/passive_account_dialog_fragment_0".equals(tag)) {
            return new DialogBinding4(view, component);
          }
          throw new IllegalArgumentException("The tag for passive_account_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_PASSWORDVALIDATIONDIALOGFRAGMENT:
          if ("layout/password_validation_dialog_fragment_0".equals(tag)) {
            return new ActivationCodeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for password_validation_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_PAYMENTTYPEFRAGMENT:
          if ("layout/payment_type_fragment_0".equals(tag)) {
            return new PaymentTypeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for payment_type_fragment is invalid. Received: " + tag);
        case  LAYOUT_PERSONTORECEIVEFRAGMENT:
          if ("layout/person_to_receive_fragment_0".equals(tag)) {
            return new ReceiverAddressBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for person_to_receive_fragment is invalid. Received: " + tag);
        case  LAYOUT_PERSONALINFOFRAGMENT:
          if ("layout/personal_info_fragment_0".equals(tag)) {
            return new PersonalInfoBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for personal_info_fragment is invalid. Received: " + tag);
        case  LAYOUT_PHONEVERIFICATIONDIALOGFRAGMENT:
          if ("layout/phone_verification_dialog_fragment_0".equals(tag)) {
            return new PhoneVerificationDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for phone_verification_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_PHONEVERIFICATIONFRAGMENT:
          if ("layout/phone_verification_fragment_0".equals(tag)) {
            return new PhoneVerificationFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for phone_verification_fragment is invalid. Received: " + tag);
        // policy_fragment yields PolicyWebViewBinding. The class named PolicyFragmentBinding
        // belongs to debit_web_fragment (id 43) in block 0.
        case  LAYOUT_POLICYFRAGMENT:
          if ("layout/policy_fragment_0".equals(tag)) {
            return new PolicyWebViewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for policy_fragment is invalid. Received: " + tag);
        // product_detail_fragment yields ProductDetailBindingImpl. ProductDetailBinding2 is a
        // different class, built for item_combine_favorite_discount (id 105).
        case  LAYOUT_PRODUCTDETAILFRAGMENT:
          if ("layout/product_detail_fragment_0".equals(tag)) {
            return new ProductDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for product_detail_fragment is invalid. Received: " + tag);
        case  LAYOUT_PRODUCTEVALUATIONFRAGMENT:
          if ("layout/product_evaluation_fragment_0".equals(tag)) {
            return new ProductEvaluationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for product_evaluation_fragment is invalid. Received: " + tag);
        // product_list_fragment (id 225) yields FragmentProductListBinding and
        // product_list_v2_fragment (id 226) yields ProductListV2BindingImpl, so the two list
        // screens have separate binding classes.
        case  LAYOUT_PRODUCTLISTFRAGMENT:
          if ("layout/product_list_fragment_0".equals(tag)) {
            return new FragmentProductListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for product_list_fragment is invalid. Received: " + tag);
        case  LAYOUT_PRODUCTLISTV2FRAGMENT:
          if ("layout/product_list_v2_fragment_0".equals(tag)) {
            return new ProductListV2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for product_list_v2_fragment is invalid. Received: " + tag);
        // quick_filter_item yields FilterItemBinding9, the highest-numbered filter-item class, and
        // it is reached only through this block 4 switch.
        case  LAYOUT_QUICKFILTERITEM:
          if ("layout/quick_filter_item_0".equals(tag)) {
            return new FilterItemBinding9(view, component);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item is invalid. Received: " + tag);
        case  LAYOUT_QUICKFILTERSORTINGITEM:
          if ("layout/quick_filter_sorting_item_0".equals(tag)) {
            return new SortingOptionItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for quick_filter_sorting_item is invalid. Received: " + tag);
        case  LAYOUT_QUICKLOOKBOTTOMSHEET:
          if ("layout/quick_look_bottom_sheet_0".equals(tag)) {
            return new QuickLookItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for quick_look_bottom_sheet is invalid. Received: " + tag);
        case  LAYOUT_RATINGLAYOUTFORPRODUCTDETAIL:
          if ("layout/rating_layout_for_product_detail_0".equals(tag)) {
            return new ProductReviewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for rating_layout_for_product_detail is invalid. Received: " + tag);
        case  LAYOUT_REFUNDAMOUNDFRAGMENT:
          if ("layout/refund_amound_fragment_0".equals(tag)) {
            return new RefundAmountBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for refund_amound_fragment is invalid. Received: " + tag);
        case  LAYOUT_REGISTERFRAGMENT:
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        // search_fragment (id 233) yields SearchBinding and search_v2_fragment (id 235) yields
        // SearchBinding2. search_store_fragment (id 234) sits between them with its own class.
        case  LAYOUT_SEARCHFRAGMENT:
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        case  LAYOUT_SEARCHSTOREFRAGMENT:
          if ("layout/search_store_fragment_0".equals(tag)) {
            return new SearchStoreFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for search_store_fragment is invalid. Received: " + tag);
        case  LAYOUT_SEARCHV2FRAGMENT:
          if ("layout/search_v2_fragment_0".equals(tag)) {
            return new SearchBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for search_v2_fragment is invalid. Received: " + tag);
        case  LAYOUT_SHIPPINGCOMPANYFRAGMENT:
          if ("layout/shipping_company_fragment_0".equals(tag)) {
            return new ShippingCompanyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for shipping_company_fragment is invalid. Received: " + tag);
        case  LAYOUT_SHOPTOLOOKFRAGMENT:
          if ("layout/shop_to_look_fragment_0".equals(tag)) {
            return new ShopToLookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for shop_to_look_fragment is invalid. Received: " + tag);
        // shop_to_look_header_item yields BelneToHeaderBindingImpl, while
        // list_item_for_shop_to_look_header (id 194) yields ShopToLookHeaderItemBinding. Both are
        // distinct from BelneToHeaderBinding3 at id 25.
        case  LAYOUT_SHOPTOLOOKHEADERITEM:
          if ("layout/shop_to_look_header_item_0".equals(tag)) {
            return new BelneToHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for shop_to_look_header_item is invalid. Received: " + tag);
        case  LAYOUT_SMSDIALOGFRAGMENT:
          if ("layout/sms_dialog_fragment_0".equals(tag)) {
            return new SmsDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for sms_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_STOCKCHANGEDDIALOGFRAGMENT:
          if ("layout/stock_changed_dialog_fragment_0".equals(tag)) {
            return new StockChangedDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for stock_changed_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_TRENDSEARCHITEM:
          if ("layout/trend_search_item_0".equals(tag)) {
            return new TrendSearchItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for trend_search_item is invalid. Received: " + tag);
        case  LAYOUT_UPDATEEVALUATIONDIALOGFRAGMENT:
          if ("layout/update_evaluation_dialog_fragment_0".equals(tag)) {
            return new EvaluationBinding3(view, component);
          }
          throw new IllegalArgumentException("The tag for update_evaluation_dialog_fragment is invalid. Received: " + tag);
        case  LAYOUT_WAITINGEVALUATIONFRAGMENT:
          if ("layout/waiting_evaluation_fragment_0".equals(tag)) {
            return new WaitingEvaluationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for waiting_evaluation_fragment is invalid. Received: " + tag);
        // This is the last case of the mapper, at id 244. A new layout numbered above it must get
        // a case here, as long as its number stays at 250 or less.
        case  LAYOUT_WAREHOUSEDIALOGFRAGMENT:
          if ("layout/ware_house_dialog_fragment_0".equals(tag)) {
            return new SwitchLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ware_house_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // Reached for ids of 200 or less and for any id from 201 up that has no case.
    return null;
  }

  /**
   * This variant takes several root views. A null or empty array returns null before any lookup.
   * For a known id, it reads and checks the tag of the first view. Apart from the thrown
   * exception, it returns null in every case, because no switch here builds a binding from a view
   * array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both tests guard views[0] below: a null array would throw NullPointerException and an empty
    // one ArrayIndexOutOfBoundsException without them.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view method, with 0 meaning the id has no entry.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Later elements are never read, so their tags are not checked,
      // and a null first element would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the id is known.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id through LayoutTagMap.layoutTags. It returns 0
   * for a null tag or a tag with no entry, which is the same "absent" value used by
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public final int getLayoutId(String tag) {
    // This check comes first, so a null key never reaches layoutTags and the result is 0 right
    // away.
    if (tag == null) {
      return 0;
    }
    // The cast requires the stored values to be Integer; any other type would throw
    // ClassCastException at this line.
    Integer tmpVal = (Integer) LayoutTagMap.layoutTags.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the conditional turns a missing
    // entry into 0 before the value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name by reading BindingKeys.keys. The result is
   * returned as is, with no check here, so what an unknown id produces depends entirely on what
   * keys.get does for it.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The cast requires each stored value to be a String or null; any other type throws
    // ClassCastException before the value is returned.
    String tmpVal = (String) BindingKeys.keys.get(localId);
    return tmpVal;
  }
}
