/*
 * On each page selection, reschedules the banner carousel's auto-advance on the shared Handler and
 * logs a one-time promotion view for the selected banner. Messages with code 0 are cleared first,
 * then a 10-second delayed move to the next page is posted. The analytics event is sent only while
 * the tracker's fragment is at least RESUMED, and the banner's sent flag stops repeats.
 */
package logging;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsEvents;

import app.callbacks.AnalyticsTracker;

import app.home.data.HomeListAction;

import com.belrator.android.network.model.banner.ShowCaseBanner;

import java.util.ArrayList;

public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Handler handler;
    public final ArrayList banners;
    public final ViewPager2 pager;
    public final AnalyticsTracker eventTracker;

    public BannerPageChangeCallback(Handler handler, ArrayList banners,  ViewPager2 pager, AnalyticsTracker eventTracker) {
        this.handler = handler;
        this.banners = banners;
        this.pager = pager;
        this.eventTracker = eventTracker;
    }
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        handler.removeMessages(0);
        Runnable pageRunnable  = () -> pager.setCurrentItem(position + 1);
        Runnable lastPageRunnable  = () -> pager.setCurrentItem(0);
        // Selecting the last banner also posts a wrap back to page 0; with 5 banners, position 4
        // triggers it.
        if(banners.size() == position + 1) {
            handler.postDelayed(lastPageRunnable, (long) 10000);
        }
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        // A null adapter counts as zero items, so no next-page move is posted.
        if (position < ((adapter != null ? adapter.getItemCount() : 0))) {
            handler.postDelayed(pageRunnable, (long) 10000);
        }

        // These casts throw ClassCastException unless banners holds ShowCaseBanner items indexed
        // like the pages and eventTracker is a HomeListAction.
        ShowCaseBanner banner = (ShowCaseBanner) banners.get(position);
        HomeListAction action = (HomeListAction) eventTracker;

        if (!banner.isEventSent() && action.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            View view = action.fragment.getView();
            AnalyticsEvents.logViewPromotion(view != null ?
                    view.getContext() : null,
                    banner.getName(),
                    "Vitrin",
                    position,
                    banner.getImageUrl()
            );
            // Marking the banner sent keeps later reselections of this page from logging again.
            banner.setEventSent(true);
        }
    }
}
