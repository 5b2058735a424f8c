/*
 * Stand-in for the view properties that the Kotlin Android Extensions compiler plugin generated
 * for layout evaluations_fragment (the plugin does not exist for Kotlin 2): each property looks
 * its view up in the fragment's view, as the plugin did.
 */
package kotlinx.android.synthetic.main.evaluations_fragment

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import ro.belrator.global.R

val Fragment.tabEvaluation: TabLayout get() = requireView().findViewById(R.id.tabEvaluation)
