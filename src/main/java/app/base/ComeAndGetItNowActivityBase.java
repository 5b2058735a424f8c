package app.base;

import jb.GeneratedComponentManager;
import app.entry.EntryMarker;

/**
 * Abstract with an empty body: it only combines these four interfaces.
 */
public abstract class ComeAndGetItNowActivityBase implements EntryMarker, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, GeneratedComponentManager {
}
