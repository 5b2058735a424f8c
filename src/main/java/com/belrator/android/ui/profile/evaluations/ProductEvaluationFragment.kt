/*
 * Edit form for a single evaluation. It fills the rating, comment, date and name-visibility switch
 * from the Evaluation passed as EVALUATION_COMMENT. When the send label is tapped with a non-zero
 * rating, it sends an InsertUpdateCommentRequest through submitEvaluationComment. The evaluation
 * is kept in the shared currentEvaluation, and the switch state is kept in userNameShow. Each
 * evaluationResult emission opens an ApplyCommentDialogFragment, and a PopBackEvent pops the nav
 * host's back stack when the host is HomeActivity. EventBus registration runs from onStart to
 * onDestroy.
 */
package com.belrator.android.ui.profile.evaluations

import android.os.Bundle
import app.databinding.EvaluationFormBinding
import android.text.style.ClickableSpan
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.comment.ApplyCommentDialogFragment
import app.common.AppUtils
import app.profile.evaluations.submitEvaluationComment
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.DisplayDateFormatter
import com.belrator.android.network.request.InsertUpdateCommentRequest
import com.belrator.android.network.entity.Evaluation
import com.belrator.android.ui.HomeActivity
import config.ConfigHelper
import app.profile.evaluations.ProductEvaluationFragmentBase
import events.PopBackEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R
import startup.FileSystemInit
import util.ViewUtils

class ProductEvaluationFragment : ProductEvaluationFragmentBase<BaseViewModel, EvaluationFormBinding>() {

    private val productEvaluationViewModel: ProductEvaluationViewModel by viewModels()
    override val getLayoutId: Int = R.layout.product_evaluation_fragment
    /**
     * Name-visibility state. It starts false and takes the evaluation's isUserNameShow when that
     * value is non-null, then flips on every starIcon tap. Every check compares it with == true,
     * so null counts as hidden.
     */
    var userNameShow: Boolean? = false

