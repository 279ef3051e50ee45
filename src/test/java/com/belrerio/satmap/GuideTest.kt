/*
 * Runs Robolectric tests of the first-run guide screen against the test server from TestSupport,
 * reading and writing preferences through SpUtils. The first test checks that opening the screen
 * signs the device in and that the stored token serves a later request. The second walks the
 * guide's pages and checks where the last page leads, depending on the audit flag.
 */
package com.belrerio.satmap

import android.os.Looper
import androidx.lifecycle.Observer
import app.bean.UserInfo
import app.common.SpUtils
import app.main.GuideFragment
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    private val sp get() = SpUtils.getInstance()

    @Before
    fun setUp() {
        TestSupport.server
    }

    private fun open(): GuideSpActivity =
        Robolectric.buildActivity(GuideSpActivity::class.java).setup().get()

    /**
     * Setting the page and idling the main looper lets the pager attach the fragment before the
     * one with the matching indexPosition is looked up.
     */
    private fun page(guide: GuideSpActivity, index: Int): GuideFragment {
        guide.mBinding.pager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return guide.supportFragmentManager.fragments.map { it as GuideFragment }
            .first { it.requireArguments().getInt("indexPosition") == index }
    }

    @Test
    fun signsTheDeviceInAndTheTokenCarriesLaterRequests() {
        open()
        // Waits for sign-in to store a token before checking the other preferences.
        TestSupport.waitFor { sp.getString("token", "").isNotEmpty() }
        assertFalse(sp.getBoolean("isFirstOppnApp", true))
        val userId = sp.getInt("userId", 0)
        assertNotEquals(0, userId)
        var user: UserInfo? = null
        // A fresh view model's user request must return the stored user, which shows the saved
        // token reaches the server.
        EmptyViewMoldel().fetchUserMsg().observeForever(Observer { user = it })
        TestSupport.waitFor { user != null }
        assertEquals(userId, user!!.userId)
    }

    @Test
    fun buttonTurnsThePagesAndTheLastOneLeavesByAudit() {
        val guide = open()
        assertEquals(4, guide.mBinding.pager.adapter!!.count)
        page(guide, 0).binding.caption.performClick()
        assertEquals(1, guide.mBinding.pager.currentItem)

        sp.put("audit", true)
        page(guide, 3).binding.caption.performClick()
        val member = shadowOf(guide).nextStartedActivity
        assertEquals(MemberActivity::class.java.name, member.component!!.className)
        // 1 is the showCancel value the guide sends, and it shows the VIP page's close icon.
        assertEquals(1, member.getIntExtra("showCancel", 0))

        sp.put("audit", false)
        val again = open()
        page(again, 3).binding.caption.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
