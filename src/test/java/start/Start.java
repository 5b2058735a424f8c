package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README: `mvn exec:exec@start`): starts the app under Robolectric, as Android
 * starts it, pointed at the server stand-in. Argument: the server's URL (default
 * http://127.0.0.1:8089/, where `mvn exec:java@server` serves).
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        String url = args.length > 0 && !args[0].isEmpty() ? args[0] : "http://127.0.0.1:8089/";
        System.setProperty("start.serverUrl", url.endsWith("/") ? url : url + "/");
        Result result = new JUnitCore().run(Request.method(StartRun.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
