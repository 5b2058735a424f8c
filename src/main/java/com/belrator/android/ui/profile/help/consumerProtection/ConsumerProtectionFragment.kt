/*
 * Sets up a consumer-protection help screen using a HelpViewModel owned by this fragment. When the
 * base class calls init, the two icons, the title and the close icon each get their own
 * ConsumerProtectionClickListener, told apart by the indices 0 to 3.
 */
package com.belrator.android.ui.profile.help.consumerProtection

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.ui.profile.help.HelpViewModel
import app.databinding.HeaderIconsBinding
import app.help.ConsumerProtectionClickListener
import app.help.HelpHiltFragmentBase
import ro.belrator.global.R

class ConsumerProtectionFragment: HelpHiltFragmentBase<HelpViewModel, HeaderIconsBinding>(){
    /**
     * viewModels() creates the view model on first access and keeps it until this fragment is
     * destroyed.
     */
    override val viewModel: HelpViewModel by viewModels()

    override val getLayoutId: Int = R.layout.fragment_consumer_protection

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        binding.firstIcon.setOnClickListener(ConsumerProtectionClickListener(this, 0))
        binding.secondIcon.setOnClickListener(ConsumerProtectionClickListener(this, 1))
        binding.titleView.setOnClickListener(ConsumerProtectionClickListener(this, 2))
        binding.closeIcon.setOnClickListener(ConsumerProtectionClickListener(this, 3))
    }
}
