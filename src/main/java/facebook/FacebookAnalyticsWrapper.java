package facebook;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

/**
 * Holds the Facebook app-events logger that the purchase, content-view and add-to-cart events go
 * through (AnalyticsEvents.facebookLogger).
 */
public class FacebookAnalyticsWrapper {
    public final AppEventsLogger logger;

    public FacebookAnalyticsWrapper(Context context) {
        this.logger = AppEventsLogger.newLogger(context);
    }
}
