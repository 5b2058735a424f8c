package com.belrator.android.ui.home.solvavo

import android.os.Bundle
import app.solvavo.HiltBaseActivity
import app.solvavo.ComeAndGetItNowFragment
import ro.belrator.global.R

/**
 * Hosts the come-and-get-it-now set-up screen. The intent's extras (the ShipmentInfo under
 * WAREHOUSE_TYPE_PARAMETER_BEARER) become the fragment's arguments.
 */
class ComeAndGetItNowActivity : HiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_come_and_get_it_now)
        if (savedInstanceState == null) {
            val fragment = ComeAndGetItNowFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(R.id.come_and_get_it_now_container, fragment)
                .commit()
        }
    }
}
