/*
 * Lists the published evaluations passed in as a serialized EvaluationEntity under
 * PUBLISHED_EVALUATION, or shows a header placeholder when there are none. EvaluationEvents posted
 * on the EventBus reach onEvent, which navigates to ProductEvaluationFragment and passes the
 * event's comment as EVALUATION_COMMENT. Registration happens in onStart and ends in onDestroy.
 */
package com.belrator.android.ui.profile.evaluations

import app.adapter.MultiTypeAdapter
import app.databinding.ProductListBinding2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.entity.EvaluationEntity
import app.profile.evaluations.EvaluationFragmentHolder
import app.profile.evaluations.MyEvaluationFragmentBase
import event.EvaluationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R

class MyEvaluationFragment : MyEvaluationFragmentBase<BaseViewModel, ProductListBinding2>() {

    private val myEvaluationViewModel: MyEvaluationViewModel by viewModels()
    override val getLayoutId: Int = R.layout.my_evaluation_fragment
    private val items = ArrayList<Any>()
    /**
     * The row holder is given this fragment.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items, EvaluationFragmentHolder(this))
    var evaluationEntity: EvaluationEntity? = null

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        if (arguments != null) {
            // When arguments exist, they must carry an EvaluationEntity under this key, because
            // the non-null cast fails on a missing value.
            evaluationEntity = this.arguments?.getSerializable("PUBLISHED_EVALUATION") as EvaluationEntity
            // The == true check makes a null list behave like an empty one, so both take the
            // placeholder branch.
            if (evaluationEntity!!.publishedEvaluations?.isNotEmpty() == true) {
                items.clear()
                items.addAll(evaluationEntity!!.publishedEvaluations)
            } else {
                binding.itemList.visibility = View.GONE
                binding.headerView.container.visibility = View.VISIBLE
            }
            adapter.notifyDataSetChanged()
        }
        // The adapter is attached even without arguments, and in that case it shows an empty list.
        binding.itemList.adapter = adapter
    }

    override val viewModel: BaseViewModel get() = myEvaluationViewModel

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the subscription is sticky, the most recent EvaluationEvent posted before
     * registration is also delivered as soon as onStart registers the fragment.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: EvaluationEvent) {
        val productDetailBundle = Bundle()
        val fragment: Fragment = ProductEvaluationFragment()
        productDetailBundle.putSerializable("EVALUATION_COMMENT", event.comment)
        fragment.arguments = productDetailBundle
        // The bundle passed to navigate is what the destination receives.
        // ProductEvaluationFragment reads EVALUATION_COMMENT from it in init() and in onResume().
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_myEvaluationFragment_to_productEvaluationFragment, productDetailBundle)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
