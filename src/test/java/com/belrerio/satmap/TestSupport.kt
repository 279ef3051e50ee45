package com.belrerio.satmap

import android.os.Looper
import apiserver.ApiServer
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in API server for tests, started once, and a way to wait for its answers.
 */
object TestSupport {
    val server: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty("satmap.api.url", it.baseUrl()) }
    }

    /** Runs the main looper until [done] holds: answers arrive from OkHttp's threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
