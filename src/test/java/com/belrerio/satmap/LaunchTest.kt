/*
 * Drives the splash screen under Robolectric against the test API server and checks which screen
 * it opens next. Each test resets app state with TestSupport.freshApp and sets the server's audit
 * answer. It then launches the splash screen and waits until that answer is stored in the "satmap"
 * preferences. Finally it idles the main looper for a second and reads the next started intent. A
 * first launch must pass the consent dialog before the guide opens. Later launches route by the
 * stored VIP state and by audit.
 */
package com.belrerio.satmap

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.SpUtils
import app.databinding.HeaderBinding
import com.belrerio.satmap.mine.MemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val sp get() = SpUtils.getInstance()

    @Before
    fun setUp() {
        TestSupport.server.setAudit(false)
        TestSupport.freshApp()
    }

    private fun launch(): SplachActivity {
        val splash = Robolectric.buildActivity(SplachActivity::class.java).setup().get()
        // The splash screen fetches audit asynchronously. The wait is on the "audit" key being
        // present, not on its value, so it ends once either answer is stored and later reads of sp
        // see a settled value.
        TestSupport.waitFor { RuntimeEnvironment.getApplication().getSharedPreferences("satmap", 0).contains("audit") }
        return splash
    }

    private fun next(splash: SplachActivity): Intent? {
        // One simulated second lets the splash screen's delayed navigation run before the started
        // intent is taken; null means nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        return shadowOf(splash).nextStartedActivity
    }

    private fun consent(): HeaderBinding {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's content view holds a data-bound layout as its first child. getBinding
        // recovers that layout's HeaderBinding so the test can click the box, the agree text and
        // the exit text.
        return DataBindingUtil.getBinding(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    @Test
    fun firstLaunchStoresAuditAndAsksConsentBeforeTheGuide() {
        TestSupport.server.setAudit(true)
        val splash = launch()
        assertTrue(sp.getBoolean("audit", false))
        val box = consent()
        // While the box is unticked, agreeing only shows the toast and the dialog stays open.
        box.subtitle.performClick()
        assertEquals("请阅读同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        box.container.performClick()
        assertEquals(R.drawable.boxok, shadowOf(box.icon.drawable).createdFromResId)
        box.subtitle.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After agreeing, a log under the TalkingData tag must name the dev channel, and only then
        // does the guide screen start.
        assertTrue(ShadowLog.getLogsForTag("TalkingData").any { it.msg.contains("channel=dev") })
        assertEquals(GuideSpActivity::class.java.name, next(splash)!!.component!!.className)
    }

    @Test
    fun exitInConsentClosesTheApp() {
        val splash = launch()
        consent().durationText.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun laterLaunchRoutesByStoredStateAndAudit() {
        // Clearing "audit" makes launch wait for the new server answer instead of returning on a
        // leftover value. isFirstOppnApp false skips the consent path. Example: with audit on, no
        // VIP flag and grade 0, the result is MemberActivity with showCancel 1. Grade 1, the VIP
        // flag, or audit off each lead to MainActivity.
        fun route(audit: Boolean, oppnVip: Boolean, grade: Int): Intent {
            sp.put("isFirstOppnApp", false)
            sp.put("isOppnVip", oppnVip)
            sp.put("vipGrade", grade)
            sp.remove("audit")
            TestSupport.server.setAudit(audit)
            return next(launch())!!
        }
        assertEquals(MainActivity::class.java.name, route(true, true, 0).component!!.className)
        val member = route(true, false, 0)
        assertEquals(MemberActivity::class.java.name, member.component!!.className)
        assertEquals(1, member.getIntExtra("showCancel", 0))
        assertEquals(MainActivity::class.java.name, route(true, false, 1).component!!.className)
        assertEquals(MainActivity::class.java.name, route(false, false, 0).component!!.className)
    }
}
