package streams;

/**
 * Listens to a stream: asks its source for messages and is told when the stream fails.
 */
public abstract class StreamListener {

    public Source source;

    public abstract void onFailure(Throwable throwable);

    public interface Source {
        void requestMessages(int count);
    }
}
