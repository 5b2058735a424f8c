/*
 * Declares the operations a network exchange must supply over OkHttp requests, responses and
 * connections and Okio sinks and sources. Implementations supply all behavior.
 */
package app.data.source;

import okhttp3.Response;
import okhttp3.Connection;
import okhttp3.Request;

import okio.Sink;
import okio.Source;


public interface DataSource {
    Response.Builder getResponse(boolean flag);

    Sink createCall(Request options, long length);

    void cancel();

    Connection getBody();

    Source getStream(Response handler);

    long getLength(Response handler);

    void clear();

    void execute(Request options);

    void onStart();
}
