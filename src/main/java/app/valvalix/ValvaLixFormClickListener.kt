/*
 * Handles taps on a help-form screen, with the behaviour picked by the action code fixed at
 * construction. Codes 0 to 2 refresh the adapter of one of three drop-down spinners and post a
 * ContactFormClickRunnable for that spinner. Code 3 validates the form fields, paints each field's
 * error or normal state, and calls fragment.submitForm() when every checked flag is true. Code 4
 * starts loading geo-blocking codes in the view model's scope, and any other code presses back.
 * All results go into flags and views owned by the fragment, so its view and binding must exist
 * when a click arrives.
 */
package app.valvalix

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.viewModelScope
import app.databinding.ValvaLixMessageBinding
import com.belrator.android.base.view.edittext.BaseEditText
import com.belrator.android.base.view.textview.BaseTextView
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment
import config.ConfigHelper
import kotlinx.coroutines.launch
import ro.belrator.global.R
import util.ViewUtils
import java.util.regex.Pattern

/**
 * One instance is tied to one action code, and the fragment and code never change, so a screen
 * attaches a separate listener per control. Every branch casts the fragment's binding to
 * ValvaLixMessageBinding, so the listener only works with a fragment inflated from that layout;
 * any other binding type throws ClassCastException.
 */
class ValvaLixFormClickListener(

    val fragment: ValvaLixFormFragment,
    val action: Int,

    ) : View.OnClickListener {

    /**
     * The view argument is never read. Only the action code steers the work, so the listener
     * behaves the same whichever view it is attached to.
     */
    override fun onClick(view: View?) {


        when (action) {
            // Unlike codes 1 and 2, this branch does not check for null, so the subject spinner
            // must already have an adapter when tapped or the !! throws. The runnable is posted to
            // the spinner's queue rather than run now, so it executes on the UI thread after this
            // click and the data-set notification have been handled.
            0 -> {
                val list =
                    (fragment.binding as ValvaLixMessageBinding).subjectSpinner.adapter as ArrayAdapter<String?>?

                // notify the data set changed to update the drop-down options
                list!!.notifyDataSetChanged()

                (fragment.binding as ValvaLixMessageBinding).subjectSpinner.post(ContactFormClickRunnable(fragment, 0))
            }

            // Same as code 0 but for the case-type spinner, except that a missing adapter makes
            // the tap do nothing and no runnable is posted.
            1 -> {
                val list2 =
                    (fragment.binding as ValvaLixMessageBinding).subjectTypeSpinner.adapter as ArrayAdapter<String?>?
                if (list2 != null) {
                    // notify the data set changed to update the drop-down options
                    list2.notifyDataSetChanged()
                    (fragment.binding as ValvaLixMessageBinding).subjectTypeSpinner.post(ContactFormClickRunnable(fragment, 1))
                }
            }
            // Same null-tolerant handling as code 1, applied to the sub-subject spinner with
            // runnable code 2.
            2 -> {
                val list3 =
                    (fragment.binding as ValvaLixMessageBinding).subSubjectSpinner.adapter as ArrayAdapter<String?>?
                if (list3 != null) {
                    // notify the data set changed to update the drop-down options
                    list3.notifyDataSetChanged()
                    (fragment.binding as ValvaLixMessageBinding).subSubjectSpinner.post(ContactFormClickRunnable(fragment, 2))
                }
            }
            // Every tap re-checks each field and overwrites the fragment's flags, so a field
            // corrected since the last attempt loses its error here. For the branch choice, an id
            // of "42" takes the short branch, while "0", null or empty take the full branch. A
            // non-numeric id such as "abc" gives null from toLongOrNull, which is not 0L, so it
            // also takes the short branch.
            3 -> {
                // With a non-zero, non-empty id only the case fields are validated
                if (ConfigHelper.getUserId(fragment.requireContext())?.toLongOrNull() != 0L &&
                    !ConfigHelper.getUserId(fragment.requireContext()).isNullOrEmpty()
                ) {
                    // A selection counts as present when either its text or its code is non-empty;
                    // only both empty marks it missing. Each field check follows one pattern: on
                    // failure, error background, visible em label and false flag; on success,
                    // rounded_rectangle background, INVISIBLE label (still taking its layout
                    // space) and true flag.
                    if (fragment.subject.isEmpty() && fragment.subjectCode.isEmpty()) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.subjectEditText))
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubject).visibility = View.VISIBLE
                        fragment.isTopicSelected = false
                    } else {
                        fragment.requireView().findViewById<BaseEditText>(R.id.subjectEditText)
                            .setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubject).visibility = View.INVISIBLE
                        fragment.isTopicSelected = true
                    }

                    // Case type is checked independently of topic, so one tap can show several
                    // errors at once.
                    if (fragment.subjectType.isEmpty() && fragment.subjectTypeCode.isEmpty()) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.subjectTypeEditText))

                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubjectType).visibility =
                            View.VISIBLE
                        fragment.isCaseTypeSelected = false
                    } else {
                        fragment.requireView().findViewById<BaseEditText>(R.id.subjectTypeEditText)
                            .setBackgroundResource(R.drawable.rounded_rectangle)

                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubjectType).visibility =
                            View.INVISIBLE
                        fragment.isCaseTypeSelected = true
                    }

                    if (fragment.subSubject.isEmpty() && fragment.subSubjectCode.isEmpty()) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.subSubjectEditText))
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubSubject).visibility = View.VISIBLE
                        fragment.isSubTopicSelected = false
                    } else {
                        fragment.requireView().findViewById<BaseEditText>(R.id.subSubjectEditText)
                            .setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubSubject).visibility = View.INVISIBLE
                        fragment.isSubTopicSelected = true
                    }
                    // Check whether orderNumberEditText is empty or not.
                    if (fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText).length() > 0) {
                        // If it isn't empty, check whether the length is less than 13.
                        //If the length is less than 13, flag as false and show error message
                        if (fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText).length() < 13) {
                            // A 12-character order number fails and a 13-character one passes. No
                            // upper limit is checked, so 20 characters also pass.
                            ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText))
                            //show error message
                            fragment.isOrderNumberValid = false
                            fragment.requireView().findViewById<BaseTextView>(R.id.errortextOrderNumberTitle).visibility =
                                View.VISIBLE
                        } else {
                            //Set default background color
                            fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText)
                                .setBackgroundResource(
                                    R.drawable.rounded_rectangle
                                )
                            //hide error message
                            fragment.isOrderNumberValid = true
                            fragment.requireView().findViewById<BaseTextView>(R.id.errortextOrderNumberTitle).visibility =
                                View.INVISIBLE
                        }
                    } else {
                        //If orderNumberEditText is empty, its flag is true with the default background color and invisible error title.
                        fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText)
                            .setBackgroundResource(
                                R.drawable.rounded_rectangle
                            )
                        fragment.isOrderNumberValid = true
                        fragment.requireView().findViewById<BaseTextView>(R.id.errortextOrderNumberTitle).visibility =
                            View.INVISIBLE
                    }
                    // If the message is empty, its flag will be false and the error message is shown.
                    if (fragment.requireView().findViewById<BaseEditText>(R.id.messageEditText).length() == 0) {
                        // The message box uses transparent_bg rather than rounded_rectangle for
                        // its normal state. The counter is GONE, taking no space, whenever
                        // emMessage is visible, and visible whenever emMessage is hidden, so the
                        // two never show together.
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.messageEditText))
                        fragment.isMessageValid = false
                        fragment.requireView().findViewById<BaseTextView>(R.id.emMessage).visibility = View.VISIBLE
                        (fragment.binding as ValvaLixMessageBinding).counterText.visibility = View.GONE
                    } else {
                        fragment.requireView().findViewById<BaseEditText>(R.id.messageEditText)
                            .setBackgroundResource(
                                R.drawable.transparent_bg
                            )
                        fragment.isMessageValid = true
                        fragment.requireView().findViewById<BaseTextView>(R.id.emMessage).visibility = View.INVISIBLE
                        (fragment.binding as ValvaLixMessageBinding).counterText.visibility = View.VISIBLE
                    }
                    //init Submit Form method if all criterias are true
                    if (fragment.isTopicSelected and fragment.isCaseTypeSelected and fragment.isOrderNumberValid and fragment.isSubTopicSelected and fragment.isMessageValid) {
                        // Only these five flags gate submission here. The name, surname, email and
                        // phone flags are neither updated nor read in this branch, so values left
                        // from an earlier full validation have no effect.
                        fragment.submitForm()
                    }
                } else {
                    //Validate all inputs
                    if (fragment.subject.isEmpty() && fragment.subjectCode.isEmpty()) {
                        // The full branch repeats the topic, case-type, sub-topic and order-number
                        // checks of the short branch, then adds the personal-contact fields, so
                        // changing one of the shared rules means changing both copies.
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.subjectEditText))
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubject).visibility = View.VISIBLE
                        fragment.isTopicSelected = false
                    } else {
                        fragment.requireView().findViewById<BaseEditText>(R.id.subjectEditText)
                            .setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubject).visibility = View.INVISIBLE
                        fragment.isTopicSelected = true
                    }

                    if (fragment.subjectType.isEmpty() && fragment.subjectTypeCode.isEmpty()) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.subjectTypeEditText))

                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubjectType).visibility =
                            View.VISIBLE
                        fragment.isCaseTypeSelected = false
                    } else {
                        fragment.requireView().findViewById<BaseEditText>(R.id.subjectTypeEditText)
                            .setBackgroundResource(R.drawable.rounded_rectangle)

                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubjectType).visibility =
                            View.INVISIBLE
                        fragment.isCaseTypeSelected = true
                    }

                    if (fragment.subSubject.isEmpty() && fragment.subSubjectCode.isEmpty()) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.subSubjectEditText))
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubSubject).visibility = View.VISIBLE
                        fragment.isSubTopicSelected = false
                    } else {
                        fragment.requireView().findViewById<BaseEditText>(R.id.subSubjectEditText)
                            .setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.requireView().findViewById<BaseTextView>(R.id.emSubSubject).visibility = View.INVISIBLE
                        fragment.isSubTopicSelected = true
                    }
                    // Check whether orderNumberEditText is empty or not.
                    if (fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText).length() > 0) {
                        // If it isn't empty, check whether the length is less than 13.
                        //If the length is less than 13, flag as false and show error message
                        if (fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText).length() < 13) {
                            ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText))
                            //show error message
                            fragment.isOrderNumberValid = false
                            fragment.requireView().findViewById<BaseTextView>(R.id.errortextOrderNumberTitle).visibility = View.VISIBLE
                        } else {
                            //Set default background color
                            fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText)
                                .setBackgroundResource(
                                    R.drawable.rounded_rectangle
                                )
                            //hide error message
                            fragment.isOrderNumberValid = true
                            fragment.requireView().findViewById<BaseTextView>(R.id.errortextOrderNumberTitle).visibility = View.INVISIBLE
                        }
                    } else {
                        //If orderNumberEditText is empty, its flag is true with the default background color and invisible error title.
                        fragment.requireView().findViewById<BaseEditText>(R.id.orderNumberEditText)
                            .setBackgroundResource(
                                R.drawable.rounded_rectangle
                            )
                        fragment.isOrderNumberValid = true
                        fragment.requireView().findViewById<BaseTextView>(R.id.errortextOrderNumberTitle).visibility =
                            View.INVISIBLE
                    }

                    // Names must be 1 to 63 characters long, and an empty first name also shows
                    // emFirstName.
                    if ((fragment.binding as ValvaLixMessageBinding).firstNameEditText.text.toString().isEmpty()) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.firstNameEditText))
                        fragment.isFirstNameValid = false
                        (fragment.binding as ValvaLixMessageBinding).emFirstName.visibility = View.VISIBLE
                    } else if (fragment.requireView().findViewById<BaseEditText>(R.id.firstNameEditText).length() > 63) {
                        // A 64-character name gets only the error background and a false flag.
                        // emFirstName keeps whatever visibility it had before, so no label appears
                        // for this case unless one was already shown.
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.firstNameEditText))
                        fragment.isFirstNameValid = false
                    } else {
                        (fragment.binding as ValvaLixMessageBinding).firstNameEditText.setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.isFirstNameValid = true
                        (fragment.binding as ValvaLixMessageBinding).emFirstName.visibility = View.INVISIBLE
                    }
                    // The surname follows the same 1-to-63 rule as the first name, with emSurname
                    // in place of emFirstName.
                    if ((fragment.binding as ValvaLixMessageBinding).surnameEditText.text.toString().isEmpty()) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.surnameEditText))
                        fragment.isSurnameValid = false
                        (fragment.binding as ValvaLixMessageBinding).emSurname.visibility = View.VISIBLE
                    } else if (fragment.requireView().findViewById<BaseEditText>(R.id.surnameEditText).length() > 63) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.surnameEditText))
                        fragment.isSurnameValid = false
                    } else {
                        (fragment.binding as ValvaLixMessageBinding).surnameEditText.setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.isSurnameValid = true
                        (fragment.binding as ValvaLixMessageBinding).emSurname.visibility = View.INVISIBLE
                    }

                    //Email Validation
                    if (fragment.requireView().findViewById<BaseEditText>(R.id.emailEditText).toString()
                            .isEmpty() && !Pattern.compile(fragment.emailPattern)
                            .matcher(
                                (fragment.binding as ValvaLixMessageBinding).emailEditText.text.toString().trim { it <= ' ' }
                            )
                            .matches()
                    ){
                        // Across the four branches, the outcome depends only on whether the email
                        // text fully matches fragment.emailPattern after trim removes leading and
                        // trailing characters at or below ' '. A match clears the error and sets
                        // isEmailValid to true. A mismatch shows emEposta and sets it to false, so
                        // an empty field fails unless the pattern accepts an empty string.
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.emailEditText))
                        fragment.isEmailValid = false
                        (fragment.binding as ValvaLixMessageBinding).emEposta.visibility = View.VISIBLE
                    } else if (fragment.requireView().findViewById<BaseEditText>(R.id.emailEditText).toString()
                            .isNotEmpty() && Pattern.compile(fragment.emailPattern)
                            .matcher(
                                (fragment.binding as ValvaLixMessageBinding).emailEditText.text.toString().trim { it <= ' ' }
                            )
                            .matches()
                    ) {
                        (fragment.binding as ValvaLixMessageBinding).emailEditText.setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.isEmailValid = true
                        (fragment.binding as ValvaLixMessageBinding).emEposta.visibility = View.INVISIBLE
                    } else if (fragment.requireView().findViewById<BaseEditText>(R.id.emailEditText).toString()
                            .isNotEmpty() && !Pattern.compile(fragment.emailPattern)
                            .matcher(
                                (fragment.binding as ValvaLixMessageBinding).emailEditText.text.toString().trim { it <= ' ' }
                            )
                            .matches()
                    ) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.emailEditText))
                        fragment.isEmailValid = false
                        (fragment.binding as ValvaLixMessageBinding).emEposta.visibility = View.VISIBLE
                    } else {
                        (fragment.binding as ValvaLixMessageBinding).emailEditText.setBackgroundResource(R.drawable.rounded_rectangle)
                        fragment.isEmailValid = true
                        (fragment.binding as ValvaLixMessageBinding).emEposta.visibility = View.INVISIBLE
                    }
                    // Whatever phoneEditText.validate() checks or displays happens inside that
                    // call. Only its Boolean result is kept, as isInputValid, and it joins the
                    // final check.
                    fragment.isInputValid = (fragment.binding as ValvaLixMessageBinding).phoneEditText.validate()

                    // Same message rule as in the short branch, reached through the binding
                    // instead of findViewById.
                    if ((fragment.binding as ValvaLixMessageBinding).messageEditText.length() == 0) {
                        ViewUtils.showErrorBackground(fragment.requireView().findViewById<BaseEditText>(R.id.messageEditText))
                        fragment.isMessageValid = false
                        (fragment.binding as ValvaLixMessageBinding).emMessage.visibility = View.VISIBLE
                        (fragment.binding as ValvaLixMessageBinding).counterText.visibility = View.GONE
                    } else {
                        (fragment.binding as ValvaLixMessageBinding).messageEditText.setBackgroundResource(R.drawable.transparent_bg)
                        fragment.isMessageValid = true
                        (fragment.binding as ValvaLixMessageBinding).emMessage.visibility = View.INVISIBLE
                        (fragment.binding as ValvaLixMessageBinding).counterText.visibility = View.VISIBLE
                    }
                    // Submission needs all nine flags to be true. Each one is set above in this
                    // branch, so the decision reflects only the input on this tap.
                    if (fragment.isEmailValid and fragment.isFirstNameValid and fragment.isMessageValid and
                        fragment.isInputValid and fragment.isSurnameValid and
                        fragment.isTopicSelected and fragment.isCaseTypeSelected and fragment.isSubTopicSelected and fragment.isOrderNumberValid
                    ) {
                        fragment.submitForm()
                    }
                }
            }
            4->{
                // geoBlockingType falls back to 0 when the page settings or the profile page are
                // absent, so the load still runs with that default.
                val geoBlockingType = fragment.viewModel.preferencesHelper.pageSettings?.profilePage?.geoBlockingType ?: 0
                // The load runs in viewModelScope, so it is cancelled if the view model is
                // cleared, and the click returns at once without waiting for it.
                fragment.viewModel.viewModelScope.launch { loadGeoBlockingCodes(fragment.viewModel, geoBlockingType) }

            }
            else -> {
                // Any code outside 0 to 4 acts as the system back press. Going through the
                // activity's dispatcher gives registered back callbacks the first chance to handle
                // it.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
