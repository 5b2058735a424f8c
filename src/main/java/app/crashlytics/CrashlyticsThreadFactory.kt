package app.crashlytics

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/**
 * Makes daemon threads named after the executor, numbered from [threadNumber] upward.
 */
class CrashlyticsThreadFactory(private val name: String, private val threadNumber: AtomicLong) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name + threadNumber.getAndIncrement()).apply { isDaemon = true }
}
