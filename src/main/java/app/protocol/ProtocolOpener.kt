/*
 * Creates the app's WeChat API on the application context with signature checking on, registers it
 * under APP_ID, and keeps it in wxApi so both login and payment reuse one instance.
 */
package app.protocol

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the app's WeChat API, registered with WeChat by open.
 */
object ProtocolOpener {
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    var wxApi: IWXAPI? = null

    fun open(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true)
        wxApi!!.registerApp(APP_ID)
    }

    /** The API, registered first where the consent path has not done it in this process. */
    fun api(context: Context): IWXAPI {
        if (wxApi == null) {
            open(context)
        }
        return wxApi!!
    }
}
