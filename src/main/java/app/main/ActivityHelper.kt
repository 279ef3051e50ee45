/*
 * Initialises the navigation engine with the application context rather than the activity. check
 * re-initialises it only when the engine reports that it is not initialised; otherwise it does
 * nothing.
 */
package app.main

import android.app.Activity
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory

/**
 * Starts the navigation engine, and starts it again where a screen needs it and finds it stopped.
 */
class ActivityHelper(private val activity: Activity) {
    fun setup() {
        BaiduNaviManagerFactory.getBaiduNaviManager().init(activity.applicationContext)
    }

    fun check() {
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            setup()
        }
    }
}
