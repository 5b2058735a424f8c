package batching;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of log events that MultiTypeHandler's default branch writes out as JSON bytes.
 */
public final class Batch {
    public final List<Object> events = new ArrayList<>();
}
