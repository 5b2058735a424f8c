/*
 * Drives one RecyclerView list whose kind of row is fixed when the adapter is built. Each public
 * constructor supplies a view type number, an items list, an extra value and a listener, and most
 * of them let the private constructor work out the row layout from the type. bindItem branches on
 * that same view type and casts the items, extra and listener back to the types that constructor
 * passed, then feeds them into the matching data binding. The types cover sorting options,
 * category menus, billing addresses, filters, outlet menus, quick sorting chips and, by default,
 * shopping cart items. getItemCount applies the same per-type casts to report the list size.
 */
package app.fragment.viewmodel

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import app.basket.actions.OrderItemActions
import app.core2.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.callbacks.AddressSelectionCallback
import app.callbacks.ShoppingCartCallback
import app.category.CategoryFragmentRef
import app.category.CategorySelector
import app.databinding.AddressItemBindingBase
import app.databinding.FilterItemBinding3
import app.databinding.ShoppingCartItemBinding2
import app.databinding.SortingBinding
import app.databinding.SortingOptionBinding2
import app.databinding.SubCategoryBinding
import app.databinding.SubCategoryItemBinding2
import app.filter2.NewFilterFragmentHolder
import app.menu.CategorySubMenuAdapter
import app.menu.SubMenuClickListener
import app.productlist.background.ProductListFragmentRef
import sorting.SortOption
import checkout.CheckoutCallbackListener
import checkout.CheckoutFragmentOwnerB
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.category.SubCategory
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.SortingOption
import outlet.OutletStateHolder
import outlet.SubCategorySelector
import ro.belrator.global.R

/**
 * items, extra and listener are untyped, and what they mean depends on viewType: for type 5, for
 * example, extra is the selected sort key string and listener is a ProductListFragmentRef. All
 * three are vars, so callers can replace them after construction.
 */
