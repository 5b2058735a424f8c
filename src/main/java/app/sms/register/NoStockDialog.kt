/*
 * Dialog fragment that lists the stock details of a StockMessage passed in its arguments.
 * onCreateView inflates the layout with data binding, reads the message, adjusts the list's side
 * margins by item count and fills a MultiTypeAdapter. It then sets the action button's label and
 * behaviour by whether any item is left. onStart widens the dialog window to full width, and
 * clickedItems is emptied when the view is destroyed.
 */
package app.sms.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.adapter.MultiTypeAdapter
import app.common.AppUtils
import app.databinding.StockMessageBinding
import util.ViewUtils
import com.belrator.android.network.model.basket.StockMessage
import ro.belrator.global.R

/** Dialog shown for out-of-stock basket items (stock messages). */
class NoStockDialog : HiltAppCompatDialogFragment() {

    companion object {
        private const val KEY_STOCK_MESSAGE_LIST = "stockMessageList"
    }

    lateinit var binding: StockMessageBinding
    var stockMessage: StockMessage? = null
    val clickedItems = mutableMapOf<Any, Any>()
    var stockDetails: List<*> = emptyList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_basket_no_stock_dialog, container, false,
        )
        // The cast is non-nullable, so a missing argument throws here; callers must always supply
        // KEY_STOCK_MESSAGE_LIST.
        stockMessage = arguments?.getSerializable(KEY_STOCK_MESSAGE_LIST) as StockMessage
        binding.stockMessage = stockMessage
        stockDetails = stockMessage?.stockDetails ?: listOf<Any>()

        // Only counts of one or two change margins: one item gets 80dp on both sides, two get 30dp
        // on the left only, and any other count keeps the layout's own margins.
        when (stockDetails.size) {
            1 -> {
                val lp = binding.list.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(ViewUtils.dpToPx(80), 0, ViewUtils.dpToPx(80), 0)
            }
            2 -> {
                val lp = binding.list.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(ViewUtils.dpToPx(30), 0, 0, 0)
            }
        }

        val adapter = MultiTypeAdapter(stockDetails, 0)
        binding.list.adapter = adapter

        // With items left, the button only cancels the dialog; otherwise it first sends a back
        // press to the host activity's dispatcher and then dismisses.
        if (stockMessage?.isAnyItemLeft == true) {
            binding.actionButton.text = AppUtils.getLocalizedStringFromFragment(this, R.string.continueShopping)
            binding.actionButton.setOnClickListener {
                dialog?.cancel()
            }
        } else {
            binding.actionButton.text = AppUtils.getLocalizedStringFromFragment(this, R.string.okey)
            binding.actionButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                dismiss()
            }
        }
        // The footer text always dismisses, whichever label the action button has.
        binding.footerText.setOnClickListener { dismiss() }
        // The listener is set on the adapter after it is attached to the list.
        adapter.listener = DialogHolder(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clickedItems.clear()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
