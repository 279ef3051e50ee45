/*
 * Tests smaller parts of the app. The first is the MessageManager and MessageAdapter log shown in
 * a RecyclerView. The others are the network receiver's lifecycle in DemoGuideActivity and two
 * data-bound layouts. Log wires a manager and an adapter to a list in a bare activity. The adapter
 * shows its history rows first and then the manager's message list, which it shares as pending.
 * rows() forces a 480x800 measure and layout so that children exist to read.
 */
package com.belrerio.satmap

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CameraLayoutBinding
import app.databinding.RecyclerListBinding
import app.home.SuggestionAdapter
import app.message.MessageAdapter
import app.message.MessageManager
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.belrerio.satmap.home.DemoGuideActivity
import com.belrerio.satmap.util.net.NetworkStateReceive
import com.belrerio.satmap.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiscPartsTest {

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    private inner class Log(history: List<String>) {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = MessageManager()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = MessageAdapter().apply {
            this.history = history.map { MessageManager.Message(it) }
            // pending is the manager's own messages list, so whatever addMessage keeps is what the
            // adapter shows after history.
            pending = manager.messages
        }

        init {
            activity.setContentView(list)
            list.adapter = adapter
            manager.recyclerView = list
            manager.adapter = adapter
            manager.ready = true
            manager.scrollToEnd = true
        }

        fun rows(): List<String> {
            list.measure(exactly(480), exactly(800))
            list.layout(0, 0, 480, 800)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        }

        fun last() = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    }

    @Test
    fun messagesShowAfterHistory() {
        val log = Log(listOf("h1", "h2"))
        val inserted = mutableListOf<Int>()
        log.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        // With two history rows, the first message is inserted at position 2.
        log.manager.addMessage("m1")
        idle()
        assertEquals(listOf(2), inserted)
        assertEquals(listOf("h1", "h2", "m1"), log.rows())
        // With ready false the adapter is not notified, so its count stays at 3.
        log.manager.ready = false
        log.manager.addMessage("m2")
        idle()
        assertEquals(3, log.adapter.itemCount)
    }

    @Test
    fun oldestTrimmedPast250AndEndFollowedUntilUserScrolls() {
        val log = Log(listOf("h1", "h2"))
        // 248 messages plus 2 history rows make 250 rows. Last visible index 249 shows the list
        // followed the end.
        repeat(248) { log.manager.addMessage("m$it") }
        idle()
        log.rows()
        assertEquals(249, log.last())
        // m248 would make 249 messages, 251 rows with history. The oldest message m0 is dropped,
        // so the count stays 250 and messages[0] is m1. Because the user is scrolling, the list
        // stays at the top, showing h1, h2, m1, m2.
        log.manager.userScrolling = true
        log.list.scrollToPosition(0)
        log.rows()
        log.manager.addMessage("m248")
        idle()
        assertEquals(250, log.adapter.itemCount)
        assertEquals("m1", log.manager.messages[0].text)
        assertEquals(listOf("h1", "h2", "m1", "m2"), log.rows().take(4))
    }

    @Test
    fun networkReceiverRegisteredWhileResumed() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun receivers() = app.registeredReceivers.filter { it.broadcastReceiver is NetworkStateReceive }
        val c = Robolectric.buildActivity(DemoGuideActivity::class.java).setup()
        // A NetworkStateReceive for the connectivity action is registered once the screen is set
        // up. Pausing removes it.
        assertEquals("android.net.conn.CONNECTIVITY_CHANGE", receivers().single().intentFilter.getAction(0))
        c.pause()
        assertEquals(0, receivers().size)
    }

    @Test
    fun cameraAndListLayoutsInflateThroughTheirBindings() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(a)
        val camera = DataBindingUtil.inflate<CameraLayoutBinding>(inflater, R.layout.activity_guide_layout, null, false)
        assertNotNull(camera.root.findViewById<PreviewView>(R.id.previewViewFinder))
        var places: List<SuggestionResult.SuggestionInfo> = emptyList()
        // The suggestion answer is delivered through the main looper, so idle is needed before
        // places holds it.
        SuggestionSearch.newInstance().apply { setOnGetSuggestionResultListener { places = it.allSuggestions } }
            .requestSuggestion(SuggestionSearchOption().city("北京").keyword("北京"))
        idle()
        val list = DataBindingUtil.inflate<RecyclerListBinding>(inflater, R.layout.seach_address_layout, null, false)
        // The list and the adapter are bound through these numeric variable ids. After the pending
        // bindings run, the list's adapter holds the three suggestions returned for the query.
        list.setVariable(6, places)
        list.setVariable(3, SuggestionAdapter(a, R.layout.address_item_layout))
        list.executePendingBindings()
        assertEquals(3, list.recyclerView.adapter!!.itemCount)
    }
}
