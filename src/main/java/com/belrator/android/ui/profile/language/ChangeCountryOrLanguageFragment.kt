package com.belrator.android.ui.profile.language

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.button.BaseAppCompatButton
import app.profile.language.LanguageBaseHiltFragment
import extensions.logScreenView
import kotlinx.coroutines.launch
import app.language.LanguageListAdapter
import ro.belrator.global.R

class ChangeCountryOrLanguageFragment : LanguageBaseHiltFragment() {
    lateinit var adapter: LanguageListAdapter
    private val viewModel: ChangeCountryOrLanguageViewModel by viewModels()
    override val getLayoutId: Int = R.layout.fragment_change_shopping_country
    private val languageList = arrayListOf<Any>()
    /**
     * -1 means no row has been chosen yet.
     */
    var selectedIndex = -1

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Setup lives in onViewStateRestored, which runs each time the view is created.
     */
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        requireContext().logScreenView("ChangeCountryOrLanguageFragment")
        // Rows are marked selected by position in the view model's list. The adapter's list is
        // filled from it in the same order.
        adapter = LanguageListAdapter(languageList, { languageId, position ->
            viewModel.countries.value?.forEachIndexed { index, countryInfoEntity ->
                if (index == position) {
                    countryInfoEntity.isSelected = true
                } else {
                    countryInfoEntity.isSelected = false
                }
            }
            selectedIndex = position
            // Full refresh so the previously selected row is redrawn as unselected.
            adapter.notifyDataSetChanged()
        })
        requireView().findViewById<RecyclerView>(R.id.rvLanguages).adapter = adapter

        val model = viewModel
        // Runs in viewModelScope, so the fetch is not cancelled with the view. It runs again on
        // every view recreation.
        model.viewModelScope.launch {
            model.fetchClearCartDialog()
        }

        requireView().findViewById<BaseAppCompatButton>(R.id.btContinue).setOnClickListener {
            viewModel.onChangeCountryClicked()
        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.countries.observe(viewLifecycleOwner) { countryInfoList ->
            countryInfoList?.let {
                // Appends the emitted list rather than replacing existing rows.
                languageList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
