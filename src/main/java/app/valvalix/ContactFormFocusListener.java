/*
 * Validates the contact form's text fields as focus moves, one listener instance per field chosen
 * by action: 0 the order number, 1 the first name, 2 the surname, 3 the email, and any other value
 * the message. Each branch reads its field through the fragment, either from the data binding or
 * by requireView().findViewById, then sets the field's background, its error label's visibility
 * and, for the two name fields, a validity flag on the fragment. Checks run only when focus is
 * lost; gaining focus falls through to the reset at the end of each branch.
 */
package app.valvalix;

import android.view.View;


import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;

import java.util.regex.Pattern;

import ro.belrator.global.R;

import app.databinding.ValvaLixMessageBinding;

import util.ViewUtils;

public final class ContactFormFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final ValvaLixFormFragment fragment;

    public ContactFormFocusListener(ValvaLixFormFragment valvaLixFormFragment, int action) {
        this.action = action;
        this.fragment = valvaLixFormFragment;
    }

    /**
     * Every path ends in a return, so one outcome applies per focus change; the fragment's view
     * must exist, since requireView() throws IllegalStateException when it does not.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ValvaLixFormFragment valvaLixFormFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // The order number passes on blur at 12 or more characters: for example, a
                // 12-character entry gets the rounded_rectangle background, and its error title
                // becomes INVISIBLE, which keeps the title's layout space.
                if (!hasFocus && ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).orderNumberEditText.getText().toString().length() >= 12) {
                    ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.orderNumberEditText)).setBackgroundResource(R.drawable.rounded_rectangle);
                    ((BaseTextView) valvaLixFormFragment.requireView().findViewById(R.id.errortextOrderNumberTitle)).setVisibility(View.INVISIBLE);
                    return;
                }
                if (!hasFocus) {
                    CharSequence text = ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).orderNumberEditText.getText();
                    Integer length = text != null ? Integer.valueOf(text.length()) : null;
                    // Reached only on blur with fewer than 12 characters, for example 11: the
                    // field gets the error background, firstLoad is cleared and the error title is
                    // made visible.
                    if (length.intValue() < 12) {
                        BaseEditText baseEditText = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.orderNumberEditText);
                        ViewUtils.showErrorBackground(baseEditText);
                        valvaLixFormFragment.firstLoad = false;
                        ((BaseTextView) valvaLixFormFragment.requireView().findViewById(R.id.errortextOrderNumberTitle)).setVisibility(View.VISIBLE);
                        return;
                    }
                }
                ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.orderNumberEditText)).setBackgroundResource(R.drawable.rounded_rectangle);
                ((BaseTextView) valvaLixFormFragment.requireView().findViewById(R.id.errortextOrderNumberTitle)).setVisibility(View.INVISIBLE);
                // Reached when the field gains focus, so the error styling is removed while the
                // user edits.
                return;
            }
            case 1: {
                // A first name of 1 to 63 characters is accepted on blur; 64 or more gets the
                // error background and isFirstNameValid false, while the emFirstName label is left
                // as it was.
                if (!hasFocus) {
                    String firstName = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.firstNameEditText)).getText().toString();
                    if (firstName.length() != 0) {
                        if (((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.firstNameEditText)).getText().length() > 63) {
                            BaseEditText baseEditText2 = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.firstNameEditText);
                            ViewUtils.showErrorBackground(baseEditText2);
                            valvaLixFormFragment.isFirstNameValid = false;
                            return;
                        }
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).firstNameEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                        // Only this path sets isFirstNameValid to true; the empty case below shows
                        // the label but does not touch the flag.
                        valvaLixFormFragment.isFirstNameValid = true;
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emFirstName.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                // An empty first name on blur gets the error background and a visible emFirstName
                // label.
                if (!hasFocus) {
                    String firstName = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.firstNameEditText)).getText().toString();
                    if (firstName.length() == 0) {
                        BaseEditText baseEditText3 = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.firstNameEditText);
                        ViewUtils.showErrorBackground(baseEditText3);
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emFirstName.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).firstNameEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emFirstName.setVisibility(View.INVISIBLE);
                return;
            }
            // The surname follows the first name's rules: 1 to 63 characters is accepted with
            // isSurnameValid true, 64 or more is marked invalid, and an empty value shows
            // emSurname.
            case 2: {
                if (!hasFocus) {
                    String surname = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.surnameEditText)).getText().toString();
                    if (surname.length() != 0) {
                        if (((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.surnameEditText)).getText().length() > 63) {
                            BaseEditText baseEditText4 = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.surnameEditText);
                            ViewUtils.showErrorBackground(baseEditText4);
                            valvaLixFormFragment.isSurnameValid = false;
                            return;
                        }
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).surnameEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                        valvaLixFormFragment.isSurnameValid = true;
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emSurname.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                if (!hasFocus) {
                    String surname = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.surnameEditText)).getText().toString();
                    if (surname.length() == 0) {
                        BaseEditText baseEditText5 = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.surnameEditText);
                        ViewUtils.showErrorBackground(baseEditText5);
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emSurname.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).surnameEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emSurname.setVisibility(View.INVISIBLE);
                return;
            }
            // The email is checked in up to three passes on blur, each of which trims the
            // binding's text and matches it against the fragment's emailPattern; the passes are
            // gated on the length of the email view's toString().
            case 3: {
                // The pattern string is read once but compiled in each pass, so it must be a valid
                // regex or Pattern.compile throws PatternSyntaxException.
                String emailPattern = valvaLixFormFragment.emailPattern;
                if (!hasFocus) {
                    String emailField = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.emailEditText)).toString();
                    if (emailField.length() == 0) {
                        String email = ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emailEditText.getText().toString();
                        // strip leading and trailing characters up to ' '
                        int end = email.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            // While startFound is false the front index is tested; after that the
                            // back index is tested, and the first non-blank char at the back stops
                            // the loop.
                            boolean isBlank = email.charAt(startFound ? end : start) <= ' ';
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                        String trimmed = email.subSequence(start, end + 1).toString();
                        Pattern compile = Pattern.compile(emailPattern);
                        // matches() needs the whole trimmed string to fit the pattern, not just
                        // part of it; a miss shows the error background and the emEposta label.
                        if (!compile.matcher(trimmed).matches()) {
                            BaseEditText baseEditText6 = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.emailEditText);
                            ViewUtils.showErrorBackground(baseEditText6);
                            ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emEposta.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
                if (!hasFocus) {
                    String emailField = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.emailEditText)).toString();
                    if (emailField.length() != 0) {
                        String email = ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emailEditText.getText().toString();
                        // strip leading and trailing characters up to ' '
                        int end = email.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean isBlank = email.charAt(startFound ? end : start) <= ' ';
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                        String trimmed = email.subSequence(start, end + 1).toString();
                        Pattern compile = Pattern.compile(emailPattern);
                        // A full match clears the error styling and returns; a non-match falls
                        // through to the third pass, which repeats the trim and flags the error.
                        if (compile.matcher(trimmed).matches()) {
                            ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emailEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                            ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emEposta.setVisibility(View.INVISIBLE);
                            return;
                        }
                    }
                }
                if (!hasFocus) {
                    String emailField = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.emailEditText)).toString();
                    if (emailField.length() != 0) {
                        String email = ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emailEditText.getText().toString();
                        // strip leading and trailing characters up to ' '
                        int end = email.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean isBlank = email.charAt(startFound ? end : start) <= ' ';
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                        String trimmed = email.subSequence(start, end + 1).toString();
                        Pattern compile = Pattern.compile(emailPattern);
                        // Same test as the pass above with the result inverted, so an email that
                        // did not match gets the error background and a visible emEposta.
                        if (!compile.matcher(trimmed).matches()) {
                            BaseEditText baseEditText7 = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.emailEditText);
                            ViewUtils.showErrorBackground(baseEditText7);
                            ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emEposta.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emailEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emEposta.setVisibility(View.INVISIBLE);
                return;
            }
            // The message field uses transparent_bg rather than rounded_rectangle, and it toggles
            // counterText alongside the emMessage error label.
            default: {
                if (!hasFocus) {
                    String message = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.messageEditText)).getText().toString();
                    // A non-empty message on blur shows the counter and hides the error label.
                    if (message.length() != 0) {
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).messageEditText.setBackgroundResource(R.drawable.transparent_bg);
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emMessage.setVisibility(View.INVISIBLE);
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).counterText.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                if (!hasFocus) {
                    String message = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.messageEditText)).getText().toString();
                    // An empty message on blur sets counterText to GONE, so it frees its space
                    // while emMessage is shown in its place.
                    if (message.length() == 0) {
                        BaseEditText baseEditText8 = (BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.messageEditText);
                        ViewUtils.showErrorBackground(baseEditText8);
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).messageEditText.setBackgroundResource(R.drawable.transparent_bg);
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).counterText.setVisibility(View.GONE);
                        ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emMessage.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).messageEditText.setBackgroundResource(R.drawable.transparent_bg);
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).emMessage.setVisibility(View.INVISIBLE);
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).counterText.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
