package app.valvalix

import app.analytics.AnalyticsEvents
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel

/**
 * Every argument is a String passed by position, so swapping two compiles silently; keep the order
 * in line with StoreRequestLambda.
 */
suspend fun sendContactMessage(
    viewModel: ValvaLixFormViewModel,
    subject: String,
    caseId: String,
    caseType: String,
    orderCategoryId: String,
    orderNounId: String,
    orderVerbId: String,
    message: String,
    fullName: String,
    orderNumber: String,
    email: String,
    phone: String,
    countryId: String,
    areaCode: String
) {
    val holder = StoreRequestLambda(
        subject, caseId, caseType,
        orderCategoryId, orderNounId, orderVerbId, message, fullName,
        orderNumber, email, phone, countryId, areaCode, viewModel.repository
    ).loadRequest(viewModel, true)
    // Only success posts Unit to caseTypes and sends the analytics event; a failure posts nothing.
    if (holder is DataHolder.Success) {
        holder.body.sendMessageResponse
        ge.e_2.b().g(AnalyticsEvents(null))
        viewModel.caseTypes.postValue(Unit)
    }
}
