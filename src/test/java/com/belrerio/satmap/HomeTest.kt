/*
 * Runs Robolectric tests of the main screen, its map tab and its mine tab against TestSupport's
 * server, with a fresh app state before each test. main() builds MainActivity with location
 * permissions granted by default. mine() writes preferences before opening the mine tab, and
 * login() creates a user on the server. HomeKit holds helpers shared by the home tests: picking
 * parts of a dialog and taking the next activity started anywhere in the app.
 */
package com.belrerio.satmap

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.SpUtils
import app.databinding.EmptyViewBinding
import app.map.MapFragment
import app.ui.mine.MineFragment
import com.belrerio.satmap.TestSupport.freshApp
import com.belrerio.satmap.TestSupport.idle
import com.belrerio.satmap.HomeKit.nextStarted
import com.belrerio.satmap.HomeKit.part
import com.baidu.mapapi.map.BaiduMap
import com.belrerio.satmap.home.InputAddressActivity
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.mine.SettingActivity
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Steps shared by the home screens' tests. */
object HomeKit {
    /** A view of a shown dialog box: 0 close icon, 1 text, 2 button. */
    fun Dialog.part(i: Int): View = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(i)

    /**
     * Asks the application's shadow, so starts from any screen or fragment are seen; each call
     * takes one intent off the queue, which later null checks depend on.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

}

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Both location permissions, granted or withheld together.
     */
    private val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = SpUtils.getInstance()

    @Before
    fun fresh() = freshApp()

