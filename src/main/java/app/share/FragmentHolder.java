/*
 * Pairs a fragment with its integer position in an immutable holder that implements FragmentOwner.
 */
package app.share;

import androidx.fragment.app.Fragment;

import app.callbacks.FragmentOwner;

public final class FragmentHolder implements FragmentOwner {

   public final int mPosition;
   public final Fragment mFragment;

   public FragmentHolder(Fragment fragment, int position) {
      this.mPosition = position;
      this.mFragment = fragment;
   }

}