class MultiTypeAdapter private constructor(
    val viewType: Int,
    var items: List<*>?,
    var extra: Any?,
    var listener: Any?,
    layoutRes: Int = layoutFor(viewType)
) : SingleLayoutAdapter(layoutRes) {

    /**
     * Shopping cart rows use defaultType (6), which falls to the else branch of bindItem. The
     * Context is stored in extra so the binder can read shared preferences.
     */
    constructor(
        context: Context,
        items: List<*>?,
        iShoppingCart: OrderItemActions?
    ) : this(defaultType, items, context, iShoppingCart)

    /**
     * Quick sorting chips (type 5). type is the currently selected sort key, which is compared
     * against each option's key during binding.
     */
    constructor(
        items: List<*>,
        type: String?,
        iSortingListener: ProductListFragmentRef?
    ) : this(5, items, type, iSortingListener)

    // Menu and billing address adapters pick their layout from the view type alone
    constructor(viewType: Int) : this(
        viewType,
        null,
        null,
        null,
        when (viewType) {
            // This constructor bypasses layoutFor, so every view type other than 2 and 4,
            // including 0, gets the category menu layout here.
            2 -> R.layout.item_billing_address
            4 -> R.layout.item_outlet_menus
            else -> R.layout.item_category_menus
        }
    )

    /**
     * Sort sheet rows (type 0). type holds the selected key; when it is null, the option keyed
     * "Default" is shown as selected.
     */
    constructor(
        items: List<*>?,
        type: String?,
        iSortingFilterListener: SortSheetHolder?
    ) : this(0, items, type, iSortingFilterListener)

    /**
     * Filter rows (type 3). A non-empty type string changes how filters with no selected values
     * are labelled and coloured.
     */
    constructor(
        type: String?,
        filters: List<*>?,
        iFilterListener: NewFilterFragmentHolder?
    ) : this(3, filters, type, iFilterListener)


    /**
     * Category menu rows (type 1). The selector goes into extra and the fragment reference into
     * listener, and binding requires both.
     */
    constructor(
        multiTypeListFragment: ArrayList<*>?,
        categorySelector: CategorySelector?,
        iCategoryListener: CategoryFragmentRef?
    ) : this(1, multiTypeListFragment, categorySelector, iCategoryListener)

    /**
     * Outlet menu rows (type 4), with the same extra and listener roles as the category menu.
     */
    constructor(
        subCategories: ArrayList<*>?,
        iSubCategoryList: SubCategorySelector?,
        iOutletSubMenu: OutletStateHolder?
    ) : this(4, subCategories, iSubCategoryList, iOutletSubMenu)

    /**
     * Billing address rows (type 2). extra must be a CheckoutFragmentOwnerB, and listener must be
     * usable as an AddressSelectionCallback when binding.
     */
    constructor(
        billingAddressList: ArrayList<*>?,
        billingAddressSelector: CheckoutFragmentOwnerB?,
        iAddressSelectionListener: CheckoutCallbackListener?
    ) : this(2, billingAddressList, billingAddressSelector, iAddressSelectionListener)


    companion object {
        // Any view type outside 0–5 binds as a shopping cart row; 6 is the value the cart
        // constructor passes.
        const val defaultType = 6

        // Gives the layout for each view type when the caller does not supply one. Unknown types
        // get the split order layout.
        private fun layoutFor(viewType: Int): Int = when (viewType) {
            0 -> R.layout.item_select
            1 -> R.layout.item_category_menus
            2 -> R.layout.item_billing_address
            3 -> R.layout.item_filter_main
            4 -> R.layout.item_outlet_menus
            5 -> R.layout.quick_filter_sorting_item
            else -> R.layout.item_split_order
        }
    }

    override fun bindItem(holder: BindingViewHolder, position: Int, payloads: List<*>) {
        when (viewType) {
            0 -> {
                // Type 0: a null list binds nothing, which matches getItemCount returning 0 for
                // null.
                val sortingOptions = items as List<SortingOption>?

                if (sortingOptions != null) {
                    val binding: SortingBinding = holder.binding as SortingBinding

                    // The row is highlighted when its key equals the selected key in extra, or
                    // when nothing is selected and this is the "Default" option. The selected
                    // background drawable is passed through setItemCount; 0 clears it.
                    if (sortingOptions[position].key == extra || (extra == null && sortingOptions[position].key == "Default")) {
                        binding.setItemCount(R.drawable.bg_selected_blue_item);
                    } else {
                        binding.setItemCount(0)
                    }

                    binding.setSortingOption(sortingOptions[position])
                    binding.setSortingFilter(listener as SortSheetHolder?)
                    binding.setSelectedIndex(position)
                }
            }
            1 -> {
                // Type 1: items must be a non-null ArrayList of SubCategory, otherwise the cast
                // fails.
                val model = items as ArrayList<SubCategory>
                val subCategory = model[position]
                val binding = holder.binding as SubCategoryBinding


                binding.setSubCategory(subCategory)
                // The category menu callback has to be set before items are bound
                extra as CategorySelector?
                    ?: throw UninitializedPropertyAccessException("iCategoryMenu")
                binding.setPosition(position)
                // A nested sub-menu adapter is built only for a selected entry that has children.
                // In every other case the inner list is hidden, so a recycled row does not show
                // another entry's sub-menu.
                if (subCategory.hasSubCategories && subCategory.selected) {
                    binding.recyclerView.adapter =
                        CategorySubMenuAdapter(
                            subCategory,
                            subCategory.subCategories as ArrayList<SubCategory>,
                            position,
                            listener as CategoryFragmentRef?
                                ?: throw UninitializedPropertyAccessException("iCategorySubMenu")
                        )
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.GONE
                }
                // The click handler gets this adapter, the position and the holder. The final
                // argument here is 0, whereas the outlet branch passes 1.
                val clickListener: View.OnClickListener =
                    SubMenuClickListener(subCategory, this, position, holder, 0)

                binding.containerLayout.setOnClickListener(clickListener)
            }
            2 -> {
                val billingHolder = holder.binding as AddressItemBindingBase
                // Type 2: a null address list throws the same exception that getItemCount throws.
                val billingAddressList = items as ArrayList<Address>?
                    ?: throw UninitializedPropertyAccessException("billingAddressList")

                billingHolder.setAddress(billingAddressList[position])
                billingHolder.setViewModel(
                    extra as CheckoutFragmentOwnerB?
                        ?: throw UninitializedPropertyAccessException("iBillingAddress")
                )
                billingHolder.setPosition(position)
                billingHolder.setModel(
                    listener as AddressSelectionCallback?
                        ?: throw UninitializedPropertyAccessException("iAddressEditClick")
                )
                // A tap on the icon reads the model from the binding at click time and reports the
                // address at the position captured when the row was bound.
                billingHolder.mIcon.setOnClickListener { v: View? ->
                    billingHolder.mModel?.onAddressSelected(
                        billingAddressList[position]
                    )
                }
            }
            3 -> {
                run {
                    val binding = holder.binding as FilterItemBinding3

                    binding.setFilter(items?.get(position) as Filter)

                    binding.clickHandler = listener as NewFilterFragmentHolder?

                    val valuesToShow = SpannableStringBuilder()

                    // Collects the titles of SELECTED items, preferring customTitle, each followed
                    // by a comma. For example, with A and B selected this gives "A,B," and a count
                    // of 2.
                    var selectedItemCount: Int = 0
                    (items?.get(position) as Filter).filterItems?.forEachIndexed { index, filterItem ->
                        if (filterItem.filterItemStatus == "SELECTED") {
                            valuesToShow.append(filterItem.customTitle ?: filterItem.title)
                            selectedItemCount += 1
                            valuesToShow.append(",")
                        }
                    }

                    // The label shows the count, e.g. "Size(2)". With nothing selected, a
                    // PRICE_FILTER counts as one selection when extra holds a non-empty string,
                    // giving "Price(1)".
                    if (selectedItemCount > 0) {
                        binding.labelTextView.text =
                            (items?.get(position) as Filter).title + "(" + selectedItemCount + ")"
                    } else {
                        if ((selectedItemCount == 0) && extra as? String != null && (extra as? String)?.isNotEmpty() == true && (items?.get(
                                position
                            ) as Filter).instanceType == "PRICE_FILTER"
                        ) {
                            binding.labelTextView.text =
                                (items?.get(position) as Filter).title + "(" + 1 + ")"
                        } else {

                            binding.labelTextView.text = (items?.get(position) as Filter).title
                        }
                    }

                    // showFiterName is true when extra is null, not a String, or empty.
                    var showFiterName = (extra as? String).isNullOrEmpty()

                    // When extra holds a non-empty string and nothing is selected, the value line
                    // shows that string for a price filter (and stays empty for other filters),
                    // drawn in the highlight colour.
                    if (!showFiterName && selectedItemCount == 0) {
                        if ((items?.get(position) as Filter).instanceType == "PRICE_FILTER") {
                            valuesToShow.append(extra as? String ?: "")
                        }
                        binding.valueTextView.text = valuesToShow.toString()
                        binding.valueTextView.setTextColor(Color.parseColor("#f76262"))
                    } else {
                        // Otherwise the trailing comma is dropped, so "A,B," becomes "A,B"; an
                        // empty string stays empty.
                        var data = valuesToShow.toString()
                        if (data.isNotEmpty()) {
                            data = data.substring(0, data.length - 1)
                        }
                        binding.valueTextView.text = data
                    }

                }
            }
            4 -> {
                // Type 4 mirrors type 1, using the outlet bindings and callbacks instead.
                val subCategoryy: ArrayList<SubCategory> = items as ArrayList<SubCategory>
                val category: SubCategory = subCategoryy[position]
                val menuBinding: SubCategoryItemBinding2 =
                    holder.binding as SubCategoryItemBinding2

                menuBinding.setSubCategory(category)

                // The outlet menu callback has to be set before items are bound
                extra as SubCategorySelector?
                    ?: throw UninitializedPropertyAccessException("iOutletMenu")
                menuBinding.setPosition(position)

                if (category.hasSubCategories && category.selected) {
                    menuBinding.subCategoryList.adapter =
                        CategorySubMenuAdapter(
                            category,
                            category.subCategories as ArrayList<SubCategory>,
                            position,
                            listener as OutletStateHolder?
                                ?: throw UninitializedPropertyAccessException("iOutletSubMenu")
                        )
                    menuBinding.subCategoryList.visibility = View.VISIBLE
                } else {
                    menuBinding.subCategoryList.visibility = View.GONE
                }

                menuBinding.rootLayout.setOnClickListener(
                    SubMenuClickListener(
                        category, this, position, holder, 1
                    )
                )
            }
            5 -> {
                val binding: SortingOptionBinding2 = holder.binding as SortingOptionBinding2
                val sortingOption = items?.get(position) as SortingOption

                binding.setSortingOption(sortingOption)
                binding.setSelectedFilter(listener as ProductListFragmentRef?)
                binding.filterPosition = position
                // A key that matches a SortOption's sortParam picks that option, an unknown key
                // picks DEFAULT, and a null key picks BESTSELLERS.
                val key = sortingOption.key
                val selectedFilterType: SortOption
                if (key != null) {
                    selectedFilterType =
                        SortOption.values().firstOrNull { it.sortParam == key } ?: SortOption.DEFAULT

                } else {
                    selectedFilterType = SortOption.BESTSELLERS
                }

                binding.setFilter(selectedFilterType)

                // extra holds the selected key. Only the matching row gets the option's tick and
                // its own background. Every other row gets the grey background, as does every row
                // when extra is null or not a String.
                val selectedKey = extra as? String
                if (selectedKey != null) {

                    if (selectedKey == key) {

                        binding.resultCount =
                            (SortOption.values().firstOrNull { it.sortParam == selectedKey }
                                ?: SortOption.DEFAULT).tickRes
                        binding.sortingPosition =
                            (SortOption.values().firstOrNull { it.sortParam == selectedKey }
                                ?: SortOption.DEFAULT).backgroundRes
                    } else {
                        binding.sortingPosition = R.drawable.bg_unselected_button_grey
                    }

                }

                if (selectedKey == null) {
                    binding.sortingPosition = R.drawable.bg_unselected_button_grey
                }

                // selectedFlag is true only on the last row, e.g. position 4 of 5 items.
                binding.selectedFlag = position == items?.size?.minus(1)
            }
            else -> {
                /** ViewType Is Shopping Cart **/
                val cartItems = items as List<ShoppingCartItem>
                // Default type: cart rows. items must be a non-null list, and the listener is
                // bound as a ShoppingCartCallback.
                val item = cartItems[position]
                val binding = holder.binding as ShoppingCartItemBinding2
                binding.setItem(item)
                binding.setViewModel(listener as ShoppingCartCallback?)
                // Spaces are removed from the model code, so "AB 12" with colour "Red" gives "AB12
                // - Red".
                val modelAndColor =
                    (item.modelCode?.replace(" ", "") + " - " + item.color)
                binding.textPrice.text = modelAndColor
                // Height is added only when present, giving "M - 180" or just "M".
                if (!item.height.isNullOrEmpty()) {
                    binding.textSubtotal.text = item.size + " - " + item.height
                } else {
                    binding.textSubtotal.text = item.size
                }
                binding.textDiscountPrice.text = item.stock.toString()
                if (!item.discountMessages.isNullOrEmpty()) {
                    var discountMessagesTotalMessage = ""
                    // Each message is followed by a space, and "| " goes between messages. For
                    // example, ["10%", "Free"] gives "10% | Free ".
                    for (i in 0 until item.discountMessages!!.size) {
                        discountMessagesTotalMessage += (item.discountMessages!![i]
                            .toString() + " ")
                        if (i < item.discountMessages!!.size - 1) discountMessagesTotalMessage += "| "
                    }
                    binding.textBrand.text = discountMessagesTotalMessage
                    binding.textBrand.visibility = View.VISIBLE
                } else binding.textBrand.visibility = View.GONE
                // Returnable items with a message show the returnable message, and non-returnable
                // items with waiting text show that text. In any other case the approved text is
                // shown. The out-of-stock text below overrides all three.
                if (!item.returnableMessage.isNullOrEmpty() && item.isReturnable) {
                    binding.textTotal.visibility = View.VISIBLE
                    binding.textTotal.text = item.returnableMessage
                } else if (!item.returnItemWaitingText.isNullOrEmpty() && !item.isReturnable) {
                    binding.textTotal.visibility = View.VISIBLE
                    binding.textTotal.text = item.returnItemWaitingText
                } else {
                    binding.textTotal.visibility = View.VISIBLE
                    binding.textTotal.text = item.returnItemApprovedText
                }
                if (!item.productOutOfStockText.isNullOrEmpty()) {
                    binding.textTotal.visibility = View.VISIBLE
                    binding.textTotal.text = item.productOutOfStockText
                }
                // The options layout follows the expired comment text, but it is hidden again
                // below when comments are disabled.
                if (item.expiredCommentText.isNullOrEmpty()) {
                    binding.layoutOptions.visibility = View.GONE
                } else {
                    binding.layoutOptions.visibility = View.VISIBLE
                }
                // The comment feature flag is read from shared preferences on every bind, through
                // the Context stored in extra, and defaults to false.
                val sharedPref = (extra as Context).getSharedPreferences("", Context.MODE_PRIVATE)
                val commentEnabled = sharedPref.getBoolean("IS_COMMENT_ACTIVE", false)
                if (commentEnabled) {
                    // A prompt appears only when both flags are known. hasAnyComment false asks
                    // the user to rate first; hasAnyComment true with isCommented false asks for a
                    // vote; otherwise the prompt is hidden. If either flag is null, the row keeps
                    // whatever visibility it had.
                    if (item.hasAnyComment != null && item.isCommented != null) {
                        if (item.hasAnyComment == false) {
                            binding.layoutRoot.visibility = View.VISIBLE
                            binding.textProductName.setText(R.string.rateFirstly)
                        } else {
                            if (item.isCommented == false) {
                                binding.layoutRoot.visibility = View.VISIBLE
                                binding.textProductName.setText(R.string.voteProduct)
                            } else binding.layoutRoot.visibility = View.GONE
                        }
                    }
                } else {
                    binding.layoutRoot.visibility = View.GONE
                    binding.layoutOptions.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Type 0 treats a null list as empty and type 2 throws UninitializedPropertyAccessException on
     * null. The other types need a non-null list of the expected class.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                items?.let {
                    it.size
                } ?: 0
            }
            1 -> (items as ArrayList<*>).size
            2 -> return (items as ArrayList<*>?
                ?: throw UninitializedPropertyAccessException("billingAddressList")).size
            3 -> items!!.size
            4 -> (items as ArrayList<*>).size

            5 -> return items!!.size
            else -> return items!!.size
        }

    }

}
