/*
 * Reacts to typing in the text fields of four screens, with type choosing which fragment class the
 * stored Fragment is cast to. The address sheet swaps its end icon between clear and search and
 * filters its city list by the typed text; the contact form refreshes a length counter; the refund
 * country screen drops its error look once text appears; the search screen swaps both font and end
 * icon. Work happens in onTextChanged, except for the refund screen, which acts in
 * afterTextChanged, and beforeTextChanged does nothing. Each branch's cast throws
 * ClassCastException if the fragment is of another class.
 */
package app.addaddress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.databinding.RefundCountryBinding;

import app.language.LanguageListAdapter;

import app.ui.callback.BaseComboBoxItem;

import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryFragment;
import com.belrator.android.ui.search.SearchFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ro.belrator.global.R;

public final class FragmentTextWatcher implements TextWatcher {
    // selects the screen this watcher serves: 0 address sheet, 1 contact form, 2 refund country, else search
    public final int type;
    /**
     * Cast in each branch to the class that type selects; the branches reach views through
     * requireView(), which throws IllegalStateException once the fragment has no view.
     */
    public final Fragment fragment;

    public FragmentTextWatcher(Fragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override  // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        switch(this.type) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                // Null or empty text leaves the error look in place; only typed text clears it.
                if(editable != null && editable.length() != 0) {
                    RefundBuyerCountryFragment refundFragment = (RefundBuyerCountryFragment)this.fragment;
                    // Checking visibility first makes the background reset run once per error
                    // rather than on every keystroke, and INVISIBLE keeps the description's space
                    // in the layout so the field does not shift.
                    if(((RefundCountryBinding)refundFragment.getBinding()).descriptionText.getVisibility() == View.VISIBLE) {
                        ((RefundCountryBinding)refundFragment.getBinding()).editText.setBackgroundResource(R.drawable.rounded_rectangle);
                        ((RefundCountryBinding)refundFragment.getBinding()).descriptionText.setVisibility(View.INVISIBLE);
                    }
                }

                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // android.text.TextWatcher
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override  // android.text.TextWatcher
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Stays null when getContext() is null, and then setImageDrawable clears the icon.
        Drawable drawable = null;
        switch(this.type) {
            case 0: {
                // In the sheet case a null sequence fails this Kotlin check with a
                // NullPointerException.
                Intrinsics.checkNotNullParameter(sequence, "s");
                AddressSheetFragment sheet = (AddressSheetFragment)this.fragment;
                // Non-empty text shows the clear icon and empty text the search icon.
                if(sequence.length() != 0) {
                    ImageView icon = (ImageView)sheet.requireView().findViewById(R.id.ivAddressSheet);
                    Context context = sheet.getContext();
                    if(context != null) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_clear_search_text);
                    }

                    icon.setImageDrawable(drawable);
                }
                else {
                    ImageView icon = (ImageView)sheet.requireView().findViewById(R.id.ivAddressSheet);
                    Context context = sheet.getContext();
                    if(context != null) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_search);
                    }

                    icon.setImageDrawable(drawable);
                }

                // Example: typing ar against the cities Arad, Barlad and Cluj keeps Arad and
                // Barlad, since StringsKt.contains is called with ignoreCase true; empty text
                // matches every item, so clearing the field brings back the full list.
                ArrayList<BaseComboBoxItem> filtered = new ArrayList<>();
                // With no adapter yet, or no cities loaded, the shown list stays as it was and the
                // typed text filters nothing.
                if(sheet.adapter != null) {
                    LiveData citiesLiveData = sheet.citiesLiveData;
                    Collection cities = (Collection)citiesLiveData.getValue();
                    if(cities != null && !cities.isEmpty()) {
                        Object value = citiesLiveData.getValue();
                        Intrinsics.checkNotNull(value);
                        for(BaseComboBoxItem item : (List<BaseComboBoxItem>)value) {
                            if(StringsKt.contains(item.text, sequence, true)) {
                                filtered.add(item);
                            }
                        }

                        LanguageListAdapter adapter = sheet.adapter;
                        Intrinsics.checkNotNull(adapter);
                        // The adapter's items are replaced by a new list rather than edited, and
                        // notifyDataSetChanged redraws all rows.
                        adapter.items = CollectionsKt.toMutableList(filtered);
                        adapter.notifyDataSetChanged();
                    }
                }

                return;
            }
            case 1: {
                ValvaLixFormFragment caseFormFragment = (ValvaLixFormFragment)this.fragment;
                TextView counter = (BaseTextView)caseFormFragment.requireView().findViewById(R.id.counterText);
                Integer length = null;
                if(sequence != null) {
                    String text = sequence.toString();
                    if(text != null) {
                        length = text.length();
                    }
                }

                // Example: 12 typed characters with a maximum of 500 show 12/500.
                counter.setText(length + "/" + caseFormFragment.getMaxMessageLength());
                return;
            }
            case 2: {
                return;
            }
            default: {
                SearchFragment searchFragment = (SearchFragment)this.fragment;
                // A null sequence counts as empty; text present switches the field to the semibold
                // font and the clear icon, and empty text returns it to the regular font and the
                // search icon.
                if((sequence == null ? 0 : sequence.length()) > 0) {
                    ((BaseEditTextRegular)searchFragment.requireView().findViewById(R.id.etSearch)).setFont(R.font.poppins_semibold);
                    ImageView icon = (ImageView)searchFragment.requireView().findViewById(R.id.ivSearchEnd);
                    Context context = searchFragment.getContext();
                    if(context != null) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_clear_search_text);
                    }

                    icon.setImageDrawable(drawable);
                    return;
                }

                ((BaseEditTextRegular)searchFragment.requireView().findViewById(R.id.etSearch)).setFont(R.font.poppins_regular);
                ImageView icon = (ImageView)searchFragment.requireView().findViewById(R.id.ivSearchEnd);
                Context context = searchFragment.getContext();
                if(context != null) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_search);
                }

                icon.setImageDrawable(drawable);
                return;
            }
        }
    }
}
