package com.belrator.android.ui.profile.brirodex

import app.databinding.MoneyBinding
import com.belrator.android.network.entity.BriroDexEntity

/** Hands the wallet balance to the money card; money and points are both read from it. */
class BriroDexEntityBindingAdapter {
    fun setMoney(binding: MoneyBinding, balance: Any?) = binding.setMoney(balance as BriroDexEntity?)

    fun setLCWPoint(binding: MoneyBinding, balance: Any?) = binding.setMoney(balance as BriroDexEntity?)
}
