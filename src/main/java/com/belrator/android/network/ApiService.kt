/*
 * Declares the app's backend contract for Retrofit: each method is a suspend function bound to one
 * HTTP endpoint, and Retrofit builds the implementation from these annotations. The converter
 * configured on the Retrofit instance serializes each @Body and parses each reply. Relative paths
 * resolve against that instance's base URL, and methods taking @Url send to whatever address the
 * caller passes. Several Kotlin names are overloaded, and each overload is a separate endpoint
 * with its own annotations. Methods that return an entity type throw when the HTTP status is not
 * successful, while the two that return Response leave status checks to the caller.
 */
package com.belrator.android.network

import okhttp3.ResponseBody
import com.belrator.android.model.commententity.CommentOrOptionSummaryRequest
import com.belrator.android.model.commententity.CommentSummaryEntity
import com.belrator.android.model.commententity.OptionSummaryEntity
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.network.entity.BannerEntity
import com.belrator.android.network.entity.BaseDeeplinkProductsEntity
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.entity.CancelOrderEntity
import com.belrator.android.network.entity.CargoTrackingEntity
import com.belrator.android.network.entity.CategoryEntity
import com.belrator.android.network.entity.ChangePasswordEntity
import com.belrator.android.network.entity.CheckCancelOrderEntity
import com.belrator.android.network.entity.CheckOrderPayuEntity
import com.belrator.android.network.entity.CityEntity
import com.belrator.android.network.entity.ClearShoppingCartEntity
import com.belrator.android.network.entity.CompleteCorvusPaymentEntity
import com.belrator.android.network.entity.ValvaLixTypes
import com.belrator.android.network.entity.ContactSubTopics
import com.belrator.android.network.entity.ContactSubjects
import com.belrator.android.network.entity.ContactTopics
import com.belrator.android.network.entity.CountriesEntity
import com.belrator.android.network.entity.CountriesResponse
import com.belrator.android.network.entity.CountyEntity
import com.belrator.android.network.entity.CreateOrderEntity
import com.belrator.android.network.entity.CustomerCouponEntity
import com.belrator.android.network.entity.CustomerDetailEntity
import com.belrator.android.network.entity.DebitEntity
import com.belrator.android.network.entity.DeleteAccountEntity
import com.belrator.android.network.entity.DeleteIbanEntity
import com.belrator.android.network.entity.ECommerceSummaryEntity
import com.belrator.android.network.entity.EvaluationEntity
import com.belrator.android.network.entity.FavoritesEntity
import com.belrator.android.network.entity.FindBodySizeEntity
import com.belrator.android.network.entity.GeoBlockingEntity
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.entity.GetBankListEntity
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.entity.GetCcProcessOrderEntity
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.entity.GetCustomerCouponsEntity
import com.belrator.android.network.entity.GetDeliveryOptionsEntity
import com.belrator.android.network.entity.GetFavoriteListShareUrlEntity
import com.belrator.android.network.entity.GetIbanBankEntity
import com.belrator.android.network.entity.GetOrderContractEntity
import com.belrator.android.network.entity.GetPrivacyContractEntity
import com.belrator.android.network.entity.GetProcessCCOrderEntity
import com.belrator.android.network.entity.GetProcessOrderEntity
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.entity.GlobalAddressEntity
import com.belrator.android.network.entity.HelpEntity
import com.belrator.android.network.entity.IbanValidationsEntity
import com.belrator.android.network.entity.IlluminatingPolicyEntity
import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.network.entity.InsertAddressEntity
import com.belrator.android.network.entity.InsertCustomerAddressEntity
import com.belrator.android.network.entity.InsertIbanEntity
import com.belrator.android.network.entity.InstallmentOptions
import com.belrator.android.network.entity.IsPhoneNumberUpdateableEntity
import com.belrator.android.network.entity.LanguageValueEntity
import com.belrator.android.network.entity.LastOrderStatusEntity
import com.belrator.android.network.entity.BriroDexEntity
import com.belrator.android.network.entity.LocalizationResponseEntity
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.network.entity.LogoutEntity
import com.belrator.android.network.entity.QuaroVioEntity
import com.belrator.android.network.entity.ModelOptionDetailsResponse
import com.belrator.android.network.entity.NearByStoresEntity
import com.belrator.android.network.entity.NeighborhoodAvailableEntity
import com.belrator.android.network.entity.NeighborhoodEntity
import com.belrator.android.network.entity.OrderDetailEntity
import com.belrator.android.network.entity.OrderEntity
import com.belrator.android.network.entity.OrderReturnEntity
import com.belrator.android.network.entity.OrderReturnSelectionEntity
import com.belrator.android.network.entity.PaymentMethodsEntity
import com.belrator.android.network.entity.PayuTokenEntity
import com.belrator.android.network.entity.PickPointEntity
import com.belrator.android.network.entity.PopularSearchesEntity
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.RegisterEntitiy
import com.belrator.android.network.entity.SendMessageEntity
import com.belrator.android.network.entity.ShippingCompanyOptionsEntity
import com.belrator.android.network.entity.ShopToLookProductsEntity
import com.belrator.android.network.entity.SimulationOrderEntity
import com.belrator.android.network.entity.StoreCityEntity
import com.belrator.android.network.entity.StoreCountyEntity
import com.belrator.android.network.entity.StoreStockEntity
import com.belrator.android.network.entity.TrendSearchesEntity
import com.belrator.android.network.entity.TutorialEntity
import com.belrator.android.network.entity.UpdateIbanEntity
import com.belrator.android.network.entity.ValidMailEntity
import com.belrator.android.network.entity.ValidatePhoneNumberEntity
import com.belrator.android.network.model.combine.BelneToEntity
import com.belrator.android.network.model.combine.CombineListEntity
import com.belrator.android.network.model.warehouse.WareHouseCitiesEntity
import com.belrator.android.network.model.warehouse.WareHouseCountiesEntity
import com.belrator.android.network.model.warehouse.WareHouseFastDeliveryStoreEntity
import com.belrator.android.network.model.warehouse.WareHouseStoreEntity
import com.belrator.android.network.request.AddOrRemoveFavoriteRequest
import com.belrator.android.network.request.AddToCartRequest
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.network.request.AllProductsRequest
import com.belrator.android.network.request.ApplyCouponRequest
import com.belrator.android.network.request.BarcodeRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ChangePasswordRequest
import com.belrator.android.network.request.CheckOrderPayuRoRequest
import com.belrator.android.network.request.CitiesRequest
import com.belrator.android.network.request.CompleteCorvusPaymentRequest
import com.belrator.android.network.request.CompleteDebitCartPaymentWithPayURequest
import com.belrator.android.network.request.ValvaLixMessageRequest
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.network.request.CreditCardInstallmentRequest
import com.belrator.android.network.request.CustomerAddressByFastDeliveryRequest
import com.belrator.android.network.request.DebitRequest
import com.belrator.android.network.request.DeleteAccountRequest
import com.belrator.android.network.request.DeleteAddressRequest
import com.belrator.android.network.request.DeleteCommentRequest
import com.belrator.android.network.request.DeleteIbanBankRequest
import com.belrator.android.network.request.DeleteShoppingCartItemRequest
import com.belrator.android.network.request.DeliveryMethodsRequest
import com.belrator.android.network.request.DeliveryOptionRequest
import com.belrator.android.network.request.EvaluationRequest
import com.belrator.android.network.request.FavoriteRequest
import com.belrator.android.network.request.FindBodySizeRequest
import com.belrator.android.network.request.ForgotPasswordRequest
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.network.request.GetBasketRequest
import com.belrator.android.network.request.GetFavoriteListShareUrlRequest
import com.belrator.android.network.request.GetNearStoresRequest
import com.belrator.android.network.request.IlluminatingPolicyRequest
import com.belrator.android.network.request.InitializeRequest
import com.belrator.android.network.request.InsertCustomerWithoutLoginRequest
import com.belrator.android.network.request.InsertDeliveryStoreAddressRequest
import com.belrator.android.network.request.InsertIbanRequest
import com.belrator.android.network.request.InsertUpdateCommentRequest
import com.belrator.android.network.request.InvoiceRequest
import com.belrator.android.network.request.IsPhoneNumberUpdateableRequest
import com.belrator.android.network.request.LoginRequest
import com.belrator.android.network.request.LoginWithPhoneRequest
import com.belrator.android.network.request.LogoutRequest
import com.belrator.android.network.request.NearStoreRequest
import com.belrator.android.network.request.NeighborhoodRequest
import com.belrator.android.network.request.OrderContractRequest
import com.belrator.android.network.request.OrderDetailsWithoutLoginRequest
import com.belrator.android.network.request.OrderHistoryRequest
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.network.request.OrderReturnCancelRequest
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.network.request.PaymentMethodRequest
import com.belrator.android.network.request.PayuCreateTokenRequest
import com.belrator.android.network.request.PickPointRequest
import com.belrator.android.network.request.PolicyApproveRequest
import com.belrator.android.network.request.PrePasswordRequest
import com.belrator.android.network.request.PreRegisterRequest
import com.belrator.android.network.request.ProcessOrderCCRequest
import com.belrator.android.network.request.ProcessOrderRequest
import com.belrator.android.network.request.ProductDetailRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.RegisterRequest
import com.belrator.android.network.request.ReturnExtensionRequest
import com.belrator.android.network.request.SaleOrderUpdateRequest
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.network.request.ShippingCompanyOptionsRequest
import com.belrator.android.network.request.StoreCountiesRequest
import com.belrator.android.network.request.StoreStockRequest
import com.belrator.android.network.request.UpdateCustomerRequest
import com.belrator.android.network.request.UpdateIbanBankRequest
import com.belrator.android.network.request.UpdateInterestedCampaignsRequest
import com.belrator.android.network.request.UpdateShoppingCartItemRequest
import com.belrator.android.network.request.ValidMailRequest
import com.belrator.android.network.request.ValidatePasswordRequest
import com.belrator.android.network.request.ValidatePhoneNumberRequest
import com.belrator.android.network.request.VoteRequest
import com.belrator.android.network.request.WareHouseCountiesRequest
import com.belrator.android.network.request.WareHouseStoreRequest
import com.belrator.android.network.response.AddressRulesResponse
import com.belrator.android.network.response.InsertCustomerResonse
import com.belrator.android.network.response.PickUpPointResponse
import com.belrator.android.network.response.PolicyApproveResponse
import com.belrator.android.network.response.RefundBuyerListResponse
import com.belrator.android.network.response.ReturnExtensionResponse
import com.belrator.android.network.response.ZipCodeResponse

