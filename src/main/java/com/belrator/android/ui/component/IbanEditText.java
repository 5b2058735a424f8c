/*
 * Collects an IBAN as a country-code label plus a number field, and checks the number when the
 * field loses focus or when validate is called. When required, validate reads the page settings
 * through ConfigHelper. A positive geo-blocking type checks the number against ibanRegex; anything
 * else checks its length against the bounds in the bank rule entry at OrderFieldTypes.iban's
 * ordinal. Failures go through showError and passes through clearError, which both write into two
 * error text views, and setErrorVisibility decides which of those, and whether the title, is
 * shown. Clicks on the base layout, number field and country code go to IbanClickListener
 * instances made with this view.
 */
package com.belrator.android.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewUtils;

import com.google.gson.Gson;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.BankAccountValidation;
import com.belrator.android.network.entity.OrderFieldTypes;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.ProfilePage;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callback.IbanClickListener;
import app.ui.callback.VerticalEdge;

import config.ConfigHelper;

public final class IbanEditText extends RelativeLayout {
    public final LinkedHashMap viewCache;
    /**
     * Set to VerticalEdge.TOP by the constructor without running setErrorVisibility, so the views
     * keep their layout visibility until that setter is called.
     */
    public VerticalEdge errorVisibility;
    public String ibanRegex;
    public final String initialText;
    /**
     * False makes validate clear any error and return true without reading the text.
     */
    public boolean required;
    public String validationErrorText;
    /**
     * Indexed by enum ordinal rather than searched; validate reads the entry at
     * OrderFieldTypes.iban's ordinal.
     */
    public ArrayList<BankAccountValidation> bankValidationRules;
    public Gson gson;

    public static final int DEFAULT_ZERO = 0;


