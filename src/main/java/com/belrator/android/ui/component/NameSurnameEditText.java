/*
 * Provides a name-and-surname input built from an inflated layout holding a title, an edit field
 * and a validation message, each reached through findCachedView, which stores lookups in
 * viewCache. validate() uses the required flag, specialRegex and shouldShowSpecialError to accept
 * or reject the text, then calls showError or clearError, which keep the message and the field
 * background in step. Validation runs by itself when the edit field loses focus and can also be
 * called directly. getFirstName and getLastName split the trimmed text at its last space, so any
 * middle names stay with the first name.
 */
package com.belrator.android.ui.component;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import app.common.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ro.belrator.global.R;

import util.ViewUtils;

public final class NameSurnameEditText extends RelativeLayout {

    public static final int DEFAULT_STYLE_ATTR = 0;
    /**
     * Maps an Integer view id to the child View found for it, filled only by findCachedView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * When non-null, this pattern replaces the two-word check in validate(); when null, a first
     * and last name are required.
     */
    public String specialRegex;
    /**
     * Picks which message a failed specialRegex check shows: the special-regex text when true, the
     * generic name error when false.
     */
    public boolean shouldShowSpecialError;
    /**
     * When false, validate() skips every check, clears any error and returns true, even for empty
     * text.
     */
    public boolean required;

    /**
     * Instantiates a new NameSurnameEditText
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public NameSurnameEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Attaching to this layout makes the inflated title, edit and message views children of
        // this component, so findViewById inside findCachedView can reach them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.name_surname_edit_text, this,
                true);
        BaseEditText nameSurnameEditText = (BaseEditText) this.findCachedView(R.id.nameSurname);
        if (nameSurnameEditText != null) {
            nameSurnameEditText.setOnFocusChangeListener((view, hasFocus) -> {
                // Checked when the field loses focus.
                if (!hasFocus) {
                    validate();
                }
            });
        }
    }

    /**
     * Shows error message under edit text
     *
     * @param message error message
     */
    public final void showError(String message) {
        // The message view and the edit field background are changed together so the field reads
        // as invalid only while a message is shown.
        BaseTextViewRegular showError = (BaseTextViewRegular) this.findCachedView(R.id.validationTextView);
        if (showError != null) {
            showError.setText(message);
        }
        BaseEditText nameSurnameEditText = (BaseEditText) this.findCachedView(R.id.nameSurname);
        if (nameSurnameEditText != null) {
            nameSurnameEditText.setBackgroundResource(R.drawable.bg_edittext_error);
        }

    }

    /**
     * Clears error message under edit text.
     */
    public final void clearError() {
        BaseTextViewRegular check = (BaseTextViewRegular) this.findCachedView(R.id.validationTextView);
        if (check != null) {
            // Setting an empty string rather than hiding the view leaves the message view in
            // place.
            check.setText("");
        }
        BaseEditText nameSurname = (BaseEditText) this.findCachedView(R.id.nameSurname);
        if (nameSurname != null) {
            nameSurname.setBackgroundResource(R.drawable.bg_edittext);
        }

    }

