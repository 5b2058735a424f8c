/*
 * Wraps a nullable, reassignable CcProcessOrderResult, extending BaseEntity; Gson's naming policy
 * sets the key.
 */
package com.belrator.android.network.entity

data class GetCcProcessOrderEntity(
    var result: CcProcessOrderResult?
) : BaseEntity()
