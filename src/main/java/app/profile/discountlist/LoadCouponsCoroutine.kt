/*
 * Loads the customer's coupons through a ServiceRequest on the view model's repository and
 * publishes them to discounts. On any result other than DataHolder.Success, nothing is posted.
 */
package app.profile.discountlist

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CustomerCouponEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.discountlist.DiscountListViewModel

suspend fun LoadCouponsCoroutine(viewModel: DiscountListViewModel)
{
    val response =
        RequestHelper.loadRequest(
            ServiceRequest(viewModel.repository, 9),
            viewModel,
            true,
            false
        )

    if (response is DataHolder.Success<*>) {
        // A null coupon list and an empty one both map to a fresh empty ArrayList, so observers of
        // discounts get an empty list rather than null after a successful load.
        if ((response.body as CustomerCouponEntity).coupons == null || (response.body as CustomerCouponEntity).coupons!!.isEmpty()
        )
            viewModel.discounts.postValue(ArrayList<Any>())
        else
            viewModel.discounts.postValue(
                (response.body as CustomerCouponEntity).coupons
            )


    }

}
