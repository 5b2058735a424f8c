/*
 * Wraps a single QuaroVioFragment reference, which QuaroVioAdapter takes in its constructor.
 */
package app.quarovio;

import com.belrator.android.ui.profile.quarovio.QuaroVioFragment;

public final class FragmentHolder {
  public final QuaroVioFragment fragment;

  public FragmentHolder(QuaroVioFragment fragment) {
    this.fragment = fragment;
  }
}
