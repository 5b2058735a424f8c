/*
 * Lets the user pick a country and language from one flat list in which each country row is
 * followed by its language rows. All setup happens in onViewStateRestored while init stays empty:
 * it builds the adapter over languages, starts FetchClearCartCoroutine in viewModelScope, and
 * wires the continue and back buttons. The countries observer then rebuilds languages in place and
 * notifies the adapter. languages and selectedIndex are plain JVM fields, and row clicks write the
 * chosen position into selectedIndex.
 */
package com.belrator.android.ui.profile.language

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.button.BaseAppCompatButton
import app.profile.language.LanguageBaseHiltFragment
import app.analytics.AnalyticsEvents
import kotlinx.coroutines.launch
import app.language.LanguageListAdapter
import app.profile.language.FetchClearCartCoroutine
import app.profile.language.LanguageClickListener
import app.ui.dialog.FragmentHolder
import com.belrator.android.network.model.localization.ItemLanguage
import ro.belrator.global.R

class ChangeCountryOrLanguageFragment : LanguageBaseHiltFragment<ChangeCountryOrLanguageViewModel, ViewDataBinding>() {
    /**
     * Assigned in onViewStateRestored; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LanguageListAdapter
    override val viewModel: ChangeCountryOrLanguageViewModel by viewModels()
    override val getLayoutId: Int = R.layout.fragment_change_shopping_country
    @JvmField
    val languages = arrayListOf<ItemLanguage>()
    @JvmField
    var selectedIndex = -1


    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        AnalyticsEvents.logScreenView(requireContext(), "ChangeCountryOrLanguageFragment")
        // Rows are marked selected by position in the view model's list. The adapter's list is
        // filled from it in the same order.
        // A row click marks that row selected and keeps its position in selectedIndex
        // (LanguageItemBinding3, through the holder's kind 1).
        adapter = LanguageListAdapter(languages, FragmentHolder(this, 1))
        requireView().findViewById<RecyclerView>(R.id.rvLanguages)!!.adapter = adapter

        val model = viewModel
        model.viewModelScope.launch {
            // The first call creates the coroutine object and the second call runs it inside the
            // view model's scope.
            FetchClearCartCoroutine(model)()
        }

        // The continue button gets kind 0 from the listener, while row clicks use the holder's
        // kind 1.
        requireView().findViewById<BaseAppCompatButton>(R.id.btContinue)!!.setOnClickListener(LanguageClickListener(this, 0))

        requireView().findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.countries.observe(viewLifecycleOwner) { countryInfoList ->
            countryInfoList?.let {
                // Replaces existing rows with the emitted countries, each followed by its languages.
                languages.clear()
                it.countries.forEachIndexed { countryIndex, country ->
                    languages.add(ItemLanguage(true, false, countryIndex, -1, country.countryName))
                    country.supportedLanguages.forEachIndexed { languageIndex, language ->
                        languages.add(ItemLanguage(false, false, countryIndex, languageIndex, language.translates.languageName))
                    }
                }
                // A full refresh is needed because the row count and order can change completely
                // on each emission.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
