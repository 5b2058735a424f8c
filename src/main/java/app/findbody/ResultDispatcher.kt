package app.findbody

import androidx.navigation.Navigation
import com.belrator.android.network.entity.FindBodySizeEntity
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment
import config.ConfigHelper
import ro.belrator.global.R
import com.belrator.android.ui.findbody.FindBodyResultFragment

/**
 * Hands a screen the value its observer received; `kind` tells the screens' values apart.
 * Kind 0: the find-my-size answer, whose first result names the size that fits; the result
 * screen moves to its second step with that size of the product. Kind 1: the guest checkout's
 * login answer.
 */
class ResultDispatcher(private val owner: Any?, private val kind: Int = 0) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0 && owner is FindBodyResultFragment && value is FindBodySizeEntity) {
            // The three results are the close, regular and wide fits' sizes, in the order the
            // binding shows the fits' images; the product's own fit picks its size.
            val sizes = listOf(value.result?.bodySizeResult1, value.result?.bodySizeResult2, value.result?.bodySizeResult3)
            val fitting = sizes[when (owner.productModel?.findBodySizeResult?.productFitTypeEnum) { "CloseFit" -> 0; "WideMold" -> 2; else -> 1 }]
            owner.size = owner.productModel?.sizes?.firstOrNull { it?.value == fitting } ?: owner.size
            owner.currentStep = 2
            // Shown under the result's title (descTextView) and in the fits' rows
            // (first/second/thirdBodyInfoTextView).
            owner.binding.subtitleText.text = fitting
            owner.binding.priceText.text = owner.getString(R.string.closeFitSize, sizes[0])
            owner.binding.sizeText.text = owner.getString(R.string.regularFitSize, sizes[1])
            owner.binding.colorText.text = owner.getString(R.string.wideFitSize, sizes[2])
            owner.binding.setFragment(owner)
        }
        // Kind 1: the guest checkout's login answer; the customer and session are kept and the
        // screen closes.
        if (kind == 1 && owner is NonUserOrderFragment && value is LoginEntity) {
            val context = owner.requireContext()
            value.customer?.let { ConfigHelper.saveCustomer(context, it, owner.orderViewModel.preferencesHelper) }
            value.sessionToken?.let { ConfigHelper.setSessionToken(context, it) }
            Navigation.findNavController(owner.requireActivity(), R.id.navHostFragment).popBackStack()
        }
    }
}
