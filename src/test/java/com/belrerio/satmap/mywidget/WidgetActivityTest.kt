/*
 * Robolectric test that Ylwiba0Activity opens on the layout whose id the test pins to the entry
 * name zoomcbb27_ylwiba0, and that it shows 示例页面 as the first child of its content view.
 */
package com.belrerio.satmap.mywidget

import android.view.ViewGroup
import android.widget.TextView
import com.belrerio.satmap.mywidget.zoomcbb27.Ylwiba0Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetActivityTest {
    @Test
    fun opensOnItsPinnedLayout() {
        val activity = Robolectric.buildActivity(Ylwiba0Activity::class.java).setup().get()
        assertEquals("zoomcbb27_ylwiba0", activity.resources.getResourceEntryName(0x7f0c03ac))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals("示例页面", (content.getChildAt(0) as TextView).text.toString())
    }
}