    /**
     * Held in the companion, so every instance shares one value. It is set in init() and
     * onResume(), and cleared in onPause().
     */
    companion object {
        var currentEvaluation: Evaluation? = null
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        if (activity is HomeActivity) {
            binding.headerLayout.setPadding(0, 0, 0, ViewUtils.dpToPx(60))
        }
        currentEvaluation = arguments?.getSerializable("EVALUATION_COMMENT") as Evaluation?
        if (currentEvaluation?.starScore != null) {
            binding.ratingBar.rating = currentEvaluation?.starScore?.toFloat()!!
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
        // A null comment text leaves the input empty.
        binding.commentInput.setText(currentEvaluation?.commentText)
        binding.evaluation = currentEvaluation
        if (currentEvaluation?.isUserNameShow != null) {
            userNameShow = currentEvaluation?.isUserNameShow
        }
        if (currentEvaluation?.commentDate != null) {
            // The date is formatted from the toString() of commentDate.
            binding.fitLabel.setText(DisplayDateFormatter().format(currentEvaluation?.commentDate.toString()))
        }
        // Every emission opens a new dialog.
        productEvaluationViewModel.evaluationResult.observe(viewLifecycleOwner) {
            // The sent review waits for approval: the dialog says so, and its button leaves the form.
            ApplyCommentDialogFragment().apply { arguments = Bundle().apply { putString("EVALUATION_DIALOG_TEXT", "Succuess") } }
                .show(childFragmentManager, null)
        }
        // An empty first name is shown as asterisks; a hidden one is masked
        if (currentEvaluation?.isUserNameShow != null && currentEvaluation?.isUserNameShow == true) {
            binding.starIcon.setImageResource(R.drawable.ic_switch_on_simple)
            binding.nameView.text = "${ConfigHelper.getFirstName(requireContext()).toString().ifEmpty { "*****" }} ${ViewUtils.formatLastName(ConfigHelper.getLastName(requireContext()).toString())}"
        } else {
            binding.starIcon.setImageResource(R.drawable.ic_switch_off_simple)
            binding.nameView.text = "${ViewUtils.formatFirstName(ConfigHelper.getFirstName(requireContext()).toString())} ${ViewUtils.formatLastName(ConfigHelper.getLastName(requireContext()).toString())}"
        }
        // The first tap turns a false or null state on, and each tap after that flips it. The name
        // text is rebuilt using the same two forms as the initial display.
        binding.starIcon.setOnClickListener {
            if (userNameShow == true) {
                userNameShow = false
            } else {
                userNameShow = true
            }
            binding.evaluation = currentEvaluation
            if (userNameShow == true) {
                binding.starIcon.setImageResource(R.drawable.ic_switch_on_simple)
                binding.nameView.text = "${ConfigHelper.getFirstName(requireContext()).toString().ifEmpty { "*****" }} ${ViewUtils.formatLastName(ConfigHelper.getLastName(requireContext()).toString())}"
            } else {
                binding.starIcon.setImageResource(R.drawable.ic_switch_off_simple)
                binding.nameView.text = "${ViewUtils.formatFirstName(ConfigHelper.getFirstName(requireContext()).toString())} ${ViewUtils.formatLastName(ConfigHelper.getLastName(requireContext()).toString())}"
            }
        }
        // Keeps the container in step with the bar: it is visible only while the rating is above
        // zero, the same rule init() applies to the stored score.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating > 0F) {
                binding.container.visibility = View.VISIBLE
            } else {
                binding.container.visibility = View.GONE
            }
        }
        val privacyPolicyText = AppUtils.getLocalizedStringFromFragment(this, R.string.privacyPolicy)
        val clarificationText = AppUtils.getLocalizedStringFromFragment(this, R.string.clarificationText)
        val data = listOf(privacyPolicyText, clarificationText)
        val colorId = ContextCompat.getColor(requireContext(), R.color.c_4e8bfd)
        // The two strings go in with one no-op span. LinkMovementMethod is what lets a TextView
        // deliver taps to ClickableSpans. A null result leaves sizeLabel as it was.
        val linkedText = FileSystemInit.buildLinkedText(data, colorId, listOf(noActionSpan()))
        linkedText?.run {
            binding.sizeLabel.apply {
                setText(this@run, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        val titleArr = listOf(AppUtils.getLocalizedStringFromFragment(this, R.string.commentCriteriaAccess), AppUtils.getLocalizedStringFromFragment(this, R.string.fromHere))
        // Built the same way as the privacy text, but shown in titleView.
        val titleStr = FileSystemInit.buildLinkedText(titleArr,
            ContextCompat.getColor(requireContext(), R.color.c_4e8bfd), listOf(noActionSpan()))
        titleStr?.run {
            binding.titleView.apply {
                setText(titleStr, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.dateLabel.setOnClickListener {
            // A zero rating sends nothing. The star score is truncated from the bar's float value,
            // so 3.5 is sent as 3.
            if (binding.ratingBar.rating != 0f) {
                // isUserNameShow is true only when userNameShow is true. The comment id of the
                // evaluation under edit is required; the name and surname go unformatted.
                val request = InsertUpdateCommentRequest(
                    commentText = binding.commentInput.text.toString(),
                    commentTitle = "",
                    id = currentEvaluation?.commentId!!,
                    isUserNameShow = userNameShow == true,
                    starScore = binding.ratingBar.rating.toInt(),
                    userName = "${ConfigHelper.getFirstName(requireContext())} ${ConfigHelper.getLastName(requireContext())}",
                    userEmail = ConfigHelper.getUserId(requireContext()).toString(),
                )
                // Runs in the view model's scope, so destroying the view does not cancel the
                // request.
                productEvaluationViewModel.viewModelScope.launch { submitEvaluationComment(productEvaluationViewModel, request) }
            }
        }
        // After the first change, the send label is enabled only while recommendCheck is checked.
        binding.recommendCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.dateLabel.isEnabled = isChecked
        }
        binding.photoView.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override val viewModel: BaseViewModel get() = productEvaluationViewModel

    /** A link span whose tap does nothing beyond the link colour. */
    private fun noActionSpan(): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: PopBackEvent) {
        // Outside HomeActivity the event is ignored.
        val homeActivity = activity as? HomeActivity
        if (homeActivity != null) {
            Navigation.findNavController(homeActivity, R.id.navHostFragment).popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared evaluation on every pause. Any read of currentEvaluation after this
        // returns null until onResume() or init() runs again.
        currentEvaluation = null
    }

    override fun onResume() {
        super.onResume()
        // Restores the evaluation cleared in onPause, so a resumed form reads the same argument
        // again. Because the companion value is shared, the instance that resumed last decides
        // what it holds.
        currentEvaluation = arguments?.getSerializable("EVALUATION_COMMENT") as Evaluation?
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times before onDestroy, so registration is skipped when it is
        // already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
