/*
 * Keeps one ComeAndGetItNowFragment reference, fixed at construction.
 */
package app.solvavo;

public final class FragmentHolder {

   public final ComeAndGetItNowFragment fragment;

   public FragmentHolder(ComeAndGetItNowFragment fragment) {
      this.fragment = fragment;
   }
}
