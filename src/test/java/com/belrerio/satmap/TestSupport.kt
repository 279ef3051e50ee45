/*
 * Shared test state: one API server, started lazily and published through the satmap.api.url
 * system property. It also offers a reset of app-wide state, and a loop that runs the main looper
 * while network answers arrive on other threads.
 */
package com.belrerio.satmap

import android.os.Looper
import app.common.ActivityStack
import app.common.DialogUtils
import app.protocol.ProtocolOpener
import apiserver.ApiServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in API server for tests, started once, and a way to wait for its answers.
 */
object TestSupport {
    val server: ApiServer by lazy {
        // Port 0 lets the system pick a free port. Every test in the process shares this one
        // server.
        ApiServer.start(0).also { System.setProperty("satmap.api.url", it.baseUrl()) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * What a new process starts with: no screens on ActivityStack, the consent box unticked; and the
     * WeChat API opened, as the consent dialog does.
     */
    fun freshApp() {
        ActivityStack.instance!!.run { pushActivity(null); finishAllActivities() }
        DialogUtils::class.java.getDeclaredField("agreementChecked").apply { isAccessible = true }.setBoolean(null, true)
        ProtocolOpener.open(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until [done] holds: answers arrive from OkHttp's threads. */
    fun waitFor(done: () -> Boolean) {
        // Waits at most 10 seconds and polls every 20 ms. done is checked after each idle, so a
        // condition already true returns after one idle. A timeout throws IllegalStateException
        // "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
