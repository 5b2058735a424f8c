package app.crashlytics

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Run at JVM shutdown: stops [executor] taking tasks and gives the queued ones two [unit]s to
 * finish, then stops it outright.
 */
class CrashlyticsShutdownHook(
    private val name: String,
    private val executor: ExecutorService,
    private val unit: TimeUnit
) : Runnable {
    override fun run() {
        try {
            executor.shutdown()
            if (!executor.awaitTermination(2, unit)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            executor.shutdownNow()
        }
    }
}