import java.math.BigInteger

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Paged GET where page and pageItemCount are plain query values, e.g. page 2 and pageItemCount
     * 20 give ?viewKey=…&page=2&pageItemCount=20. With encoded = true, Retrofit treats viewKey as
     * already percent-encoded, so a %XX sequence in it passes through instead of being encoded a
     * second time.
     */
    @GET("v1/combineList.json")
    suspend fun getCombineList(
        @Query("viewKey", encoded = true) viewKey: String,
        @Query("page", encoded = true) page: Int,
        @Query("pageItemCount", encoded = true) pageItemCount: Int
    ): CombineListEntity

    /**
     * lookId goes out as a single query value on a GET. The Kotlin name differs from the path, so
     * trace this call by its path combineProducts.json.
     */
    @GET("v1/combineProducts.json")
    suspend fun getBelneTo(
        @Query("lookId", encoded = true) lookId: Int
    ): BelneToEntity

    /**
     * validatePassword, prePassword and preRegister all decode into PreRegisterEntity, so a change
     * to that entity's fields affects all three calls at once.
     */
    @POST("v1/validatePassword.json")
    suspend fun validatePassword(
        @Body request: ValidatePasswordRequest
    ): PreRegisterEntity

    @POST("v1/prePassword.json")
    suspend fun prePassword(
        @Body request: PrePasswordRequest
    ): PreRegisterEntity

    @POST("v1/preRegister.json")
    suspend fun preRegister(
        @Body request: PreRegisterRequest
    ): PreRegisterEntity

    /**
     * The Kotlin name says forgotPassword but the request posts to resetPassword.json. It decodes
     * into the shared BaseEntity rather than a dedicated type.
     */
    @POST("v1/resetPassword.json")
    suspend fun forgotPassword(
        @Body request: ForgotPasswordRequest
    ): BaseEntity

    /**
     * Takes no arguments; the whole language-value payload comes back as one
     * LocalizationResponseEntity.
     */
    @GET("v1/languageValues.json")
    suspend fun getLocalizationSource(): LocalizationResponseEntity

    /**
     * A parameterless GET, though its reply is parsed into LanguageValueEntity and not into a
     * CMS-specific type.
     */
    @GET("v1/getCmsBulk.json")
    suspend fun getCmsBulk(): LanguageValueEntity


    @GET ("v2/categories.json")
    suspend fun getCategories(): CategoryEntity

    /**
     * Unlike most lookups here, counties are fetched with a POST, and the filter travels in the
     * CountiesRequest body instead of a query string.
     */
    @POST ("v1/counties.json")
    suspend fun getCounties(@Body request: CountiesRequest): CountyEntity

    @GET ("v3/banners.json")
    suspend fun getBanners(): BannerEntity


    /**
     * Two country sources exist: this one decodes into CountriesEntity, while
     * supportedCountries.json below returns a different type, CountriesResponse.
     */
    @GET ("v2/countries.json")
    suspend fun getCountries(): CountriesEntity

    @GET("v1/supportedCountries.json")
    suspend fun getSupportedCountries(): CountriesResponse

    /**
     * This path has no .json suffix, unlike most endpoints here. Paths must match the server
     * exactly, so neither style can be swapped for the other.
     */
    @POST("v1/geoblocking-phone-number")
    suspend fun getGeoBlockingPhoneRules(
        @Body request: GeoBlockingRequest
    ): GeoBlockingEntity

    /**
     * A parameterless GET whose reply, AddressRulesResponse, comes from the response package
     * rather than the entity package.
     */
    @GET("v1/countries-with-address-rules")
    suspend fun getAddressRules(): AddressRulesResponse

    @GET
    suspend fun getBanners(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): BannerEntity

    @GET
    suspend fun getCategories(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): CategoryEntity

    /**
     * A GET with no query values whose reply is parsed into QuaroVioEntity.
     */
    @GET ("v1/campaign-coupons")
    suspend fun campaignCoupons(): QuaroVioEntity

    /**
     * GET overload of getProducts that carries the search in q. The POST overload below sends a
     * ProductsRequest body to a caller-given URL instead.
     */
    @GET
    suspend fun getProducts(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): BaseProductsEntity

    /**
     * Kotlin picks this overload over the fixed-path one further down only because it also takes a
     * String URL. Removing environmentUrl from a call silently switches it to v1/products.json.
     */
    @POST
    suspend fun getProducts(
        @Url environmentUrl: String,
        @Body request: ProductsRequest
    ): BaseProductsEntity

    /**
     * A caller-addressed GET that decodes into the same GetProductDetailEntity as the
     * product-detail calls, so one parser serves both.
     */
    @GET
    suspend fun getModelOptionDeeplink(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): GetProductDetailEntity

    /**
     * POST variant of product detail on a fixed path; the GET overload that follows takes a caller
     * URL and a pre-encoded q.
     */
    @POST("v1/modelOption.json")
    suspend fun getProductDetail(
        @Body request: ProductDetailRequest
    ): GetProductDetailEntity

    @GET
    suspend fun getProductDetail(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): GetProductDetailEntity

    /**
     * A caller-addressed product search. The results share BaseProductsEntity with the other
     * listing calls.
     */
    @GET
    suspend fun getSearchProducts(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): BaseProductsEntity

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped. Relative paths such as v1/products.json keep that segment.
     */
    @POST("/v2/searchProducts.json")
    suspend fun searchProducts(
        @Body request: SearchProductsRequest
    ): BaseProductsEntity

    /**
     * A GET overload with a caller URL. The body-based overload below posts an AllProductsRequest
     * to a fixed path.
     */
    @GET
    suspend fun getAllProducts(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): BaseProductsEntity

    /**
     * The fixed-path POST overload that is selected when no URL string is passed.
     */
    @POST("v1/products.json")
    suspend fun getProducts(
        @Body request: ProductsRequest
    ): BaseProductsEntity

    @POST("v1/getAllProductsByProductGroup.json")
    suspend fun getAllProducts(
        @Body request: AllProductsRequest
    ): BaseProductsEntity

    /**
     * Campaign product lists decode into BaseProductsEntity like every other listing call in this
     * interface.
     */
    @POST("v1/campaignProducts.json")
    suspend fun campaignProducts(
        @Body request: CampaignProductsRequest
    ): BaseProductsEntity

    /**
     * Deeplink resolution by caller URL and pre-encoded q, parsed into BaseDeeplinkProductsEntity.
     */
    @GET
    suspend fun getDeepLinkInfo(
        @Url environmentUrl: String,
        @Query("q", encoded = true) query: String
    ): BaseDeeplinkProductsEntity

    /**
     * v1/deeplink.json is also used by getModelOptionDeeplink below. This method sends a
     * ProductsRequest and parses a product list, while that one sends a ProductDetailRequest and
     * parses a detail entity.
     */
    @POST("v1/deeplink.json")
    suspend fun getDeeplinkProducts(
        @Body request: ProductsRequest
    ): BaseDeeplinkProductsEntity

    /**
     * productGroupGenderId is an Int sent as a query value. It is the same filter that
     * getPopularSearches uses.
     */
    @GET("v1/trend-searches")
    suspend fun getTrendSearches(
        @Query("productGroupGenderId", encoded = true) productGroupGenderId: Int
    ): TrendSearchesEntity

    /**
     * optionId is an Int here, but getSearchCommentSummary sends its optionId as a String, so
     * callers convert as each signature requires.
     */
    @GET("v1/modeloption-details")
    suspend fun getModelOptionDetails(
        @Query("optionId", encoded = true) optionId: Int
    ): ModelOptionDetailsResponse

    /**
     * optionId alone selects the set; the reply type is ShopToLookProductsEntity on the v2 path.
     */
    @GET("v2/shopthelook-products")
    suspend fun getShopToLookProducts(
        @Query("optionId", encoded = true) optionId: Int
    ): ShopToLookProductsEntity


    @GET("v1/popularSearches.json")
    suspend fun getPopularSearches(
        @Query("productGroupGenderId", encoded = true) productGroupGenderId: Int
    ): PopularSearchesEntity



    /**
     * Posts to the same path as getDeeplinkProducts but expects a product-detail reply. Which
     * shape the server returns depends on the request, not on anything this declaration chooses.
     */
    @POST("v1/deeplink.json")
    suspend fun getModelOptionDeeplink(
        @Body request: ProductDetailRequest
    ): GetProductDetailEntity

    /**
     * A barcode lookup that reuses GetProductDetailEntity, so the caller can handle its result
     * like a normal product detail.
     */
    @POST("v1/barcodeDetail.json")
    suspend fun barcodeDetail(
        @Body request: BarcodeRequest
    ): GetProductDetailEntity

    /**
     * FindBodySizeRequest is posted to a suffix-free path and the reply is FindBodySizeEntity.
     */
    @POST("v1/find-body-size")
    suspend fun findBodySize(
        @Body request: FindBodySizeRequest
    ): FindBodySizeEntity

    /**
     * The logged-in and without-login variants take the same OrderRequest and return the same
     * OrderReturnSelectionEntity; only the path differs.
     */
    @POST("v1/prepareReturnItems.json")
    suspend fun prepareReturnItems(
        @Body request: OrderRequest
    ): OrderReturnSelectionEntity

    @POST("v1/prepareReturnItemsWithoutLogin.json")
    suspend fun prepareReturnItemsWithoutLogin(
        @Body request: OrderRequest
    ): OrderReturnSelectionEntity

    /**
     * The without-login simulation uses a fixed v1 path. The logged-in simulateOrderReturn below
     * lets the caller pick the version.
     */
    @POST("v1/simulateOrderReturnWithoutLogin.json")
    suspend fun simulateOrderReturnWithoutLogin(
        @Body request: OrderReturnRequest
    ): SimulationOrderEntity

    /**
     * version replaces {version} and is URL-encoded, so passing "v2" posts to
     * v2/simulateOrderReturn.json. A value containing a slash would be escaped rather than add a
     * path level.
     */
    @POST("{version}/simulateOrderReturn.json")
    suspend fun simulateOrderReturn(
        @Path("version") version: String,
        @Body request: OrderReturnRequest
    ): SimulationOrderEntity

    /**
     * Creating a return follows the simulation step with the same OrderReturnRequest type. The
     * without-login path is on v1 and the logged-in one on v3.
     */
    @POST("v1/createReturnWithoutLogin.json")
    suspend fun createReturnWithoutLogin(
        @Body request: OrderReturnRequest
    ): CreateOrderEntity

    @POST("v3/createReturn.json")
    suspend fun createReturn(
        @Body request: OrderReturnRequest
    ): CreateOrderEntity

    /**
     * A parameterless GET for the saved addresses. It shares GetCustomerAddressesEntity with the
     * delivery-method and delete calls below.
     */
    @GET("v3/customerAddresses.json")
    suspend fun getCustomerAddresses(): GetCustomerAddressesEntity

    /**
     * The same endpoint is declared again below as getCustomerAddressesByDeliveryMehod with
     * identical argument and return types. Either name produces the same request.
     */
    @POST("v2/customerAddressesByDeliveryMethod.json")
    suspend fun getAddressList(
        @Body request: DeliveryMethodsRequest
    ): GetCustomerAddressesEntity

    /**
     * The leading slash resolves from the host root. The reply is the full GetBasketEntity, so a
     * caller can refresh the cart view from the coupon response alone.
     */
    @POST("/v2/applyCoupon.json")
    suspend fun applyCoupon(
        @Body request: ApplyCouponRequest
    ): GetBasketEntity

    /**
     * The cart read is a POST because a GetBasketRequest body travels with it.
     */
    @POST("v3/getShoppingCart.json")
    suspend fun getBasketWithPaymentMethod(
        @Body request: GetBasketRequest
    ): GetBasketEntity

    /**
     * Also rooted at the host by its leading slash. It returns the updated cart as
     * GetBasketEntity, like the delete call below.
     */
    @POST("/v2/updateShoppingCartItem.json")
    suspend fun updateShoppingCartItem(
        @Body request: UpdateShoppingCartItemRequest
    ): GetBasketEntity

    @POST("v2/deleteShoppingCartItem.json")
    suspend fun deleteShoppingCartItem(
        @Body request: DeleteShoppingCartItemRequest
    ): GetBasketEntity

    @POST("v2/clearShoppingCart.json")
    suspend fun clearShoppingCart(): ClearShoppingCartEntity

    /**
     * Adding returns GetAddToCartEntity instead of the basket, so a caller needing fresh totals
     * must fetch the cart separately.
     */
    @POST("v2/addToShoppingCart.json")
    suspend fun addToShoppingCart(
        @Body request: AddToCartRequest
    ): GetAddToCartEntity

    /**
     * Retrofit drops null query values. countryId defaults to null, so parentId 34 and
     * entityTypeId 2 without a country send only ?parentId=34&entityTypeId=2.
     */
    @GET("v2/entityListByParentId.json")
    suspend fun addressListByParentId(
        @Query("parentId") parentId: Int?,
        @Query("entityTypeId") entityTypeId: Int?,
        @Query("countryId") countryId: Int? = null
    ): GlobalAddressEntity

    /**
     * countryId defaults to 0, not null, so a call that omits it still sends countryId=0. Passing
     * null explicitly is the only way to leave the parameter out.
     */
    @GET("v1/entityCustomizeByCountryId.json ")
    suspend fun entityCustomizeByCountryId(
        @Query("countryId") countryId: Int? = 0
    ): GlobalAddressEntity

    /**
     * Cities are posted with a CitiesRequest body. This is a separate endpoint from the warehouse
     * and store city lists below.
     */
    @POST("v2/cities.json")
    suspend fun getCities(
        @Body request: CitiesRequest
    ): CityEntity

    /**
     * The method is named getNeighborhoods but posts to streets.json and decodes into
     * NeighborhoodEntity.
     */
    @POST("v1/streets.json")
    suspend fun getNeighborhoods(
        @Body request: NeighborhoodRequest
    ): NeighborhoodEntity

    /**
     * Writes an approval and returns the same PolicyApproveResponse that the
     * isCustomerPolicyApprove check reads.
     */
    @POST("v1/insertCustomerPolicyApprove.json")
    suspend fun insertCustomerPolicyApprove(
        @Body request: PolicyApproveRequest
    ): PolicyApproveResponse

    @GET("v1/isCustomerPolicyApprove.json")
    suspend fun isCustomerPolicyApprove(): PolicyApproveResponse

    /**
     * The caller picks the version segment, e.g. "v3" gives v3/getPaymentMethods.json. The same
     * pattern appears on the COD, wallet and contract calls.
     */
    @POST("{version}/getPaymentMethods.json")
    suspend fun getPaymentMethods(
        @Path("version") version: String,
        @Body request: PaymentMethodRequest
    ): PaymentMethodsEntity

    @GET("v1/iban-validations")
    suspend fun getIbanValidations(): IbanValidationsEntity

    /**
     * The method named getStores posts to getNearbyStores.json, while getNearStores below posts to
     * getStores.json. Both parse into NearByStoresEntity.
     */
    @POST("v1/getNearbyStores.json")
    suspend fun getStores(
        @Body request: NearStoreRequest
    ): NearByStoresEntity

    /**
     * The delivery options request is posted to the v3 path.
     */
    @POST("v3/deliveryOptions.json")
    suspend fun getDeliveryOptions(
        @Body request: DeliveryOptionRequest
    ): GetDeliveryOptionsEntity

    @POST("v1/getStores.json")
    suspend fun getNearStores(
        @Body request: GetNearStoresRequest
    ): NearByStoresEntity

    /**
     * insertAddress and insertGlobalAddress share AddressRequest and InsertAddressEntity but
     * target the v4 and v5 paths, so the method chosen decides the server version.
     */
    @POST("v4/insertCustomerAddress.json")
    suspend fun insertAddress(
        @Body request: AddressRequest
    ): InsertAddressEntity

    /**
     * The fast-delivery variant uses its own v2 path with the same request and response types.
     */
    @POST("v2/insertFastDeliveryAddress.json")
    suspend fun insertFastDeliveryAddress(
        @Body request: AddressRequest
    ): InsertAddressEntity

    @POST("v5/insertCustomerAddress.json")
    suspend fun insertGlobalAddress(
        @Body request: AddressRequest
    ): InsertAddressEntity

    /**
     * editAddress and updateGlobalAddress mirror the insert pair: v4 versus v5 of
     * updateCustomerAddress.json.
     */
    @POST("v4/updateCustomerAddress.json")
    suspend fun editAddress(
        @Body request: AddressRequest
    ): InsertAddressEntity

    @POST("v5/updateCustomerAddress.json")
    suspend fun updateGlobalAddress(
        @Body request: AddressRequest
    ): InsertAddressEntity

    /**
     * The delete returns the refreshed address list as GetCustomerAddressesEntity rather than a
     * status-only entity.
     */
    @POST("v3/deleteCustomerAddress.json")
    suspend fun deleteAddress(
        @Body request: DeleteAddressRequest
    ): GetCustomerAddressesEntity

    /**
     * The version is caller-supplied, e.g. "v2" posts to v2/processCodPayment.json. The same
     * ProcessOrderRequest is used by the wallet, mobileexpress and masterpass completions.
     */
    @POST("{version}/processCodPayment.json")
    suspend fun processCODPayment(
        @Path("version") version: String,
        @Body request: ProcessOrderRequest
    ): GetProcessOrderEntity

    @POST("{version}/processWalletPayment.json")
    suspend fun processWalletPayment(
        @Path("version") version: String,
        @Body request: ProcessOrderRequest
    ): GetProcessOrderEntity

    /**
     * Card payment takes its own ProcessOrderCCRequest and returns GetProcessCCOrderEntity. The Ro
     * variant below instead takes the generic ProcessOrderRequest and returns a different type.
     */
    @POST("v3/processCcPayment.json")
    suspend fun processCcPayment(
        @Body request: ProcessOrderCCRequest
    ): GetProcessCCOrderEntity

    @POST("v3/processCcPaymentRo.json")
    suspend fun processCcPaymentRo(
        @Body request: ProcessOrderRequest
    ): GetCcProcessOrderEntity

    /**
     * The return type is wrapped in Response, so a non-2xx status does not throw. The caller must
     * check isSuccessful, because body() is null on failure and the server payload is then in
     * errorBody().
     */
    @POST
    suspend fun payuCreateCtoken(
        @Url url: String,
        @Body request: PayuCreateTokenRequest
    ): Response<PayuTokenEntity>

    /**
     * Takes CheckOrderPayuRoRequest and returns CheckOrderPayuEntity, a status check separate from
     * payuCreateCtoken.
     */
    @POST("v3/checkSaleOrderPayuRo.json")
    suspend fun checkOrderRo(
        @Body request: CheckOrderPayuRoRequest
    ): CheckOrderPayuEntity

    /**
     * These mobileexpress endpoints have no .json suffix. The direct completion takes
     * ProcessOrderRequest and returns GetProcessOrderEntity.
     */
    @POST("v1/mobileexpress/complete")
    suspend fun completeOrderByMobileExpressCreditCard(
        @Body request: ProcessOrderRequest
    ): GetProcessOrderEntity

    /**
     * The 3D flow runs in two calls: this create step returns a DebitEntity, and
     * completeOrderByMobileExpress3DCard then finishes the order with its own request type.
     */
    @POST("v1/mobileexpress/threed-create")
    suspend fun create3DPaymentWithMobileExpress(
        @Body request: DebitRequest
    ): DebitEntity

    @POST("v1/mobileexpress/threed-complete")
    suspend fun completeOrderByMobileExpress3DCard(
        @Body request: CompleteDebitCartPaymentWithPayURequest
    ): GetProcessOrderEntity

    /**
     * The masterpass completion also posts ProcessOrderRequest and returns GetProcessOrderEntity.
     */
    @POST("v1/masterpass/complete")
    suspend fun processCreditCartPaymentWithMasterPass(
        @Body request: ProcessOrderRequest
    ): GetProcessOrderEntity

    /**
     * Takes a ReturnExtensionRequest and parses ReturnExtensionResponse from the response package.
     */
    @POST("v1/insertReturnExtension.json")
    suspend fun insertReturnExtension(
        @Body request: ReturnExtensionRequest
    ): ReturnExtensionResponse

    /**
     * One endpoint toggles favorites here, while addFavorite and removeFavorite below use separate
     * paths with the same request and response types.
     */
    @POST("v1/addOrRemoveToFavorite.json")
    suspend fun addOrRemoveToFavorite(
        @Body request: AddOrRemoveFavoriteRequest
    ): AddOrRemoveFavoriteEntitiy

    /**
     * The reply type is spelled InsertCustomerResonse in its declaration, and imports must use
     * that exact name.
     */
    @POST("v2/insertCustomerWithoutLogin.json")
    suspend fun insertCustomerWithoutLogin(
        @Body request: InsertCustomerWithoutLoginRequest
    ): InsertCustomerResonse

    /**
     * Store counties are filtered by a posted StoreCountiesRequest, while the store cities list
     * below is a plain GET.
     */
    @POST ("v1/storeCounties.json")
    suspend fun getStoreCounties(
        @Body request: StoreCountiesRequest
    ): StoreCountyEntity

    @GET ("v1/storeCities.json")
    suspend fun getStoreCities(): StoreCityEntity

    /**
     * Store stock is posted to the v2 path and parsed into StoreStockEntity.
     */
    @POST ("v2/getStoreStock.json")
    suspend fun getStoreStock(
        @Body request: StoreStockRequest
    ): StoreStockEntity

    @POST("v1/getCustomerOrderStatusSummary.json")
    suspend fun getCustomerOrderStatusSummary(): LastOrderStatusEntity

    /**
     * The Kotlin name refers to wallet transactions and the path is getWalletTransactions.json;
     * the reply is BriroDexEntity.
     */
    @GET ("v2/getWalletTransactions.json")
    suspend fun getWalletTransactions(): BriroDexEntity


    /**
     * getOrderDetail and getOrderTrack both decode into OrderDetailEntity. Only the request type
     * and the login requirement of the path differ.
     */
    @POST("v3/orderDetail.json")
    suspend fun getOrderDetail(
        @Body request: OrderRequest
    ): OrderDetailEntity

    @GET("v2/orderReturns.json")
    suspend fun getOrderReturnList(): OrderReturnEntity

    @POST("v1/orderDetailWithoutLogin.json")
    suspend fun getOrderTrack(
        @Body request: OrderDetailsWithoutLoginRequest
    ): OrderDetailEntity

    /**
     * The order list is posted with an OrderHistoryRequest to the v4 path.
     */
    @POST("v4/orderHistory.json")
    suspend fun getOrderList(
        @Body request: OrderHistoryRequest
    ): OrderEntity

    /**
     * The caller chooses {version}; e.g. "v1" gives v1/getOrderContract.json.
     */
    @POST("{version}/getOrderContract.json")
    suspend fun getOrderContract(
        @Path("version") version: String,
        @Body request: OrderContractRequest
    ): GetOrderContractEntity

    /**
     * Installment options come back as InstallmentOptions, the only type here without an Entity or
     * Response suffix besides the contact types.
     */
    @POST("v3/getCcPaymentInstallments.json")
    suspend fun getCCPaymentInstallments(
        @Body request: CreditCardInstallmentRequest
    ): InstallmentOptions

    /**
     * Two coupon reads exist: this v1 call returns GetCustomerCouponsEntity and customerCoupons
     * below returns CustomerCouponEntity, so they cannot be swapped.
     */
    @GET("v1/getCustomerCoupons.json")
    suspend fun getCustomerCoupons(): GetCustomerCouponsEntity

    /**
     * The favorites list is posted with a FavoriteRequest; the share URL for it comes from the
     * next call.
     */
    @POST("v1/getFavoriteList.json")
    suspend fun getFavoriteList(
        @Body request: FavoriteRequest
    ): FavoritesEntity

    @POST("v1/getFavoriteListShareUrl.json")
    suspend fun getFavoriteListShareUrl(
        @Body request: GetFavoriteListShareUrlRequest
    ): GetFavoriteListShareUrlEntity

    @GET("v2/customerCoupons.json")
    suspend fun customerCoupons(): CustomerCouponEntity

    /**
     * The vote result decodes into the shared BaseEntity.
     */
    @POST("v1/setVote.json")
    suspend fun setVote(
        @Body request: VoteRequest
    ): BaseEntity

    @PUT("v1/insertUpdateComment.json")
    suspend fun insertUpdate(
        @Body request: InsertUpdateCommentRequest
    ): BaseEntity

    /**
     * CommentOrOptionSummaryRequest is imported from the model package rather than the request
     * package.
     */
    @POST("v1/searchOptionSummary.json")
    suspend fun getSearchOptionSummary(
        @Body request: CommentOrOptionSummaryRequest
    ): OptionSummaryEntity

    /**
     * hasExpiredComments is sent as true or false in the query string. optionId is a String here,
     * unlike the Int optionId of other calls.
     */
    @GET("v2/searchCommentSummary.json")
    suspend fun getSearchCommentSummary(
        @Query("optionId") optionId: String,
        @Query("hasExpiredComments") hasExpiredComments: Boolean
    ): CommentSummaryEntity

    @GET("v1/isDistrictActive.json")
    suspend fun isNeighborhoodAvailable(): NeighborhoodAvailableEntity

    /**
     * searchCommentSummary.json is also read by getSearchCommentSummary. This v1 call posts a body
     * and parses EvaluationEntity, while that one is a v2 GET.
     */
    @POST("v1/searchCommentSummary.json")
    suspend fun getEvaluation(
        @Body request: EvaluationRequest
    ): EvaluationEntity

    /**
     * A parameterless GET whose reply is parsed into GetConfigEntity.
     */
    @GET ("v1/getConfig.json")
    suspend fun getConfig(): GetConfigEntity

    @GET("v1/getECommerceSummary.json")
    suspend fun getECommerceSummary(): ECommerceSummaryEntity

    /**
     * The same PickPointRequest feeds both calls. This v3 path returns PickPointEntity and the v1
     * pick-up path returns PickUpPointResponse.
     */
    @POST("v3/get-pick-point")
    suspend fun getPickPoints(
        @Body request: PickPointRequest
    ): PickPointEntity

    @POST("v1/get-pick-up-point")
    suspend fun getPickUpPoints(
        @Body request: PickPointRequest
    ): PickUpPointResponse

    /**
     * Posts ShippingCompanyOptionsRequest to a suffix-free v3 path.
     */
    @POST("v3/shipping-company-options")
    suspend fun shippingCompanyOptions(
        @Body request: ShippingCompanyOptionsRequest
    ): ShippingCompanyOptionsEntity

    /**
     * Phone login and login below both decode into LoginEntity, so one handler can process either
     * reply.
     */
    @POST("v1/loginWithPhoneNumber.json")
    suspend fun loginWithPhone(
        @Body request: LoginWithPhoneRequest
    ): LoginEntity

    /**
     * Posts to insertStoreAddress.json and returns InsertCustomerAddressEntity, not the
     * InsertAddressEntity of the other address inserts.
     */
    @POST("v3/insertStoreAddress.json")
    suspend fun insertDeliveryStoreCustomerAddress(
        @Body request: InsertDeliveryStoreAddressRequest
    ): InsertCustomerAddressEntity

    /**
     * The selectable stores and fast-delivery stores calls share WareHouseStoreRequest but parse
     * different entities.
     */
    @POST("v1/getWarehouseSelectableStores.json")
    suspend fun getWareHouseSelectableStore(
        @Body request: WareHouseStoreRequest
    ): WareHouseStoreEntity

    @POST("v1/getWarehouseSelectableCounties.json")
    suspend fun getWareHouseSelectableCounties(
        @Body request: WareHouseCountiesRequest
    ): WareHouseCountiesEntity

    /**
     * Warehouse cities need no filter; counties and stores are then narrowed by posted requests.
     */
    @GET ("v2/getWarehouseSelectableCities.json")
    suspend fun getWareHouseSelectableCities(): WareHouseCitiesEntity

    @POST("v2/getWarehouseFastDeliveryStores.json")
    suspend fun getWareHouseFastDeliveryStore(
        @Body request: WareHouseStoreRequest
    ): WareHouseFastDeliveryStoreEntity

    /**
     * Same endpoint and types as getAddressList above; the two are declared separately.
     */
    @POST("v2/customerAddressesByDeliveryMethod.json")
    suspend fun getCustomerAddressesByDeliveryMehod(
        @Body request: DeliveryMethodsRequest
    ): GetCustomerAddressesEntity

    /**
     * The fast-delivery address lookup uses its own request type and path but shares
     * GetCustomerAddressesEntity.
     */
    @POST("v2/customerAddressesByFastDeliveryMethod.json")
    suspend fun getCustomerAddressByFastDeliveryMethod(
        @Body request: CustomerAddressByFastDeliveryRequest
    ): GetCustomerAddressesEntity

    /**
     * Takes a ValidatePhoneNumberRequest and returns ValidatePhoneNumberEntity.
     */
    @POST("v1/validatePhoneNumber.json")
    suspend fun validatePhoneNumber(
        @Body request: ValidatePhoneNumberRequest
    ): ValidatePhoneNumberEntity

    // DELETE with a request body; the full endpoint is passed in by the caller
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteComment(
        @Url url: String,
        @Body request: DeleteCommentRequest
    ): BaseEntity

    /**
     * Logout posts a LogoutRequest and parses LogoutEntity.
     */
    @POST("v1/logout.json")
    suspend fun logout(
        @Body request: LogoutRequest
    ): LogoutEntity

    @POST("v1/validate-email")
    suspend fun validateMail(
        @Body request: ValidMailRequest
    ): ValidMailEntity

    /**
     * The email login on v2 returns LoginEntity like loginWithPhone.
     */
    @POST("v2/login.json")
    suspend fun login(
        @Body request: LoginRequest
    ): LoginEntity

    @POST("v1/add-favorite")
    suspend fun addFavorite(
        @Body request: AddOrRemoveFavoriteRequest
    ): AddOrRemoveFavoriteEntitiy

    @POST("v1/remove-favorite")
    suspend fun removeFavorite(
        @Body request: AddOrRemoveFavoriteRequest
    ): AddOrRemoveFavoriteEntitiy

    /**
     * The reply type is spelled RegisterEntitiy and must be referenced by that name.
     */
    @POST("v3/register.json")
    suspend fun register(
        @Body request: RegisterRequest
    ): RegisterEntitiy

    @GET("v1/getRegistrationPrivacyPolicy.json")
    suspend fun getPrivacyContract(): GetPrivacyContractEntity

    /**
     * Takes IlluminatingPolicyRequest and returns IlluminatingPolicyEntity.
     */
    @POST("v1/getIlluminatingPolicy.json")
    suspend fun getIlluminatingPolicy(
        @Body request: IlluminatingPolicyRequest
    ): IlluminatingPolicyEntity

    /**
     * Takes an InitializeRequest and returns InitializationEntity from the v3 path.
     */
    @POST("v3/initialize.json")
    suspend fun getInitialize(
        @Body request: InitializeRequest
    ): InitializationEntity

    @GET ("v1/getCustomerRefundBuyerList.json")
    suspend fun getCustomerRefundBuyerList(): RefundBuyerListResponse

    /**
     * Posts a check request and returns IsPhoneNumberUpdateableEntity.
     */
    @POST("v1/isCustomerPhoneNumberUpdateable.json")
    suspend fun isPhoneNumberUpdateable(
        @Body request: IsPhoneNumberUpdateableRequest
    ): IsPhoneNumberUpdateableEntity

    @GET ("v1/contactSubjects.json")
    suspend fun contactSubjects(): ContactSubjects

    /**
     * Posts DeleteAccountRequest and parses DeleteAccountEntity.
     */
    @POST("v1/deleteAccount.json")
    suspend fun deleteAccount(
        @Body request: DeleteAccountRequest
    ): DeleteAccountEntity

    /**
     * The path is spelled completepayment.json in lower case, and it must match the server
     * exactly.
     */
    @POST("v3/completepayment.json")
    suspend fun completeCorvusPayment(
        @Body request: CompleteCorvusPaymentRequest
    ): CompleteCorvusPaymentEntity

    /**
     * A parameterless GET; updateCustomer and updateInterestedCampaings below return the same
     * CustomerDetailEntity.
     */
    @GET("v3/customerDetails.json")
    suspend fun getCustomerDetails(): CustomerDetailEntity


    @GET ("v1/get-tutorials")
    suspend fun getTutorials(): TutorialEntity


    @GET ("v1/helpContents.json")
    suspend fun helpContents(): HelpEntity


    /**
     * shippingListNo is a BigInteger, written into the query as its decimal string. This overload
     * also sends email.
     */
    @GET ("v1/getShipmentEvents.json")
    suspend fun getCargoTracking(
        @Query("shippingListNo", encoded = true) shippingListNo: BigInteger,
        @Query("email", encoded = true) email: String
    ): CargoTrackingEntity

    /**
     * This overload omits email entirely; Kotlin picks it when only the shipping number is given.
     */
    @GET ("v1/getShipmentEvents.json")
    suspend fun getCargoTracking(
        @Query("shippingListNo", encoded = true) shippingListNo: BigInteger
    ): CargoTrackingEntity

    /**
     * Cancelling a return returns OrderReturnEntity, the same type as getOrderReturnList.
     */
    @POST("v2/orderReturnCancel.json")
    suspend fun orderReturnCancel(
        @Body request: OrderReturnCancelRequest
    ): OrderReturnEntity

    @POST("v2/updateCustomerInterestedCampaigns.json")
    suspend fun updateInterestedCampaings(
        @Body request: UpdateInterestedCampaignsRequest
    ): CustomerDetailEntity

    @POST("v1/updateCustomer.json")
    suspend fun updateCustomer(
        @Body request: UpdateCustomerRequest
    ): CustomerDetailEntity

    /**
     * The check and cancel calls come in pairs, each with a without-login v1 path and a logged-in
     * v2 path. All four take an OrderRequest.
     */
    @POST("v1/checkCancelOrderWithoutLogin.json")
    suspend fun checkCancelOrderWithoutLogin(
        @Body request: OrderRequest
    ): CheckCancelOrderEntity

    @POST("v1/cancelOrderWithoutLogin.json")
    suspend fun cancelOrderWithoutLogin(
        @Body request: OrderRequest
    ): CancelOrderEntity

    @POST("v2/checkCancelOrder.json")
    suspend fun checkCancelOrder(
        @Body request: OrderRequest
    ): CheckCancelOrderEntity

    @POST("v2/cancelOrder.json")
    suspend fun cancelOrder(
        @Body request: OrderRequest
    ): CancelOrderEntity

    // Raw response so the caller can read the invoice document itself
    @POST("v3/getInvoice.json")
    suspend fun getInvoice(
        @Body request: InvoiceRequest
    ): Response<ResponseBody>

    /**
     * Address changes on an order return the refreshed OrderDetailEntity.
     */
    @POST("v2/updateSaleOrderAddresses.json")
    suspend fun updateSaleOrder(
        @Body request: SaleOrderUpdateRequest
    ): OrderDetailEntity

    @POST("v2/changeCustomerPassword.json")
    suspend fun changePassword(
        @Body request: ChangePasswordRequest
    ): ChangePasswordEntity

    /**
     * The IBAN calls map to the bankAccount paths: delete, insert and update each have their own
     * request and response types.
     */
    @POST("v2/deleteBankAccount.json")
    suspend fun deleteIban(
        @Body request: DeleteIbanBankRequest
    ): DeleteIbanEntity

    /**
     * The bank list and the saved accounts are separate GETs.
     */
    @GET ("v1/getBankList.json")
    suspend fun getBankList(): GetBankListEntity

    @GET ("v2/getBankAccounts.json")
    suspend fun getIbanBankAccount(): GetIbanBankEntity

    @POST("v2/insertBankAccount.json")
    suspend fun insertIban(
        @Body request: InsertIbanRequest
    ): InsertIbanEntity

    @POST("v2/updateBankAccount.json")
    suspend fun updateIban(
        @Body request: UpdateIbanBankRequest
    ): UpdateIbanEntity

    /**
     * topicCode is passed already encoded.
     */
    @GET("v1/contact-casetypes")
    suspend fun valvaLixTypes(
        @Query("topicCode", encoded = true) topicCode: String
    ): ValvaLixTypes

    /**
     * Posts a ValvaLixMessageRequest and parses SendMessageEntity.
     */
    @POST("v1/contact-messages")
    suspend fun valvaLixMessage(
        @Body request: ValvaLixMessageRequest
    ): SendMessageEntity

    /**
     * Both codes are appended as already-encoded query values.
     */
    @GET ("v1/contact-subtopics")
    suspend fun contactSubTopics(
        @Query("topicCode", encoded = true) topicCode: String,
        @Query("caseTypeCode", encoded = true) caseTypeCode: String
    ): ContactSubTopics

    @GET ("v1/contact-topics")
    suspend fun contactTopics(): ContactTopics

    /**
     * regionId and cityId are plain Int query values, e.g. regionId 3 and cityId 34 give
     * ?regionId=3&cityId=34.
     */
    @GET ("v1/list-zip-code")
    suspend fun getZipCode(
        @Query("regionId") regionId: Int,
        @Query("cityId") cityId: Int
    ): ZipCodeResponse

    // Absolute URL: stream data goes to a separate host, not the API base URL
    @POST("https://streamapi.retailer.example/streamdatatransfer/api/stream/PostStreamData")
    suspend fun postStreamData(@Body body: Any): BaseEntity

}
