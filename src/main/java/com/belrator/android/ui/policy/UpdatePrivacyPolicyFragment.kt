/*
 * Asks the view model for policy data on init and closes the screen, either when the user declines
 * or when updateResult emits true.
 */
package com.belrator.android.ui.policy

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import app.databinding.UpdatePrivacyPolicyBinding
import helpscreen.HelpFragmentBase
import ro.belrator.global.R

class UpdatePrivacyPolicyFragment : HelpFragmentBase<UpdatePrivacyPolicyBinding>() {

    private val viewModel: UpdatePrivacyPolicyViewModel by viewModels()

    override val getLayoutId: Int = R.layout.fragment_update_privacy_policy

    override fun getViewModel(): BaseViewModel = viewModel

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        viewModel.fetchPolicyData()
        binding.declineText.setOnClickListener { findNavController().navigateUp() }
        // A false result leaves the user on this screen.
        viewModel.updateResult.observe(
            viewLifecycleOwner,
            Observer { updatePrivacySuccess: Boolean ->
                if (updatePrivacySuccess) {
                    findNavController().navigateUp()
                }
            })
        viewModel.anyErrorMessage.observe(
            viewLifecycleOwner,
            Observer {
                // Every error emission becomes a long toast; a null message shows as the text
                // "null".
                Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
