package com.zendemex.sdk.views

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ro.belrator.global.R
import com.zendemex.sdk.helpers.AnimationHelper

/**
 * BaseActivity class serves as a foundation for other activities in the application.
 * It provides common functionalities such as hiding the keyboard, handling back button press,
 * verifying network availability, and showing/hiding progress bar.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the last action that could not run for lack of network. A successful check resets it
     * to a no-op, and a failed one overwrites it.
     */
    private var pendingOperation: () -> Unit = {}

    /**
     * Hides the keyboard for the window this view is attached to.
     */
    fun View.hideKeyboard() {
        // Uses the activity's input method service with this view's window token, so it only
        // closes the keyboard for the window this view is attached to.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Overrides the default back button behavior.
     * Finishes the activity and performs an exit animation when the back button is pressed.
     */
    override fun onBackPressed() {
        finish()
        // Animation
        AnimationHelper.INSTANCE.exitAnimation(this)
    }

    /**
     * Verifies the network availability and executes the provided block of code.
     *
     * @param action Lambda function to be executed after verifying network availability.
     */
    fun verifyNetworkAndExecute(action: () -> Unit) {
        // A network counts as available only when the active network has a cellular or Wi-Fi
        // transport. Other transports, a missing service or no active network all give false.
        val isNetworkAvailable = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { connectivityManager ->
            connectivityManager.activeNetwork?.let { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network)!!
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } ?: false
        } ?: false

        // The action runs at once on the calling thread. Otherwise the user gets a toast and the
        // action is only stored, not retried here.
        if (isNetworkAvailable) {
            // Internet is available, proceed with the operation
            action()
            pendingOperation = {}
        } else {
            // No internet, show a Toast message
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            pendingOperation = action
        }
    }

    /**
     * Hides the progress bar in the layout.
     */
    fun hideProgressBar() {
        // The content view must contain a FrameLayout with id layout_progress.
        findViewById<FrameLayout>(R.id.layout_progress)!!.visibility = View.GONE
    }

    /**
     * Shows the progress bar in the layout.
     */
    fun showProgressBar() {
        findViewById<FrameLayout>(R.id.layout_progress)!!.visibility = View.VISIBLE
    }
}
