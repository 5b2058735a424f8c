/*
 * Builds ProvidersViewModel from the application's generated component and a new
 * ActivityRetainedCImpl, then checks every entry of its map. Each key must be the class name of
 * the view model the entry builds, and two get calls must return distinct instances.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import javax.inject.Provider;

/** The generated view-model providers of the app's own Hilt component, as screens reach them by class name. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelSwitchProviderTest {

    @Test
    public void eachClassNameKeyBuildsAFreshViewModelOfThatClass() {
        // Requires the Robolectric application to be an InjectableApplication whose component is
        // an ApplicationCImpl.
        ApplicationCImpl app = (ApplicationCImpl) ((InjectableApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        ProvidersViewModel providers = new ProvidersViewModel(app, new ActivityRetainedCImpl(app), new SavedStateHandle());
        Map<String, Provider<ViewModel>> map = providers.getHiltViewModelMap();
        // The fixed count must change whenever a view model is added to or removed from the
        // component.
        assertEquals(74, map.size());
        for (Map.Entry<String, Provider<ViewModel>> entry : map.entrySet()) {
            ViewModel first = entry.getValue().get();
            assertEquals(entry.getKey(), first.getClass().getName());
            // The key is the failure message, so a provider that returns the same instance twice
            // is named by its class.
            assertNotSame(entry.getKey(), first, entry.getValue().get());
        }
    }
}
