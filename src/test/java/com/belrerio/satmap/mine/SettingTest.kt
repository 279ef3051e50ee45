/*
 * Robolectric tests for the settings screen and for the about, agreement and VIP flows reached
 * from it. Every test starts after freshApp() and reads results from view bindings, the latest
 * dialog or toast, the log and the intents returned by nextStarted(). settings() seeds a signed-in
 * user, can write a cache file, builds SettingActivity and idles the main looper so work posted
 * during setup is done before any assertion. Rows are clicked by list position, so changing the
 * row order in the layout changes which screen each test opens.
 */
package com.belrerio.satmap.mine

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import app.common.DialogUtils
import app.common.SpUtils
import app.databinding.ActivitySettingBinding
import app.databinding.ClickableCardBinding
import app.databinding.WebTitleBinding
import com.belrerio.satmap.LoginActivity
import com.belrerio.satmap.MainActivity
import com.belrerio.satmap.R
import com.belrerio.satmap.TestSupport.freshApp
import com.belrerio.satmap.TestSupport.idle
import com.belrerio.satmap.HomeKit.nextStarted
import com.belrerio.satmap.HomeKit.part
import com.belrerio.satmap.util.Titleutil
import org.junit.Assert.*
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = SpUtils.getInstance()

    @Before
    fun fresh() = freshApp()

    /**
     * A cacheBytes of zero or less writes no file. The two preference keys make the user count as
     * signed in, and the logout, delete and VIP tests then check or flip them.
     */
    private fun settings(cacheBytes: Int = 0): SettingActivity {
        sp.put("logonWeChar", true)
        sp.put("userName", "张三")
        if (cacheBytes > 0) File(app.cacheDir, "c.bin").writeBytes(ByteArray(cacheBytes))
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Casts binding to the settings layout's binding class, so a ClassCastException here means the
     * activity inflated some other layout.
     */
    private val SettingActivity.rows get() = (binding as ActivitySettingBinding).rows

    /**
     * Both !! operators throw if no activity was started or the intent has no component, and the
     * test fails at that call.
     */
    private fun started() = nextStarted()!!.component!!.className

    @Test
    fun settingsShowCacheAndVersionAndClearTheCache() {
        // 1536 bytes divided by 1024 is 1.5, which is shown with two decimals as 1.50KB.
        val b = settings(1536).binding as ActivitySettingBinding
        assertEquals("1.50KB", b.cacheText.text.toString())
        assertEquals("版本1.0.3", b.versionText.text.toString())
        b.rightContainer.performClick()
        idle()
        // After clearing, the text is the literal 0k in lower case, which is a different string
        // from the 0K the formatter gives below 1 KB in cacheSizeIsFormattedByUnit.
        assertEquals("0k", b.cacheText.text.toString())
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(File(app.cacheDir, "c.bin").exists())
    }

    @Test
    fun cacheSizeIsFormattedByUnit() {
        // 1000 bytes is under 1024, so the size stays in the smallest unit and shows as 0K. Both
        // calls write the same c.bin, so the second activity sees only the 2 * 1024 * 1024 =
        // 2097152 byte file, shown as 2.00MB.
        assertEquals("0K", (settings(1000).binding as ActivitySettingBinding).cacheText.text.toString())
        assertEquals("2.00MB", (settings(2 * 1024 * 1024).binding as ActivitySettingBinding).cacheText.text.toString())
    }

    @Test
    fun settingsRowsOpenAboutAgreementsByPositionAndGoBack() {
        val a = settings()
        // Row 0 opens the about screen, and rows 1 and 2 open the agreement screen with a
        // different agreementType extra.
        a.rows[0].performClick()
        assertEquals(AboutActivity::class.java.name, started())
        // For row 1 only the extra is checked, not the target class.
        a.rows[1].performClick()
        assertEquals("用户协议", nextStarted()!!.getStringExtra("agreementType"))
        a.rows[2].performClick()
        val i = nextStarted()!!
        assertEquals(AgreementActivity::class.java.name, i.component!!.className)
        assertEquals("隐私协议", i.getStringExtra("agreementType"))
        ((a.binding.root as ViewGroup).getChildAt(0) as Titleutil).binding!!.icon.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun logoutAndDeleteDialogsSayWhatTheyDoAndConfirmSignsOut() {
        val a = settings()
        a.rows[3].performClick()
        // In these dialogs part(1) holds the message and part(2) the confirm button. part(0)
        // closes the dialog and leaves the preferences untouched.
        var d = ShadowDialog.getLatestDialog()
        assertEquals("是否退出账号？", (d.part(1) as TextView).text.toString())
        assertEquals("退出账号", (d.part(2) as TextView).text.toString())
        d.part(0).performClick()
        assertFalse(d.isShowing)
        assertTrue(sp.getBoolean("logonWeChar", false))
        // Row 4 opens the delete-account dialog. Confirming it clears the sign-in flag and the
        // user name, starts MainActivity and finishes the settings screen.
        a.rows[4].performClick()
        d = ShadowDialog.getLatestDialog()
        assertEquals("注销账号将会删除所有数据，且不可恢复", (d.part(1) as TextView).text.toString())
        assertEquals("立即注销", (d.part(2) as TextView).text.toString())
        d.part(2).performClick()
        assertFalse(d.isShowing)
        assertFalse(sp.getBoolean("logonWeChar", true))
        assertEquals("", sp.getString("userName", ""))
        assertEquals(MainActivity::class.java.name, started())
        assertTrue(a.isFinishing)
    }

    @Test
    fun aboutLabelSendsTheDebugEvent() {
        // No settings are seeded here. AboutActivity's binding is a ClickableCardBinding whose
        // label sends the event.
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        idle()
        (a.binding as ClickableCardBinding).label.performClick()
        assertTrue(ShadowLog.getLogsForTag("TalkingData").any { it.msg.startsWith("onEvent 联调") })
    }

    @Test
    fun agreementShowsTheShippedTextOfItsType() {
        // Each agreement type is paired with the string resource whose text must end up in the web
        // view.
        for ((type, text) in listOf("用户协议" to R.string.user_agreement, "隐私协议" to R.string.privacy_agreement)) {
            val i = Intent(app, AgreementActivity::class.java).putExtra("agreementType", type)
            val b = Robolectric.buildActivity(AgreementActivity::class.java, i).setup().get().binding as WebTitleBinding
            idle()
            assertEquals(type, b.titleTop.binding!!.titleText.text.toString())
            // The page text is read back from the data last passed to loadDataWithBaseURL on the
            // web view.
            assertEquals(app.getString(text), shadowOf(b.webView).lastLoadDataWithBaseURL.data)
        }
    }

    @Test
    fun vipDialogLeadsToMemberPageThroughTheLoginCheck() {
        val a = settings()
        // While the user counts as signed in, the confirm button goes straight to MemberActivity
        // with showCancel set to 2.
        DialogUtils.showVipDialog(a)
        ShadowDialog.getLatestDialog().part(2).performClick()
        val i = nextStarted()!!
        assertEquals(MemberActivity::class.java.name, i.component!!.className)
        assertEquals(2, i.getIntExtra("showCancel", 0))
        // Clearing the flag makes the same confirm button go to LoginActivity instead.
        sp.put("logonWeChar", false)
        DialogUtils.showVipDialog(a)
        ShadowDialog.getLatestDialog().part(2).performClick()
        assertEquals(LoginActivity::class.java.name, started())
        DialogUtils.showVipDialog(a)
        // part(0) only dismisses the dialog, so nothing is started afterwards, which the
        // assertNull then shows.
        ShadowDialog.getLatestDialog().run { part(0).performClick(); assertFalse(isShowing) }
        assertNull(nextStarted())
    }
}
