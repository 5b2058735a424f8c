/*
 * Fetches the home banner payload and spreads it over the view model's LiveData streams.
 * loadBanners runs one BannerRequestHelper request, sorts the entity's lists into carousel, hero,
 * category, menu and campaign banners, posts them, then calls onViewPrepared. getBannerItems runs
 * it in viewModelScope and, from that callback, starts the remaining page loads.
 */
package app.home.data

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BannerEntity
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.network.model.banner.ShowCaseBanner
import com.belrator.android.ui.home.HomeViewModel
import androidx.lifecycle.viewModelScope
import config.ConfigHelper
import kotlinx.coroutines.launch

suspend fun loadBanners(homeViewModel: HomeViewModel, onViewPrepared: (Boolean) -> Unit) {
  val source = homeViewModel.repository
  val bannerList = ArrayList<Banner>()
  val categoryBannerList = ArrayList<OmniBanner>()
  val menuBannerList = ArrayList<ShowCaseBanner>()
  var heroBanner: Banner? = null
  when (val result =
    BannerRequestHelper(source).loadRequest(homeViewModel, false)) {
    is DataHolder.Success<*> -> {
      // Banners whose showCase is false or null go to the carousel list. Each banner with showCase
      // true replaces heroBanner, so when there are several the last one wins.
      if (!(result.body as BannerEntity).bannerList.isNullOrEmpty()) {
        (result.body as BannerEntity).bannerList?.forEach { banner ->
          if (banner.showCase != true) {
            bannerList.add(banner)
          } else {
            heroBanner = banner
          }
        }
      }
      if ((result.body as BannerEntity).omniBanners != null) {
        (result.body as BannerEntity).omniBanners?.forEach {
          categoryBannerList.add(it)
        }
      }
      if ((result.body as BannerEntity).showcases != null) {
        (result.body as BannerEntity).showcases?.forEach {
          menuBannerList.add(it)
        }
      }
      (result.body as BannerEntity).horizontalShowCases?.let {
        val tempList = ArrayList<HorizontalShowCaseBanner>()
        // Null entries are dropped, and campaigns is posted only when at least one entry remains,
        // so an empty or all-null list leaves the earlier value in place.
        it.filterNotNull().forEach { campaignBanner ->
          tempList.add(campaignBanner)
        }
        if (tempList.isNotEmpty()) {
          homeViewModel.campaigns.postValue(tempList)
        }
      }
      // On success these three are posted even when empty. heroItems is posted only when a
      // showcase banner was found.
      homeViewModel.menuItems.postValue(menuBannerList)
      homeViewModel.categories.postValue(categoryBannerList)
      homeViewModel.banners.postValue(bannerList)
      heroBanner?.let {
        homeViewModel.heroItems.postValue(it)
      }
    }
    else -> {}
  }

  // This runs after success and failure alike, so the follow-up loads start even when the banner
  // request fails.
  onViewPrepared.invoke(true)
}

/**
 * Loads the home banners in the view model's scope. Once they are posted, onLoaded gets the stored
 * config's banner and showcase click flags, and the rest of the page loads (guest session,
 * categories, cart summary); the categories' answer builds the list.
 */
fun HomeViewModel.getBannerItems(onLoaded: (Boolean, Boolean) -> Unit) {
  viewModelScope.launch {
    loadBanners(this@getBannerItems) {
      val config = ConfigHelper.getConfig(repository.context)
      // With no stored config, both click flags default to true.
      onLoaded(config?.isBannerClickable ?: true, config?.isShowcaseClickable ?: true)
      // Each load gets its own coroutine, so none of them waits for another.
      viewModelScope.launch { loadGuestSession(this@getBannerItems) }
      viewModelScope.launch { loadCategories(this@getBannerItems) }
      viewModelScope.launch { loadCartSummary(this@getBannerItems) }
    }
  }
}
