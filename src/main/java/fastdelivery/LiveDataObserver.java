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

/**
 * One observer for four streams, chosen by kind: 0 districts, 1 cities, 2 neighborhoods, any other
 * value a message string.
 */
public final class LiveDataObserver implements Observer {
    public final FastDeliveryDisasterFragment fragment;
    public final int kind;


        @Override
        public final void onChanged(Object o) {
            final int kind = this.kind;
            // n starts at 1, meaning "no data". It is cleared only for a non-null, non-empty list.
            // n2 starts at 0, meaning "has text".
            int n = 1;
            int n2 = 0;
            final FastDeliveryDisasterFragment fragment = this.fragment;
            switch (kind) {
                case 0: {
                    final List list = (List) o;
                    int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    final Collection collection = list;
                    if (collection != null && !collection.isEmpty()) {
                        n = 0;
                    }
                    // A null or empty list leaves the combo box untouched and posts an error
                    // through messageText instead.
                    if (n != 0) {
                        fragment.getViewModel().messageText.setValue(new kotlin.Pair<>(BaseComboBox.SECOND_ID, AppUtils.getLocalizedStringFromFragment(fragment, R.string.districtsCouldNotFetched)));
                    } else {
                        BaseComboBox comboBox = ((UrgentMessageBindingBase) fragment.getBinding()).countyComboBox;
                        Intrinsics.checkNotNullExpressionValue(list,"it");
                        comboBox.setDataSet(list);
                    }
                    break;
                }
                case 1: {
                    final List list2 = (List) o;
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    final Collection collection2 = list2;
                    if (collection2 != null && !collection2.isEmpty()) {
                        n = 0;
                    }
                    if (n != 0) {
                        fragment.getViewModel().messageText.setValue(new kotlin.Pair<>(BaseComboBox.FIRST_ID, AppUtils.getLocalizedStringFromFragment(fragment, R.string.citiesCouldNotFetched)));
                    } else {
                        BaseComboBox comboBox2 = ((UrgentMessageBindingBase) fragment.getBinding()).cityComboBox;
                        Intrinsics.checkNotNullExpressionValue(list2,"it");
                        comboBox2.setDataSet(list2);
                    }
                    break;
                }
                case 2: {
                    final List list3 = (List) o;
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    // Unlike kinds 0 and 1, a null list throws here. An empty list shows the
                    // slide-down message directly rather than going through messageText.
                    Intrinsics.checkNotNullExpressionValue(list3,"it");
                    if (!((Collection) list3).isEmpty()) {
                        ((UrgentMessageBindingBase) fragment.getBinding()).neighborhoodComboBox.setDataSet(list3);
                    } else {
                        final SlideDownMessageView slideDownMessageView = ((UrgentMessageBindingBase) fragment.getBinding()).slideDownMessageView;
                        Intrinsics.checkNotNullExpressionValue(slideDownMessageView, "binding.slideDownMessageView");
                        slideDownMessageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.neighborhoodInformationCouldNotFetch), 1);
                    }
                    break;
                }
                default: {
                    // The value must be a String or the cast throws. Null or empty text is
                    // ignored, and anything else is shown in the slide-down view.
                    final String str = (String) o;
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (str == null || str.length() == 0) {
                        n2 = 1;
                    }
                    if (n2 == 0) {
                        SlideDownMessageView slideDownMessageView2 = ((UrgentMessageBindingBase) fragment.getBinding()).slideDownMessageView;
                        Intrinsics.checkNotNullExpressionValue(slideDownMessageView2, "binding.slideDownMessageView");
                        Intrinsics.checkNotNullExpressionValue(str, "it");
                        slideDownMessageView2.show(str, 1);
                    }
                    break;
                }
            }
        }


    /**
     * kind picks the branch in onChanged for the stream this instance observes.
     */
    public LiveDataObserver(final FastDeliveryDisasterFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
