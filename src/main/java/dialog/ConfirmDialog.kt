/*
 * The dialog builds its whole view in code in onCreate, reading message and the three button texts
 * once, so those fields must be set before the dialog is first shown. Each click passes the dialog
 * itself to the callback, which dismisses it.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.DialogActionCallback

/**
 * A message with a confirm and a cancel button, or with a single OK button when only
 * okButtonText is set. The callback hears which button was pressed; it dismisses the dialog.
 */
class ConfirmDialog(context: Context, private val callback: DialogActionCallback) : Dialog(context) {
    @JvmField var message: CharSequence? = null
    @JvmField var positiveText: CharSequence? = null
    @JvmField var negativeText: CharSequence? = null
    @JvmField var okButtonText: CharSequence? = null

    /**
     * Assigned only in onCreate; reading these before the dialog is created throws.
     */
    lateinit var messageView: TextView
    lateinit var positiveView: Button
    lateinit var negativeView: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Converts 16dp to pixels for the padding on all four sides; at density 2.0 that is 32 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        messageView = TextView(context)
        messageView.text = message
        root.addView(messageView)
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        negativeView = Button(context)
        positiveView = Button(context)
        val single = okButtonText
        val negative = negativeText
        // Single-button case: with okButtonText "OK" and negativeText null, only an "OK" button
        // shows. If negativeText is also set, both buttons show.
        if (single != null && negative == null) {
            negativeView.visibility = View.GONE
            positiveView.text = single
        } else {
            negativeView.text = negative
            // When positiveText is null, the positive button falls back to okButtonText. The
            // negative button stays visible even if its text is null.
            positiveView.text = positiveText ?: single
        }
        // Here this is the dialog, not the button, so the callback can dismiss it.
        negativeView.setOnClickListener { callback.negativeClick(this) }
        positiveView.setOnClickListener { callback.positiveClick(this) }
        // Zero width with weight 1 splits the row evenly between the buttons. A GONE negative
        // button takes no space, so the positive one fills the row.
        buttons.addView(negativeView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(positiveView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
    }
}
