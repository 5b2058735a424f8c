/*
 * Stand-in for the view properties that the Kotlin Android Extensions compiler plugin generated
 * for layout search_fragment (the plugin does not exist for Kotlin 2): each property looks its
 * view up in the fragment's view, as the plugin did.
 */
package kotlinx.android.synthetic.main.search_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.base.view.textview.BaseTextViewRegular
import ro.belrator.global.R

val Fragment.recyclerFrequentSearches: RecyclerView get() = requireView().findViewById(R.id.recyclerFrequentSearches)
val Fragment.recyclerLastSearches: RecyclerView get() = requireView().findViewById(R.id.recyclerLastSearches)
val Fragment.frequentSearchesTitleView: BaseTextViewRegular get() = requireView().findViewById(R.id.frequentSearchesTitleView)
