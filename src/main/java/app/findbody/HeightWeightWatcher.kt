package app.findbody

import android.text.Editable
import android.text.TextWatcher
import com.belrator.android.ui.findbody.FindBodyHeightWeightFragment

/**
 * Watches the height (field 0) or weight (field 1) input: marks that field as entered and, once
 * both are entered, checks them again on every change.
 */
class HeightWeightWatcher(private val fragment: FindBodyHeightWeightFragment, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (field == 0) fragment.heightValidated = true else fragment.weightValidated = true
        if (fragment.heightValidated && fragment.weightValidated) fragment.validateInputs()
    }
}
