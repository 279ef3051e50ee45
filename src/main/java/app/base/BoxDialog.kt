/*
 * Shows a given view as a dialog with a transparent window, placed by a Gravity value; a null
 * context throws at construction through the !! on the Dialog argument.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * A dialog showing the given view, placed as gravity says.
 */
class BoxDialog(context: Context?, view: View, gravity: Gravity) : Dialog(context!!) {
    /**
     * value is the platform gravity constant handed to the window; CENTER is the only entry.
     */
    enum class Gravity(val value: Int) {
        CENTER(android.view.Gravity.CENTER)
    }

    init {
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(gravity.value)
    }
}
