/*
 * Launches the splash screen against the test API server and waits until the consent dialog shows.
 * It then draws the activity window and the dialog window into one 480x800 bitmap. It also prints
 * every visible text and writes the bitmap as a PNG under target/start. The dialog is drawn after
 * the screen, so it sits on top.
 */
package com.belrerio.satmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command, not part of the test run: opens the app from its launcher screen
 * against the stand-in API server, prints what the first screen shows and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("API server: " + TestSupport.server.baseUrl())
        val splash = Robolectric.buildActivity(SplachActivity::class.java).setup().get()
        // The dialog shows only after asynchronous work, so the looper is run until it appears.
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val screen = splash.window.decorView
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in listOf(screen, dialog)) {
            val exact = View.MeasureSpec.EXACTLY
            // The screen is measured at exactly 480x800. The dialog is exactly 420 wide and at
            // most 800 high, so it keeps its own height.
            view.measure(View.MeasureSpec.makeMeasureSpec(if (view === screen) 480 else 420, exact),
                View.MeasureSpec.makeMeasureSpec(800, if (view === screen) exact else View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            canvas.save()
            // Each view is centred: a dialog measuring 420x300 would be drawn from (30, 250).
            canvas.translate((480f - view.measuredWidth) / 2, (800f - view.measuredHeight) / 2)
            view.draw(canvas)
            canvas.restore()
            printTexts(view)
        }
        val png = File("target/start/first-screen.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("first screen: " + png.absolutePath)
    }

    /**
     * Walks the views depth-first and prints only the TextViews that are shown.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
