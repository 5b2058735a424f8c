package transport;

/**
 * A named session of the transport; its state is told how many messages were requested.
 */
public class Session {

    public final String name;
    public State state;

    public Session(String name) {
        this.name = name;
    }

    public interface State {
        void onMessagesRequested(int count);
    }
}
