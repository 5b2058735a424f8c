/*
 * Wraps a possibly null PayU order check result in a BaseEntity.
 */
package com.belrator.android.network.entity

data class CheckOrderPayuEntity(var result: CheckPayuOrderResult?) : BaseEntity()
