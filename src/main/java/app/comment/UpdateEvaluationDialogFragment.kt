/*
 * Bottom sheet for one review, read from the "EVALUATION_COMMENT" argument, with close, update and
 * delete buttons handled by EvaluationDialogClickListener kinds 0, 1 and 2. When
 * DeleteCommentLoader gets a successful response, it posts to viewModel.updateResult. The observer
 * registered here forwards that as event kind 15 to onFragmentEvent.
 */
package app.comment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.databinding.MultiViewBinding
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.network.entity.Evaluation
import com.belrator.android.ui.profile.evaluations.update.UpdateEvaluationDialogViewModel
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus
import ro.belrator.global.R

class UpdateEvaluationDialogFragment : HiltBaseVmBindingFragment<UpdateEvaluationDialogViewModel, MultiViewBinding>(),
    FragmentEventObserver.Host {
    override val viewModel: UpdateEvaluationDialogViewModel by viewModels()
    var evaluation: Evaluation? = null
    override val getLayoutId: Int = R.layout.update_evaluation_dialog_fragment

    companion object {
        const val FLAG_NONE: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.logScreenView(requireContext(), UpdateEvaluationDialogFragment::class.java.simpleName)
        val bundle = arguments
        // Yields null when the argument is absent. A serializable of another type throws at this
        // cast.
        evaluation = arguments?.getSerializable("EVALUATION_COMMENT") as Evaluation?

        requireView().findViewById<ImageView>(R.id.closeEvaluation).setOnClickListener(EvaluationDialogClickListener(this, 0))
        requireView().findViewById<LinearLayout>(R.id.updateEvaluation).setOnClickListener(EvaluationDialogClickListener(this, 1))
        requireView().findViewById<LinearLayout>(R.id.deleteEvaluation).setOnClickListener(EvaluationDialogClickListener(this, 2))
        // Tied to viewLifecycleOwner, so results posted after the view is destroyed do not reach
        // onFragmentEvent.
        viewModel.updateResult.observe(viewLifecycleOwner, FragmentEventObserver(this, 15))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Kind 15: the review is deleted; the sheet closes and the reviews screen reloads. */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        // kind and value are not checked, so any emission closes the sheet. The sheet closes
        // before RefreshEvent is posted.
        dismiss()
        EventBus.getDefault().post(RefreshEvent())
    }
}
