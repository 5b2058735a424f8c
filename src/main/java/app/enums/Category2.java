package app.enums;

import java.util.Arrays;
import java.util.List;

public final class Category2 {
    /** The in-app message kinds that can be shown, in index order. */
    private static final List<String> DISPLAYABLE_KINDS = Arrays.asList("BANNER", "IMAGE_ONLY", "MODAL", "CARD");

    private Category2() {}

    /** The kind's index among the displayable kinds, or -1 for any other kind. */
    public static int indexOf(String kind) {
        return DISPLAYABLE_KINDS.indexOf(kind);
    }
}
