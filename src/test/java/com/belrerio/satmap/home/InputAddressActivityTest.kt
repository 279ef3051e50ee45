/*
 * Tests InputAddressActivity, the route-planning screen. It covers suggestions while typing in the
 * start and end fields, picking places, the route figures and overlay, swapping, map controls and
 * the hand-off to the navigation guide. launch grants the screen's permissions before building it.
 * type, rows and pick simulate input and read the suggestion list, and figures reads the four
 * route numbers. Fixed place picks give fixed results: the route from the square to the west
 * station is 8525 m and 767 s.
 */
package com.belrerio.satmap.home

import android.Manifest.permission.*
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.common.SpUtils
import app.databinding.ActivityInputAddressBinding
import app.home.Navigator
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.belrerio.satmap.LoginActivity
import com.belrerio.satmap.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InputAddressActivityTest {

    private fun open() = launch().get()

    private fun launch(): ActivityController<InputAddressActivity> {
        // Permissions are granted before setup, so checks made while the screen is created already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_NETWORK_STATE, CAMERA,
            ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(InputAddressActivity::class.java).setup()
    }

    private fun InputAddressActivity.type(edit: EditText, text: String) {
        // The field is focused before its text changes, as typing would do. Idling then lets the
        // suggestion answer arrive.
        edit.requestFocus()
        edit.setText(text)
        idle()
    }

    private fun InputAddressActivity.rows(): List<String> {
        val rv = binding.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        // Each row's first child is read as the TextView holding the place name.
        return (0 until rv.childCount).map { ((rv.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    private fun InputAddressActivity.pick(edit: EditText, text: String, place: String) {
        type(edit, text)
        // If the place is not listed, indexOf gives -1, getChildAt returns null and the click
        // throws.
        val i = rows().indexOf(place)
        binding.recyclerView.getChildAt(i).performClick()
        idle()
    }

    /**
     * For the 8525 m, 767 s route the four values read "12", "8.5", "341.0" and "2.97". Here 767 s
     * shows as 12 minutes, not 12.78, and 8525 m shows as 8.5.
     */
    private fun InputAddressActivity.figures() = listOf(binding.titleText, binding.subtitleText,
        (binding as ActivityInputAddressBinding).keywordText, binding.hintText).map { it.text.toString() }

    private fun InputAddressActivity.route() {
        pick(binding.keywordEdit, "天安门", "天安门广场")
        pick(binding.addressEdit, "西站", "北京西站")
    }

    @Test
    fun opensBehindLoginCheck() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen opens only behind the login check: LoginActivity while logonWeChar is unset,
        // InputAddressActivity once it is set.
        Navigator(host).openInputAddress()
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        SpUtils.getInstance().put("logonWeChar", true)
        Navigator(host).openInputAddress()
        assertEquals(InputAddressActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun typingListsCitySuggestionsWithAnAddress() {
        val a = open()
        // "站" in the start field lists one place, and "北京" in the end field lists two. Emptying a
        // field hides the list.
        a.type(a.binding.keywordEdit, "站")
        assertEquals(View.VISIBLE, a.binding.recyclerView.visibility)
        assertEquals(listOf("北京西站"), a.rows())
        a.type(a.binding.addressEdit, "北京")
        assertEquals(listOf("北京西站", "北京首都国际机场"), a.rows())
        a.type(a.binding.addressEdit, "")
        assertEquals(View.GONE, a.binding.recyclerView.visibility)
    }

    @Test
    fun pickingBothPlacesShowsTheDrivingRoute() {
        val a = open()
        a.pick(a.binding.keywordEdit, "天安门", "天安门广场")
        // With only a start place the figures stay at 0, but the start latitude is already stored.
        assertEquals(listOf("0", "0", "0", "0"), a.figures())
        assertEquals(39.9055, a.latitude, 1e-9)
        a.pick(a.binding.addressEdit, "西站", "北京西站")
        assertEquals("北京西站", a.binding.addressEdit.text.toString())
        assertEquals(39.8948, a.endLatitude, 1e-9)
        // 8525 m, 767 s
        assertEquals(listOf("12", "8.5", "341.0", "2.97"), a.figures())
        assertEquals(View.GONE, a.binding.recyclerView.visibility)
        // A planned route adds exactly one overlay to the map.
        assertEquals(1, a.map!!.overlays.size)
    }

    @Test
    fun routeLinesNullToastsAndEmptyDrawsNothing() {
        val a = open()
        // Swapping before any place is picked gets no route lines, which gives the distance toast.
        // Picking the same place twice gives an empty route: figures 0, no overlay and no second
        // toast, so the count stays at 1.
        a.binding.addressIcon.performClick()
        idle()
        assertEquals("距离过长，无法导航", ShadowToast.getTextOfLatestToast())
        a.pick(a.binding.keywordEdit, "天安门", "天安门广场")
        a.pick(a.binding.addressEdit, "天安门", "天安门广场")
        assertEquals(listOf("0", "0", "0", "0"), a.figures())
        assertEquals(0, a.map!!.overlays.size)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun swapExchangesTextsAndPlansAgain() {
        val a = open()
        a.route()
        a.binding.addressIcon.performClick()
        idle()
        assertEquals("北京西站", a.binding.keywordEdit.text.toString())
        assertEquals("天安门广场", a.binding.addressEdit.text.toString())
        assertEquals(listOf("12", "8.5", "341.0", "2.97"), a.figures())
        assertEquals(1, a.map!!.overlays.size)
        a.binding.searchText.performClick()
        idle()
        // The line handed to navigation is read from the factory's static route field by
        // reflection. After the swap, its start is the station and its end is the square.
        val planned = BaiduNaviManagerFactory::class.java.getDeclaredField("route")
            .apply { isAccessible = true }.get(null) as DrivingRouteLine
        assertEquals(39.8948, planned.starting.location.latitude, 1e-9)
        assertEquals(39.9055, planned.terminal.location.latitude, 1e-9)
    }

    @Test
    fun mapControlsZoomLocateAndLayer() {
        val a = open()
        val map = a.map!!
        // Zoom is clamped to the range 4 to 21. Clicks past a limit leave the zoom there and
        // disable that button, and moving off the limit enables it again. icon3 sets zoom 20
        // centred on the current latitude. icon1 toggles between satellite and normal maps.
        repeat(7) { a.binding.icon2.performClick() }
        assertEquals(21f, map.mapStatus.zoom)
        assertFalse(a.binding.icon2.isEnabled)
        repeat(17) { a.binding.icon4.performClick() }
        assertEquals(4f, map.mapStatus.zoom)
        assertFalse(a.binding.icon4.isEnabled)
        assertTrue(a.binding.icon2.isEnabled)
        a.binding.icon3.performClick()
        assertEquals(20f, map.mapStatus.zoom)
        assertEquals(a.latitude, map.mapStatus.target.latitude, 1e-9)
        a.binding.icon1.performClick()
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.mapType)
        a.binding.icon1.performClick()
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.mapType)
    }

    @Test
    fun nextNavigatesAndOpensTheGuide() {
        val a = open()
        // Without a destination, next only shows a toast. With a route it starts
        // DemoGuideActivity, whose footer shows the place, the distance and the minutes passed in
        // the intent.
        a.binding.searchText.performClick()
        assertEquals("请输入目的地", ShadowToast.getTextOfLatestToast())
        a.route()
        a.binding.searchText.performClick()
        idle()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(DemoGuideActivity::class.java.name, intent.component!!.className)
        val guide = Robolectric.buildActivity(DemoGuideActivity::class.java, intent).setup().get()
        assertEquals("前往北京西站  剩余8.5公里  约12分钟",
            guide.findViewById<TextView>(com.belrerio.satmap.R.id.footer_text_view).text.toString())
    }

    @Test
    fun planFailureOpensNoGuide() {
        val a = open()
        a.pick(a.binding.keywordEdit, "天安门", "天安门广场")
        // Typing without picking leaves no end place, so planning fails and no guide starts.
        a.type(a.binding.addressEdit, "西站")
        a.binding.searchText.performClick()
        idle()
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun auditWithoutVipOpensTheVipDialog() {
        // With audit on and no VIP grade, picking both places shows the VIP dialog and leaves the
        // figures at 0; next shows the dialog again. After grade 1 is stored, picking again fills
        // in the figures.
        SpUtils.getInstance().put("audit", true)
        val a = open()
        a.route()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("0", "0", "0", "0"), a.figures())
        ShadowDialog.getLatestDialog().dismiss()
        a.binding.searchText.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(a).nextStartedActivity)
        SpUtils.getInstance().put("vipGrade", 1)
        a.pick(a.binding.addressEdit, "西站", "北京西站")
        assertEquals("12", a.figures()[0])
    }

    @Test
    fun engineCheckedAndBackFinishesAndStopsLocating() {
        val c = launch()
        val a = c.get()
        // The navigation engine is initialised once the screen is created. Back only finishes the
        // screen; location stops only when the screen is destroyed.
        assertTrue(BaiduNaviManagerFactory.getBaiduNaviManager().isInited())
        a.binding.backText.performClick()
        assertTrue(a.isFinishing)
        val client = InputAddressActivity::class.java.getDeclaredField("locationClient")
            .apply { isAccessible = true }.get(a) as LocationClient
        assertTrue(client.isStarted)
        c.pause().stop().destroy()
        assertFalse(client.isStarted)
    }
}
