/*
 * Shows the evaluations still waiting for the user in a multi-type recycler list, or an
 * empty-state header with a button to the start screen when there are none. The list comes from
 * the fragment's arguments. init reads the EvaluationEntity passed under "WAITING_FOR_EVALUATION"
 * and copies its waitingForEvaluations into the list the adapter was built with. It then attaches
 * that adapter to the recycler view.
 */
package com.belrator.android.ui.profile.evaluations

import app.adapter.MultiTypeAdapter
import app.databinding.RecyclerHeaderBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.entity.EvaluationEntity
import app.profile.evaluations.EvaluationViewModel
import app.profile.evaluations.WaitingEvaluationFragmentBase
import ro.belrator.global.R
import java.util.ArrayList

class WaitingEvaluationFragment : WaitingEvaluationFragmentBase<BaseViewModel, RecyclerHeaderBinding>() {

    override val getLayoutId: Int = R.layout.waiting_evaluation_fragment

    private val waitingViewModel: WaitingEvaluationViewModel by viewModels()

    override val viewModel: BaseViewModel get() = waitingViewModel

    /**
     * The adapter is given this list when it is built, so init clears and refills it in place
     * rather than replacing it.
     */
    val waitingEvaluations = ArrayList<Any>()
    val adapter = MultiTypeAdapter(waitingEvaluations, EvaluationViewModel(this))
    var evaluationEntity : EvaluationEntity? = null
    override fun init(viewBinding: ViewBinding, arg: Bundle?) {
        if (arguments != null) {
            evaluationEntity = arguments?.getSerializable("WAITING_FOR_EVALUATION") as EvaluationEntity
            // A null entity and a null or empty list both lead to the empty-state branch, which
            // hides the recycler view and shows the header container.
            if (!evaluationEntity?.waitingForEvaluations.isNullOrEmpty()) {
                waitingEvaluations.clear()
                waitingEvaluations.addAll(evaluationEntity!!.waitingForEvaluations)
                adapter.notifyDataSetChanged()
            }
            else {
                binding.recyclerView.visibility = View.GONE
                binding.headerView.container.visibility = View.VISIBLE
            }
            adapter.notifyDataSetChanged()
        }
        else {
            binding.recyclerView.visibility = View.GONE
            binding.headerView.container.visibility = View.VISIBLE
        }
        // The adapter is attached on every path, so the recycler view has an adapter even when the
        // empty state is shown.
        binding.recyclerView.adapter = adapter
        binding.headerView.actionButton.setOnClickListener {
            // The empty view's button goes to the start screen to shop.
            Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigate(R.id.action_global_homeFragment)
        }

    }

}
