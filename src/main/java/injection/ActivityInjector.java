/*
 * Performs Hilt's injection step for one of eleven activity types when an activity's context
 * becomes available. The activity base and an index are fixed at construction; the index selects a
 * case that casts the base to its Hilt base class, checks and sets that base's injected flag,
 * fetches its generated component and casts it to the component interface. Because the flag is set
 * before the component is fetched, later context callbacks on the same activity do nothing. A base
 * that does not match the index's types fails with ClassCastException.
 */
package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrator.android.base.BaseActivity;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.SplashActivity;
import com.belrator.android.ui.checkout.NewAddress.NewAddressActivity;
import com.belrator.android.ui.checkout.deliveryaddress.EditAddressActivity;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointActivity;
import com.belrator.android.ui.checkout.payment.debit.DebitWebViewActivity;
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowActivity;
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowWebActivity;
import com.belrator.android.ui.noservice.NoServiceActivity;
import com.belrator.android.ui.search.SearchWithSpeechActivity;
import com.belrator.android.ui.tutorial.TutorialActivity;

import app.activity.NewAddressComponent;
import app.activity.secondary.NoServiceComponent;
import app.activity.secondary.SecondHiltBaseActivity;
import app.checkout.deliverypoint.NewDeliveryPointComponent;
import app.solvavo.ComeAndGetItNowComponent;
import app.solvavo.ComeAndGetItNowWebComponent;
import app.solvavo.HiltBaseActivity;
import app.solvavo.HiltBaseComponentActivity;
import editaddress.EditAddressActivityBase;
import editaddress.EditAddressComponent;
import payment.BaseHiltActivity;
import payment.DebitWebViewComponent;
import search.HiltSearchActivity;
import search.SearchWithSpeechComponent;
import activity.TutorialActivityBase;
import search.TutorialComponent;

// Runs the one-time Hilt injection step of the activity type selected by componentIndex.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * The activity whose injection runs; it must be an instance of the types the chosen case casts
     * to.
     */
    public final BaseActivity activityBase;
    /**
     * Index 0 is passed by HiltHomeActivityBase and 1 by HiltSplashActivityBase; any value outside
     * 0 to 9 takes the tutorial case.
     */
    public final int componentIndex;

    @Override
    public final void onContextAvailable(Context context) {
        int index = this.componentIndex;
        BaseActivity base = this.activityBase;
        switch (index) {
            case 0: {
                HiltHomeActivityBase homeBase = (HiltHomeActivityBase)base;
                // Setting the flag first means a second callback on the same activity goes
                // straight to return.
                if (!homeBase.injected) {
                    homeBase.injected = true;
                    ((injectors.ActivityInjector) homeBase.generatedComponent()).getClass();
                    // Casting to HomeActivity fails unless the base is that activity.
                    HomeActivity activity = (HomeActivity)homeBase;
                }
                return;
            }
            case 1: {
                HiltSplashActivityBase splashBase = (HiltSplashActivityBase)base;
                if (!splashBase.injected) {
                    splashBase.injected = true;
                    ((injectors.FragmentInjector) splashBase.generatedComponent()).getClass();
                    SplashActivity activity = (SplashActivity)splashBase;
                }
                return;
            }
            case 2: {
                // Fully qualified because three different HiltBaseActivity classes appear in this
                // switch.
                app.activity.HiltBaseActivity hiltBase = (app.activity.HiltBaseActivity)base;
                if (!hiltBase.injected) {
                    hiltBase.injected = true;
                    ((NewAddressComponent)hiltBase.generatedComponent()).getClass();
                    NewAddressActivity activity = (NewAddressActivity)hiltBase;
                }
                return;
            }
            case 3: {
                EditAddressActivityBase editBase = (EditAddressActivityBase)base;
                if (!editBase.injected) {
                    editBase.injected = true;
                    ((EditAddressComponent)editBase.generatedComponent()).getClass();
                    EditAddressActivity activity = (EditAddressActivity)editBase;
                }
                return;
            }
            case 4: {
                // The second same-named base class, used for the new delivery point screen.
                app.checkout.deliverypoint.HiltBaseActivity hiltBase = (app.checkout.deliverypoint.HiltBaseActivity)base;
                if (!hiltBase.injected) {
                    hiltBase.injected = true;
                    ((NewDeliveryPointComponent)hiltBase.generatedComponent()).getClass();
                    NewDeliveryPointActivity activity = (NewDeliveryPointActivity)hiltBase;
                }
                return;
            }
            case 5: {
                // Index 5: the debit web view, through the payment package's BaseHiltActivity.
                BaseHiltActivity baseActivity = (BaseHiltActivity)base;
                if (!baseActivity.injected) {
                    baseActivity.injected = true;
                    ((DebitWebViewComponent)baseActivity.generatedComponent()).getClass();
                    DebitWebViewActivity activity = (DebitWebViewActivity)baseActivity;
                }
                return;
            }
            case 6: {
                // HiltBaseActivity here is the imported app.solvavo class, the third of the
                // same-named bases.
                HiltBaseActivity hiltBase = (HiltBaseActivity)base;
                if (!hiltBase.injected) {
                    hiltBase.injected = true;
                    ((ComeAndGetItNowComponent)hiltBase.generatedComponent()).getClass();
                    ComeAndGetItNowActivity activity = (ComeAndGetItNowActivity)hiltBase;
                }
                return;
            }
            case 7: {
                HiltBaseComponentActivity hiltBase = (HiltBaseComponentActivity)base;
                if (!hiltBase.injected) {
                    hiltBase.injected = true;
                    ((ComeAndGetItNowWebComponent)hiltBase.generatedComponent()).getClass();
                    ComeAndGetItNowWebActivity activity = (ComeAndGetItNowWebActivity)hiltBase;
                }
                return;
            }
            case 8: {
                // Index 8: the no-service activity.
                SecondHiltBaseActivity hiltBase = (SecondHiltBaseActivity)base;
                if (!hiltBase.injected) {
                    hiltBase.injected = true;
                    ((NoServiceComponent)hiltBase.generatedComponent()).getClass();
                    NoServiceActivity activity = (NoServiceActivity)hiltBase;
                }
                return;
            }
            case 9: {
                // Index 9: the speech search activity.
                HiltSearchActivity searchBase = (HiltSearchActivity)base;
                if (!searchBase.injected) {
                    searchBase.injected = true;
                    ((SearchWithSpeechComponent)searchBase.generatedComponent()).getClass();
                    SearchWithSpeechActivity activity = (SearchWithSpeechActivity)searchBase;
                }
                return;
            }
            default: {
                // Any other index, negative or above 9, casts the base to TutorialActivityBase, so
                // a wrong index surfaces as a cast failure here rather than as an index error.
                TutorialActivityBase tutorialBase = (TutorialActivityBase)base;
                if (!tutorialBase.injected) {
                    tutorialBase.injected = true;
                    ((TutorialComponent)tutorialBase.generatedComponent()).getClass();
                    TutorialActivity activity = (TutorialActivity)tutorialBase;
                }
                return;
            }
        }
    }

    public ActivityInjector(final BaseActivity activityBase, final int componentIndex) {
        this.componentIndex = componentIndex;
        this.activityBase = activityBase;
    }
}
