package transport;

/**
 * Reads the messages of one stream on request; once closed it requests none.
 */
public interface MessageReader {

    boolean isClosed();

    void request(int count);

    void close();
}
