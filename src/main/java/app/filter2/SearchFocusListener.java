/*
 * Focus listener that swaps the backgrounds of the sub-filter screen's search inputs through the
 * fragment's FilterBinding. The price fields keep the selected background while focused or while
 * they hold text, and return to the plain background only when they lose focus empty. The filter
 * search field and its icon turn blue on focus, and on losing focus styling is handed back to the
 * fragment's setSearchFieldStyle.
 */
package app.filter2;

import android.view.View;

import app.databinding.FilterBinding;

import com.belrator.android.ui.filter.FilterSubFragment;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Focus styling for the search fields. Mode 0 styles the minimum price field, mode 1 the maximum price field, and
 * any other mode styles the filter search field.
 */
public final class SearchFocusListener implements android.view.View.OnFocusChangeListener {
    public final int mode;
    public final FilterSubFragment fragment;

    public SearchFocusListener(FilterSubFragment fragment, int type) {
        this.mode = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment tmp = this.fragment;
                Intrinsics.checkNotNullParameter(tmp, "this$0");
                // Falls through to the selected style when the field is focused or holds text. For
                // example, leaving the field with 100 typed keeps it highlighted, while leaving it
                // empty restores bg_filter_search and returns early.
                if (!hasFocus) {
                    CharSequence charSequence = ((FilterBinding) tmp.getBinding()).minValueEditText.getText();
                    // The ternary gives 1 for null or empty text, so this branch runs only for an
                    // empty field.
                    if ((charSequence != null && charSequence.length() != 0 ? 0 : 1) != 0) {
                        ((FilterBinding) tmp.getBinding()).minValueLayout.setBackground(tmp.getResources().getDrawable(R.drawable.bg_filter_search));
                        return;
                    }
                }
                ((FilterBinding) tmp.getBinding()).minValueLayout.setBackground(tmp.getResources().getDrawable(R.drawable.bg_filter_search_selected));
                break;
            }
            case 1: {
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment tmp2 = this.fragment;
                Intrinsics.checkNotNullParameter(tmp2, "this$0");
                // Same rule as mode 0, applied to the maximum price field and its layout.
                if (!hasFocus) {
                    CharSequence charSequence2 = ((FilterBinding) tmp2.getBinding()).maxValueEditText.getText();
                    if ((charSequence2 != null && charSequence2.length() != 0 ? 0 : 1) != 0) {
                        ((FilterBinding) tmp2.getBinding()).maxValueLayout.setBackground(tmp2.getResources().getDrawable(R.drawable.bg_filter_search));
                        return;
                    }
                }
                ((FilterBinding) tmp2.getBinding()).maxValueLayout.setBackground(tmp2.getResources().getDrawable(R.drawable.bg_filter_search_selected));
                break;
            }
            default: {
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment tmp3 = this.fragment;
                Intrinsics.checkNotNullParameter(tmp3, "this$0");
                // On focus, the layout and the search icon both turn blue. On losing focus,
                // setSearchFieldStyle resets them without this listener checking the field's text.
                if (hasFocus) {
                    View binding = ((FilterBinding) tmp3.getBinding()).searchFilterEditLayout;
                    // The Kotlin check throws NullPointerException when the binding has no
                    // searchFilterEditLayout view.
                    Intrinsics.checkNotNullExpressionValue(binding, "binding.searchFilterEditLayout");
                    binding.setBackgroundResource(R.drawable.bg_filter_search_blue);
                    ((FilterBinding) tmp3.getBinding()).searchFilterImageView.setBackgroundResource(R.drawable.ic_search_blue);
                } else {
                    tmp3.setSearchFieldStyle();
                }
                break;
            }

        }
    }
}
