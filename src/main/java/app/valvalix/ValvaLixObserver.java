/*
 * Applies values emitted to the contact form fragment's observers to that fragment's state and
 * views. Kind 0 navigates along action_valvaLixFormFragment2_to_contactMessageSendFragment. The
 * other kinds store the emitted response on the fragment, rebuild the matching item list from
 * entries that have a subject, and set a fresh ArrayAdapter on the matching SISpinner.
 * ValvaLixSpinnerListener later reads the rebuilt lists by position.
 */
package app.valvalix;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.network.entity.ValvaLixType;
import com.belrator.android.network.entity.ValvaLixTypes;
import com.belrator.android.network.entity.ContactSubTopic;
import com.belrator.android.network.entity.ContactSubTopics;
import com.belrator.android.network.entity.ContactTopic;
import com.belrator.android.network.entity.ContactTopics;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.BaseComboBoxItem;
import ro.belrator.global.R;
import util.ViewUtils;

public final class ValvaLixObserver implements Observer {

    // 0: message sent, 1: topics, 2: case types, otherwise sub-topics
    public final int kind;
    public final ValvaLixFormFragment fragment;

    @Override
    public final void onChanged(final Object it) {
        // The emitted value is cast per kind, so the observer must be registered on a source of
        // the matching type, or the cast throws ClassCastException.
        switch (this.kind) {

            // The value is ignored here; any emission triggers navigation.
            case 0: {
                ValvaLixFormFragment formFragment = this.fragment;

                FragmentActivity requireActivity = formFragment.requireActivity();
                // Finds the NavController of the navHostFragment view in the host activity;
                // requireActivity throws if the fragment is not attached.
                NavController findNavController = Navigation.findNavController(requireActivity, R.id.navHostFragment);
                findNavController.navigate((NavDirections) (new ActionOnlyNavDirections(R.id.action_valvaLixFormFragment2_to_contactMessageSendFragment)));
                break;
            }

            case 1: {
                ContactTopics contactTopics = (ContactTopics) it;
                ValvaLixFormFragment formFragment = this.fragment;

                // The response is stored before the list is rebuilt, so selectedTopic and
                // topicList stay in step.
                formFragment.selectedTopic = contactTopics;
                ArrayList arrayList = formFragment.topicList;
                // Clearing first means a null response or a null topic list leaves the spinner
                // with no items rather than stale ones.
                arrayList.clear();
                ContactTopics selectedTopic = formFragment.selectedTopic;
                if (selectedTopic != null) {
                    List<ContactTopic> topics = selectedTopic.getContactTopics();
                    if (topics != null) {
                        for (ContactTopic contactTopic : topics) {
                            // Entries without a subject are skipped, so three topics where one has
                            // a null subject yield two items, and list positions may differ from
                            // positions in the response.
                            if (contactTopic.getTopicSubject() != null) {
                                String contactTopicSubject = contactTopic.getTopicSubject().toString();
                                String contactTopicSubjectID = contactTopic.getContactTopicSubjectID();

                                // ValvaLixSpinnerListener reads text and secondText of these
                                // items, by spinner position, as the selected topic's name and
                                // code.
                                arrayList.add(new BaseComboBoxItem(0, contactTopicSubject, null, contactTopicSubjectID, null, 20));
                            }
                        }
                    }
                }
                // requireView throws IllegalStateException if the fragment has no view when the
                // value arrives.
                SISpinner subjectSpinner = (SISpinner) formFragment.requireView().findViewById(R.id.subjectSpinner);
                Context context = formFragment.getContext();
                // Without a context no adapter is built and the spinner gets null.
                subjectSpinner.setAdapter(context != null ? new ArrayAdapter(context, android.R.layout.simple_list_item_1, ViewUtils.toList(arrayList)) : null);
                break;
            }
            case 2: {
                ValvaLixTypes valvaLixTypes = (ValvaLixTypes) it;
                ValvaLixFormFragment formFragment = this.fragment;

                // Same steps as the topic branch, applied to case types, caseTypeList and
                // subjectTypeSpinner.
                formFragment.selectedCaseType = valvaLixTypes;
                ArrayList arrayList = formFragment.caseTypeList;
                arrayList.clear();
                ValvaLixTypes selectedCaseType = formFragment.selectedCaseType;
                if (selectedCaseType != null) {
                    List<ValvaLixType> caseTypes = selectedCaseType.getValvaLixTypes();
                    if (caseTypes != null) {
                        for (ValvaLixType valvaLixType : caseTypes) {
                            // Case types with a null subject are left out of the list.
                            if (valvaLixType.getCaseTypesSubject() != null) {
                                String valvaLixTypesSubject = valvaLixType.getCaseTypesSubject().toString();
                                String valvaLixTypesSubjectID = valvaLixType.getValvaLixTypesSubjectID();

                                arrayList.add(new BaseComboBoxItem(0, valvaLixTypesSubject, null, valvaLixTypesSubjectID, null, 20));
                            }
                        }
                    }
                }
                SISpinner subjectTypeSpinner = (SISpinner) formFragment.requireView().findViewById(R.id.subjectTypeSpinner);
                Context context = formFragment.getContext();
                // Each emission replaces the adapter, so earlier items are dropped from the
                // spinner.
                subjectTypeSpinner.setAdapter(context != null ? new ArrayAdapter(context, android.R.layout.simple_list_item_1, ViewUtils.toList(arrayList)) : null);
                break;
            }
            // Every kind other than 0, 1 and 2 lands here and treats the value as
            // ContactSubTopics.
            default: {
                ContactSubTopics contactSubTopics = (ContactSubTopics) it;
                ValvaLixFormFragment formFragment = this.fragment;

                formFragment.selectedSubTopic = contactSubTopics;
                ArrayList arrayList = formFragment.subTopicList;
                // Emptied even when the new response is null, so subSubjectSpinner then gets an
                // adapter with no items whenever a context exists.
                arrayList.clear();
                ContactSubTopics selectedSubTopic = formFragment.selectedSubTopic;
                if (selectedSubTopic != null) {
                    List<ContactSubTopic> subTopics = selectedSubTopic.getContactSubTopics();
                    if (subTopics != null) {
                        for (ContactSubTopic contactSubTopic : subTopics) {
                            if (contactSubTopic.getSubTopicSubject() != null) {
                                String contactSubTopicSubject = contactSubTopic.getSubTopicSubject().toString();
                                String contactSubTopicSubjectID = contactSubTopic.getContactSubTopicSubjectID();

                                arrayList.add(new BaseComboBoxItem(0, contactSubTopicSubject, null, contactSubTopicSubjectID, null, 20));
                            }
                        }
                    }
                }
                SISpinner subSubjectSpinner = (SISpinner) formFragment.requireView().findViewById(R.id.subSubjectSpinner);
                Context context = formFragment.getContext();
                // Rows use the platform's simple_list_item_1 layout.
                subSubjectSpinner.setAdapter(context != null ? new ArrayAdapter(context, android.R.layout.simple_list_item_1, ViewUtils.toList(arrayList)) : null);
                break;
            }
        }
    }

    /**
     * kind picks the branch in onChanged and stays fixed for the observer's lifetime.
     */
    public ValvaLixObserver(ValvaLixFormFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
