/*
 * Tests the WeChat login path: the login screen's agreement text and consent box, the
 * WXEntryActivity callback that stores the auth code, and login with a stored code. It also covers
 * the user-info refresh in MainActivity and app registration with WeChat. guest() creates a guest
 * user through the test server and stores its token, which the later server calls need.
 * installWeChat() installs a fake client package that the WeChat SDK accepts, so requests go to
 * that package instead of ending in the not-installed toast. Each test starts from
 * TestSupport.freshApp, with no screens left on ActivityStack.
 */
package com.belrerio.satmap

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import app.bean.UserInfo
import app.common.AgreementSpan
import app.common.SpUtils
import com.belrerio.satmap.mine.AgreementActivity
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel
import com.belrerio.satmap.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new guest as the splash screen makes one; its token is stored. */
internal fun guest(): UserInfo {
    // Reading server starts it on first use and publishes its URL before the view model sends its
    // first request.
    TestSupport.server
    // The nanoTime suffix makes every call send a different id. The empty observer keeps the
    // LiveData observed while waitFor polls its value.
    val u = EmptyViewMoldel().fetchUuIdLoginMsg("t" + System.nanoTime()).apply { observeForever {} }
    TestSupport.waitFor { u.value != null }
    SpUtils.getInstance().put("token", u.value!!.token)
    return u.value!!
}

/** A WeChat app the SDK accepts: WeChat's signature, and the pay entry its metadata names. */
internal fun installWeChat() {
    // The SDK's expected signature is read from its private field by reflection, so the fake
    // package's signature matches whatever the SDK checks against.
    val sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
        .apply { isAccessible = true }.get(null) as String
    shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(sig))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry") }
            }
        })
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val sp get() = SpUtils.getInstance()

    @Before
    fun setUp() = TestSupport.freshApp()

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun loginScreenSendsAuthRequestOnceBoxTicked() {
        installWeChat()
        val a = login()
        assertNotNull(a.mBinding.rightImage.drawable)
        val text = a.mBinding.label.text as Spanned
        val spans = text.getSpans(0, text.length, AgreementSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Clicking the second span, the privacy one, opens AgreementActivity with the agreement
        // type as an extra.
        spans[1].onClick(a.mBinding.label)
        val page = shadowOf(a).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, page.component!!.className)
        assertEquals("隐私政策", page.getStringExtra("agreementType"))

        // With the box unticked, the login button only shows the consent toast and starts nothing.
        a.mBinding.rightLayout.performClick()
        assertEquals("请阅读同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        a.mBinding.leftLayout.performClick()
        assertEquals(0x7f0d000b, shadowOf(a.mBinding.leftImage.drawable).createdFromResId)
        a.mBinding.rightLayout.performClick()
        // Once the box is ticked and a client is installed, the auth request opens an activity in
        // the WeChat package.
        assertEquals("com.tencent.mm", shadowOf(a).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun boxUntickedAgainOrNoWeChat() {
        val a = login()
        // Without installWeChat, a ticked box reaches the not-installed toast. A second click
        // unticks the box, so the consent toast returns.
        a.mBinding.leftLayout.performClick()
        a.mBinding.rightLayout.performClick()
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        a.mBinding.leftLayout.performClick()
        assertEquals(0x7f0d000a, shadowOf(a.mBinding.leftImage.drawable).createdFromResId)
        a.mBinding.rightLayout.performClick()
        assertEquals("请阅读同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    /**
     * Every response, success or not, must finish the entry activity. The code "c1" is what a
     * success should store.
     */
    private fun answer(code: Int): WXEntryActivity {
        val a = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        a.onResp(SendAuth.Resp().apply { errCode = code; this.code = "c1" })
        assertTrue(a.isFinishing)
        return a
    }

    @Test
    fun weChatAnswerStoresCodeAndOpensLogin() {
        val a = answer(BaseResp.ErrCode.ERR_OK)
        assertEquals("c1", sp.getString("wxcode", ""))
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun weChatCancelOnlyCloses() {
        val a = answer(BaseResp.ErrCode.ERR_USER_CANCEL)
        // On cancel nothing is stored, so the default "" comes back and no screen opens.
        assertEquals("", sp.getString("wxcode", ""))
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun storedCodeLogsInAndGradeZeroOpensMemberPage() {
        // The guest's stored token lets the login call succeed, and the stored wxcode makes
        // LoginActivity log in as soon as it is created. A grade-0 answer opens MemberActivity,
        // consumes the code, stores the WeChat name, open id and user id, and leaves isOppnVip
        // false.
        val me = guest()
        sp.put("wxcode", "abc")
        val a = login()
        TestSupport.waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MemberActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, a.findViewById<ViewGroup>(android.R.id.content).getChildAt(1).visibility)
        assertTrue(sp.getBoolean("logonWeChar", false))
        assertEquals("WeChat user " + me.userId, sp.getString("userName", ""))
        assertTrue(sp.getString("openId", "").startsWith("o"))
        assertEquals(me.userId, sp.getInt("userId", 0))
        assertEquals("", sp.getString("wxcode", ""))
        assertFalse(sp.getBoolean("isOppnVip", false))
        assertTrue(a.isFinishing)
    }

    @Test
    fun otherGradeOpensMainAndSetsVipFlag() {
        val a = login()
        // Calling onLoginSuccess directly skips the server. Grade 1 is enough to open MainActivity
        // and set the VIP flag.
        LoginActivity.onLoginSuccess(a, UserInfo().apply { userId = 7; vipGrade = 1 })
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(sp.getBoolean("isOppnVip", false))
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun userInfoRefreshedAfterWeChatLogin() {
        val me = guest()
        sp.put("logonWeChar", true)
        main()
        // With logonWeChar set, MainActivity fetches user info. The wait ends once a name is
        // stored, and that name must be the guest's nickname.
        TestSupport.waitFor { sp.getString("userName", "") != "" }
        assertEquals(me.nickName, sp.getString("userName", ""))
        assertEquals(me.userId, sp.getInt("userId", 0))
    }

    @Test
    fun userInfoDroppedWithoutWeChatLogin() {
        guest()
        // Without logonWeChar the fetched info is not stored, so the name stays empty even after
        // the answer arrives.
        val info = main().viewModel.fetchUserMsg()
        TestSupport.waitFor { info.value != null }
        assertEquals("", sp.getString("userName", ""))
    }

    @Test
    fun refreshBroadcastRegistersAppWithWeChat() {
        installWeChat()
        val app = RuntimeEnvironment.getApplication()
        // The refresh action makes the app register itself with WeChat, seen here as a register
        // broadcast that the app sends out.
        app.sendBroadcast(Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" })
    }
}
