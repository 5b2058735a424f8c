/*
 * Implements one ViewPager2 page callback whose behavior depends on kind, and whose target is cast
 * to a different type for each kind. Kind 0 targets a ProductImageAdapter and copies the scrolled
 * or selected page index into its swipingValue. Kind 1 targets a TutorialFragment and, when a page
 * is selected, fills its title, subtitle and content and switches its skip and next buttons. Kind
 * 2 forwards all three events to a PageEventListener. The target's class must match the kind, or
 * the cast throws ClassCastException.
 */
package app.product;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.FragmentTutorialBinding;
import app.pager.PageEventListener;

import com.belrator.android.network.entity.TutorialResult;
import com.belrator.android.ui.tutorial.TutorialFragment;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ProductPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Chooses the branch in each override. Any value other than 0, 1 or 2 forwards page selections
     * to a PageEventListener but leaves the other two events to the empty base methods.
     */
    public final int kind;

    public final Object target;

    public ProductPageChangeListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }



    /**
     * Only kind 2 reacts to scroll-state changes; kinds 0 and 1 fall through to the empty base
     * method.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 0:
                super.onPageScrollStateChanged(i);
                return;
            case 2:
                ((PageEventListener) this.target).onPageScrollStateChanged(i);
                return;
            default:
                super.onPageScrollStateChanged(i);
                return;
        }
    }

    /**
     * Kind 0 records position i, the first visible page while a drag is in progress, so the stored
     * index follows the swipe and does not wait for the selection.
     */
    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                super.onPageScrolled(i, f, offsetPixels);
                ((ProductImageAdapter) target).swipingValue.setCurrentPosition(i);
                return;
            case 2:
                ((PageEventListener) target).onPageScrolled(i, f, offsetPixels);
                return;
            default:
                super.onPageScrolled(i, f, offsetPixels);
                return;
        }
    }

    @Override 
    public final void onPageSelected(int i) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                super.onPageSelected(i);
                ((ProductImageAdapter) target).swipingValue.setCurrentPosition(i);
                return;
            case 1:
                super.onPageSelected(i);
                final TutorialFragment tutorialFragment = (TutorialFragment) target;
                int defaultValue = TutorialFragment.DEFAULT_VALUE;
                // Reads the fragment's current tutorial list. A null list leaves tutorialResult
                // null, and every text then falls back to an empty or null value below.
                ArrayList tutorials = (ArrayList) tutorialFragment.getTutorialViewModel().tutorials.getValue();
                String upperTitle = null;
                final TutorialResult tutorialResult = tutorials != null ? (TutorialResult) tutorials.get(i) : null;
                Context context = tutorialFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The country code is read under DEFAULT_COUNTRY_CODE with an empty default. A
                // null result, an empty string and the literal text null all count as no code.
                String string = context.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_CODE", "");
                boolean isNullText = Intrinsics.areEqual(string, "null");
                // Tutorial texts for ar-EG are Base64-encoded
                if (Intrinsics.areEqual(isNullText || string == null || string.length() == 0 ? "" : string, "ar-EG")) {
                    TextView titleView = ((FragmentTutorialBinding) tutorialFragment.getBinding()).titleText;
                    String title = tutorialResult != null ? tutorialResult.getTitle() : null;
                    if (title == null) {
                        title = "";
                    }
                    // A missing title decodes from an empty string to an empty string. Text that
                    // is not valid Base64 makes Base64.decode throw IllegalArgumentException.
                    byte[] titleBytes = Base64.decode(title, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(titleBytes, "decode(selectedTutorial?.title?:\"\",Base64.DEFAULT)");
                    // Upper-casing with Locale.ROOT gives the same result whatever the device
                    // language, and the plain branch does the same.
                    String decodedTitle = new String(titleBytes, Charsets.UTF_8).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(decodedTitle, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    titleView.setText(decodedTitle);
                    TextView subtitleView = ((FragmentTutorialBinding) tutorialFragment.getBinding()).subtitleText;
                    String subTitle = tutorialResult != null ? tutorialResult.getSubTitle() : null;
                    if (subTitle == null) {
                        subTitle = "";
                    }
                    // Subtitle and content are decoded the same way as the title but keep their
                    // original case.
                    byte[] subtitleBytes = Base64.decode(subTitle, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(subtitleBytes, "decode(selectedTutorial?…Title?:\"\",Base64.DEFAULT)");
                    subtitleView.setText(new String(subtitleBytes, Charsets.UTF_8));
                    TextView contentView = ((FragmentTutorialBinding) tutorialFragment.getBinding()).contentText;
                    String content = tutorialResult != null ? tutorialResult.getContent() : null;
                    byte[] contentBytes = Base64.decode(content == null ? "" : content, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(contentBytes, "decode(selectedTutorial?…ntent?:\"\",Base64.DEFAULT)");
                    contentView.setText(new String(contentBytes, Charsets.UTF_8));
                } else {
                    TextView titleView = ((FragmentTutorialBinding) tutorialFragment.getBinding()).titleText;
                    String title;
                    // In this branch a missing title leaves upperTitle null, so setText receives
                    // null rather than an empty string.
                    if (tutorialResult != null && (title = tutorialResult.getTitle()) != null) {
                        upperTitle = title.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperTitle, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    }
                    titleView.setText(upperTitle);
                    ((FragmentTutorialBinding) tutorialFragment.getBinding()).subtitleText.setText(tutorialResult != null ? tutorialResult.getSubTitle() : null);
                    ((FragmentTutorialBinding) tutorialFragment.getBinding()).contentText.setText(tutorialResult != null ? tutorialResult.getContent() : null);
                }
                ArrayList tutorialList = (ArrayList) tutorialFragment.getTutorialViewModel().tutorials.getValue();
                // The last page is where i + 1 equals the list size, e.g. index 4 of 5 items.
                // There the skip button turns INVISIBLE and the next button VISIBLE, and
                // every other page gets the reverse. A null list never counts as last.
                boolean isLastPage = tutorialList != null && i + 1 == tutorialList.size();
                if (isLastPage) {
                    ((FragmentTutorialBinding) tutorialFragment.getBinding()).skipButton.setVisibility(View.INVISIBLE);
                    ((FragmentTutorialBinding) tutorialFragment.getBinding()).nextButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((FragmentTutorialBinding) tutorialFragment.getBinding()).skipButton.setVisibility(View.VISIBLE);
                    ((FragmentTutorialBinding) tutorialFragment.getBinding()).nextButton.setVisibility(View.INVISIBLE);
                    return;
                }
            // The target must be a PageEventListener here, since every kind other than 0 and 1
            // casts to it.
            default:
                ((PageEventListener) target).onPageSelected(i);
                return;
        }
    }
}
