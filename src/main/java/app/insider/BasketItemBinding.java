package app.insider;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A basket item as a push payload carries it, written out as JSON (MultiTypeHandler type 4).
 * CHARSET is the encoding its text fields are read in.
 */
public final class BasketItemBinding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
