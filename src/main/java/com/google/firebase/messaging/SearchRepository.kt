package com.google.firebase.messaging

import android.content.Context
import com.belrator.android.network.ApiService
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.request.SearchProductsRequest
import config.ConfigHelper

/**
 * The search screens' data source: runs a text search on the server and keeps the request it
 * sent, so the screens can hand it on to the product list as the last successful request.
 */
class SearchRepository(@JvmField val context: Context, @JvmField val apiService: ApiService) {

    /** The request of the latest text search, null before the first one. */
    @JvmField var searchRequest: SearchProductsRequest? = null

    /** Searches the first page of products for [text], with no sorting or filters, for the signed-in email. */
    suspend fun searchProducts(text: String?): BaseProductsEntity {
        val request = SearchProductsRequest(text, 1, null, null, ConfigHelper.getEmail(context))
        searchRequest = request
        return apiService.searchProducts(request)
    }
}
