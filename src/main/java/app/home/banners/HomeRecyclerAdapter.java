/*
 * One adapter serves two kinds of list, selected by the viewType passed at construction. With
 * viewType 0 the items are ItemRecyclerHome rows whose getId value is a HomeItemType code.
 * getItemLayoutId maps that code to a layout, and bindItem fills the matching binding through
 * numeric variable ids, so both methods must keep the same code-to-layout pairing. With any other
 * viewType the items are ProductTag entries shown as badge or plain tags.
 */
package app.home.banners;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.home.ItemRecyclerHome;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.banner.OmniBanner;
import com.belrator.android.network.model.category.Category;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.core2.BindingViewHolder;
import app.binding.ItemListAdapter;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRecyclerAdapter extends ItemListAdapter {
    /**
     * Fixed at construction: 0 means home rows and every other value means product tags, while 1
     * also skips stable ids and returns the list size directly as the item count.
     */
    public final int viewType;

    @Override
    public final int getItemLayoutId(int position) {
        switch (this.viewType) {
            case 0:
                int viewType = ((ItemRecyclerHome) this.items.get(position)).getId();
                // Codes not matched here fall through to the horizontal banner layout, which is
                // how HORIZONTAL_PRODUCT_LISTING_BANNER (9) and any unknown code are shown; GETNOW
                // (6) uses the ware_house layout.
                return viewType == HomeItemType.WELCOMETEXT.code ? R.layout.item_home_rview_welcome_text : (viewType == HomeItemType.STORY.code ? R.layout.item_home_rview_banner : (viewType == HomeItemType.SEARCH.code ? R.layout.item_home_rview_search : (viewType == HomeItemType.SHOWCASE.code ? R.layout.item_home_rview_showcase : (viewType == HomeItemType.GETNOW.code ? R.layout.item_home_rview_ware_house : (viewType == HomeItemType.WAREHOUSE.code ? R.layout.item_home_rview_select_warehouse : (viewType == HomeItemType.BARCODE.code ? R.layout.item_home_rview_select_barcode : (viewType == HomeItemType.CATEGORY.code ? R.layout.item_home_rview_category : (viewType == HomeItemType.WAREHOUSE_BANNER_V2.code ? R.layout.item_home_rview_warehouse_banner_v2 : R.layout.item_home_rview_horizontal_banner))))))));
            default:
                // Intrinsics.areEqual accepts null, so a tag with no image type gets
                // item_product_tag.
                return Intrinsics.areEqual(((ProductTag) this.items.get(position)).getTagImageType(), "BADGE") ? R.layout.item_product_badge_tag : R.layout.item_product_tag;
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.viewType) {
            case 0:
                // The item id combines the type code that selects the layout with the position.
                return ((long) ((ItemRecyclerHome) this.items.get(position)).getId() << 32) | position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 1:
                return this.items.size();
            default:
                return super.getItemCount();
        }
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        switch (this.viewType) {
            case 0:
                ItemRecyclerHome itemRecyclerHome = (ItemRecyclerHome) this.items.get(position);
                int viewType = ((ItemRecyclerHome) this.items.get(position)).getId();
                ViewDataBinding binding = holder.binding;
                // setVariable returns false and sets nothing when the inflated layout has no
                // variable with that id, so each branch relies on its ids being declared in the
                // layout that getItemLayoutId picks for the same code.
                if (viewType == HomeItemType.CATEGORY.code) {
                    binding.setVariable(16, itemRecyclerHome);
                    binding.setVariable(8, itemRecyclerHome.getICategory());
                    Category selectedCategory = itemRecyclerHome.getCategory();
                    // Binds the selected category's id, or null when the row carries no category.
                    binding.setVariable(60, selectedCategory != null ? selectedCategory.getId() : null);
                    Category category = itemRecyclerHome.getCategory();
                    // The event is logged once per Category object; setEventSent marks it so later
                    // rebinds of the same row skip this block.
                    if (category != null && !category.isEventSent()) {
                        Context context = holder.itemView.getContext();
                        String title = category.getTitle();
                        // Promotion index is the 1-based position among the category items only
                        List categoryItems = new ArrayList();

                        for (Object element : this.items) {
                            ItemRecyclerHome it = (ItemRecyclerHome) element;
                            if (it.getId() == HomeItemType.CATEGORY.code) {
                                categoryItems.add(element);
                            }
                        }

                        // Example: for rows [STORY, CATEGORY, SEARCH, CATEGORY], binding position
                        // 3 gives categoryItems [row 1, row 3], and indexOf returns 1, so the
                        // logged index is 2. indexOf compares with equals and returns the first
                        // match.
                        AnalyticsEvents.logViewPromotion(context, title, "Banner", categoryItems.indexOf(this.items.get(position)) + 1, category.getHomePageImageUrl());
                        category.setEventSent(true);
                    }
                } else if (viewType == HomeItemType.STORY.code) {
                    binding.setVariable(16, itemRecyclerHome.getBannerList());
                    binding.setVariable(8, itemRecyclerHome.getIBanner());
                } else if (viewType == HomeItemType.SHOWCASE.code) {
                    binding.setVariable(16, itemRecyclerHome.getShowCase());
                    binding.setVariable(8, itemRecyclerHome.getIShowCaseBanner());
                } else if (viewType == HomeItemType.SEARCH.code) {
                    binding.setVariable(8, itemRecyclerHome.getISearch());
                } else if (viewType == HomeItemType.WELCOMETEXT.code) {
                    binding.setVariable(16, itemRecyclerHome.getWelcomeText());
                } else if (viewType == HomeItemType.GETNOW.code) {
                    binding.setVariable(16, itemRecyclerHome.getWareHouseList());
                    binding.setVariable(8, itemRecyclerHome.getIGetNow());
                    List<OmniBanner> wareHouseList = itemRecyclerHome.getWareHouseList();
                    // Binds the warehouse banner count, or null when the row has no list; an empty
                    // list gives 0.
                    binding.setVariable(50, wareHouseList != null ? Integer.valueOf(wareHouseList.size()) : null);
                } else if (viewType == HomeItemType.WAREHOUSE.code) {
                    binding.setVariable(16, itemRecyclerHome.getStoreName());
                    binding.setVariable(8, itemRecyclerHome.getIselectWareHouse());
                    binding.setVariable(34, itemRecyclerHome.isClickCollect());
                    binding.setVariable(45, itemRecyclerHome.isUrgentModeActive());
                } else if (viewType == HomeItemType.BARCODE.code) {
                    binding.setVariable(8, itemRecyclerHome.getIBarcode());
                } else if (viewType == HomeItemType.HORIZONTAL_PRODUCT_LISTING_BANNER.code) {
                    binding.setVariable(16, itemRecyclerHome.getHorizontalBannerList());
                    binding.setVariable(8, itemRecyclerHome.getIHorizontalBanner());
                } else if (viewType == HomeItemType.WAREHOUSE_BANNER_V2.code) {
                    binding.setVariable(8, itemRecyclerHome.getWarehouseListener());
                    binding.setVariable(20, itemRecyclerHome.getWarehouseDrawable());
                }
                break;
            default:
                // Both branches bind the tag to the same variable id; the badge or plain look
                // comes from the layout chosen in getItemLayoutId.
                ProductTag productTag = (ProductTag) this.items.get(position);
                boolean isBadge = Intrinsics.areEqual(((ProductTag) this.items.get(position)).getTagImageType(), "BADGE");
                ViewDataBinding viewDataBinding = holder.binding;
                if (isBadge) {
                    viewDataBinding.setVariable(16, productTag);
                } else {
                    viewDataBinding.setVariable(16, productTag);
                }
                break;
        }
    }

    public HomeRecyclerAdapter(ArrayList itemRecyclerHome, int viewType) {
        super(itemRecyclerHome);
        this.viewType = viewType;
        // Only viewType 1 leaves stable ids off; all other types report the ids from getItemId.
        switch (this.viewType) {
            case 1:
                break;
            default:
                this.setHasStableIds(true);
                break;
        }
    }
}
