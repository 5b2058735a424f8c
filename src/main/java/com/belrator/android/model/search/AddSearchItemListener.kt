/*
 * Callback that receives a list of search items of any element type.
 */
package com.belrator.android.model.search

interface AddSearchItemListener {
    fun setSearchList(list: java.util.ArrayList<*>)
}
