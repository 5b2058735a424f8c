package proto;

/**
 * An in-app message; the kind of its content decides whether it can be shown (MultiTypeHandler
 * type 11).
 */
public final class ProtoMessage {
    private final Content content;

    public ProtoMessage(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    public static final class Content {
        private final String kind;

        public Content(String kind) {
            this.kind = kind;
        }

        public String getKind() {
            return kind;
        }
    }
}
