package identity;

/**
 * A key and the text it names (MultiTypeHandler type 16 lets it through only when both are
 * non-empty).
 */
public final class Pair {
    public final String first;
    public final Text second;

    public Pair(String first, Text second) {
        this.first = first;
        this.second = second;
    }

    public static final class Text {
        public final String text;

        public Text(String text) {
            this.text = text;
        }
    }
}
