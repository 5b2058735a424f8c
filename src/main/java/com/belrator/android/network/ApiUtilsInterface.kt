package com.belrator.android.network

/**
 * Marks the holders of a replaceable ApiService.
 */
interface ApiUtilsInterface
