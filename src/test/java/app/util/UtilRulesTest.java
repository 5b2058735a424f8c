/*
 * Exercises three small utilities. The first is the natural and reverse comparators. The second is
 * padding set from a phone-field length rule, given in dp and turned into pixels. The third is the
 * letters-only input filter used on name fields. The tests share no state.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import android.text.SpannableString;

import app.ui.callback.LettersOnlyFilter;
import app.util.comparator.NaturalOrder;
import app.util.comparator.ReverseOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.ViewUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {
    @Test
    public void comparatorsSortBothWaysAndReverseIntoEachOther() {
        List<String> list = new ArrayList<>(Arrays.asList("b", "c", "a"));
        list.sort(NaturalOrder.instance);
        assertEquals(Arrays.asList("a", "b", "c"), list);
        list.sort(NaturalOrder.instance.reversed());
        assertEquals(Arrays.asList("c", "b", "a"), list);
        // Reversing the reverse comparator must give back something equal to the NaturalOrder
        // instance itself, not only an ordering that sorts the same way.
        assertEquals(NaturalOrder.instance, ReverseOrder.instance.reversed());
    }

    @Test
    public void phoneFieldRuleGivesItsFourLengthsAsPaddingInDp() {
        // The rule's four values are multiplied by the system density and the result truncated by
        // the int cast. At density 1.5, for example, the left padding is (int) 63.0 = 63 pixels
        // and the top is (int) 7.5 = 7.
        float density = Resources.getSystem().getDisplayMetrics().density;
        View view = new View(RuntimeEnvironment.getApplication());
        ViewUtils.applyPadding(view, PhoneLengthRule.FORTYTWO_FIVE_NINE_FIVE);
        assertEquals((int) (42 * density), view.getPaddingLeft());
        assertEquals((int) (5 * density), view.getPaddingTop());
        assertEquals((int) (9 * density), view.getPaddingRight());
        assertEquals((int) (5 * density), view.getPaddingBottom());
    }

    @Test
    public void nameFieldsKeepLettersAndDropTheLastCharacterOfOtherInput() {
        LettersOnlyFilter filter = new LettersOnlyFilter();
        SpannableString empty = new SpannableString("");
        // The arguments follow InputFilter.filter: the source text, its start and end, the current
        // field text and the destination range. A non-ASCII letter and the space between the two
        // words pass through unchanged.
        assertEquals("Ayşe Nur", filter.filter("Ayşe Nur", 0, 8, empty, 0, 0).toString());
        // With the digit source "12" the filter returns "1", so only the last character is
        // dropped. An empty source gives an empty result.
        assertEquals("1", filter.filter("12", 0, 2, empty, 0, 0).toString());
        assertEquals("", filter.filter("", 0, 0, empty, 0, 0).toString());
    }
}
