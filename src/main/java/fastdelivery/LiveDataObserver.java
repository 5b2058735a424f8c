/*
 * Applies observed values to FastDeliveryDisasterFragment's views, with kind choosing how a value
 * is read. Kinds 0 and 1 fill the county or city box from a list, or post a fetch-failure message
 * into the view model's messageText when the list is null or empty. Kind 2 fills the neighborhood
 * box or shows a slide-down notice, and every other kind shows a non-empty string on the
 * slide-down view.
 */
package fastdelivery;

import androidx.lifecycle.Observer;

import app.common.AppUtils;
import app.databinding.UrgentMessageBindingBase;

import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.component.SlideDownMessageView;

import java.util.Collection;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final FastDeliveryDisasterFragment fragment;
    /**
     * Decides both the value's expected type and the branch: a List for 0 to 2, a String for any
     * other kind; a value of another type fails at the cast.
     */
    public final int kind;


        @Override
        public final void onChanged(Object value) {
            final int kind = this.kind;
            // dataMissing starts at 1, meaning "no data". It is cleared only for a non-null,
            // non-empty list. textMissing starts at 0, meaning "has text".
            int dataMissing = 1;
            int textMissing = 0;
            final FastDeliveryDisasterFragment fragment = this.fragment;
            switch (kind) {
                case 0: {
                    final List counties = (List) value;
                    int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    final Collection collection = counties;
                    // Null and empty lists take the same path, so a missing response and an empty
                    // one both post districtsCouldNotFetched with SECOND_ID.
                    if (collection != null && !collection.isEmpty()) {
                        dataMissing = 0;
                    }
                    if (dataMissing != 0) {
                        fragment.getViewModel().messageText.setValue(new kotlin.Pair<>(BaseComboBox.SECOND_ID, AppUtils.getLocalizedStringFromFragment(fragment, R.string.districtsCouldNotFetched)));
                    } else {
                        BaseComboBox comboBox = ((UrgentMessageBindingBase) fragment.getBinding()).countyComboBox;
                        // Only reached with a non-null list, so this check does not throw here.
                        Intrinsics.checkNotNullExpressionValue(counties,"it");
                        comboBox.setDataSet(counties);
                    }
                    break;
                }
                case 1: {
                    final List cities = (List) value;
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    final Collection collection2 = cities;
                    if (collection2 != null && !collection2.isEmpty()) {
                        dataMissing = 0;
                    }
                    if (dataMissing != 0) {
                        // Posts FIRST_ID where the county branch posts SECOND_ID, so the two
                        // failures arrive in messageText with different ids.
                        fragment.getViewModel().messageText.setValue(new kotlin.Pair<>(BaseComboBox.FIRST_ID, AppUtils.getLocalizedStringFromFragment(fragment, R.string.citiesCouldNotFetched)));
                    } else {
                        BaseComboBox comboBox2 = ((UrgentMessageBindingBase) fragment.getBinding()).cityComboBox;
                        Intrinsics.checkNotNullExpressionValue(cities,"it");
                        comboBox2.setDataSet(cities);
                    }
                    break;
                }
                case 2: {
                    final List neighborhoods = (List) value;
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    // Unlike kinds 0 and 1, a null neighborhood list is not turned into a message;
                    // this check fails on null before the empty test.
                    Intrinsics.checkNotNullExpressionValue(neighborhoods,"it");
                    if (!((Collection) neighborhoods).isEmpty()) {
                        ((UrgentMessageBindingBase) fragment.getBinding()).neighborhoodComboBox.setDataSet(neighborhoods);
                    } else {
                        // An empty list shows the notice on the slide-down view directly instead
                        // of posting to messageText as kinds 0 and 1 do.
                        final SlideDownMessageView slideDownMessageView = ((UrgentMessageBindingBase) fragment.getBinding()).slideDownMessageView;
                        Intrinsics.checkNotNullExpressionValue(slideDownMessageView, "binding.slideDownMessageView");
                        slideDownMessageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.neighborhoodInformationCouldNotFetch), 1);
                    }
                    break;
                }
                default: {
                    final String message = (String) value;
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null or zero-length message shows nothing; a message of only spaces still
                    // has length and is shown.
                    if (message == null || message.length() == 0) {
                        textMissing = 1;
                    }
                    if (textMissing == 0) {
                        SlideDownMessageView slideDownMessageView2 = ((UrgentMessageBindingBase) fragment.getBinding()).slideDownMessageView;
                        Intrinsics.checkNotNullExpressionValue(slideDownMessageView2, "binding.slideDownMessageView");
                        Intrinsics.checkNotNullExpressionValue(message, "it");
                        slideDownMessageView2.show(message, 1);
                    }
                    break;
                }
            }
        }


    public LiveDataObserver(final FastDeliveryDisasterFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
