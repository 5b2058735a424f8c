package com.belrator.android.ui.policy

import androidx.lifecycle.viewModelScope
import app.actions.ServiceRequest
import app.policy.FetchPolicyCoroutine
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetPrivacyContractEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.IlluminatingPolicyRequest
import kotlinx.coroutines.launch

/** Loads the privacy policy (getPrivacyContract) and posts its HTML to policyText. */
fun PolicyViewModel.loadPrivacyPolicyText() {
    viewModelScope.launch {
        val result = RequestHelper.loadRequest(ServiceRequest(repository, 5), this@loadPrivacyPolicyText, true)
        if (result is DataHolder.Success) {
            policyText.postValue((result.body as GetPrivacyContractEntity).content)
        }
    }
}

/** Loads the clarification text (getIlluminatingPolicy) and posts its HTML to policyText. */
fun PolicyViewModel.loadText(withLoader: Boolean) {
    viewModelScope.launch {
        val result = RequestHelper.loadRequest(
            { repository.apiService.getIlluminatingPolicy(IlluminatingPolicyRequest(null)) },
            this@loadText,
            withLoader
        )
        if (result is DataHolder.Success) {
            policyText.postValue(result.body.content)
        }
    }
}

/** Loads the updated privacy policy that the approval screen shows. */
fun UpdatePrivacyPolicyViewModel.fetchPolicyData() {
    viewModelScope.launch { FetchPolicyCoroutine(this@fetchPolicyData)() }
}
