package app.common

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.protocol.ProtocolOpener
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Customer service, a WeChat customer service chat.
 */
object KfUtils {
    private const val CORP_ID = "YOUR_WECHAT_CORP_ID"
    private const val KF_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
    private var api: IWXAPI? = null

    fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, ProtocolOpener.APP_ID)
    }

    /**
     * Opens the chat with the signed-in user's id, or says that WeChat is missing.
     */
    fun syncUserInfo(activity: Activity) {
        if (api == null) {
            init(activity)
        }
        if (!api!!.isWXAppInstalled) {
            ToastUtils.showToast(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT)
            return
        }
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = CORP_ID
        req.url = KF_URL + "?scene_param=" + SpUtils.getInstance().getInt("userId", 0)
        api!!.sendReq(req)
    }
}
