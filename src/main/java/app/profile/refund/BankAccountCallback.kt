package app.profile.refund

import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment

/**
 * The refund amount screen as its saved bank account rows reach it: a row's binding selects,
 * edits or deletes its account through this fragment.
 */
class BankAccountCallback(@JvmField val fragment: RefundAmoundFragment)
