/*
 * Tests MemberActivity, the VIP purchase page, and WXPayEntryActivity, which receives the pay
 * result. member() opens the page with a showCancel extra and waits until the server's goods fill
 * at least three rows. rows and tap reach those rows' bindings and click them. Buying needs a
 * selected row, a guest token and an installed client. A pay result then updates the preferences,
 * finishes the pages and opens MainActivity. All tests run on a fixed 411x891 dp screen.
 */
package com.belrerio.satmap

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.SpUtils
import app.databinding.GoodsItemLayoutBinding
import app.databinding.MemberBinding2
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MemberTest {
    private val sp get() = SpUtils.getInstance()

    @Before
    fun setUp() {
        TestSupport.freshApp()
        // Reading server starts it before any page asks for goods.
        TestSupport.server
    }

    private fun member(showCancel: Int = 0): MemberActivity {
        val a = Robolectric.buildActivity(MemberActivity::class.java, Intent().putExtra("showCancel", showCancel)).setup().get()
        // Goods come from the server asynchronously. rows reads children 0 to 2, so at least three
        // must be laid out first.
        TestSupport.waitFor { a.binding.recyclerView.childCount >= 3 }
        return a
    }

    /**
     * getChildAt indexes the children laid out on screen, so this needs all three rows visible.
     */
    private fun rows(a: MemberActivity) = (0..2)
        .map { DataBindingUtil.getBinding<GoodsItemLayoutBinding>(a.binding.recyclerView.getChildAt(it))!! }

    private fun tap(a: MemberActivity, row: Int) {
        a.binding.recyclerView.getChildAt(row).performClick()
        // Idling lets the list rebind rows after the selection changes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun memberPageListsGoods() {
        val a = member(1)
        val b = a.binding as MemberBinding2
        assertEquals(View.VISIBLE, b.icon.visibility)
        assertEquals("开通会员", b.titleText.text.toString())
        // ushr 24 keeps the alpha byte, so zero would mean fully transparent text. For example,
        // 0xB3FFF2DA ushr 24 is 0xB3.
        for (t in listOf(b.titleText, b.nameText, b.countText, b.emptyText)) assertNotEquals(0, t.currentTextColor ushr 24)
        assertArrayEquals(intArrayOf(0xFF5D2D0D.toInt(), 0xFF1E2230.toInt()), (b.video.background as GradientDrawable).colors)
        val r = rows(a)[0]
        // Row 0 shows title, original price with its prefix, current price and tag. The original
        // price is struck through.
        assertEquals(listOf("月度会员", "原价38.0", "25.0", "18%用户购买"), listOf(r.titleText, r.resultText, r.priceText, r.tagText).map { it.text.toString() })
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, r.resultText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals("原价198.0", rows(a)[2].resultText.text.toString())
    }

    @Test
    fun tappedRowAloneShowsSelectedColours() {
        val a = member()
        // Each pair is (title colour, price colour). Only one row is ever selected: tapping row 0
        // after row 2 returns row 2 to the unselected colours.
        val unselected = 0xB3FFF2DA.toInt() to 0x99FFDEC1.toInt()
        val selected = 0xFF512407.toInt() to 0xFF5D2D0D.toInt()
        fun colours() = rows(a).map { it.titleText.currentTextColor to it.priceText.currentTextColor }
        assertEquals(List(3) { unselected }, colours())
        tap(a, 2)
        assertEquals(listOf(unselected, unselected, selected), colours())
        tap(a, 0)
        assertEquals(listOf(selected, unselected, unselected), colours())
    }

    @Test
    fun closeIconOpensLoginUnlessLoggedIn() {
        // The close icon always finishes the page. It opens LoginActivity only while logonWeChar
        // is unset.
        val a = member(2)
        a.binding.icon.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        sp.put("logonWeChar", true)
        val b = member(2)
        b.binding.icon.performClick()
        assertNull(shadowOf(b).nextStartedActivity)
        assertTrue(b.isFinishing)
    }

    @Test
    fun buyingSendsPrepayToWeChat() {
        guest()
        installWeChat()
        val a = member()
        // Row 1 is selected before the panel click, so the server returns a prepay order. The pay
        // request sent to WeChat carries its prepay id.
        tap(a, 1)
        a.binding.panel.performClick()
        TestSupport.waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val pay = shadowOf(a).nextStartedActivity
        assertEquals("com.tencent.mm", pay.component!!.packageName)
        assertTrue(pay.getStringExtra("_wxapi_payreq_prepayid")!!.startsWith("wx"))
    }

    @Test
    fun buyingNeedsSelectionAndWeChat() {
        guest()
        val a = member()
        a.binding.panel.performClick()
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast())
        tap(a, 0)
        a.binding.panel.performClick()
        // The not-installed toast may come only after an asynchronous step, so the wait is on the
        // toast text changing.
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() != "请选择会员套餐" }
        assertEquals("支付失败，检查到您手机没有安装微信", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    /**
     * The member page is opened first so the pay entry's success path has a page to finish. The
     * looper is then idled so the result's posted work runs before the checks.
     */
    private fun payResult(errCode: Int): Pair<MemberActivity, WXPayEntryActivity> {
        val m = member()
        val c = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
        val p = c.get()
        p.onResp(PayResp().apply { this.errCode = errCode })
        shadowOf(Looper.getMainLooper()).idle()
        // As the system does, a finished page is destroyed.
        if (p.isFinishing) c.pause().stop().destroy()
        return m to p
    }

    @Test
    fun paySuccessOpensMainAndClosesMemberPage() {
        installWeChat()
        val (m, p) = payResult(0)
        assertTrue(p.isFinishing)
        // A successful payment stores recharge 1 and the VIP flag.
        assertEquals(1, sp.getInt("recharge", 0))
        assertTrue(sp.getBoolean("isOppnVip", false))
        assertTrue(m.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(p).nextStartedActivity.component!!.className)
    }

    @Test
    fun paySuccessAfterWeChatLoginRefreshesUser() {
        val me = guest()
        sp.put("logonWeChar", true)
        installWeChat()
        val (m, p) = payResult(0)
        // With logonWeChar set, success first refreshes the user from the server. The success
        // toast marks the end of that refresh.
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertEquals(me.nickName, sp.getString("userName", ""))
        assertTrue(m.isFinishing && p.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(p).nextStartedActivity.component!!.className)
    }

    @Test
    fun payFailureToastsAndKeepsMemberPage() {
        installWeChat()
        // -2 is a non-zero result, so it takes the failure path: toast, recharge left at 0, member
        // page kept open, nothing started.
        val (m, p) = payResult(-2)
        assertTrue(p.isFinishing)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals(0, sp.getInt("recharge", 0))
        assertFalse(m.isFinishing)
        assertNull(shadowOf(p).nextStartedActivity)
    }

    @Test
    fun payResultWithoutWeChatToastsAndCloses() {
        // Without an installed client, opening the pay entry alone shows the not-installed toast
        // and finishes it.
        val p = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        assertEquals("支付失败，检查到您手机没有安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(p.isFinishing)
    }
}
