/*
 * Response wrapping the e-mail validation Result alongside the BaseEntity fields.
 */
package com.belrator.android.network.entity

import com.belrator.android.model.validmail.Result

data class ValidMailEntity(
  val result: Result
) : BaseEntity()
