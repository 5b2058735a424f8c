// Stand-in for the Insider SDK's callback (see Insider.java): what the SDK calls when the user
// acts on a push or an in-app message.
package com.pelteno.insider;

import org.json.JSONException;
import org.json.JSONObject;

public interface InsiderCallback {
    void doAction(JSONObject data, InsiderCallbackType callbackType) throws JSONException;
}
