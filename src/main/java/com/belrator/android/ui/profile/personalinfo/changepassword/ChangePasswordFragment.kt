/*
 * Runs the change-password screen. It hands its view model to the layout binding and logs
 * analytics page and screen views. It strips spaces from both password fields whenever their focus
 * changes and toggles masking of the confirm field. It sends three view-model streams to
 * ChangePasswordObserver, each tagged with an index.
 */
package com.belrator.android.ui.profile.personalinfo.changepassword

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import changepassword.ChangePasswordObserver
import changepassword.HiltChangePasswordFragment
import app.profile.personalinfo.ObserverAdapter
import com.belrator.android.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChangePasswordBinding
import ro.belrator.global.R

@AndroidEntryPoint
class ChangePasswordFragment : HiltChangePasswordFragment<BaseViewModel, ChangePasswordBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment; the viewModel override below
     * returns this same instance, so the base class and the binding share it.
     */
    val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override val getLayoutId: Int = R.layout.change_password_fragment

    override val viewModel: BaseViewModel
        get() = changePasswordViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // The binding reads both passwords from the view model and its submit click starts the change.
        binding.viewModel = changePasswordViewModel
        // Uses the view's lifecycle so that LiveData bound in the layout updates only while the
        // view exists and stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Called after the view is created even when there is no saved state, so the analytics events
     * and listeners are set on every view creation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "ChangePasswordFragment")
        // Both listener arguments are ignored, so every space is removed on gaining focus as well
        // as on losing it; for example "ab c " becomes "abc".
        binding.oldPasswordInput.setOnFocusChangeListener { _, _ ->
            binding.oldPasswordInput.setText(
                binding.oldPasswordInput.getText().toString()
                    .replace(" ", "")
            )
        }
        // A null transformation method means the text is readable, so a tap masks it and shows
        // ic_eye; otherwise the mask is removed and ic_eye_disabled is shown. Only
        // confirmPasswordInput is toggled; oldPasswordInput keeps its own masking.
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
        // Field errors (0), the changed password (1) and the pre-password answer that opens the SMS
        // step (2) go to ChangePasswordObserver.
        changePasswordViewModel.errorLiveData.observe(viewLifecycleOwner, ObserverAdapter(0, ChangePasswordObserver(this, 0)))
        // Each registration is bound to viewLifecycleOwner, so the observers are dropped with the
        // view, and a recreated view registers new ones instead of adding to old ones.
        changePasswordViewModel.successEvent.observe(viewLifecycleOwner, ObserverAdapter(1, ChangePasswordObserver(this, 1)))
        changePasswordViewModel.logoutEvent.observe(viewLifecycleOwner, ObserverAdapter(2, ChangePasswordObserver(this, 2)))
    }

}
