/*
 * Sends a WeChat sign-in request through ProtocolOpener's shared API, or shows a toast and sends
 * nothing when WeChat is not installed.
 */
package client.common.app.wechat

import android.app.Activity
import android.widget.Toast
import app.common.ToastUtils
import app.protocol.ProtocolOpener
import com.tencent.mm.opensdk.modelmsg.SendAuth

object WeChatLogin {
    /**
     * Asks WeChat to sign the user in; WeChat answers to WXEntryActivity.
     */
    fun login(activity: Activity) {
        val api = ProtocolOpener.api(activity)
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state comes back unchanged with the answer, so the receiver can match the answer to
        // this request.
        req.state = "satmap_login"
        api.sendReq(req)
    }
}