    /**
     * Validates name surname edit text.
     *
     * @return true if valid
     */
    public final boolean validate() {
        if (required) {
            // getText() is not trimmed here, so text made only of spaces passes this empty check
            // and fails later on the regex or word-count rule.
            if (this.getText().length() == 0) {
                this.showError(AppUtils.getLocalizedStringFromContext(this.getContext(),
                        R.string.nameSurnameError));
                return false;
            }
            if (specialRegex != null) {
                // String.valueOf only receives a non-null pattern here, because of the check just
                // above.
                if (!ViewUtils.matchesRegex(this.getText(), String.valueOf(this.specialRegex))) {
                    String localizedString;
                    if (this.shouldShowSpecialError) {
                        localizedString = AppUtils.getLocalizedStringFromContext(this.getContext(),
                                R.string.nameSurnameSpecialRegexErrorText);
                    } else {
                        localizedString = AppUtils.getLocalizedStringFromContext(this.getContext(),
                                R.string.nameSurnameError);
                    }
                    this.showError(localizedString);
                    return false;
                }
            } else {
                // Without a special regex, a first and a last name separated by a space are required
                List string = StringsKt.split(StringsKt.trim((CharSequence) this.getText()).toString(),
                        new String[]{" "}, false, 0);
                // Kotlin split with limit 0 keeps empty parts: "Ana Pop" gives ["Ana", "Pop"] and
                // passes, "Ana" gives one part and fails, and "Ana  Pop" with two spaces gives
                // ["Ana", "", "Pop"], whose empty second part fails.
                if (string.size() < 2
                        || ((CharSequence) StringsKt.split(
                                StringsKt.trim((CharSequence) this.getText()).toString(), new String[]{" "}, false, 0).get(1)).length()
                        == 0) {
                    this.showError(AppUtils.getLocalizedStringFromContext(this.getContext(),
                            R.string.nameSurnameError));
                    return false;
                }
            }
        }
        // Reached when required is false or every check passed, so any earlier error message is
        // removed.
        this.clearError();
        return true;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Sets title of name surname edit text.
     *
     * @param title title of name surname edit text
     */
    public final void setTitle(@NotNull String title) {
        BaseTextViewSemiBold nameSurnameEditText = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (nameSurnameEditText != null) {
            nameSurnameEditText.setText(title);
        }

    }

    /**
     * Sets place holder of name surname edit text.
     *
     * @param value name surname edit text place holder
     */
    public final void setPlaceholder(@NotNull String value) {
        BaseEditText placeholder = (BaseEditText) this.findCachedView(R.id.nameSurname);
        if (placeholder != null) {
            placeholder.setHint(value);
        }

    }

    /**
     * Sets text content of name surname edit text.
     *
     * @param value the text content of name surname edit text
     */
    public final void setText(@NotNull String value) {

        BaseEditText nameSurname = (BaseEditText) this.findCachedView(R.id.nameSurname);
        if (nameSurname != null) {
            nameSurname.setText(value);
        }

    }

    /**
     * Retrieves title of name surname edit text.
     *
     * @return title of name surname edit text
     */
    @NotNull
    public final String getTitle() {
        CharSequence titleTextView;
        String titleText;
        BaseTextViewSemiBold nameSurname = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (nameSurname != null) {
            titleTextView = nameSurname.getText();
        } else {
            titleTextView = null;
        }

        CharSequence charSequence = titleTextView;
        if (charSequence == null) {
            titleText = "";
        } else {
            titleText = charSequence.toString();
            if (titleText == null) {
                titleText = "";
            }
        }
        return titleText;
    }

    /**
     * Retrieves place holder of name surname edit text.
     *
     * @return place holder of name surname edit text
     */
    @NotNull
    public final String getPlaceholder() {
        CharSequence editTextHint;
        String editTextHintText;
        BaseEditText placeholder = (BaseEditText) this.findCachedView(R.id.nameSurname);
        if (placeholder != null) {
            editTextHint = placeholder.getHint();
        } else {
            editTextHint = null;
        }

        CharSequence charSequence = editTextHint;
        if (charSequence == null) {
            editTextHintText = "";
        } else {
            editTextHintText = charSequence.toString();
            if (editTextHintText == null) {
                editTextHintText = "";
            }

        }
        return editTextHintText;
    }

    @NotNull
    public final String getText() {
        // Returns "" both when the edit view is absent and when its Editable is null, so callers
        // never receive null.
        EditText editText = (BaseEditText) this.findCachedView(R.id.nameSurname);
        CharSequence editText2;
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                editText2 = editable.toString();
            } else {
                editText2 = null;
            }
        } else {
            editText2= null;
        }

