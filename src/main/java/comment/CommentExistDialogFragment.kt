package comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ActionBinding
import ro.belrator.global.R

/**
 * Tells that the customer has already evaluated the product. The action button runs
 * [onInfoMessage] (the caller's way to the evaluations screen); it and the close icon close the
 * dialog.
 */
class CommentExistDialogFragment : DialogFragment() {

    var onInfoMessage: Function0<Any>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ActionBinding>(inflater, R.layout.comment_exist_dialog_fragment, container, false)
        binding.actionButton.setOnClickListener {
            onInfoMessage?.invoke()
            dismiss()
        }
        binding.actionIcon.setOnClickListener { dismiss() }
        return binding.root
    }
}
