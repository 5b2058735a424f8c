/*
 * Lays out its view in code in onCreate, with no layout resource. It reads the three text fields,
 * which the caller sets beforehand.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A title, a message and one button. The button closes the dialog and then runs [onButtonClick].
 */
class ErrorDialog(context: Context, private val onButtonClick: () -> Unit) : Dialog(context) {
    /**
     * These are read only in onCreate, which runs once when the dialog is first shown, so set them
     * before show(). Later changes are not displayed.
     */
    @JvmField var titleMessage: CharSequence? = null
    @JvmField var message: CharSequence? = null
    @JvmField var buttonText: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This is 16 dp in pixels, truncated: a density of 2.75 gives 44, and 1.5 gives 24.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { text = titleMessage })
        root.addView(TextView(context).apply { text = message })
        root.addView(Button(context).apply {
            text = buttonText
            setOnClickListener {
                dismiss()
                onButtonClick()
            }
        })
        setContentView(root)
    }
}
