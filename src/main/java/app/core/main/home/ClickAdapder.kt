/*
 * Handles the route screen's back action by finishing the activity it holds.
 */
package app.core.main.home

import android.app.Activity

/**
 * Presenter of the route screen, bound to its layout.
 */
class ClickAdapder(private val activity: Activity) {
    fun back() {
        activity.finish()
    }
}
