/*
 * Reads the app-name string through the Robolectric application to confirm that the R class
 * compiled into the tests matches the resources Robolectric loads.
 */
package build;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ro.belrator.global.R;

/** The resource package that aapt writes is the one Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        // A mismatch would show up as a different string or as a resource id that cannot be found.
        assertEquals("Belrator", app.getString(R.string.app_name));
    }
}
