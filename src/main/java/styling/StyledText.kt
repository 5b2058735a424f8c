package styling

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import localization.localizedValueOf

/**
 * Shows the text and hint that the layout gives this view as string resources in the app's
 * language: the localized value the app loaded for the resource's name, else the bundled string.
 */
fun TextView.applyStyledText(context: Context, attrs: AttributeSet?, defStyle: Int) {
    // Attribute ids in ascending order, as obtainStyledAttributes requires.
    val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint), defStyle, 0)
    try {
        val textId = values.getResourceId(0, 0)
        val hintId = values.getResourceId(1, 0)
        if (textId != 0) {
            context.localizedValueOf(textId)?.let { text = it }
        }
        if (hintId != 0) {
            context.localizedValueOf(hintId)?.let { hint = it }
        }
    } finally {
        values.recycle()
    }
}

