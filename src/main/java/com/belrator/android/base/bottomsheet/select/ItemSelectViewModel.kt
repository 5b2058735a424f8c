package com.belrator.android.base.bottomsheet.select

import com.belrator.android.base.BaseViewModel

/** View model of the item-select bottom sheet (sort and size pickers); it has no state of its own. */
class ItemSelectViewModel : BaseViewModel()
