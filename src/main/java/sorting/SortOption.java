/*
 * Pairs each sort choice with the parameter sent for it and three drawable resources: the option
 * icon, the border background shown when it is selected, and the tick shown when it is chosen.
 */
package sorting;

import ro.belrator.global.R;

public enum SortOption {
    BESTSELLERS(
            "SaleQuantitySort",
            R.drawable.ic_bestsellers,
            R.drawable.bg_selected_button_border_light_red,
            R.drawable.ic_tick_light_red
    ),
    MOST_FAVORITED(
            "FavoriteQuantitySort",
            R.drawable.ic_most_favorited,
            R.drawable.bg_selected_button_border_color_accent,
            R.drawable.ic_tick_blue
    ),
    JUST_ON_SALE(
            "",
            R.drawable.ic_just_on_sale,
            R.drawable.bg_selected_button_border_pink,
            R.drawable.ic_tick_pink
    ),
    MOST_RECENT(
            "CreateDateDESC",
            R.drawable.ic_most_recent,
            R.drawable.bg_selected_button_border_green,
            R.drawable.ic_tick_green
    ),
    MOST_REVIEWED(
            "ReviewCountSort",
            R.drawable.ic_most_reviewed,
            R.drawable.bg_selected_button_border_yellow,
            R.drawable.ic_tick_yellow
    ),
    /**
     * DEFAULT uses the blue tick as its icon and shares MOST_FAVORITED's accent border and tick,
     * so the two look alike when selected.
     */
    DEFAULT(
            "Default",
            R.drawable.ic_tick_blue,
            R.drawable.bg_selected_button_border_color_accent,
            R.drawable.ic_tick_blue
    );

    /**
     * The request value for this option; each constant has its own string.
     */
    public final String sortParam;
    /**
     * Icon drawable shown on the option itself.
     */
    public final int iconRes;
    /**
     * Border drawable applied when the option is selected.
     */
    public final int backgroundRes;
    /**
     * Tick drawable marking the chosen option.
     */
    public final int tickRes;

    SortOption(String sortParam, int iconRes, int backgroundRes, int tickRes) {
        this.sortParam = sortParam;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.tickRes = tickRes;
    }
}
