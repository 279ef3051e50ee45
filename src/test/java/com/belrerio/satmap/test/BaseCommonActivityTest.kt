/*
 * Robolectric tests that drive BaseCommonActivity through handleUiMessage and appendLog. They
 * check its button labels, the log text view, the coordinate input and the StatusBarUtils helpers.
 * Each test builds a fresh activity with open(). msg() builds the messages: what picks the action,
 * arg1 carries an index and obj carries the text.
 */
package com.belrerio.satmap.test

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Message
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import app.common.StatusBarUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseCommonActivityTest {
    private fun open() = Robolectric.buildActivity(BaseCommonActivity::class.java).setup().get()

    /**
     * The handler is null and arg2 is 0 because each message is passed straight to handleUiMessage
     * and never goes through a queue.
     */
    private fun msg(what: Int, arg1: Int = 0, obj: Any? = null) = Message.obtain(null, what, arg1, 0, obj)

    @Test
    fun opensWithButtonsAndLogsMessages() {
        val a = open()
        // The assertion message labels a failure on the layout id check.
        assertEquals("debug layout", "activity_base_common", a.resources.getResourceEntryName(0x7f0c0028))
        assertEquals(listOf("导航", "常规", "在线", "停止", "按钮五", "按钮六"),
            listOf(a.f_ButtonNevi, a.f_ButtonCommon, a.f_Button_OnlineNevi, a.f_ButtonStop, a.fifthButton,
                a.sixthButton).map { it.text.toString() })
        // The second message has a null obj and adds nothing, so the log keeps only abc and its
        // line break.
        a.handleUiMessage(msg(0, obj = "abc"))
        a.handleUiMessage(msg(0))
        assertEquals("abc\n", a.mTv_Stat.text.toString())
        // The blue span covers abc and ends at 3, so the trailing newline stays uncoloured.
        val span = (a.mTv_Stat.text as Spanned).getSpans(0, 4, ForegroundColorSpan::class.java).single()
        assertEquals(Color.BLUE, span.foregroundColor)
        assertEquals(3, (a.mTv_Stat.text as Spanned).getSpanEnd(span))
    }

    @Test
    fun selectAndGreyStayWithinTheInput() {
        val a = open()
        val e = a.f_Edit_Latlon
        e.setText("39.9,116.4")
        // 39.9,116.4 is 10 characters long. An arg1 of 4 selects 39.9 from the start, while 11
        // runs past the end and leaves the earlier selection in place.
        a.handleUiMessage(msg(1, 4))
        assertEquals(0 to 4, e.selectionStart to e.selectionEnd)
        a.handleUiMessage(msg(1, 11))
        assertEquals(0 to 4, e.selectionStart to e.selectionEnd)
        // Greying also ignores an end of 11 and adds no span. An end of 10, the full length, greys
        // the whole text.
        a.handleUiMessage(msg(2, 11))
        assertEquals(0, e.text.getSpans(0, 10, ForegroundColorSpan::class.java).size)
        a.handleUiMessage(msg(2, 10))
        val span = e.text.getSpans(0, 10, ForegroundColorSpan::class.java).single()
        assertEquals(Color.GRAY to 10, span.foregroundColor to e.text.getSpanEnd(span))
        // what 3 empties the log whatever obj carries.
        a.handleUiMessage(msg(3, obj = "x"))
        assertEquals("", a.mTv_Stat.text.toString())
    }

    @Test
    fun logScrollsToItsLastLine() {
        val a = open()
        val tv = a.mTv_Stat
        a.appendLog("first")
        assertEquals(0, tv.scrollY)
        // Eighty more lines overflow the view, so hidden, the layout height minus the visible
        // height, is positive.
        repeat(80) { a.appendLog("line $it") }
        val hidden = tv.layout.getLineTop(tv.lineCount) - tv.height
        assertTrue(hidden > 0)
        // The expected scroll is the hidden height plus the bottom compound padding, which puts
        // the last line in view.
        assertEquals(hidden + tv.compoundPaddingBottom, tv.scrollY)
    }

    @Test
    fun statusBarColourAndLightText() {
        val a = open()
        // The first call returns the bar view it added. A second call reuses that same view and
        // only recolours it.
        val bar = StatusBarUtils.setStatusBarColor(a, Color.RED)!!
        assertSame(bar, StatusBarUtils.setStatusBarColor(a, Color.GREEN))
        assertEquals(Color.GREEN, (bar.background as ColorDrawable).color)
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        // Exactly one child carries the TAG_STATUS_BAR tag, so repeated calls never stack bars.
        assertEquals(1, (0 until content.childCount).count { content.getChildAt(it).tag == "TAG_STATUS_BAR" })
        assertEquals(Color.TRANSPARENT, a.window.statusBarColor)
        val decor = a.window.decorView
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        // Turning the light status bar flag on and off leaves the fullscreen layout flag set.
        StatusBarUtils.setActivityLightStatusBar(a, true)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        StatusBarUtils.setActivityLightStatusBar(a, false)
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
    }
}
