/*
 * Sets up the forgot-password screen by binding itself and a message LiveData to the layout. It
 * wires three click targets and two view-model events to listener and observer objects, each built
 * from this fragment plus an integer code. Under a right-to-left layout it also forces
 * right-to-left text in the email field.
 */
package com.belrator.android.ui.profile.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.databinding.ForgotPasswordFragmentBinding
import app.forgotpassword.BaseHiltFragment
import app.forgotpassword.ForgotPasswordClickListener
import app.forgotpassword.ForgotPasswordObserver
import ro.belrator.global.R

class ForgotPasswordFragment :
    BaseHiltFragment<ForgotPasswordViewModel, ForgotPasswordFragmentBinding>() {

    override val viewModel: ForgotPasswordViewModel by viewModels()

    /**
     * Bound to the layout through setLiveData; init posts an empty message first, so the bound
     * text starts blank.
     */
    val messageLiveData = MutableLiveData<String>()

    override val getLayoutId: Int = R.layout.forgot_password_fragment

    override fun init(dataBinding: ViewBinding, savedInstanceState: Bundle?) {
        binding.forgotPasswordFragment = this
        if (requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.emailEditText.textDirection = View.TEXT_DIRECTION_RTL
        }

        binding.boldText.setOnClickListener(ForgotPasswordClickListener(this, 0))
        binding.backImageView.setOnClickListener(ForgotPasswordClickListener(this, 1))
        messageLiveData.postValue("")
        binding.setLiveData(messageLiveData)

        binding.submitButton.setOnClickListener(ForgotPasswordClickListener(this, 2))
        viewModel.resetEvent.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 1))
    }
}