        CharSequence charSequence = editText2;
        return charSequence != null ? charSequence.toString() : "";
    }

    public final void setImeOptions(int value) {
        BaseEditText nameSurnameEditText = (BaseEditText) this.findCachedView(R.id.nameSurname);
        if (nameSurnameEditText != null) {
            nameSurnameEditText.setImeOptions(value);
        }
    }

    public final int getImeOptions() {
        // Unlike setImeOptions, this casts the lookup result without a null check, so it needs the
        // nameSurname view to exist in the inflated layout.
        return ((BaseEditText) this.findCachedView(R.id.nameSurname)).getImeOptions();
    }

    /**
     * Takes everything after the last space of the trimmed text as the last name, so multi-part
     * names keep only their final word.
     */
    @NotNull
    public final String getLastName() {
        String result;
        // Fewer than two entries returns "". This count and the slicing below both use the n0
        // result.
        if (StringsKt.split(StringsKt.trim((CharSequence) this.getText()).toString(), new String[]{" "}, false, 0).size()
                >= 2) {
            String trimmedText = StringsKt.trim((CharSequence) this.getText()).toString();
            String trimmedTextForIndex = StringsKt.trim((CharSequence) this.getText()).toString();
            // Searching the trimmed text means a trailing space cannot yield an empty last name.
            int spaceIndex = trimmedTextForIndex.lastIndexOf(" ");
            // For "Ana Maria Pop" the last space is at index 9, substring(9) is " Pop" with its
            // leading space, and the trim below gives "Pop".
            String lastNamePart = trimmedText.substring(spaceIndex);
            result = StringsKt.trim((CharSequence) lastNamePart).toString();
        } else {
            result = "";
        }

        return result;
    }

    /**
     * Get Edit Text
     */
    @NotNull
    public final EditText getEditText() {
        BaseEditText nameSurname = (BaseEditText) this.findCachedView(R.id.nameSurname);
        return nameSurname;
    }

    @NotNull
    public final String getFirstName() {
        String result;
        // The length test uses the untrimmed text, so "   " passes it, trims to "", finds no space
        // and returns "".
        if (this.getText().length() > 0) {
            String trimmedText = StringsKt.trim((CharSequence) this.getText()).toString();
            // The first name is everything before the last space: "Ana Maria Pop" gives index 9
            // and "Ana Maria", while "Ana" has no space and is returned whole.
            int spaceIndex = StringsKt.trim((CharSequence) this.getText()).toString().lastIndexOf(" ");
            // substring(0, spaceIndex) excludes the character at spaceIndex. A negative spaceIndex
            // keeps the whole text.
            String firstNamePart = spaceIndex >= 0 ? trimmedText.substring(0, spaceIndex) : trimmedText;
            // Trimming again removes extra spaces left before the last space, as in "Ana  Pop",
            // which gives "Ana".
            String trimmedFirstName = StringsKt.trim((CharSequence) firstNamePart).toString();
            result = trimmedFirstName;
        } else {
            result = "";
        }
        return result;
    }

    public final boolean getShouldShowSpecialErrorTextForSpecialRegex() {
        return this.shouldShowSpecialError;
    }

    public final void setShouldShowSpecialErrorTextForSpecialRegex(boolean shouldShow) {
        this.shouldShowSpecialError = shouldShow;
    }

    @Nullable
    public final String getSpecialRegex() {
        return this.specialRegex;
    }

    /**
     * Setting null switches validate() back to the space-separated first and last name rule.
     */
    public final void setSpecialRegex(@Nullable String specialRegex) {
        this.specialRegex = specialRegex;
    }

    /**
     * Looks up a child view by id and caches it.
     */
    public final View findCachedView(int id) {
        Map cache = this.viewCache;
        Integer viewId = id;
        // Only views that were found are cached; a missing id returns null and is looked up again
        // on the next call.
        View cachedView = (View) cache.get(viewId);
        View view = cachedView;
        if (cachedView == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            // Later calls with the same id return this stored view without walking the view
            // hierarchy again.
            cache.put(viewId, view);
        }

        return view;
    }
}
