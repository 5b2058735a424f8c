/*
 * Gson-mapped, Serializable subcategory that can nest further subcategories of its own type. All
 * its fields are mutable. The observable selected flag lets bound views track which entry is
 * chosen. hasSubCategories tells whether any nested entries exist.
 */
package com.belrator.android.network.model.category

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubCategory(
    @SerializedName("type")
    var type: String?,
    @SerializedName("categoryPageImageUrl")
    var categoryPageImageUrl: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("homePageImageUrl")
    var homePageImageUrl: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isOutlet")
    var isOutlet: Boolean?,
    @SerializedName("isSegmented")
    var isSegmented: Boolean?,
    @SerializedName("order")
    var order: Int?,
    @SerializedName("subCategories")
    var subCategories: MutableList<SubCategory>?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("productGroupId")
    var productGroupId: Int?,
    @SerializedName("hasGetAllButton")
    var hasGetAllButton: Boolean?
) : BaseObservable(), Serializable {
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            // data binding id of the bindable "selected" property
            notifyPropertyChanged(71)
        }

    /**
     * Both a null list and an empty list give false.
     */
    val hasSubCategories: Boolean
        get() = !subCategories.isNullOrEmpty()
}
