/*
 * Shows a confirmation screen after a contact message is sent. Its send button goes through
 * NavigationClickListener index 5, and back presses go to a BackPressHandler that is tied to this
 * fragment.
 */
package com.belrator.android.ui.profile.help.valvaLixForm

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.backpress.BackPressHandler
import app.ui.callback.NavigationClickListener
import app.valvalix.HiltMessageSendBaseFragment
import app.databinding.ContactMessageSendBinding
import ro.belrator.global.R

class ContactMessageSendFragment: HiltMessageSendBaseFragment<ContactMessageSendViewModel, ContactMessageSendBinding>() {

    override val getLayoutId: Int = R.layout.fragment_contact_message_send

    override val viewModel: ContactMessageSendViewModel by viewModels()

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        binding.sendButton.setOnClickListener(NavigationClickListener(5))
        // Gives the layout's binding variable a reference to this fragment.
        binding.fragment = this@ContactMessageSendFragment
    }

    val backPressCallback = BackPressHandler(this, 12)

}
