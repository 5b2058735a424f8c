package com.belrator.android.base

import androidx.viewbinding.ViewBinding
import policy.BaseViewBindingFragment

/**
 * Screen base whose binding is read as a plain ViewBinding (screens cast it to their binding
 * class); loading and error handling as in BaseViewBindingFragment.
 */
abstract class BaseBindingFragment : BaseViewBindingFragment<ViewBinding>()
