/*
 * Turns the category response into grouped home page tiles and refreshes the cached category list.
 * Each homePageCategories group is matched by id against the full categories list to build
 * ItemRecyclerHome entries posted to bestSellers. The full list then replaces cachedItems and,
 * when it is non-empty, is posted and saved to preferences.
 */
package app.home.data

import com.belrator.android.model.home.ItemRecyclerHome
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CategoryEntity
import com.belrator.android.ui.home.HomeViewModel

suspend fun loadCategories(homeViewModel: HomeViewModel) {
  val source = homeViewModel.repository
  when (val result = CategoryRequestHelper(source).loadRequest(homeViewModel, true)) {
    is DataHolder.Success<*> -> {
      val response: DataHolder.Success<CategoryEntity> = result as DataHolder.Success<CategoryEntity>
      val body = response.body
      val material = (body as CategoryEntity).categories
      val itemListRecyclerHome = java.util.ArrayList<ItemRecyclerHome>()
      body.homePageCategories?.forEach {
        // A group with exactly one category gets size 2 and no first-in-group flag. In a group of
        // three, each tile gets size 1, and only the one at index 0 is flagged first.
        val sizeGroupNumber = if (it.categories?.size == 1) 2 else 1

        it.categories?.forEach { categoryItem ->
          val groupIndex = it.categories?.indexOf(categoryItem)
          val materialCategory = material?.firstOrNull { category ->
            category.id == categoryItem.categoryId
          }
          val ıtemRecyclerHome = ItemRecyclerHome(materialCategory, sizeGroupNumber, homeViewModel.sessionStore)

          if (it.categories?.size != 1) {
            ıtemRecyclerHome.isFirstItemInGroup = groupIndex == 0
          }

          // Entries whose categoryId has no match in categories are left out.
          materialCategory?.let { category ->
            itemListRecyclerHome.add(ıtemRecyclerHome)
          }
        }
      }
      homeViewModel.bestSellers.postValue(itemListRecyclerHome)

      (result.body as CategoryEntity).categories?.let {
        // If cachedItems is null, nothing is cached or posted. An empty categories list still
        // clears it.
        homeViewModel.cachedItems?.let { ctgr ->
          ctgr.clear()
          ctgr.addAll(it)
          if (ctgr.isNotEmpty()) {
            homeViewModel.shareUrl.postValue(ctgr)
            homeViewModel.preferencesHelper.categories = response.body
          }
        }
      }
    }

    else -> {}
  }
}
