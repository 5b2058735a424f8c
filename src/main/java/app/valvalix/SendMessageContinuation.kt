/*
 * Sends the contact form's message. sendMessage launches sendContactMessage in the view model's
 * scope. sendContactMessage packs the thirteen values into one ValvaLixMessageRequest and sends it
 * through the repository's apiService. On success it posts an AnalyticsEvents on the default
 * EventBus, and then posts Unit to caseTypes. A failed request posts nothing, so observers of
 * caseTypes only hear about sends that succeeded.
 */
package app.valvalix

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ValvaLixMessageRequest
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Every argument is a String passed by position, so swapping two compiles silently; keep the order
 * in line with ValvaLixMessageRequest (each text before its code).
 */
suspend fun sendContactMessage(
    viewModel: ValvaLixFormViewModel,
    message: String,
    subject: String,
    subjectCode: String,
    caseType: String,
    caseTypeCode: String,
    subTopic: String,
    subTopicCode: String,
    orderNumber: String,
    email: String,
    phone: String,
    firstName: String,
    lastName: String,
    areaCode: String?
) {
    // areaCode is the only value allowed to be null; the signature requires every other value.
    val request = ValvaLixMessageRequest(
        message, subject, subjectCode, caseType, caseTypeCode, subTopic, subTopicCode,
        orderNumber, email, phone, firstName, lastName, areaCode
    )
    val holder = RequestHelper.loadRequest({ viewModel.repository.apiService.valvaLixMessage(request) }, viewModel, true)
    if (holder is DataHolder.Success) {
        holder.body.result
        EventBus.getDefault().post(AnalyticsEvents(null))
        // Unit works here as a bare signal. postValue delivers it on the main thread, so two
        // successes posted before that delivery reach observers only once.
        viewModel.caseTypes.postValue(Unit)
    }
}

/** Sends the contact form's message; the sent confirmation follows through caseTypes. */
fun ValvaLixFormViewModel.sendMessage(
    message: String, subject: String, subjectCode: String, caseType: String, caseTypeCode: String,
    subTopic: String, subTopicCode: String, orderNumber: String, email: String, phone: String,
    firstName: String, lastName: String, areaCode: String?
) {
    // The launch belongs to viewModelScope, so clearing the view model cancels any send still in
    // flight.
    viewModelScope.launch {
        sendContactMessage(
            this@sendMessage, message, subject, subjectCode, caseType, caseTypeCode, subTopic, subTopicCode,
            orderNumber, email, phone, firstName, lastName, areaCode
        )
    }
}
