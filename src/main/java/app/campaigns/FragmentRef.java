/*
 * Holds the CampaignListFragment that the coupon copy listener uses for context and messages.
 */
package app.campaigns;

import com.belrator.android.ui.profile.campaignlist.CampaignListFragment;

public final class FragmentRef {

    public final CampaignListFragment fragment;

    public FragmentRef(CampaignListFragment fragment) {
        this.fragment = fragment;
    }
}
