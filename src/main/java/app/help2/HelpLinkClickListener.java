/*
 * Click handler for links on the contact information screen, bound at construction to one
 * HelpEntity, the fragment and an action code. Actions 0 and 1 both build a map search URL from
 * the entity's latitude and longitude and start an ACTION_VIEW activity through the fragment's
 * context. Actions 2 to 6 and any other code each take one link from HelpContent and pass it to
 * the fragment's openUrl. The listener always uses the entity passed in and never looks up a newer
 * one.
 */
package app.help2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrator.android.network.entity.HelpEntity;
import com.belrator.android.network.model.help.HelpContent;
import com.belrator.android.ui.profile.help.contactInformation.ContactInformationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HelpLinkClickListener implements View.OnClickListener {

    /**
     * Read on every click, and getHelpContent is called on it without a null check, so it must be
     * non-null.
     */
    public final HelpEntity helpEntity;
    public final ContactInformationFragment fragment;
    /**
     * Selects the target: 0 and 1 open the map search, 2 to 6 each open one HelpContent link, and
     * any other value opens the link from the last getter.
     */
    public final int action;


    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                StringBuilder builder = new StringBuilder();
                builder.append("https://www.google.com/maps/search/?api=1&query=");
                HelpContent item = helpEntity.getHelpContent();
                Float latitude = null;
                Float longitude = null;
                // Missing content or latitude leaves latitude null, which StringBuilder appends as
                // the text null; a string that is not a number makes parseFloat throw
                // NumberFormatException.
                String latitudeString = item!=null ? item.getLatitude() : null;
                if (latitudeString != null)
                    latitude = Float.parseFloat(latitudeString);
                // Example: latitude "44.43" and longitude "26.10" parse to floats that print as
                // 44.43 and 26.1, giving query=44.43,26.1 after the fixed prefix.
                builder.append(latitude);
                builder.append(',');
                // Content is fetched again for the longitude, so a missing longitude yields null
                // in the query whatever happened to the latitude.
                HelpContent helpContent = helpEntity.getHelpContent();
                String longitudeString = helpContent!=null ? helpContent.getLongitude() : null;
                if (longitudeString != null)
                    longitude = Float.parseFloat(longitudeString);
                builder.append(longitude);

                Uri gmmIntentUri = Uri.parse(builder.toString());
                Intrinsics.checkNotNullExpressionValue(gmmIntentUri, "{\n                Uri.pa\u2026.toFloat())\n            }");
                Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Uses the fragment's getContext override; when it returns null, the click ends
                // without starting anything.
                Context context = fragment.getContext();
                if (context == null)
                    return;
                context.startActivity(intent);
                return;
            }
            case 1: {
                // Same steps as action 0, giving the same URL and intent.
                StringBuilder builder = new StringBuilder();
                builder.append("https://www.google.com/maps/search/?api=1&query=");
                HelpContent item = helpEntity.getHelpContent();
                Float latitude = null;
                Float longitude = null;
                String latitudeString = item!=null ? item.getLatitude() : null;
                if (latitudeString != null)
                    latitude = Float.parseFloat(latitudeString);
                builder.append(latitude);
                builder.append(',');
                HelpContent helpContent = helpEntity.getHelpContent();
                String longitudeString = helpContent!=null ? helpContent.getLongitude() : null;
                if (longitudeString != null)
                    longitude = Float.parseFloat(longitudeString);
                builder.append(longitude);
        
                Uri gmmIntentUri = Uri.parse(builder.toString());
                Intrinsics.checkNotNullExpressionValue(gmmIntentUri, "{\n                Uri.pa\u2026.toFloat())\n            }");
                Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                Context context = fragment.getContext();
                if (context == null)
                    return;
                context.startActivity(intent);
                return;
            }
            case 2: {
                // Each link case ends silently if the content or the chosen link is null;
                // otherwise the string goes to openUrl unchanged.
                HelpContent item = helpEntity.getHelpContent();
                if (item == null)
                    return;
                String tw = item.getFacebook();
                if (tw == null)
                    return;
                fragment.openUrl(tw);
                return;
            }
            case 3: {
                HelpContent item = helpEntity.getHelpContent();
                if (item == null)
                    return;
                String tw = item.getInstagram();
                if (tw == null)
                    return;
                fragment.openUrl(tw);
                return;
            }
            case 4: {
                HelpContent item = helpEntity.getHelpContent();
                if (item == null)
                    return;
                String tw = item.getLinkedin();
                if (tw == null)
                    return;
                fragment.openUrl(tw);
                return;
            }
            case 5: {
                HelpContent item = helpEntity.getHelpContent();
                if (item == null)
                    return;
                String tw= item.getYoutube();
                if (tw == null)
                    return;
                fragment.openUrl(tw);
                return;
            }
            case 6: {
                HelpContent item = helpEntity.getHelpContent();
                if (item == null)
                    return;
                String tw= item.getOdnoklassniki();
                if (tw == null)
                    return;
                fragment.openUrl(tw);
                return;
            }
            // Any action not matched above, including values above 6 or below 0, opens the link
            // from this last getter.
            default: {
                HelpContent item = helpEntity.getHelpContent();
                if (item == null)
                    return;
                String tw= item.getVkontakte();
                if (tw == null)
                    return;
                fragment.openUrl(tw);
            }
        }
    }



    

    /**
     * The entity and fragment are stored as given; no argument is checked.
     */
    public HelpLinkClickListener(HelpEntity helpEntity, ContactInformationFragment fragment, int action) {
        this.action = action;
        this.helpEntity = helpEntity;
        this.fragment = fragment;
    }
}
