/*
 * Receives responses sent back by WeChat. Setup, activity results and new intents each pass their
 * intent to the shared ProtocolOpener.wxApi, which reports back through onResp. A successful
 * response that is not a share result is treated as a login authorization: its code is stored
 * under "wxcode" and the login screen is opened. Every outcome ends by finishing the top activity.
 */
package com.belrerio.satmap.wxapi

import android.content.Intent

import com.belrerio.satmap.BR
import com.belrerio.satmap.LoginActivity
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.WeCharViewMoldel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import app.databinding.BaseConstraintBinding
import app.common.ActivityJumper
import app.common.ActivityStack
import app.common.SpUtils
import app.model.BindingConfig
import app.protocol.ProtocolOpener

class WXEntryActivity : BaseActivity<BaseConstraintBinding, WeCharViewMoldel>(), IWXAPIEventHandler {

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_wxentry, BR.viewModel, viewModel)
    }

    override fun getViewModelClass(): Class<WeCharViewMoldel> {
        return WeCharViewMoldel::class.java
    }

    override fun initView() {
        // ProtocolOpener.wxApi must already be set before this screen opens, or the !! throws.
        ProtocolOpener.wxApi!!.handleIntent(intent, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ProtocolOpener.wxApi!!.handleIntent(data, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent() in step with the intent that was just
        // handled.
        setIntent(intent)
        ProtocolOpener.wxApi!!.handleIntent(intent, this)
    }

    //接受微信返回数据
    override fun onResp(resp: BaseResp?) {
        when (resp!!.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Share results carry no auth code, so only responses of other types are cast to
                // SendAuth.Resp to read one.
                if (resp.type != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    val code = (resp as SendAuth.Resp).code
                    SpUtils.getInstance().put("wxcode", code)
                    ActivityJumper.startActivityIfLoggedIn(this, LoginActivity::class.java)
                }
                ActivityStack.instance!!.finishTopActivity()
            }
            // Cancel, denial and every other error code close the top activity without storing
            // anything.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ActivityStack.instance!!.finishTopActivity()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                ActivityStack.instance!!.finishTopActivity()
            }
            else -> {
                ActivityStack.instance!!.finishTopActivity()
            }
        }
    }

    //微信发送的请求将回调到onReq方法
    override fun onReq(resp: BaseReq?) {

    }

}
