package com.belrator.android.ui.profile.personalinfo

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ro.belrator.global.R

/**
 * The contact dialog personal info opens (action_global_contact_dialog) from its e-mail verify
 * button and from a phone field that can't be typed into: the text the caller passes as "title"
 * (a string id, the contact-preferences text when none is given), closed by its button.
 */
class ContactDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getInt("title", R.string.enterViaLowerPredefer) ?: R.string.enterViaLowerPredefer)
            .setPositiveButton(R.string.okey, null)
            .create()
}
