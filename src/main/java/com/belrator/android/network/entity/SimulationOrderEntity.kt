/*
 * Gson maps the response's "simulationResult" JSON field onto a SimulationOrder, which stays null
 * when that field is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.SimulationOrder

data class SimulationOrderEntity(
    @SerializedName("simulationResult")
    val simulationResult: SimulationOrder?,
) : BaseEntity()
