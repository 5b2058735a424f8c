/*
 * Fetches an account by code and routes the result: a success body goes to navigationEvent for
 * observers, and an error becomes a login error under the general ERROR field.
 */
package app.account

import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.ui.login.AccountViewModel

suspend fun AccountViewModel.accountLoad(id : String) {
    when (val loginResponse = accountRepository.fetchByCode(id, this) as DataHolder<BaseEntity>?) {
        is DataHolder.Success -> {
            navigationEvent.postValue(loginResponse.body)
        }

        is DataHolder.Error   -> {
            this.postLoginError(LoginFields.ERROR.id, loginResponse.errorMessage)
        }

        else -> {}
    }
}
