/*
 * Holds one Boolean flag per uppercase JSON key, read from the response as a single object.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps an uppercase key to a lower-first property. The properties have no
 * defaults, but a key missing from the JSON leaves its field false under Gson.
 */
data class ApplicationHandler(
    @SerializedName("ADJUST") val aDJUST: Boolean,
    @SerializedName("APPDYNAMICS") val aPPDYNAMICS: Boolean,
    @SerializedName("EVAM") val eVAM: Boolean,
    @SerializedName("FABRIC") val fABRIC: Boolean,
    @SerializedName("FACEBOOK") val fACEBOOK: Boolean,
    @SerializedName("FAVORITEACTIVE") val fAVORITEACTIVE: Boolean,
    @SerializedName("INSIDER") val iNSIDER: Boolean,
    @SerializedName("LASTORDERACTIVE") val lASTORDERACTIVE: Boolean,
    @SerializedName("MASTERPASS") val mASTERPASS: Boolean,
    @SerializedName("SEARCHACTIVE") val sEARCHACTIVE: Boolean,
    @SerializedName("SLYCE") val sLYCE: Boolean,
    @SerializedName("USABILLA") val uSABILLA: Boolean
)
