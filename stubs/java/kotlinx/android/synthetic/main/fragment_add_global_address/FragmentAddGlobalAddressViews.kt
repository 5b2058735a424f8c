/*
 * Stand-in for the view properties that the Kotlin Android Extensions compiler plugin generated
 * for layout fragment_add_global_address (the plugin does not exist for Kotlin 2): each property
 * looks its view up in the fragment's view, as the plugin did.
 */
package kotlinx.android.synthetic.main.fragment_add_global_address

import androidx.fragment.app.Fragment
import com.belrator.android.base.view.textview.BaseTextViewBold
import ro.belrator.global.R

val Fragment.titleTextView: BaseTextViewBold get() = requireView().findViewById(R.id.titleTextView)
