/*
 * Broadcast receiver that NetworkStateManager registers for connectivity-change broadcasts; it
 * checks only that the intent action matches.
 */
package com.belrerio.satmap.util.net

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkStateReceive : BroadcastReceiver(){
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action){
            //仅判断广播类型，未做处理
        }
    }

}