    public IbanEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.viewCache = new LinkedHashMap();
        this.bankValidationRules = new ArrayList<>();
        this.gson = new Gson();
        initialText = "";
        ibanRegex = "";
        Intrinsics.checkNotNullParameter(context, "context");
        // The focus and click listeners below need the inflated views, so inflation must come
        // first.
        LayoutInflater.from(getContext()).inflate(R.layout.iban_edit_text, this, true);
        ((BaseEditText) findCachedView(R.id.ibanNumberEditText)).setOnFocusChangeListener((view, hasFocus) -> {
            // Checked when the field loses focus.
            if (!hasFocus) {
                // Its result is dropped; what matters is the error shown or cleared through
                // showError or clearError.
                validate();
            }
        });
        ((ConstraintLayout) findCachedView(R.id.baseLayout)).setOnClickListener(new IbanClickListener(this, DEFAULT_ZERO));
        ((BaseEditText) findCachedView(R.id.ibanNumberEditText)).setOnClickListener(new IbanClickListener(this, 1));
        ((BaseTextView) findCachedView(R.id.ibanCountryCodeTextView)).setOnClickListener(new IbanClickListener(this, 2));
        errorVisibility = VerticalEdge.TOP;
        validationErrorText = "";

    }

    // Looks a view up by id once and keeps it for later calls.
    public final View findCachedView(int id) {
        Integer key = id;
        LinkedHashMap cache = this.viewCache;
        View viewById = (View) cache.get(key);
        if (viewById == null) {
            viewById = this.findViewById(id);
            if (viewById != null) {
                cache.put(id, viewById);
            } else {
                viewById = null;
            }
        }
        return viewById;
    }

    public final ArrayList<BankAccountValidation> getBankValidationRules() {
        return this.bankValidationRules;
    }

    public final VerticalEdge getErrorVisibility() {
        return this.errorVisibility;
    }

    public final Gson getGson() {
        return this.gson;
    }

    public final String getIbanCountryCode() {
        return ((BaseTextView) this.findCachedView(R.id.ibanCountryCodeTextView)).getText().toString();
    }

    /**
     * Returns the raw typed text with no trimming, and validate measures this same text.
     */
    public final String getIbanNumber() {
        return ((BaseEditText) this.findCachedView(R.id.ibanNumberEditText)).getText().toString();
    }

    public final String getIbanRegex() {
        return this.ibanRegex;
    }

    public final String getTitle() {
        return ((BaseTextViewBold) this.findCachedView(R.id.titleTextView)).getText().toString();
    }

    public final String getValidationErrorText() {
        return this.validationErrorText;
    }

    public final void setBankValidationRules(ArrayList<BankAccountValidation> rules) {
        Intrinsics.checkNotNullParameter(rules, "<set-?>");
        this.bankValidationRules = rules;
    }

    public final void setEditable(boolean editable) {
        ((BaseEditText) this.findCachedView(R.id.ibanNumberEditText)).setFocusable(editable);
    }

    /**
     * Ordinal 0 hides ibanErrorText and the title, shows ibanValidationTextView and sets the
     * number field's layout height to ViewUtils.dpToPx(44). Any other ordinal swaps those three
     * visibilities back but leaves that height as set. Which constant has ordinal 0 follows
     * VerticalEdge's declaration order.
     */
    public final void setErrorVisibility(VerticalEdge verticalEdge) {
        Intrinsics.checkNotNullParameter(verticalEdge, "value");
        int ordinal = verticalEdge.ordinal();
        if (ordinal == 0) {
            ((BaseTextViewRegular) this.findCachedView(R.id.ibanErrorText)).setVisibility(View.GONE);
            ((BaseTextViewBold) this.findCachedView(R.id.titleTextView)).setVisibility(View.GONE);
            ((BaseTextViewRegular) this.findCachedView(R.id.ibanValidationTextView)).setVisibility(View.VISIBLE);
            ((BaseEditText) this.findCachedView(R.id.ibanNumberEditText)).getLayoutParams().height = ViewUtils.dpToPx(44);
        } else {
            ((BaseTextViewRegular) this.findCachedView(R.id.ibanValidationTextView)).setVisibility(View.GONE);
            ((BaseTextViewRegular) this.findCachedView(R.id.ibanErrorText)).setVisibility(View.VISIBLE);
            ((BaseTextViewBold) this.findCachedView(R.id.titleTextView)).setVisibility(View.VISIBLE);
        }
        // Stored after the views change, so getErrorVisibility reports the last value applied.
        this.errorVisibility = verticalEdge;
    }

    public final void setGson(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "<set-?>");
        this.gson = gson;
    }

    /**
     * The ibanCountryCodeTextView id must exist in the inflated layout, because the view is used
     * without a null check.
     */
    public final void setIbanCountryCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ((BaseTextView) this.findCachedView(R.id.ibanCountryCodeTextView)).setText(value);
    }

    public final void setIbanNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseEditText) this.findCachedView(R.id.ibanNumberEditText);
        if (textView != null) {
            textView.setText(value);
        }
    }

    public final void setIbanRegex(String ibanRegex) {
        Intrinsics.checkNotNullParameter(ibanRegex, "<set-?>");
        this.ibanRegex = ibanRegex;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ((BaseTextViewBold) this.findCachedView(R.id.titleTextView)).setText(value);
    }

    public final void setValidationErrorText(String validationErrorText) {
        Intrinsics.checkNotNullParameter(validationErrorText, "<set-?>");
        this.validationErrorText = validationErrorText;
    }

    /**
     * Writes the message into both error text views, and only the one made visible by
     * setErrorVisibility shows it. The error background goes on textLayout, not on the edit text.
     */
    public final void showError(String validationMessage) {
        Intrinsics.checkNotNullParameter(validationMessage, "validationMessage");
        ((ConstraintLayout) this.findCachedView(R.id.textLayout)).setBackgroundResource(R.drawable.bg_edittext_error);
        ((BaseTextViewRegular) this.findCachedView(R.id.ibanErrorText)).setText(validationMessage);
        ((BaseTextViewRegular) this.findCachedView(R.id.ibanValidationTextView)).setText(validationMessage);
    }

    /**
     * Reverses showError: normal background and empty text in both error views, with visibility
     * left as it is.
     */
    public final void clearError() {
        ((ConstraintLayout) this.findCachedView(R.id.textLayout)).setBackgroundResource(R.drawable.bg_edittext);
        ((BaseTextViewRegular) this.findCachedView(R.id.ibanErrorText)).setText("");
        ((BaseTextViewRegular) this.findCachedView(R.id.ibanValidationTextView)).setText("");
    }

    public final boolean validate() {
        if (this.required) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A null in the settings, the profile page or the geo-blocking type counts as 0, which
            // selects the length rules.
            PageSettings settings = ConfigHelper.getPageSettings(context);
            ProfilePage profilePage;
            Integer geoBlockingType;
            int geoBlocking;
            if (settings != null && (profilePage = settings.getProfilePage()) != null
                    && (geoBlockingType = profilePage.getGeoBlockingType()) != null) {
                geoBlocking = geoBlockingType;
            } else {
                geoBlocking = 0;
            }
            // With geo blocking the number is checked against the regex, otherwise against the length rules.
            if (geoBlocking > 0) {
                // This passes only when the text is not empty and the text also matches
                // ibanRegex.
                if (String.valueOf(((BaseEditText) this.findCachedView(R.id.ibanNumberEditText)).getText()).length() != 0
                        && ViewUtils.matchesRegex(((BaseEditText) this.findCachedView(R.id.ibanNumberEditText)).getText().toString(), this.ibanRegex)) {
                    clearError();
                    return true;
                }
                showError(this.validationErrorText);
                return false;
            }
            // Precondition: bankValidationRules holds an entry at this ordinal with non-null
            // minimum and maximum lengths. A shorter list throws IndexOutOfBoundsException, and a
            // null bound makes checkNotNull throw.
            OrderFieldTypes iban = OrderFieldTypes.iban;
            Integer minLenght = this.bankValidationRules.get(iban.ordinal()).getMinLenght();
            Intrinsics.checkNotNull(minLenght);
            int minLength = minLenght;
            Integer maxLenght = this.bankValidationRules.get(iban.ordinal()).getMaxLenght();
            Intrinsics.checkNotNull(maxLenght);
            int maxLength = maxLenght;
            int length = String.valueOf(((BaseEditText) this.findCachedView(R.id.ibanNumberEditText)).getText()).length();
            // Both bounds are inclusive: with a minimum of 15 and a maximum of 34, a 15- or
            // 34-character number passes, while 14 or 35 characters fail. Spaces typed in the
            // field count toward the length.
            if (!(minLength <= length && length <= maxLength)) {
                showError(this.validationErrorText);
                return false;
            }
            clearError();
            return true;
        }
        // Without the required flag no text, not even an empty one, is checked.
        clearError();
        return true;
    }
}
