package sizeselection

import androidx.fragment.app.Fragment
import app.callbacks.FragmentOwner

/** The screen (and, by kind, which of its size lists) that a size row belongs to. */
class SizeCallback(@JvmField val fragment: Fragment, @JvmField val kind: Int) : FragmentOwner
