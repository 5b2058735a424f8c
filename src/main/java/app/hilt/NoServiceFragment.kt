/*
 * Shows the maintenance screen by reading the maintenance-mode messages from the stored app config
 * and handing them to the layout binding. The lookup runs only while the fragment has a context,
 * and a missing config or maintenance section passes null messages.
 */
package app.hilt

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import config.ConfigHelper
import app.databinding.MaintenanceBinding
import com.belrator.android.ui.home.noservice.NoServiceViewModel
import ro.belrator.global.R

class NoServiceFragment : HiltFragmentBase<NoServiceViewModel, MaintenanceBinding>() {

    override val viewModel by viewModels<NoServiceViewModel>()
    override val getLayoutId: Int = R.layout.fragment_no_service

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        context?.let { context ->
            val configEntity = ConfigHelper.getConfig(context)
            val messages = configEntity?.maintenanceMode?.messages
            (binding as MaintenanceBinding).setMessages(messages)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
