/*
 * Handles item selections in the contact form's three spinners. Depending on kind, it reads the
 * code and name of the chosen item from the fragment's matching list, stores them on the fragment,
 * marks the field selected, and updates the field's text and error marker. Topic and case-type
 * choices also launch a coroutine in the ViewModel's scope. Each spinner's tag acts as a gate: a
 * selection is handled only while the tag is non-null, and handling it sets the tag back to null.
 */
package app.valvalix;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelKt;

import app.callbacks.SpinnerItemSelectedListener;
import app.databinding.ValvaLixMessageBinding;
import app.ui.callback.BaseComboBoxItem;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel;

import coroutines.CoroutineLauncher;
import ro.belrator.global.R;

public final class ValvaLixSpinnerListener extends SpinnerItemSelectedListener {

    // 0: topic spinner, 1: case type spinner, otherwise sub-topic spinner
    public final int kind;
    public final ValvaLixFormFragment fragment;

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int position, final long id) {
        switch (this.kind) {
        case 0:
            if (((ValvaLixMessageBinding) this.fragment.getBinding()).subjectSpinner.getTag() != null) {
                // secondText is taken as the code and text as the name; position indexes topicList
                // directly, and ArrayList.get throws if position is past the list's end.
                String code = ((BaseComboBoxItem) this.fragment.topicList.get(position)).secondText;
                String name = ((BaseComboBoxItem) this.fragment.topicList.get(position)).text;

                // An item missing either value is ignored, leaving the fragment state and the
                // spinner tag as they were.
                if (code != null && name != null) {
                    // The code goes into subject, which the case-type branch later sends with its
                    // request, and the name goes into subjectCode.
                    this.fragment.subject = code;
                    this.fragment.subjectCode = name;

                    ValvaLixFormViewModel viewModel = this.fragment.getViewModel();

                    // Launches ValvaLixFormLoadCoroutine with the chosen topic code in the
                    // ViewModel's scope, so the work is cancelled when the ViewModel is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new ValvaLixFormLoadCoroutine(viewModel, code, null), 3);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subjectEditText.setBackgroundResource(R.drawable.rounded_rectangle);

                    ((ValvaLixMessageBinding) this.fragment.getBinding()).emSubject.setVisibility(View.INVISIBLE);
                    this.fragment.isTopicSelected = true;
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subjectEditText.setText(name);
                    // A new topic invalidates the dependent choices, so both lower lists are
                    // emptied and their text fields reset.
                    this.fragment.caseTypeList.clear();
                    this.fragment.subTopicList.clear();

                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subjectSpinner.setTag(null);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subjectTypeEditText.setText("");
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subSubjectEditText.setText("");

                }
            }
            break;

        case 1:
            if (((ValvaLixMessageBinding) this.fragment.getBinding()).subjectTypeSpinner.getTag() != null) {
                String code = ((BaseComboBoxItem) this.fragment.caseTypeList.get(position)).secondText;
                String name = ((BaseComboBoxItem) this.fragment.caseTypeList.get(position)).text;

                if (code != null && name != null) {
                    this.fragment.subjectType = code;
                    this.fragment.subjectTypeCode = name;

                    ValvaLixFormViewModel viewModel = this.fragment.getViewModel();
                    // The request pairs the topic code stored by the topic branch with the chosen
                    // case-type code; if no topic was chosen yet, this passes whatever subject
                    // holds.
                    String contactTopicSubjectId = this.fragment.subject;

                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new CaseRequestContinuation(viewModel, contactTopicSubjectId, code, null), 3);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subjectTypeEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                    this.fragment.isCaseTypeSelected = true;


                    ((ValvaLixMessageBinding) this.fragment.getBinding()).emSubjectType.setVisibility(View.INVISIBLE);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subjectTypeSpinner.setTag(null);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subjectTypeEditText.setText(name);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subSubjectEditText.setText("");
                }
            }
            break;
        // Any kind besides 0 and 1 is treated as the sub-topic spinner; this branch only records
        // the choice and launches nothing.
        default:
            if (((ValvaLixMessageBinding) this.fragment.getBinding()).subSubjectSpinner.getTag() != null) {
                String code = ((BaseComboBoxItem) this.fragment.subTopicList.get(position)).secondText;
                String name = ((BaseComboBoxItem) this.fragment.subTopicList.get(position)).text;

                if (code != null && name != null) {
                    this.fragment.subSubject = code;
                    this.fragment.subSubjectCode = name;
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subSubjectEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                    this.fragment.isSubTopicSelected = true;
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).emSubSubject.setVisibility(View.INVISIBLE);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subSubjectSpinner.setTag(null);
                    ((ValvaLixMessageBinding) this.fragment.getBinding()).subSubjectEditText.setText(name);
                }
            }

            break;
        }
    }

    /**
     * kind selects the switch branch in onItemSelected.
     */
    public ValvaLixSpinnerListener(ValvaLixFormFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
