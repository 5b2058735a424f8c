package com.belrator.android.ui.profile.evaluations

import android.os.Bundle
import app.databinding.EvaluationFormBinding
import android.support.v4.media.session.DateFormatter
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.entity.Evaluation
import com.belrator.android.ui.HomeActivity
import config.ConfigHelper
import app.profile.evaluations.ProductEvaluationFragmentBase
import events.PopBackEvent
import localization.getLocalizedString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R
import combobox.ComboBoxCallbacks
import utils.dpToPixel
import utils.maskFirstName
import utils.maskLastName

class ProductEvaluationFragment : ProductEvaluationFragmentBase<BaseViewModel, EvaluationFormBinding>() {

    private val productEvaluationViewModel: ProductEvaluationViewModel by viewModels()
    override val getLayoutId: Int = R.layout.product_evaluation_fragment
    var userNameShow: Boolean? = false

    /**
     * Held in the companion, so every instance shares one value. It is set in init() and cleared
     * in onPause().
     */
    companion object {
        var currentEvaluation: Evaluation? = null
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        if (activity is HomeActivity) {
            binding.headerLayout.setPadding(0, 0, 0, 60.dpToPixel())
        }
        // A missing argument gives null, and every null-checked branch below is skipped.
        currentEvaluation = arguments?.getSerializable("EVALUATION_COMMENT") as Evaluation?
        if (currentEvaluation?.starScore != null) {
            binding.ratingBar.rating = currentEvaluation?.starScore?.toFloat()!!
            // A positive score marks an existing rating: the container is shown, dateLabel gets
            // the blue background and the label reads updateRating. A zero score hides the
            // container and shows rateProduct.
            if (currentEvaluation?.starScore?.toFloat()!! > 0f) {
                binding.container.visibility = View.VISIBLE
                binding.dateLabel.setBackgroundResource(R.drawable.bg_button_lcw_blue_aqua)
                binding.userNameView.setText(R.string.updateRating)
            } else {
                binding.dateLabel.setBackgroundResource(R.drawable.bg_button_lcw_grey)
                binding.container.visibility = View.GONE
                binding.userNameView.setText(R.string.rateProduct)
            }
        }
        binding.commentInput.setText(currentEvaluation?.commentText)
        binding.evaluation = currentEvaluation
        if (currentEvaluation?.isUserNameShow != null) {
            // Stays false when the evaluation or its flag is null.
            userNameShow = currentEvaluation?.isUserNameShow
        }
        if (currentEvaluation?.commentDate != null) {
            binding.fitLabel.setText(DateFormatter(25).formatDate(currentEvaluation?.shipmentDate.toString()))
        }
        productEvaluationViewModel.evaluationResult.observe(viewLifecycleOwner) {
        }
        // An empty first name is shown as asterisks; a hidden one is masked
        if (currentEvaluation?.isUserNameShow != null && currentEvaluation?.isUserNameShow == true) {
            binding.starIcon.setImageResource(R.drawable.ic_switch_on_simple)
            binding.nameView.text = "${ConfigHelper.getFirstName(requireContext()).toString().ifEmpty { "*****" }} ${ConfigHelper.getLastName(requireContext()).toString().maskLastName()}"
        } else {
            binding.starIcon.setImageResource(R.drawable.ic_switch_off_simple)
            binding.nameView.text = "${ConfigHelper.getFirstName(requireContext()).toString().maskFirstName()} ${ConfigHelper.getLastName(requireContext()).toString().maskLastName()}"
        }
        binding.starIcon.setOnClickListener {
            // A null value counts as not shown, so the first tap on it yields true.
            if (userNameShow == true) {
                userNameShow = false
            } else {
                userNameShow = true
            }
            binding.evaluation = currentEvaluation
        }
        // The container follows the bar as the user rates, shown for any rating above zero.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating > 0F) {
                binding.container.visibility = View.VISIBLE
            } else {
                binding.container.visibility = View.GONE
            }
        }
        val str1 = getLocalizedString(R.string.privacyPolicy)
        val str2 = getLocalizedString(R.string.clarificationText)
        val data = listOf(str1, str2)
        val colorId = ContextCompat.getColor(requireContext(), R.color.c_4e8bfd)
        val str = ComboBoxCallbacks.createClickableSpannable(data, colorId, listOf({ }))
        str?.run {
            binding.sizeLabel.apply {
                setText(this@run, TextView.BufferType.SPANNABLE)
                // ClickableSpan only receives taps when LinkMovementMethod is set on the TextView.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        val titleArr = listOf(getLocalizedString(R.string.commentCriteriaAccess), getLocalizedString(R.string.fromHere))
        val titleStr = ComboBoxCallbacks.createClickableSpannable(titleArr,
            ContextCompat.getColor(requireContext(), R.color.c_4e8bfd), listOf({ }))
        titleStr?.run {
            binding.titleView.apply {
                setText(titleStr, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.dateLabel.setOnClickListener {
            // A zero rating sends nothing. The float rating is truncated, so 3.5 is sent as 3.
            if (binding.ratingBar.rating != 0f) {
                // shouldShareIdentity is 1 only when userNameShow is true, otherwise 0. At most
                // one fit flag is true. With no radio checked, checkedRadioButtonId is -1 and all
                // three are false.
                productEvaluationViewModel.getEvaluationResult(Evaluation(
                    ratingBar = binding.ratingBar.rating.toInt(),
                    shouldShareIdentity = if (userNameShow == true) 1 else 0,
                    webId = currentEvaluation?.webId,
                    evaluationId = currentEvaluation?.evaluationId,
                    commentText = binding.commentInput.text.toString(),
                    fitQualityAsTrue = binding.fitRadio.checkedRadioButtonId == binding.radioTrue.id,
                    fitQualityAsSmall = binding.fitRadio.checkedRadioButtonId == binding.radioSmall.id,
                    fitQualityAsBig = binding.fitRadio.checkedRadioButtonId == binding.radioBig.id,
                    isWouldConsiderToBuyAgain = binding.recommendCheck.isChecked,
                ))
            }
        }
        // dateLabel is clickable only while recommendCheck is checked.
        binding.recommendCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.dateLabel.isEnabled = isChecked
        }
        binding.photoView.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override val viewModel: BaseViewModel get() = productEvaluationViewModel

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: PopBackEvent) {
        // Pops only when hosted by HomeActivity. In any other activity the event is ignored.
        val homeActivity = activity as? HomeActivity
        if (homeActivity != null) {
            Navigation.findNavController(homeActivity, R.id.navHostFragment).popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared evaluation on every pause. Any read of currentEvaluation after this
        // returns null until init() runs again.
        currentEvaluation = null
    }

    override fun onStart() {
        super.onStart()
        // onStart repeats after each stop, so the check prevents double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
