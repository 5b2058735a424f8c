/*
 * Loads case options for the contact form. fetchCaseOptions launches loadCaseOptions in the view
 * model's scope. loadCaseOptions sends a ServiceRequest through the repository and posts a
 * successful body to orders.
 */
package app.valvalix

import androidx.lifecycle.viewModelScope
import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel
import kotlinx.coroutines.launch

suspend fun loadCaseOptions(viewModel: ValvaLixFormViewModel) {
    val holder = ServiceRequest(viewModel.repository, 12).loadRequest(
        viewModel, true
    )
    // Any result other than Success leaves orders unchanged, and no error value is posted.
    if (holder is DataHolder.Success) viewModel.orders.postValue(holder.body)
}

/** Requests the form's topics (contactTopics) once its observers are attached. */
fun ValvaLixFormViewModel.fetchCaseOptions() {
    viewModelScope.launch { loadCaseOptions(this@fetchCaseOptions) }
}
