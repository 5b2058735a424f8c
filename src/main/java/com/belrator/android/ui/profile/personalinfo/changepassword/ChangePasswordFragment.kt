package com.belrator.android.ui.profile.personalinfo.changepassword

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import changepassword.HiltChangePasswordFragment
import com.belrator.android.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChangePasswordBinding
import ro.belrator.global.R

@AndroidEntryPoint
class ChangePasswordFragment : HiltChangePasswordFragment<BaseViewModel, ChangePasswordBinding>() {

    val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override val getLayoutId: Int = R.layout.change_password_fragment

    override val viewModel: BaseViewModel
        get() = changePasswordViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "ChangePasswordFragment")
        binding.oldPasswordInput.setOnFocusChangeListener { _, _ ->
            binding.oldPasswordInput.setText(
                binding.oldPasswordInput.getText().toString()
                    .replace(" ", "")
            )
        }
        binding.visibilityIcon.setOnClickListener {
            if (binding.confirmPasswordInput.transformationMethod == null) {
                binding.confirmPasswordInput.transformationMethod = PasswordTransformationMethod()
                binding.confirmPasswordInput.transformationMethod = PasswordTransformationMethod()
                binding.visibilityIcon.setImageResource(R.drawable.ic_eye)
            } else {
                binding.confirmPasswordInput.transformationMethod = null
                binding.confirmPasswordInput.transformationMethod = null
                binding.visibilityIcon.setImageResource(R.drawable.ic_eye_disabled)
            }
        }
        binding.confirmPasswordInput.setOnFocusChangeListener { _, _ ->
            binding.confirmPasswordInput.setText(
                binding.confirmPasswordInput.getText().toString()
                    .replace(" ", "")
            )
        }
        changePasswordViewModel.errorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show()
        }
        changePasswordViewModel.successEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show()
            findNavController().navigateUp()
        }
        changePasswordViewModel.logoutEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

}
