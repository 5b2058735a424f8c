/*
 * Gson-mapped category model that data binding can observe and that is Serializable. A secondary
 * constructor builds a placeholder from an id alone. The selected setter notifies bound views.
 * showingAllProductsButtonVisibility decides whether the show-all button appears, reading it from
 * a subcategory when the category is segmented.
 */
package com.belrator.android.network.model.category

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @SerializedName("categoryPageImageUrl")
    val categoryPageImageUrl: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("homePageImageUrl")
    val homePageImageUrl: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isOutlet")
    val isOutlet: Boolean?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("subCategories")
    val subCategories: MutableList<SubCategory>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("isSegmented")
    val isSegmented: Boolean,
    var isEventSent: Boolean,
    @SerializedName("productGroupId")
    val productGroupId: Int?,
    @SerializedName("hasGetAllButton")
    var hasGetAllButton: Boolean?
) : BaseObservable(), Serializable {
    /**
     * Gives every other field an empty, false or zero default, so Category(5) has title "" and an
     * empty subcategory list.
     */
    constructor(id: Int) : this(
        categoryPageImageUrl = "",
        color = "",
        homePageImageUrl = "",
		id = id,
		isOutlet = false,
        order = 0,
        subCategories = arrayListOf(),
		title = "",
		isSegmented = false,
		isEventSent = false,
		productGroupId = 0,
        hasGetAllButton = false
    )

	/**
	 * Room skips this field, and it starts false.
	 */
	@Ignore
	@get:Bindable
	var selected: Boolean = false
		set(value) {
			field = value
			// data binding id of the bindable "selected" property
			notifyPropertyChanged(71)
		}

    /**
     * Segmented categories read subcategory 0 when the flag is true and subcategory 1 when it is
     * false or null; others use their own flag, and null counts as false.
     */
    fun showingAllProductsButtonVisibility(permitInternationalSiteButton: Boolean?): Boolean {
        return if (isSegmented) {
            if (permitInternationalSiteButton == true) {
                subCategories?.get(0)?.hasGetAllButton ?: false
            } else {
                subCategories?.get(1)?.hasGetAllButton ?: false
            }
        } else {
            hasGetAllButton ?: false
        }

    }
}
