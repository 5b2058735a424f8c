package start;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The one run the start command (Start) makes: no test of its own (its name keeps it out of the
 * suite). Points the app at the server URL in system property start.serverUrl, starts the launcher
 * activity, runs the main looper until the screen settles, then prints the screen and saves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        AppRun.pointAt(System.getProperty("start.serverUrl"));
        AppRun.createProviders();
        AppRun run = new AppRun();
        run.start(AppRun.launchIntent());
        System.out.println("started: " + run.screen());
        long seconds = Long.getLong("start.seconds", 10);
        run.runUntil(() -> false, seconds * 1000);
        System.out.println("on screen: " + run.screen());
        File png = run.savePng(new File(System.getProperty("project.basedir", "."), "target/start-screen.png"));
        System.out.println("picture: " + png.getPath());
    }
}
