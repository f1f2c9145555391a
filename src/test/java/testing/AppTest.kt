package testing

import android.os.Looper
import host.BackendServer
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Base of the app's tests: the backend stand-in runs in-process on the app's server_url, reset per test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        server.reset()
    }

    /** Runs the main looper until nothing is due, or moves the clock by [ms] running what falls due. */
    protected fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (ms > 0) looper.idleFor(Duration.ofMillis(ms)) else looper.idle()
    }

    /** Waits (real time) for HTTP answers to reach the main looper, idling it meanwhile. */
    protected fun settle(condition: () -> Boolean = { false }, timeoutMs: Long = 5000) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            idle()
            if (condition()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        idle()
    }
}
