/*
 * Wraps an inflated edit text with a title, a description and a validation message, and checks the
 * typed text against rules. The rules come either from setters or from a list of
 * CountryAddressRuleValidation entries. validate first folds the rule list into the required,
 * minLength, maxLength and regex fields, then tests the text against them in that order. The first
 * failing check shows validationErrorText and gives the field the error background; a full pass
 * clears the message and restores the normal background. Clicks on the base layout and the edit
 * text go to ValidationClickListener instances made with this view, and text changes go to a
 * SearchTextWatcher.
 */
package com.belrator.android.ui.component;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewUtils;

import com.belrator.android.base.SearchTextWatcher;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.CountryAddressRuleValidation;

import java.util.LinkedHashMap;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callback.NavigationClickListener;
import app.ui.callback.ValidationClickListener;

public final class EditTextWithValidation extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The rule pass in validate can set this but never clears it; only setRequired can turn it
     * off.
     */
    public boolean required;
    /**
     * Null means no rule pass, and validate then uses whatever the fields already hold.
     */
    public List<CountryAddressRuleValidation> validationRules;
    public final LinkedHashMap viewCache;
    /**
     * Starts as a NavigationClickListener and can be swapped through setOnClick, which rejects
     * null.
     */
    public View.OnClickListener onClickListener;
    public String validationErrorText;
    /**
     * -1 in minLength or maxLength switches that check off; 0 or more is a bound on the text
     * length.
     */
    public int minLength;
    public int maxLength;
    /**
     * An empty pattern switches the regex check off.
     */
    public String regex;

    public EditTextWithValidation(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * The two-argument constructor passes 4, and 4 & 2 is 0, so the attribute set reaches the
     * super constructor; a mask of 2 or 6 would pass null instead.
     */
    public EditTextWithValidation(Context context, AttributeSet attributeSet, int defaultsMask) {
        // Bit 2 of the mask drops the attribute set.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        this.viewCache = new LinkedHashMap();
        // i2 is 0 and is the int argument to NavigationClickListener and to the base-layout
        // ValidationClickListener; the edit text's listener gets 1 instead.
        int i2 = 0;
        this.onClickListener = new NavigationClickListener(i2);
        this.validationErrorText = "";
        this.minLength = -1;
        this.maxLength = -1;
        this.regex = "";
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation has to come first, because before it findViewById finds none of these ids and
        // the listener calls below would run on null.
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_with_validation, this, true);
        TextView editText = (BaseEditText) findCachedView(R.id.editText);
        if (editText != null) {
            editText.addTextChangedListener(new SearchTextWatcher(this, 2));
        }
        ((ConstraintLayout) findCachedView(R.id.baseLayout)).setOnClickListener(new ValidationClickListener(this, i2));
        ((BaseEditText) findCachedView(R.id.editText)).setOnClickListener(new ValidationClickListener(this, 1));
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

    public final String getDescription() {
        TextView textView = (BaseTextViewRegular) this.findCachedView(R.id.descriptionTextView);
        if (textView != null) {
            CharSequence text = textView.getText();
            if (text != null) {
                String valueOf = String.valueOf(text);
                if (valueOf != null) {
                    return valueOf;
                }
            }
        }
        return "";
    }

    public final int getImeOptions() {
        return ((BaseEditText) this.findCachedView(R.id.editText)).getImeOptions();
    }

    public final int getMaxLength() {
        return this.maxLength;
    }

    public final int getMinLength() {
        return this.minLength;
    }

    public final View.OnClickListener getOnClick() {
        return this.onClickListener;
    }

    public final String getPlaceholder() {
        TextView textView = (BaseEditText) this.findCachedView(R.id.editText);
        if (textView != null) {
            CharSequence hint = textView.getHint();
            if (hint != null) {
                String valueOf = String.valueOf(hint);
                if (valueOf != null) {
                    return valueOf;
                }
            }
        }
        return "";
    }

    public final String getRegex() {
        return this.regex;
    }

    /**
     * Returns "" when the edit text is missing or its text is null, so validate's length checks
     * then see 0.
     */
    public final String getText() {
        EditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                String valueOf = String.valueOf(text);
                if (valueOf != null) {
                    return valueOf;
                }
            }
        }
        return "";
    }

    public final String getTitle() {
        TextView textView = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (textView != null) {
            CharSequence text = textView.getText();
            if (text != null) {
                String valueOf = String.valueOf(text);
                if (valueOf != null) {
                    return valueOf;
                }
            }
        }
        return "";
    }

    public final String getValidationErrorText() {
        return this.validationErrorText;
    }

    public final List<CountryAddressRuleValidation> getValidationRule() {
        return this.validationRules;
    }

    public final void setDescription(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseTextViewRegular) this.findCachedView(R.id.descriptionTextView);
        if (textView != null) {
            textView.setText(value);
        }
        if (Intrinsics.areEqual(value, "")) {
            TextView textView2 = (BaseTextViewRegular) this.findCachedView(R.id.descriptionTextView);
            if (textView2 != null) {
                // An empty description takes no space. Any other text makes the view
                // View.VISIBLE.
                textView2.setVisibility(View.GONE);
            }
        } else {
            TextView textView3 = (BaseTextViewRegular) this.findCachedView(R.id.descriptionTextView);
            if (textView3 != null) {
                textView3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes an InputType flag combination and passes it straight to the edit text.
     */
    public final void setEditTextInputType(int inputType) {
        TextView textView = (BaseEditText) this.findCachedView(R.id.editText);
        if (textView != null) {
            textView.setInputType(inputType);
        }
    }

    /**
     * Changes only focusability: with false the field can no longer take input focus, while the
     * click listener set in the constructor still fires.
     */
    public final void setEditable(boolean editable) {
        ((BaseEditText) this.findCachedView(R.id.editText)).setFocusable(editable);
    }

    public final void setImeOptions(int imeOptions) {
        TextView textView = (BaseEditText) this.findCachedView(R.id.editText);
        if (textView != null) {
            textView.setImeOptions(imeOptions);
        }
    }

    /**
     * Overwritten on the next validate call if the rule list holds a type-2 entry.
     */
    public final void setMaxLength(int value) {
        this.maxLength = value;
    }

    /**
     * Overwritten likewise by a type-3 rule entry.
     */
    public final void setMinLength(int value) {
        this.minLength = value;
    }

    public final void setOnClick(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        this.onClickListener = onClickListener;
    }

    public final void setPlaceholder(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseEditText) this.findCachedView(R.id.editText);
        if (textView != null) {
            textView.setHint(value);
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Overwritten by validate when the rule list holds a type-4 entry; an empty string turns the
     * check off.
     */
    public final void setRegex(String regex) {
        Intrinsics.checkNotNullParameter(regex, "<set-?>");
        this.regex = regex;
    }

    public final void setText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseEditText) this.findCachedView(R.id.editText);
        if (textView != null) {
            textView.setText(value);
        }
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (textView != null) {
            textView.setText(value);
        }
    }

    public final void setValidationErrorText(String validationErrorText) {
        Intrinsics.checkNotNullParameter(validationErrorText, "<set-?>");
        this.validationErrorText = validationErrorText;
    }

    public final void setValidationRule(List<CountryAddressRuleValidation> rules) {
        this.validationRules = rules;
    }

    /**
     * Leaves the validation text view's visibility unchanged. It only writes the message and
     * switches the edit text to the error background, and validate undoes both on success.
     */
    public final void showValidationError(String message) {
        TextView textView = (BaseTextViewRegular) this.findCachedView(R.id.validationTextView);
        if (textView != null) {
            textView.setText(message);
        }
        View view = (BaseEditText) this.findCachedView(R.id.editText);
        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_edittext_error);
        }
    }

    /**
     * Returns true only when every active check passes. Example: with rules giving minimum 3 and
     * maximum 10, text "ab" passes the required check because its length 2 is not 0, but 2 < 3
     * fails the minimum check, so the error shows and the result is false. "abcdefghijk" (11
     * characters) fails the maximum check. "abcde" passes both and goes on to the regex check if a
     * pattern is set.
     */
    public final boolean validate() {
        List<CountryAddressRuleValidation> list = this.validationRules;
        if (list != null) {
            // Rule types: 1 required, 3 minimum length, 2 maximum length, 4 regex.
            for (CountryAddressRuleValidation next : list) {
                // A null type id, or an id outside 1 to 4, is skipped.
                Integer num = next.getAddressRuleValidationTypeId();
                if (num != null && num == 1) {
                    setRequired(true);
                } else if (num != null && num == 3) {
                    String condition = next.getCondition();
                    // The condition must be a decimal integer string, since Integer.parseInt
                    // throws NumberFormatException otherwise. A null condition resets the bound to
                    // -1, which is off.
                    this.minLength = condition != null ? Integer.parseInt(condition) : -1;
                } else if (num != null && num == 2) {
                    String condition = next.getCondition();
                    this.maxLength = condition != null ? Integer.parseInt(condition) : -1;
                } else if (num != null && num == 4) {
                    // A null pattern becomes "", which turns the regex check off.
                    String pattern = next.getCondition();
                    if (pattern == null) {
                        pattern = "";
                    }
                    this.regex = pattern;
                }
            }
        }
        // Checks run in this order and stop at the first failure, so every failure shows the same
        // validationErrorText whichever rule failed.
        if (this.required && getText().length() == 0) {
            showValidationError(this.validationErrorText);
            return false;
        }
        if (this.minLength != -1 && getText().length() < this.minLength) {
            showValidationError(this.validationErrorText);
            return false;
        }
        if (this.maxLength != -1 && getText().length() > this.maxLength) {
            showValidationError(this.validationErrorText);
            return false;
        }
        // Matching is done by ViewUtils.matchesRegex with the stored pattern; whether it needs a
        // full or a partial match is decided there.
        if (this.regex.length() > 0 && !ViewUtils.matchesRegex(getText(), this.regex)) {
            showValidationError(this.validationErrorText);
            return false;
        }
        // Reached only when every check passes: clears the message and restores the normal
        // background.
        TextView textView = (BaseTextViewRegular) this.findCachedView(R.id.validationTextView);
        if (textView != null) {
            textView.setText("");
        }
        View view = (BaseEditText) this.findCachedView(R.id.editText);
        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_edittext);
        }
        return true;
    }
}
