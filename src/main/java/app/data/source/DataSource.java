package app.data.source;

import analytics.CountySelectionHandler;
import analytics.DialogClickListener;
import com.bumptech.glide.request.RequestOptions;

import de.u_2;
import de.v_2;

import retrofit2.http.Body;

/**
 * Contract for a source that builds calls, exposes body and stream, and can be cancelled.
 */
public interface DataSource {
    DialogClickListener getResponse(boolean flag);

    u_2 createCall(RequestOptions options, long length);

    void cancel();

    Body getBody();

    v_2 getStream(CountySelectionHandler handler);

    long getLength(CountySelectionHandler handler);

    void clear();

    void execute(RequestOptions options);

    void onStart();
}
