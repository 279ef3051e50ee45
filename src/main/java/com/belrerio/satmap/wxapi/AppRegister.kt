/*
 * A broadcast receiver that ignores the intent's contents and, on every broadcast it receives,
 * registers the app ID with the WeChat API through WXAPIFactory.
 */
package com.belrerio.satmap.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AppRegister : BroadcastReceiver() {

    /**
     * 接收广播:注册app到微信
     */
    override fun onReceive(context: Context, intent: Intent) {
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID")
    }
}
