/*
 * A phone-number input widget that inflates a country-code field, a number field, error and title
 * texts, a progress bar and a country spinner into this layout. A validation regex comes from the
 * app config at construction, or later from the chosen country item, and sets both the full-match
 * check in validate and the number's maximum length. Validation runs when the number field loses
 * focus, and the result is shown through showError or clearError. When geo-blocking is on, the
 * code reads the country code differently and attaches a spinner whose labels come from dataSet.
 * Every child view is reached through getViewCached.
 */
package com.belrator.android.ui.component;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewUtils;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.ProfilePage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import ro.belrator.global.R;

import kotlin.collections.CollectionsKt;

import app.ui.callback.BaseComboBoxItem;
import app.ui.callback.PhoneClickListener;
import app.ui.callback.SpinnerItemListener;
import app.ui.callback.VerticalAnchor;

import config.ConfigHelper;

public final class PhoneEditText
        extends RelativeLayout {
    /**
     * Country items that selectCountry indexes by spinner position. Each item's secondText is a
     * country code and its thirdText is a number pattern. It starts as a single item built from
     * the code field.
     */
    public List dataSet;
    /**
     * Spinner labels built by updateDataTextSet, in the same order as dataSet, so a spinner
     * position maps straight to a dataSet index.
     */
    public ArrayList dataTextSet;
    public boolean didUserTouch;
    public VerticalAnchor errorVisibility;
    /**
     * When true, getCountryPhoneCode, setCountryPhoneCode and validate switch to their item-based
     * or reformatted branches.
     */
    public boolean geoBlockingActive;
    public View.OnClickListener onClick;
    public View.OnClickListener clickSelectablePhoneArea;
    public boolean required;
    /**
     * Set by selectCountry and cleared to null by setDataSet. Under geo-blocking, its secondText
     * and thirdText take priority over the code field and validationRegex.
     */
    public BaseComboBoxItem selectedItem;
    public String validationErrorText;
    public String validationRegex;
    public boolean selectFromApiData;
    /**
     * Maps a view id to its found view, filled by getViewCached.
     */
    public final LinkedHashMap viewCache;

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.viewCache = new LinkedHashMap();
        // This must run before any getViewCached call, because lookups use findViewById on the
        // children attached here.
        LayoutInflater.from(getContext()).inflate(R.layout.phone_edit_text, this, true);
        Context ctx = getContext();
        GetConfigEntity entity = ConfigHelper.getConfig(ctx);
        PageSettings pageSettings;
        ProfilePage profilePage;
        // Any null step in the config chain (entity, page settings, profile page) leaves
        // validationRegex null, and then a required field only needs a number.
        this.validationRegex = (entity == null || (pageSettings = entity.getPageSettings()) == null
                || (profilePage = pageSettings.getProfilePage()) == null) ? null : profilePage.getPhoneCheckRegex();
        BaseEditText phoneNumberEditText = ((BaseEditText) getViewCached(R.id.phoneNumberEditText));
        phoneNumberEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(getPhoneLength())});
        BaseEditText baseEditText = ((BaseEditText) getViewCached(R.id.phoneNumberEditText));
        if (baseEditText != null)
            baseEditText.setOnFocusChangeListener((view, hasFocus) -> {
                // Checked when the field loses focus.
                if (!hasFocus) {
                    validate();
                }
            });
        ((ConstraintLayout) getViewCached(R.id.baseLayout)).setOnClickListener(new PhoneClickListener(this, 0));
        ((BaseEditText) getViewCached(R.id.phoneNumberEditText)).setOnClickListener(new PhoneClickListener(this, 1));
        ((BaseEditText) getViewCached(R.id.countryPhoneCodeEditText)).setOnClickListener(new PhoneClickListener(this, 2));
        this.errorVisibility = VerticalAnchor.TOP;
        this.validationErrorText = "";
        // geoBlockingActive is still false here, so the seed item's code is the code field's raw
        // text, then passed through formatCountryCode.
        this.dataSet = ViewUtils.listOf(new BaseComboBoxItem(1, "", null, ViewUtils.formatCountryCode(getCountryPhoneCode()), null, 20));
        this.dataTextSet = new ArrayList();
    }

    /**
     * Sets the code field and clears the number field, then stores the item and its pattern. Only
     * after that does it rebuild the length filter. position must be a valid dataSet index, or get
     * throws IndexOutOfBoundsException.
     */
    public static final void selectCountry(PhoneEditText phoneEditText, int position) {
        BaseComboBoxItem item = (BaseComboBoxItem) phoneEditText.dataSet.get(position);
        BaseEditText baseEditText = (BaseEditText) phoneEditText.getViewCached(R.id.countryPhoneCodeEditText);
        if (baseEditText != null)
            baseEditText.setText(ViewUtils.formatCountryCode(item.secondText));
        ((BaseEditText) phoneEditText.getViewCached(R.id.phoneNumberEditText)).setText("");
        phoneEditText.selectedItem = item;
        // This replaces any config regex even when thirdText is null, and then validate falls back
        // to needing a non-empty number.
        phoneEditText.validationRegex = item.thirdText;
        BaseEditText phoneNumberEditText = ((BaseEditText) phoneEditText.getViewCached(R.id.phoneNumberEditText));
        // Must follow the regex change on the line above, since the length is derived from
        // validationRegex. A null thirdText leaves the length unlimited.
        phoneNumberEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(phoneEditText.getPhoneLength())});
    }

    // Derives the maximum phone length from the quantifiers of the validation regex.
    private final int getPhoneLength() {
        // parts stays null when there is no regex, which leaves length at 0.
        List parts = null;
        String regex = this.validationRegex;
        // With no regex, parts stays null; with no counted quantifier, the length is not limited.
        if (regex != null) {
            parts = ViewUtils.extractMatches(regex, new Regex("\\{(\\d|,)*\\}"));
        }
        int length = 0;
        if (parts != null) {
            Iterator part = parts.iterator();
            while (part.hasNext()) {
                String quantifier = (String) part.next();
                // A piece with a comma counts its upper bound, the text after the last comma.
                // Otherwise the whole piece is parsed. For pieces "2,3" and "7" the total is 3 + 7
                // = 10. An open bound such as "2," leaves an empty string, which makes
                // Integer.parseInt throw NumberFormatException.
                length += quantifier.contains(",") ? Integer.parseInt
                        (quantifier.substring(quantifier.lastIndexOf(",") + 1,
                                quantifier.length())) : Integer.parseInt(quantifier);
            }
        }
        // A total of 0 becomes Integer.MAX_VALUE, so the LengthFilter puts no real limit on input.
        return length > 0 ? length : Integer.MAX_VALUE;
    }

    /**
     * The message goes to both the top and the bottom error text, and setErrorVisibility decides
     * which one is visible. The field background switches to the error drawable.
     */
    public final void showError(String validationMessage) {
        ((ConstraintLayout) getViewCached(R.id.textLayout)).setBackgroundResource(R.drawable.bg_edittext_error);
        ((BaseTextViewRegular) getViewCached(R.id.validationTextView)).setText(validationMessage);
        ((BaseTextViewRegular) getViewCached(R.id.phoneNumberErrorTextView)).setText(validationMessage);
    }

    /**
     * Empties both error texts and restores the normal background, undoing every change made by
     * showError.
     */
    public final void clearError() {
        ((ConstraintLayout) getViewCached(R.id.textLayout)).setBackgroundResource(R.drawable.bg_edittext);
        ((BaseTextViewRegular) getViewCached(R.id.validationTextView)).setText("");
        ((BaseTextViewRegular) getViewCached(R.id.phoneNumberErrorTextView)).setText("");
    }

    /**
     * Handles clicks in order of priority. A set onClick listener takes every click. Otherwise,
     * with no area listener and selectFromApiData on, it focuses the number field. Otherwise, with
     * more than one country, it opens the spinner. Otherwise it hands the click to the area
     * listener, if one is set.
     */
    public final void onPhoneClick(View view) {
        View.OnClickListener listener = this.onClick;
        if (listener == null) {
            if (this.clickSelectablePhoneArea == null && this.selectFromApiData) {
                ((BaseEditText) getViewCached(R.id.phoneNumberEditText)).requestFocus();
                ((BaseEditText) getViewCached(R.id.phoneNumberEditText)).setSelection(((BaseEditText) getViewCached(R.id.phoneNumberEditText)).length());
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The flag 1 passed
                // to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
                Object systemService = getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput((BaseEditText) getViewCached(R.id.phoneNumberEditText), 1);
            } else if (this.dataSet.size() > 1) {
                Spinner countryPhoneCodeSpinner = (Spinner) getViewCached(R.id.countryPhoneCodeSpinner);
                Spinner spinner = (Spinner) getViewCached(R.id.countryPhoneCodeSpinner);
                android.widget.SpinnerAdapter adapter;
                if (spinner != null) {
                    adapter = spinner.getAdapter();
                } else {
                    adapter = null;
                }
                android.widget.ArrayAdapter adapter1;
                // The refresh happens only when the spinner exists and holds an ArrayAdapter. It
                // makes the adapter show labels that updateDataTextSet rebuilt in the same list.
                if (adapter instanceof android.widget.ArrayAdapter) {
                    adapter1 = (android.widget.ArrayAdapter) adapter;
                } else {
                    adapter1 = null;
                }
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
                // Posting performClick makes the spinner open on a later pass of the message
                // queue, after this click handler returns.
                countryPhoneCodeSpinner.post(countryPhoneCodeSpinner::performClick);
            } else {
                View.OnClickListener areaClickListener = this.clickSelectablePhoneArea;
                if (areaClickListener != null) {
                    areaClickListener.onClick(view);
                }
            }
        } else {
            listener.onClick(view);
        }
    }

    /**
     * Refills the existing dataTextSet list in place instead of creating a new one. An adapter
     * already holding that list therefore sees the new labels after notifyDataSetChanged. Each
     * label is the item's text, a space, and its formatted code.
     */
    public final void updateDataTextSet(List items) {
        this.dataTextSet.clear();
        ArrayList texts = this.dataTextSet;
        Iterable iterable = (Iterable)items;
        // The list is presized to the size of items, or to 10 when items is not a Collection.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            collection.add(((BaseComboBoxItem)item).text + " " + ViewUtils.formatCountryCode(((BaseComboBoxItem)item).secondText));
        }

        texts.addAll((Collection)collection);
    }

    /**
     * Returns null when geo-blocking is off. Otherwise it applies "+"→"00" to getCountryPhoneCode,
     * so a field reading "+40" gives "0040".
     */
    public final String getAreaCodeIfGeoBlockingActive() {
        String areaCode;
        if (this.geoBlockingActive) {
            String countryPhoneCode = this.getCountryPhoneCode();
            areaCode = countryPhoneCode.replace("+", "00");
        } else {
            areaCode = null;
        }

        return areaCode;
    }

    /**
     * Under geo-blocking, a selected item's secondText is returned as it stands. Without a
     * selected item, the field text is returned with "+" changed to "00". With geo-blocking off,
     * the raw field text is returned.
     */
    public final String getCountryPhoneCode() {
        String code;
        if (this.geoBlockingActive) {
            BaseComboBoxItem item = this.selectedItem;
            String selectedCode = item != null ? item.secondText : null;
            String result;
            if (selectedCode != null) {
                result = selectedCode;
            } else {
                String text = ((BaseEditText) this.getViewCached(R.id.countryPhoneCodeEditText)).
                        getText().toString();
                result = text.replace("+", "00");
            }

            code = result;
        } else {
            code = ((BaseEditText) this.getViewCached(R.id.countryPhoneCodeEditText)).
                    getText().toString();
        }

        return code;
    }

    /**
     * A field that is not required always passes and has its error cleared. A required field is
     * full-matched, with a failure showing validationErrorText.
     */
    public final boolean validate() {
        if (!this.required) {
            this.clearError();
            return true;
        } else {
            if (this.geoBlockingActive) {
                BaseComboBoxItem item = this.selectedItem;
                // With geo-blocking on and a selected item that has its own pattern, the number is
                // matched in full against that pattern. The validationRegex match below is
                // then skipped.
                if ((item != null ? item.thirdText : null) != null) {
                    String targetEnding = this.getPhoneNumber();
                    BaseComboBoxItem selected = this.selectedItem;
                    String itemRegex;
                    if (selected != null) {
                        itemRegex = selected.thirdText;
                    } else {
                        itemRegex = null;
                    }

                    // itemRegex is not null here because of the check above, so compile cannot
                    // receive null. matches() requires the whole number to fit. For example, with
                    // pattern "\\d{9}", "712345678" passes and "0712" fails.
                    if (Pattern.compile(itemRegex).matcher((CharSequence)targetEnding).matches()) {
                        this.clearError();
                        return true;
                    }

                    this.showError(this.validationErrorText);
                    return false;
                }
            }

            String phoneNumber = this.getPhoneNumber();
            String regex = this.validationRegex;
            boolean matches;
            // The pattern is compiled on every call. An invalid config pattern makes compile throw
            // PatternSyntaxException.
            if (regex != null) {
                Pattern pattern = Pattern.compile(regex);
                matches = pattern.matcher((CharSequence)phoneNumber).matches();
            } else {
                // With no regex, any non-empty number passes and "" fails.
                matches = phoneNumber.length() > 0;
            }

            if (matches) {
                this.clearError();
                return true;
            } else {
                this.showError(this.validationErrorText);
                return false;
            }
        }
    }

    /**
     * Under geo-blocking the value goes through formatCountryCode, and otherwise it is stored as
     * given.
     */
    public final void setCountryPhoneCode(String value) {
        if (this.geoBlockingActive) {
            ((BaseEditText) this.getViewCached(R.id.countryPhoneCodeEditText)).
                    setText(ViewUtils.formatCountryCode(value));
        } else {
            ((BaseEditText) this.getViewCached(R.id.countryPhoneCodeEditText)).setText(value);
        }

    }

    /**
     * Resets the selection and refills the label list to match the new items. An attached spinner
     * shows them only after the adapter is notified, as onPhoneClick does.
     */
    public final void setDataSet(List<BaseComboBoxItem> value) {
        this.dataSet = value;
        this.selectedItem = null;
        this.updateDataTextSet(value);
    }

    public final void setDataTextSet(ArrayList<String> dataTextSet) {
        this.dataTextSet = dataTextSet;
    }

    /**
     * A null value makes the switch throw
     * NullPointerException.
     */
    public final void setErrorVisibility(VerticalAnchor value) {
        // BOTTOM hides the top error text and the title, shows the lower error text and sets the
        // number field height to 44dp. Every other value shows the top error text and the title
        // and hides the lower one.
        switch(value) {
            case BOTTOM:
                ((BaseTextViewRegular)this.getViewCached(R.id.validationTextView)).
                        setVisibility(View.GONE);
                ((BaseTextViewSemiBold)this.getViewCached(R.id.titleTextView)).
                        setVisibility(View.GONE);
                ((BaseTextViewRegular)this.getViewCached(R.id.phoneNumberErrorTextView)).
                        setVisibility(View.VISIBLE);
                ((BaseEditText)this.getViewCached(R.id.phoneNumberEditText)).
                        getLayoutParams().height = ViewUtils.dpToPx(44);
                break;
            default:
                ((BaseTextViewRegular)this.getViewCached(R.id.phoneNumberErrorTextView)).
                        setVisibility(View.GONE);
                ((BaseTextViewRegular)this.getViewCached(R.id.validationTextView)).
                        setVisibility(View.VISIBLE);
                ((BaseTextViewSemiBold)this.getViewCached(R.id.titleTextView)).
                        setVisibility(View.VISIBLE);
        }

        this.errorVisibility = value;
    }

    /**
     * Only true changes the views: it shows the select icon, makes the code area clickable and
     * attaches the spinner. false only stores the flag.
     */
    public final void setGeoBlockingActive(boolean value) {
        this.geoBlockingActive = value;
        if (value) {
            ((AppCompatImageView)this.getViewCached(R.id.countryPhoneCodeSelectIcon)).setVisibility(View.VISIBLE);
            ((RelativeLayout)this.getViewCached(R.id.countryPhoneCodeLayout)).
                    setOnClickListener(new PhoneClickListener(this, 3));
            // The progress bar stays visible until hideProgress is called. The area listener
            // receives a null view here, so it must accept null.
            if (this.selectFromApiData && ((BaseEditText)this.getViewCached(R.id.phoneNumberEditText)).isFocusable()) {
                ((ProgressBar)this.getViewCached(R.id.countryPhoneCodeProgressBar)).setVisibility(View.VISIBLE);
                View.OnClickListener areaClickListener = this.clickSelectablePhoneArea;
                if (areaClickListener != null) {
                    areaClickListener.onClick((View)null);
                }
            }

            this.updateDataTextSet(this.dataSet);
            Spinner spinner = (Spinner)this.getViewCached(R.id.countryPhoneCodeSpinner);
            if (spinner != null) {
                // The adapter holds this dataTextSet list object, which is the list that
                // updateDataTextSet refills in place.
                spinner.setAdapter(new ArrayAdapter(spinner.getContext(), android.R.layout.simple_list_item_1, this.dataTextSet));
                spinner.setOnItemSelectedListener(new SpinnerItemListener(this, 2));
            }
        }

    }

    public final void setPhoneNumber(String value) {
        BaseEditText phoneNumberEditText = (BaseEditText)this.getViewCached(R.id.phoneNumberEditText);
        if (phoneNumberEditText != null) {
            phoneNumberEditText.setText((CharSequence)value);
        }

    }

    public final void setTitle(String value) {
        ((BaseTextViewSemiBold)this.getViewCached(R.id.titleTextView)).setText((CharSequence)value);
    }

    public final void setValidationErrorText(String validationErrorText) {
        this.validationErrorText = validationErrorText;
    }

    // Looks a view up by id once and caches it.
    public final View getViewCached(int key) {
        Integer boxedKey = key;
        View view;
        // A cache miss falls back to findViewById. A null result is not stored, so a missing id is
        // searched again on each call and returns null.
        if ((view = (View)this.viewCache.get(boxedKey)) == null) {
            View found = this.findViewById(key);
            if (found != null) {
                this.viewCache.put(boxedKey, found);
                view = found;
            } else {
                view = null;
            }
        }

        return view;
    }

    public final void hideProgress() {
        ((ProgressBar)this.getViewCached(R.id.countryPhoneCodeProgressBar)).setVisibility(View.GONE);
    }

    public final View.OnClickListener getClickSelectablePhoneArea() {
        return this.clickSelectablePhoneArea;
    }

    public final List<BaseComboBoxItem> getDataSet() {
        return this.dataSet;
    }

    public final ArrayList<String> getDataTextSet() {
        return this.dataTextSet;
    }

    public final boolean getDidUserTouch() {
        return this.didUserTouch;
    }

    public final VerticalAnchor getErrorVisibility() {
        return this.errorVisibility;
    }

    public final View.OnClickListener getOnClick() {
        return this.onClick;
    }

    /**
     * Returns the raw field text, without trimming or formatting.
     */
    public final String getPhoneNumber() {
        return ((BaseEditText)this.getViewCached(R.id.phoneNumberEditText)).
                getText().toString();
    }

    /**
     * Under geo-blocking with no selection and "+40" in the field, this gives "0040 712345678" for
     * the number "712345678".
     */
    public final String getPhoneNumberWithAreaCode() {
        return this.getCountryPhoneCode() + " " + this.getPhoneNumber();
    }

    public final boolean getSelectFromApiData() {
        return this.selectFromApiData;
    }

    public final BaseComboBoxItem getSelectedItem() {
        return this.selectedItem;
    }

    public final String getTitle() {
        return ((BaseTextViewSemiBold)this.getViewCached(R.id.titleTextView)).getText().toString();
    }

    public final String getValidationErrorText() {
        return this.validationErrorText;
    }

    public final String getValidationRegex() {
        return this.validationRegex;
    }

    public final void setClickSelectablePhoneArea(View.OnClickListener clickSelectablePhoneArea) {
        this.clickSelectablePhoneArea = clickSelectablePhoneArea;
    }

    public final void setDidUserTouch(boolean didUserTouch) {
        this.didUserTouch = didUserTouch;
    }

    /**
     * Only focusability changes. setGeoBlockingActive checks it before showing the progress bar
     * and calling the area listener.
     */
    public final void setEditable(boolean editable) {
        ((BaseEditText)this.getViewCached(R.id.phoneNumberEditText)).setFocusable(editable);
    }

    public final void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public final void setSelectFromApiData(boolean selectFromApiData) {
        this.selectFromApiData = selectFromApiData;
    }

    public final void setSelectedItem(BaseComboBoxItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Setting the regex here does not rebuild the length filter, which only the constructor and
     * selectCountry apply.
     */
    public final void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }
}
