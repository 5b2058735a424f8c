/*
 * A bottom sheet that lists address choices and has a search field above the list. The choices
 * arrive through citiesLiveData, and the constructor also copies them into the arguments. When the
 * system recreates the sheet, onViewCreated rebuilds the list from those arguments. It then builds
 * a LanguageListAdapter backed by a BottomSheetHolder, attaches a text watcher to the search field
 * and wires up the RecyclerView. The base sheet's viewModel is the fragment-scoped
 * BaseAddressViewModel.
 */
package app.addaddress

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressSheetBinding
import app.language.LanguageListAdapter
import app.ui.callback.BaseComboBoxItem
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.edittext.BaseEditTextRegular
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel
import ro.belrator.global.R

class AddressSheetFragment() : HiltBaseBottomSheet<BaseViewModel, ViewDataBinding>() {

    // The system recreates a shown sheet through the no-argument constructor, so the choices also
    // travel in its arguments, each as a Bundle of its fields.
    constructor(citiesLiveData: MutableLiveData<List<BaseComboBoxItem>>) : this() {
        this.citiesLiveData = citiesLiveData
        // If the LiveData holds null, "ITEMS" is stored as null and a recreated sheet restores
        // null. The keys here must match those read in onViewCreated.
        arguments = bundleOf("ITEMS" to citiesLiveData.value?.map {
            // SECOND_ID may be null, so it is read back with get(...) as Int?. Reading it with
            // getInt would turn null into 0.
            bundleOf("ID" to it.id, "TEXT" to it.text, "SECOND_ID" to it.secondId, "SECOND_TEXT" to it.secondText, "THIRD_TEXT" to it.thirdText)
        }?.toTypedArray())
    }

    /**
     * A sheet built through the no-argument constructor starts with a null value here. Unless it
     * is being recreated, it gets no adapter.
     */
    @JvmField
    var citiesLiveData = MutableLiveData<List<BaseComboBoxItem>>()

    @JvmField
    var adapter: LanguageListAdapter? = null
    private val addressViewModel: BaseAddressViewModel by viewModels()

    @get:LayoutRes
    override val getLayoutId: Int = R.layout.fragment_select_address_sheet

    /**
     * The first access creates the view model, scoped to this fragment.
     */
    override val viewModel: BaseViewModel get() = addressViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as AddressSheetBinding).setViewModel(this)
        // Recreated by the system, the sheet takes its choices back from its arguments.
        if (savedInstanceState != null) citiesLiveData.value = arguments?.getParcelableArray("ITEMS")?.map {
            (it as Bundle).run { BaseComboBoxItem(getInt("ID"), getString("TEXT"), get("SECOND_ID") as Int?, getString("SECOND_TEXT"), getString("THIRD_TEXT")) }
        }

        // With a null list, adapter stays null, and the RecyclerView below receives a null
        // adapter.
        citiesLiveData.value?.let {
            adapter = LanguageListAdapter(
                it,
                BottomSheetHolder(this)
            )
        }


        (binding as AddressSheetBinding).inputEditText.setFont(R.font.poppins_semibold)

        // The !! makes a missing view fail here with an exception. The watcher is handed this
        // fragment and mode 0.
        requireView().findViewById<BaseEditTextRegular>(R.id.etAddressSheetSearch)!!.addTextChangedListener(FragmentTextWatcher(this, 0))
        requireView().findViewById<RecyclerView>(R.id.rvAddressSheet)!!.layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvAddressSheet)!!.adapter = adapter

        // The listener receives this fragment and is registered again on each view creation.
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
