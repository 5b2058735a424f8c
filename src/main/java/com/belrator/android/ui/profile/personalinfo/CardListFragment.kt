package com.belrator.android.ui.profile.personalinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvents
import ro.belrator.global.R

/**
 * The saved-cards screen that the account screen opens (action_accountFragment2_to_cardListFragment,
 * logged as "CardListFragment"). The app keeps no card and calls no card service, so the screen
 * says that no card is saved; its back text returns to the account screen.
 */
class CardListFragment : Fragment(R.layout.fragment_card_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.logScreenView(requireContext(), "CardListFragment")
        view.findViewById<TextView>(R.id.tvCardListBack)!!.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