    private fun main(grant: Boolean = true): MainActivity {
        TestSupport.server
        if (grant) shadowOf(app).grantPermissions(*perms)
        // Idles after setup so work posted during creation has run before the test looks.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun map(a: MainActivity = main()) = a.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()

    private fun mine(vararg kv: Pair<String, Any>): MineFragment {
        // The preferences are written before the screen opens, so the mine tab reads them as it is
        // created.
        kv.forEach { sp.put(it.first, it.second) }
        val a = main()
        a.binding.secondTab.performClick()
        return a.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** A user signed in on the API server, as a WeChat login leaves them. */
    private fun login(): Array<Pair<String, Any>> {
        val c = URL(TestSupport.server.baseUrl() + "v3/user/login").openConnection() as HttpURLConnection
        c.doOutput = true
        // nanoTime makes each call sign in a different new user.
        c.outputStream.use { it.write("uniqueId=${System.nanoTime()}".toByteArray()) }
        val u = JSONObject(c.inputStream.reader().readText()).getJSONObject("data")
        return arrayOf("logonWeChar" to true, "token" to u.getString("token"), "userId" to u.getInt("userId"))
    }

    private fun resId(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /**
     * Fails the test through !! when nothing was started.
     */
    private fun started() = nextStarted()!!.component!!.className

    @Test
    fun tabsSwitchPagesAndRecolour() {
        val b = main().binding
        assertEquals(2, b.pager.adapter!!.count)
        b.secondTab.performClick()
        assertEquals(1, b.pager.currentItem)
        assertEquals(R.id.rbMine, b.tabGroup.checkedRadioButtonId)
        assertEquals(Color.parseColor("#07D7B1"), b.secondTab.currentTextColor)
        assertEquals(Color.parseColor("#4DFFFFFF"), b.firstTab.currentTextColor)
        b.firstTab.performClick()
        assertEquals(0, b.pager.currentItem)
        assertEquals(R.id.rbNavigation, b.tabGroup.checkedRadioButtonId)
        assertEquals(Color.parseColor("#07D7B1"), b.firstTab.currentTextColor)
        assertEquals(Color.parseColor("#4DFFFFFF"), b.secondTab.currentTextColor)
    }

    @Test
    fun backTwiceWithinTwoSecondsExitsEveryScreen() {
        val a = main()
        val other = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        a.onBackPressed()
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast())
        // 2.1 s is just past the two-second window, so the next press only shows the toast again.
        Thread.sleep(2100)
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertEquals(2, ShadowToast.shownToastCount())
        // This press falls within two seconds of the last one, so this screen and the other open
        // screen both finish.
        a.onBackPressed()
        assertTrue(a.isFinishing)
        assertTrue(other.isFinishing)
    }

    @Test
    fun permissionResultCode10StartsTheMap() {
        val a = main(grant = false)
        // Without the permissions, the screen asks for them with request code 10.
        assertEquals(10, shadowOf(a).lastRequestedPermission.requestCode)
        val f = map(a)
        assertNull(f.locationClient)
        shadowOf(app).grantPermissions(*perms)
        val ok = intArrayOf(PackageManager.PERMISSION_GRANTED)
        // Other request codes and denied results leave the location client unset.
        a.onRequestPermissionsResult(11, perms, ok)
        a.onRequestPermissionsResult(10, perms, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(f.locationClient)
        a.onRequestPermissionsResult(10, perms, ok)
        // Only a granted result for code 10 starts location and zooms to 16.
        assertTrue(f.locationClient!!.isStarted)
        assertEquals(16f, f.baiduMap!!.mapStatus.zoom)
    }

    @Test
    fun leavingWithLocationDeniedClosesTheMap() {
        // No permissions are granted here, so the screen goes through its whole lifecycle without
        // a location client and must still reach destroyed.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.pause().stop().destroy()
        assertTrue(c.get().isDestroyed)
    }

    @Test
    fun mapFollowsTheFixRecentresAndSwitchesLayers() {
        val f = map()
        val m = f.baiduMap!!
        assertTrue(m.isMyLocationEnabled)
        // The test fix has latitude 39.9087; iconThree recentres the map on it, at longitude
        // 116.3975 and zoom 20.
        assertEquals(39.9087, m.locationData.latitude, 1e-6)
        assertEquals(16f, m.mapStatus.zoom)
        f.binding.iconThree.performClick()
        assertEquals(116.3975, m.mapStatus.target.longitude, 1e-6)
        assertEquals(20f, m.mapStatus.zoom)
        f.binding.iconOne.performClick()
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, m.mapType)
        f.binding.iconOne.performClick()
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, m.mapType)
    }

    @Test
    fun zoomButtonsStopAtTheLimits() {
        val f = map()
        val b = f.binding
        // From zoom 16, five zoom-ins reach 16 + 5 = 21 and disable iconTwo; after one zoom-out to
        // 20, sixteen more reach 20 - 16 = 4, where iconFour is disabled.
        repeat(5) { b.iconTwo.performClick() }
        assertEquals(21f, f.baiduMap!!.mapStatus.zoom)
        assertFalse(b.iconTwo.isEnabled)
        assertTrue(b.iconFour.isEnabled)
        b.iconFour.performClick()
        assertTrue(b.iconTwo.isEnabled)
        repeat(16) { b.iconFour.performClick() }
        assertEquals(4f, f.baiduMap!!.mapStatus.zoom)
        assertFalse(b.iconFour.isEnabled)
    }

    @Test
    fun searchBarOpensRouteScreenOnlyWhenLoggedIn() {
        val f = map()
        f.binding.headerLayout.performClick()
        assertEquals(LoginActivity::class.java.name, started())
        // The login check reads logonWeChar on each tap.
        sp.put("logonWeChar", true)
        f.binding.headerLayout.performClick()
        assertEquals(InputAddressActivity::class.java.name, started())
    }

    @Test
    fun mineTabShowsNameVipIconExpiryAndAvatar() {
        // vipExpireDate is epoch seconds held as a string, and vipGrade 2 selects the active icon;
        // with no userIcon the badge keeps the placeholder.
        val f = mine("userName" to "张三", "vipGrade" to 2, "vipExpireDate" to "1700049600")
        val b = f.binding
        assertEquals("张三", b.priceText.text.toString())
        assertEquals("会员有效期：2023.11.15", b.nameText.text.toString())
        assertEquals(R.drawable.user_activate_icon, resId(b.arrow))
        assertEquals(R.drawable.user_icon_place_holder, resId(b.badge))
        sp.put("userIcon", "http://127.0.0.1:9/a.png")
        f.refreshUserInfo()
        assertEquals(R.drawable.sate, resId(b.badge))
    }

    @Test
    fun noExpiryOrMinusOneShowsNoDateAndGradeZeroTheDimIcon() {
        // With no name the label falls back to 微信登录, and with no vipGrade the inactive icon shows;
        // both -1 and an empty expiry show no date.
        val f = mine("vipExpireDate" to "-1")
        assertEquals("", f.binding.nameText.text.toString())
        assertEquals("微信登录", f.binding.priceText.text.toString())
        assertEquals(R.drawable.user_inative_icon, resId(f.binding.arrow))
        sp.put("vipExpireDate", "")
        f.refreshUserInfo()
        idle()
        assertEquals("", f.binding.nameText.text.toString())
    }

    @Test
    fun mineClickTargetsReachTheNavigator() {
        // Uses a user signed in on the server, so the VIP and WeChat entries do not send the test
        // to login.
        val b = mine(*login()).binding as EmptyViewBinding
        for (v in listOf(b.avatar, b.leftPanel)) {
            v.performClick()
            val i = nextStarted()!!
            assertEquals(MemberActivity::class.java.name, i.component!!.className)
            assertEquals(2, i.getIntExtra("showCancel", 0))
        }
        for (v in listOf(b.centerPanel, b.rightPanel)) {
            v.performClick()
            // No WeChat app exists under Robolectric, so both panels stop at the not-installed
            // toast.
            assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        }
        b.itemLayout.performClick()
        assertEquals(SettingActivity::class.java.name, started())
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        // No logonWeChar is stored, so the panel and the settings entry both lead to
        // LoginActivity.
        val b = mine().binding as EmptyViewBinding
        b.leftPanel.performClick()
        assertEquals(LoginActivity::class.java.name, started())
        b.itemLayout.performClick()
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun praiseDialogOpensTheMarketOrSaysThereIsNone() {
        val b = mine().binding
        b.rootLayout.performClick()
        val d = ShadowDialog.getLatestDialog()
        // With no app to handle the market link, the button closes the dialog and shows a toast.
        d.part(2).performClick()
        assertFalse(d.isShowing)
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast())
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.belrerio.satmap"))
        // Registers a handler for the market link, so the next tap starts it.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "m"; name = "m.Market" }
        })
        b.rootLayout.performClick()
        ShadowDialog.getLatestDialog().part(2).performClick()
        assertEquals(market.data, nextStarted()!!.data)
        b.rootLayout.performClick()
        ShadowDialog.getLatestDialog().run { part(0).performClick(); assertFalse(isShowing) }
        // The close icon dismisses without starting anything; earlier nextStarted calls have
        // already emptied the queue.
        assertNull(nextStarted())
    }

    @Test
    fun longPressOnAvatarMakesGuestVipOnlyWhenAuditIsOff() {
        val f = mine("audit" to true)
        // With audit on, a long press leaves the user signed out.
        f.binding.badge.performLongClick()
        assertFalse(sp.getBoolean("logonWeChar", false))
        sp.put("audit", false)
        f.binding.badge.performLongClick()
        idle()
        assertTrue(sp.getBoolean("logonWeChar", false))
        // With audit off, the long press signs in a guest with an active icon and no expiry date.
        assertEquals("游客124", f.binding.priceText.text.toString())
        assertEquals("", f.binding.nameText.text.toString())
        assertEquals(R.drawable.user_activate_icon, resId(f.binding.arrow))
    }
}
