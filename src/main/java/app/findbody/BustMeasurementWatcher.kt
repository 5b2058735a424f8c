package app.findbody

import android.text.Editable
import android.text.TextWatcher
import com.belrator.android.ui.findbody.FindBodyBustMeasurementsFragment

/**
 * Watches the under-bust (field 0) or chest (field 1) input: marks that field as entered and,
 * once both are entered, checks them again on every change.
 */
class BustMeasurementWatcher(private val fragment: FindBodyBustMeasurementsFragment, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (field == 0) fragment.underBustValidated = true else fragment.chestValidated = true
        if (fragment.underBustValidated && fragment.chestValidated) fragment.validateInputs()
    }
}
