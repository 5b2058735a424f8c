/*
 * Gson TypeToken for ArrayList<InterestedCampaignChoice>; the subclass keeps the element type that
 * erasure would otherwise drop.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.model.profil.InterestedCampaignChoice;

import java.util.ArrayList;

public final class PrefUtil$getInterestedCampaignChoices$type$1 extends TypeToken<ArrayList<InterestedCampaignChoice>> {
}
