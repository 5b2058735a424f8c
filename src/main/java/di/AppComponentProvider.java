package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point the application looks up on its singleton component at start
 * (LcwApplication.entryPoint).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppComponentProvider {
}
