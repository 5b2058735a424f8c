package app.enums;

import java.util.Arrays;
import java.util.List;

import ro.belrator.global.R;

public final class Category2 {
    /** The in-app message kinds that can be shown, in index order. */
    private static final List<String> DISPLAYABLE_KINDS = Arrays.asList("BANNER", "IMAGE_ONLY", "MODAL", "CARD");

    private Category2() {}

    /** The kind's index among the displayable kinds, or -1 for any other kind. */
    public static int indexOf(String kind) {
        return DISPLAYABLE_KINDS.indexOf(kind);
    }

    // Cargo timeline time states (AdjustTracker.getStatusTextResId): 1 done, 2 current, 3 to come.

    /** The time state's index: 0 done, 1 current, 2 to come. */
    public static int getTimeStateIndex(int timeState) {
        return timeState - 1;
    }

    /** Check mark of a timeline row: only a done step has one. */
    public static int checkResource(int timeState) {
        return timeState == 1 ? R.drawable.ic_check_green : 0;
    }

    /** Dot of a timeline row. */
    public static int iconResource(int timeState) {
        return timeState == 1 ? R.drawable.ic_tick_green : timeState == 2 ? R.drawable.ic_tik_blue : R.drawable.ic_check_grey;
    }

    /** Colour of a timeline row's texts and line. */
    public static int colorResource(int timeState) {
        return timeState == 1 ? R.color.lcwAquaGreen : timeState == 2 ? R.color.lcwAquaBlue : R.color.lcwGrey;
    }
}
