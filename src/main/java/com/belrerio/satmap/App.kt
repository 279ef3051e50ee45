/*
 * Stores the Application in Utils as the process starts, before any screen can call Utils.getApp.
 */
package com.belrerio.satmap

import android.app.Application
import com.belrerio.satmap.util.net.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
