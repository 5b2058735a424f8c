/*
 * Dispatches one of seven network calls chosen by kind, using three untyped slots whose meaning
 * and type change with the kind. For example, the CheckoutApiRepository sits in third for kind 0,
 * in first for kinds 1 and 3, and in second for kind 4. Each branch casts its slots and calls the
 * matching api service method with the caller's continuation. A slot of the wrong type throws
 * ClassCastException only when the request is created, not at construction. dbQuery yields null,
 * and isFromDb answers FALSE for every kind.
 */
package app.basket.actions;

import kotlin.coroutines.Continuation;
import com.belrator.android.network.ApiService;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.ApplyCouponRequest;
import com.belrator.android.network.request.ChangePasswordRequest;
import com.belrator.android.network.request.OrderContractRequest;
import com.belrator.android.network.request.OrderReturnRequest;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.home.data.HomeRemoteSource;

import app.activity.ApiServiceHolder;

public final class MiscRequestHelper extends RequestHelper {
    public final Object first;
    public final Object second;
    public final int kind;
    public final Object third;

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        switch (kind) {
            // Apply coupon code
            case 0:
                // first must be an ArrayList and second an Integer.
                ApplyCouponRequest applyCouponRequest = new ApplyCouponRequest((ArrayList) first,
                        (Integer) second);
                return ((CheckoutApiRepository) third).apiService.applyCoupon(applyCouponRequest,
                        continuation);
            // Order contract
            case 1:
                CheckoutApiRepository checkoutApiRepository = (CheckoutApiRepository) first;
                String version = (String) second;
                OrderContractRequest orderContractRequest = (OrderContractRequest) third;
                return checkoutApiRepository.apiService.getOrderContract(version, orderContractRequest,
                        continuation);
            // Get search comment summary
            case 2:
                List list = (List) first;
                Collection collection = list;
                // Only the first list element is sent, converted through Number.intValue: for [42,
                // 7] the option id is "42", and a null or empty list gives "".
                final String optionId = (collection == null || collection.isEmpty()) ? "" :  (String
                        .valueOf(((Number) list.get(0)).intValue()));
                HomeRemoteSource homeRemoteSource = (HomeRemoteSource) second;
                Boolean hasExpiredComments =(Boolean) third;
                // A null flag throws NullPointerException here, before any request is made.
                Objects.requireNonNull(hasExpiredComments);
                return homeRemoteSource.apiService.getSearchCommentSummary(optionId, hasExpiredComments,
                        continuation);
            // Contact subtopics
            case 3:
                return ((CheckoutApiRepository) first).apiService.contactSubTopics(
                        (String) second,
                        (String) third,
                        continuation);
            // Get cargo tracking (the string argument is passed only when not empty)
            case 4:
                String email = (String) first;
                // A null email counts as empty, so it takes the overload without the email
                // argument as well.
                boolean isEmpty = email == null || email.length() == 0;
                if (!isEmpty) {
                    return ((CheckoutApiRepository) second).apiService.getCargoTracking((BigInteger) third,
                            email, continuation);
                }
                return ((CheckoutApiRepository) second).apiService.getCargoTracking((BigInteger) third,
                        continuation);
            // Simulate order return
            case 5:
                // Kinds 5 and above read first as an ApiServiceHolder, not a repository.
                return ((ApiServiceHolder) first).apiService.simulateOrderReturn(
                        (String) second, (OrderReturnRequest) third,
                        continuation);
            // Every kind outside 0 to 5 changes the password, with second and third passed to
            // ChangePasswordRequest in that order.
            default:
                ApiService apiService3 = ((ApiServiceHolder) first).apiService;
                return apiService3.changePassword(
                        new ChangePasswordRequest((String) second, (String) third),
                        continuation);
        }
    }

    /**
     * kind is the third argument.
     */
    public MiscRequestHelper(Object first, Object second, int kind, Object third) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Every branch returns the same FALSE, so the kind never changes the answer.
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return Boolean.FALSE;
            case 4:
                return Boolean.FALSE;
            case 5:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
