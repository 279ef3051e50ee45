/*
 * Opens a WeChat customer service chat, tagging the request with the stored user id, after
 * checking that WeChat is installed.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.protocol.ProtocolOpener
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

/**
 * Customer service, a WeChat customer service chat.
 */
object KfUtils {
    private const val CORP_ID = "YOUR_WECHAT_CORP_ID"
    private const val KF_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

    fun init(context: Context) {
        ProtocolOpener.api(context)
    }

    /**
     * Opens the chat with the signed-in user's id, or says that WeChat is missing.
     */
    fun openChat(activity: Activity) {
        val api = ProtocolOpener.api(activity)
        // Without WeChat no request is sent; only the toast is shown.
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT)
            return
        }
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = CORP_ID
        // scene_param carries the stored userId, or 0 when none is stored; a user id of 42 gives
        // scene_param=42.
        req.url = KF_URL + "?scene_param=" + SpUtils.getInstance().getInt("userId", 0)
        api.sendReq(req)
    }
}
