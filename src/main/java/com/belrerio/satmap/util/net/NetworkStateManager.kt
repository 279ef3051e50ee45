/*
 * Lifecycle observer singleton. Each time an observed owner resumes, it registers a fresh
 * NetworkStateReceive for CONNECTIVITY_ACTION on the application, and it unregisters that receiver
 * on pause.
 */
package com.belrerio.satmap.util.net

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

//监听网络变化的广播单例
class NetworkStateManager private constructor(): LifecycleObserver {

    var receiver:NetworkStateReceive?=null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner){
        Utils.getApp().getApplicationContext().unregisterReceiver(receiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner){
        // A new receiver replaces the field on every resume, so the pause handler unregisters the
        // one registered last.
        receiver=NetworkStateReceive()
        val intentFilter:IntentFilter=IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        Utils.getApp().registerReceiver(receiver,intentFilter)

    }

    companion object {
        @JvmField
        val instance = NetworkStateManager()
    }

}
